/*
 * Maps the activity_user_info layout, a LinearLayout root with four text fields, an avatar image
 * and a text view, onto final typed fields. inflate creates the tree and hands its root to bind.
 * bind resolves the six IDs in order and either returns a fully populated binding or throws with
 * the name of the first missing ID.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnelor.ahb.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPosition;

  @NonNull
  public final EditText etSig;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvChangeInfo;

  /**
   * bind is the only way to create an instance, and it calls this only after every view was found.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etCompany, @NonNull EditText etName, @NonNull EditText etPosition, @NonNull EditText etSig, @NonNull ImageView ivAvatar, @NonNull TextView tvChangeInfo) {
    this.rootView = rootView;
    this.etCompany = etCompany;
    this.etName = etName;
    this.etPosition = etPosition;
    this.etSig = etSig;
    this.ivAvatar = ivAvatar;
    this.tvChangeInfo = tvChangeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout parameters are dropped until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the layout root. Attaching follows only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run et_company, et_name, et_position, et_sig, iv_avatar, tv_change_info. id tracks
      // the current one so the error path knows which lookup failed.
      id = R.id.et_company;
      EditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_position;
      EditText etPosition = ViewBindings.findChildViewById(rootView, id);
      if (etPosition == null) {
        break missingId;
      }

      id = R.id.et_sig;
      EditText etSig = ViewBindings.findChildViewById(rootView, id);
      if (etSig == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_change_info;
      TextView tvChangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeInfo == null) {
        break missingId;
      }

      // Only reached with all six views found. A root that is not a LinearLayout makes this cast
      // throw ClassCastException.
      return new ActivityUserInfoBinding((LinearLayout) rootView, etCompany, etName, etPosition, etSig, ivAvatar, tvChangeInfo);
    }
    // For example, if only tv_change_info is absent, the first five lookups pass and the message
    // ends in id/tv_change_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
