/*
 * Gives typed, non-null references to sixteen views of the fragment_statistics layout, whose root
 * is a LinearLayout. Either inflate method inflates the layout unattached, adds the root to a
 * parent only on request, and passes it to bind; bind can also be called on an existing tree. bind
 * searches the ids one by one in field order and throws on the first missing one, so any instance
 * it returns has every field filled. No state is held beyond these final references.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.garnelor.ahb.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStatisticsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it and callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout bar;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final CheckBox cbExp;

  @NonNull
  public final CheckBox cbMiss;

  @NonNull
  public final CheckBox cbReport;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final ImageView ivCal;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlPicker;

  @NonNull
  public final TextView timePicker;

  /**
   * This is the appcompat Toolbar, which is unrelated to android.widget.Toolbar; a platform
   * Toolbar under the toolbar id would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so only bind builds one; the four CheckBoxes, three ImageViews and two TextViews
   * could be swapped in the parameter list or in bind's call without a compile error, so both must
   * keep field order.
   */
  private FragmentStatisticsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout bar,
      @NonNull CheckBox cbAll, @NonNull CheckBox cbExp, @NonNull CheckBox cbMiss,
      @NonNull CheckBox cbReport, @NonNull ImageView empty, @NonNull ImageView ivCal,
      @NonNull ImageView ivClear, @NonNull ProgressBar loading, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlEmpty,
      @NonNull RelativeLayout rlPicker, @NonNull TextView timePicker, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.bar = bar;
    this.cbAll = cbAll;
    this.cbExp = cbExp;
    this.cbMiss = cbMiss;
    this.cbReport = cbReport;
    this.empty = empty;
    this.ivCal = ivCal;
    this.ivClear = ivClear;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlEmpty = rlEmpty;
    this.rlPicker = rlPicker;
    this.timePicker = timePicker;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the returned view is the layout root, not the parent; a given parent
   * only supplies LayoutParams before the optional addView, and attachToParent true with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.bar;
      // Each lookup assigns to its declared type, so a view of another class under that id throws
      // ClassCastException before its null check.
      AppBarLayout bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cb_all;
      CheckBox cbAll = rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.cb_exp;
      CheckBox cbExp = rootView.findViewById(id);
      if (cbExp == null) {
        break missingId;
      }

      id = R.id.cb_miss;
      CheckBox cbMiss = rootView.findViewById(id);
      if (cbMiss == null) {
        break missingId;
      }

      id = R.id.cb_report;
      CheckBox cbReport = rootView.findViewById(id);
      if (cbReport == null) {
        break missingId;
      }

      id = R.id.empty;
      ImageView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_cal;
      ImageView ivCal = rootView.findViewById(id);
      if (ivCal == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The R.id names match the layout ids exactly, here camelCase unlike their snake_case
      // neighbours, so renaming an id in the layout means renaming it in this lookup too.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rl_picker;
      RelativeLayout rlPicker = rootView.findViewById(id);
      if (rlPicker == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TextView timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null; the root cast to LinearLayout
      // comes last, so a tree with every id but a different root type fails here with
      // ClassCastException.
      return new FragmentStatisticsBinding((LinearLayout) rootView, bar, cbAll, cbExp, cbMiss,
          cbReport, empty, ivCal, ivClear, loading, recyclerView, refreshLayout, rlEmpty, rlPicker,
          timePicker, toolbar, tvEmpty);
    }
    // id still holds the first id that found nothing, e.g. R.id.cb_exp when cb_exp is absent,
    // since bar and cb_all were checked before it; getResourceName expands it to its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
