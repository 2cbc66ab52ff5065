/*
 * Binds the fragment_web_view layout, a FrameLayout root holding a WebProgress and an X5WvWebView,
 * to typed fields. Either inflate method produces the root view and passes it to bind. bind looks
 * up both children by id and returns a binding only when both exist.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnelor.ahb.R;
import com.ycbjie.webviewlib.widget.WebProgress;
import com.ycbjie.webviewlib.wv.X5WvWebView;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebProgress progress;

  @NonNull
  public final X5WvWebView webView;

  private FragmentWebViewBinding(@NonNull FrameLayout rootView, @NonNull WebProgress progress,
      @NonNull X5WvWebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent fixed to false and the root is added afterwards,
    // so bind gets the same root whether or not it was attached. A true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.progress;
      WebProgress progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.web_view;
      X5WvWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast runs only after both lookups pass; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentWebViewBinding((FrameLayout) rootView, progress, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
