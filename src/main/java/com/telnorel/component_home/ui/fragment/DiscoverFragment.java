/*
 * Hosts two child pages in one container and switches between them. initData fills mFragments with
 * the top page and the new page, shows index 0 and registers with EventBus. Two sources route into
 * commitAllowingStateLoss: the view model's pSwitchEvent strings and the "go_discover_new" bus
 * message. That method restyles the two tab labels, hides every tagged child, and then shows the
 * chosen page or adds it the first time. The rule label is visible only on the top page, and
 * "showRuleDialog" opens a rule dialog that is created once and then reused.
 */
package com.telnorel.component_home.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseFragment;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.databinding.HMFragmentDiscoverBinding;
import com.telnorel.component_home.viewModel.DiscoverFragmentViewModel;
import com.telnorel.component_home.widget.dialog.DiscoverRuleDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverFragment extends BaseFragment<HMFragmentDiscoverBinding, DiscoverFragmentViewModel> {

    public static DiscoverFragment newInstance() {
        Bundle args = new Bundle();
        DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.h_m_fragment_discover;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getActivity().getApplication());
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    public void initParam() {

    }

    /**
     * Index 0 is the top page and index 1 is the new page. commitAllowingStateLoss and
     * hideAllFragment find children by these indexes, so both entries must be added before the
     * first switch.
     */
    private List<Fragment> mFragments = new ArrayList<>();


    public void initData() {
        mFragments.add(DiscoverTopFragment.newInstance());
        mFragments.add(DiscoverNewFragment.newInstance());
        // This runs after the list is filled because the first call finds no child under tag "0"
        // and reads mFragments.get(0).
        commitAllowingStateLoss(0);

        // This is paired with the unregister in onDestroyView. Without it, onMessageEvent never
        // receives bus strings.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initViewObservable() {
        viewModel.uc.pSwitchEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any other string falls through the switch and changes nothing.
                switch (s) {
                    case "top":
                        binding.tvRule.setVisibility(View.VISIBLE);
                        commitAllowingStateLoss(0);
                        break;
                    case "new":
                        binding.tvRule.setVisibility(View.GONE);
                        commitAllowingStateLoss(1);
                        break;
                    case "showRuleDialog":
                        showSignRuleDialog();
                        break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String type) {
        // This does the same as the "new" case above, so another screen can post this string to
        // open the new page with the rule label hidden.
        if (TextUtils.equals(type, "go_discover_new")) {
            binding.tvRule.setVisibility(View.GONE);
            commitAllowingStateLoss(1);
        }
    }

    DiscoverRuleDialog discoverRuleDialog;

    /**
     * The dialog is created on first use and kept in the field, so repeated taps show the same
     * instance under the tag "discoverRuleDialog".
     */
    public void showSignRuleDialog() {
        if (discoverRuleDialog == null) {
            discoverRuleDialog = DiscoverRuleDialog.newInstance();
        }
        discoverRuleDialog.show(getChildFragmentManager(), "discoverRuleDialog");
    }

    // Child fragments are tagged with their index in mFragments.
    private void commitAllowingStateLoss(int number) {
        // Both labels are reset first because selectStatus styles only one of them. For number 1,
        // tvCustom ends highlighted and tvQuick plain; for any other value, tvQuick is
        // highlighted.
        clearStatus();
        if (number == 1) {
            selectStatus(binding.tvCustom);
        } else {
            selectStatus(binding.tvQuick);
        }
        // Every existing child is hidden in its own transaction, committed before the show or add
        // below, so only the chosen page stays visible.
        hideAllFragment();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Example: the first switch to 1 finds no tag "1", so mFragments.get(1) is added under
        // "1". A later switch to 1 finds it and only shows it, keeping its state. When no child
        // exists yet, number must be 0 or 1, since mFragments holds two entries.
        Fragment mCurrentFragment = getChildFragmentManager().findFragmentByTag("" + number);
        if (mCurrentFragment != null) {
            ft.show(mCurrentFragment);
        } else {
            Fragment fragment = mFragments.get(number);
            ft.add(R.id.frameLayout, fragment, "" + number);
        }
        ft.commitAllowingStateLoss();
    }

    private void hideAllFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment mCurrentFragment = getChildFragmentManager().findFragmentByTag("" + i);
            if (mCurrentFragment != null) {
                transaction.hide(mCurrentFragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public void selectStatus(TextView tv) {
        // This is the highlighted style: 17sp text, against the 14sp set by clearStatus, on the
        // main-color rounded background.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
        tv.setTextColor(Color.parseColor("#FFFFFFFF"));
        tv.setBackgroundResource(R.drawable.shape_r50_main_color);
    }

    /**
     * Both labels get the plain style (14sp text on the white rounded background), which gives
     * selectStatus a clean base.
     */
    private void clearStatus() {
        binding.tvCustom.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        binding.tvQuick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        binding.tvCustom.setTextColor(Color.parseColor("#FFFFA900"));
        binding.tvQuick.setTextColor(Color.parseColor("#FFFFA900"));
        binding.tvCustom.setBackgroundResource(R.drawable.shape_r50_white);
        binding.tvQuick.setBackgroundResource(R.drawable.shape_r50_white);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
