/*
 * Shows a book library with three filters: a left category list, a horizontal label strip and a
 * grade dialog. The right list shows search results fetched page by page. Each filter change
 * writes its choice into LibraryViewModel (categoryId, labelId or gradeId), resets page to 1 and
 * calls searchBook. Results come back as requestEvent codes that push view-model lists into the
 * adapters. Selection is tracked both in each item's isSelect flag and in the position fields;
 * visible rows are restyled directly, while off-screen rows are refreshed through
 * notifyItemChanged. Opening a book or the search screen passes the type extra and the navigation
 * call id onward.
 */
package com.telnorel.component_home.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CCUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.data.BookCategoryRt;
import com.telnorel.component_home.data.BookLabelRt;
import com.telnorel.component_home.data.GradeRt;
import com.telnorel.component_home.data.SearchBookRt;
import com.telnorel.component_home.databinding.HMActivityLibraryBinding;
import com.telnorel.component_home.viewModel.LibraryViewModel;
import com.telnorel.component_home.widget.dialog.SelectGradeDialog;

public class LibraryActivity extends BaseActivity<HMActivityLibraryBinding, LibraryViewModel> {
    /**
     * These adapters are untyped, so click callbacks cast getData() items: left holds
     * BookCategoryRt, right holds SearchBookRt.ListBean and label holds BookLabelRt.
     */
    CommonAdapter leftAdapter, rightAdapter, labelAdapter;

    /**
     * A new dialog is created on each showSelectGradeDialog call and kept here so its click
     * callback can dismiss it.
     */
    SelectGradeDialog selectGradeDialog;
    /**
     * Adapter position of the last selected category. It starts at 0, so the first click clears
     * index 0 before selecting the tapped row.
     */
    int oldPosition = 0;
    /**
     * Adapter position of the last touched label. It stays set even after that label is toggled
     * off; the item's isSelect flag tells whether it is currently chosen.
     */
    int labelPosition = 0;
    /**
     * Navigation call id read from the starting intent and forwarded to the book catalogue and
     * search screens.
     */
    private String callId;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.h_m_activity_library;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {

    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    public void initData() {
        // Without extras, type and callId keep their current values and are forwarded as they are.
        if (getIntent() != null && getIntent().getExtras() != null) {
            viewModel.type = getIntent().getExtras().getString("type");
            callId = CCUtil.getNavigateCallId(this);

        }
        // This styling matches the click handler's direct restyling. Selected rows get 16sp
        // main-colour text, a white background and a visible line; other rows get 14sp dark text
        // on grey with the line hidden.
        leftAdapter = new CommonAdapter<BookCategoryRt>(R.layout.h_m_item_library_left) {
            @Override
            protected void onBindView(BaseViewHolder helper, BookCategoryRt item) {
                helper.setText(R.id.tv_text, item.name);
                LinearLayout ll_root = helper.getView(R.id.ll_root);
                TextView tv_text = helper.getView(R.id.tv_text);
                View view = helper.getView(R.id.line);
                if (item.isSelect) {
                    tv_text.setTextSize(16);
                    tv_text.setTextColor(getResources().getColor(R.color.app_main_color));
                    ll_root.setBackgroundColor(Color.WHITE);
                    view.setVisibility(View.VISIBLE);
                } else {
                    tv_text.setTextSize(14);
                    tv_text.setTextColor(getResources().getColor(R.color.black_333333));
                    ll_root.setBackgroundColor(getResources().getColor(R.color.color_f6f6f6));
                    view.setVisibility(View.GONE);
                }

            }
        };
        binding.rvLeft.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLeft.setAdapter(leftAdapter);
        // Pull-to-refresh restarts from page 1 with the current filters.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            viewModel.searchBook();
        });
        // Load-more leaves page untouched, so searchBook uses whatever page value the view model
        // holds.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {

