/*
 * Stores login values as strings in the private "user_info" SharedPreferences file, with getters
 * for the user token, customer token and ids that return "" when a key is absent. isLogin treats a
 * non-empty user token as logged in. It also gives the version code, screen width, a dp-to-pixel
 * conversion and the current time as formatted text.
 */
package com.garnelor.ahb.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.xuexiang.xui.XUI;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Login data (tokens, ids, names) kept in SharedPreferences, and small device helpers.
 */
public class Utility {

    /**
     * Each call looks the file up again by name. setPreference and every getter share this one
     * file.
     */
    private static SharedPreferences sp(Context ctx) {
        return ctx.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public static void setPreference(Context ctx, String key, String value) {
        // apply writes to disk in the background, but a following getPreference in the same
        // process already sees the new value.
        sp(ctx).edit().putString(key, value).apply();
    }

    public static String getPreference(Context ctx, String key, String def) {
        return sp(ctx).getString(key, def);
    }

    /** Logged in while a user token is stored. */
    public static boolean isLogin() {
        // Takes its context from XUI.getContext rather than from a parameter.
        return !TextUtils.isEmpty(getUserToken(XUI.getContext()));
    }

    public static String getUserToken(Context ctx) {
        return getPreference(ctx, "user_login_token", "");
    }

    public static String getCustomerToken(Context ctx) {
        return getPreference(ctx, "customer_token", "");
    }

    public static String getUserId(Context ctx) {
        return getPreference(ctx, "user_login_userid", "");
    }

    public static String getCustId(Context ctx) {
        return getPreference(ctx, "customer_id", "");
    }

    /** The push SDK is not part of this build, so there is no registration id. */
    public static String getJPushId(Context ctx) {
        return "";
    }

    public static int getVersionCode(Context ctx) {
        try {
            // If the package lookup throws, the method returns 0.
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context ctx) {
        return ctx.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context ctx, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus
        // 0.5 gives 5.0, which becomes 5.
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getCurrentTime() {
        return getCurrentTime("yyyy-MM-dd HH:mm");
    }

    public static String getCurrentTime(String pattern) {
        // A new formatter per call means no SimpleDateFormat is shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
