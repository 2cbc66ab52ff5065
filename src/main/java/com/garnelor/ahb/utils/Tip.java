package com.garnelor.ahb.utils;

/**
 * A short message to the user.
 */
public class Tip {

    public static void show(String msg) {
        XToastUtils.toast(msg);
    }
}
