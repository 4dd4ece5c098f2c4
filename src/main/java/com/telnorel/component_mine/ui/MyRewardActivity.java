/*
 * Lists the user's prizes in a paged list fed by MyRewardViewModel. It uses the same refresh and
 * load-more pattern as the works list: refresh resets page to 1, and a "1" event stops both
 * indicators and sets viewModel.listBeans. Each row's status badge text and style come from
 * prizeKind and useFlag, and its source label comes from source. Tapping the badge either opens
 * the CDKEY screen through ComponentCaller or shows a toast.
 */
package com.telnorel.component_mine.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.component_mine.BR;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.ViewModelProviderFactory;
import com.telnorel.component_mine.bean.MyPrizesRt;
import com.telnorel.component_mine.databinding.MMActivityMyRewardBinding;
import com.telnorel.component_mine.viewmodel.MyRewardViewModel;

public class MyRewardActivity extends BaseActivity<MMActivityMyRewardBinding, MyRewardViewModel> {
    /**
     * Built in initData and used later by the requestEvent observer to swap in new data.
     */
    CommonAdapter adapter;
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.m_m_activity_my_reward;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }
    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        // Refresh starts again from the first page; load-more leaves page for the view model to
        // move on.
        binding.refreshLayout.setOnRefreshListener((refreshLayout)->{
            viewModel.page = 1;
            viewModel.getPrizes();
        });
        binding.refreshLayout.setOnLoadMoreListener((refreshLayout)->{
            viewModel.getPrizes();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter = new CommonAdapter<MyPrizesRt.ListBean>(R.layout.m_m_item_my_reward) {
            @Override
            protected void onBindView(BaseViewHolder helper, MyPrizesRt.ListBean item) {
                // The activity is the context for image loading, with the same default drawable
                // for placeholder and error.
                ImageUtils.showImage(MyRewardActivity.this,item.pic,R.mipmap.ic_default_square,R.mipmap.ic_default_square,  (ImageView) helper.getView(R.id.ivAva));
                helper.setText(R.id.tvTitle,item.prizeName);
                // For each of kinds 1, 2, 3 and 4, useFlag 1 gives a grey label on the e5e5e5
                // stroke. Otherwise kinds 1 and 4 get orange text on the main stroke, and kinds 3
                // and 2 get white text on shape_login_btn. The labels are issued/issuing for kind
                // 1, claimed/unclaimed for kind 4, and used/go-use for kinds 3 and 2.
                if(item.prizeKind == 1){
                    helper.setText(R.id.tvJ, "" + item.val);
                    if(item.useFlag == 1){
                        helper.setText(R.id.tvState, "已发放");
                        helper.setTextColor(R.id.tvState, Color.parseColor("#999999"));
                        helper.setBackgroundResource(R.id.tvState, R.drawable.shape_r100_stroke_e5e5e5);
                    }else {
                        helper.setText(R.id.tvState, "发放中");
                        helper.setTextColor(R.id.tvState, Color.parseColor("#ffffa900"));
                        helper.setBackgroundResource(R.id.tvState, R.drawable.shape_r100_stroke_main);
                    }
                }else if(item.prizeKind == 4){
                    helper.setText(R.id.tvJ, "" + item.val);
                    if(item.useFlag == 1){
                        helper.setText(R.id.tvState, "已领取");
                        helper.setTextColor(R.id.tvState, Color.parseColor("#999999"));
                        helper.setBackgroundResource(R.id.tvState, R.drawable.shape_r100_stroke_e5e5e5);
                    }else {
                        helper.setText(R.id.tvState, "未领取");
                        helper.setTextColor(R.id.tvState, Color.parseColor("#ffffa900"));
                        helper.setBackgroundResource(R.id.tvState, R.drawable.shape_r100_stroke_main);
                    }
                }else if(item.prizeKind == 3){
                    helper.setText(R.id.tvJ, "" + item.val);
                    if(item.useFlag == 1){
                        helper.setText(R.id.tvState, "已使用");
                        helper.setTextColor(R.id.tvState, Color.parseColor("#999999"));
                        helper.setBackgroundResource(R.id.tvState, R.drawable.shape_r100_stroke_e5e5e5);
                    }else {
                        helper.setText(R.id.tvState, "去使用");
                        helper.setTextColor(R.id.tvState,Color.WHITE);
                        helper.setBackgroundResource(R.id.tvState, R.drawable.shape_login_btn);
                    }
                }else if(item.prizeKind == 2){
                    // This branch passes val straight to setText, unlike the other kinds, which
                    // wrap it with "".
                    helper.setText(R.id.tvJ, item.val);
                    if(item.useFlag == 1){
                        helper.setText(R.id.tvState, "已使用");
                        helper.setTextColor(R.id.tvState, Color.parseColor("#999999"));
                        helper.setBackgroundResource(R.id.tvState, R.drawable.shape_r100_stroke_e5e5e5);
                    }else {
                        helper.setText(R.id.tvState, "去使用");
                        helper.setTextColor(R.id.tvState,Color.WHITE);
                        helper.setBackgroundResource(R.id.tvState, R.drawable.shape_login_btn);
                    }
                }
                // Source codes map to labels: 1 consecutive sign-in, 4 wheel draw, 3 referral
                // campaign, 2 platform gift, 5 daily sign-in. Any other code shows only the "来源:"
                // prefix.
                if(item.source == 1){
                    helper.setText(R.id.tvL, "来源:连续签到");
                }else if(item.source == 4){
                    helper.setText(R.id.tvL, "来源:转盘抽奖");
                }else if(item.source == 3){
                    helper.setText(R.id.tvL, "来源:拉新活动");
                }else if(item.source == 2){
                    helper.setText(R.id.tvL, "来源:平台赠送");
                }else if(item.source == 5){
                    helper.setText(R.id.tvL, "来源:每日签到");
                }else{
                    helper.setText(R.id.tvL, "来源:");
                }
                // The empty-text branch clears a recycled row's old time when this prize has no
                // useTime.
                if(!TextUtils.isEmpty(item.useTime)){
                    helper.setText(R.id.tvT, StringUtil.dateConvertionYMDHMS(item.useTime));
                }else {
                    helper.setText(R.id.tvT, "");
                }
            }
        });
        // The child-click listener below only fires for views registered here.
        adapter.addChildClickViewIds(R.id.tvState);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyPrizesRt.ListBean item = (MyPrizesRt.ListBean) adapter.getData().get(position);
            if(view.getId() == R.id.tvState){
                // An unused kind 2 or 3 prize passes val to the CDKEY screen, and a used one shows
                // an already-activated toast. Kind 1 shows remarks while unused and an
                // already-issued toast once used. Kind 4 and any unknown kind always show remarks.
                if(item.prizeKind == 2 || item.prizeKind == 3){
                    if(item.useFlag != 1){
                        ComponentCaller.Companion.skipMineCDKEYActivity(item.val);
                    }else {
                        showToast("已激活平台会员");
                    }
                }else if(item.prizeKind == 1){
                    if(item.useFlag != 1){
                        showToast(item.remarks);
                    }else {
                        showToast("已发放奖励，请注意查收");
                    }
                }else {
                    showToast(item.remarks);
                }
            }
        });
        // Started at the end of initData, after the listeners exist, so the first load goes
        // through the refresh listener. Unlike the works list, it does not reload on resume.
        binding.refreshLayout.autoRefresh();
    }
    @Override
    public void initViewObservable() {
        viewModel.uc.requestEvent.observe(this, type -> {
            // Only "1" is handled; other event values are ignored.
            switch (type) {
                case "1"://刷新
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    // setList replaces all rows, so listBeans must hold every loaded page.
                    adapter.setList(viewModel.listBeans);
                    break;
            }
        });
    }
}
