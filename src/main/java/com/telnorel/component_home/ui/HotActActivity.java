/*
 * Shows the hot-activities screen: a ViewPager filled by SectionsPagerAdapter, with a
 * PictureIndicatorView tab strip above it, and the two kept in step in both directions. The
 * overrides below supply the layout, the viewModel binding variable and the module's shared
 * ViewModelProviderFactory, and all wiring happens in initData.
 */
package com.telnorel.component_home.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.widget.vslidingtab.PictureIndicatorView;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.adapter.SectionsPagerAdapter;
import com.telnorel.component_home.databinding.HMActivityHotActBinding;
import com.telnorel.component_home.viewModel.HotActViewModel;

import java.util.Arrays;

/**
 * 热门活动
 */
public class HotActActivity extends BaseActivity<HMActivityHotActBinding, HotActViewModel> {


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.h_m_activity_hot_act;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        // The adapter is given this activity and its support FragmentManager.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = binding.viewpager;
        viewPager.setAdapter(sectionsPagerAdapter);
        // A tab tap moves the pager, and the pager listener below moves the indicator back, so
        // either control drives the other.
        binding.tabs.setmOnTabChangeListener(new PictureIndicatorView.onTabChanged() {
            @Override
            public void setCurrentTab(int index) {
                viewPager.setCurrentItem(index);
            }
        });
        // The four tab titles are all, ongoing, not started and ended. Tapping tab index i selects
        // pager item i, so the titles follow the adapter's page order.
        binding.tabs.setTitles(Arrays.asList("全部活动", "进行中", "未开始", "已结束"));
        // Scroll offsets are forwarded so the indicator can follow a drag between pages, and the
        // selected position marks the final tab. Scroll-state changes are ignored.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.tabs.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                binding.tabs.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }
}
