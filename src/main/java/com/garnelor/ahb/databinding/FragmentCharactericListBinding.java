/*
 * Wraps the fragment_characteric_list layout, a LinearLayout root holding one ListView, so code
 * can reach that list without its own findViewById. inflate builds the tree and defers to bind,
 * which fails with a named resource if the list is absent.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnelor.ahb.R;

public final class FragmentCharactericListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listService;

  private FragmentCharactericListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listService) {
    this.rootView = rootView;
    this.listService = listService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharactericListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharactericListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_characteric_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharactericListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child; if the layout lacks list_service, the label block is left
      // and the exception below names that id.
      id = R.id.list_service;
      ListView listService = ViewBindings.findChildViewById(rootView, id);
      if (listService == null) {
        break missingId;
      }

      return new FragmentCharactericListBinding((LinearLayout) rootView, listService);
    }
    // getResourceName gives the package-qualified name of the id, so the message reads as a
    // resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
