/*
 * Order history screen made of tabbed pages. initData builds a SectionsPagerAdapter from this
 * activity and its fragment manager, sets it on the ViewPager, and links the TabLayout to that
 * pager. Loading, parameters and observers are left empty here, since the pages themselves show
 * the content.
 */
package com.telnorel.component_mine.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.example.baselibrary.base.BaseActivity;
import com.telnorel.component_mine.BR;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.ViewModelProviderFactory;
import com.telnorel.component_mine.adapter.SectionsPagerAdapter;
import com.telnorel.component_mine.databinding.MMActivityMyOrderBinding;
import com.telnorel.component_mine.viewmodel.MyOrderViewModel;

/**我的订单
 *
 * 我的订单-主页
 */
public class MyOrderActivity extends BaseActivity<MMActivityMyOrderBinding,MyOrderViewModel> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.m_m_activity_my_order;
    }

    @Override
    public void initParam() {

    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    public void initData() {
        // Uses the support fragment manager so the pager's fragments stay tied to this activity's
        // lifecycle.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = binding.viewpager;
        viewPager.setAdapter(sectionsPagerAdapter);
        // Called after setAdapter so the tabs are built from the pager's pages and follow its
        // swipes.
        binding.tabs.setupWithViewPager(viewPager);
    }

    @Override
    public void initViewObservable() {

    }
}
