/*
 * Shows a paged list of the newest opus entries, with pull-to-refresh and load-more.
 * Pull-to-refresh sets viewModel.page to 1 before calling getOpusNewList, while load-more calls it
 * without touching page. The view model answers through requestEvent "1", after which the adapter
 * list is replaced with viewModel.newOpusList and both indicators stop. Tapping a ListDTO entry
 * opens its opus detail screen, and a "hasDelOpus" bus message reloads the list. EventBus
 * registration lasts from initData to onDestroyView.
 */
package com.telnorel.component_home.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.baselibrary.base.BaseFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.adapter.DiscoverAdapter;
import com.telnorel.component_home.data.CommonMultiEntity;
import com.telnorel.component_home.data.OpusNewListRt;
import com.telnorel.component_home.databinding.HMFragmentDiscoverRvBinding;
import com.telnorel.component_home.viewModel.DiscoverNewFragmentViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverNewFragment extends BaseFragment<HMFragmentDiscoverRvBinding, DiscoverNewFragmentViewModel> {
    public static DiscoverNewFragment newInstance() {
        Bundle args = new Bundle();
        DiscoverNewFragment fragment = new DiscoverNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.h_m_fragment_discover_rv;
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

    DiscoverAdapter adapter;

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page before the call makes a refresh reload from the first page
                // instead of continuing from where load-more left off.
                viewModel.page = 1;
                viewModel.getOpusNewList();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is not reset here, so the request uses whatever page the view model
                // currently holds.
                viewModel.getOpusNewList();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recyclerView.setAdapter(adapter = new DiscoverAdapter());
        // Only CommonMultiEntity items whose data is an OpusNewListRt.ListDTO react; other item
        // types are ignored. The detail screen receives the entry id and a from=home parameter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            List<?> data = adapter.getData();
            CommonMultiEntity commonMultiEntity = (CommonMultiEntity) data.get(position);
            if (commonMultiEntity.data instanceof OpusNewListRt.ListDTO) {
                OpusNewListRt.ListDTO listDTO = (OpusNewListRt.ListDTO) commonMultiEntity.data;
                Map<String, Object> params = new HashMap<>();
                params.put("from", "home");
                ComponentCaller.Companion.skipMineOpusDetailActivity(listDTO.id, params);
            }
        });

        // This is called last so the refresh listener above is already in place. It runs
        // onRefresh, so the first load takes the same page-1 path as a manual pull.
        binding.refreshLayout.autoRefresh();

    }

    @Override
    public void initViewObservable() {
        viewModel.uc.requestEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                switch (s) {
                    case "1":
                        // Both indicators are finished because the same event answers both refresh
                        // and load-more.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        // setList replaces the whole adapter list, so what is shown after a
                        // load-more is exactly what newOpusList holds at that moment.
                        adapter.setList(viewModel.newOpusList);
                        // A fresh empty view is inflated on each event. The adapter displays it
                        // only while its list is empty.
                        adapter.setEmptyView(getEmptyDataView());
                        break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String type) {
        if (TextUtils.equals(type, "hasDelOpus")) {
            // autoRefresh goes through onRefresh, so after a deletion the list reloads from page
            // 1.
            binding.refreshLayout.autoRefresh();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The view is inflated against recyclerView for its layout params but not attached, and the
     * adapter takes it as the empty view. Its root gets a white background and its tip text is
     * replaced.
     */
    private View getEmptyDataView() {
        View notDataView = getLayoutInflater().inflate(R.layout.empty_view, binding.recyclerView, false);
        View view = notDataView.findViewById(R.id.ll_root);
        view.setBackgroundResource(R.color.white);
        ((TextView) notDataView.findViewById(R.id.tv_tip)).setText("什么都没找到哦～");

        return notDataView;
    }
}
