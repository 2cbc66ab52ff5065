/*
 * Holds typed references to the views of the activity_reg_info layout: a RelativeLayout root with
 * seven text fields, a button, a back image, a list and a progress bar. Callers either inflate the
 * layout through one of the inflate methods or pass an already inflated root to bind. Both paths
 * end in bind, which looks up each child by ID and builds the instance only when all eleven are
 * present. Every public field is therefore set once and is never null afterwards.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnelor.ahb.R;

public final class ActivityRegInfoBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. It stays private and is exposed only through getRoot, which
   * narrows the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btRegister;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etPosition;

  @NonNull
  public final EditText etRecommend;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind can call this, and only after each lookup has returned a non-null view. The
   * arguments follow the order in which bind looks the views up.
   */
  private ActivityRegInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btRegister, @NonNull EditText etCompany, @NonNull EditText etConfirmPassword, @NonNull EditText etName, @NonNull EditText etPassword, @NonNull EditText etPhoneNum, @NonNull EditText etPosition, @NonNull EditText etRecommend, @NonNull ImageView ivBack, @NonNull ListView lvList, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btRegister = btRegister;
    this.etCompany = etCompany;
    this.etConfirmPassword = etConfirmPassword;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhoneNum = etPhoneNum;
    this.etPosition = etPosition;
    this.etRecommend = etRecommend;
    this.ivBack = ivBack;
    this.lvList = lvList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root's XML layout parameters are not
    // resolved against any container, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout parameters that fit it.
    // Attaching is left false here and done by hand below, so bind always receives the layout root
    // and not the parent. attachToParent true with a null parent fails with a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_reg_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegInfoBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      // Each step stores its ID in id before the lookup and leaves the block on null. The
      // remaining lookups are skipped, and the first missing view in this order is the one
      // reported.
      id = R.id.bt_register;
      Button btRegister = ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
        break missingId;
      }

      // If bt_register is found but et_company is not, the break here leaves id equal to
      // R.id.et_company, and the exception message names that ID.
      id = R.id.et_company;
      EditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_position;
      EditText etPosition = ViewBindings.findChildViewById(rootView, id);
      if (etPosition == null) {
        break missingId;
      }

      id = R.id.et_recommend;
      EditText etRecommend = ViewBindings.findChildViewById(rootView, id);
      if (etRecommend == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lv_list;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // view passed to bind is not a RelativeLayout.
      return new ActivityRegInfoBinding((RelativeLayout) rootView, btRegister, etCompany, etConfirmPassword, etName, etPassword, etPhoneNum, etPosition, etRecommend, ivBack, lvList, progressBar);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, for example
    // ending in id/et_company, so the message is readable. The String can share the label's name
    // because labels and local variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
