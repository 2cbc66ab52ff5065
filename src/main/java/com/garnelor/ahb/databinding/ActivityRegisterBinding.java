/*
 * Exposes typed references to the seven views of the activity_register layout under a
 * RelativeLayout root: two text fields, a button, a close image, a progress bar and two text
 * views. Both inflate overloads funnel into bind, which resolves each child by ID in a fixed
 * order. It constructs the binding only when all seven are found; otherwise it throws with the
 * name of the first absent ID.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnelor.ahb.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btRegister;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etSms;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCaptcha;

  @NonNull
  public final TextView tvLogin;

  /**
   * Reachable only from bind, so each argument has already been checked against null.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button btRegister, @NonNull EditText etPhoneNum, @NonNull EditText etSms, @NonNull ImageView ivClose, @NonNull ProgressBar progressBar, @NonNull TextView tvCaptcha, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.btRegister = btRegister;
    this.etPhoneNum = etPhoneNum;
    this.etSms = etSms;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.tvCaptcha = tvCaptcha;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the result is detached and its XML layout parameters are
    // not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root. Attaching happens
    // afterwards and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves it naming the view that was not
      // found.
      id = R.id.bt_register;
      Button btRegister = ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_sms;
      EditText etSms = ViewBindings.findChildViewById(rootView, id);
      if (etSms == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_captcha;
      TextView tvCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // All seven lookups succeeded. The root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new ActivityRegisterBinding((RelativeLayout) rootView, btRegister, etPhoneNum, etSms, ivClose, progressBar, tvCaptcha, tvLogin);
    }
    // For example, a layout that lacks tv_captcha but holds the five views checked before it
    // breaks at that step, and the exception text ends in id/tv_captcha.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
