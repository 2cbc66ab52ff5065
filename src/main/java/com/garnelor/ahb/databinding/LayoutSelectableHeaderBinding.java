/*
 * Wraps a layout_selectable_header tree and exposes seven of its views as final fields, among them
 * a CheckBox and a MaterialSpinner. Callers get an instance from inflate, which creates the tree
 * and passes it to bind, or from bind on a tree they already have. bind looks up the children in a
 * fixed order and stops at the first one it cannot find, so an instance exists only when all seven
 * are present.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.johnkil.print.PrintView;
import com.garnelor.ahb.R;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

public final class LayoutSelectableHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PrintView arrowIcon;

  @NonNull
  public final CheckBox checkN;

  @NonNull
  public final PrintView icon;

  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView nodeValue;

  @NonNull
  public final MaterialSpinner spStatus;

  private LayoutSelectableHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull PrintView arrowIcon, @NonNull CheckBox checkN, @NonNull PrintView icon,
      @NonNull RelativeLayout llItem, @NonNull LinearLayout llStatus, @NonNull TextView nodeValue,
      @NonNull MaterialSpinner spStatus) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.checkN = checkN;
    this.icon = icon;
    this.llItem = llItem;
    this.llStatus = llStatus;
    this.nodeValue = nodeValue;
    this.spStatus = spStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attaching happens on the next line,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_selectable_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectableHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call. Because id
    // is updated before each lookup, it holds the ID that failed, e.g. R.id.ll_status when the
    // first four views are found but that one is not.
    missingId: {
      id = R.id.arrow_icon;
      PrintView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.check_n;
      CheckBox checkN = rootView.findViewById(id);
      if (checkN == null) {
        break missingId;
      }

      id = R.id.icon;
      PrintView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_item;
      RelativeLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.node_value;
      TextView nodeValue = rootView.findViewById(id);
      if (nodeValue == null) {
        break missingId;
      }

      id = R.id.sp_status;
      MaterialSpinner spStatus = rootView.findViewById(id);
      if (spStatus == null) {
        break missingId;
      }

      // The cast on the root throws ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new LayoutSelectableHeaderBinding((RelativeLayout) rootView, arrowIcon, checkN, icon,
          llItem, llStatus, nodeValue, spStatus);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
