/*
 * Collects registration details and posts them to Api.REGISTER. initData reads the login type and
 * identity extras from the intent and prefills the phone field. It also wires a company-name
 * autocomplete: focus or typing queries Api.GETCOMLIST, the result is kept in companyData and
 * shown in lvList, and tapping a row copies it into the company field. Pressing register runs
 * validateForms, then submitRegister, which builds a JSON body shaped by loginType. A zero
 * response code stores tokens and profile fields as preferences and opens MainActivity.
 */
package com.garnelor.ahb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.garnelor.ahb.R;
import com.garnelor.ahb.common.Api;
import com.garnelor.ahb.databinding.ActivityRegInfoBinding;
import com.garnelor.ahb.entity.login.LoginResp;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.StringUtil;
import com.garnelor.ahb.utils.Utility;
import com.garnelor.ahb.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;

import rxhttp.RxHttp;

//提交注册信息
public class RegInfoActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher {

    /**
     * The application context, used for the push ID, the preferences and starting MainActivity.
     */
    private Context ctx;

    /**
     * The intent's "type" extra, which submitRegister branches on ("ding", "wechat"; anything else
     * adds no nested identity object). It is compared without a null check, so the intent must
     * carry it.
     */
    private String loginType;

    private String openid;

    private String unionid;

    private String phoneNum;

    private String nickName;

    /**
     * The last list returned by getCompanyList. The list-row click indexes it by position and
     * isLoadedCompany scans it.
     */
    private String[] companyData;

