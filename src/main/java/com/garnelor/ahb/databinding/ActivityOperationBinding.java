/*
 * Binds the activity_operation layout, the largest here: a LinearLayout root and twenty-two typed
 * children. Among them are a GridView, two ImageViews, two LinearLayouts, a RadioGroup, a
 * ScanRadar, a TabControlView, a Toolbar and thirteen TextViews. inflate builds the tree and hands
 * it to bind, which resolves each id in turn and constructs the binding only when every lookup
 * succeeds. The first null stops the process with a NullPointerException naming that id. Fields
 * are final and set once by the private constructor.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnelor.ahb.R;
import com.garnelor.ahb.view.ScanRadar;
import com.xuexiang.xui.widget.tabbar.TabControlView;

public final class ActivityOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView ivClockDial;

  @NonNull
  public final ImageView ivClockHand;

  @NonNull
  public final LinearLayout llConsumDay;

  @NonNull
  public final LinearLayout llConsumMonth;

  @NonNull
  public final RadioGroup radioEmmit;

  /**
   * ScanRadar is an app class and TabControlView comes from the com.xuexiang.xui package; bind
   * treats both like any other view and checks only that the id resolves.
   */
  @NonNull
  public final ScanRadar scanRadar;

  @NonNull
  public final TabControlView tcvSelect;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClockTitle;

  @NonNull
  public final TextView tvConsum1;

  /**
   * tvDayConsum1 to tvDayConsum4 and their Unit counterparts are separate views; bind looks up
   * each value id immediately before its _unit id.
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
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToday;

  /**
   * Twenty-three arguments: the root first, then the children in the order bind checks them.
   * Swapping two same-typed arguments, such as two TextViews, would still compile but would bind
   * the wrong views to those fields.
   */
  private ActivityOperationBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView, @NonNull ImageView ivClockDial, @NonNull ImageView ivClockHand, @NonNull LinearLayout llConsumDay, @NonNull LinearLayout llConsumMonth, @NonNull RadioGroup radioEmmit, @NonNull ScanRadar scanRadar, @NonNull TabControlView tcvSelect, @NonNull Toolbar toolbar, @NonNull TextView tvClockTitle, @NonNull TextView tvConsum1, @NonNull TextView tvDayConsum1, @NonNull TextView tvDayConsum1Unit, @NonNull TextView tvDayConsum2, @NonNull TextView tvDayConsum2Unit, @NonNull TextView tvDayConsum3, @NonNull TextView tvDayConsum3Unit, @NonNull TextView tvDayConsum4, @NonNull TextView tvDayConsum4Unit, @NonNull TextView tvEmmit, @NonNull TextView tvTitle, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.ivClockDial = ivClockDial;
    this.ivClockHand = ivClockHand;
    this.llConsumDay = llConsumDay;
    this.llConsumMonth = llConsumMonth;
    this.radioEmmit = radioEmmit;
    this.scanRadar = scanRadar;
    this.tcvSelect = tcvSelect;
    this.toolbar = toolbar;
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
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the inflated view.
    return rootView;
  }

  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root stays outside any container until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps attaching in this method, which adds the root
    // itself only when asked.
    View root = inflater.inflate(R.layout.activity_operation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-two lookups run from grid_view to tv_today; whenever one returns null the break skips
    // the rest, and id keeps that failing value.
    missingId: {
      id = R.id.grid_view;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_clock_dial;
      ImageView ivClockDial = ViewBindings.findChildViewById(rootView, id);
      if (ivClockDial == null) {
        break missingId;
      }

      id = R.id.iv_clock_hand;
      ImageView ivClockHand = ViewBindings.findChildViewById(rootView, id);
      if (ivClockHand == null) {
        break missingId;
      }

      id = R.id.ll_consum_day;
      LinearLayout llConsumDay = ViewBindings.findChildViewById(rootView, id);
      if (llConsumDay == null) {
        break missingId;
      }

      id = R.id.ll_consum_month;
      LinearLayout llConsumMonth = ViewBindings.findChildViewById(rootView, id);
      if (llConsumMonth == null) {
        break missingId;
      }

      id = R.id.radio_emmit;
      RadioGroup radioEmmit = ViewBindings.findChildViewById(rootView, id);
      if (radioEmmit == null) {
        break missingId;
      }

      id = R.id.scan_radar;
      // scanRadar is declared as ScanRadar, so a view of another class at scan_radar fails with
      // ClassCastException on this assignment rather than with the missing-view error.
      ScanRadar scanRadar = ViewBindings.findChildViewById(rootView, id);
      if (scanRadar == null) {
        break missingId;
      }

      id = R.id.tcv_select;
      TabControlView tcvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tcvSelect == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_clock_title;
      TextView tvClockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClockTitle == null) {
        break missingId;
      }

      id = R.id.tv_consum1;
      TextView tvConsum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConsum1 == null) {
        break missingId;
      }

      id = R.id.tv_day_consum1;
      TextView tvDayConsum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayConsum1 == null) {
        break missingId;
      }

      id = R.id.tv_day_consum1_unit;
      TextView tvDayConsum1Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayConsum1Unit == null) {
        break missingId;
      }

      id = R.id.tv_day_consum2;
      TextView tvDayConsum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayConsum2 == null) {
        break missingId;
      }

      id = R.id.tv_day_consum2_unit;
      TextView tvDayConsum2Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayConsum2Unit == null) {
        break missingId;
      }

      id = R.id.tv_day_consum3;
      TextView tvDayConsum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayConsum3 == null) {
        break missingId;
      }

      id = R.id.tv_day_consum3_unit;
      TextView tvDayConsum3Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayConsum3Unit == null) {
        break missingId;
      }

      id = R.id.tv_day_consum4;
      TextView tvDayConsum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayConsum4 == null) {
        break missingId;
      }

      id = R.id.tv_day_consum4_unit;
      TextView tvDayConsum4Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayConsum4Unit == null) {
        break missingId;
      }

      id = R.id.tv_emmit;
      TextView tvEmmit = ViewBindings.findChildViewById(rootView, id);
      if (tvEmmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // Runs only after all twenty-two checks pass; the cast requires a LinearLayout root.
      return new ActivityOperationBinding((LinearLayout) rootView, gridView, ivClockDial, ivClockHand, llConsumDay, llConsumMonth, radioEmmit, scanRadar, tcvSelect, toolbar, tvClockTitle, tvConsum1, tvDayConsum1, tvDayConsum1Unit, tvDayConsum2, tvDayConsum2Unit, tvDayConsum3, tvDayConsum3Unit, tvDayConsum4, tvDayConsum4Unit, tvEmmit, tvTitle, tvToday);
    }
    // Example: if tv_day_consum3_unit is absent, the sixteen checks before it pass and the
    // seventeenth breaks. The message names tv_day_consum3_unit, and later ids such as tv_today go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
