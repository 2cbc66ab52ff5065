/*
 * Binds the item_record layout, rooted in a CardView, to thirty-eight typed views: one ImageView,
 * fourteen LinearLayouts, twelve title TextViews and eleven tv TextViews. The title and tv groups
 * share ten suffixes but are not mirror images. titleInspector and titlePictures have no tv
 * partner, and tvName has no title partner. Either inflate method produces the root and hands it
 * to bind. bind looks up every id in alphabetical order of field name and passes all views to the
 * private constructor in that same order. The first id that cannot be found aborts the whole
 * binding with a NullPointerException.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garnelor.ahb.R;

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found under R.id.iv_images; it is the only ImageView here.
   */
  @NonNull
  public final ImageView ivImages;

  /**
   * Fourteen LinearLayouts follow, sorted alphabetically by name. Number-named ones such as llFive
   * and llFour are therefore interleaved with word-named ones like llFix and llMissed.
   */
  @NonNull
  public final LinearLayout llBackup;

  @NonNull
  public final LinearLayout llException;

  @NonNull
  public final LinearLayout llFive;

  @NonNull
  public final LinearLayout llFix;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llMissed;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llPictures;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llSeven;

  @NonNull
  public final LinearLayout llSix;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  /**
   * Twelve title TextViews follow, again alphabetical; titleInspector and titlePictures are the
   * two without a same-suffix tv field.
   */
  @NonNull
  public final TextView titleBack;

  @NonNull
  public final TextView titleCheck;

  @NonNull
  public final TextView titleEnd;

  @NonNull
  public final TextView titleException;

  @NonNull
  public final TextView titleFix;

  @NonNull
  public final TextView titleInspector;

  @NonNull
  public final TextView titleInterval;

  @NonNull
  public final TextView titleMiss;

  @NonNull
  public final TextView titleNormal;

  @NonNull
  public final TextView titlePictures;

  @NonNull
  public final TextView titleRoute;

  @NonNull
  public final TextView titleStart;

  /**
   * Eleven tv TextViews follow; tvName is the one with no same-suffix title field.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvException;

  @NonNull
  public final TextView tvFix;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvMiss;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvStart;

  /**
   * Thirty-eight view parameters plus the root, all in field order. Runs of them share a type, so
   * a reordered argument in bind still compiles and silently binds one view into another's field.
   * Any edit must keep bind, this list and the field list aligned.
   */
  private ItemRecordBinding(@NonNull CardView rootView, @NonNull ImageView ivImages,
      @NonNull LinearLayout llBackup, @NonNull LinearLayout llException, @NonNull LinearLayout llFive,
      @NonNull LinearLayout llFix, @NonNull LinearLayout llFour, @NonNull LinearLayout llMissed,
      @NonNull LinearLayout llNormal, @NonNull LinearLayout llOne, @NonNull LinearLayout llPictures,
      @NonNull LinearLayout llReport, @NonNull LinearLayout llSeven, @NonNull LinearLayout llSix,
      @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo, @NonNull TextView titleBack,
      @NonNull TextView titleCheck, @NonNull TextView titleEnd, @NonNull TextView titleException,
      @NonNull TextView titleFix, @NonNull TextView titleInspector, @NonNull TextView titleInterval,
      @NonNull TextView titleMiss, @NonNull TextView titleNormal, @NonNull TextView titlePictures,
      @NonNull TextView titleRoute, @NonNull TextView titleStart, @NonNull TextView tvBack,
      @NonNull TextView tvCheck, @NonNull TextView tvEnd, @NonNull TextView tvException,
      @NonNull TextView tvFix, @NonNull TextView tvInterval, @NonNull TextView tvMiss,
      @NonNull TextView tvName, @NonNull TextView tvNormal, @NonNull TextView tvRoute,
      @NonNull TextView tvStart) {
    // Each field is assigned once from the parameter of the same name. Because the class and its
    // fields are final, a binding never changes which views it holds.
    this.rootView = rootView;
    this.ivImages = ivImages;
    this.llBackup = llBackup;
    this.llException = llException;
    this.llFive = llFive;
    this.llFix = llFix;
    this.llFour = llFour;
    this.llMissed = llMissed;
    this.llNormal = llNormal;
    this.llOne = llOne;
    this.llPictures = llPictures;
    this.llReport = llReport;
    this.llSeven = llSeven;
    this.llSix = llSix;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.titleBack = titleBack;
    this.titleCheck = titleCheck;
    this.titleEnd = titleEnd;
    this.titleException = titleException;
    this.titleFix = titleFix;
    this.titleInspector = titleInspector;
    this.titleInterval = titleInterval;
    this.titleMiss = titleMiss;
    this.titleNormal = titleNormal;
    this.titlePictures = titlePictures;
    this.titleRoute = titleRoute;
    this.titleStart = titleStart;
    this.tvBack = tvBack;
    this.tvCheck = tvCheck;
    this.tvEnd = tvEnd;
    this.tvException = tvException;
    this.tvFix = tvFix;
    this.tvInterval = tvInterval;
    this.tvMiss = tvMiss;
    this.tvName = tvName;
    this.tvNormal = tvNormal;
    this.tvRoute = tvRoute;
    this.tvStart = tvStart;
  }

  /**
   * Returns the CardView the lookups were made from, which is the item_record root whether it came
   * from inflate or was passed to bind.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is inflated without layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the one combination that can never reach
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attachment happens below
    // through addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    // Each findViewById searches the root and all its descendants, so a view nested inside a
    // LinearLayout is still found. The return type is inferred from the local variable, so a
    // widget of a different type would throw ClassCastException at that assignment.
    missingId: {
      // Worked case: if ll_fix and tv_start are both absent, the first four checks pass. ll_fix
      // then breaks out with id set to R.id.ll_fix, and tv_start, near the end, is never examined.
      id = R.id.iv_images;
      ImageView ivImages = rootView.findViewById(id);
      if (ivImages == null) {
        break missingId;
      }

      id = R.id.ll_backup;
      LinearLayout llBackup = rootView.findViewById(id);
      if (llBackup == null) {
        break missingId;
      }

      id = R.id.ll_exception;
      LinearLayout llException = rootView.findViewById(id);
      if (llException == null) {
        break missingId;
      }

      id = R.id.ll_five;
      LinearLayout llFive = rootView.findViewById(id);
      if (llFive == null) {
        break missingId;
      }

      id = R.id.ll_fix;
      LinearLayout llFix = rootView.findViewById(id);
      if (llFix == null) {
        break missingId;
      }

      id = R.id.ll_four;
      LinearLayout llFour = rootView.findViewById(id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.ll_missed;
      LinearLayout llMissed = rootView.findViewById(id);
      if (llMissed == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = rootView.findViewById(id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_pictures;
      LinearLayout llPictures = rootView.findViewById(id);
      if (llPictures == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = rootView.findViewById(id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_seven;
      LinearLayout llSeven = rootView.findViewById(id);
      if (llSeven == null) {
        break missingId;
      }

      id = R.id.ll_six;
      LinearLayout llSix = rootView.findViewById(id);
      if (llSix == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = rootView.findViewById(id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = rootView.findViewById(id);
      if (llTwo == null) {
        break missingId;
      }

      // The title TextViews are checked from here on, after all fourteen LinearLayouts have been
      // found.
      id = R.id.title_back;
      TextView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_check;
      TextView titleCheck = rootView.findViewById(id);
      if (titleCheck == null) {
        break missingId;
      }

      id = R.id.title_end;
      TextView titleEnd = rootView.findViewById(id);
      if (titleEnd == null) {
        break missingId;
      }

      id = R.id.title_exception;
      TextView titleException = rootView.findViewById(id);
      if (titleException == null) {
        break missingId;
      }

      id = R.id.title_fix;
      TextView titleFix = rootView.findViewById(id);
      if (titleFix == null) {
        break missingId;
      }

      id = R.id.title_inspector;
      TextView titleInspector = rootView.findViewById(id);
      if (titleInspector == null) {
        break missingId;
      }

      id = R.id.title_interval;
      TextView titleInterval = rootView.findViewById(id);
      if (titleInterval == null) {
        break missingId;
      }

      id = R.id.title_miss;
      TextView titleMiss = rootView.findViewById(id);
      if (titleMiss == null) {
        break missingId;
      }

      id = R.id.title_normal;
      TextView titleNormal = rootView.findViewById(id);
      if (titleNormal == null) {
        break missingId;
      }

      id = R.id.title_pictures;
      TextView titlePictures = rootView.findViewById(id);
      if (titlePictures == null) {
        break missingId;
      }

      id = R.id.title_route;
      TextView titleRoute = rootView.findViewById(id);
      if (titleRoute == null) {
        break missingId;
      }

      id = R.id.title_start;
      TextView titleStart = rootView.findViewById(id);
      if (titleStart == null) {
        break missingId;
      }

      // The tv TextViews come last, so a missing tv id is only reported when every ImageView,
      // LinearLayout and title lookup before it has succeeded.
      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_exception;
      TextView tvException = rootView.findViewById(id);
      if (tvException == null) {
        break missingId;
      }

      id = R.id.tv_fix;
      TextView tvFix = rootView.findViewById(id);
      if (tvFix == null) {
        break missingId;
      }

      id = R.id.tv_interval;
      TextView tvInterval = rootView.findViewById(id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tv_miss;
      TextView tvMiss = rootView.findViewById(id);
      if (tvMiss == null) {
        break missingId;
      }

      // tv_name is checked here even though no title_name exists. Dropping it from the layout
      // fails binding like any other required id.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = rootView.findViewById(id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = rootView.findViewById(id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // Every argument here is non-null, since each null result breaks out above. The CardView
      // cast is the last check and throws ClassCastException for a root of another type.
      return new ItemRecordBinding((CardView) rootView, ivImages, llBackup, llException, llFive,
          llFix, llFour, llMissed, llNormal, llOne, llPictures, llReport, llSeven, llSix, llThree,
          llTwo, titleBack, titleCheck, titleEnd, titleException, titleFix, titleInspector,
          titleInterval, titleMiss, titleNormal, titlePictures, titleRoute, titleStart, tvBack,
          tvCheck, tvEnd, tvException, tvFix, tvInterval, tvMiss, tvName, tvNormal, tvRoute,
          tvStart);
    }
    // Only the first absent id reaches here. getResourceName renders it in package:type/entry
    // form, so in the case above the message ends in id/ll_fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
