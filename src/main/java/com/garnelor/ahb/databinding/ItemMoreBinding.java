/*
 * Binds the item_more layout, rooted in a CardView, to fifteen typed views. These are one
 * ImageView, four LinearLayouts, five title TextViews, and five tv TextViews that share the
 * suffixes Device, Name, Remark, Result and Value with the titles. A caller inflates through
 * either inflate method or passes an already inflated row to bind. bind checks every id in
 * alphabetical order of field name, then either builds the binding or throws a
 * NullPointerException naming the first absent view, so no field is ever left null.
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

public final class ItemMoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found under R.id.iv_pics; it is the only image view in this row.
   */
  @NonNull
  public final ImageView ivPics;

  /**
   * The four LinearLayouts under R.id.ll_one to ll_four are declared in alphabetical rather than
   * numeric order, and the constructor and bind follow that same order.
   */
  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final TextView titleDevice;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleRemark;

  @NonNull
  public final TextView titleResult;

  @NonNull
  public final TextView titleValue;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvValue;

  /**
   * Parameters follow field order. Since most share a type, swapping two TextView arguments still
   * compiles but binds the wrong views.
   */
  private ItemMoreBinding(@NonNull CardView rootView, @NonNull ImageView ivPics,
      @NonNull LinearLayout llFour, @NonNull LinearLayout llOne, @NonNull LinearLayout llThree,
      @NonNull LinearLayout llTwo, @NonNull TextView titleDevice, @NonNull TextView titleName,
      @NonNull TextView titleRemark, @NonNull TextView titleResult, @NonNull TextView titleValue,
      @NonNull TextView tvDevice, @NonNull TextView tvName, @NonNull TextView tvRemark,
      @NonNull TextView tvResult, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivPics = ivPics;
    this.llFour = llFour;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.titleDevice = titleDevice;
    this.titleName = titleName;
    this.titleRemark = titleRemark;
    this.titleResult = titleResult;
    this.titleValue = titleValue;
    this.tvDevice = tvDevice;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvResult = tvResult;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps one path into bind. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The lookup order fixes which id is reported. With both ll_two and tv_value absent, the
      // block breaks at the earlier ll_two check and tv_value is never looked up.
      id = R.id.iv_pics;
      ImageView ivPics = rootView.findViewById(id);
      if (ivPics == null) {
        break missingId;
      }

      id = R.id.ll_four;
      LinearLayout llFour = rootView.findViewById(id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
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

      id = R.id.title_device;
      TextView titleDevice = rootView.findViewById(id);
      if (titleDevice == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_remark;
      TextView titleRemark = rootView.findViewById(id);
      if (titleRemark == null) {
        break missingId;
      }

      id = R.id.title_result;
      TextView titleResult = rootView.findViewById(id);
      if (titleResult == null) {
        break missingId;
      }

      id = R.id.title_value;
      TextView titleValue = rootView.findViewById(id);
      if (titleValue == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = rootView.findViewById(id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the CardView cast throws
      // ClassCastException if the root is some other view type.
      return new ItemMoreBinding((CardView) rootView, ivPics, llFour, llOne, llThree, llTwo,
          titleDevice, titleName, titleRemark, titleResult, titleValue, tvDevice, tvName, tvRemark,
          tvResult, tvValue);
    }
    // The label and this local share the name missingId but live in separate namespaces.
    // getResourceName gives a package:type/entry string, for example one ending in id/ll_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
