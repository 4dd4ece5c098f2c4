/*
 * Shows one tab of the special-practice list: a pull-to-refresh list of books for the position
 * passed to newInstance. Refreshing resets the view model's page to 1 and asks it to fetch for
 * that position. When the view model posts request event "1", the fragment ends the refresh and
 * load-more animations and shows viewModel.speciaList. Tapping a book opens
 * CourseCatalogueActivity with its bookId.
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
import com.telnorel.component_home.data.SpecialStyleRt;
import com.telnorel.component_home.databinding.HMFragmentSpeciaListBinding;
import com.telnorel.component_home.ui.CourseCatalogueActivity;
import com.telnorel.component_home.viewModel.SpecialListFragmentModel;

/**
 * 专项练习界面列表
 */
public class SpeciaListFragment extends BaseFragment<HMFragmentSpeciaListBinding, SpecialListFragmentModel> {

    /**
     * The position is stored under "position" in the arguments and read back on every refresh, so
     * it survives fragment recreation.
     */
    public static SpeciaListFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        SpeciaListFragment fragment = new SpeciaListFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.h_m_fragment_specia_list;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(requireActivity().getApplication());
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
        // The page is reset before the request, so a refresh always fetches from the first page.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            viewModel.getSpecialStyle(getArguments().getInt("position"));
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The adapter field is assigned inline here; the click listener below and the
        // request-event observer both use it.
        binding.recyclerView.setAdapter(adapter = new CommonAdapter<SpecialStyleRt.BookinfoBean>(R.layout.h_m_item_specia) {
            @Override
            protected void onBindView(BaseViewHolder helper, SpecialStyleRt.BookinfoBean item) {
                ImageUtils.showRadiusDpRectImage(requireActivity(), item.appCoverUrl, R.mipmap.ic_default_rect, 16, (ImageView) helper.getView(R.id.iv));
                helper.setText(R.id.tvTitle, item.bookName);
            }
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Reads the item from the adapter's own data by position, so the bookId matches the
            // row as last supplied through setList.
            SpecialStyleRt.BookinfoBean item = (SpecialStyleRt.BookinfoBean) adapter1.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("bookId", item.bookId);
            startActivity(CourseCatalogueActivity.class, bundle);
        });
        // Triggers the refresh listener above, which performs the first load; without it the list
        // stays empty until the user pulls down.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.requestEvent.observe(this, s -> {
            // Any event value other than "1" is ignored.
            switch (s) {
                case "1": {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    adapter.setList(viewModel.speciaList);
                }
                break;
            }
        });
    }
}
