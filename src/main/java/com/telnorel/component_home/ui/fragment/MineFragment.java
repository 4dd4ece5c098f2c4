package com.telnorel.component_home.ui.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseFragment;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.data.ItemMineBean;
import com.telnorel.component_home.data.MessageListRt;
import com.telnorel.component_home.databinding.HMFragmentMineBinding;
import com.telnorel.component_home.viewModel.MineFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的界面
 */
public class MineFragment extends BaseFragment<HMFragmentMineBinding, MineFragmentViewModel> {

    /**
     * Arguments stay empty because this screen reads nothing from them.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();

        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The fragment is shown and hidden rather than recreated, so user and level info reload each
     * time it becomes visible again. The message list is not reloaded here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            viewModel.getUserInfo();
            viewModel.getUserCUserInfo();
        }
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.h_m_fragment_mine;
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
        // Must stay paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
    }

    CommonAdapter adapter;

    @Override
    public void initData() {
        adapter = new CommonAdapter<ItemMineBean>(R.layout.h_m_item_my) {
            @Override
            protected void onBindView(BaseViewHolder helper, ItemMineBean item) {
                // The tag holds the bound bean so the row view carries its own data.
                helper.itemView.setTag(item);
                helper.setText(R.id.tvName, item.title);
                helper.setImageResource(R.id.ivIcon, item.iv);
            }
        };
        // Positions map to the order of the list built below. Reordering or inserting rows there
        // changes which screen each row opens.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            switch (position) {
                case 0://我的作品
                    ComponentCaller.Companion.skipMineOpusActivity();
                    break;
                case 1://我的奖励
                    ComponentCaller.Companion.skipMineRewardActivity();
                    break;
                case 2://我的订单
                    ComponentCaller.Companion.skipMineOrderActivity();
                    break;
                case 3://激活码
                    // The activation-code screen is opened with an empty code.
                    ComponentCaller.Companion.skipMineCDKEYActivity("");
            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rv.setAdapter(adapter);
        // The index in this list is the position used by the click switch above.
        List<ItemMineBean> list = new ArrayList<>(4);
        list.add(new ItemMineBean(R.mipmap.my_icon_zuopin, "我的作品"));
        list.add(new ItemMineBean(R.mipmap.my_icon_jiangli, "我的奖励"));
        list.add(new ItemMineBean(R.mipmap.my_icon_dindan, "我的订单"));
        list.add(new ItemMineBean(R.mipmap.my_icon_jihuoma, "激活码"));
        adapter.setList(list);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.getUserInfo();
            viewModel.getUserCUserInfo();
            viewModel.getMessageList();
            // This is a 5000 ms fallback. Cases "1" and "2" of requestEvent close the header
            // sooner once their data arrives.
            binding.refreshLayout.finishRefresh(5000);
        });
        viewModel.getUserInfo();
        viewModel.getUserCUserInfo();
        viewModel.getMessageList();
    }

    @Override
    public void initViewObservable() {
        // The event code says which data is ready: "1" for userInfo, "2" for userCUserInfoRt level
        // data, "4" for msgList.
        viewModel.uc.requestEvent.observe(this, s -> {
            switch (s) {
                case "1": {
                    binding.refreshLayout.finishRefresh();
                    ImageUtils.showImage(requireActivity(), viewModel.userInfo.photo, binding.ivBg);
                    binding.blur.blurredView(binding.ivBg);
                    binding.tvName.setText(viewModel.userInfo.nickName);
                    ImageUtils.showImage(requireActivity(), viewModel.userInfo.photo, R.mipmap.icon_default_ava, R.mipmap.icon_default_ava, binding.ivAva);
                    // Only a flag of 1 counts as a member. That shows the badge, starts the
                    // shimmer and starts the badge rotation.
                    if (viewModel.userInfo.mobileMemberFlag == 1) {
                        binding.vipAva.setVisibility(View.VISIBLE);
                        binding.tvName.setTextColor(getResources().getColor(R.color.black));
                        StringUtil.setVipTextViewStyles(binding.tvName);
                        binding.tvVipState.setText("立即续费");
                        binding.shimmerViewContainer.startShimmerAnimation();
                        startAnim();
                    } else {
                        binding.tvName.setTextColor(getResources().getColor(R.color.black));
                        binding.vipAva.setVisibility(View.INVISIBLE);
                        binding.tvVipState.setText("立即开通");
                    }
                }
                break;
                case "2": {//显示等级
                    binding.refreshLayout.finishRefresh();
                    binding.tvTips.setVisibility(View.GONE);
                    binding.rlLV.setVisibility(View.VISIBLE);
                    binding.llPb.setVisibility(View.VISIBLE);
                    binding.tvLv.setText(viewModel.userCUserInfoRt.level);
                    // The maximum is set before the progress so the progress is not clamped
                    // against the previous maximum.
                    binding.pb.setMax(viewModel.userCUserInfoRt.nextEmpiricValue);
                    binding.pb.setProgress(viewModel.userCUserInfoRt.empiricValue);
                    binding.tvNum1.setText("" + viewModel.userCUserInfoRt.empiricValue);
                    binding.tvNum2.setText("/" + viewModel.userCUserInfoRt.nextEmpiricValue);
                    binding.tvStudyCourseNum.setText("" + viewModel.userCUserInfoRt.courseCnt);
                    binding.tvWorksNum.setText("" + viewModel.userCUserInfoRt.opusCnt);
                    binding.tvFlowerNum.setText("" + viewModel.userCUserInfoRt.opusLikedCnt);
                }
                break;
                case "4": {//有消息
                    // The dot appears if any message has readFlag 0. If the list is not empty but
                    // every message is read, the dot keeps whatever visibility it already had.
                    if (viewModel.msgList.size() > 0) {
                        for (MessageListRt.ListBean item : viewModel.msgList) {
                            if (item.readFlag == 0) {
                                binding.viewMsg.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    } else {
                        binding.viewMsg.setVisibility(View.GONE);
                    }
                }
                break;
            }
        });
        // Opening messages hides the unread dot at once, without waiting for the list to reload.
        viewModel.uc.pSwitchEvent.observe(this, s -> {
            switch (s) {
                case "clickMsg":
                    binding.viewMsg.setVisibility(View.GONE);
                    break;
            }
        });
    }

    ObjectAnimator rotationAnimator;

    /**
     * One full turn every 4000 ms with linear timing, so the speed stays constant. It repeats
     * until a later call or onDestroyView cancels it.
     */
    public void startAnim() {//头像会员标识旋转动画
        if (rotationAnimator != null)
            rotationAnimator.cancel();
        rotationAnimator = ObjectAnimator.ofFloat(binding.vipAva, "rotation", 0, 360).setDuration(4000);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE); // 无限循环
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotationAnimator.setInterpolator(linearInterpolator);
        rotationAnimator.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // An infinite animator keeps running on its own, so it is cancelled with the view.
        if (rotationAnimator != null)
            rotationAnimator.cancel();
        binding.shimmerViewContainer.stopShimmerAnimation();
    }

    /**
     * Runs on the main thread. Only "refresh_user_info" reloads user and level info; other strings
     * are ignored, and null is ignored through TextUtils.equals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        if (TextUtils.equals(msg, "refresh_user_info")) {
            viewModel.getUserInfo();
            viewModel.getUserCUserInfo();
        }
    }

}
