/*
 * Shows one message, identified by the msgId intent extra, and marks it read on the server.
 * onCreate starts two independent requests, getDetailInfo and setRead, with no order between them,
 * and both are bound to the activity lifecycle through RxLife.
 */
package com.garnelor.ahb.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.garnelor.ahb.common.Api;
import com.garnelor.ahb.databinding.ActivityMessageDetailBinding;
import com.garnelor.ahb.entity.MessageBean;
import com.garnelor.ahb.entity.Response;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;

import rxhttp.RxHttp;

/**
 * 消息详情
 */
public class InboxDetailActivity extends AppCompatActivity {

    private ActivityMessageDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar();
        // msgId is passed unchanged to both requests, so a missing extra reaches them as null.
        String id = getIntent().getStringExtra("msgId");
        getDetailInfo(id);
        setRead(id);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void getDetailInfo(String msgId) {
        RxHttp.get(Api.MSGDETAIL, msgId)
                .asResponse(MessageBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(messageBean -> {
                    // The title view shows the message's msgModel value.
                    binding.tvTitle.setText(messageBean.getMsgModel());
                    binding.tvMessage.setText(messageBean.getContent());
                    binding.tvTime.setText(messageBean.getCreatedTime());
                }, (OnError) info -> {
                    XToastUtils.error(info.getErrorMsg());
                });
    }

    private void setRead(String msgId) {
        // Sends the single id with isRead 1. subscribe() is called with no callbacks, so neither
        // the response nor its code is examined.
        RxHttp.postForm(Api.ISREAD)
                .addQuery("ids", msgId)
                .addQuery("isRead", "1")
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view binding reference once the activity is destroyed.
        binding=null;
    }
}
