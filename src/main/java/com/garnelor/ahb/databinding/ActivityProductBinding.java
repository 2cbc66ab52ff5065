/*
 * Binds the activity_product layout to typed fields. inflate builds the view tree from
 * R.layout.activity_product and passes its root to bind. bind looks up forty views by id in a
 * fixed order, then either returns an object holding all of them or throws, naming the first id it
 * could not find. The constructor is private, so bind is the only way an instance is made, and
 * every field it fills is final and non-null. The root is kept privately and returned by getRoot,
 * typed as the RelativeLayout the layout's top view must be.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.google.android.material.appbar.AppBarLayout;
import com.garnelor.ahb.R;
import com.garnelor.ahb.view.MyRadioGroup;

/**
 * Instances never change after construction: each field is final and assigned once, so a binding
 * stays tied to the one view tree it was built from.
 */
public final class ActivityProductBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It holds the same object that was passed to bind, narrowed to
   * RelativeLayout by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are read directly by callers. They can be relied on as non-null because
   * bind reaches the constructor only after every lookup has returned a view.
   */
  @NonNull
  public final AAChartView aaChartTotal;

  @NonNull
  public final AAChartView aaChartTower;

  @NonNull
  public final AppBarLayout bar;

  @NonNull
  public final LinearLayout chartls;

  @NonNull
  public final ImageView full1;

  @NonNull
  public final ImageView full2;

  @NonNull
  public final LinearLayout llCharts;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llForth;

  @NonNull
  public final LinearLayout llPicker;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * MyRadioGroup is a project type. If the layout held a different view class under radio_date,
   * the lookup in bind would fail with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final MyRadioGroup radioDate;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbYear;

  @NonNull
  public final RelativeLayout rlPicker;

  @NonNull
  public final ScrollView svCharts;

  @NonNull
  public final LinearLayout titleLs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTimeSelect;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTower1Name;

  @NonNull
  public final TextView tvTower1Out;

  @NonNull
  public final TextView tvTower2;

  /**
   * Field names are the layout ids in camel case with underscores dropped. For example,
   * tv_tower2_2 becomes tvTower22 and tv_update_time2 becomes tvUpdateTime2, which is why paired
   * names such as tvTower2 and tvTower22 sit side by side.
   */
  @NonNull
  public final TextView tvTower22;

  @NonNull
  public final TextView tvTower3;

  @NonNull
  public final TextView tvTower33;

  @NonNull
  public final TextView tvTower4;

  @NonNull
  public final TextView tvTower44;

  @NonNull
  public final TextView tvTower5;

  @NonNull
  public final TextView tvTower55;

  @NonNull
  public final TextView tvTower6;

  @NonNull
  public final TextView tvTower66;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUpdateTime2;

  /**
   * Private, so views can only arrive here through bind, already checked for null. The parameter
   * order must match the argument list in bind's return statement; the many same-typed parameters
   * would let a swap compile silently.
   */
  private ActivityProductBinding(@NonNull RelativeLayout rootView, @NonNull AAChartView aaChartTotal,
      @NonNull AAChartView aaChartTower, @NonNull AppBarLayout bar,
      @NonNull LinearLayout chartls, @NonNull ImageView full1, @NonNull ImageView full2,
      @NonNull LinearLayout llCharts, @NonNull LinearLayout llFirst, @NonNull LinearLayout llForth,
      @NonNull LinearLayout llPicker, @NonNull LinearLayout llSecond, @NonNull LinearLayout llThird,
      @NonNull ProgressBar progressBar, @NonNull MyRadioGroup radioDate,
      @NonNull RadioButton rbDay, @NonNull RadioButton rbMonth, @NonNull RadioButton rbYear,
      @NonNull RelativeLayout rlPicker, @NonNull ScrollView svCharts,
      @NonNull LinearLayout titleLs, @NonNull Toolbar toolbar, @NonNull TextView tvOut,
      @NonNull TextView tvStore, @NonNull TextView tvSubTitle, @NonNull TextView tvTimeSelect,
      @NonNull TextView tvTotal, @NonNull TextView tvTower1Name, @NonNull TextView tvTower1Out,
      @NonNull TextView tvTower2, @NonNull TextView tvTower22, @NonNull TextView tvTower3,
      @NonNull TextView tvTower33, @NonNull TextView tvTower4, @NonNull TextView tvTower44,
      @NonNull TextView tvTower5, @NonNull TextView tvTower55, @NonNull TextView tvTower6,
      @NonNull TextView tvTower66, @NonNull TextView tvUpdateTime, @NonNull TextView tvUpdateTime2) {
    // Plain field copies with no further checks; the null checks were done in bind before this
    // call.
    this.rootView = rootView;
    this.aaChartTotal = aaChartTotal;
    this.aaChartTower = aaChartTower;
    this.bar = bar;
    this.chartls = chartls;
    this.full1 = full1;
    this.full2 = full2;
    this.llCharts = llCharts;
    this.llFirst = llFirst;
    this.llForth = llForth;
    this.llPicker = llPicker;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.progressBar = progressBar;
    this.radioDate = radioDate;
    this.rbDay = rbDay;
    this.rbMonth = rbMonth;
    this.rbYear = rbYear;
    this.rlPicker = rlPicker;
    this.svCharts = svCharts;
    this.titleLs = titleLs;
    this.toolbar = toolbar;
    this.tvOut = tvOut;
    this.tvStore = tvStore;
    this.tvSubTitle = tvSubTitle;
    this.tvTimeSelect = tvTimeSelect;
    this.tvTotal = tvTotal;
    this.tvTower1Name = tvTower1Name;
    this.tvTower1Out = tvTower1Out;
    this.tvTower2 = tvTower2;
    this.tvTower22 = tvTower22;
    this.tvTower3 = tvTower3;
    this.tvTower33 = tvTower33;
    this.tvTower4 = tvTower4;
    this.tvTower44 = tvTower44;
    this.tvTower5 = tvTower5;
    this.tvTower55 = tvTower55;
    this.tvTower6 = tvTower6;
    this.tvTower66 = tvTower66;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUpdateTime2 = tvUpdateTime2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact root the binding was built on, not a copy, so adding it to a window or
    // parent uses the same tree the fields point into.
    return rootView;
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from any container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed, but attachment is set to false. LayoutInflater then uses the parent
    // only to create fitting layout params for the root, and the attaching is done below by hand.
    View root = inflater.inflate(R.layout.activity_product, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added with the layout params set during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are split so that an already inflated tree can also go straight to
    // bind.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, as long as it holds all required ids below
   * the root and the root itself is a RelativeLayout.
   */
  @NonNull
  public static ActivityProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each successful lookup falls through to the next. The return statement inside the block is
    // the only success path, and any break skips straight to the throw after the block.
    missingId: {
      // id is updated before each lookup, so after a break it still holds the id that failed. For
      // example, if rb_day is absent, the checks for aaChart_total through radio_date pass, id is
      // R.id.rb_day, and the lookups after it are never run.
      id = R.id.aaChart_total;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view has
      // the id. That null is what each check here tests.
      AAChartView aaChartTotal = ViewBindings.findChildViewById(rootView, id);
      if (aaChartTotal == null) {
        break missingId;
      }

      id = R.id.aaChart_tower;
      AAChartView aaChartTower = ViewBindings.findChildViewById(rootView, id);
      if (aaChartTower == null) {
        break missingId;
      }

      id = R.id.bar;
      AppBarLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.chartls;
      LinearLayout chartls = ViewBindings.findChildViewById(rootView, id);
      if (chartls == null) {
        break missingId;
      }

      id = R.id.full1;
      ImageView full1 = ViewBindings.findChildViewById(rootView, id);
      if (full1 == null) {
        break missingId;
      }

      id = R.id.full2;
      ImageView full2 = ViewBindings.findChildViewById(rootView, id);
      if (full2 == null) {
        break missingId;
      }

      id = R.id.ll_charts;
      LinearLayout llCharts = ViewBindings.findChildViewById(rootView, id);
      if (llCharts == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_forth;
      LinearLayout llForth = ViewBindings.findChildViewById(rootView, id);
      if (llForth == null) {
        break missingId;
      }

      id = R.id.ll_picker;
      LinearLayout llPicker = ViewBindings.findChildViewById(rootView, id);
      if (llPicker == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.ll_third;
      LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radio_date;
      MyRadioGroup radioDate = ViewBindings.findChildViewById(rootView, id);
      if (radioDate == null) {
        break missingId;
      }

      id = R.id.rb_day;
      RadioButton rbDay = ViewBindings.findChildViewById(rootView, id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_month;
      RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rb_year;
      RadioButton rbYear = ViewBindings.findChildViewById(rootView, id);
      if (rbYear == null) {
        break missingId;
      }

      id = R.id.rl_picker;
      RelativeLayout rlPicker = ViewBindings.findChildViewById(rootView, id);
      if (rlPicker == null) {
        break missingId;
      }

      id = R.id.sv_charts;
      ScrollView svCharts = ViewBindings.findChildViewById(rootView, id);
      if (svCharts == null) {
        break missingId;
      }

      id = R.id.title_ls;
      LinearLayout titleLs = ViewBindings.findChildViewById(rootView, id);
      if (titleLs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_select;
      TextView tvTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSelect == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_tower1_name;
      TextView tvTower1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTower1Name == null) {
        break missingId;
      }

      id = R.id.tv_tower1_out;
      TextView tvTower1Out = ViewBindings.findChildViewById(rootView, id);
      if (tvTower1Out == null) {
        break missingId;
      }

      id = R.id.tv_tower2;
      TextView tvTower2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTower2 == null) {
        break missingId;
      }

      id = R.id.tv_tower2_2;
      TextView tvTower22 = ViewBindings.findChildViewById(rootView, id);
      if (tvTower22 == null) {
        break missingId;
      }

      id = R.id.tv_tower3;
      TextView tvTower3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTower3 == null) {
        break missingId;
      }

      id = R.id.tv_tower3_3;
      TextView tvTower33 = ViewBindings.findChildViewById(rootView, id);
      if (tvTower33 == null) {
        break missingId;
      }

      id = R.id.tv_tower4;
      TextView tvTower4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTower4 == null) {
        break missingId;
      }

      id = R.id.tv_tower4_4;
      TextView tvTower44 = ViewBindings.findChildViewById(rootView, id);
      if (tvTower44 == null) {
        break missingId;
      }

      id = R.id.tv_tower5;
      TextView tvTower5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTower5 == null) {
        break missingId;
      }

      id = R.id.tv_tower5_5;
      TextView tvTower55 = ViewBindings.findChildViewById(rootView, id);
      if (tvTower55 == null) {
        break missingId;
      }

      id = R.id.tv_tower6;
      TextView tvTower6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTower6 == null) {
        break missingId;
      }

      id = R.id.tv_tower6_6;
      TextView tvTower66 = ViewBindings.findChildViewById(rootView, id);
      if (tvTower66 == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_update_time2;
      TextView tvUpdateTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime2 == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeeded. The cast of rootView to RelativeLayout runs
      // last, so a root of another type throws ClassCastException here, after the views were
      // found.
      return new ActivityProductBinding((RelativeLayout) rootView, aaChartTotal, aaChartTower,
          bar, chartls, full1, full2, llCharts, llFirst, llForth, llPicker, llSecond, llThird,
          progressBar, radioDate, rbDay, rbMonth, rbYear, rlPicker, svCharts, titleLs, toolbar,
          tvOut, tvStore, tvSubTitle, tvTimeSelect, tvTotal, tvTower1Name, tvTower1Out, tvTower2,
          tvTower22, tvTower3, tvTower33, tvTower4, tvTower44, tvTower5, tvTower55, tvTower6,
          tvTower66, tvUpdateTime, tvUpdateTime2);
    }
    // Turns the numeric id into its resource name, in the form package:id/name. For example, a
    // missing tv_total gives the message "Missing required view with ID: <package>:id/tv_total".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that catch other exception types
    // around inflate or bind will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
