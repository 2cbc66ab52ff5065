/*
 * Wraps a layout_selectable_value_item tree and exposes five children as final fields: the two
 * line views, the icon, the text view and the pictureWrapper container. inflate builds the tree
 * and defers to bind, which looks up each child by ID and throws as soon as one is missing, so a
 * returned instance has all five.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.johnkil.print.PrintView;
import com.garnelor.ahb.R;

public final class LayoutSelectableValueItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View botLine;

  @NonNull
  public final PrintView icon;

  @NonNull
  public final TextView nodeValue;

  @NonNull
  public final LinearLayout pictureWrapper;

  @NonNull
  public final View topLine;

  private LayoutSelectableValueItemBinding(@NonNull RelativeLayout rootView, @NonNull View botLine,
      @NonNull PrintView icon, @NonNull TextView nodeValue, @NonNull LinearLayout pictureWrapper,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.botLine = botLine;
    this.icon = icon;
    this.nodeValue = nodeValue;
    this.pictureWrapper = pictureWrapper;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectableValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectableValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to derive layout params. Attaching is done manually, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_selectable_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectableValueItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id. For example, a tree lacking only picture_wrapper
    // passes the first three checks and breaks with id set to R.id.picture_wrapper.
    missingId: {
      id = R.id.bot_line;
      View botLine = rootView.findViewById(id);
      if (botLine == null) {
        break missingId;
      }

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

      id = R.id.picture_wrapper;
      LinearLayout pictureWrapper = rootView.findViewById(id);
      if (pictureWrapper == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutSelectableValueItemBinding((RelativeLayout) rootView, botLine, icon,
          nodeValue, pictureWrapper, topLine);
    }
    // The missing ID is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
