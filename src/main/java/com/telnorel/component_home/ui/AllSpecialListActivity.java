/*
 * Shows a pager of special lists, one page per entry the view model loads, with a tab strip kept
 * in step with the pager. initData sets up the adapter, feeds pager scrolling into the tab layout
 * and tab selection back into the pager, then asks the view model for the list. When the view
 * model posts the "2" request event, initViewObservable refills the titles, adds one TextView tab
 * per entry and notifies the adapter. The adapter reads the view model's title list for its count
 * and its entry list for each page, so both lists must stay in the same order.
 */
package com.telnorel.component_home.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.widget.tablayout.DslTabLayout;
import com.telnorel.commonlibrary.widget.tablayout.DslTabLayoutConfig;
import com.telnorel.commonlibrary.widget.vslidingtab.CustomFragmentPagerAdapter;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.data.HomeStyleListRt;
import com.telnorel.component_home.databinding.HMActivityAllSpecialListBinding;
import com.telnorel.component_home.ui.fragment.SpeciaListFragment;
import com.telnorel.component_home.viewModel.AllSpecialListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public class AllSpecialListActivity extends BaseActivity<HMActivityAllSpecialListBinding,AllSpecialListViewModel> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.h_m_activity_all_special_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(this.getApplication());
    }

    @Override
    public void initParam() {

    }

    /**
     * Kept as a field so the page change listener can call commitUpdate on it once scrolling
     * settles.
     */
    CustomFragmentPagerAdapter pagerAdapter;
    @Override
    public void initData() {
        binding.viewpager.setAdapter(pagerAdapter=new CustomFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Pages index into homeStyleListRts while the count comes from title; they line up
                // only because the event handler fills title from homeStyleListRts in the same
                // order.
                return SpeciaListFragment.newInstance(viewModel.homeStyleListRts.get(position).specialId);
            }


            @Override
            public int getCount() {
                return viewModel.title.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return viewModel.title.get(position);
            }

            @Override
            public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.setPrimaryItem(container, position, object);
                // commitUpdate runs here only the first time a primary item is set, while
                // mCurrentFragment is still null; after that the field just tracks the fragment on
                // screen.
                if (viewModel.mCurrentFragment==null){
                    commitUpdate();
                }
                viewModel.mCurrentFragment = (Fragment) object;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes ViewPager treat every existing page as gone on
                // notifyDataSetChanged, so pages are rebuilt through getItem after the titles are
                // refilled.
                return POSITION_NONE;
            }
        });
        // Keeps up to three pages on each side of the current one alive instead of destroying
        // them.
        binding.viewpager.setOffscreenPageLimit(3);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Each pager callback is forwarded to the tab layout so its selection follows
                // swipes.
                binding.tabs.onPageScrolled(i, v, i1);

            }

            @Override
            public void onPageSelected(int i) {
                binding.tabs.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                binding.tabs.onPageScrollStateChanged(i);
                // commitUpdate is held back until the pager comes to rest, not run during a drag
                // or settle.
                if (i==ViewPager.SCROLL_STATE_IDLE){
                    pagerAdapter.commitUpdate();
                }
            }
        });
        binding.tabs.configTabLayoutConfig(new Function1<DslTabLayoutConfig, Unit>() {
            @Override
            public Unit invoke(DslTabLayoutConfig dslTabLayoutConfig) {
                dslTabLayoutConfig.setOnSelectItemView(new Function4<View, Integer, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean invoke(View view, Integer position, Boolean select, Boolean isIntercept) {
                        // Only a selection moves the pager; the deselect call for the old tab is
                        // ignored.
                        if (select){
                            binding.viewpager.setCurrentItem(position);
                        }
                        return null;
                    }
                });
                return null;
            }
        });
        // The request goes out last, after the adapter exists, so the result handler can notify
        // pagerAdapter.
        viewModel.getSpecialStyleList();
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.requestEvent.observe(this, s -> {
           switch (s){
               case "2"://specialList
                   // Cleared before refilling so the adapter count equals the number of entries
                   // just loaded.
                   viewModel.title.clear();
                   for (HomeStyleListRt rt :viewModel.homeStyleListRts){
                       viewModel.title.add(rt.title);
                       TextView textView = new TextView(this);
                       textView.setText(rt.title);
                       textView.setGravity(Gravity.CENTER);
                       textView.setTextColor(Color.parseColor("#999999"));
                       // The resource is read in pixels, so the size is set in COMPLEX_UNIT_PX to
                       // avoid scaling it twice.
                       textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelOffset(R.dimen.text_size_14sp));
                       DslTabLayout.LayoutParams layoutParams = new DslTabLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                       // Density is cast to int before multiplying, so at density 2.75 the margin
                       // is 15*2 = 30px rather than 41px.
                       layoutParams.leftMargin =15*(int)getResources().getDisplayMetrics().density;
                       layoutParams.rightMargin =layoutParams.leftMargin ;
                       textView.setLayoutParams(layoutParams);
                       binding.tabs.addView(textView);
                   }
                   // Notified after titles are refilled so getCount sees the new size.
                   pagerAdapter.notifyDataSetChanged();
                   break;
           }
        });
    }
}
