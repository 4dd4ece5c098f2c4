/*
 * Backs a two-page pager: each page is a new MyOrderFragment made from its position, and each tab
 * title is read from titles at the same index.
 */
package com.telnorel.component_mine.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telnorel.component_mine.ui.fragment.MyOrderFragment;

import java.util.Arrays;
import java.util.List;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles = Arrays.asList("已支付", "待支付");

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    /**
     * Shifts the index by one, so position 0 gives newInstance(1) and position 1 gives
     * newInstance(2).
     */
    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        return MyOrderFragment.newInstance(position + 1);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Fixed at 2 to match the two entries in titles; a larger count would make getPageTitle throw
     * IndexOutOfBoundsException.
     */
    @Override
    public int getCount() {
        return 2;
    }
}
