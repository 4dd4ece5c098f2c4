/*
 * Drives a timed read-aloud recording screen hosted by TSXLDCActivity. initData pulls the text
 * from the activity, fillData splits it into paragraphs and shows the chosen one, and a
 * MediaPlayer shared with the activity plays prompt audio. A take starts after showPop's
 * countdown: RecordManager records MP3 while a Handler runnable counts up to 300 seconds. Stopping
 * with isNeedUpload set hands the file to the recorder's result listener. When the user's
 * mobileMemberFlag is 1 and the course's assessFlag is 1, audio is also streamed to ChivoxManager
 * and the upload waits for onEvalResult; otherwise handlerUpload uploads directly. isStart and
 * isPause together encode idle, counting down or recording, and paused.
 */
package com.telnorel.component_home.ui.fragment;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.media.AudioFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseApplication;
import com.example.baselibrary.base.BaseFragment;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.bean.PyWordLineBean;
import com.telnorel.commonlibrary.bean.SelectParaBean;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.MiniYuanTextView;
import com.telnorel.commonlibrary.widget.SinglePinyinText;
import com.telnorel.commonlibrary.widget.blur.BlurringView;
import com.telnorel.commonlibrary.widget.dialog.SingleSelectSectionDialog;
import com.telnorel.commonlibrary.widget.lrcview.LrcUtils;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.databinding.HMFragmentDuBinding;
import com.telnorel.component_home.ui.TSXLDCActivity;
import com.telnorel.component_home.viewModel.DuViewModel;
import com.telnorel.langlangreading.chivoxlibrary.bean.ChivoxRt;
import com.telnorel.langlangreading.chivoxlibrary.chivox.ChivoxManager;
import com.telnorel.langlangreading.chivoxlibrary.chivox.MyResultListener;
import com.telnorel.langlangreading.chivoxlibrary.chivox.record.FileUtil;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import com.zlw.main.recorderlib.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DuFragment extends BaseFragment<HMFragmentDuBinding, DuViewModel> implements MyResultListener {
    /**
     * Countdown started by showPop; kept in a field so onDestroy can cancel it.
     */
    private CountDownTimer startTimer = null;

    SingleSelectSectionDialog dialog;
    CommonAdapter adapter;

    /**
     * Holds one entry per paragraph, or a single whole-text entry; filled once by fillData and
     * handed to the part-selection dialog.
     */
    List<SelectParaBean> rsList = new ArrayList<>();

    boolean hasPart;

    int defPartPos = 0; //默认选中的段落下标

    /**
     * Seconds left in a take. The timer runnable decrements it and derives elapsed time as 300
     * minus this value; switchInitRecord and the goNextActivity event set it back to 300.
     */
    int totalSecond = 300;

    final RecordManager recordManager = RecordManager.getInstance();

    /**
     * Built in initData and reposts itself every second while recording; doStop, doPause and
     * doPlay's pause branch remove it to freeze the count.
     */
    Runnable definedRecordingTimerRunnable;

    /**
     * Created at field initialisation, so it binds to the looper of the thread constructing the
     * fragment. Messages are ignored; it is only used to post the timer runnable.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * isStart is true from the moment a countdown is shown and while recording runs; isPause is
     * true once a started take has been paused. Both false means idle.
     */
    private boolean isStart = false;
    private boolean isPause = false;

    /**
     * Gates the recorder result callback. Only finishRecording sets it, and cancel, evaluation
     * errors and the evaluation result navigation clear it, so files produced by other stops are
     * ignored.
     */
    private boolean isNeedUpload = false;

    /**
     * The arguments bundle is empty; all data comes from the host activity in initData.
     */
    public static DuFragment newInstance() {
        Bundle args = new Bundle();
        DuFragment fragment = new DuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.h_m_fragment_du;
    }

    @Override
    public void initParam() {

    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(requireActivity().getApplication());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding the fragment stops the prompt audio and pauses a running take, the same as
        // onPause. The teacher hint views are only hidden once the shared player has been
        // obtained.
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (tipPlay != null) {
                tipPlay.stop();
                binding.ivTeacher.setVisibility(View.GONE);
                binding.rlTip.setVisibility(View.GONE);
            }
            doPause();
        }
    }

    /**
     * 点击按钮要显示录音中
     */
    public void switchRecording() {
        binding.ivPart.setVisibility(View.GONE);
        viewModel.isRecording.set(true);
        binding.ivPlay.setImageResource(R.mipmap.read_but_play);
        binding.tvLeft.setVisibility(View.VISIBLE);
        // The sound-wave gif runs in tvLeft only while recording; switchPauseRecord and
        // switchInitRecord put the static image back.
        ImageUtils.showGif(requireActivity(), R.mipmap.ic_sound_wave, binding.tvLeft);
        binding.tvAgain.setVisibility(View.GONE);
        binding.tvDone.setVisibility(View.GONE);
    }

    /**
     * 点击暂停键要实现未录音中
     */
    public void switchPauseRecord() {
        binding.ivPart.setVisibility(View.GONE);
        viewModel.isRecording.set(false);
        binding.ivPlay.setImageResource(R.mipmap.read_but_mai);
        binding.tvLeft.setImageResource(R.mipmap.ic_sound_wave);
        binding.tvLeft.setVisibility(View.GONE);
        binding.tvAgain.setVisibility(View.VISIBLE);
        binding.tvDone.setVisibility(View.VISIBLE);
        // numTime is elapsed seconds, so a take paused at 7 seconds shows the unselected finish
        // icon and one paused at 12 seconds shows the normal one. Only the drawable changes here.
        if (viewModel.numTime < 10) {
            binding.tvDone.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.read_iocn_unsel_finish), null, null);
        } else {
            binding.tvDone.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.du_iocn_finish), null, null);
        }

    }

    /**
     * 初始化状态
     */
    public void switchInitRecord() {
        // Clears the previous take's file and evaluation result so a later requestEvent "2" does
        // not reuse them.
        viewModel.localFile = "";
        rt = null;
        viewModel.chivoxRt = null;
        // ivPart is hidden first and shown again only for multi-paragraph text.
        binding.ivPart.setVisibility(View.GONE);
        if (hasPart) {
            binding.ivPart.setVisibility(View.VISIBLE);
        }
        totalSecond = 300;
        viewModel.isRecording.set(false);
        binding.tvAgain.setVisibility(View.GONE);
        binding.tvDone.setVisibility(View.GONE);
        binding.ivPlay.setImageResource(R.mipmap.read_but_mai);
        binding.tvLeft.setImageResource(R.mipmap.ic_sound_wave);
        binding.tvLeft.setVisibility(View.GONE);
        binding.pb.setVisibility(View.INVISIBLE);
        binding.tvStartTime.setText("00:00");
    }

    /**
     * 填充数据
     */
    public void fillData() {
        // Example: "A@isPara=1B@jxmb=1" splits into "A" and "B@jxmb=1". The second ends with
        // "@jxmb=1", so it becomes the target, defPartPos is 1, and only "B@jxmb=1" is shown and
        // read.
        if (viewModel.showContents.contains("@isPara=1")) {
            hasPart = true;
            binding.ivPart.setVisibility(View.VISIBLE);
            String[] paragraphs = viewModel.showContents.split("@isPara=1");
            boolean hasMb = false;
            for (int i = 0; i < paragraphs.length; i++) {
                SelectParaBean selectParaBean = new SelectParaBean();
                selectParaBean.position = i + 1;
                selectParaBean.title = StringUtil.delAllWithContent(paragraphs[i]);
                selectParaBean.content = paragraphs[i];
                if (paragraphs[i].endsWith("@jxmb=1")) {
                    selectParaBean.isAims = true;
                    // Only the first paragraph ending in "@jxmb=1" is preselected; later ones are
                    // still flagged isAims but not selected.
                    if (!hasMb) {
                        defPartPos = i;
                        selectParaBean.isSelect = true;
                        viewModel.showContents = selectParaBean.content;
                        viewModel.readContents = selectParaBean.content;
                        hasMb = true;
                    }
                } else {
                    selectParaBean.isAims = false;
                    // Positions here are 1-based, and only non-target paragraphs get a "段落N " tip.
                    selectParaBean.tip = "段落" + (i + 1) + " ";
                }
                rsList.add(selectParaBean);
            }
            // With no target paragraph, the first entry is selected and its content becomes both
            // the shown and the read text.
            if (!hasMb) {
                defPartPos = 0;
                rsList.get(0).isSelect = true;
                viewModel.showContents = rsList.get(0).content;
                viewModel.readContents = rsList.get(0).content;
            }
        } else {
            // Without markers, a single entry titled "全篇" with position 0 wraps the whole text.
            hasPart = false;
            SelectParaBean selectParaBean = new SelectParaBean();
            selectParaBean.position = 0;
            selectParaBean.title = "全篇";
            selectParaBean.content = viewModel.showContents;
            rsList.add(selectParaBean);
            binding.ivPart.setVisibility(View.GONE);
            viewModel.readContents = rsList.get(0).content;
        }
        binding.lrcView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new CommonAdapter<PyWordLineBean>(R.layout.h_m_item_ting_text) {
            @Override
            protected void onBindView(BaseViewHolder baseViewHolder, PyWordLineBean extendBean) {
                ((SinglePinyinText) baseViewHolder.getView(R.id.tv)).setPinyinText(extendBean.list);
            }
        };
        binding.lrcView.setAdapter(adapter);
        // The list is built from the text before StringUtil.delSpell runs. readContents keeps the
        // delSpell result, which showPop later passes to startFeedAudioSrc.
        adapter.setList(LrcUtils.parseLrc2(viewModel.readContents));
        viewModel.readContents = StringUtil.delSpell(viewModel.readContents);

        // The asset descriptor is closed when the try block ends, after prepare. The shared player
        // is reset first because it may still hold an earlier source.
        try (AssetFileDescriptor musicSource = getResources().getAssets().openFd("6.mp3")) {
            tipPlay = ((TSXLDCActivity) requireActivity()).getTipPlay();
            tipPlay.reset();
            tipPlay.setDataSource(musicSource.getFileDescriptor(), musicSource.getStartOffset(), musicSource.getLength());
            // When the prompt finishes on its own, hideTip removes the teacher hint.
            tipPlay.setOnCompletionListener(mp -> {
                hideTip();
            });
            tipPlay.prepare();
            tipPlay.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // This registration pairs with the unregister in onDestroy; onMessageEvent receives String
        // events only while registered.
        EventBus.getDefault().register(this);
        viewModel.type = ((TSXLDCActivity) requireActivity()).getType();
        viewModel.courseInfoRt = (((TSXLDCActivity) requireActivity()).getCourseData());
        viewModel.data = (((TSXLDCActivity) requireActivity()).getItemCourseBean());
        viewModel.opusInfoRt = (((TSXLDCActivity) requireActivity()).getOpusInfoRt());
        // Creates ChivoxManager and configures the recorder before any text is shown. initRecord's
        // evaluation check reads courseInfoRt, which is set just above.
        initChoivxManager();
        // Text sources are tried in order: the item bean's contents, then the course's listen
        // contents, then the opus readContents. If all are empty, fillData never runs, rsList
        // stays empty and adapter stays null.
        if (viewModel.data != null && !TextUtils.isEmpty(viewModel.data.contents)) {
            viewModel.showContents = viewModel.data.contents;
            fillData();
        } else if (viewModel.courseInfoRt != null && viewModel.courseInfoRt.courseListen != null && !TextUtils.isEmpty(viewModel.courseInfoRt.courseListen.contents)) {
            viewModel.showContents = viewModel.courseInfoRt.courseListen.contents;
            fillData();
        } else {
            viewModel.opusInfoRt = (((TSXLDCActivity) requireActivity()).getOpusInfoRt());
            if (viewModel.opusInfoRt != null && !TextUtils.isEmpty(viewModel.opusInfoRt.readContents)) {
                viewModel.showContents = viewModel.opusInfoRt.readContents;
                fillData();
            }
        }
        // Each run decrements first, then updates the views. The first post runs immediately, so a
        // fresh take shows one second at once. After the run that brings totalSecond to 0 (numTime
        // 300), the next run sees -1 and finishes the take.
        definedRecordingTimerRunnable = () -> {
            // 开始循环
            totalSecond--;
            if (totalSecond >= 0) {
                binding.pb.setVisibility(View.VISIBLE);
                viewModel.numTime = 300 - totalSecond;
                binding.pb.setProgress(viewModel.numTime);
                binding.tvStartTime.setText(StringUtil.getTimeBySecondFormatMS(viewModel.numTime));
                handler.postDelayed(definedRecordingTimerRunnable, 1000);
            } else {
                binding.pb.setVisibility(View.INVISIBLE);
                finishRecording();
            }
        };
        // The progress bar range is 0 to 300, matching numTime.
        binding.pb.setMax(totalSecond);
    }

    /**
     * Stops the prompt only if it is still playing. Event "1" calls this so the prompt does not
     * overlap the recording.
     */
    public void hideTip() {
        binding.ivTeacher.setVisibility(View.GONE);
        binding.rlTip.setVisibility(View.GONE);
        if (tipPlay != null && tipPlay.isPlaying()) {
            tipPlay.stop();
        }
    }

    @Override
    public void initViewObservable() {
        // Events "1" and "5" both toggle recording through doPlay after checking that text exists;
        // only "1" also dismisses the prompt.
        viewModel.uc.pSwitchEvent.observe(this, s -> {
            switch (s) {
                case "1"://播放
                    if (TextUtils.isEmpty(viewModel.showContents)) {
                        showToast("数据有误");
                        return;
                    } else {
                        hideTip();
                        doPlay();
                    }
                    break;
                case "3": //取消
                    // Clearing isNeedUpload before doStop makes the recorder's result callback
                    // ignore the stopped file.
                    isNeedUpload = false;
                    doStop();
                    switchInitRecord();
                    break;
                case "4": //完成
                    finishRecording();
                    break;
                case "selectPart":
                    showSelectPartDialog(rsList);
                    break;
                case "5":
                    if (TextUtils.isEmpty(viewModel.showContents)) {
                        showToast("数据有误");
                        return;
                    } else {
                        doPlay();
                    }
                    break;
                default:
                    break;
            }
        });
        // On "2", the evaluation path opens the result screen only when chivoxRt is set, then
        // resets for a new take. Other users go to the opus detail screen with from=home, and the
        // host activity finishes.
        viewModel.uc.requestEvent.observe(this, s -> {
            if (s.equals("2")) {
                TSXLDCActivity activity = (TSXLDCActivity) requireActivity();
                if (((TSXLDCActivity) requireActivity()).getUserLoginInfoBean().mobileMemberFlag == 1 && viewModel.courseInfoRt != null && viewModel.courseInfoRt.assessFlag == 1) {
                    if (viewModel.chivoxRt != null) {
                        ComponentCaller.Companion.skipEvalResultActivity(viewModel.opusId, "newgetiseresult", viewModel.localFile, "du");
                        isNeedUpload = false;
                        doStop();
                        switchInitRecord();
                    }
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("from", "home");
                    ComponentCaller.Companion.skipMineOpusDetailActivity(viewModel.opusId, map);
                    requireActivity().finish();
                }
            } else if (s.equals("3")) {
            }
        });
    }

    public void initRecord() {
        // init must run before the format, sample rate and encoding changes. Takes are MP3 at
        // 16000 Hz with 16-bit PCM encoding, written under FileUtil's MP3 directory.
        recordManager.init(BaseApplication.application, true);
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3);
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(16000));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));
        String filePath = FileUtil.getMp3FileAbsolutePath();
        recordManager.changeRecordDir(filePath);
        initRecordEvent();
    }

    private void initRecordEvent() {
        // State changes are ignored; errors are only logged.
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                switch (state) {
                    default:
                        break;
                }
            }

            @Override
            public void onError(String error) {
                Logger.i("veb", "onError %s", error);
            }
        });

        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                //获取文件
                if (isNeedUpload) {
                    // On the evaluation path this only ends the Chivox feed, and the upload
                    // follows in onEvalResult. Other users upload straight away through
                    // handlerUpload.
                    viewModel.localFile = (result.getAbsolutePath());
                    if (((TSXLDCActivity) requireActivity()).getUserLoginInfoBean().mobileMemberFlag == 1 && viewModel.courseInfoRt != null && viewModel.courseInfoRt.assessFlag == 1) {
                        chivoxManager.stopFeedAudioSrc();
                    } else {
                        handlerUpload();
                    }
                }
            }
        });
        // Raw audio is streamed to Chivox only when the evaluation condition holds at init time;
        // the choice is not revisited later.
        if (((TSXLDCActivity) requireActivity()).getUserLoginInfoBean().mobileMemberFlag == 1 && viewModel.courseInfoRt != null && viewModel.courseInfoRt.assessFlag == 1) {
            recordManager.setRecordDataListener(new RecordDataListener() {
                @Override
                public void onData(byte[] data) {
                    //录音数据流
                    chivoxManager.feedAudioSrc(data);
                }
            });
        }
    }

    /**
     * Removing the runnable matters; without it, totalSecond would keep falling after the recorder
     * stopped.
     */
    private void doStop() {
        recordManager.stop();
        switchPauseRecord();
        isPause = false;
        isStart = false;
        handler.removeCallbacks(definedRecordingTimerRunnable);
    }

    /**
     * A running take is paused, a paused take resumes with an immediate timer tick, and an idle
     * one goes through showPop's countdown. isStart turns true before the countdown ends, so a
     * second tap during the countdown takes the pause branch.
     */
    private void doPlay() {
        if (isStart) {
            recordManager.pause();
            switchPauseRecord();
            isPause = true;
            isStart = false;
            handler.removeCallbacks(definedRecordingTimerRunnable);
        } else {
            if (isPause) {
                recordManager.resume();
                switchRecording();
                handler.post(definedRecordingTimerRunnable);
            } else {
                showPop();
            }
            isStart = true;
        }
    }

    /**
     * Unlike doPlay, this never resumes. onPause and onHiddenChanged use it, and it does nothing
     * when idle.
     */
    private void doPause() {
        if (isStart) {
            recordManager.pause();
            switchPauseRecord();
            isPause = true;
            isStart = false;
            handler.removeCallbacks(definedRecordingTimerRunnable);
        }
    }

    /**
     * The loading dialog stays up until onEvalResult, onEvalError or handlerUpload dismisses it.
     */
    private void finishRecording() {
        showForceDialog("加载中");
        isNeedUpload = true;
        doStop();
    }

    /**
     * Null-safe, since startTimer exists only after a countdown has been shown.
     */
    private void cancelTimer(CountDownTimer mCountDownTimer) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * 弹出窗口
     */
    private void showPop() {
        View contentView = View.inflate(requireActivity(), R.layout.h_m_pop, null);
        BlurringView blurringView = contentView.findViewById(R.id.blur_view);
        blurringView.blurredView(requireActivity().getWindow().getDecorView());
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        // The popup covers the full display over a blur of the decor view. Window alpha is set to
        // 1 here and again when the countdown ends.
        PopupWindow popupWindow = new PopupWindow(contentView, w, h);
        popupWindow.showAtLocation(requireActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = requireActivity().getWindow().getAttributes();
        float alpha = 1f;
        lp.alpha = alpha;
        requireActivity().getWindow().setAttributes(lp);
        // isRecording is set during the countdown, before the recorder actually starts.
        viewModel.isRecording.set(true);
        MiniYuanTextView tvNum = contentView.findViewById(R.id.tvNum);
        // On the evaluation path, the Chivox feed is opened before the countdown, with
        // readContents and the current localFile.
        if (((TSXLDCActivity) requireActivity()).getUserLoginInfoBean().mobileMemberFlag == 1 && viewModel.courseInfoRt != null && viewModel.courseInfoRt.assessFlag == 1) {
            chivoxManager.startFeedAudioSrc(viewModel.readContents, viewModel.localFile);
        }
        if (tipPlay != null && tipPlay.isPlaying()) {
            tipPlay.stop();
        }
        try (AssetFileDescriptor musicSource = getResources().getAssets().openFd("countdown.mp3")) {
            tipPlay = ((TSXLDCActivity) requireActivity()).getTipPlay();
            tipPlay.reset();
            tipPlay.setDataSource(musicSource.getFileDescriptor(), musicSource.getStartOffset(), musicSource.getLength());
            tipPlay.prepare();
            tipPlay.start();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The timer runs 4000 ms with 1-second ticks. Integer division truncates, so a tick with
        // 2999 ms left shows 2, and any tick below 1000 ms shows GO.
        startTimer = new CountDownTimer(4000, 1 * 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                String num = millisUntilFinished / 1000 + "";
                if ("0".equals(num)) {
                    tvNum.setText("GO");
                } else {
                    tvNum.setText(num);
                }
            }

            @Override
            public void onFinish() {
                if (tipPlay != null && tipPlay.isPlaying()) {
                    tipPlay.stop();
                }
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                lp.alpha = 1f;
                requireActivity().getWindow().setAttributes(lp);
                if (isPause) {
                    // The screen was left during the countdown, so nothing was recorded yet and
                    // the take starts over.
                    isPause = false;
                    switchInitRecord();
                    return;
                }
                // The recorder starts only after the countdown audio has been stopped.
                recordManager.start();
                switchRecording();
                handler.post(definedRecordingTimerRunnable);
            }
        }.start();
    }

    @Override
    public void onPause() {
        // Leaving the screen stops the prompt and pauses any running take. A countdown in progress
        // is handled by the isPause check in onFinish.
        super.onPause();
        if (tipPlay != null) {
            tipPlay.stop();
            binding.ivTeacher.setVisibility(View.GONE);
            binding.rlTip.setVisibility(View.GONE);
        }
        doPause();
    }

    @Override
    public void onDestroy() {
        // Listeners are cleared before doStop so the final stop cannot trigger an upload from a
        // fragment being destroyed.
        recordManager.setRecordResultListener(null);
        recordManager.setRecordDataListener(null);
        recordManager.setRecordStateListener(null);
        doStop();
        EventBus.getDefault().unregister(this);
        cancelTimer(startTimer);
        // Drops any timer runnable still queued on the handler.
        handler.removeCallbacksAndMessages(null);
        if (chivoxManager != null) {
            chivoxManager.onDestory();
        }
        super.onDestroy();
    }

    /**
     * Last raw evaluation JSON; cleared together with chivoxRt whenever the take resets.
     */
    JSONObject rt;

    @Override
    public void onEvalResult(String id, String evalType, JSONObject rt) {
        // The dialog from finishRecording is dismissed first. If rt is null, nothing else happens.
        dismissDialog();
        if (rt != null) {
            try {
                this.rt = rt;
                viewModel.chivoxRt = (this.rt.toJavaObject(ChivoxRt.class));
                if (viewModel.chivoxRt != null) {
                    // teacherReadActivity takes go to uploadWinterFile with the host's activity
                    // id, and other types submit homework. Both branches hand localFile to the
                    // host.
                    if (TextUtils.equals(viewModel.type, "teacherReadActivity")) {
                        TSXLDCActivity activity = (TSXLDCActivity) requireActivity();
                        activity.setLocalFile(viewModel.localFile);
                        viewModel.uploadWinterFile(activity.getActivityId(), viewModel.localFile);
                    } else {
                        viewModel.submitHomework();
                        ((TSXLDCActivity) requireActivity()).setLocalFile(viewModel.localFile);
                    }
                } else {
                    showToast("数据有误,请重试");
                }
            } catch (Exception e) {
                Log.e("veb", "onEvalResult", e);
                showToast("数据有误,请重试");
            }
        }
    }

    @Override
    public void onEvalError(String id, String evalType) {
        // Views are touched here, so the work is posted to the UI thread. The take is reset so the
        // user can record again.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                isNeedUpload = false;
                switchInitRecord();
                showToast("评测异常,请重试");
            }
        });
    }

    public void initChoivxManager() {
        chivoxManager = new ChivoxManager();
        chivoxManager.init(requireActivity());
        chivoxManager.initAiRecorder();
        chivoxManager.setMyResultListener(this);
        initRecord();
    }

    public void handlerUpload() {
        // The guard is the exact negation of the evaluation condition, so on the evaluation path
        // this does nothing and the upload is left to onEvalResult.
        if (((TSXLDCActivity) requireActivity()).getUserLoginInfoBean().mobileMemberFlag != 1 || viewModel.courseInfoRt == null || viewModel.courseInfoRt.assessFlag != 1) {
            dismissDialog();
            if (TextUtils.equals(viewModel.type, "teacherReadActivity")) {
                TSXLDCActivity activity = (TSXLDCActivity) requireActivity();
                activity.setLocalFile(viewModel.localFile);
                viewModel.uploadWinterFileNoVip(activity.getActivityId(), viewModel.localFile);
            } else {
                ((TSXLDCActivity) requireActivity()).setLocalFile(viewModel.localFile);
                viewModel.uploadFile3(viewModel.localFile);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        // Resets the take after the host moves on. Unlike switchInitRecord, it shows ivPlay again
        // and leaves ivPart and isRecording as they are.
        if (TextUtils.equals(msg, "goNextActivity")) {
            totalSecond = 300;
            binding.tvAgain.setVisibility(View.GONE);
            binding.tvDone.setVisibility(View.GONE);
            binding.ivPlay.setImageResource(R.mipmap.read_but_mai);
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.tvLeft.setImageResource(R.mipmap.ic_sound_wave);
            binding.tvLeft.setVisibility(View.GONE);
            binding.pb.setVisibility(View.INVISIBLE);
            binding.tvStartTime.setText("00:00");
            viewModel.localFile = "";
            rt = null;
            viewModel.chivoxRt = null;
        }
    }


    public void showSelectPartDialog(List<SelectParaBean> list) {
        dialog = SingleSelectSectionDialog.newInstance();
        // The contents of every entry in the returned dataList are joined. With an empty dataList,
        // the text becomes empty and defPartPos keeps its old value.
        dialog.setOnclickListener((view, dataList, pos) -> {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < dataList.size(); i++) {
                sb.append(dataList.get(i).content);
                defPartPos = pos;
            }
            viewModel.showContents = sb.toString();
            viewModel.readContents = StringUtil.delSpell(sb.toString());
            adapter.setList(LrcUtils.parseLrc2(sb.toString()));
        });
        // The dialog opens with defPartPos preselected, which fillData or the last selection set.
        dialog.setList(list, defPartPos);
        dialog.show(requireActivity().getSupportFragmentManager(), "showSelectPartDialog");
    }

    /**
     * Created by initChoivxManager from initData; onDestroy allows it to be null.
     */
    ChivoxManager chivoxManager;

    /**
     * Player owned by the host activity and shared for prompt and countdown audio; it is reset
     * before each new asset.
     */
    MediaPlayer tipPlay;

    public void goNextFragment() {
    }
}
