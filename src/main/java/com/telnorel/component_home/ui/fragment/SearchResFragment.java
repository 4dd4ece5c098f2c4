/*
 * Shows search results as a vertical list of book rows, each with a rounded cover image, the book
 * name and a count line. The caller supplies the rows through setDataList, and initData hands
 * whatever listBeans holds at that moment to the adapter once; no later call pushes new data into
 * it.
 */
package com.telnorel.component_home.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseFragment;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.data.SearchBookRt;
import com.telnorel.component_home.databinding.HMFragmentSearchResBinding;
import com.telnorel.component_home.viewModel.SearchResViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果界面
 */
public class SearchResFragment extends BaseFragment<HMFragmentSearchResBinding, SearchResViewModel> {
    public List<SearchBookRt.ListBean> listBeans = new ArrayList<>();
    public static SearchResFragment newInstance() {
        Bundle args = new Bundle();

        SearchResFragment fragment = new SearchResFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This replaces the list reference rather than copying it, and it must run before initData for
     * the rows to show. The raw List parameter is assigned unchecked, so its elements are assumed
     * to be SearchBookRt.ListBean.
     */
    public void setDataList(List listBeans) {
        this.listBeans=listBeans;

    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.h_m_fragment_search_res;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getActivity().getApplication());
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {

    }

    CommonAdapter adapter;

    @Override
    public void initData() {
        adapter = new CommonAdapter<SearchBookRt.ListBean>(R.layout.h_m_item_search_res) {
            @Override
            protected void onBindView(BaseViewHolder helper, SearchBookRt.ListBean item) {
                ImageUtils.showRadiusRectImage(requireActivity(), item.coverUrl, 8, (ImageView) helper.getView(R.id.ivIcon));
                helper.setText(R.id.tvTitle, item.bookName);
                // Builds the count label from courseNum; for example, courseNum 12 gives 共12篇.
                helper.setText(R.id.tvSecTitle, "共" + item.courseNum + "篇");
            }
        };
        adapter.setOnItemClickListener((adapter, view, position) -> {
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recyclerView.setAdapter(adapter);
        // If setDataList was not called first, listBeans is still the empty list from its
        // initializer and no rows appear.
        adapter.setList(listBeans);
    }

    @Override
    public void initViewObservable() {

    }
}
