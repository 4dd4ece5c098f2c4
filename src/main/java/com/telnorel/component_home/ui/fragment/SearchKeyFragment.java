/*
 * Shows the search-keyword screen: two three-column grids of tag chips, both filled from the same
 * fixed list of five strings. Tapping a chip passes its text to the hosting activity's
 * setSearchText. initData builds both adapters and their click handling. searchNotFound switches
 * the screen to a no-result state by hiding the first grid and its delete icon and showing the
 * not-found image and tips.
 */
package com.telnorel.component_home.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseFragment;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.databinding.HMFragmentSearchKeyBinding;
import com.telnorel.component_home.ui.SearhActivity;
import com.telnorel.component_home.viewModel.SearchKeyViewModel;

import java.util.Arrays;

/**
 * 搜索关键字界面
 */
public class SearchKeyFragment extends BaseFragment<HMFragmentSearchKeyBinding, SearchKeyViewModel> {

    public static SearchKeyFragment newInstance() {
        Bundle args = new Bundle();

        SearchKeyFragment fragment = new SearchKeyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.h_m_fragment_search_key;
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

    private CommonAdapter adapterHistory;

    @Override
    public void initData() {
        adapterHistory = new CommonAdapter<Object>(R.layout.h_m_item_select_tag) {
            @Override
            protected void onBindView(BaseViewHolder helper, Object item) {
                helper.setText(R.id.tv_text, item.toString());
                // Storing the item as the row's tag lets the click listener read the text straight
                // from the view instead of going back to the data list.
                helper.itemView.setTag(item);
            }
        };

        adapterHistory.setOnItemClickListener((adapter1, view, position) -> {
            // The String cast holds because both lists contain only strings; the cast below needs
            // the host to be SearhActivity, or the click throws ClassCastException.
            String text = (String) view.getTag();
            ((SearhActivity) getActivity()).setSearchText(text);
        });

        // With three columns, the five entries lay out as a row of three and a row of two.
        binding.rvHistory.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false));
        binding.rvHistory.setAdapter(adapterHistory);

        adapterHistory.setList(Arrays.asList("畅读", "厉害了我的国", "古文经典", "唐诗三百首", "体育场馆预定"));

        adapterHot = new CommonAdapter<Object>(R.layout.h_m_item_select_tag) {
            @Override
            protected void onBindView(BaseViewHolder helper, Object item) {
                helper.setText(R.id.tv_text, item.toString());
                helper.itemView.setTag(item);
            }
        };

        adapterHot.setOnItemClickListener((adapter1, view, position) -> {
            String text = (String) view.getTag();
            ((SearhActivity) getActivity()).setSearchText(text);
        });

        binding.rvHot.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false));
        binding.rvHot.setAdapter(adapterHot);

        adapterHot.setList(Arrays.asList("畅读", "厉害了我的国", "古文经典", "唐诗三百首", "体育场馆预定"));
    }

    @Override
    public void initViewObservable() {

    }

    private CommonAdapter adapterHot;

    /**
     * This reads binding, so it needs the view to exist. Only rvHistory is hidden, so rvHot stays
     * on screen, and nothing here restores the replaced title text.
     */
    public void searchNotFound() {
        binding.rvHistory.setVisibility(View.GONE);
        binding.ivDel.setVisibility(View.GONE);
        binding.ivNotFound.setVisibility(View.VISIBLE);
        binding.tvTips.setVisibility(View.VISIBLE);
        binding.tvTitle.setText("搜索结果");
    }
}
