/*
 * Builds the daily task and weekly sign-in screen. initParam fills the header from the last
 * locally stored login record, initData sets up two task lists, and each onResume asks the view
 * model to reload through getAllInfo. Results come back as string codes on requestEvent. The
 * observer in initViewObservable turns them into the background image, the seven-day sign-in strip
 * with its puzzle pieces, the task lists and the level bar, while code "4" instead chains three
 * further requests. A second event stream, pSwitchEvent, opens the sign dialogs or the VIP screen,
 * and the VIP animations started in initParam are stopped in onDestroy.
 */
package com.telnorel.component_home.ui;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.RvDecoration;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.data.SignTaskRt;
import com.telnorel.component_home.data.SignWeekRecordRt;
import com.telnorel.component_home.databinding.HMActivityDailyTasksBinding;
import com.telnorel.component_home.viewModel.DailyTaskModel;
import com.telnorel.component_home.widget.dialog.SignPicDialog;
import com.telnorel.component_home.widget.dialog.SignRuleDialog;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class DailyTasksActivity extends BaseActivity<HMActivityDailyTasksBinding, DailyTaskModel> {
    /**
     * Adapter for newbie tasks; the "3" event gives it only the unfinished ones.
     */
    CommonAdapter adapter1;
    /**
     * Adapter for everyday tasks, finished and unfinished alike.
     */
    CommonAdapter adapter2;
    /**
     * Created on the first showSignPicDialog call and reused afterwards.
     */
    SignPicDialog dialog;
    SignRuleDialog signRuleDialog;
    /**
     * Only assigned when the stored user is a member, so it may stay null; onDestroy checks for
     * that.
     */
    ObjectAnimator rotationAnimator;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.h_m_activity_daily_tasks;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // The most recent saved login record supplies name, photo and membership; with no record
        // stored, the header keeps its layout defaults.
        UserLoginInfoBean infoBean = LitePal.findLast(UserLoginInfoBean.class);
        if (infoBean != null) {
            binding.tvName.setText(infoBean.nickName);
            ImageUtils.showImage(this, infoBean.photo, R.mipmap.photo_img_boy, R.mipmap.photo_img_boy, binding.ivAva);
            // Flag 1 marks a member: the VIP frame is shown, the upsell label hidden, and the
            // frame's shimmer and endless rotation start; onDestroy stops both.
            if (infoBean.mobileMemberFlag == 1) {
                binding.vipAva.setVisibility(View.VISIBLE);
                binding.tvVip.setVisibility(View.GONE);
                viewModel.vipTips.set("已开通VIP，每日任务经验加倍哦");
                StringUtil.setVipTextViewStyles(binding.tvName);
                binding.shimmerViewContainer.startShimmerAnimation();
                startAnim();
            } else {
                binding.vipAva.setVisibility(View.INVISIBLE);
                binding.tvVip.setVisibility(View.VISIBLE);
                viewModel.vipTips.set("赚取双倍经验");
                binding.tvName.setTextColor(0xff000000);
            }
            // An empty or null title falls back to the default "小书童"; the "5" event later
            // overwrites it with the server value.
            binding.tvAppell.setText(TextUtils.isEmpty(infoBean.appellation) ? "小书童" : infoBean.appellation);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so progress made in the task screens opened from
        // here shows up when the user comes back.
        viewModel.getAllInfo();
    }

    @Override
    public void initData() {
        adapter1 = new CommonAdapter<SignTaskRt.NewbieTaskBean>(R.layout.h_m_item_daily_task) {
            @Override
            protected void onBindView(BaseViewHolder holder, SignTaskRt.NewbieTaskBean item) {
                holder.setText(R.id.tvTitle, item.taskName);
                // Builds HTML so the reward is orange and the done count gray; for example
                // empiricalValue 10, done 1 and total 3 give "+10" and "1/3".
                String tips = "完成奖励经验 <font color='#FFA900'>" + "+" + item.empiricalValue + "</font>，<font color='#666666'>" + item.done + "</font>/" + item.total;
                TextView tvTip = holder.getView(R.id.tvTip);
                tvTip.setText(Html.fromHtml(tips));
                ImageUtils.showImage(holder.itemView.getContext(), item.imgUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, holder.getView(R.id.ivAva));
                // The remaining count decides the state. With 1 of 3 done, 2 > 0, so the done icon
                // hides and the "去完成" label shows; with 3 of 3 done, 0 remains, so the icon shows
                // and the label hides.
                if (item.total - item.done > 0) {
                    holder.setGone(R.id.ivDone, true);
                    holder.setGone(R.id.tvState, false);
                    holder.setText(R.id.tvState, "去完成");
                } else {
                    holder.setGone(R.id.ivDone, false);
                    holder.setGone(R.id.tvState, true);
                    holder.setText(R.id.tvState, "已完成");
                }
            }
        };
        // Listens for clicks on the whole row; only types 9 and 14 lead anywhere, and other types
        // do nothing.
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            SignTaskRt.NewbieTaskBean entry = (SignTaskRt.NewbieTaskBean) adapter.getData().get(position);
            switch (entry.type) {
                case 9:
                    ComponentCaller.Companion.skipMineInfoActivity();
                    break;
                case 14:
                    ComponentCaller.Companion.skipEnterClassroomActivity("");
                    break;
            }
        });
        binding.rvNovice.setLayoutManager(new LinearLayoutManager(this));
        binding.rvNovice.setAdapter(adapter1);
        binding.rvNovice.addItemDecoration(new RvDecoration(this, getResources().getDrawable(R.drawable.rv_divider_1), (int) getResources().getDimension(R.dimen.dimen_15dp), (int) getResources().getDimension(R.dimen.dimen_15dp), LinearLayout.VERTICAL));

        adapter2 = new CommonAdapter<SignTaskRt.EverydayTaskBean>(R.layout.h_m_item_daily_task) {
            @Override
            protected void onBindView(BaseViewHolder holder, SignTaskRt.EverydayTaskBean item) {
                holder.setText(R.id.tvTitle, item.taskName);
                ImageUtils.showImage(holder.itemView.getContext(), item.imgUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, holder.getView(R.id.ivAva));
                String tips;
                // Doubling reads the server user info, not the local login record used in
                // initParam, so the plain value is shown until that info has loaded. For example
                // empiricalValue 5 shows "+10" for a member and "+5" otherwise.
                if (viewModel.userCUserInfoRt != null && viewModel.userCUserInfoRt.mobileMemberFlag == 1) {
                    tips = "完成奖励经验 <font color='#FFA900'>" + "+" + item.empiricalValue * 2 + "</font>，<font color='#666666'>" + item.done + "</font>/" + item.total;
                } else {
                    tips = "完成奖励经验 <font color='#FFA900'>" + "+" + item.empiricalValue + "</font>，<font color='#666666'>" + item.done + "</font>/" + item.total;
                }
                TextView tvTip = holder.getView(R.id.tvTip);
                tvTip.setText(Html.fromHtml(tips));
                if (item.total - item.done > 0) {
                    holder.setGone(R.id.ivDone, true);
                    holder.setGone(R.id.tvState, false);
                    holder.setText(R.id.tvState, "去完成");
                } else {
                    holder.setGone(R.id.ivDone, false);
                    holder.setGone(R.id.tvState, true);
                    holder.setText(R.id.tvState, "已完成");
                }
            }
        };
        // Only the state label reacts to clicks in this list; onBindView hides that label for
        // finished tasks, so only unfinished tasks can be tapped.
        adapter2.addChildClickViewIds(R.id.tvState);

        adapter2.setOnItemChildClickListener((adapter, view, position) -> {
            SignTaskRt.EverydayTaskBean entry = (SignTaskRt.EverydayTaskBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            // Types 2, 3 and 15 all open HomeActivity with the same goActivity extra, type 5 opens
            // LibraryActivity for voice cards, and 7, 9 and 14 go through ComponentCaller; any
            // other type does nothing.
            switch (entry.type) {
                case 15:
                    bundle.putString("goActivity", "home_discover_new");
                    startActivity(HomeActivity.class, bundle);
                    break;
                case 5:
                    bundle.putString("type", "voiceCard");
                    startActivity(LibraryActivity.class, bundle);
                    break;
                case 2:
                case 3:
                    bundle.putString("goActivity", "home_discover_new");
                    startActivity(HomeActivity.class, bundle);
                    break;
                case 7:
                    ComponentCaller.Companion.skipMineOpusActivity();
                    break;
                case 14:
                    ComponentCaller.Companion.skipEnterClassroomActivity("");
                    break;
                case 9:
                    ComponentCaller.Companion.skipMineInfoActivity();
                    break;
            }
        });
        binding.rvTask.addItemDecoration(new RvDecoration(this, getResources().getDrawable(R.drawable.rv_divider_1), (int) getResources().getDimension(R.dimen.dimen_15dp), (int) getResources().getDimension(R.dimen.dimen_15dp), LinearLayout.VERTICAL));

        binding.rvTask.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTask.setAdapter(adapter2);
    }

    @Override
    public void initViewObservable() {
        // Dispatches on the code string the view model posts after each load; the view model
        // fields read in each case are expected to be filled by then.
        viewModel.uc.requestEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                switch (s) {
                    case "1":
                        // Code "1" loads the background image from the sign gift data.
                        ImageUtils.showImage(DailyTasksActivity.this, viewModel.signGiftRt.appBgimgUrl, R.mipmap.ic_default_rect, R.mipmap.ic_default_rect, binding.ivBg);
                        break;
                    case "2": //周签到
                        // Cleared first so repeated "2" events rebuild the strip instead of
                        // appending another week.
                        binding.llWeek.removeAllViews();
                        // At most seven records are drawn, matching the seven puzzle piece views
                        // and createDayView's special handling of index 6; a longer list leaves
                        // the strip empty.
                        if (viewModel.signWeekRecordRts != null && viewModel.signWeekRecordRts.size() <= 7) {
                            // Orders days by ascending week number so index i matches the i-th day
                            // cell and puzzle piece.
                            Collections.sort(viewModel.signWeekRecordRts, (rt1, rt2) -> {
                                if (rt1.week > rt2.week) {
                                    return 1;
                                } else {
                                    return -1;
                                }
                            });
                            for (int i = 0; i < viewModel.signWeekRecordRts.size(); i++) {
                                View view = createDayView(viewModel.signWeekRecordRts.get(i), i);
                                binding.llWeek.addView(view);
                                switch (i) {
                                    case 0:
                                        // Status 2 counts as signed, and the covering piece image
                                        // is cleared with resource 0; any other status shows that
                                        // day's unselected piece.
                                        if (viewModel.signWeekRecordRts.get(i).status == 2) {
                                            binding.ivSign01.setImageResource(0);
                                        } else {
                                            binding.ivSign01.setImageResource(R.mipmap.task_img_jigsaw_unsel_01);
                                        }
                                        break;
                                    case 1:
                                        if (viewModel.signWeekRecordRts.get(i).status == 2) {
                                            binding.ivSign02.setImageResource(0);
                                        } else {
                                            binding.ivSign02.setImageResource(R.mipmap.task_img_jigsaw_unsel_02);
                                        }
                                        break;
                                    case 2:
                                        if (viewModel.signWeekRecordRts.get(i).status == 2) {
                                            binding.ivSign03.setImageResource(0);
                                        } else {
                                            binding.ivSign03.setImageResource(R.mipmap.task_img_jigsaw_unsel_03);
                                        }
                                        break;
                                    case 3:
                                        if (viewModel.signWeekRecordRts.get(i).status == 2) {
                                            binding.ivSign04.setImageResource(0);
                                        } else {
                                            binding.ivSign04.setImageResource(R.mipmap.task_img_jigsaw_unsel_04);
                                        }
                                        break;
                                    case 4:
                                        if (viewModel.signWeekRecordRts.get(i).status == 2) {
                                            binding.ivSign05.setImageResource(0);
                                        } else {
                                            binding.ivSign05.setImageResource(R.mipmap.task_img_jigsaw_unsel_05);
                                        }
                                        break;
                                    case 5:
                                        if (viewModel.signWeekRecordRts.get(i).status == 2) {
                                            binding.ivSign06.setImageResource(0);
                                        } else {
                                            binding.ivSign06.setImageResource(R.mipmap.task_img_jigsaw_unsel_06);
                                        }
                                        break;
                                    case 6:
                                        if (viewModel.signWeekRecordRts.get(i).status == 2) {
                                            binding.ivSign07.setImageResource(0);
                                        } else {
                                            binding.ivSign07.setImageResource(R.mipmap.task_img_jigsaw_unsel_07);
                                        }
                                        break;
                                }
                            }
                        }
                        // When the day counter reads "7", the tip box switches to white text on
                        // the button drawable; otherwise it uses gray text, a main-color count and
                        // the light background.
                        if (TextUtils.equals(viewModel.day.get(), "7")) {
                            binding.tvSignTips.setTextColor(Color.WHITE);
                            binding.tvSignDay.setTextColor(Color.WHITE);
                            binding.tvSignDayNum.setTextColor(Color.WHITE);
                            binding.llSignTips.setBackgroundResource(R.drawable.shape_login_btn);
                        } else {
                            binding.tvSignTips.setTextColor(Color.parseColor("#999999"));
                            binding.tvSignDay.setTextColor(Color.parseColor("#999999"));
                            binding.tvSignDayNum.setTextColor(getResources().getColor(R.color.app_main_color));
                            binding.llSignTips.setBackgroundResource(R.drawable.h_m_shape_fffff6e6);
                        }
                        break;
                    case "3":
                        // Code "3" keeps only the newbie tasks with work left; if none remain, the
                        // newbie card is hidden and adapter1 keeps its previous list.
                        if (viewModel.signTaskRt != null) {
                            List<SignTaskRt.NewbieTaskBean> listRt = new ArrayList<>();
                            boolean show = false;
                            for (SignTaskRt.NewbieTaskBean newbieTaskBean : viewModel.signTaskRt.newbieTask) {
                                if (newbieTaskBean.total - newbieTaskBean.done > 0) {
                                    listRt.add(newbieTaskBean);
                                    show = true;
                                }
                            }
                            if (show) {
                                binding.cvNovice.setVisibility(View.VISIBLE);
                                adapter1.setList(listRt);
                            } else {
                                binding.cvNovice.setVisibility(View.GONE);
                            }
                            // Everyday tasks are shown in full, including finished ones.
                            adapter2.setList(viewModel.signTaskRt.everydayTask);
                        }
                        break;
                    case "4":
                        // Code "4" requests user info, the week record and the task list; their
                        // results arrive as later events.
                        viewModel.getUserCUserInfo();
                        viewModel.getSignWeekRecord();
                        viewModel.getSignTask();
                        break;
                    case "5":
                        // Code "5" shows the level text plus a progress bar scaled to the next
                        // level's threshold; for example empiricValue 30 with nextEmpiricValue 100
                        // fills 30% and reads "30/100".
                        binding.tvLevel.setText(viewModel.userCUserInfoRt.level);
                        binding.pb.setMax(viewModel.userCUserInfoRt.nextEmpiricValue);
                        binding.pb.setProgress(viewModel.userCUserInfoRt.empiricValue);
                        String tips = "<font color='#666666'>" + viewModel.userCUserInfoRt.empiricValue + "</font><font color='#999999'>/" + viewModel.userCUserInfoRt.nextEmpiricValue + "</font>";
                        binding.tvNum.setText(Html.fromHtml(tips));
                        // Uses the same fallback title as initParam, now from the server user
                        // info.
                        binding.tvAppell.setText(TextUtils.isEmpty(viewModel.userCUserInfoRt.appellation) ? "小书童" : viewModel.userCUserInfoRt.appellation);
                        break;
                }

            }
        });

        viewModel.uc.pSwitchEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                switch (s) {
                    case "showSignDialog":
                        // Posts "home_sign_refresh" on the EventBus before opening the dialog, so
                        // other subscribers can refresh their sign-in state.
                        EventBus.getDefault().post("home_sign_refresh");
                        showSignPicDialog();
                        break;
                    case "clickGoVip":
                        ComponentCaller.Companion.skipMineVipActivity();
                        break;
                    case "showSignRuleDialog":
                        showSignRuleDialog();
                        break;
                }
            }
        });
    }

    /**
     * Builds one cell of the week strip. Index 6 uses the s7 layout, which has no experience icon
     * or text and always shows its connector line. Other indexes get the medal icon colored by
     * status, and index 0 hides its line since nothing precedes it. The label is "今天" when
     * todayFlag is 1, otherwise the weekday name for the week number. Inflating with a null parent
     * drops the root's layout parameters, and llWeek applies its own when the view is added.
     */
    public View createDayView(SignWeekRecordRt recordRt, int position) {
        if (position == 6) {
            View dayView = LayoutInflater.from(this).inflate(R.layout.h_m_item_daliy_task_day_s7, null);
            LinearLayout layout = dayView.findViewById(R.id.llDay);
            View line = dayView.findViewById(R.id.line);
            TextView textView = dayView.findViewById(R.id.tvDay);
            if (recordRt.todayFlag == 1) {
                textView.setText("今天");
            } else {
                textView.setText(StringUtil.getDayOfWeekByNum(recordRt.week));
            }
            if (recordRt.status == 2) {
                layout.setBackgroundResource(R.drawable.shape_border_r4_ffe6e6_bg);
                line.setBackgroundColor(Color.parseColor("#FFF6E6"));
            } else {
                layout.setBackgroundResource(R.drawable.shape_border_gray_bg);
                line.setBackgroundColor(Color.parseColor("#fff5f8fa"));
            }
            line.setVisibility(View.VISIBLE);
            return dayView;
        } else {
            View dayView = LayoutInflater.from(this).inflate(R.layout.h_m_item_daliy_task_day_s1, null);
            LinearLayout layout = dayView.findViewById(R.id.llDay);
            TextView textView = dayView.findViewById(R.id.tvDay);
            TextView tvName = dayView.findViewById(R.id.tvExp);
            ImageView ivExp = dayView.findViewById(R.id.ivExp);
            View line = dayView.findViewById(R.id.line);
            if (recordRt.todayFlag == 1) {
                textView.setText("今天");
            } else {
                textView.setText(StringUtil.getDayOfWeekByNum(recordRt.week));
            }
            if (recordRt.status == 2) {
                ivExp.setImageResource(R.mipmap.task_icon_sel_medal);
                tvName.setTextColor(Color.parseColor("#FF7D00"));
                layout.setBackgroundResource(R.drawable.shape_border_r4_ffe6e6_bg);
                line.setBackgroundColor(Color.parseColor("#FFF6E6"));
            } else {
                ivExp.setImageResource(R.mipmap.task_icon_unsel_medal);
                tvName.setTextColor(Color.parseColor("#999999"));
                layout.setBackgroundResource(R.drawable.shape_border_gray_bg);
                line.setBackgroundColor(Color.parseColor("#fff5f8fa"));
            }
            if (position == 0) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            return dayView;
        }
    }

    public void showSignPicDialog() {
        // Arguments are passed only when the dialog is first created; later calls show the same
        // instance without passing the current view model values again.
        if (dialog == null) {
            dialog = SignPicDialog.newInstance(viewModel.signGiftRt.appBgimgUrl, viewModel.signWeekRecordRts, viewModel.userCUserInfoRt, viewModel.signTaskRt);
        }
        dialog.show(getSupportFragmentManager(), "SignPicDialog");
    }

    public void showSignRuleDialog() {
        // Created once and reused on later calls.
        if (signRuleDialog == null) {
            signRuleDialog = SignRuleDialog.newInstance();
        }
        signRuleDialog.show(getSupportFragmentManager(), "SignPicDialog");
    }


    @Override
    public ViewModelProvider.Factory initFactory() {
        // Uses the module's shared factory.
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    public void startAnim() {
        // Makes one full turn every 4000 ms, repeated forever; the linear interpolator keeps the
        // speed constant, so each loop joins the next without slowing.
        rotationAnimator = ObjectAnimator.ofFloat(binding.vipAva, "rotation", 0f, 360f).setDuration(4000);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotationAnimator.setInterpolator(interpolator);
        rotationAnimator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null unless the member branch ran; an infinite animator does not end on its own, so it
        // is canceled here.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        binding.shimmerViewContainer.stopShimmerAnimation();
    }
}
