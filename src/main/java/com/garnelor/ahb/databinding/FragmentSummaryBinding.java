/*
 * Binds the fragment_summary layout, rooted at a RelativeLayout, to seven typed views, among them
 * a MultiLineEditText from the com.xuexiang.xui widget package and two RecyclerViews. inflate
 * creates the tree without attaching, optionally adds it to a parent, and hands it to bind. bind
 * finds every id in order and throws on the first missing one; the private constructor then stores
 * the references, so every field of a returned instance is non-null.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garnelor.ahb.R;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

public final class FragmentSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final MultiLineEditText etRemark;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final LinearLayout llUploads;

  @NonNull
  public final ProgressBar loading;

  /**
   * The two RecyclerView fields come from separate ids, recycler_view and recycler_view2; they
   * share a type, so the constructor and the call in bind must keep them in this order or the two
   * lists would be swapped with no compile error.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  private FragmentSummaryBinding(@NonNull RelativeLayout rootView, @NonNull Button btSave,
      @NonNull MultiLineEditText etRemark, @NonNull LinearLayout llTwo,
      @NonNull LinearLayout llUploads, @NonNull ProgressBar loading,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etRemark = etRemark;
    this.llTwo = llTwo;
    this.llUploads = llUploads;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; passing the parent only shapes its
    // LayoutParams, and addView runs only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.bt_save;
      Button btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.et_remark;
      MultiLineEditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = rootView.findViewById(id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.ll_uploads;
      LinearLayout llUploads = rootView.findViewById(id);
      if (llUploads == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all seven lookups, so a root of another type throws
      // ClassCastException here rather than a missing-view error.
      return new FragmentSummaryBinding((RelativeLayout) rootView, btSave, etRemark, llTwo,
          llUploads, loading, recyclerView, recyclerView2);
    }
    // Reached only through a break, with id naming the first absent view in the bt_save to
    // recycler_view2 order; getResourceName expands it to its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
