/*
 * Shows a paged list of learning records with pull-to-refresh and load-more. Both gestures call
 * viewModel.getUserCourseStatistPage; a refresh first resets page to 1. When requestEvent emits
 * "1", both indicators stop and the adapter takes viewModel.listBeans. Each row shows a book
 * cover, name and date. Tapping its study button calls the homeModule component to open that
 * book's course catalogue.
 */
package com.telnorel.component_mine.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.billy.cc.core.component.CC;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.component_mine.BR;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.ViewModelProviderFactory;
import com.telnorel.component_mine.bean.CourseStatistPageRt;
import com.telnorel.component_mine.databinding.MMActivityLearningRecordBinding;
import com.telnorel.component_mine.viewmodel.LearningViewModel;

public class LearningRecordActivity extends BaseActivity<MMActivityLearningRecordBinding, LearningViewModel> {

    /**
     * Assigned inside the setAdapter call in initData; onBindView and the event observer both read
     * it.
     */
    CommonAdapter adapter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.m_m_activity_learning_record;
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

        // A refresh resets page to 1 before fetching. Load-more leaves page as it is, so the view
        // model's page value decides what is fetched.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            viewModel.getUserCourseStatistPage();
        });
        // Load-more fetches with whatever page value the view model holds.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.getUserCourseStatistPage());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter = new CommonAdapter<CourseStatistPageRt.ListBean>(R.layout.m_m_item_learning_record) {

            @Override
            protected void onBindView(BaseViewHolder helper, CourseStatistPageRt.ListBean item) {

                // Rows are recycled, so margins set on the line view for one row stay on the
                // reused view. Every row sets both the top and bottom margins.
                final int position = adapter.getItemPosition(item);

                // Position 0 gets a 10dp top margin, the last row a 10dp bottom margin and the
                // rest none. With one item, position 0 matches first, so that row gets only the
                // top margin.
                if (position == 0) {
                    View view = helper.getView(R.id.line);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

                    layoutParams.topMargin = (int) getResources().getDimension(R.dimen.dimen_10dp);
                    layoutParams.bottomMargin = 0;
                    view.setLayoutParams(layoutParams);

                } else if (position == (adapter.getData().size() - 1)) {
                    View view = helper.getView(R.id.line);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

                    layoutParams.topMargin = 0;
                    layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.dimen_10dp);
                    view.setLayoutParams(layoutParams);
                } else {
                    View view = helper.getView(R.id.line);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

                    layoutParams.topMargin = 0;
                    layoutParams.bottomMargin = 0;
                    view.setLayoutParams(layoutParams);
                }

                ImageUtils.showImage(helper.itemView.getContext(), item.bgimgUrl, R.mipmap.ic_default_square,
                        R.mipmap.ic_default_square, helper.getView(R.id.ivAva));

                helper.setText(R.id.tvName, item.bookName);

                // createTime must have at least 10 characters in a YYYY-MM-DD layout. Characters
                // 5–7 and 8–10 form MM.DD and characters 0–4 the year.
                if (!TextUtils.isEmpty(item.createTime)) {
                    helper.setText(R.id.tvMonth, item.createTime.substring(5, 7) + "." + item.createTime.substring(8, 10));

                    helper.setText(R.id.tvYear, item.createTime.substring(0, 4));
                } else {
                    // Both date fields are cleared so a recycled row shows no date left over from
                    // another row.
                    helper.setText(R.id.tvMonth, "");
                    helper.setText(R.id.tvYear, "");
                }
            }
        });
        // Only the study button is registered for child clicks, so the id check below matches just
        // that view.
        adapter.addChildClickViewIds(R.id.tvStudy);
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            // The tapped row's item is read from the adapter's data by its position.
            CourseStatistPageRt.ListBean item = (CourseStatistPageRt.ListBean) adapter.getData().get(i);
            int id = view.getId();
            if (id == R.id.tvStudy) {
                // The call goes through the CC component bus, passing the book id and a source
                // tag. The main-thread callback only reads isSuccess.
                CC.obtainBuilder("homeModule")
                        .setActionName("CourseCatalogue_activity")
                        .addParam("param", "leanringRecord")
                        .addParam("bookId", item.bookId)
                        .build()
                        .callAsyncCallbackOnMainThread((cc, result) -> result.isSuccess());
            }
        });
        // autoRefresh starts a refresh, so the first page loads through the same listener as
        // pull-to-refresh.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initViewObservable() {

        // Event "1" ends both indicators, since either gesture may be active. setList replaces all
        // rows, so the screen shows exactly what listBeans holds at that moment.
        viewModel.uc.requestEvent.observe(this, s -> {

            switch (s) {
                case "1":
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();

                    adapter.setList(viewModel.listBeans);

                    break;
            }
        });
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }
}
