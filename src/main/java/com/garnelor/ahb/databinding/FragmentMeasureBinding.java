/*
 * Holds typed references to the thirteen views of the fragment_measure layout under a
 * RelativeLayout root. These mix platform widgets with a MultiLineEditText, a MaterialSpinner and
 * a TableView from outside libraries. Both inflate overloads produce the tree and pass its root to
 * bind, which checks the IDs in a fixed order and builds the binding only when every one is found.
 * The first absent ID is reported in a NullPointerException.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnelor.ahb.R;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import de.codecrafters.tableview.TableView;

public final class FragmentMeasureBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to RelativeLayout before it is stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final MultiLineEditText etRemark;

  @NonNull
  public final EditText etTemp;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MaterialSpinner mpResult;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat sbFix;

  @NonNull
  public final TableView tableView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvUnit;

  /**
   * Only bind calls this, with arguments in the same order as its lookups, after each view was
   * checked against null.
   */
  private FragmentMeasureBinding(@NonNull RelativeLayout rootView, @NonNull Button btSave, @NonNull TextView emptyView, @NonNull MultiLineEditText etRemark, @NonNull EditText etTemp, @NonNull ProgressBar loading, @NonNull MaterialSpinner mpResult, @NonNull RecyclerView recyclerView, @NonNull SwitchCompat sbFix, @NonNull TableView tableView, @NonNull TextView tvName, @NonNull TextView tvReport, @NonNull TextView tvStandard, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.emptyView = emptyView;
    this.etRemark = etRemark;
    this.etTemp = etTemp;
    this.loading = loading;
    this.mpResult = mpResult;
    this.recyclerView = recyclerView;
    this.sbFix = sbFix;
    this.tableView = tableView;
    this.tvName = tvName;
    this.tvReport = tvReport;
    this.tvStandard = tvStandard;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not generated and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root even when a parent is given.
    // Attaching is done here only when requested, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so on a break it names the missing view and the lookups
      // after it never run.
      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_remark;
      // The generic lookup result is cast to the declared type on assignment. A view with this ID
      // but a different class therefore throws ClassCastException instead of reaching the null
      // check.
      MultiLineEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_temp;
      EditText etTemp = ViewBindings.findChildViewById(rootView, id);
      if (etTemp == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mp_result;
      MaterialSpinner mpResult = ViewBindings.findChildViewById(rootView, id);
      if (mpResult == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sb_fix;
      SwitchCompat sbFix = ViewBindings.findChildViewById(rootView, id);
      if (sbFix == null) {
        break missingId;
      }

      // For example, with the first eight views present but no table_view, the break here leaves
      // id equal to R.id.table_view and the exception names it.
      id = R.id.table_view;
      TableView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // All thirteen views were found. The root cast requires a RelativeLayout.
      return new FragmentMeasureBinding((RelativeLayout) rootView, btSave, emptyView, etRemark, etTemp, loading, mpResult, recyclerView, sbFix, tableView, tvName, tvReport, tvStandard, tvUnit);
    }
    // The resource name, of the form package:id/entry, lets the message identify the layout entry
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
