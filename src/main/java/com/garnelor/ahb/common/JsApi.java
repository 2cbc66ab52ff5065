package com.garnelor.ahb.common;

import android.content.Context;

/**
 * The object ContactFragment registers with the web view as the page scripts' default object.
 */
public class JsApi {
    public JsApi(Context context) {
    }
}
