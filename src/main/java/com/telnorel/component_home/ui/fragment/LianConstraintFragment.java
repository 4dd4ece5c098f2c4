/*
 * Hosts two child fragments behind a two-tab header; list indices 0 and 1 double as their tags in
 * the child manager. initData registers on EventBus (undone in onDestroyView), builds the children
 * and shows the first. The view model's pSwitchEvent supplies later positions. Each switch resets
 * both tab labels, highlights the chosen one, hides all children and then shows or adds the chosen
 * one. When this fragment is hidden, children that implement IPareVisibilityObserver are told they
 * are no longer visible.
 */
package com.telnorel.component_home.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseFragment;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.databinding.HMFragmentLianConstrainBinding;
import com.telnorel.component_home.viewModel.LianConstraninViewModel;
import com.telnorel.component_home.widget.IPareVisibilityObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LianConstraintFragment extends BaseFragment<HMFragmentLianConstrainBinding, LianConstraninViewModel> {

    /**
     * Child order fixes the tags: index 0 is tag "0" and index 1 is tag "1".
     */
    private List<Fragment> mFragments = new ArrayList<>();

    public static LianConstraintFragment newInstance() {
        Bundle args = new Bundle();
        LianConstraintFragment fragment = new LianConstraintFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding is passed on; becoming visible again sends nothing to the children from
        // here.
        if (hidden) {
            notifyChildHiddenChange(false);
        }
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.h_m_fragment_lian_constrain;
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
        return ViewModelProviderFactory.getInstance(requireActivity().getApplication());
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroyView, so the subscription follows the
        // view's lifetime.
        EventBus.getDefault().register(this);
        mFragments.add(LianFragment_bk.newInstance());
        mFragments.add(LianGenDuFragment.newInstance());
        commitAllowingStateLoss(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.pSwitchEvent.observe(this, position -> {
            commitAllowingStateLoss(position);
        });
    }

    /**
     * The tabs are cleared before one is selected, so exactly one stays highlighted. position must
     * be 0 or 1, since mFragments.get is used when no child has that tag yet.
     */
    private void commitAllowingStateLoss(int position) {
        clearStatus();
        selectStatus(position);
        hideAllFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment currentFragment = getChildFragmentManager().findFragmentByTag(position + "");
        if (currentFragment != null) {
            transaction.show(currentFragment);
        } else {
            currentFragment = mFragments.get(position);
            transaction.add(R.id.frameLayout, currentFragment, position + "");
        }
        transaction.commitAllowingStateLoss();
    }

    private void hideAllFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment fragment;
        for (int x = 0; x < mFragments.size(); x++) {
            fragment = getChildFragmentManager().findFragmentByTag(x + "");
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Any position other than 0 highlights the second tab: 17sp white text with its indicator
     * shown.
     */
    public void selectStatus(int position) {
        if (position == 0) {
            binding.tvZ.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            binding.tvZ.setTextColor(Color.WHITE);
            binding.ivs1.setVisibility(View.VISIBLE);
        } else {
            binding.tvG.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            binding.tvG.setTextColor(Color.WHITE);
            binding.ivs2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts both tabs back to the unselected look: 14sp text in a fixed ARGB colour, with both
     * indicators invisible.
     */
    private void clearStatus() {
        binding.ivs1.setVisibility(View.INVISIBLE);
        binding.ivs2.setVisibility(View.INVISIBLE);
        binding.tvZ.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.tvG.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.tvZ.setTextColor(Color.parseColor("#FFE88C03"));
        binding.tvG.setTextColor(Color.parseColor("#FFE88C03"));
    }


    /**
     * 通知子fragment可见性变化
     */
    private void notifyChildHiddenChange(boolean isFragmentVisible) {
        // The child manager is used only while this fragment is added and not detached.
        // getFragments includes hidden children, so every observing child is told, not only the
        // one on screen.
        if (!isDetached() && isAdded()) {
            List<Fragment> childFragments = getChildFragmentManager().getFragments();
            if (childFragments != null && !childFragments.isEmpty()) {
                for (Fragment childFragment : childFragments) {
                    if (!(childFragment instanceof IPareVisibilityObserver)) continue;
                    ((IPareVisibilityObserver) childFragment).onFragmentVisibilityChanged(isFragmentVisible);
                }
            }
        }
    }
}
