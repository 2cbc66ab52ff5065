/*
 * Pages three MessageFragments. TYPES and TITLES are parallel arrays, and one position indexes
 * both of them; the count comes from TYPES alone.
 */
package com.garnelor.ahb.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garnelor.ahb.fragment.MessageFragment;

/**
 * The message tabs; each page lists the messages of its type.
 */
public class SectionsPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Each tab passes its type to MessageFragment. The order must match TITLES index for index.
     */
    private static final String[] TYPES = {"expert", "emergency", "notic"};
    private static final String[] TITLES = {"预测预警", "应急处理", "通知公告"};

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        // Only the visible page reaches the resumed state; the others stay started. The context is
        // not used.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call for the type at that position.
        return MessageFragment.newInstance(TYPES[position]);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public int getCount() {
        return TYPES.length;
    }
}
