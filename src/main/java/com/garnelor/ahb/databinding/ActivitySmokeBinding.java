/*
 * Connects the activity_smoke layout to typed references to each of its 63 named views, so callers
 * use fields rather than repeated id lookups. The usual path is inflate, which builds the view
 * tree, then bind, which resolves every id under the root in a fixed sequence and passes the
 * results to the private constructor. Construction is all-or-nothing: the first id that cannot be
 * found stops bind with an exception naming it, and no partly filled object is produced. After
 * construction the object only holds final references and shares no state between instances.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
 * Instances come only from bind, directly or through either inflate, because the constructor is
 * private. Each public field is final and marked non-null, which holds because bind rejects the
 * tree before construction if any lookup returns null.
 */
public final class ActivitySmokeBinding implements ViewBinding {
  /**
   * The view passed to bind, already cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field has the same simple name as its type. Java decides by context: in a type position
   * AAChartView means the chart class, in an expression it means this field or, inside bind, the
   * local of that name. A static call written as AAChartView.something() in a scope where the
   * variable is visible would therefore resolve to the variable, not to the class.
   */
  @NonNull
  public final AAChartView AAChartView;

  @NonNull
  public final AAChartView AAChartView2;

  @NonNull
  public final AAChartView AAChartView3;

  @NonNull
  public final AAChartView AAChartViewbar1;

  @NonNull
  public final AAChartView AAChartViewbar2;

  @NonNull
  public final AAChartView AAChartViewbar3;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final AppBarLayout bar;

  /**
   * The six numbered TextViews are bound one by one, like the six numbered ImageViews further
   * down. Adding a seventh means a new field, a new constructor parameter and assignment, a new
   * lookup in bind and a new argument in its constructor call.
   */
  @NonNull
  public final TextView dis1;

  @NonNull
  public final TextView dis2;

  @NonNull
  public final TextView dis3;

  @NonNull
  public final TextView dis4;

  @NonNull
  public final TextView dis5;

  @NonNull
  public final TextView dis6;

  @NonNull
  public final LinearLayout disls;

  @NonNull
  public final LinearLayout disls2;

  @NonNull
  public final LinearLayout disls3;

  @NonNull
  public final TextView dustAll2;

  @NonNull
  public final TextView dustMean;

  @NonNull
  public final ImageView full1;

  @NonNull
  public final ImageView full2;

  @NonNull
  public final ImageView full3;

  @NonNull
  public final ImageView full4;

  @NonNull
  public final ImageView full5;

  @NonNull
  public final ImageView full6;

  @NonNull
  public final LinearLayout llPicker;

  @NonNull
  public final TextView maxDust;

  @NonNull
  public final TextView maxNox;

  @NonNull
  public final TextView maxSo2;

  @NonNull
  public final TextView minDust;

  @NonNull
  public final TextView minNox;

  @NonNull
  public final TextView minSo2;

  @NonNull
  public final TextView noxAll2;

  @NonNull
  public final TextView noxMean;

  /**
   * Each field's declared type is the type the lookup in bind converts the found view to. Here it
   * is the project's MyRadioGroup, while radioTower below is a plain RadioGroup, so the layout
   * element for this id must be a MyRadioGroup or a subclass of it.
   */
  @NonNull
  public final MyRadioGroup radioDate;

  @NonNull
  public final RadioGroup radioTower;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbYear;

  @NonNull
  public final RelativeLayout rlMin;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView so2All2;

  @NonNull
  public final TextView so2Mean;

