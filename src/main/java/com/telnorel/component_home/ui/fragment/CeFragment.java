/*
 * Shows the result of a spoken reading assessment held by the host TSXLDCActivity: six sub-scores,
 * an overall score placed in one of four grade bands with matching images, tip text and tip sound,
 * per-word grade counts and percentages, and the passage text coloured word by word. Each time the
 * fragment is shown, initData pulls the result and course data from the activity and refills the
 * word list that setTextColor reads. It then animates the circle view over ten Handler ticks and
 * plays the tip sound through the activity's MediaPlayer. hideTip hides the tip and stops that
 * player. initViewObservable routes view-model click events to the rule dialog, upload or
 * re-record.
 */
package com.telnorel.component_home.ui.fragment;

import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseFragment;
import com.example.baselibrary.manager.AppManager;
import com.example.baselibrary.utils.ValidatorUtils;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.dialog.CommonDialog;
import com.telnorel.commonlibrary.widget.dialog.DialogRuleLeft;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.data.CourseInfoRt;
import com.telnorel.component_home.data.ItemCourseBean;
import com.telnorel.component_home.databinding.HMFragmentCeBinding;
import com.telnorel.component_home.ui.TSXLDCActivity;
import com.telnorel.component_home.viewModel.CeViewModel;
import com.telnorel.langlangreading.chivoxlibrary.bean.ChivoxRt;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CeFragment extends BaseFragment<HMFragmentCeBinding, CeViewModel> {
    DialogRuleLeft dialog;//考核规则弹框
    CommonDialog commonDialog;
    MediaPlayer tipPlay;//评测结果提示音
    /**
     * Posts the ten animation steps; onDestroyView clears everything still queued on it.
     */
    Handler handler = new Handler();
    /**
     * Step counter for the circle animation, running from 1 to 10; initData resets it before each
     * run.
     */
    int circleCount = 1;
    /**
     * Word results flattened in order across all detail entries; setTextColor matches them to
     * passage characters by position, so it must be filled before that call.
     */
    List<ChivoxRt.ResultBeanX.DetailsBeanX.WordsBean> list = new ArrayList<>();

    public static CeFragment newInstance() {
        Bundle bundle = new Bundle();
        CeFragment fragment = new CeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initParam() {
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.h_m_fragment_ce;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        // The view model is built through the module's factory, using the application taken from
        // the host activity.
        return ViewModelProviderFactory.getInstance(requireActivity().getApplication());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads on every show so a fresh recording's result replaces the old one; on hide, the
        // tip banner and its sound are stopped.
        if (!hidden)
            initData();
        else
            hideTip();
    }

    @Override
    public void initData() {
        // Emptied first because initData runs on every show; without this, words would pile up and
        // shift the colour mapping.
        list.clear();
        TSXLDCActivity tsxldcActivity = (TSXLDCActivity) requireActivity();
        viewModel.chivoxRt = tsxldcActivity.getChivoxRt();
        viewModel.opusId = tsxldcActivity.getOpusId();
        // With no result, both result containers are hidden and nothing else is set up, so the
        // word list stays empty and no sound plays.
        if (viewModel.chivoxRt == null || viewModel.chivoxRt.result == null) {
            binding.llRoot.setVisibility(View.GONE);
            binding.rlRs.setVisibility(View.GONE);
            return;
        }
        CourseInfoRt data = ((TSXLDCActivity) requireActivity()).getCourseData();
        viewModel.data = data;
        ItemCourseBean itemCourseBean = ((TSXLDCActivity) requireActivity()).getItemCourseBean();
        viewModel.itemData = itemCourseBean;
        binding.llRoot.setVisibility(View.VISIBLE);
        binding.rlRs.setVisibility(View.VISIBLE);
        binding.tv1.setText(viewModel.chivoxRt.result.integrity + "");
        binding.tv2.setText(viewModel.chivoxRt.result.accuracy + "");
        binding.tv3.setText(viewModel.chivoxRt.result.tone + "");
        binding.tv4.setText(viewModel.chivoxRt.result.phn + "");
        binding.tv5.setText(viewModel.chivoxRt.result.pron + "");
        // fluency is read here without a check, so the result must carry it.
        binding.tv6.setText(viewModel.chivoxRt.result.fluency.overall + "");
        viewModel.overall.set(viewModel.chivoxRt.result.overall);
        int total = 0;
        int y = 0;
        int l = 0;
        int z = 0;
        int c = 0;
        // Each word counts toward total and falls into exactly one grade by
        // StringUtil.getOverall's label: 优, 良, 中, or anything else into c, so y + l + z + c always
        // equals total.
        for (ChivoxRt.ResultBeanX.DetailsBeanX detailsBeanX : viewModel.chivoxRt.result.details) {
            total += detailsBeanX.words.size();
            for (ChivoxRt.ResultBeanX.DetailsBeanX.WordsBean wordsBean : detailsBeanX.words) {
                list.add(wordsBean);
                switch (StringUtil.getOverall(wordsBean.overall)) {
                    case "优":
                        y = y + 1;
                        break;
                    case "良":
                        l++;
                        break;
                    case "中":
                        z++;
                        break;
                    default:
                        c++;
                        break;
                }
            }
        }

        binding.tvContent.setText("");
        // Must follow the loop above, because colouring reads the word list it fills.
        binding.tvContent.setText(setTextColor(viewModel.chivoxRt.result.chars.chn_input));
        binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Returning false leaves scrolling to the TextView's movement method; the listener only
        // tells the parent to stop intercepting while a finger is down and to resume on release.
        binding.tvContent.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //禁止父控件拦截，让文本自身滚动
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                //禁止父控件拦截，让文本自身滚动
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                //恢复父控件拦截
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        binding.tvZ.setText("本篇课文共" + total + "个汉字");
        viewModel.wordNum.set(total);
        // wordNum has already kept the real count; total is raised to 1 only as a divisor, so zero
        // words give 0% everywhere rather than NaN.
        if (total == 0) total = 1;
        // Zero fraction digits makes format round to a whole percent, e.g. 2 of 3 words gives
        // 66.67, shown as "67".
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(0);
        binding.tvYP.setText("(" + numberFormat.format((float) y / (float) total * 100) + "%)");
        binding.tvLP.setText("(" + numberFormat.format((float) l / (float) total * 100) + "%)");
        binding.tvZP.setText("(" + numberFormat.format((float) z / (float) total * 100) + "%)");
        binding.tvCP.setText("(" + numberFormat.format((float) c / (float) total * 100) + "%)");
        // The progress bars parse the formatted text back, so each bar matches its shown percent;
        // rounding can make the four sum to other than 100, e.g. 1, 1, 1, 0 of 3 gives 33 + 33 +
        // 33 + 0 = 99.
        binding.cpY.setProgress(Integer.valueOf(numberFormat.format((float) y / (float) total * 100)));
        binding.cpL.setProgress(Integer.valueOf(numberFormat.format((float) l / (float) total * 100)));
        binding.cpZ.setProgress(Integer.valueOf(numberFormat.format((float) z / (float) total * 100)));
        binding.cpC.setProgress(Integer.valueOf(numberFormat.format((float) c / (float) total * 100)));
        binding.tvYC.setText(y + "个");
        binding.tvLC.setText(l + "个");
        binding.tvZC.setText(z + "个");
        binding.tvCC.setText(c + "个");

        viewModel.yWordNum.set(y);
        viewModel.lWordNum.set(l);
        viewModel.zWordNum.set(z);
        viewModel.cWordNum.set(c);

        // Stays null when overall is outside 0 to 100 or openFd fails; setDataSource then throws,
        // the catch below swallows it, and no tip sound plays.
        AssetFileDescriptor afd = null;
        // Bands are [0,60) 差, [60,75) 中, [75,90) 良 and [90,100] 优, the same limits switchColor
        // uses; e.g. 74 is 中 and 75 is 良.
        if (viewModel.chivoxRt.result.overall >= 0 && viewModel.chivoxRt.result.overall < 60) {
            viewModel.overallStr.set("差");
            // Resource id 0 clears the colour bar, so this band shows none.
            binding.ivColorBar.setImageResource(0);
            binding.rlTip.setVisibility(View.VISIBLE);
            binding.tvTip.setText("别灰心，我们再练习一下吧~");
            binding.rlTag.setBackgroundResource(R.mipmap.class_student_evaluation_img_red_tag);
            binding.iv.setImageResource(R.mipmap.class_student_evaluation_img_red_card);

            binding.ivPlay.setImageResource(R.mipmap.sound_card_icon_pause_r);
            binding.vBg.setBackgroundResource(R.drawable.shape_red_aph15_r30);
            try {
                afd = getResources().getAssets().openFd("10.mp3");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (60 <= viewModel.chivoxRt.result.overall && viewModel.chivoxRt.result.overall < 75) {
            viewModel.overallStr.set("中");
            // Size and top margin are set in each band that shows a bar, because layout params
            // persist on the view between initData calls.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivColorBar.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dimen_291dp);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dimen_245dp);
            layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.dimen_71dp), 0, 0);
            binding.ivColorBar.setLayoutParams(layoutParams);
            binding.ivColorBar.setImageResource(R.mipmap.class_student_evaluation_img_yellow_colourbar);
            binding.rlTip.setVisibility(View.VISIBLE);
            binding.rlTag.setBackgroundResource(R.mipmap.class_student_evaluation_img_tag);
            binding.iv.setImageResource(R.mipmap.class_student_evaluation_img_yellow_card);
            binding.ivPlay.setImageResource(R.mipmap.sound_card_icon_pause_y);

            binding.tvTip.setText("继续努力，还可以更进一步哦~");
            binding.vBg.setBackgroundResource(R.drawable.shape_yellow_aph15_r30);
            try {
                afd = getResources().getAssets().openFd("9.mp3");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (75 <= viewModel.chivoxRt.result.overall && viewModel.chivoxRt.result.overall < 90) {
            viewModel.overallStr.set("良");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivColorBar.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dimen_343dp);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dimen_185dp);
            layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.dimen_115dp), 0, 0);
            binding.ivColorBar.setLayoutParams(layoutParams);
            binding.ivColorBar.setImageResource(R.mipmap.class_student_evaluation_bule_img_colourbar);
            binding.rlTip.setVisibility(View.VISIBLE);
            binding.rlTag.setBackgroundResource(R.mipmap.class_student_evaluation_img_blue_tag);
            binding.iv.setImageResource(R.mipmap.class_student_evaluation_img_blue_card);

            binding.ivPlay.setImageResource(R.mipmap.sound_card_icon_pause_b);
            binding.vBg.setBackgroundResource(R.drawable.shape_blue_aph15_r30);
            binding.tvTip.setText("读得不错，再努力些会更棒哦~");
            try {
                afd = getResources().getAssets().openFd("8.mp3");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (90 <= viewModel.chivoxRt.result.overall && viewModel.chivoxRt.result.overall <= 100) {
            viewModel.overallStr.set("优");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivColorBar.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dimen_343dp);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dimen_285dp);
            layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.dimen_71dp), 0, 0);
            binding.ivColorBar.setLayoutParams(layoutParams);
            binding.ivColorBar.setImageResource(R.mipmap.class_student_evaluation_img_gree_colourbar);

            binding.rlTip.setVisibility(View.VISIBLE);
            binding.rlTag.setBackgroundResource(R.mipmap.class_student_evaluation_img_gree_tag);
            binding.iv.setImageResource(R.mipmap.class_student_evaluation_img_card);
            binding.ivPlay.setImageResource(R.mipmap.sound_card_icon_pause_g);

            binding.tvTip.setText("666~分数好高哇，小朗老师都想帮你炫耀一下了~");
            binding.vBg.setBackgroundResource(R.drawable.shape_green_aph15_r30);
            try {
                afd = getResources().getAssets().openFd("7.mp3");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        binding.circle.setCanScroll(true);
        // A new centre label is built on each run and shows the overall score.
        TextView textView = new TextView(requireActivity());
        textView.setWidth(requireActivity().getResources().getDimensionPixelOffset(R.dimen.dimen_100dp));
        textView.setHeight(requireActivity().getResources().getDimensionPixelOffset(R.dimen.dimen_100dp));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundResource(R.mipmap.evaluation_img_sel_middle);
        textView.setText(viewModel.chivoxRt.result.overall + "");
        binding.circle.setCenterView(textView);
        int r = binding.circle.getRadius();
        //分10步把各项得分逐渐展开到雷达图上
        circleCount = 1;
        // Each tick sets every axis to circleCount tenths of its score share of the radius, then
        // reposts after 38 ms until step 10, about 380 ms in all; e.g. r = 200, accuracy 80, step
        // 5 gives 5 * (0.8 * 200) / 10 = 80.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (circleCount <= 10) {
                    binding.circle.setFakeAnim((int) (circleCount * ((viewModel.chivoxRt.result.integrity * 1.0 / 100) * r) / 10), (int) (circleCount * ((viewModel.chivoxRt.result.accuracy * 1.0 / 100) * r) / 10),
                            (int) (circleCount * ((viewModel.chivoxRt.result.tone * 1.0 / 100) * r) / 10), (int) (circleCount * ((viewModel.chivoxRt.result.phn * 1.0 / 100) * r) / 10),
                            (int) (circleCount * ((viewModel.chivoxRt.result.pron * 1.0 / 100) * r) / 10), (int) (circleCount * ((viewModel.chivoxRt.result.fluency.overall * 1.0 / 100) * r) / 10));
                    circleCount++;
                    handler.postDelayed(this, 38);
                }
            }
        });
        try {
            TSXLDCActivity tsxldcActivity1 = (TSXLDCActivity) requireActivity();
            // The player is owned by the activity and reused; reset returns it to the idle state,
            // which setDataSource requires after any earlier playback.
            tipPlay = tsxldcActivity1.getTipPlay();
            tipPlay.reset();
            tipPlay.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // Completion hides the tip, so the banner lasts as long as the sound.
            tipPlay.setOnCompletionListener(mp -> hideTip());
            // prepare blocks until the asset clip is ready, then start plays it at once.
            tipPlay.prepare();
            tipPlay.start();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // setDataSource has already been handed the descriptor, so it is closed here whether
            // playback setup succeeded or not, keeping the asset file from staying open.
            if (afd != null) {
                try {
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    @Override
    public void initViewObservable() {
        //监听ViewModel发出的点击事件
        viewModel.uc.pSwitchEvent.observe(this, s -> {
            // Event strings come from the view model's click handlers; unknown strings are
            // ignored.
            switch (s) {
                case "rule":
                    dialog = DialogRuleLeft.newInstance();
                    dialog.setConfirmListener(v -> dialog.dismiss());
                    dialog.show(getChildFragmentManager(), "confirmDialog");
                    break;
                case "clickUpload":
                    // When the course's freeFlag is 1 and the login info's mobileMemberFlag is not
                    // 1, a prompt with a confirm action leading to the VIP screen replaces the
                    // upload, and the tip sound is stopped.
                    if (viewModel.data.courseKnow.freeFlag == 1 && ((TSXLDCActivity) requireActivity()).getUserLoginInfoBean().mobileMemberFlag != 1) {
                        commonDialog = CommonDialog.newInstance();
                        commonDialog.setConfirmListener(v -> ComponentCaller.Companion.skipMineVipActivity());
                        commonDialog.setTitle("朗朗书声 温馨提示");
                        commonDialog.setContent("购买畅读会员，解锁全部课程");
                        commonDialog.show(getChildFragmentManager(), "commonDialog");
                        hideTip();
                        break;
                    }
                    TSXLDCActivity tsxldcActivity = (TSXLDCActivity) requireActivity();
                    // Upload needs a positive opus id: it opens the voice card editor and finishes
                    // every activity except the one named "HomeActivity"; a null or non-positive
                    // id does nothing.
                    if (tsxldcActivity.getOpusId() != null && tsxldcActivity.getOpusId() > 0) {
                        ComponentCaller.Companion.skipEditVoiceCardActivity("opusType", tsxldcActivity.getOpusId());
                        AppManager.getAppManager().finishAllActivityExcept("HomeActivity");
                    }
                    break;
                case "clickAgain":
                    TSXLDCActivity activity = ((TSXLDCActivity) requireActivity());
                    // Re-recording passes 4 to the activity's commitAllowingStateLoss, re-enables
                    // its controls, and posts a string event on the default EventBus for its
                    // subscribers.
                    activity.commitAllowingStateLoss(4);
                    activity.setAllEnable(true);
                    EventBus.getDefault().post("tsxldc_record_again");
                    break;
            }
        });
    }

    /**
     * i walks the whole text while speanNum counts characters rejected by
     * ValidatorUtils.isContainCnNu, so i - speanNum is the index among accepted characters and
     * picks the matching word; e.g. in "春,天" the comma is skipped and 天 at i = 2 gets word 1.
     */
    public SpannableString setTextColor(String content) {
        SpannableString foregroundColorSpan = new SpannableString(content);
        int speanNum = 0;
        for (int i = 0; i < content.length(); i++) {
            if (ValidatorUtils.isContainCnNu(String.valueOf(content.charAt(i)))) {
                // Characters past the end of the word list, or with a null entry, keep the default
                // colour; each span covers just one character.
                if (i - speanNum < list.size() && list.get(i - speanNum) != null)
                    foregroundColorSpan.setSpan(new ForegroundColorSpan(switchColor(list.get(i - speanNum).overall)), i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else
                speanNum++;
        }
        return foregroundColorSpan;
    }

    /**
     * Same bands as initData's grade; anything below 60, negative or above 100 falls through to
     * the 差 colour, e.g. 100 gives 优 and 101 gives 差.
     */
    public int switchColor(int overall) {
        if (60 <= overall && overall < 75)
            return getResources().getColor(R.color.color_zhong);
        else if (75 <= overall && overall < 90)
            return getResources().getColor(R.color.color_liang);
        else if (90 <= overall && overall <= 100)
            return getResources().getColor(R.color.color_you);
        return getResources().getColor(R.color.color_cha);
    }

    public void hideTip() {
        binding.rlTip.setVisibility(View.GONE);
        // Stopping only while playing leaves an idle or finished player untouched; the next
        // initData resets it before reuse.
        if (tipPlay != null && tipPlay.isPlaying()) tipPlay.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops queued animation steps so none touch the binding after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