            viewModel.searchBook();

        });
        binding.rvRight.setLayoutManager(new LinearLayoutManager(this));
        rightAdapter = new CommonAdapter<SearchBookRt.ListBean>(R.layout.h_m_item_library_info) {
            @Override
            protected void onBindView(BaseViewHolder holder, SearchBookRt.ListBean bean) {
                ImageUtils.showImage(holder.itemView.getContext(), bean.coverUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, holder.getView(R.id.ivCover));
                holder.setText(R.id.tvTitle, bean.bookName);
                holder.setText(R.id.tvContent, bean.subtitle);
                holder.setText(R.id.tvCourseNum, "共" + bean.courseNum + "篇");
                // The VIP mark appears only for a positive originalPrice; zero or negative hides
                // it.
                if (bean.originalPrice > 0) {
                    holder.setGone(R.id.ivVip, false);
                } else {
                    holder.setGone(R.id.ivVip, true);
                }

            }
        };
        binding.rvRight.setAdapter(rightAdapter);
        // Shown when the result list is empty, for example after a filter matches no books.
        rightAdapter.setEmptyView(getEmptyDataView());
        // Opens the course catalogue for the tapped book, passing type and call id forward along
        // with its bookId.
        rightAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchBookRt.ListBean bean = (SearchBookRt.ListBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("type", viewModel.type);
            bundle.putString("cc_extra_call_id", callId);
            bundle.putInt("bookId", bean.bookId);
            startActivity(CourseCatalogueActivity.class, bundle);
        });
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // If the previous row is on screen it is restyled in place. Otherwise only its flag is
            // cleared, and notifyItemChanged rebinds it when it scrolls back.
            BaseViewHolder holder = (BaseViewHolder) binding.rvLeft.findViewHolderForAdapterPosition(oldPosition);
            if (holder != null) {
                ((BookCategoryRt) adapter.getData().get(oldPosition)).isSelect = false;
                LinearLayout ll_root = holder.getView(R.id.ll_root);
                TextView tv_text = holder.getView(R.id.tv_text);
                View view1 = holder.getView(R.id.line);
                tv_text.setTextSize(14);
                tv_text.setTextColor(getResources().getColor(R.color.black_333333));
                ll_root.setBackgroundColor(getResources().getColor(R.color.color_f6f6f6));
                view1.setVisibility(View.GONE);
            } else {
                ((BookCategoryRt) adapter.getData().get(oldPosition)).isSelect = false;
                adapter.notifyItemChanged(oldPosition);
            }
            // The tapped row is styled directly rather than rebound.
            BookCategoryRt item = (BookCategoryRt) adapter.getData().get(position);
            item.isSelect = true;

            BaseViewHolder holder1 = (BaseViewHolder) binding.rvLeft.findViewHolderForAdapterPosition(position);
            LinearLayout ll_root1 = holder1.getView(R.id.ll_root);
            TextView tv_text1 = holder1.getView(R.id.tv_text);
            View view11 = holder1.getView(R.id.line);
            tv_text1.setTextSize(16);
            tv_text1.setTextColor(getResources().getColor(R.color.app_main_color));
            ll_root1.setBackgroundColor(Color.WHITE);
            view11.setVisibility(View.VISIBLE);
            // Example: with category 2 selected, tapping category 5 clears row 2, marks row 5,
            // sets oldPosition to 5 and sets categoryId to item 5's id.
            oldPosition = position;
            viewModel.categoryId = item.id;
            viewModel.page = 1;
            // clearSelectParams also resets page and categoryId itself, so the search that follows
            // runs with grade and label dropped.
            if (viewModel.categoryId == 0) {//若为0  就全部 地清空所有之前有选择的参数
                clearSelectParams();
            }
            viewModel.searchBook();
        });
        RecyclerView rvLabel = binding.rvLabel;
        rvLabel.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        labelAdapter = new CommonAdapter<BookLabelRt>(R.layout.h_m_textview) {
            @Override
            protected void onBindView(BaseViewHolder holder, BookLabelRt item) {
                holder.setText(R.id.tv, item.name);
                TextView tv = holder.getView(R.id.tv);
                if (item.isSelect) {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv.setTextColor(getResources().getColor(R.color.app_main_color));
                } else {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv.setTextColor(getResources().getColor(R.color.gray_666666));
                }
            }
        };
        rvLabel.setAdapter(labelAdapter);
        // A tap on the same label as last time toggles it; a tap on another label moves the
        // selection there. labelId becomes the label's id when one is selected and 0 when none is.
        labelAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The holder is fetched for the previous label position and is null when that row is
            // off screen.
            BaseViewHolder holder = (BaseViewHolder) rvLabel.findViewHolderForAdapterPosition(labelPosition);

            if (labelPosition == position) {//点击的和之前的item一样
                BookLabelRt item = (BookLabelRt) adapter.getData().get(labelPosition);
                if (holder != null) {
                    if (item.isSelect) {//原先为选中状态
                        item.isSelect = false;
                        TextView textView = holder.getView(R.id.tv);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        textView.setTextColor(getResources().getColor(R.color.gray_666666));
                        // Example: with label 2 selected, tapping 2 clears it and sets labelId to
                        // 0. Tapping 2 again selects it and restores its id.
                        labelPosition = position;
                        viewModel.labelId = 0;
                    } else {//原先为未选中状态
                        item.isSelect = true;
                        TextView textView = holder.getView(R.id.tv);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        textView.setTextColor(getResources().getColor(R.color.app_main_color));
                        labelPosition = position;
                        viewModel.labelId = item.id;
                    }
                } else {//不在一屏内
                    if (item.isSelect) {//原先为选中状态
                        item.isSelect = false;
                        labelPosition = position;
                        viewModel.labelId = 0;

                    } else {//原先为未选中状态
                        item.isSelect = true;
                        labelPosition = position;
                        viewModel.labelId = item.id;

                    }
                    // Off-screen case: only the flag changed, so notifyItemChanged rebinds the row
                    // to apply the style.
                    adapter.notifyItemChanged(labelPosition);

                }

            } else {
                // For a different label the previous one is cleared first and then the tapped one
                // is marked, so this path leaves one label selected.
                if (holder != null) {
                    TextView textView = holder.getView(R.id.tv);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    textView.setTextColor(getResources().getColor(R.color.gray_666666));
                    ((BookLabelRt) adapter.getData().get(labelPosition)).isSelect = false;
                } else {
                    ((BookLabelRt) adapter.getData().get(labelPosition)).isSelect = false;
                    adapter.notifyItemChanged(labelPosition);
                }

                //选中当前点击的
                BookLabelRt item1 = (BookLabelRt) adapter.getData().get(position);
                item1.isSelect = true;
                BaseViewHolder holder1 = (BaseViewHolder) rvLabel.findViewHolderForAdapterPosition(position);
                TextView textView1 = holder1.getView(R.id.tv);
                textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView1.setTextColor(getResources().getColor(R.color.app_main_color));
                labelPosition = position;
                viewModel.labelId = item1.id;
            }
            // Every label tap, whether it selects or deselects, restarts the search at page 1.
            viewModel.page = 1;
            viewModel.searchBook();
        });


        // Initial loads fetch categories, labels, grades and a first search with default filters.
        // The lists arrive through requestEvent.
        viewModel.getCategory();
        viewModel.getBookLabel();
        viewModel.getGrade();
        viewModel.searchBook();
    }

    @Override
    public void initViewObservable() {
        // Event codes: 1 fills categories; 2 fills labels; 4 ends the refresh and load-more
        // spinners and shows the count text and results. Other codes are ignored here. Grades have
        // no case because the dialog reads viewModel.gradeRts when it opens.
        viewModel.uc.requestEvent.observe(this, s -> {
            switch (s) {
                case "1":
                    leftAdapter.setList(viewModel.bookCategoryRts);
                    break;
                case "2":
                    labelAdapter.setList(viewModel.bookLabelRts);
                    break;
                case "4":
                    // Both finish calls run because the same code answers both a refresh and a
                    // load-more.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    binding.tvCount.setText(viewModel.countText.get());
                    rightAdapter.setList(viewModel.searchBookRts);
                    break;
            }
        });


        // UI actions from the view model: selectSearch opens the search screen with type and call
        // id, and selectGrade opens the grade dialog.
        viewModel.uc.pSwitchEvent.observe(this, s -> {
            switch (s) {
                case "selectSearch":
                    Bundle bundle = new Bundle();
                    bundle.putString("type", viewModel.type);
                    bundle.putString("cc_extra_call_id", callId);
                    startActivity(SearhActivity.class, bundle);
                    break;
                case "selectGrade":
                    showSelectGradeDialog();
                    break;
            }
        });

    }


    /**
     * Builds a new dialog each time and hands it the grade list held at that moment. A pick resets
     * paging and shows the grade name, or the placeholder if the name is empty. It then stores
     * gradeId, closes the dialog and searches.
     */
    public void showSelectGradeDialog() {
        selectGradeDialog = SelectGradeDialog.newInstance();
        selectGradeDialog.setOnclickListener((gradeId, gradeName) -> {
            viewModel.page = 1;
            binding.tvGrade.setText(TextUtils.isEmpty(gradeName) ? "选择年级" : gradeName);
            viewModel.gradeId = gradeId;
            selectGradeDialog.dismiss();
            viewModel.searchBook();
        });
        selectGradeDialog.setList(viewModel.gradeRts);
        selectGradeDialog.show(getSupportFragmentManager(), "selectGradeDialog");
    }


    /**
     * 清空年级、标签和分类的选择
     */
    public void clearSelectParams() {
        // Runs no search itself; the caller runs searchBook afterwards.
        viewModel.page = 1;
        viewModel.gradeId = 0;
        binding.tvGrade.setText("选择年级");
        // Grade flags are cleared so the next dialog opens with nothing marked.
        for (GradeRt gradeRt : viewModel.gradeRts) {
            gradeRt.isSelect = false;
        }
        viewModel.labelId = 0;
        // The bounds check covers an empty label list, such as before labels have loaded, when
        // position 0 has no item.
        if (labelPosition >= 0 && labelPosition < labelAdapter.getData().size()) {
            ((BookLabelRt) labelAdapter.getData().get(labelPosition)).isSelect = false;
            labelAdapter.notifyItemChanged(labelPosition);
            labelPosition = 0;
        }
        viewModel.categoryId = 0;
    }

    /**
     * Builds the empty-state view for the result list. It is inflated against rvRight for layout
     * params but not attached.
     */
    private View getEmptyDataView() {
        @SuppressLint("InflateParams") View notDataView = getLayoutInflater().inflate(R.layout.empty_view, binding.rvRight, false);
        notDataView.findViewById(R.id.ll_root).setBackgroundResource(R.color.white);
        ImageView iv = notDataView.findViewById(R.id.iv);
        TextView tv_tip = notDataView.findViewById(R.id.tv_tip);
        ImageUtils.showImage(this, R.mipmap.activity_img_null, iv);
        tv_tip.setText("未找到相关的书籍～");
        return notDataView;
    }


}
