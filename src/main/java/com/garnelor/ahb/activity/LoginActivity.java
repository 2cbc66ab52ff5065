/*
 * Checks the phone number and password locally, then posts them as JSON to the login path. When
 * the response code is 0, it saves the returned tokens and profile fields as preferences and
 * closes. The other links open registration, password recovery and host settings. The progress bar
 * is shown while the request runs, and both the success and the error handler hide it. Anything
 * that later reads these values must use the same preference keys that are written here.
 */
package com.garnelor.ahb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.garnelor.ahb.R;
import com.garnelor.ahb.common.Api;
import com.garnelor.ahb.entity.login.LoginResp;
import com.garnelor.ahb.entity.login.Phone;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.StringUtil;
import com.garnelor.ahb.utils.Utility;
import com.garnelor.ahb.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;

import rxhttp.RxHttp;

/**
 * Signs in with phone and password; on success the account is stored and the screen closes, back
 * to the one that opened it.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The application context, used for every preference write after login.
     */
    private Context ctx;
    private EditText etPhone;
    private EditText etPassword;
    private View progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ctx = getApplicationContext();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        etPhone = findViewById(R.id.et_phone_num);
        etPassword = findViewById(R.id.et_password);
        progressBar = findViewById(R.id.progress_bar);
        findViewById(R.id.bt_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget_pass).setOnClickListener(this);
        findViewById(R.id.tv_host).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_login) {
            login();
        } else if (id == R.id.tv_register) {
            // Registration gets type "phone", the same login type this screen stores when sign-in
            // succeeds.
            startActivity(new Intent(this, RegisterActivity.class).putExtra("type", "phone"));
        } else if (id == R.id.tv_forget_pass) {
            startActivity(new Intent(this, ForgetPassActivity.class));
        } else if (id == R.id.tv_host) {
            startActivity(new Intent(this, HostSettingActivity.class));
        }
    }

    /**
     * The checks run in order and stop at the first failure: an empty phone, a phone that
     * StringUtil.isMobile rejects, then an empty password. The phone is trimmed, but the password
     * is sent exactly as typed, spaces included.
     */
    private void login() {
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (phone.isEmpty()) {
            XToastUtils.error(getString(R.string.phone_num_empty));
            return;
        }
        if (!StringUtil.isMobile(phone)) {
            XToastUtils.error(getString(R.string.phone_num_invalid));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            XToastUtils.error("请输入密码");
            return;
        }
        // Shown before the request is sent; each outcome below hides it again.
        progressBar.setVisibility(View.VISIBLE);
        RxHttp.postJson(Api.LOGIN)
                .add("type", "phone")
                .add("phone", phone)
                .add("password", password)
                .asClass(LoginResp.class)
                .as(RxLife.asOnMain(this))
                .subscribe(resp -> {
                    progressBar.setVisibility(View.GONE);
                    // A reply with a nonzero code still arrives in this handler. Only code 0
                    // counts as signed in; any other code shows the server's msg and leaves the
                    // screen open.
                    if (resp.getCode() == 0) {
                        Phone user = resp.getData().getPhone();
                        Utility.setPreference(ctx, "user_login_token", resp.getData().getToken());
                        Utility.setPreference(ctx, "customer_token", resp.getData().getCustomerToken());
                        Utility.setPreference(ctx, "user_login_userid", user.getId());
                        // Reads the id back through Utility.getUserId, so this call must stay
                        // after the user id preference is written.
                        MobclickAgent.onProfileSignIn(Utility.getUserId(ctx));
                        Utility.setPreference(ctx, "user_type", user.getType());
                        Utility.setPreference(ctx, "user_name", user.getName());
                        Utility.setPreference(ctx, "user_phone_num", user.getPhone());
                        Utility.setPreference(ctx, "company_name", user.getCompany());
                        Utility.setPreference(ctx, "customer_id", user.getCustomerId());
                        // Records that this session came from phone login.
                        Utility.setPreference(ctx, "login_type", "phone");
                        // Closing returns to whichever screen opened login; no result is passed
                        // back.
                        finish();
                    } else {
                        XToastUtils.error(resp.getMsg());
                    }
                }, (OnError) e -> {
                    // Network and parse failures end here: hide the progress bar and show the
                    // error message that OnError provides.
                    progressBar.setVisibility(View.GONE);
                    XToastUtils.error(e.getErrorMsg());
                });
    }
}
