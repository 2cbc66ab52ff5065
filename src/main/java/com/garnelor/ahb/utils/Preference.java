package com.garnelor.ahb.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the running inspection (point values, tree state, task ids). It has its own
 * file, so clear() wipes the task data and leaves the login data that Utility keeps.
 */
public class Preference {
    private final SharedPreferences sp;

    private Preference(Context ctx) {
        sp = ctx.getApplicationContext().getSharedPreferences("task_data", Context.MODE_PRIVATE);
    }

    public static Preference getInstance(Context ctx) {
        return new Preference(ctx);
    }

    /** "" for a missing key. */
    public String getData(String key) {
        return getData(key, "");
    }

    public String getData(String key, String def) {
        return sp.getString(key, def);
    }

    public void setData(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getIntData(String key, int def) {
        return sp.getInt(key, def);
    }

    public void setIntData(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
