/*
 * Static shortcuts that show XToast messages in five styles: normal, error, success, info and
 * warning. Each style takes either text or a string resource id, with an optional duration that is
 * passed straight to XToast. The static block configures XToast for the whole app once, when the
 * class loads: alpha 200, the XUI default typeface, and queuing turned off. Every call gets its
 * context from XUI.getContext(), so XUI must be initialised before any of these methods run.
 */
package com.garnelor.ahb.utils;

import androidx.annotation.StringRes;

import com.xuexiang.xui.XUI;
import com.xuexiang.xui.widget.toast.XToast;

/**
 * 轻量级的 Toast 提示
 */

public final class XToastUtils {

    static {
        // Runs once on class load, before the first toast from this class is shown.
        XToast.Config.get()
                .setAlpha(200)
                .setToastTypeface(XUI.getDefaultTypeface())
                .allowQueue(false);
    }

    private XToastUtils() {
        // Throwing here means even a reflective call cannot create an instance.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    // normal

    public static void toast(CharSequence charSequence) {
        XToast.normal(XUI.getContext(), charSequence).show();
    }

    public static void toast(@StringRes int id) {
        XToast.normal(XUI.getContext(), id).show();
    }

    public static void toast(CharSequence charSequence, int duration) {
        XToast.normal(XUI.getContext(), charSequence, duration).show();
    }

    public static void toast(@StringRes int id, int duration) {
        XToast.normal(XUI.getContext(), id, duration).show();
    }

    // error

    public static void error(CharSequence charSequence) {
        XToast.error(XUI.getContext(), charSequence).show();
    }
    /**
     * 显示异常的错误信息
     */
    public static void error(Exception e) {
        // e.getMessage() can be null, and it is passed on unchanged as the toast text.
        XToast.error(XUI.getContext(), e.getMessage()).show();
    }

    public static void error(@StringRes int id) {
        XToast.error(XUI.getContext(), id).show();
    }

    public static void error(CharSequence charSequence, int duration) {
        XToast.error(XUI.getContext(), charSequence, duration).show();
    }

    public static void error(@StringRes int id, int duration) {
        XToast.error(XUI.getContext(), id, duration).show();
    }


    //success

    public static void success(CharSequence charSequence) {
        XToast.success(XUI.getContext(), charSequence).show();
    }

    public static void success(@StringRes int id) {
        XToast.success(XUI.getContext(), id).show();
    }

    public static void success(CharSequence charSequence, int duration) {
        XToast.success(XUI.getContext(), charSequence, duration).show();
    }

    public static void success(@StringRes int id, int duration) {
        XToast.success(XUI.getContext(), id, duration).show();
    }

    // info

    public static void info(CharSequence charSequence) {
        XToast.info(XUI.getContext(), charSequence).show();
    }

    public static void info(@StringRes int id) {
        XToast.info(XUI.getContext(), id).show();
    }

    public static void info(CharSequence charSequence, int duration) {
        XToast.info(XUI.getContext(), charSequence, duration).show();
    }

    public static void info(@StringRes int id, int duration) {
        XToast.info(XUI.getContext(), id, duration).show();
    }

    // warning

    public static void warning(CharSequence charSequence) {
        XToast.warning(XUI.getContext(), charSequence).show();
    }

    public static void warning(@StringRes int id) {
        XToast.warning(XUI.getContext(), id).show();
    }

    public static void warning(CharSequence charSequence, int duration) {
        XToast.warning(XUI.getContext(), charSequence, duration).show();
    }

    public static void warning(@StringRes int id, int duration) {
        XToast.warning(XUI.getContext(), id, duration).show();
    }
}
