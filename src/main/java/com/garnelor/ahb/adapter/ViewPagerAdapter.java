/*
 * Gives a ViewPager2 its fragments from a list the caller builds in advance; the page count is the
 * list's size.
 */
package com.garnelor.ahb.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments in a ViewPager2.
 */
public class ViewPagerAdapter extends FragmentStateAdapter {
    private final List<Fragment> mList;

    public ViewPagerAdapter(@NonNull FragmentActivity activity, List<Fragment> list) {
        super(activity);
        mList = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own instance, not a new fragment, so the list decides which fragment
        // each position shows.
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
