/*
 * Four-tab fragment pager with fixed titles. Each tab is a HotActFragment that is created with its
 * tab index on the first request and then cached in a map keyed by the tab's title, so later
 * getItem calls for the same tab return the same instance. getCount is fixed at four, which
 * matches the length of the title list.
 */
package com.telnorel.component_home.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telnorel.component_home.ui.fragment.HotActFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * The order of the titles sets the index each fragment gets; for example, the third title,
     * 未开始, gets HotActFragment.newInstance(2).
     */
    private List<String> titles = Arrays.asList("全部活动", "进行中", "未开始", "已结束");
    private Map<String, Fragment> mFragments = new HashMap<>();

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public Fragment getFragment(int position) {
        // The cache is keyed by title, so two tabs with the same title would share one fragment.
        Fragment fragment = mFragments.get(titles.get(position));
        if (fragment == null) {
            fragment = HotActFragment.newInstance(position);
            mFragments.put(titles.get(position), fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }

}
