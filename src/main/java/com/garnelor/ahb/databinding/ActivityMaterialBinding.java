/*
 * Binds the activity_material layout to thirteen typed child references plus its LinearLayout
 * root, among them a GridView, a ScrollView, three RadioButtons, a RadioGroup and a MyRadioGroup.
 * inflate builds the view tree and passes it to bind. bind resolves every id in sequence and
 * builds the object only when all thirteen are present; otherwise it throws a NullPointerException
 * naming the first missing id. Every field is final, so the references stay fixed for the
 * binding's lifetime.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnelor.ahb.R;
import com.garnelor.ahb.view.MyRadioGroup;

public final class ActivityMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout chartls;

  @NonNull
  public final GridView grid;

  @NonNull
  public final LinearLayout llPicker;

  @NonNull
  public final MyRadioGroup radioDate;

  /**
   * radioTower is a plain RadioGroup, while radioDate uses the app's MyRadioGroup type.
   */
  @NonNull
  public final RadioGroup radioTower;

  /**
   * rbDay, rbMonth and rbYear are looked up on their own; bind does not check which group they
   * belong to.
   */
  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbYear;

  @NonNull
  public final ScrollView sc;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMaterialLegend;

  @NonNull
  public final TextView tvTimeSelect;

  /**
   * Fourteen arguments, all checked by bind beforehand; the constructor is private, so no other
   * path can create a binding with a null view.
   */
  private ActivityMaterialBinding(@NonNull LinearLayout rootView, @NonNull CardView card, @NonNull LinearLayout chartls, @NonNull GridView grid, @NonNull LinearLayout llPicker, @NonNull MyRadioGroup radioDate, @NonNull RadioGroup radioTower, @NonNull RadioButton rbDay, @NonNull RadioButton rbMonth, @NonNull RadioButton rbYear, @NonNull ScrollView sc, @NonNull Toolbar toolbar, @NonNull TextView tvMaterialLegend, @NonNull TextView tvTimeSelect) {
    this.rootView = rootView;
    this.card = card;
    this.chartls = chartls;
    this.grid = grid;
    this.llPicker = llPicker;
    this.radioDate = radioDate;
    this.radioTower = radioTower;
    this.rbDay = rbDay;
    this.rbMonth = rbMonth;
    this.rbYear = rbYear;
    this.sc = sc;
    this.toolbar = toolbar;
    this.tvMaterialLegend = tvMaterialLegend;
    this.tvTimeSelect = tvTimeSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.activity_material, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups, card first and tv_time_select last; each break exits with id naming the
    // lookup that returned null.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.chartls;
      LinearLayout chartls = ViewBindings.findChildViewById(rootView, id);
      if (chartls == null) {
        break missingId;
      }

      id = R.id.grid;
      GridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.ll_picker;
      LinearLayout llPicker = ViewBindings.findChildViewById(rootView, id);
      if (llPicker == null) {
        break missingId;
      }

      id = R.id.radio_date;
      // radioDate is declared as MyRadioGroup, so a view of another class at radio_date fails with
      // ClassCastException on this assignment, not with the missing-view error.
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

      id = R.id.sc;
      ScrollView sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_material_legend;
      TextView tvMaterialLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialLegend == null) {
        break missingId;
      }

      id = R.id.tv_time_select;
      TextView tvTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSelect == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass; the root must be a LinearLayout for this
      // cast.
      return new ActivityMaterialBinding((LinearLayout) rootView, card, chartls, grid, llPicker, radioDate, radioTower, rbDay, rbMonth, rbYear, sc, toolbar, tvMaterialLegend, tvTimeSelect);
    }
    // Example: a layout missing tv_material_legend passes eleven checks and breaks on the twelfth.
    // It reports tv_material_legend by its full resource name, and tv_time_select is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
