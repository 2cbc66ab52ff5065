/*
 * Wraps a layout_profile_node tree and exposes its icon and nodeValue views as fields. Both
 * inflate overloads inflate the layout and defer to bind, which checks that both children exist
 * before the private constructor stores them.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.johnkil.print.PrintView;
import com.garnelor.ahb.R;

public final class LayoutProfileNodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PrintView icon;

  @NonNull
  public final TextView nodeValue;

  private LayoutProfileNodeBinding(@NonNull RelativeLayout rootView, @NonNull PrintView icon,
      @NonNull TextView nodeValue) {
    this.rootView = rootView;
    this.icon = icon;
    this.nodeValue = nodeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so passing true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.layout_profile_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileNodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view. If icon is found
    // but node_value is not, the message reports node_value.
    missingId: {
      id = R.id.icon;
      PrintView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.node_value;
      TextView nodeValue = rootView.findViewById(id);
      if (nodeValue == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even when
      // both children are present.
      return new LayoutProfileNodeBinding((RelativeLayout) rootView, icon, nodeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
