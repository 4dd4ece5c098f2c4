/*
 * Shows ranking lists in four tabs over one shared DiscoverAdapter. pSwitchEvent strings
 * "everyDay", "yesterday", "toplike" and "emp" map to indexes 0 to 3 for the icon, label and
 * indicator styling. requestEvent strings "1" to "4" pick which of the view model's four lists the
 * adapter shows. Refresh and load-more are delegated to the view model. Taps open either
 * MyOpusActivity or an opus detail screen, depending on the item's data type. initData selects the
 * first tab and requests its list itself.
 */
package com.telnorel.component_home.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.baselibrary.base.BaseFragment;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.adapter.DiscoverAdapter;
import com.telnorel.component_home.data.CommonMultiEntity;
import com.telnorel.component_home.data.EmpiricRt;
import com.telnorel.component_home.data.OpusLikeListRt;
import com.telnorel.component_home.data.RankOpusListRt;
import com.telnorel.component_home.databinding.HMFragmentDiscoverTopBinding;
import com.telnorel.component_home.ui.MyOpusActivity;
import com.telnorel.component_home.viewModel.DiscoverTopFragmentViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverTopFragment extends BaseFragment<HMFragmentDiscoverTopBinding, DiscoverTopFragmentViewModel> {

    public static DiscoverTopFragment newInstance() {
        Bundle args = new Bundle();
        DiscoverTopFragment fragment = new DiscoverTopFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.h_m_fragment_discover_top;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getActivity().getApplication());
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    public void initParam() {

    }

    public void initData() {
        // The fragment keeps no paging state; onRefresh and onLoadMore in the view model decide
        // what to fetch.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.onRefresh());
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.onLoadMore());
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));

        binding.rv.setAdapter(adapter = new DiscoverAdapter());
        // The handler dispatches on the runtime type of CommonMultiEntity.data, so one click
        // handler serves all four lists. Data of any other type does nothing.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            List<?> data = adapter.getData();
            CommonMultiEntity commonMultiEntity = (CommonMultiEntity) data.get(position);
            // OpusLikeListRt and EmpiricRt items both open MyOpusActivity with type "discover" and
            // the item's userId.
            if (commonMultiEntity.data instanceof OpusLikeListRt) {
                OpusLikeListRt listRt = (OpusLikeListRt) commonMultiEntity.data;
                Bundle bundle = new Bundle();
                bundle.putString("type", "discover");
                bundle.putInt("userId", listRt.userId);
                startActivity(MyOpusActivity.class, bundle);
            } else if (commonMultiEntity.data instanceof RankOpusListRt) {
                RankOpusListRt listRt = (RankOpusListRt) commonMultiEntity.data;
                Map<String, Object> params = new HashMap<>();
                params.put("from", "home");
                ComponentCaller.Companion.skipMineOpusDetailActivity(listRt.opusId, params);
            } else if (commonMultiEntity.data instanceof EmpiricRt) {
                EmpiricRt listRt = (EmpiricRt) commonMultiEntity.data;
                Bundle bundle = new Bundle();
                bundle.putString("type", "discover");
                bundle.putInt("userId", listRt.userId);
                startActivity(MyOpusActivity.class, bundle);
            }
        });
        // This sets the first tab in the view model and styles it here by hand, since no
        // pSwitchEvent is handled for this first selection. clearStatus must run before
        // selectStatus(0) because selectStatus styles only one tab.
        viewModel.discoverType.set("everyDay");
        clearStatus();
        selectStatus(0);
        selectBz(0);
        // The first list is requested directly with argument 1 rather than through the refresh
        // listener.
        viewModel.getOpusLikeList(1);
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.requestEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The indicators stop before the switch, so any requestEvent value, including
                // unknown ones, ends a pending refresh or load-more.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                switch (s) {
                    // Each case swaps the whole adapter list for one view-model list, so the view
                    // model must fill that list before posting the matching string. A fresh empty
                    // view is attached each time.
                    case "1":
                        adapter.setList(viewModel.everydayListRts);
                        adapter.setEmptyView(getEmptyDataView());
                        break;
                    case "2":
                        adapter.setList(viewModel.rankOpusListRts);
                        adapter.setEmptyView(getEmptyDataView());
                        break;
                    case "3":
                        adapter.setList(viewModel.alldayListRts);
                        adapter.setEmptyView(getEmptyDataView());
                        break;
                    case "4":
                        adapter.setList(viewModel.empiricRts);
                        adapter.setEmptyView(getEmptyDataView());
                        break;
                }
            }
        });

        viewModel.uc.pSwitchEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Each case pairs clearStatus with the same index for selectStatus and selectBz.
                // An unknown string leaves the styling unchanged.
                switch (s) {
                    case "everyDay":
                        clearStatus();
                        selectStatus(0);
                        selectBz(0);
                        break;
                    case "yesterday":
                        clearStatus();
                        selectStatus(1);
                        selectBz(1);
                        break;
                    case "toplike":
                        clearStatus();
                        selectStatus(2);
                        selectBz(2);
                        break;
                    case "emp":
                        clearStatus();
                        selectStatus(3);
                        selectBz(3);
                        break;
                }
            }
        });
    }

    DiscoverAdapter adapter;

    /**
     * Sets the selected icon, main-color text and 14sp size for one tab only, without touching the
     * others. Indexes outside 0 to 3 change nothing, which after clearStatus leaves every tab
     * unselected.
     */
    public void selectStatus(int type) {
        switch (type) {
            case 0:
                binding.ivMR.setImageResource(R.mipmap.top_sel_meiri);
                binding.tvMR.setTextColor(getResources().getColor(R.color.app_main_color));
                binding.tvMR.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                break;
            case 1:
                binding.ivZP.setImageResource(R.mipmap.top_sel_zuopin);
                binding.tvZP.setTextColor(getResources().getColor(R.color.app_main_color));
                binding.tvZP.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                break;
            case 2:
                binding.ivHH.setImageResource(R.mipmap.top_sel_honghua);
                binding.tvHH.setTextColor(getResources().getColor(R.color.app_main_color));
                binding.tvHH.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                break;
            case 3:
                binding.ivDJ.setImageResource(R.mipmap.top_sel_dengji);
                binding.tvDJ.setTextColor(getResources().getColor(R.color.app_main_color));
                binding.tvDJ.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                break;
        }
    }

    /**
     * Restores all four tabs to their unselected icons, the gray_666666_aph50 text color and 12sp
     * size, giving selectStatus a clean base.
     */
    public void clearStatus() {
        binding.ivMR.setImageResource(R.mipmap.top_unsel_meiri);
        binding.ivZP.setImageResource(R.mipmap.top_unsel_zuopin);
        binding.ivHH.setImageResource(R.mipmap.top_unsel_honghua);
        binding.ivDJ.setImageResource(R.mipmap.top_unsel_dengji);

        binding.tvMR.setTextColor(getResources().getColor(R.color.gray_666666_aph50));
        binding.tvZP.setTextColor(getResources().getColor(R.color.gray_666666_aph50));
        binding.tvHH.setTextColor(getResources().getColor(R.color.gray_666666_aph50));
        binding.tvDJ.setTextColor(getResources().getColor(R.color.gray_666666_aph50));

        binding.tvMR.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        binding.tvZP.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        binding.tvHH.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        binding.tvDJ.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);

    }

    /**
     * Unlike selectStatus, this clears the other indicators itself, so it can be called alone.
     * Exactly one of ivBz1 to ivBz4 ends visible for type 0 to 3, and none for any other value.
     */
    public void selectBz(int type) {
        clearBz();
        switch (type) {
            case 0:
                binding.ivBz1.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.ivBz2.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.ivBz3.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.ivBz4.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void clearBz() {
        binding.ivBz1.setVisibility(View.GONE);
        binding.ivBz2.setVisibility(View.GONE);
        binding.ivBz3.setVisibility(View.GONE);
        binding.ivBz4.setVisibility(View.GONE);
    }

    /**
     * Inflated against rv for its layout params without attaching; the adapter takes it as the
     * empty view with a white root and replaced tip text.
     */
    private View getEmptyDataView() {
        View notDataView = getLayoutInflater().inflate(R.layout.empty_view, binding.rv, false);
        View view = notDataView.findViewById(R.id.ll_root);
        view.setBackgroundResource(R.color.white);
        ((TextView) notDataView.findViewById(R.id.tv_tip)).setText("什么都没找到哦～");
        return notDataView;
    }
}
