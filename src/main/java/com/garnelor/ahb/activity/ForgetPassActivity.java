/*
 * Runs the forgotten-password screen: the user enters a phone number, requests an SMS code, then
 * submits the code together with a new password. onClick validates input before any request is
 * made. The code button first asks the server whether the phone is registered, and requests a code
 * only after a yes. The confirm button posts phone, new password and code in one form. Every
 * request is bound to this activity with RxLife.asOnMain, so callbacks run on the main thread and
 * are disposed with the activity, and each request reads the phone field afresh, trimmed.
 */
package com.garnelor.ahb.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garnelor.ahb.R;
import com.garnelor.ahb.common.Api;
import com.garnelor.ahb.databinding.ActivityForgetPassBinding;
import com.garnelor.ahb.entity.Response;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.CountDownUtils;
import com.garnelor.ahb.utils.StringUtil;
import com.garnelor.ahb.utils.Tools;
import com.garnelor.ahb.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;

import rxhttp.RxHttp;

/**
 * 忘记密码
 */
public class ForgetPassActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityForgetPassBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btConfirm.setOnClickListener(this);
        binding.rlBack.setOnClickListener(this);
        binding.tvCaptcha.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // The && short-circuits, so if the phone check fails validateCaptcha never runs and only
        // one error toast appears; any failed check plays Tools.anim on the pressed button instead
        // of sending a request.
        if (view.getId() == R.id.rl_back) finish();
        else if (view.getId() == R.id.bt_confirm) {
            if (validatePhoneNumber() && validateCaptcha()) {
                modifyPassword();
            } else {
                Tools.anim(this, binding.btConfirm);
            }
        } else if (view.getId() == R.id.tv_captcha) {
            if (validatePhoneNumber()) {
                isPhoneRegistered();
            } else {
                Tools.anim(this, binding.tvCaptcha);
            }
        }
    }

    //判断手机号是否已被注册
    private void isPhoneRegistered() {
        RxHttp.get(Api.ISREGISTERED)
                .add("phone", binding.etPhoneNum.getText().toString().trim())
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // The response data is cast to Boolean, so a code is requested only when the
                    // server answers true; false gives the not-registered toast and the button
                    // animation.
                    if ((Boolean) response.getData()) {
                        getCaptcha();
                    } else {
                        XToastUtils.info(getString(R.string.not_registered_yet));
                        Tools.anim(this, binding.tvCaptcha);
                    }
                }, (OnError) info -> {
                    XToastUtils.error(info.getErrorMsg());
                });
    }

    //获取验证码
    private void getCaptcha() {
        // The countdown on the code button is built with 60000 and 1000 and started before the
        // request goes out, so the button is already counting while the code is being sent.
        CountDownUtils timeCount = new CountDownUtils(binding.tvCaptcha, 60000, 1000);
        timeCount.start();
        RxHttp.get(Api.GETCODE)
                .add("phone", binding.etPhoneNum.getText().toString().trim())
                .add("type", 2)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    if (response.getCode() == 0) {
                        binding.etSms.requestFocus();
                        XToastUtils.success("验证码已经发送,请注意查收");
                    } else {
                        // A non-zero code means the server refused, so the countdown is cancelled
                        // and onFinish is invoked directly, running its end-of-countdown handling
                        // at once rather than after the full period.
                        XToastUtils.info(response.getMsg());
                        timeCount.cancel();
                        timeCount.onFinish();
                    }
                }, (OnError) info -> {
                    XToastUtils.error(info.getErrorMsg());
                });
    }

    //修改密码
    private void modifyPassword() {
        // The progress bar shown here is hidden again in each of the three outcomes below; only a
        // response code of 0 closes the screen.
        binding.progressBar.setVisibility(View.VISIBLE);
        RxHttp.postForm(Api.MODIFYPASS)
                .add("phone", binding.etPhoneNum.getText().toString().trim())
                .add("password", binding.etNewPass.getText().toString())
                .add("code", binding.etSms.getText().toString().trim())
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    if (response.getCode() == 0) {
                        XToastUtils.success(getString(R.string.operation_succeed));
                        binding.progressBar.setVisibility(View.GONE);
                        finish();
                    } else {
                        binding.progressBar.setVisibility(View.GONE);
                        XToastUtils.error(response.getMsg());
                    }
                }, (OnError) info -> {
                    binding.progressBar.setVisibility(View.GONE);
                    XToastUtils.error(info.getErrorMsg());
                });
    }

    /**
     * Checks run in order, and the first failure toasts its message and returns false: blank SMS
     * code, blank new password, then StringUtil.isPasswordValid and StringUtil.isConfirmPassword,
     * each of which rejects the input when it returns true.
     */
    private boolean validateCaptcha() {
        if (StringUtil.isBlankEdit(binding.etSms)) {
            XToastUtils.error("验证码不能为空");
            return false;
        } else if (StringUtil.isBlankEdit(binding.etNewPass)) {
            XToastUtils.error("密码不能为空");
            return false;
        } else if (StringUtil.isPasswordValid(binding.etNewPass)) {
            XToastUtils.error("密码位数不能小于6位");
            return false;
        } else if (StringUtil.isConfirmPassword(binding.etNewPass, binding.etConfirmPass)) {
            XToastUtils.error("新密码和确认密码不一致");
            return false;
        } else {
            return true;
        }
    }

    /**
     * The blank test runs on the EditText itself, while the mobile-format test gets the trimmed
     * text; the result is true only when both pass.
     */
    private boolean validatePhoneNumber() {
        boolean valid = false;
        String phone = binding.etPhoneNum.getText().toString().trim();
        if (StringUtil.isBlankEdit(binding.etPhoneNum)) {
            XToastUtils.error(getString(R.string.phone_num_empty));
        } else if (!StringUtil.isMobile(phone)) {
            XToastUtils.error(getString(R.string.phone_num_invalid));
        } else {
            valid = true;
        }
        return valid;
    }

}
