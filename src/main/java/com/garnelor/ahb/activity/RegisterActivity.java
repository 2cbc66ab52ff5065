/*
 * Phone-number sign-up screen that checks an SMS code and then either continues phone registration
 * or binds the phone to a ding or wechat account. A captcha tap validates the number and asks the
 * server whether it is already registered. Only then does it request a code, while a 60 s
 * countdown runs on the captcha view. A register tap validates both fields, confirms the code, and
 * branches on the login type read from the launching intent. Social types post a bind request; a
 * successful bind stores session preferences and closes the screen, and a failed bind or a plain
 * phone sign-up forwards to RegInfoActivity.
 */
package com.garnelor.ahb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.garnelor.ahb.R;
import com.garnelor.ahb.common.Api;
import com.garnelor.ahb.databinding.ActivityRegisterBinding;
import com.garnelor.ahb.entity.Response;
import com.garnelor.ahb.entity.login.LoginResp;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.CountDownUtils;
import com.garnelor.ahb.utils.StringUtil;
import com.garnelor.ahb.utils.Tools;
import com.garnelor.ahb.utils.Utility;
import com.garnelor.ahb.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

import rxhttp.RxHttp;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {
  private ActivityRegisterBinding binding;
  /**
   * Application context, used by the network callbacks for the push-id lookup and the preference
   * writes.
   */
  private Context ctx;
  /**
   * Sign-up mode taken from the intent's "type" extra. The code acts on "phone", "ding" and
   * "wechat"; for any other value, null included, a confirmed code only hides the progress bar.
   */
  private String loginType;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ctx = getApplicationContext();
    binding = ActivityRegisterBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    initListener();
  }

  private void initListener() {
    binding.ivClose.setOnClickListener(this);
    binding.tvCaptcha.setOnClickListener(this);
    binding.btRegister.setOnClickListener(this);
    binding.tvLogin.setOnClickListener(this);
    // Read in onCreate, before any click can start a request whose callback branches on loginType.
    loginType = getIntent().getStringExtra("type");
  }

  private boolean validatePhoneNumber() {
    if (StringUtil.isBlankEdit(binding.etPhoneNum)) {
      XToastUtils.error(getString(R.string.phone_num_empty));
      return false;
    }
    // Reached only when the field is non-blank. The trimmed text must then pass
    // StringUtil.isMobile, and each failure shows its own toast.
    if (!StringUtil.isMobile(Objects.requireNonNull(binding.etPhoneNum.getText()).toString().trim())) {
      XToastUtils.error(getString(R.string.phone_num_invalid));
      return false;
    }
    return true;
  }

  private boolean validateCaptcha() {
    if (StringUtil.isBlankEdit(binding.etSms)) {
      XToastUtils.info(getString(R.string.please_write_captcha));
      return false;
    }
    return true;
  }

  @Override
  public void onBackPressed() {
    // Back does not simply pop this screen: it starts LoginActivity with the right-slide animation
    // and finishes this one.
    startActivity(new Intent().setClass(this, LoginActivity.class));
    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    finish();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_close:
        startActivity(new Intent().setClass(this, MainActivity.class));
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        finish();
        break;
      case R.id.tv_captcha:
        // A valid number moves on to the registration check. An invalid one has already shown its
        // toast and only gets Tools.anim feedback on the captcha view.
        if (validatePhoneNumber()) {
          isPhoneRegistered();
          break;
        }
        Tools.anim(this, binding.tvCaptcha);
        break;
      case R.id.bt_register:
        final boolean phone = validatePhoneNumber();
        // The captcha is checked only once the phone is valid, so a tap shows at most one toast;
        // blank phone plus blank code shows just the phone error.
        final boolean captcha = phone && validateCaptcha();
        if (phone && captcha) {
          // The progress bar replaces the button (alpha 0); the failure paths in the callbacks
          // restore alpha 1.
          binding.progressBar.setVisibility(View.VISIBLE);
          binding.btRegister.setAlpha(0);
          confirmCaptcha();
          break;
        }
        Tools.anim(this, binding.btRegister);
        break;
      case R.id.tv_login:
        startActivity(new Intent().setClass(this, LoginActivity.class));
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
        break;
      default:
        break;
    }
  }

  /**
   * Requests a code only when the server says the trimmed phone is not yet registered, so an
   * existing account gets an info toast and no SMS. RxLife.asOnMain delivers results on the main
   * thread and binds the subscription to this activity's lifecycle.
   */
  private void isPhoneRegistered() {
    RxHttp.get(Api.ISREGISTERED)
        .add("phone", Objects.requireNonNull(binding.etPhoneNum.getText()).toString().trim())
        .asClass(Response.class)
        .as(RxLife.asOnMain(this))
        .subscribe(r -> {
          final Boolean data = r.getData();
          if (data) {
            XToastUtils.info(getString(R.string.already_registered));
          } else {
            getCaptcha();
          }
        }, (OnError) error -> XToastUtils.error(error.getErrorMsg()));
  }

  /**
   * The 60000 ms countdown in 1000 ms ticks starts before the request goes out, so it is already
   * running while the send is pending.
   */
  private void getCaptcha() {
    final CountDownUtils countDownUtils =
        new CountDownUtils(binding.tvCaptcha, 60000, 1000);
    countDownUtils.start();
    RxHttp.get(Api.GETCODE)
        .add("phone", Objects.requireNonNull(binding.etPhoneNum.getText()).toString().trim())
        .add("type", 1)
        .asClass(Response.class)
        .as(RxLife.asOnMain(this))
        .subscribe(response -> {
          // Code 0 means the send was accepted; focus moves to the SMS field.
          if (response.getCode() == 0) {
            binding.etSms.requestFocus();
            XToastUtils.success("验证码已经发送,请注意查收");
          } else {
            XToastUtils.error(response.getMsg());
            // A rejection or network error cancels the countdown and calls onFinish directly, so
            // the finish handling runs now instead of after 60 s.
            countDownUtils.cancel();
            countDownUtils.onFinish();
          }
        }, (OnError) error -> {
          XToastUtils.error(error.getErrorMsg());
          countDownUtils.cancel();
          countDownUtils.onFinish();
        });
  }

  /**
   * Verifies the phone with the trimmed code. On code 0 it builds a payload of phone, type and
   * push id, and loginType picks the next step.
   */
  private void confirmCaptcha() {
    RxHttp.get(Api.COMFORMCODE)
        .add("phone", Objects.requireNonNull(binding.etPhoneNum.getText()).toString().trim())
        .add("code", Objects.requireNonNull(binding.etSms.getText()).toString().trim())
        .asClass(Response.class)
        .as(RxLife.asOnMain(this))
        .subscribe(response -> {
          if (response.getCode() == 0) {
            final JsonObject obj = new JsonObject();
            obj.addProperty("phone", binding.etPhoneNum.getText().toString());
            obj.addProperty("type", loginType);
            obj.addProperty("pushId", Utility.getJPushId(ctx));
            // Constant-first equals keeps these checks null-safe. Only one branch can match,
            // because loginType holds a single value.
            if ("ding".equals(loginType)) {
              final JsonObject dingObj = new JsonObject();
              dingObj.addProperty("nick", getIntent().getStringExtra("nick"));
              dingObj.addProperty("openid", getIntent().getStringExtra("openid"));
              dingObj.addProperty("unionid", getIntent().getStringExtra("unionid"));
              obj.add("ding", dingObj);
              bindPhoneNum(obj);
            }
            if ("wechat".equals(loginType)) {
              // Maps the sex code to a label: "0" gives the undisclosed label, "1" male, and any
              // other code, e.g. "2", the female default.
              final String sexCode = getIntent().getStringExtra("sex");
              String sex = "女";
              if (sexCode.equals("0")) {
                sex = "保密";
              } else if (sexCode.equals("1")) {
                sex = "男";
              }
              final String country = getIntent().getStringExtra("country");
              final String city = getIntent().getStringExtra("city");
              String headimgurl = getIntent().getStringExtra("headimgurl");
              final String province = getIntent().getStringExtra("province");
              final JsonObject wechatObj = new JsonObject();
              wechatObj.addProperty("sex", sex);
              wechatObj.addProperty("city", city);
              wechatObj.addProperty("headimgurl", headimgurl);
              wechatObj.addProperty("country", country);
              wechatObj.addProperty("province", province);
              wechatObj.addProperty("nickname", getIntent().getStringExtra("nick"));
              wechatObj.addProperty("openid", getIntent().getStringExtra("openid"));
              wechatObj.addProperty("unionid", getIntent().getStringExtra("unionid"));
              obj.add("wechat", wechatObj);
              bindPhoneNum(obj);
            }
            // Plain phone sign-up needs no bind call; the trimmed phone and the type go to
            // RegInfoActivity.
            if ("phone".equals(loginType)) {
              startActivity(new Intent().putExtra("phone", binding.etPhoneNum.getText().toString().trim()).putExtra("type", loginType).setClass(this, RegInfoActivity.class));
              finish();
            }
            // Runs on every code-0 path, including just after the asynchronous bind request has
            // been sent.
            binding.progressBar.setVisibility(View.GONE);
          } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.btRegister.setAlpha(1);
            XToastUtils.error(response.getMsg());
          }
        }, (OnError) error -> {
          binding.progressBar.setVisibility(View.GONE);
          binding.btRegister.setAlpha(1);
          XToastUtils.error(error.getErrorMsg());
        });
  }

  /**
   * Posts the payload as JSON. It is called only from the ding and wechat branches, so loginType
   * is non-null here.
   */
  private void bindPhoneNum(JsonObject object) {
    RxHttp.postJson(Api.BINDPHONE)
        .addAll(object)
        .asClass(LoginResp.class)
        .as(RxLife.asOnMain(this))
        .subscribe(loginResp -> {
          // Code 0 means the account is linked. The tokens, login type, user id and user type are
          // stored, the analytics profile signs in, and the screen closes.
          if (loginResp.getCode() == 0) {
            Utility.setPreference(ctx, "user_login_token", loginResp.getData().getToken());
            Utility.setPreference(ctx, "customer_token", loginResp.getData().getCustomerToken());
            Utility.setPreference(ctx, "login_type", loginType);
            Utility.setPreference(ctx, "user_login_userid", loginResp.getData().getPhone().getId());
            MobclickAgent.onProfileSignIn(Utility.getUserId(ctx));
            Utility.setPreference(ctx, "user_type", loginResp.getData().getPhone().getType());
            finish();
          } else {
            // Any other code forwards the trimmed phone and the social profile extras this screen
            // received to RegInfoActivity.
            Intent intent = new Intent();
            intent.putExtra("phone", binding.etPhoneNum.getText().toString().trim());
            if (loginType.equals("wechat")) {
              intent.putExtra("type", "wechat");
              intent.putExtra("nick", getIntent().getStringExtra("nick"));
              intent.putExtra("unionid", getIntent().getStringExtra("unionid"));
              intent.putExtra("openid", getIntent().getStringExtra("openid"));
              intent.putExtra("sex", getIntent().getStringExtra("sex"));
              intent.putExtra("country", getIntent().getStringExtra("country"));
              intent.putExtra("city", getIntent().getStringExtra("city"));
              intent.putExtra("headimgurl", getIntent().getStringExtra("headimgurl"));
              intent.putExtra("province", getIntent().getStringExtra("province"));
            }
            if (loginType.equals("ding")) {
              intent.putExtra("type", "ding");
              intent.putExtra("nick", getIntent().getStringExtra("nick"));
              intent.putExtra("unionid", getIntent().getStringExtra("unionid"));
              intent.putExtra("openid", getIntent().getStringExtra("openid"));
            }
            // Written last, so it overwrites the per-branch type extra, which holds the same
            // value.
            intent.putExtra("type", loginType);
            intent.setClass(this, RegInfoActivity.class);
            startActivity(intent);
            finish();
          }
        }, (OnError) error -> {
          binding.btRegister.setAlpha(1);
          XToastUtils.error(error.getErrorMsg());
        });
  }
}
