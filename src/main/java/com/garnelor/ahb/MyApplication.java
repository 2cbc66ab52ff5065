package com.garnelor.ahb;

import android.app.Application;

import com.garnelor.ahb.utils.Utility;
import com.xuexiang.xui.XUI;

import rxhttp.RxHttp;

/**
 * Initialises XUI (XToastUtils shows its toasts through it) and has every request carry the
 * stored user and customer tokens, so the server knows who asks.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        XUI.init(this);
        RxHttp.setOnRequest(request -> request
                .addHeader("token", Utility.getUserToken(this))
                .addHeader("ctoken", Utility.getCustomerToken(this)));
    }
}