  /**
   * This is the AppCompat Toolbar from androidx, not android.widget.Toolbar. A layout element of
   * the framework class under this id would fail the conversion in bind with a ClassCastException,
   * not with the missing-view exception.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDust;

  @NonNull
  public final TextView tvDustAll;

  @NonNull
  public final TextView tvNox;

  @NonNull
  public final TextView tvNoxAll;

  @NonNull
  public final TextView tvSo2;

  @NonNull
  public final TextView tvSo2All;

  @NonNull
  public final TextView tvTimeSelect;

  @NonNull
  public final TextView tvTower1;

  @NonNull
  public final TextView tvTower1All;

  @NonNull
  public final TextView tvTower2;

  @NonNull
  public final TextView tvTower2All;

  @NonNull
  public final TextView tvTower3;

  @NonNull
  public final TextView tvTower3All;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView yunit1;

  @NonNull
  public final TextView yunit2;

  @NonNull
  public final TextView yunit3;

  /**
   * Takes every view already checked for null by bind and only stores it. Most parameters share
   * the type TextView, so two swapped parameters, or two swapped arguments in bind's call, would
   * still compile and would silently bind the wrong view to a field. Keep this list, the
   * assignments and the call in bind in the same order.
   */
  private ActivitySmokeBinding(@NonNull LinearLayout rootView,
      @NonNull AAChartView AAChartView, @NonNull AAChartView AAChartView2,
      @NonNull AAChartView AAChartView3, @NonNull AAChartView AAChartViewbar1,
      @NonNull AAChartView AAChartViewbar2, @NonNull AAChartView AAChartViewbar3,
      @NonNull ImageView arrow, @NonNull AppBarLayout bar, @NonNull TextView dis1,
      @NonNull TextView dis2, @NonNull TextView dis3, @NonNull TextView dis4, @NonNull TextView dis5,
      @NonNull TextView dis6, @NonNull LinearLayout disls, @NonNull LinearLayout disls2,
      @NonNull LinearLayout disls3, @NonNull TextView dustAll2, @NonNull TextView dustMean,
      @NonNull ImageView full1, @NonNull ImageView full2, @NonNull ImageView full3,
      @NonNull ImageView full4, @NonNull ImageView full5, @NonNull ImageView full6,
      @NonNull LinearLayout llPicker, @NonNull TextView maxDust, @NonNull TextView maxNox,
      @NonNull TextView maxSo2, @NonNull TextView minDust, @NonNull TextView minNox,
      @NonNull TextView minSo2, @NonNull TextView noxAll2, @NonNull TextView noxMean,
      @NonNull MyRadioGroup radioDate, @NonNull RadioGroup radioTower, @NonNull RadioButton rbDay,
      @NonNull RadioButton rbMonth, @NonNull RadioButton rbYear, @NonNull RelativeLayout rlMin,
      @NonNull TextView select, @NonNull TextView so2All2, @NonNull TextView so2Mean,
      @NonNull Toolbar toolbar, @NonNull TextView tvDust, @NonNull TextView tvDustAll,
      @NonNull TextView tvNox, @NonNull TextView tvNoxAll, @NonNull TextView tvSo2,
      @NonNull TextView tvSo2All, @NonNull TextView tvTimeSelect, @NonNull TextView tvTower1,
      @NonNull TextView tvTower1All, @NonNull TextView tvTower2, @NonNull TextView tvTower2All,
      @NonNull TextView tvTower3, @NonNull TextView tvTower3All, @NonNull TextView tvUpdateTime,
      @NonNull TextView yunit1, @NonNull TextView yunit2, @NonNull TextView yunit3) {
    // Plain reference assignments: the fields point at the same view objects that live in the
    // inflated tree, so changes made through a field show up on screen.
    this.rootView = rootView;
    this.AAChartView = AAChartView;
    this.AAChartView2 = AAChartView2;
    this.AAChartView3 = AAChartView3;
    this.AAChartViewbar1 = AAChartViewbar1;
    this.AAChartViewbar2 = AAChartViewbar2;
    this.AAChartViewbar3 = AAChartViewbar3;
    this.arrow = arrow;
    this.bar = bar;
    this.dis1 = dis1;
    this.dis2 = dis2;
    this.dis3 = dis3;
    this.dis4 = dis4;
    this.dis5 = dis5;
    this.dis6 = dis6;
    this.disls = disls;
    this.disls2 = disls2;
    this.disls3 = disls3;
    this.dustAll2 = dustAll2;
    this.dustMean = dustMean;
    this.full1 = full1;
    this.full2 = full2;
    this.full3 = full3;
    this.full4 = full4;
    this.full5 = full5;
    this.full6 = full6;
    this.llPicker = llPicker;
    this.maxDust = maxDust;
    this.maxNox = maxNox;
    this.maxSo2 = maxSo2;
    this.minDust = minDust;
    this.minNox = minNox;
    this.minSo2 = minSo2;
    this.noxAll2 = noxAll2;
    this.noxMean = noxMean;
    this.radioDate = radioDate;
    this.radioTower = radioTower;
    this.rbDay = rbDay;
    this.rbMonth = rbMonth;
    this.rbYear = rbYear;
    this.rlMin = rlMin;
    this.select = select;
    this.so2All2 = so2All2;
    this.so2Mean = so2Mean;
    this.toolbar = toolbar;
    this.tvDust = tvDust;
    this.tvDustAll = tvDustAll;
    this.tvNox = tvNox;
    this.tvNoxAll = tvNoxAll;
    this.tvSo2 = tvSo2;
    this.tvSo2All = tvSo2All;
    this.tvTimeSelect = tvTimeSelect;
    this.tvTower1 = tvTower1;
    this.tvTower1All = tvTower1All;
    this.tvTower2 = tvTower2;
    this.tvTower2All = tvTower2All;
    this.tvTower3 = tvTower3;
    this.tvTower3All = tvTower3All;
    this.tvUpdateTime = tvUpdateTime;
    this.yunit1 = yunit1;
    this.yunit2 = yunit2;
    this.yunit3 = yunit3;
  }

