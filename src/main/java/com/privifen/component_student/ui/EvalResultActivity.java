/*
 * Shows the result of a read-aloud evaluation and lets the student replay, re-record or upload.
 * initData reads the intent extras: "type" decides which panels are visible. A non-empty "param"
 * puts the view model into view-only mode and hands it an opusId. The "data" and "jobRt" extras
 * instead supply a ready ChivoxRt result together with its job and class. fillData renders
 * whatever result the view model holds: the six sub-scores, per-word grade counts and percentages,
 * the coloured passage text, a colour theme picked by score band, and a stepped radar animation.
 * For "du" it also plays a band-specific audio asset. The word list filled in fillData is the
 * shared state that setTextColor reads, so the list must be filled before the text is coloured. A
 * requestEvent re-runs fillData, and onPause and onDestroy stop the handler and players that
 * fillData starts.
 */
package com.privifen.component_student.ui;

import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.example.baselibrary.base.BaseActivity;
import com.example.baselibrary.utils.LogUtil;
import com.example.baselibrary.utils.ValidatorUtils;
import com.privifen.component_student.BR;
import com.privifen.component_student.R;
import com.privifen.component_student.ViewModelProviderFactory;
import com.privifen.component_student.bean.JobListRt;
import com.privifen.component_student.databinding.SMActivityEvalResultBinding;
import com.privifen.component_student.viewmodel.EvalResultViewModel;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.MiniYuanTextView;
import com.telnorel.commonlibrary.widget.dialog.DialogRuleLeft;
import com.telnorel.langlangreading.chivoxlibrary.bean.ChivoxRt;
import com.telnorel.readaloud.dblib.db.MyClassListBean;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EvalResultActivity extends BaseActivity<SMActivityEvalResultBinding, EvalResultViewModel> {
    /**
     * Created with the no-argument constructor during activity construction, so it posts to the
     * main thread; onDestroy removes its pending callbacks.
     */
    Handler handler = new Handler();
    /**
     * Step counter for the radar animation, running from 1 to 10. It is never reset, so the
     * animation runs through its steps only once per activity instance.
     */
    int circleCount = 1;
    /**
     * Every evaluated word from all detail entries, appended in reading order by fillData;
     * setTextColor maps the n-th counted character of the passage to entry n.
     */
    List<ChivoxRt.ResultBeanX.DetailsBeanX.WordsBean> list = new ArrayList<>();
    /**
     * Held in a field so the confirm listener can dismiss the same dialog it was created for.
     */
    DialogRuleLeft dialog;
    /**
     * Created in initData and only started for type "du"; it stays null when the intent has no
     * extras, which is why onPause and onDestroy null-check it.
     */
    MediaPlayer tipPlay;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.s_m_activity_eval_result;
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
        // Without extras nothing is set up, and fillData never runs from here.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        tipPlay = new MediaPlayer();
        String type = getIntent().getExtras().getString("type");
        // "du" shows the tip and result rows and hides rlOp; "job" shows rlOp instead; any other
        // type hides the bottom area too and uses a 40dp bottom padding instead of 100dp.
        switch (type) {
            case "du"://读课文重使用的type
                binding.rlTip.setVisibility(View.VISIBLE);
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.rlOp.setVisibility(View.GONE);
                binding.rlRs.setVisibility(View.VISIBLE);
                binding.rlRoot.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_40dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_100dp));
                break;
            case "job":
                binding.rlTip.setVisibility(View.GONE);
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.rlOp.setVisibility(View.VISIBLE);
                binding.rlRs.setVisibility(View.GONE);
                binding.rlRoot.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_40dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_100dp));
                break;
            default:
                binding.rlTip.setVisibility(View.GONE);
                binding.llBottom.setVisibility(View.GONE);
                binding.rlOp.setVisibility(View.GONE);
                binding.rlRs.setVisibility(View.GONE);
                binding.rlRoot.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen_40dp), 0, getResources().getDimensionPixelSize(R.dimen.dimen_40dp));
                break;
        }
        // A non-empty "param" marks a view-only visit: the operation row is hidden and, only when
        // "opusId" is positive (the default of -1 counts as absent), the id is passed to
        // getiseRESULT.
        if (!TextUtils.isEmpty(getIntent().getExtras().getString("param"))) {
            //看是否跳转过来
            viewModel.isOnlyView = true;
            binding.rlOp.setVisibility(View.GONE);
            viewModel.audioUrl = getIntent().getExtras().getString("audioUrl");
            if (getIntent().getExtras().getInt("opusId", -1) > 0) {
                viewModel.opusId = getIntent().getExtras().getInt("opusId", -1);
                viewModel.getiseRESULT(viewModel.opusId);
            }
        }
        // This block runs after the "param" block, so when both sets of extras are present it
        // wins: view-only is switched off and rlOp shown again.
        if (getIntent().getSerializableExtra("data") != null && getIntent().getSerializableExtra("jobRt") != null) {

            viewModel.isOnlyView = false;
            binding.rlOp.setVisibility(View.VISIBLE);

            viewModel.localFile = getIntent().getStringExtra("localFile");
            viewModel.audioUrl = "http://" + getIntent().getStringExtra("audioUrl") + ".mp3";
            viewModel.jobRt = (JobListRt.ListDTO) getIntent().getSerializableExtra("jobRt");
            // Here opusId comes from the job entry, not from the "opusId" extra.
            viewModel.opusId = viewModel.jobRt.getOpusId();
            viewModel.chivoxRt = (ChivoxRt) getIntent().getSerializableExtra("data");
            viewModel.curClass = (MyClassListBean) getIntent().getSerializableExtra("classData");
        }

        // Returns early when no ChivoxRt is available yet, as on the view-only path; the
        // "opusInfoChivoReq" request event calls it again later.
        fillData();
    }

    @Override
    public void initViewObservable() {
        // The view model reports button actions as plain strings, and each case maps one string to
        // a UI reaction.
        viewModel.uc.pSwitchEvent.observe(this, s -> {
            switch (s) {
                case "playBack":
                    ImageUtils.showGif(this, R.mipmap.sound_play, binding.ivSound);
                    break;
                case "playBackPause":
                    binding.ivSound.setImageResource(R.mipmap.sound_play_laba);
                    break;
                case "rule":
                    dialog = DialogRuleLeft.newInstance();
                    dialog.setConfirmListener(v -> {
                        dialog.dismiss();
                    });
                    dialog.show(getSupportFragmentManager(), "confirmDialog");
                    break;
                case "clickAgain":
                    //重录
                    EventBus.getDefault().post("tsxldc_record_again");
                    finish();
                    break;
                case "clickUpload":
                    // Upload is offered only for a real, positive opus id; otherwise the click
                    // does nothing.
                    if (viewModel.opusId != null && viewModel.opusId > 0) {
                        ComponentCaller.Companion.skipEditVoiceCardActivity("opusType", viewModel.opusId);
                    }
                    break;
                default:
                    break;
            }

        });

        viewModel.uc.requestEvent.observe(this, s -> {
            switch (s) {
                case "opusInfoChivoReq":
                    fillData();
                    break;
            }

        });
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    //测评结果填充
    public void fillData() {
        // Both the response and its result must be present, because every step below dereferences
        // result.
        if (viewModel.chivoxRt == null || viewModel.chivoxRt.result == null) {
            return;
        }
        LogUtil.debug(JSON.toJSONString(viewModel.chivoxRt.result));

        //六项评分
        binding.tv1.setText(viewModel.chivoxRt.result.integrity + "");
        // Each score is converted to text with + ""; the sixth value comes from the nested fluency
        // object's overall.
        binding.tv2.setText(viewModel.chivoxRt.result.accuracy + "");
        binding.tv3.setText(viewModel.chivoxRt.result.tone + "");
        binding.tv4.setText(viewModel.chivoxRt.result.phn + "");
        binding.tv5.setText(viewModel.chivoxRt.result.pron + "");
        binding.tv6.setText(viewModel.chivoxRt.result.fluency.overall + "");

        //字&比例&等级
        viewModel.overall.set(viewModel.chivoxRt.result.overall);
        // Grade counters. wordNum counts every word, so the four grade counts always add up to
        // wordNum.
        int wordNum = 0;
        int youNum = 0;
        int liangNum = 0;
        int zhongNum = 0;
        int chaNum = 0;
        // Each word is appended to list and bucketed by the label from StringUtil.getOverall. Any
        // label other than the first three cases falls into chaNum.
        for (ChivoxRt.ResultBeanX.DetailsBeanX detailsBean : viewModel.chivoxRt.result.details) {
            wordNum += detailsBean.words.size();
            for (ChivoxRt.ResultBeanX.DetailsBeanX.WordsBean word : detailsBean.words) {
                list.add(word);
                switch (StringUtil.getOverall(word.overall)) {
                    case "优":
                        youNum++;
                        break;
                    case "良":
                        liangNum++;
                        break;
                    case "中":
                        zhongNum++;
                        break;
                    default:
                        chaNum++;
                        break;
                }
            }
        }
        // Must run after the loop above, because setTextColor looks up word colours in list.
        binding.tvContent.setText(setTextColor(viewModel.chivoxRt.result.chars.chn_input));
        binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Down and move events stop the parent from intercepting, so the TextView scrolls itself.
        // Up hands touches back to the parent. Returning false leaves the TextView's own handling
        // intact.
        binding.tvContent.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // 按下时阻止父布局拦截触摸事件，由TextView自身滚动

                v.getParent().requestDisallowInterceptTouchEvent(true);

            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {

                v.getParent().requestDisallowInterceptTouchEvent(true);

            }

            // 触摸dy的TextView之后，再次滑动ScrollView可以滚动

            if (event.getAction() == MotionEvent.ACTION_UP) {

                v.getParent().requestDisallowInterceptTouchEvent(false);

            }

            return false;

        });

        // The count is shown before the clamp below, so an empty result still reads 0.
        binding.tvZ.setText("本篇课文共" + wordNum + "个汉字");
        viewModel.wordNum.set(wordNum);
        // Clamping to 1 avoids dividing by zero; with no words every percentage then comes out as
        // 0.
        if (wordNum == 0) wordNum = 1;
        // With zero fraction digits the percentage is rounded to a whole number in the default
        // locale, e.g. 7 of 9 words gives 77.78, shown as "78".
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(0);
        binding.tvYP.setText("(" + numberFormat.format((float) youNum / (float) wordNum * 100) + "%)");
        binding.tvLP.setText("(" + numberFormat.format((float) liangNum / (float) wordNum * 100) + "%)");
        binding.tvZP.setText("(" + numberFormat.format((float) zhongNum / (float) wordNum * 100) + "%)");
        binding.tvCP.setText("(" + numberFormat.format((float) chaNum / (float) wordNum * 100) + "%)");
        // Progress values parse the same formatted text back to an int, so bars match the labels.
        // Each share is rounded on its own, so three words graded one each in three grades show
        // 33, 33, 33 and 0, totalling 99.
        binding.cpY.setProgress(Integer.valueOf(numberFormat.format((float) youNum / (float) wordNum * 100)));
        binding.cpL.setProgress(Integer.valueOf(numberFormat.format((float) liangNum / (float) wordNum * 100)));
        binding.cpZ.setProgress(Integer.valueOf(numberFormat.format((float) zhongNum / (float) wordNum * 100)));
        binding.cpC.setProgress(Integer.valueOf(numberFormat.format((float) chaNum / (float) wordNum * 100)));
        binding.tvYC.setText(youNum + "个");
        binding.tvLC.setText(liangNum + "个");
        binding.tvZC.setText(zhongNum + "个");
        binding.tvCC.setText(chaNum + "个");
        viewModel.yWordNum.set(youNum);
        viewModel.lWordNum.set(liangNum);
        viewModel.zWordNum.set(zhongNum);
        viewModel.cWordNum.set(chaNum);
        //色块
        AssetFileDescriptor afd = null;
        // Bands are [0,60) red, [60,75) yellow, [75,90) blue and [90,100] green, matching
        // switchColor. A score outside 0 to 100 matches none, leaving the layout defaults and afd
        // null. Each band opens its own audio asset for the tip.
        if (viewModel.chivoxRt.result.overall >= 0 && viewModel.chivoxRt.result.overall < 60) {
            viewModel.overallStr.set("差");
            // Only the red band clears the colour-bar image; it keeps the existing layout params.
            binding.ivColorBar.setImageResource(0);
            //红
            binding.llRoot.setBackgroundResource(R.drawable.shape_red_linea_gradient);
            binding.ivGreenLig.setImageResource(R.mipmap.class_student_evaluation_img_red_bg);
            binding.rlTag.setBackgroundResource(R.mipmap.class_student_evaluation_img_red_tag);
            binding.iv.setImageResource(R.mipmap.class_student_evaluation_img_red_card);

            binding.ivPlay.setImageResource(R.mipmap.sound_card_icon_pause_r);

            binding.vBg.setBackgroundResource(R.drawable.shape_red_aph15_r30);
            binding.vzBg.setBackgroundResource(R.drawable.shape_red_aph15_r30);

            binding.tvTip.setText("别灰心，\n我们再练习一下吧~");

            try {
                // A missing asset is only printed, and afd stays null.
                afd = getResources().getAssets().openFd("10.mp3");

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (viewModel.chivoxRt.result.overall >= 60 && viewModel.chivoxRt.result.overall < 75) {
            viewModel.overallStr.set("中");
            //黄
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivColorBar.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dimen_291dp);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dimen_245dp);
            layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.dimen_71dp), 0, 0);
            binding.ivColorBar.setLayoutParams(layoutParams);
            binding.ivColorBar.setImageResource(R.mipmap.class_student_evaluation_img_yellow_colourbar);
            binding.llRoot.setBackgroundResource(R.drawable.shape_yellow_linea_gradient);
            binding.ivGreenLig.setImageResource(R.mipmap.class_student_evaluation_img_yellow_bg);
            binding.rlTag.setBackgroundResource(R.mipmap.class_student_evaluation_img_tag);
            binding.iv.setImageResource(R.mipmap.class_student_evaluation_img_yellow_card);

            binding.ivPlay.setImageResource(R.mipmap.sound_card_icon_pause_y);

            binding.vBg.setBackgroundResource(R.drawable.shape_yellow_aph15_r30);
            binding.vzBg.setBackgroundResource(R.drawable.shape_yellow_aph15_r30);

            binding.tvTip.setText("继续努力，还可以更进一步哦~");

            try {
                afd = getResources().getAssets().openFd("9.mp3");

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (viewModel.chivoxRt.result.overall >= 75 && viewModel.chivoxRt.result.overall < 90) {
            viewModel.overallStr.set("良");
            //蓝
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivColorBar.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dimen_343dp);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dimen_185dp);
            layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.dimen_115dp), 0, 0);
            binding.ivColorBar.setLayoutParams(layoutParams);
            binding.ivColorBar.setImageResource(R.mipmap.class_student_evaluation_bule_img_colourbar);
            binding.llRoot.setBackgroundResource(R.drawable.shape_blue_linea_gradient);
            binding.ivGreenLig.setImageResource(R.mipmap.class_student_evaluation_img_blue_bg);
            binding.rlTag.setBackgroundResource(R.mipmap.class_student_evaluation_img_blue_tag);
            binding.iv.setImageResource(R.mipmap.class_student_evaluation_img_blue_card);

            binding.ivPlay.setImageResource(R.mipmap.sound_card_icon_pause_b);
            binding.vBg.setBackgroundResource(R.drawable.shape_blue_aph15_r30);
            binding.vzBg.setBackgroundResource(R.drawable.shape_blue_aph15_r30);

            binding.tvTip.setText("读得不错，\n再努力些会更棒哦~");

            try {
                afd = getResources().getAssets().openFd("8.mp3");

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (viewModel.chivoxRt.result.overall >= 90 && viewModel.chivoxRt.result.overall <= 100) {
            viewModel.overallStr.set("优");
            //绿色
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivColorBar.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dimen_343dp);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dimen_285dp);
            layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.dimen_71dp), 0, 0);
            binding.ivColorBar.setLayoutParams(layoutParams);
            binding.ivColorBar.setImageResource(R.mipmap.class_student_evaluation_img_gree_colourbar);
            binding.llRoot.setBackgroundResource(R.drawable.shape_green_linea_gradient);
            binding.ivGreenLig.setImageResource(R.mipmap.class_student_evaluation_img_gree_bg);
            binding.rlTag.setBackgroundResource(R.mipmap.class_student_evaluation_img_gree_tag);
            binding.iv.setImageResource(R.mipmap.class_student_evaluation_img_card);

            binding.ivPlay.setImageResource(R.mipmap.sound_card_icon_pause_g);

            binding.vBg.setBackgroundResource(R.drawable.shape_green_aph15_r30);
            binding.vzBg.setBackgroundResource(R.drawable.shape_green_aph15_r30);

            binding.tvTip.setText("666~分数好高哇，\n小朗老师都想帮你炫耀一下了~");

            try {
                afd = getResources().getAssets().openFd("7.mp3");

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The centre of the circle shows the overall score as white 34sp text on its background
        // image.
        binding.circle.setCanScroll(true);
        MiniYuanTextView centerView = new MiniYuanTextView(this);
        centerView.setWidth(getResources().getDimensionPixelOffset(R.dimen.dimen_100dp));
        centerView.setHeight(getResources().getDimensionPixelOffset(R.dimen.dimen_100dp));
        centerView.setGravity(Gravity.CENTER);
        centerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
        centerView.setTextColor(Color.WHITE);
        centerView.setBackgroundResource(R.mipmap.evaluation_img_sel_middle);
        centerView.setText("" + viewModel.chivoxRt.result.overall);
        binding.circle.setCenterView(centerView);
        // The radius is read once here and captured by the animation runnable below.
        int mR = binding.circle.getRadius();
        // 分10步逐渐放大六项评分的雷达图
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (circleCount <= 10) {
                    binding.circle.setFakeAnim(((int) (circleCount * (1.0 * viewModel.chivoxRt.result.integrity / 100 * mR) / 10)),
                            ((int) (circleCount * (1.0 * viewModel.chivoxRt.result.accuracy / 100 * mR) / 10)),
                            ((int) (circleCount * (1.0 * viewModel.chivoxRt.result.tone / 100 * mR) / 10)),
                            ((int) (circleCount * (1.0 * viewModel.chivoxRt.result.phn / 100 * mR) / 10)),
                            ((int) (circleCount * (1.0 * viewModel.chivoxRt.result.pron / 100 * mR) / 10)),
                            ((int) (circleCount * (1.0 * viewModel.chivoxRt.result.fluency.overall / 100 * mR) / 10)));
                    circleCount++;
                    handler.postDelayed(this, 38);
                }
            }
        });
        // Only the "du" flow plays a tip. If afd is null or the player fails, the exception is
        // caught and printed and the tip simply stays visible.
        if (TextUtils.equals(getIntent().getExtras().getString("type"), "du")) {//读课文时播放提示音
            final AssetFileDescriptor afdfi = afd;
            try {

                // Reset returns the player to its idle state so a data source can be set even if
                // fillData ran before.
                tipPlay.reset();
                tipPlay.setDataSource(afdfi.getFileDescriptor(),
                        afdfi.getStartOffset(), afdfi.getLength());
                // When the clip finishes, the tip panel is hidden through hideTip.
                tipPlay.setOnCompletionListener(mp -> {
                    hideTip();
                });
                // prepare is synchronous, so start can follow immediately.
                tipPlay.prepare();
                tipPlay.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The descriptor is closed only after the player has been given it and prepared, and it is
        // closed whether or not playback was attempted.
        if (afd != null) {
            try {
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Walks the passage one character at a time. Characters accepted by
     * ValidatorUtils.isContainCnNu take the colour of word (i - specialNum), and every other
     * character bumps specialNum so punctuation does not consume a word. For example, in "春，风" the
     * comma is skipped and 风 at position 2 takes list entry 1. Characters beyond the end of list
     * stay uncoloured.
     */
    public SpannableString setTextColor(String string) {
        Log.e("veb", "setTextColor:" + string.length());
        SpannableString spannableString = new SpannableString(string);
        int specialNum = 0;
        for (int i = 0; i < string.length(); i++) {
            if (ValidatorUtils.isContainCnNu(String.valueOf(string.charAt(i)))) {
                int index = i - specialNum;
                if (index < list.size() && list.get(index) != null) {
                    spannableString.setSpan(new ForegroundColorSpan(switchColor(list.get(index).overall)), i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } else {
                specialNum++;
            }
        }
        return spannableString;
    }

    /**
     * Uses the same score bands as fillData. Any other value, including scores below 0 or above
     * 100, gets the cha colour.
     */
    public int switchColor(int overall) {
        int color = 0;
        if (overall >= 60 && overall < 75) {
            color = getResources().getColor(R.color.color_zhong);
        } else if (overall >= 75 && overall < 90) {
            color = getResources().getColor(R.color.color_liang);
        } else if (overall >= 90 && overall <= 100) {
            color = getResources().getColor(R.color.color_you);
        } else {
            color = getResources().getColor(R.color.color_cha);
        }
        return color;
    }


    /**
     * Runs when the tip clip completes. The playing check keeps stop from being called on a player
     * that has already finished.
     */
    public void hideTip() {
        binding.rlTip.setVisibility(View.GONE);
        if (tipPlay != null && tipPlay.isPlaying()) {
            tipPlay.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the tip so it does not keep playing while the screen is in the background.
        if (tipPlay != null) {
            tipPlay.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view model's player used for replaying the recording, if it was created.
        if (viewModel.mediaPlayerManager != null) {
            viewModel.mediaPlayerManager.release();
        }
        // Cancels pending animation steps so the runnable no longer touches the binding after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        // The tip player is stopped and then released; it cannot be used again after this.
        if (tipPlay != null) {
            tipPlay.stop();
            tipPlay.release();
        }
    }
}
