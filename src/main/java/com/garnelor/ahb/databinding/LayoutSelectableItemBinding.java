/*
 * Wraps a layout_selectable_item tree and exposes nine of its views as final fields: two CheckBox
 * views, a PrintView, a TextView, three containers and two plain View lines. Either inflate
 * overload creates the tree and hands it to bind, and bind can also be used on an already inflated
 * root. bind checks the nine children in a fixed order, bot_line first and top_line last. It
 * builds the instance through the private constructor only when every one is found, so callers
 * never see a null field.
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

public final class LayoutSelectableItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View botLine;

  @NonNull
  public final CheckBox checkExceptional;

  @NonNull
  public final CheckBox checkNormal;

  @NonNull
  public final PrintView icon;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView nodeValue;

  @NonNull
  public final RelativeLayout pictureWrapper;

  @NonNull
  public final View topLine;

  private LayoutSelectableItemBinding(@NonNull RelativeLayout rootView, @NonNull View botLine,
      @NonNull CheckBox checkExceptional, @NonNull CheckBox checkNormal, @NonNull PrintView icon,
      @NonNull LinearLayout llIcon, @NonNull LinearLayout llStatus, @NonNull TextView nodeValue,
      @NonNull RelativeLayout pictureWrapper, @NonNull View topLine) {
    this.rootView = rootView;
    this.botLine = botLine;
    this.checkExceptional = checkExceptional;
    this.checkNormal = checkNormal;
    this.icon = icon;
    this.llIcon = llIcon;
    this.llStatus = llStatus;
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
  public static LayoutSelectableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate with a null parent and no attaching; the root gets no layout
    // params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false rather than attachToParent. The view is added by hand
    // below, and a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_selectable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectableItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so any break leaves it naming the first missing
    // child. With bot_line through ll_status present and node_value absent, the exception names
    // node_value and the earlier results are discarded.
    missingId: {
      id = R.id.bot_line;
      View botLine = rootView.findViewById(id);
      if (botLine == null) {
        break missingId;
      }

      id = R.id.check_exceptional;
      CheckBox checkExceptional = rootView.findViewById(id);
      if (checkExceptional == null) {
        break missingId;
      }

      id = R.id.check_normal;
      CheckBox checkNormal = rootView.findViewById(id);
      if (checkNormal == null) {
        break missingId;
      }

      id = R.id.icon;
      PrintView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = rootView.findViewById(id);
      if (llIcon == null) {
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

      id = R.id.picture_wrapper;
      RelativeLayout pictureWrapper = rootView.findViewById(id);
      if (pictureWrapper == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      // The arguments follow the constructor order, which matches the order of the lookups above.
      return new LayoutSelectableItemBinding((RelativeLayout) rootView, botLine, checkExceptional,
          checkNormal, icon, llIcon, llStatus, nodeValue, pictureWrapper, topLine);
    }
    // This is reached only by a break from the block; the resource name makes the error readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