    private ActivityRegInfoBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = getApplicationContext();
        binding = ActivityRegInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
    }

    private void initData() {

        binding.btRegister.setOnClickListener(this);

        binding.ivBack.setOnClickListener(this);

        binding.etCompany.addTextChangedListener(this);

        phoneNum = getIntent().getStringExtra("phone");

        loginType = getIntent().getStringExtra("type");

        // Only non-"phone" types read nick, unionid and openid; for "phone" these stay null.
        if (!loginType.equals("phone")) {
            nickName = getIntent().getStringExtra("nick");
            unionid = getIntent().getStringExtra("unionid");
            openid = getIntent().getStringExtra("openid");
        }

        binding.etPhoneNum.setText(phoneNum);

        // Gaining focus requests the list with an empty name; losing focus hides it.
        binding.etCompany.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                getCompanyList("");
            } else {
                binding.lvList.setVisibility(View.GONE);
            }

        });

        binding.lvList.setOnItemClickListener((adapterView, view, i, l) -> {

            // companyData is the array given to the adapter, so the row position maps directly.
            // setText fires afterTextChanged, where isLoadedCompany finds this exact entry, so the
            // list is hidden instead of queried again.
            binding.etCompany.setText(companyData[i]);

            binding.etCompany.setSelection(companyData[i].length());

            binding.lvList.setVisibility(View.GONE);
        });

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_register) {

            if (validateForms()) {
                submitRegister();
            }
        } else if (view.getId() == R.id.iv_back) {
            // Back opens MainActivity with a slide animation and closes this screen.
            Intent intent = new Intent();
            intent.setClass(RegInfoActivity.this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
        }
    }

    /**
     * Rebuilt on every submitRegister call.
     */
    JsonObject phone_ob = null;


    //提交注册信息
    private void submitRegister() {

        String name = binding.etName.getText().toString();
        String phone = binding.etPhoneNum.getText().toString();
        String password = binding.etPassword.getText().toString();
        String company = binding.etCompany.getText().toString();
        String position = binding.etPosition.getText().toString();
        String recommend = binding.etRecommend.getText().toString();
        JsonObject ob = new JsonObject();
        // pushId is sent for every login type.
        ob.addProperty("pushId", Utility.getJPushId(ctx));
        // "ding" adds a nested ding object and "wechat" a nested wechat object. The phone object
        // is added for every type.
        if (loginType.equals("ding")) {
            JsonObject dingObj = new JsonObject();
            dingObj.addProperty("nick", nickName);
            dingObj.addProperty("openid", openid);
            dingObj.addProperty("unionid", unionid);
            ob.add("ding", dingObj);
        }
        if (loginType.equals("wechat")) {
            String sexCode = getIntent().getStringExtra("sex");
            String sex;
            // Maps the "sex" extra: "0" and "1" get their own labels, and every other value gets
            // the third. The wechat path calls equals on it, so the extra must be present.
            if (sexCode.equals("0")) {
                sex = "保密";
            } else if (sexCode.equals("1")) {
                sex = "男";
            } else {
                sex = "女";
            }
            String country = getIntent().getStringExtra("country");
            String city = getIntent().getStringExtra("city");
            String headimgurl = getIntent().getStringExtra("headimgurl");
            String province = getIntent().getStringExtra("province");
            JsonObject wechatObj = new JsonObject();
            wechatObj.addProperty("sex", sex);
            wechatObj.addProperty("city", city);
            wechatObj.addProperty("headimgurl", headimgurl);
            wechatObj.addProperty("country", country);
            wechatObj.addProperty("province", province);
            // nickName, openid and unionid come from initData's non-phone branch.
            wechatObj.addProperty("nickname", nickName);
            wechatObj.addProperty("openid", openid);
            wechatObj.addProperty("unionid", unionid);
            ob.add("wechat", wechatObj);
        }
        phone_ob = new JsonObject();
        phone_ob.addProperty("referrer", recommend);//推荐人
        phone_ob.addProperty("company", company);//公司名称
        phone_ob.addProperty("name", name);
        phone_ob.addProperty("position", position);
        phone_ob.addProperty("phone", phone);
        phone_ob.addProperty("password", password);//密码

        ob.addProperty("type", loginType);
        ob.add("phone", phone_ob);

        // addAll copies every top-level member of ob into the JSON body.
        RxHttp.postJson(Api.REGISTER)
                .addAll(ob).asClass(LoginResp.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        resp -> {
                            // Code 0 means success. FLAG_ACTIVITY_NEW_TASK is needed because ctx
                            // is the application context, not an activity.
                            if (resp.getCode() == 0) {
                                Utility.setPreference(ctx, "user_login_token", resp.getData().getToken());
                                Utility.setPreference(ctx, "customer_token", resp.getData().getCustomerToken());
                                Utility.setPreference(ctx, "user_login_userid", resp.getData().getPhone().getId());
                                MobclickAgent.onProfileSignIn(Utility.getUserId(ctx));
                                Utility.setPreference(ctx, "user_type", resp.getData().getPhone().getType());
                                Utility.setPreference(ctx, "user_name", resp.getData().getPhone().getName());
                                Utility.setPreference(ctx, "user_phone_num", resp.getData().getPhone().getPhone());
                                Utility.setPreference(ctx, "company_name", resp.getData().getPhone().getCompany());
                                Utility.setPreference(ctx, "customer_id", resp.getData().getPhone().getCustomerId());
                                Utility.setPreference(ctx, "login_type", loginType);
                                startActivity(new Intent().setClass(ctx, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                finish();
                            } else {
                                // On a nonzero code the button's full opacity is restored and the
                                // server message is shown.
                                binding.btRegister.setAlpha(1);
                                XToastUtils.error(resp.getMsg());
                            }
                            // Hidden after any response; the error callback only shows a toast.
                            binding.progressBar.setVisibility(View.GONE);
                        }, (OnError) e -> XToastUtils.error(e.getErrorMsg())
                );
    }


    /**
     * Sends the text as the "name" parameter. Each success replaces companyData, rebuilds the
     * adapter and shows the list.
     */
    public void getCompanyList(String companyName) {
        RxHttp.get(Api.GETCOMLIST)
                .add("name", companyName)
                .asResponse(String[].class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        companyData1 -> {
                            binding.lvList.setVisibility(View.VISIBLE);
                            companyData = companyData1;
                            ArrayAdapter adapter = new ArrayAdapter(RegInfoActivity.this,
                                    android.R.layout.simple_list_item_1, companyData);
                            binding.lvList.setAdapter(adapter);
                        }, (OnError) e -> XToastUtils.error(e.getErrorMsg())
                );
    }

    // 验证表单
    private boolean validateForms() {
        // Checks run in order and stop at the first failure with its own toast: phone present and,
        // after trimming, passing isMobile, then name, password, confirmation and company.
        if (StringUtil.isBlankEdit(binding.etPhoneNum)) {
            XToastUtils.error(getString(R.string.phone_num_empty));
            return false;
        }
        if (!StringUtil.isMobile(binding.etPhoneNum.getText().toString().trim())) {
            XToastUtils.error(getString(R.string.phone_num_invalid));
            return false;
        }

        if (StringUtil.isBlankEdit(binding.etName)) {
            XToastUtils.error(getString(R.string.user_name_empty));
            return false;
        }
        // The form is rejected when isPasswordValid returns true, with the less-than-6 message.
        if (StringUtil.isPasswordValid(binding.etPassword)) {
            XToastUtils.error(getString(R.string.password_less_6_digit));
            return false;
        }
        // Triggers only when both fields pass isPasswordEmpty.
        if (StringUtil.isPasswordEmpty(binding.etPassword) && StringUtil.isPasswordEmpty(binding.etConfirmPassword)) {
            XToastUtils.error(getString(R.string.password_comfirm_is_empty));
            return false;
        }
        if (StringUtil.isConfirmPassword(binding.etPassword, binding.etConfirmPassword)) {
            XToastUtils.error(getString(R.string.password_and_confirm_not_same));
            return false;
        }
        if (StringUtil.isBlankEdit(binding.etCompany)) {
            XToastUtils.error(getString(R.string.company_name_empty));
            return false;
        }

        return true;
    }


    /**
     * Exact, case-sensitive match against the last loaded list; false when no list has loaded or
     * it is empty.
     */
    private boolean isLoadedCompany(String search) {
        if (companyData != null && companyData.length > 0) {
            for (String s : companyData) {
                if (s.equals(search)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text hides the list without a request, and text matching a loaded entry hides it
        // too. Any other edit sends a new query, so typing "Ab" then "Abc" makes two requests.
        if (editable.toString().length() == 0) {
            binding.lvList.setVisibility(View.GONE);
        } else {
            if (isLoadedCompany(editable.toString())) {
                binding.lvList.setVisibility(View.GONE);
            } else {
                getCompanyList(editable.toString());
            }
        }
    }
}
