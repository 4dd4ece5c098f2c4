/*
 * Lists a user's works with pull-to-refresh and paging; the userId extra decides the title and
 * what a tap does. initData wires the refresh listeners and the adapter, then starts an automatic
 * refresh that asks MyOpusViewModel for the list. requestEvent code 1 then ends the spinners and
 * pushes opusList into the adapter. A tap either opens an opus detail through ComponentCaller with
 * paging context, or opens the voice-card editor with the item itself.
 */
package com.telnorel.component_home.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.data.MyOpusListRt;
import com.telnorel.component_home.databinding.HMActivityMyOpusBinding;
import com.telnorel.component_home.viewModel.MyOpusViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的作品
 */
public class MyOpusActivity extends BaseActivity<HMActivityMyOpusBinding, MyOpusViewModel> {
    CommonAdapter adapter;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.h_m_activity_my_opus;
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
        if (getIntent() != null && getIntent().getExtras() != null) {
            // A missing userId reads as 0.
            viewModel.userId = getIntent().getExtras().getInt("userId", 0);
            // An id of 0 or the logged-in user's own id gets the own-works title; any other id
            // gets the other-user title.
            if (viewModel.userId == 0 || viewModel.userId == viewModel.userLoginInfoBean.userId) {
                binding.tvRegister.setText("我的作品");
            } else {
                binding.tvRegister.setText("t\u0101的作品");
            }

        }
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            viewModel.getOpusList();
        });
        // Load-more keeps the current page value; only refresh resets it to 1.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.getOpusList());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<MyOpusListRt.ListBean>(R.layout.h_m_item_my_opus) {
            @Override
            protected void onBindView(BaseViewHolder helper, MyOpusListRt.ListBean item) {
                ImageUtils.showImage(helper.itemView.getContext(), item.coverUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, helper.getView(R.id.ivAva));
                helper.setText(R.id.tvTitle, item.courseTitle);
                // The listen, like and comment counters are turned into strings before display.
                helper.setText(R.id.tv1, item.listenCnt + "");
                helper.setText(R.id.tv2, item.likedCnt + "");
                helper.setText(R.id.tv3, item.commentCnt + "");
                // The book name shows only when it is non-empty and the work is tied to a course
                // (courseId > 0). Otherwise the custom-material label is shown.
                if (!TextUtils.isEmpty(item.bookName) && item.courseId > 0) {
                    helper.setText(R.id.tvContent, item.bookName);
                } else {
                    helper.setText(R.id.tvContent, "自定义素材");
                }

            }
        };
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MyOpusListRt.ListBean item = (MyOpusListRt.ListBean) adapter.getData().get(position);
            // A positive userId, including the user's own id, opens the detail screen. Zero opens
            // the work in the voice-card editor.
            if (viewModel.userId > 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("from", "opusList");
                // Sends the view model's page minus one together with the tapped position; for
                // example, page 3 is sent as 2.
                map.put("page", viewModel.page - 1);
                map.put("position", position);
                ComponentCaller.Companion.skipMineOpusDetailActivity(item.id, map);

            } else {
                Bundle bundle = new Bundle();
                bundle.putString("type", "editVoiceCard");
                bundle.putSerializable("data", item);
                startActivity(EditVoicCardActivity.class, bundle);
            }
        });
        // Triggers the refresh listener, so the first load runs with page 1.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.requestEvent.observe(this, s -> {
            switch (s) {
                case "1":
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    adapter.setList(viewModel.opusList);
                    // The empty view is only attached once a result has arrived, so it cannot show
                    // before the first load finishes.
                    adapter.setEmptyView(getEmptyDataView());
                    break;
            }
        });
    }

    /**
     * Builds the empty-state view for the works list, setting only its background and tip text.
     */
    private View getEmptyDataView() {
        @SuppressLint("InflateParams") View notDataView = getLayoutInflater().inflate(R.layout.empty_view, binding.recyclerView, false);
        notDataView.findViewById(R.id.ll_root).setBackgroundResource(R.color.white);
        TextView tv_tip = notDataView.findViewById(R.id.tv_tip);
        tv_tip.setText("雁过留痕，风过留声！请赐教~");
        return notDataView;
    }

}
