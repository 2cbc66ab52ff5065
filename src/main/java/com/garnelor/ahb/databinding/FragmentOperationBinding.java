/*
 * Gives typed, non-null access to the views a fragment needs from the fragment_operation layout,
 * whose root is a FrameLayout. Callers either inflate the layout through one of the two inflate
 * methods, which hand the new tree to bind, or pass an existing tree straight to bind. bind looks
 * up each required id in a fixed order and fails on the first one that is absent, so any instance
 * it returns holds a reference in every field. The object keeps no state beyond these final
 * references, which stay tied to the one view tree it was bound from.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garnelor.ahb.R;
import com.garnelor.ahb.view.ScanRadar;
import com.xuexiang.xui.widget.tabbar.TabControlView;

public final class FragmentOperationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout contentMainRelative;

  @NonNull
  public final CardView cvClock;

  @NonNull
  public final CardView cvMenu;

  @NonNull
  public final CardView cvPublic;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageButton ibPublic;

  @NonNull
  public final ImageView ivClockDial;

  @NonNull
  public final ImageView ivClockHand;

  @NonNull
  public final LinearLayout llConsumDay;

  @NonNull
  public final LinearLayout llConsumMonth;

  @NonNull
  public final LinearLayout publicLl;

  @NonNull
  public final RadioGroup radioEmmit;

  @NonNull
  public final RelativeLayout rlClock;

  @NonNull
  public final RelativeLayout rlClockAll;

  /**
   * ScanRadar comes from the app's own view package; the layout entry under scan_radar must be
   * that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final ScanRadar scanRadar;

  @NonNull
  public final TabControlView tcvSelect;

  @NonNull
  public final TextView tvClockTitle;

  @NonNull
  public final TextView tvConsum1;

  /**
   * The four tvDayConsum fields each pair with a Unit field bound from an id ending in _unit;
   * another pair would need a field, a constructor parameter, an assignment and a lookup in bind,
   * all in matching order.
   */
  @NonNull
  public final TextView tvDayConsum1;

  @NonNull
  public final TextView tvDayConsum1Unit;

  @NonNull
  public final TextView tvDayConsum2;

  @NonNull
  public final TextView tvDayConsum2Unit;

  @NonNull
  public final TextView tvDayConsum3;

  @NonNull
  public final TextView tvDayConsum3Unit;

  @NonNull
  public final TextView tvDayConsum4;

  @NonNull
  public final TextView tvDayConsum4Unit;

  @NonNull
  public final TextView tvEmmit;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tx1;

  @NonNull
  public final TextView tx2;

  @NonNull
  public final TextView tx3;

  /**
   * Private so that bind is the only way to build one; the parameters follow field order and must
   * match the argument order of bind's final call, since fifteen of them are TextViews and a swap
   * between two would still compile.
   */
  private FragmentOperationBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout contentMainRelative, @NonNull CardView cvClock,
      @NonNull CardView cvMenu, @NonNull CardView cvPublic, @NonNull GridView gridView,
      @NonNull ImageButton ibPublic, @NonNull ImageView ivClockDial, @NonNull ImageView ivClockHand,
      @NonNull LinearLayout llConsumDay, @NonNull LinearLayout llConsumMonth,
      @NonNull LinearLayout publicLl, @NonNull RadioGroup radioEmmit,
      @NonNull RelativeLayout rlClock, @NonNull RelativeLayout rlClockAll,
      @NonNull ScanRadar scanRadar, @NonNull TabControlView tcvSelect,
      @NonNull TextView tvClockTitle, @NonNull TextView tvConsum1, @NonNull TextView tvDayConsum1,
      @NonNull TextView tvDayConsum1Unit, @NonNull TextView tvDayConsum2,
      @NonNull TextView tvDayConsum2Unit, @NonNull TextView tvDayConsum3,
      @NonNull TextView tvDayConsum3Unit, @NonNull TextView tvDayConsum4,
      @NonNull TextView tvDayConsum4Unit, @NonNull TextView tvEmmit, @NonNull TextView tvToday,
      @NonNull TextView tx1, @NonNull TextView tx2, @NonNull TextView tx3) {
    this.rootView = rootView;
    this.contentMainRelative = contentMainRelative;
    this.cvClock = cvClock;
    this.cvMenu = cvMenu;
    this.cvPublic = cvPublic;
    this.gridView = gridView;
    this.ibPublic = ibPublic;
    this.ivClockDial = ivClockDial;
    this.ivClockHand = ivClockHand;
    this.llConsumDay = llConsumDay;
    this.llConsumMonth = llConsumMonth;
    this.publicLl = publicLl;
    this.radioEmmit = radioEmmit;
    this.rlClock = rlClock;
    this.rlClockAll = rlClockAll;
    this.scanRadar = scanRadar;
    this.tcvSelect = tcvSelect;
    this.tvClockTitle = tvClockTitle;
    this.tvConsum1 = tvConsum1;
    this.tvDayConsum1 = tvDayConsum1;
    this.tvDayConsum1Unit = tvDayConsum1Unit;
    this.tvDayConsum2 = tvDayConsum2;
    this.tvDayConsum2Unit = tvDayConsum2Unit;
    this.tvDayConsum3 = tvDayConsum3;
    this.tvDayConsum3Unit = tvDayConsum3Unit;
    this.tvDayConsum4 = tvDayConsum4;
    this.tvDayConsum4Unit = tvDayConsum4Unit;
    this.tvEmmit = tvEmmit;
    this.tvToday = tvToday;
    this.tx1 = tx1;
    this.tx2 = tx2;
    this.tx3 = tx3;
  }

  /**
   * Returns the view bind was given, cast to FrameLayout, which is the top of the tree every field
   * was found in.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach, so the root gets no
   * LayoutParams from a parent and the caller must place it somewhere itself.
   */
  @NonNull
  public static FragmentOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so it returns the
    // layout's own root rather than the parent; a non-null parent is still passed so the inflater
    // can build LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_operation, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly; passing null with true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the root has already been added to the
    // parent when the exception leaves.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a FrameLayout and whose root or descendants carry all the ids
   * below, whether freshly inflated or built elsewhere.
   */
  @NonNull
  public static FragmentOperationBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // findViewById searches the root and its descendants; each result is cast to the local's
      // declared type on assignment, so a view of the wrong class under an id throws
      // ClassCastException instead of reaching the null check.
      id = R.id.content_main_relative;
      RelativeLayout contentMainRelative = rootView.findViewById(id);
      if (contentMainRelative == null) {
        break missingId;
      }

      // The lookups run in field order and stop at the first null; with both cv_clock and tx3
      // absent, the block breaks at cv_clock with id holding R.id.cv_clock, tx3 is never searched,
      // and only cv_clock is reported.
      id = R.id.cv_clock;
      CardView cvClock = rootView.findViewById(id);
      if (cvClock == null) {
        break missingId;
      }

      id = R.id.cv_menu;
      CardView cvMenu = rootView.findViewById(id);
      if (cvMenu == null) {
        break missingId;
      }

      id = R.id.cv_public;
      CardView cvPublic = rootView.findViewById(id);
      if (cvPublic == null) {
        break missingId;
      }

      id = R.id.grid_view;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ib_public;
      ImageButton ibPublic = rootView.findViewById(id);
      if (ibPublic == null) {
        break missingId;
      }

      id = R.id.iv_clock_dial;
      ImageView ivClockDial = rootView.findViewById(id);
      if (ivClockDial == null) {
        break missingId;
      }

      id = R.id.iv_clock_hand;
      ImageView ivClockHand = rootView.findViewById(id);
      if (ivClockHand == null) {
        break missingId;
      }

      id = R.id.ll_consum_day;
      LinearLayout llConsumDay = rootView.findViewById(id);
      if (llConsumDay == null) {
        break missingId;
      }

      id = R.id.ll_consum_month;
      LinearLayout llConsumMonth = rootView.findViewById(id);
      if (llConsumMonth == null) {
        break missingId;
      }

      id = R.id.public_ll;
      LinearLayout publicLl = rootView.findViewById(id);
      if (publicLl == null) {
        break missingId;
      }

      id = R.id.radio_emmit;
      RadioGroup radioEmmit = rootView.findViewById(id);
      if (radioEmmit == null) {
        break missingId;
      }

      id = R.id.rl_clock;
      RelativeLayout rlClock = rootView.findViewById(id);
      if (rlClock == null) {
        break missingId;
      }

      id = R.id.rl_clock_all;
      RelativeLayout rlClockAll = rootView.findViewById(id);
      if (rlClockAll == null) {
        break missingId;
      }

      id = R.id.scan_radar;
      ScanRadar scanRadar = rootView.findViewById(id);
      if (scanRadar == null) {
        break missingId;
      }

      id = R.id.tcv_select;
      TabControlView tcvSelect = rootView.findViewById(id);
      if (tcvSelect == null) {
        break missingId;
      }

      id = R.id.tv_clock_title;
      TextView tvClockTitle = rootView.findViewById(id);
      if (tvClockTitle == null) {
        break missingId;
      }

      id = R.id.tv_consum1;
      TextView tvConsum1 = rootView.findViewById(id);
      if (tvConsum1 == null) {
        break missingId;
      }

      id = R.id.tv_day_consum1;
      TextView tvDayConsum1 = rootView.findViewById(id);
      if (tvDayConsum1 == null) {
        break missingId;
      }

      id = R.id.tv_day_consum1_unit;
      TextView tvDayConsum1Unit = rootView.findViewById(id);
      if (tvDayConsum1Unit == null) {
        break missingId;
      }

      id = R.id.tv_day_consum2;
      TextView tvDayConsum2 = rootView.findViewById(id);
      if (tvDayConsum2 == null) {
        break missingId;
      }

      id = R.id.tv_day_consum2_unit;
      TextView tvDayConsum2Unit = rootView.findViewById(id);
      if (tvDayConsum2Unit == null) {
        break missingId;
      }

      id = R.id.tv_day_consum3;
      TextView tvDayConsum3 = rootView.findViewById(id);
      if (tvDayConsum3 == null) {
        break missingId;
      }

      id = R.id.tv_day_consum3_unit;
      TextView tvDayConsum3Unit = rootView.findViewById(id);
      if (tvDayConsum3Unit == null) {
        break missingId;
      }

      id = R.id.tv_day_consum4;
      TextView tvDayConsum4 = rootView.findViewById(id);
      if (tvDayConsum4 == null) {
        break missingId;
      }

      id = R.id.tv_day_consum4_unit;
      TextView tvDayConsum4Unit = rootView.findViewById(id);
      if (tvDayConsum4Unit == null) {
        break missingId;
      }

      id = R.id.tv_emmit;
      TextView tvEmmit = rootView.findViewById(id);
      if (tvEmmit == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tx1;
      TextView tx1 = rootView.findViewById(id);
      if (tx1 == null) {
        break missingId;
      }

      id = R.id.tx2;
      TextView tx2 = rootView.findViewById(id);
      if (tx2 == null) {
        break missingId;
      }

      id = R.id.tx3;
      TextView tx3 = rootView.findViewById(id);
      if (tx3 == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded; the cast of the root to FrameLayout
      // comes last, so a root of another type passes every lookup and then throws
      // ClassCastException here.
      return new FragmentOperationBinding((FrameLayout) rootView, contentMainRelative, cvClock,
          cvMenu, cvPublic, gridView, ibPublic, ivClockDial, ivClockHand, llConsumDay,
          llConsumMonth, publicLl, radioEmmit, rlClock, rlClockAll, scanRadar, tcvSelect,
          tvClockTitle, tvConsum1, tvDayConsum1, tvDayConsum1Unit, tvDayConsum2, tvDayConsum2Unit,
          tvDayConsum3, tvDayConsum3Unit, tvDayConsum4, tvDayConsum4Unit, tvEmmit, tvToday, tx1,
          tx2, tx3);
    }
    // Reached only through a break, so id is the first absent id; getResourceName expands it to
    // the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here names the absent id in the stack trace, instead of leaving a null field to
    // fail later at some unrelated use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
