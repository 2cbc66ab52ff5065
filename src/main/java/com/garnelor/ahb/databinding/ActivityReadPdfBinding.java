/*
 * Binds the activity_read_pdf layout: inflate builds the tree and bind checks four views by id in
 * order (app bar, toolbar, title text and a DWebView from the dsbridge library). bind throws
 * naming the first id it cannot find, and otherwise returns an immutable holder whose root is a
 * LinearLayout.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.garnelor.ahb.R;

import wendu.dsbridge.DWebView;

public final class ActivityReadPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout bar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * A DWebView from the dsbridge library. If the view under this id were of another class, bind
   * would throw ClassCastException at its lookup instead of the missing-view exception.
   */
  @NonNull
  public final DWebView webview;

  private ActivityReadPdfBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout bar,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle, @NonNull DWebView webview) {
    this.rootView = rootView;
    this.bar = bar;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params. Attaching happens below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_read_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadPdfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and id is set before each one so that a break keeps the
      // failing id for the message after the block.
      id = R.id.bar;
      AppBarLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      DWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Runs only after all four views were found. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityReadPdfBinding((LinearLayout) rootView, bar, toolbar, tvTitle, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
