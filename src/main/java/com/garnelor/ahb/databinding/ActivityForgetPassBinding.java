/*
 * Binds the activity_forget_pass layout, whose root is a RelativeLayout, to eight typed child
 * references: a Button, four EditTexts, a ProgressBar, a RelativeLayout and a TextView. Callers
 * obtain an instance from inflate or bind. bind resolves the ids one after another and either
 * returns a fully populated object or throws for the first absent one. All fields are final, so a
 * binding never changes after it is built.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnelor.ahb.R;

public final class ActivityForgetPassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etConfirmPass;

  @NonNull
  public final EditText etNewPass;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etSms;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * rlBack is a separate RelativeLayout found under R.id.rl_back, not the root view returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvCaptcha;

  /**
   * Private: the only caller is bind, and it calls only after each argument has passed its null
   * check.
   */
  private ActivityForgetPassBinding(@NonNull RelativeLayout rootView, @NonNull Button btConfirm, @NonNull EditText etConfirmPass, @NonNull EditText etNewPass, @NonNull EditText etPhoneNum, @NonNull EditText etSms, @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlBack, @NonNull TextView tvCaptcha) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etConfirmPass = etConfirmPass;
    this.etNewPass = etNewPass;
    this.etPhoneNum = etPhoneNum;
    this.etSms = etSms;
    this.progressBar = progressBar;
    this.rlBack = rlBack;
    this.tvCaptcha = tvCaptcha;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the root gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityForgetPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_pass, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException before any
      // view lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in the order bt_confirm, et_confirm_pass, et_new_pass, et_phone_num,
    // et_sms, progress_bar, rl_back, tv_captcha; the first null breaks out with id still set to
    // that entry.
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_confirm_pass;
      EditText etConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPass == null) {
        break missingId;
      }

      id = R.id.et_new_pass;
      EditText etNewPass = ViewBindings.findChildViewById(rootView, id);
      if (etNewPass == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_captcha;
      TextView tvCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptcha == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, matching the type getRoot declares.
      return new ActivityForgetPassBinding((RelativeLayout) rootView, btConfirm, etConfirmPass, etNewPass, etPhoneNum, etSms, progressBar, rlBack, tvCaptcha);
    }
    // Example: a layout lacking only et_sms passes the first four checks, breaks at the fifth, and
    // reports et_sms by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
