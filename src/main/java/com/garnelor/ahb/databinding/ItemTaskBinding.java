/*
 * Binds the item_task layout, a RelativeLayout root, to its Button, a LinearLayout and a TextView.
 * Inflation always routes through bind, which resolves the three ids in alphabetical order of
 * field name. It either returns a binding holding all three or throws a NullPointerException
 * naming the first id not found.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnelor.ahb.R;

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btTask;

  @NonNull
  public final LinearLayout llRoute;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that only bind, having checked each view, can build a binding.
   */
  private ItemTaskBinding(@NonNull RelativeLayout rootView, @NonNull Button btTask,
      @NonNull LinearLayout llRoute, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btTask = btTask;
    this.llRoute = llRoute;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so a true flag needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.bt_task;
      Button btTask = rootView.findViewById(id);
      if (btTask == null) {
        break missingId;
      }

      id = R.id.ll_route;
      LinearLayout llRoute = rootView.findViewById(id);
      if (llRoute == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Each argument is non-null here; the RelativeLayout cast throws ClassCastException for any
      // other root type.
      return new ItemTaskBinding((RelativeLayout) rootView, btTask, llRoute, tvTime);
    }
    // If bt_task is found but ll_route is not, id still holds R.id.ll_route, and the message
    // carries its resource name ending in id/ll_route.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
