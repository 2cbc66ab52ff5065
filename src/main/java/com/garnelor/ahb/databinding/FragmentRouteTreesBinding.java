/*
 * Binds the fragment_route_trees layout, whose root is a RelativeLayout, to four typed view
 * fields. The inflate methods inflate without attaching, add the root to the parent only when
 * asked, and pass it to bind. bind looks up btn_submit, container, loading and nv_tasks in that
 * order and throws on the first absent one, so every field of a returned instance is set.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garnelor.ahb.R;

public final class FragmentRouteTreesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final NestedScrollView nvTasks;

  private FragmentRouteTreesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull RelativeLayout container, @NonNull ProgressBar loading,
      @NonNull NestedScrollView nvTasks) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.loading = loading;
    this.nvTasks = nvTasks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteTreesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteTreesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; the parent only supplies LayoutParams,
    // and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_route_trees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because the first null ends the search, a tree lacking both loading and nv_tasks is reported
   * as missing loading only.
   */
  @NonNull
  public static FragmentRouteTreesBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nv_tasks;
      NestedScrollView nvTasks = rootView.findViewById(id);
      if (nvTasks == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four views were found, so a different
      // root type throws ClassCastException here rather than a missing-view error.
      return new FragmentRouteTreesBinding((RelativeLayout) rootView, btnSubmit, container, loading,
          nvTasks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