  /**
   * Satisfies the ViewBinding contract. The caller, for example an activity passing it to
   * setContentView, gets the top of the tree that all the other fields sit inside.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not generated
   * for any container. The result is a detached tree that the caller places itself.
   */
  @NonNull
  public static ActivitySmokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * root. When attachToParent is false, parent may be null; if it is given, it only supplies
   * layout parameters for the root.
   */
  @NonNull
  public static ActivitySmokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attaching on, LayoutInflater returns the
    // parent instead of the new root, and bind would then search and cast the wrong view.
    // Attaching is instead done by hand on the next lines, after the root is known.
    View root = inflater.inflate(R.layout.activity_smoke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The search starts at the new root, so ids are looked up only inside this layout, even after
    // it has been added to parent.
    return bind(root);
  }

  /**
   * Resolves each id in the fixed order below, stores each result in a local and returns a binding
   * only if all 63 lookups succeed. If several views are missing, the one reported is the first in
   * this order, not all of them.
   */
  @NonNull
  public static ActivitySmokeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error code. At
    // that point id still holds the value set just before the failing lookup.
    missingId: {
      // The id is assigned before each lookup so that a break reports exactly this view. Moving an
      // assignment after its lookup would report the previous view's id instead.
      id = R.id.AAChartView;
      // A null result means no view with this id exists under rootView. A view that exists but has
      // an incompatible class is not reported as null; it raises a ClassCastException when it is
      // assigned to the typed local.
      AAChartView AAChartView = ViewBindings.findChildViewById(rootView, id);
      if (AAChartView == null) {
        break missingId;
      }

      id = R.id.AAChartView2;
      AAChartView AAChartView2 = ViewBindings.findChildViewById(rootView, id);
      if (AAChartView2 == null) {
        break missingId;
      }

      id = R.id.AAChartView3;
      AAChartView AAChartView3 = ViewBindings.findChildViewById(rootView, id);
      if (AAChartView3 == null) {
        break missingId;
      }

      id = R.id.AAChartViewbar1;
      AAChartView AAChartViewbar1 = ViewBindings.findChildViewById(rootView, id);
      if (AAChartViewbar1 == null) {
        break missingId;
      }

      id = R.id.AAChartViewbar2;
      AAChartView AAChartViewbar2 = ViewBindings.findChildViewById(rootView, id);
      if (AAChartViewbar2 == null) {
        break missingId;
      }

      id = R.id.AAChartViewbar3;
      AAChartView AAChartViewbar3 = ViewBindings.findChildViewById(rootView, id);
      if (AAChartViewbar3 == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bar;
      // The AppBarLayout comes from the Material Components library, so the layout element under
      // this id must be that class or a subclass.
      AppBarLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.dis1;
      TextView dis1 = ViewBindings.findChildViewById(rootView, id);
      if (dis1 == null) {
        break missingId;
      }

      id = R.id.dis2;
      TextView dis2 = ViewBindings.findChildViewById(rootView, id);
      if (dis2 == null) {
        break missingId;
      }

      id = R.id.dis3;
      TextView dis3 = ViewBindings.findChildViewById(rootView, id);
      if (dis3 == null) {
        break missingId;
      }

      id = R.id.dis4;
      TextView dis4 = ViewBindings.findChildViewById(rootView, id);
      if (dis4 == null) {
        break missingId;
      }

      id = R.id.dis5;
      TextView dis5 = ViewBindings.findChildViewById(rootView, id);
      if (dis5 == null) {
        break missingId;
      }

      id = R.id.dis6;
      TextView dis6 = ViewBindings.findChildViewById(rootView, id);
      if (dis6 == null) {
        break missingId;
      }

      id = R.id.disls;
      LinearLayout disls = ViewBindings.findChildViewById(rootView, id);
      if (disls == null) {
        break missingId;
      }

      id = R.id.disls2;
      LinearLayout disls2 = ViewBindings.findChildViewById(rootView, id);
      if (disls2 == null) {
        break missingId;
      }

      id = R.id.disls3;
      LinearLayout disls3 = ViewBindings.findChildViewById(rootView, id);
      if (disls3 == null) {
        break missingId;
      }

      // Layout ids in snake case map to camel-case names here. For example, dust_all_2 becomes the
      // local and field dustAll2, and tv_tower1_all becomes tvTower1All. Renaming an id in the
      // layout changes the R.id constant that this line depends on.
      id = R.id.dust_all_2;
      TextView dustAll2 = ViewBindings.findChildViewById(rootView, id);
      if (dustAll2 == null) {
        break missingId;
      }

      id = R.id.dust_mean;
      TextView dustMean = ViewBindings.findChildViewById(rootView, id);
      if (dustMean == null) {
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

      id = R.id.full3;
      ImageView full3 = ViewBindings.findChildViewById(rootView, id);
      if (full3 == null) {
        break missingId;
      }

      id = R.id.full4;
      ImageView full4 = ViewBindings.findChildViewById(rootView, id);
      if (full4 == null) {
        break missingId;
      }

      id = R.id.full5;
      ImageView full5 = ViewBindings.findChildViewById(rootView, id);
      if (full5 == null) {
        break missingId;
      }

      id = R.id.full6;
      ImageView full6 = ViewBindings.findChildViewById(rootView, id);
      if (full6 == null) {
        break missingId;
      }

      id = R.id.ll_picker;
      LinearLayout llPicker = ViewBindings.findChildViewById(rootView, id);
      if (llPicker == null) {
        break missingId;
      }

      id = R.id.max_dust;
      TextView maxDust = ViewBindings.findChildViewById(rootView, id);
      if (maxDust == null) {
        break missingId;
      }

      id = R.id.max_nox;
      TextView maxNox = ViewBindings.findChildViewById(rootView, id);
      if (maxNox == null) {
        break missingId;
      }

      id = R.id.max_so2;
      TextView maxSo2 = ViewBindings.findChildViewById(rootView, id);
      if (maxSo2 == null) {
        break missingId;
      }

      id = R.id.min_dust;
      TextView minDust = ViewBindings.findChildViewById(rootView, id);
      if (minDust == null) {
        break missingId;
      }

      id = R.id.min_nox;
      TextView minNox = ViewBindings.findChildViewById(rootView, id);
      if (minNox == null) {
        break missingId;
      }

      id = R.id.min_so2;
      TextView minSo2 = ViewBindings.findChildViewById(rootView, id);
      if (minSo2 == null) {
        break missingId;
      }

      id = R.id.nox_all_2;
      TextView noxAll2 = ViewBindings.findChildViewById(rootView, id);
      if (noxAll2 == null) {
        break missingId;
      }

      id = R.id.nox_mean;
      TextView noxMean = ViewBindings.findChildViewById(rootView, id);
      if (noxMean == null) {
        break missingId;
      }

      id = R.id.radio_date;
      // As with every lookup, the generic result is converted to the declared local type, here
      // MyRadioGroup, at this assignment.
      MyRadioGroup radioDate = ViewBindings.findChildViewById(rootView, id);
      if (radioDate == null) {
        break missingId;
      }

      id = R.id.radio_tower;
      RadioGroup radioTower = ViewBindings.findChildViewById(rootView, id);
      if (radioTower == null) {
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

      id = R.id.rl_min;
      RelativeLayout rlMin = ViewBindings.findChildViewById(rootView, id);
      if (rlMin == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.so2_all_2;
      TextView so2All2 = ViewBindings.findChildViewById(rootView, id);
      if (so2All2 == null) {
        break missingId;
      }

      id = R.id.so2_mean;
      TextView so2Mean = ViewBindings.findChildViewById(rootView, id);
      if (so2Mean == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The id toolbar must map to an androidx AppCompat Toolbar, matching the field's type.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_dust;
      TextView tvDust = ViewBindings.findChildViewById(rootView, id);
      if (tvDust == null) {
        break missingId;
      }

      id = R.id.tv_dust_all;
      TextView tvDustAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDustAll == null) {
        break missingId;
      }

      id = R.id.tv_nox;
      TextView tvNox = ViewBindings.findChildViewById(rootView, id);
      if (tvNox == null) {
        break missingId;
      }

      id = R.id.tv_nox_all;
      TextView tvNoxAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNoxAll == null) {
        break missingId;
      }

      id = R.id.tv_so2;
      TextView tvSo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSo2 == null) {
        break missingId;
      }

      id = R.id.tv_so2_all;
      TextView tvSo2All = ViewBindings.findChildViewById(rootView, id);
      if (tvSo2All == null) {
        break missingId;
      }

      id = R.id.tv_time_select;
      TextView tvTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSelect == null) {
        break missingId;
      }

      id = R.id.tv_tower1;
      TextView tvTower1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTower1 == null) {
        break missingId;
      }

      id = R.id.tv_tower1_all;
      TextView tvTower1All = ViewBindings.findChildViewById(rootView, id);
      if (tvTower1All == null) {
        break missingId;
      }

      id = R.id.tv_tower2;
      TextView tvTower2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTower2 == null) {
        break missingId;
      }

