/*
 * Shows a learning-history page whose header holds a title and cover, with two tabs that switch
 * between a catalogue child (list index and tag "0") and an introduction child (tag "1"). initData
 * builds both children, reusing any the child manager restored under those tags, shows the
 * catalogue and asks the view model for history. A pull-to-refresh or becoming unhidden asks
 * again. Results return through requestEvent: "200" stops the refresh indicators, and "2" fills
 * the header and pushes data into whichever child activeName marks as active. pSwitchEvent drives
 * setActive, which restyles the tabs and swaps the visible child.
 */
package com.telnorel.component_home.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseFragment;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.data.ItemCourseBean;
import com.telnorel.component_home.data.LearnHistoryRt;
import com.telnorel.component_home.databinding.HMFragmentLearnBinding;
import com.telnorel.component_home.viewModel.LearnFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

public class LearnFragment extends BaseFragment<HMFragmentLearnBinding, LearnFragmentViewModel> {

    /**
     * Children in tab order. Each list index doubles as the child-manager tag string, so index 0
     * is tag "0"; it must be filled before any call to commitAllowingStateLoss.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    public static LearnFragment newInstance() {
        Bundle args = new Bundle();
        LearnFragment fragment = new LearnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.h_m_fragment_learn;
    }

    @Override
    public void initParam() {

    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getActivity().getApplication());
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * A fragment shown again after hide() does not go through initData, so history is reloaded
     * here whenever it becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            viewModel.getLearnHistory();
        }
    }

    @Override
    public void initData() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.getLearnHistory());
        // After recreation the child manager already holds restored children under these tags;
        // reusing them avoids adding a second copy under the same tag.
        Fragment catalogue = getChildFragmentManager().findFragmentByTag("0");
        mFragments.add(catalogue != null ? catalogue : CatalogueFragment.newInstance("learningRecord", ""));
        Fragment introduction = getChildFragmentManager().findFragmentByTag("1");
        mFragments.add(introduction != null ? introduction : IntroductionFragment.newInstance());
        commitAllowingStateLoss(0);
        viewModel.getLearnHistory();
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.pSwitchEvent.observe(this, s -> {
            if (s.equals("1")) {
                setActive("1");
            } else if (s.equals("2")) {
                setActive("2");
            }
        });
        // Any event value other than "200" or "2" is ignored.
        viewModel.uc.requestEvent.observe(this, s -> {
            switch (s) {
                case "200":
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    break;
                case "2":
                    binding.tvTitle.setText(viewModel.learnHistoryRt.bookName);
                    // With no introduction text, the tab row and its divider are hidden and only
                    // the catalogue content can be reached.
                    if (TextUtils.isEmpty(viewModel.learnHistoryRt.introduction)) {
                        binding.llTab.setVisibility(View.GONE);
                        binding.line.setVisibility(View.GONE);
                    } else {
                        binding.llTab.setVisibility(View.VISIBLE);
                        binding.line.setVisibility(View.VISIBLE);
                    }
                    ImageUtils.showImage(requireActivity(), viewModel.learnHistoryRt.detailCoverUrl, R.mipmap.ic_default_rect, R.mipmap.ic_default_rect, binding.ivIcon);
                    // Only the active child receives data, so the inactive one stays stale until a
                    // later "2" event arrives while it is active.
                    if (viewModel.activeName.get().equals("1")) {
                        // Flattens the grouped data: each kind becomes a type "1" header item
                        // followed by its courses as type "2" items. For example, kinds A with two
                        // courses and B with one give [A, a1, a2, B, b1], five items.
                        List<ItemCourseBean> list = new ArrayList<>();
                        for (LearnHistoryRt.CourseKindsBean courseKindsBean : viewModel.learnHistoryRt.courseKinds) {
                            ItemCourseBean kindBean = new ItemCourseBean();
                            kindBean.type = "1";
                            kindBean.name = courseKindsBean.courseKindname;
                            list.add(kindBean);
                            for (LearnHistoryRt.CourseKindsBean.CourseListBean courseListBean : courseKindsBean.courseList) {
                                ItemCourseBean itemCourseBean = new ItemCourseBean();
                                itemCourseBean.type = "2";
                                itemCourseBean.assessFlag = courseListBean.assessFlag;
                                itemCourseBean.contents = courseListBean.contents;
                                itemCourseBean.courseId = courseListBean.courseId;
                                itemCourseBean.courseName = courseListBean.courseName;
                                itemCourseBean.thumbnailUrl = courseListBean.thumbnailUrl;
                                itemCourseBean.isLast = courseListBean.isLast;
                                itemCourseBean.freeFlag = courseListBean.freeFlag;
                                itemCourseBean.isLastLearning = courseListBean.isLastLearning;
                                itemCourseBean.remarks = courseListBean.remarks;
                                list.add(itemCourseBean);
                            }
                        }
                        ((CatalogueFragment) mFragments.get(0)).setList(list);
                    } else {
                        ((IntroductionFragment) mFragments.get(1)).setHtml(viewModel.learnHistoryRt.introduction);
                    }
                    break;
            }
        });
    }

    /**
     * Hides every tagged child in one transaction, then in a second one shows the child tagged
     * with position, or adds it from mFragments under that tag if it was never added. position
     * must be 0 or 1. commitAllowingStateLoss does not throw after state is saved, but the change
     * can then be lost on restore.
     */
    public void commitAllowingStateLoss(int position) {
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

    /**
     * Looks children up by tags "0" up to size-1 rather than walking mFragments, so only children
     * actually added to the manager are hidden.
     */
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
     * Returns the view model's latest history result to callers outside this fragment.
     */
    public LearnHistoryRt getBookInfo() {
        return viewModel.learnHistoryRt;
    }

    /**
     * Any type other than "1" selects the introduction tab. The active label gets 16sp dark text
     * and the other 14sp grey, the icon and layout visibility flags in the view model are swapped,
     * and the matching child is shown.
     */
    private void setActive(String type) {
        if (type.equals("1")) {
            binding.tvCatalogue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding.tvCatalogue.setTextColor(getResources().getColor(R.color.black_333333));
            viewModel.leftIconVisible.set(1);
            binding.tvIntroduction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.tvIntroduction.setTextColor(getResources().getColor(R.color.gray_999999));
            viewModel.rightIconVisible.set(View.INVISIBLE);
            viewModel.ivVisible.set(View.INVISIBLE);
            viewModel.rlVisible.set(1);
            commitAllowingStateLoss(0);
        } else {
            binding.tvIntroduction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding.tvIntroduction.setTextColor(getResources().getColor(R.color.black_333333));
            viewModel.leftIconVisible.set(View.INVISIBLE);
            binding.tvCatalogue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.tvCatalogue.setTextColor(getResources().getColor(R.color.gray_999999));
            viewModel.rightIconVisible.set(1);
            viewModel.ivVisible.set(1);
            viewModel.rlVisible.set(View.INVISIBLE);
            commitAllowingStateLoss(1);
        }
    }

    /**
     * Expands or collapses the app bar with animation.
     */
    public void setExpand(boolean expanded) {
        binding.appBar.setExpanded(expanded, true);
    }
}
