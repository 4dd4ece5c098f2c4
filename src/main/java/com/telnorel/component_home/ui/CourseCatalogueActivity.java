/*
 * Shows one book's course catalogue and its introduction as two switchable fragments under a
 * collapsible header, with pull to refresh reloading the book info. initData reads the book id,
 * type, call id and activity id from the intent, creates or reuses the two fragments and shows the
 * catalogue before asking the view model for the book. The view model's pSwitchEvent switches tabs
 * through setActive, and its requestEvent "1" fills the header and pushes data into one fragment:
 * a flattened course list to the catalogue or the introduction HTML. getBookInfo and getActivityId
 * expose this screen's state to other code.
 */
package com.telnorel.component_home.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.data.BookInfoRt;
import com.telnorel.component_home.data.ItemCourseBean;
import com.telnorel.component_home.databinding.HMActivityCourseCatalogueBinding;
import com.telnorel.component_home.ui.fragment.CatalogueFragment2;
import com.telnorel.component_home.ui.fragment.IntroductionFragment;
import com.telnorel.component_home.viewModel.CourseCatalogueViewModel;

import java.util.ArrayList;
import java.util.List;

public class CourseCatalogueActivity extends BaseActivity<HMActivityCourseCatalogueBinding, CourseCatalogueViewModel> {
    /**
     * Stays 0 when the intent carries no extras.
     */
    int bookId = 0;
    /**
     * Becomes -1 when extras exist but lack activityId, and stays 0 when there are no extras at
     * all.
     */
    int activityId = 0;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.h_m_activity_course_catalogue;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData() {
        // The listener reads the bookId field when it fires, so it uses the value parsed from the
        // intent below.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.getBookInfo(bookId);
        });
        if (getIntent() != null){
            if (getIntent().getExtras() != null) {
                bookId = getIntent().getExtras().getInt("bookId");
                viewModel.type = getIntent().getExtras().getString("type");
                callId = getIntent().getExtras().getString("cc_extra_call_id");
                activityId = getIntent().getExtras().getInt("activityId",-1);
            }

        }

        // After recreation the fragment manager may already hold fragments tagged "0" and "1";
        // reusing them avoids adding a second copy. Each fragment's list index matches its tag,
        // which commitAllowingStateLoss relies on.
        Fragment catalogue = getSupportFragmentManager().findFragmentByTag("0");
        mFragments.add(catalogue != null ? catalogue : CatalogueFragment2.newInstance(viewModel.type,callId));
        Fragment introduction = getSupportFragmentManager().findFragmentByTag("1");
        mFragments.add(introduction != null ? introduction : IntroductionFragment.newInstance());
        commitAllowingStateLoss(0);
        viewModel.getBookInfo(bookId);
    }

    /**
     * Shows the fragment at index, tagged by that index as a string. All fragments are hidden in a
     * separate transaction first; then an already added fragment is shown, or the list entry is
     * added into frameLayout on first use. Committing with state loss allowed lets this run even
     * after instance state is saved.
     */
    public void commitAllowingStateLoss(int index) {
        hideAllFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + index);
        if (fragment != null) {
            ft.show(fragment);
        } else {
            fragment = mFragments.get(index);
            ft.add(R.id.frameLayout, fragment, "" + index);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有Fragment
     */
    private void hideAllFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            // Looks up by tag instead of using list entries, so only fragments already added are
            // hidden.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + i);
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    public void setExpand(boolean expand){
        // Animates the app bar open or closed.
        binding.appBar.setExpanded(expand,true);
    }
    @Override
    public void initViewObservable() {
        viewModel.uc.pSwitchEvent.observe(this, s -> {
            // Any value other than "1" or "2" is ignored.
            if (s.equals("1") || s.equals("2")) {
                setActive(s);
            }
        });
        viewModel.uc.requestEvent.observe(this, s -> {
            if (s.equals("1")) {
                // Both refresh and load more indicators are stopped, whichever one started the
                // request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // With no introduction the tab row and divider are hidden, leaving only the
                // catalogue reachable.
                if (TextUtils.isEmpty(viewModel.bookInfoRt.introduction)){
                    binding.llTab.setVisibility(View.GONE);
                    binding.line.setVisibility(View.GONE);
                }else {
                    binding.llTab.setVisibility(View.VISIBLE);
                    binding.line.setVisibility(View.VISIBLE);
                }
                ImageUtils.showImage(CourseCatalogueActivity.this, viewModel.bookInfoRt.detailCoverUrl, R.mipmap.ic_default_rect, R.mipmap.ic_default_rect, binding.ivIcon);
                // originalPrice is boxed and may be null; null or any value up to zero hides the
                // icon.
                if (viewModel.bookInfoRt.originalPrice!=null && viewModel.bookInfoRt.originalPrice>0){
                    binding.ivVip.setVisibility(View.VISIBLE);
                }else {
                    binding.ivVip.setVisibility(View.GONE);
                }

                // When activeName is "1" only the catalogue fragment is filled; otherwise only the
                // introduction gets its HTML.
                if (viewModel.activeName.get().equals("1")) {
                    List<ItemCourseBean> list = new ArrayList<>();
                    // position counts course rows only, across all kinds, skipping headers.
                    // Example: kinds with 2 and 3 courses give 7 rows: header, items 0 and 1,
                    // header, items 2 to 4.
                    int position = 0;
                    for (int x = 0; x < viewModel.bookInfoRt.courseKinds.size(); x++) {
                        BookInfoRt.CourseKindsDTO courseKindsDTO = viewModel.bookInfoRt.courseKinds.get(x);
                       ItemCourseBean title = new ItemCourseBean();
                       // Type "1" rows are kind headers carrying only the kind name and book name.
                       title.type = "1";
                       title.name = courseKindsDTO.courseKindname;
                       title.bookName = viewModel.bookInfoRt.bookName;
                       list.add(title);
                        // Type "2" rows copy each course's fields and also keep their kind's name.
                        for (BookInfoRt.CourseKindsDTO.CourseListDTO courseListDTO : courseKindsDTO.courseList) {
                            ItemCourseBean item = new ItemCourseBean();
                            item.position = position;
                            item.type = "2";
                            item.assessFlag = courseListDTO.assessFlag;
                            item.contents = courseListDTO.contents;
                            item.courseId = courseListDTO.courseId;
                            item.name = courseKindsDTO.courseKindname;
                            item.bookName = viewModel.bookInfoRt.bookName;
                            item.courseName = courseListDTO.courseName;
                            item.thumbnailUrl = courseListDTO.thumbnailUrl;
                            item.isLast = courseListDTO.isLast;
                            item.freeFlag = courseListDTO.freeFlag;
                            item.isLastLearning = courseListDTO.isLastLearning;
                            item.remarks = courseListDTO.remarks;
                            // itemTyp is 1 only when the intent type was "selectHomeworkRes",
                            // otherwise 0.
                            if (TextUtils.equals(viewModel.type, "selectHomeworkRes")) {
                                item.itemTyp = 1;
                            } else {
                                item.itemTyp = 0;
                            }
                            position++;
                            list.add(item);
                        }
                    }
                    ((CatalogueFragment2) mFragments.get(0)).setList(list,needAutoScroll);
                    // Auto scroll is passed as true only with the first list delivered; later
                    // refreshes pass false.
                    needAutoScroll = false;
                } else {
                    ((IntroductionFragment) mFragments.get(1)).setHtml(viewModel.bookInfoRt.introduction);
                }
            }
        });
    }

    /**
     * For "1" the catalogue label is enlarged and darkened, the introduction label dimmed, the
     * view model's visibility fields set and fragment 0 shown; any other value does the mirror
     * image and shows fragment 1.
     */
    private void setActive(String name) {
        if (name.equals("1")) {
            binding.tvCatalogue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding.tvCatalogue.setTextColor(getResources().getColor(R.color.black_333333));
            viewModel.leftIconVisible.set(View.VISIBLE);
            binding.tvIntroduction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.tvIntroduction.setTextColor(getResources().getColor(R.color.gray_999999));
            viewModel.rightIconVisible.set(View.INVISIBLE);
            viewModel.ivVisible.set(View.INVISIBLE);
            viewModel.rlVisible.set(View.VISIBLE);
            commitAllowingStateLoss(0);
        } else {
            binding.tvIntroduction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding.tvIntroduction.setTextColor(getResources().getColor(R.color.black_333333));
            viewModel.leftIconVisible.set(View.INVISIBLE);
            binding.tvCatalogue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.tvCatalogue.setTextColor(getResources().getColor(R.color.gray_999999));
            viewModel.rightIconVisible.set(View.VISIBLE);
            viewModel.ivVisible.set(View.VISIBLE);
            viewModel.rlVisible.set(View.INVISIBLE);
            commitAllowingStateLoss(1);
        }
    }

    @Override
    public void initParam() {

    }

    /**
     * Catalogue sits at index 0 and introduction at index 1; the indexes double as fragment tags.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private String callId = "";
    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    public BookInfoRt getBookInfo(){
        return viewModel.bookInfoRt;
    }
    public int getActivityId(){
        return activityId;
    }
    /**
     * Read and cleared by the requestEvent handler when it hands the catalogue its list.
     */
    boolean needAutoScroll = true;

}
