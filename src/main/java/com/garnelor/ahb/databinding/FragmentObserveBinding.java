/*
 * Binds the ten views of the fragment_observe layout, under a RelativeLayout root, to typed final
 * fields, including two SwitchCompat toggles, a MultiLineEditText and a TableView. The inflate
 * overloads create the tree and pass its root to bind. bind resolves each ID in a fixed order,
 * stops at the first one it cannot find and reports that ID's resource name in a
 * NullPointerException. Any returned binding therefore has every field set.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import de.codecrafters.tableview.TableView;

public final class FragmentObserveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final MultiLineEditText etRemark;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat sbFix;

  @NonNull
  public final SwitchCompat sbResult;

  @NonNull
  public final TableView tableView;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvResult;

  /**
   * Reached only through bind. The arguments arrive in lookup order, each already known to be
   * non-null.
   */
  private FragmentObserveBinding(@NonNull RelativeLayout rootView, @NonNull Button btSave, @NonNull TextView emptyView, @NonNull MultiLineEditText etRemark, @NonNull ProgressBar loading, @NonNull RecyclerView recyclerView, @NonNull SwitchCompat sbFix, @NonNull SwitchCompat sbResult, @NonNull TableView tableView, @NonNull TextView tvReport, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.emptyView = emptyView;
    this.etRemark = etRemark;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.sbFix = sbFix;
    this.sbResult = sbResult;
    this.tableView = tableView;
    this.tvReport = tvReport;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObserveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller is responsible for adding getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root. With attachToParent true, the
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_observe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObserveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each block assigns id, looks the view up under rootView and breaks out on null, so only
      // the first missing ID is ever reported.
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
      MultiLineEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      // sb_fix and sb_result are both SwitchCompat. For example, if sb_result is absent while the
      // six earlier views exist, id stays R.id.sb_result and the message ends in id/sb_result.
      id = R.id.sb_result;
      SwitchCompat sbResult = ViewBindings.findChildViewById(rootView, id);
      if (sbResult == null) {
        break missingId;
      }

      id = R.id.table_view;
      TableView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast throws ClassCastException if the bound root is not a
      // RelativeLayout.
      return new FragmentObserveBinding((RelativeLayout) rootView, btSave, emptyView, etRemark, loading, recyclerView, sbFix, sbResult, tableView, tvReport, tvResult);
    }
    // The String can share the label's name because labels and local variables use separate
    // namespaces. getResourceName converts the int ID into a readable package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
