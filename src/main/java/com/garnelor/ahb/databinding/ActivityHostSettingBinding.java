/*
 * Binds the activity_host_setting layout: a LinearLayout root plus two Buttons, two EditTexts, a
 * RadioGroup, two RadioButtons and a Toolbar. inflate creates the view tree and hands it to bind.
 * bind checks the eight ids in turn and constructs the object only when all are present; otherwise
 * it throws a NullPointerException naming the missing one. References are final and never
 * reassigned.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnelor.ahb.R;

public final class ActivityHostSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btReset;

  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etIp;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * rbHttp and rbHttps are looked up on their own, apart from radioGroup; bind does not check that
   * they sit inside it.
   */
  @NonNull
  public final RadioButton rbHttp;

  @NonNull
  public final RadioButton rbHttps;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private constructor reached only through bind, so every argument is already non-null.
   */
  private ActivityHostSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btReset, @NonNull Button btSave, @NonNull EditText etIp, @NonNull EditText etPort, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbHttp, @NonNull RadioButton rbHttps, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btReset = btReset;
    this.btSave = btSave;
    this.etIp = etIp;
    this.etPort = etPort;
    this.radioGroup = radioGroup;
    this.rbHttp = rbHttp;
    this.rbHttps = rbHttps;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation instead of being passed through, so bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_host_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostSettingBinding bind(@NonNull View rootView) {
    int id;
    // Checks run bt_reset, bt_save, et_ip, et_port, radio_group, rb_http, rb_https, toolbar; on a
    // miss the break leaves id at the failing entry.
    missingId: {
      id = R.id.bt_reset;
      Button btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.et_ip;
      EditText etIp = ViewBindings.findChildViewById(rootView, id);
      if (etIp == null) {
        break missingId;
      }

      id = R.id.et_port;
      EditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_http;
      RadioButton rbHttp = ViewBindings.findChildViewById(rootView, id);
      if (rbHttp == null) {
        break missingId;
      }

      id = R.id.rb_https;
      RadioButton rbHttps = ViewBindings.findChildViewById(rootView, id);
      if (rbHttps == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityHostSettingBinding((LinearLayout) rootView, btReset, btSave, etIp, etPort, radioGroup, rbHttp, rbHttps, toolbar);
    }
    // getResourceName turns the numeric id back into a readable name: a missing et_port yields a
    // message ending in package:id/et_port rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
