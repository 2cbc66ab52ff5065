/*
 * Shows and edits the user's profile. onCreate reads the cached avatar URL from preferences, and
 * initData fills the text fields from the server. Tapping the avatar opens a picker. Its cropped
 * image, handled in onActivityResult, is shown and uploaded, and the returned URL replaces headUrl
 * both in memory and in preferences. Tapping the change button sends the trimmed fields plus
 * headUrl, so a new avatar reaches the profile only if its upload finished before that tap.
 */
package com.garnelor.ahb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garnelor.ahb.R;
import com.garnelor.ahb.common.Api;
import com.garnelor.ahb.databinding.ActivityUserInfoBinding;
import com.garnelor.ahb.entity.Response;
import com.garnelor.ahb.entity.UserInfo;
import com.garnelor.ahb.net.ErrorInfo;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.PhotoUtils;
import com.garnelor.ahb.utils.StringUtil;
import com.garnelor.ahb.utils.Utility;
import com.garnelor.ahb.utils.XToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;

import rxhttp.RxHttp;

public class UserInfoActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityUserInfoBinding binding;
    /**
     * Avatar URL sent with every profile update. It starts from the "head_image" preference, or
     * empty if unset, and changes only when an upload returns exactly one URL.
     */
    private String headUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvChangeInfo.setOnClickListener(this);
        binding.ivAvatar.setOnClickListener(this);
        // Must be read before initData, which uses it to decide whether to load the avatar.
        headUrl = Utility.getPreference(this, "head_image", "");
        initData();
    }

    private void initData() {
        // With an empty URL Glide is skipped and the layout's own avatar image stays.
        if(!StringUtil.isEmpty(headUrl)) {
            Glide.with(this).asDrawable().load(headUrl)
                    .placeholder(R.drawable.header)
                    .into(binding.ivAvatar);
        }
        // RxLife.asOnMain delivers results on the main thread, bound to this activity's lifecycle,
        // so the field updates below run on the UI thread.
        RxHttp.get(Api.GETUSERINFO)
                .asResponse(UserInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(user -> {
                    binding.etName.setText(user.getName());
                    binding.etCompany.setText(user.getCompany());
                    binding.etPosition.setText(user.getPosition());
                    binding.etSig.setText(user.getSignature());
                },(OnError) info -> XToastUtils.error(info.getErrorMsg()));


    }

    private void changeInfo() {
        RxHttp.postJson(Api.UPDATEUSERINFO)
                .add("name", binding.etName.getText().toString().trim())
                .add("company", binding.etCompany.getText().toString().trim())
                .add("position", binding.etPosition.getText().toString().trim())
                .add("signature", binding.etSig.getText().toString().trim())
                .add("headimgurl", headUrl)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                  // Only code 0 counts as success. Any other code closes nothing and shows no
                  // message.
                  if(response.getCode() == 0){
                      // Name and company are read again from the fields, trimmed the same way as
                      // in the request, so the cached values match what was sent.
                      Utility.setPreference(this,"user_name",binding.etName.getText().toString().trim());
                      Utility.setPreference(this,"company_name",binding.etCompany.getText().toString().trim());
                      XToastUtils.success("信息修改成功！");
                      finish();
                  }
                },(OnError) info -> XToastUtils.error(info.getErrorMsg()));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_change_info) {
            changeInfo();
        } else if (view.getId() == R.id.iv_avatar){
            PhotoUtils.chooseAvatar(this, 188);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code 188 must match the one passed to PhotoUtils.chooseAvatar in onClick.
        if(requestCode==188){
            if(resultCode==RESULT_OK){
                // The preview shows the cropped file at once, before the upload. If the upload
                // then fails, the new picture stays on screen while headUrl keeps its old value.
                Glide.with(this)
                        .asDrawable()
                        .load(PictureSelector.obtainSelectorList(data).get(0).getCutPath())
                        .placeholder(R.drawable.header)
                        .into(binding.ivAvatar);
                // Uploads the same cropped path picked above, the first entry of the selector
                // list, as a multipart form.
                RxHttp.postForm(Api.BATCHUPLOAD)
                        .add("bucketName","ahb-asset")
                        .addFile("filePics", PictureSelector.obtainSelectorList(data).get(0).getCutPath())
                        .asClass(Response.class)
                        .as(RxLife.asOnMain(this))
                        .subscribe(response -> {
                            if (response.getCode() == 0){
                                ArrayList<String> res = response.getData();
                                // A list of any other size, including an empty one, leaves headUrl
                                // and the stored preference unchanged.
                                if(res.size()==1) {
                                    headUrl = res.get(0);
                                    Utility.setPreference(this, "head_image", headUrl);
                                }
                            }
                        },(OnError) info -> XToastUtils.error(info.getErrorMsg()));
            }
        }
    }
}
