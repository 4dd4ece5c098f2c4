/*
 * Shows a pull-to-refresh list of activities for the tab index passed in as "position". initData
 * installs the refresh listener, which resets viewModel.page to 1 and requests that tab's
 * activities, and then calls autoRefresh so the first load goes through the same listener. The
 * view model answers with code "1" on uc.requestEvent, and the observer then stops the indicators,
 * swaps in hotActRts and sets the empty view. Tapping a row opens its href in the web screen.
 */
package com.telnorel.component_home.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseFragment;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.utils.ViewUtils;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.data.HotActRt;
import com.telnorel.component_home.databinding.HMFragmentHotActBinding;
import com.telnorel.component_home.viewModel.HotActFragmentModel;

/**
 * 活动列表
 */
public class HotActFragment extends BaseFragment<HMFragmentHotActBinding, HotActFragmentModel> {
    /**
     * Row adapter created in initData and refilled by the observer.
     */
    CommonAdapter adapter;

    /**
     * The fragment must be created here, because initData reads "position" from these arguments on
     * every refresh.
     */
    public static HotActFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        HotActFragment fragment = new HotActFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.h_m_fragment_hot_act;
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
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resets paging so a refresh always starts from the first page.
            viewModel.page = 1;
            viewModel.getActivityInfo(getArguments().getInt("position"));
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recyclerView.setAdapter(adapter = new CommonAdapter<HotActRt>(R.layout.h_m_item_activity) {
            @Override
            protected void onBindView(BaseViewHolder holder, HotActRt data) {
                ImageUtils.showRadiusDpRectImage(requireActivity(), data.pic, 16, (ImageView) holder.getView(R.id.iv));
                holder.setText(R.id.tvTitle, data.planName);
                // The period text is the converted begin and end times joined by "-".
                holder.setText(R.id.tvTime, StringUtil.dateConvertionYMDByPoint(data.beginTime) + "-" + StringUtil.dateConvertionYMDByPoint(data.endTime));
                // Concatenating with "" selects the text overload; a bare int would be taken as a
                // string resource id.
                holder.setText(R.id.tvHeatDegree, "" + data.heatDegree);
                TextView tvState = holder.getView(R.id.tvState);
                // Status "1" draws a main-colour "not started" badge and "2" a green "in progress"
                // one; any other value, null included, gives a grey "ended" badge.
                if (TextUtils.equals(data.status, "1")) {
                    tvState.setBackground(ViewUtils.createRectColorDrawable(-1, 4, 2, requireActivity().getResources().getColor(R.color.app_main_color)));
                    tvState.setTextColor(requireActivity().getResources().getColor(R.color.app_main_color));
                    tvState.setText("未开始");
                } else if (TextUtils.equals(data.status, "2")) {
                    tvState.setBackground(ViewUtils.createRectColorDrawable(-1, 4, 2, requireActivity().getResources().getColor(R.color.app_color_green)));
                    tvState.setTextColor(requireActivity().getResources().getColor(R.color.app_color_green));
                    tvState.setText("进行中");
                } else {
                    tvState.setBackground(ViewUtils.createRectColorDrawable(-1, 4, 2, requireActivity().getResources().getColor(R.color.color_cccccc)));
                    tvState.setTextColor(requireActivity().getResources().getColor(R.color.color_cccccc));
                    tvState.setText("已结束");
                }
            }
        });
        // Opens the row's href in the web activity.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            HotActRt rt = (HotActRt) adapter.getData().get(position);
            ComponentCaller.Companion.skipMineWebActivity(rt.href);
        });
        // Triggers the refresh listener above, which performs the first load.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.requestEvent.observe(this, s -> {
            switch (s) {
                case "1":
                    // Stops both the refresh and load-more indicators before showing the list.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    adapter.setList(viewModel.hotActRts);
                    // A fresh empty view is set each time; the adapter shows it only when
                    // hotActRts is empty.
                    adapter.setEmptyView(getEmptyDataView());
                    break;
            }
        });
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(requireActivity().getApplication());
    }

    /**
     * Builds the empty-list placeholder on a white background with a coming-soon tip, inflated
     * against the list without attaching it.
     */
    private View getEmptyDataView() {
        View noDataView = getLayoutInflater().inflate(R.layout.empty_view, binding.recyclerView, false);
        noDataView.findViewById(R.id.ll_root).setBackgroundResource(R.color.white);
        TextView titleTv = noDataView.findViewById(R.id.tv_tip);
        titleTv.setText("活动正在筹备中，敬请期待～");
        return noDataView;
    }
}
