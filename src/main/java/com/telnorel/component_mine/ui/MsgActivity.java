/*
 * Shows a paged message list backed by MsgViewModel inside a pull-to-refresh layout. Pull-down
 * resets the page to 1 and fetches; load-more fetches again without resetting, so the view model's
 * page field decides which page comes next. autoRefresh at the end of initData starts the first
 * load through the refresh listener. Each "1" event stops both loading indicators, shows msgList,
 * then calls updateMessageStatus.
 */
package com.telnorel.component_mine.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.component_mine.BR;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.ViewModelProviderFactory;
import com.telnorel.component_mine.bean.MessageListRt;
import com.telnorel.component_mine.databinding.MMActivityMsgBinding;
import com.telnorel.component_mine.viewmodel.MsgViewModel;

public class MsgActivity extends BaseActivity<MMActivityMsgBinding, MsgViewModel> {

    CommonAdapter adapter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.m_m_activity_msg;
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
            // Page is reset before fetching so a refresh starts from the first page.
            viewModel.page = 1;
            viewModel.getMessageList();
        });
        //加载更多
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.getMessageList());
        adapter = new CommonAdapter<MessageListRt.ListBean>(R.layout.m_m_item_msg) {
            @Override
            protected void onBindView(BaseViewHolder holder, MessageListRt.ListBean item) {
                ImageUtils.showImage(MsgActivity.this, item.pic, R.mipmap.icon_default_lg_cover, R.mipmap.icon_default_lg_cover, (ImageView) holder.getView(R.id.ivAva));
                // readFlag 0 marks an unread message: the dot is shown and the card gets a rounded
                // background. Any other value hides the dot and clears the background with
                // resource 0.
                if (item.readFlag == 0) {
                    holder.setVisible(R.id.vTip, true);
                    holder.setBackgroundResource(R.id.cvSign, R.drawable.card_shape_r20_rect);
                } else {
                    holder.setVisible(R.id.vTip, false);
                    holder.setBackgroundResource(R.id.cvSign, 0);
                }
                holder.setText(R.id.tvTime, item.createTime);
                holder.setText(R.id.tvTitle, item.tital);
                holder.setText(R.id.tvTips, item.contents);
            }
        };
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.requestEvent.observe(this, s -> {
            switch (s) {
                case "1":
                    // Both indicators are finished, because the same event ends either a refresh
                    // or a load-more.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    adapter.setList(viewModel.msgList);
                    // Runs after every list load, once the list is already on screen.
                    viewModel.updateMessageStatus();
                    break;
            }
        });
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }
}