      id = R.id.tv_tower2_all;
      TextView tvTower2All = ViewBindings.findChildViewById(rootView, id);
      if (tvTower2All == null) {
        break missingId;
      }

      id = R.id.tv_tower3;
      TextView tvTower3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTower3 == null) {
        break missingId;
      }

      id = R.id.tv_tower3_all;
      TextView tvTower3All = ViewBindings.findChildViewById(rootView, id);
      if (tvTower3All == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.yunit1;
      TextView yunit1 = ViewBindings.findChildViewById(rootView, id);
      if (yunit1 == null) {
        break missingId;
      }

      id = R.id.yunit2;
      TextView yunit2 = ViewBindings.findChildViewById(rootView, id);
      if (yunit2 == null) {
        break missingId;
      }

      id = R.id.yunit3;
      TextView yunit3 = ViewBindings.findChildViewById(rootView, id);
      if (yunit3 == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast to LinearLayout here, so a
      // layout whose top element is some other class fails at this cast with a ClassCastException,
      // even though every child was found. The arguments are positional and must follow the
      // constructor's parameter order exactly.
      return new ActivitySmokeBinding((LinearLayout) rootView, AAChartView, AAChartView2,
          AAChartView3, AAChartViewbar1, AAChartViewbar2, AAChartViewbar3, arrow, bar, dis1, dis2,
          dis3, dis4, dis5, dis6, disls, disls2, disls3, dustAll2, dustMean, full1, full2, full3,
          full4, full5, full6, llPicker, maxDust, maxNox, maxSo2, minDust, minNox, minSo2, noxAll2,
          noxMean, radioDate, radioTower, rbDay, rbMonth, rbYear, rlMin, select, so2All2, so2Mean,
          toolbar, tvDust, tvDustAll, tvNox, tvNoxAll, tvSo2, tvSo2All, tvTimeSelect, tvTower1,
          tvTower1All, tvTower2, tvTower2All, tvTower3, tvTower3All, tvUpdateTime, yunit1, yunit2,
          yunit3);
    }
    // Turns the numeric id of the failed lookup into its resource name, in the form
    // package:type/entry. For a missing toolbar, for example, the message ends in the package name
    // followed by :id/toolbar, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves the method, so the caller of bind or inflate gets no binding at all. A
    // NullPointerException is used because the failure is a required reference that came back
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
