package com.garnelor.ahb.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * View and window helpers.
 */
public class Tools {

    /** Shakes the view sideways to point at a field or button that needs attention. */
    public static void anim(Context ctx, View view) {
        TranslateAnimation shake = new TranslateAnimation(0, Utility.dp2px(ctx, 8), 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(shake);
    }

    public static void setSystemBarColor(Activity act, @ColorRes int color) {
        act.getWindow().setStatusBarColor(ContextCompat.getColor(act, color));
    }

    /** Dark status bar icons, for a light status bar. */
    public static void setSystemBarLight(Activity act) {
        View decor = act.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
