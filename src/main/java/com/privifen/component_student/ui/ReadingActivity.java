/*
 * A homework screen for reading aloud. It loads the homework through the view model, shows the
 * text line by line with pinyin, records the student's voice as MP3 for up to 300 seconds, and
 * then either streams the audio to a speech evaluator or uploads the file. Button events from the
 * view model go to doPlay and doStop, which drive RecordManager and a once-per-second timer
 * runnable. When the recorder returns a file, its result listener picks evaluation or upload. The
 * flags isStart, isPause and isNeedUpload are shared by these paths. The recorder and evaluator
 * are set up only after the homework-info callback arrives.
 */
package com.privifen.component_student.ui;

import android.Manifest;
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
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseActivity;
import com.example.baselibrary.base.BaseApplication;
import com.example.baselibrary.manager.PermissionManager;
import com.example.baselibrary.utils.GlideUtil;
import com.privifen.component_student.BR;
import com.privifen.component_student.R;
import com.privifen.component_student.ViewModelProviderFactory;
import com.privifen.component_student.bean.JobListRt;
import com.privifen.component_student.databinding.SMActivityReadingBinding;
import com.privifen.component_student.viewmodel.ReadingViewModel;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.bean.MessageEvent;
import com.telnorel.commonlibrary.bean.PyWordLineBean;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.SinglePinyinText;
import com.telnorel.commonlibrary.widget.blur.BlurringView;
import com.telnorel.commonlibrary.widget.lrcview.LrcUtils;
import com.telnorel.langlangreading.chivoxlibrary.bean.ChivoxRt;
import com.telnorel.langlangreading.chivoxlibrary.chivox.ChivoxManager;
import com.telnorel.langlangreading.chivoxlibrary.chivox.MyResultListener;
import com.telnorel.langlangreading.chivoxlibrary.chivox.record.FileUtil;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import com.zlw.main.recorderlib.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Evaluation callbacks arrive through MyResultListener, and permission outcomes through
 * PermissionListener's onSuccess and onFailure.
 */
public class ReadingActivity extends BaseActivity<SMActivityReadingBinding, ReadingViewModel> implements MyResultListener, BaseActivity.PermissionListener {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.s_m_activity_reading;
    }

    /**
     * These are requested in initData. A refusal opens the app settings and closes the screen (see
     * onFailure).
     */
    private String[] mPermissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
    }

    /**
     * The homework item from the "data" extra. goNextActivity refuses to continue while it is
     * null.
     */
    JobListRt.ListDTO entity;

    CommonAdapter adapter;

    @Override
    public void initData() {
        if (getIntent() != null && getIntent().getSerializableExtra("data") != null) {
            // tipPlay is created only when the extras are present, so onPause and onDestroy check
            // it for null before using it.
            tipPlay = new MediaPlayer();
            viewModel.curClass = (MyClassListBean) getIntent().getSerializableExtra("classData");
            entity = (JobListRt.ListDTO) getIntent().getSerializableExtra("data");
            viewModel.getHomeWorkInfo(entity.getHomeworkId());
        }

        // Passing this as the listener means onSuccess registers for EventBus once permission is
        // granted.
        askPermission(mPermissions, this);

        // Counts totalSecond down from 300 and shows the elapsed time numTime = 300 - totalSecond.
        // The first run turns 300 into 299 and shows 00:01. The run that turns 1 into 0 shows
        // 05:00, and the next run, turning 0 into -1, ends the take through finishRecording.
        definedRecordingTimerRunnable = new Runnable() {

            @Override
            public void run() {
                if (--totalSecond >= 0) {
                    binding.pb.setVisibility(View.VISIBLE);
                    viewModel.numTime = 300 - totalSecond;
                    binding.pb.setProgress(viewModel.numTime);
                    binding.tvStartTime.setText(StringUtil.getTimeBySecondFormatMS(viewModel.numTime));
                    // The runnable reposts itself each second. The loop stops only when doStop,
                    // doPause or onMessageEvent removes it from the handler.
                    handler.postDelayed(definedRecordingTimerRunnable, 1000);

                } else {
                    binding.pb.setVisibility(View.INVISIBLE);
                    finishRecording();
                }
            }
        };

        // A max of 300 matches the largest numTime the timer can set.
        binding.pb.setMax(totalSecond);
    }


    ChivoxManager chivoxManager;

    /**
     * Puts the screen into the recording look. The retry and finish buttons are hidden so a take
     * cannot be finished while the recorder is running.
     */
    public void switchRecording() {
        viewModel.isRecording.set(true);
        binding.tvOperation.setBackgroundResource(R.mipmap.read_but_play);
        binding.tvLeft.setVisibility(View.VISIBLE);
        ImageUtils.showGif(this, R.mipmap.ic_sound_wave, binding.tvLeft);
        //隐藏其它按钮
        binding.tvAgain.setVisibility(View.GONE);
        binding.tvFinish.setVisibility(View.GONE);
    }

    public void switchPauseRecord() {
        viewModel.isRecording.set(false);
        binding.tvOperation.setBackgroundResource(R.mipmap.read_but_record);
        binding.tvLeft.setImageResource(R.mipmap.ic_sound_wave);
        binding.tvLeft.setVisibility(View.GONE);
        binding.tvAgain.setVisibility(View.VISIBLE);
        binding.tvFinish.setVisibility(View.VISIBLE);
        // A take shorter than 12 seconds gets the unselected finish icon. Only the icon changes
        // here.
        if (viewModel.numTime < 12) {
            binding.tvFinish.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.read_iocn_unsel_finish), null, null);

        } else {
            binding.tvFinish.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.du_iocn_finish), null, null);

        }

    }

    /**
     * Resets everything for a new take: the local file, the raw and converted evaluation results,
     * and the 300-second budget.
     */
    public void switchInitRecord() {
        viewModel.localFile = "";
        rt = null;
        viewModel.chivoxRt = null;
        totalSecond = 300;
        viewModel.isRecording.set(false);
        binding.tvAgain.setVisibility(View.GONE);
        binding.tvFinish.setVisibility(View.GONE);

        binding.tvOperation.setBackgroundResource(R.mipmap.read_but_record);
        binding.tvLeft.setImageResource(R.mipmap.ic_sound_wave);
        binding.tvLeft.setVisibility(View.GONE);
        binding.pb.setVisibility(View.INVISIBLE);
        binding.tvStartTime.setText("00:00");
    }


    /**
     * The raw evaluation JSON. It is set together with viewModel.chivoxRt in onEvalResult and
     * cleared with it in switchInitRecord, and goNextActivity reads audioUrl from it.
     */
    JSONObject rt;

    /**
     * Hands the recorded file, the evaluation result, the homework item and the class to the
     * result screen. It needs both the evaluation and the homework item.
     */
    public void goNextActivity() {
        if (viewModel.chivoxRt != null && entity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "job");
            bundle.putString("localFile", viewModel.localFile);
            bundle.putSerializable("data", viewModel.chivoxRt);
            bundle.putSerializable("jobRt", entity);
            bundle.putSerializable("audioUrl", rt.getString("audioUrl"));
            bundle.putSerializable("classData", viewModel.curClass);
            startActivity(EvalResultActivity.class, bundle);
        } else {
            showToast("数据有误,请重试");
        }
    }

    @Override
    public void initViewObservable() {
        // Codes "1" and "5" both toggle record or pause, "3" throws the take away, and "4"
        // finishes it. An empty readContent means the homework text has not loaded, so recording
        // is blocked.
        viewModel.uc.pSwitchEvent.observe(this, s -> {
            switch (s) {
                case "1"://播放
                    if (TextUtils.isEmpty(viewModel.readContent)) {
                        showToast("数据有误");
                        return;
                    }
                    doPlay();
                    break;
                case "3"://重录
                    // Clearing the flag before doStop makes the result listener ignore the file
                    // that stopping produces.
                    isNeedUpload = false;
                    doStop();
                    switchInitRecord();
                    break;
                case "4"://完成
                    showForceDialog( "加载中");
                    // Setting the flag before doStop lets the result listener evaluate or upload
                    // the finished file.
                    isNeedUpload = true;
                    doStop();
                    break;
                case "5"://播放
                    if (TextUtils.isEmpty(viewModel.readContent)) {
                        showToast("数据有误");
                        return;
                    }
                    doPlay();
                    break;
            }
        });
        // Code "1" means the homework info has arrived. The evaluator and recorder are built here
        // because the evaluation condition reads jobInfoRt.
        viewModel.uc.requestEvent.observe(this, s -> {
            switch (s) {
                case "1"://请求回调
                    initChoivxManager();
                    if (!TextUtils.isEmpty(viewModel.jobInfoRt.bgimgUrl)) {
                        GlideUtil.loadPicture(viewModel.jobInfoRt.bgimgUrl, binding.ivBg, R.mipmap.read_img_bg);
                    }
                    // With a section set, only that section's text, pinyin included, is shown.
                    // Otherwise the whole readContents is used. readContent keeps the text with
                    // the spelling removed, for the evaluator and the play guard.
                    if (!TextUtils.isEmpty(viewModel.jobInfoRt.section) && !TextUtils.isEmpty(viewModel.jobInfoRt.readContents)) {
                        String content = StringUtil.getContentBySectionWithSpell(viewModel.jobInfoRt.readContents, viewModel.jobInfoRt.section);
                        viewModel.readContent = StringUtil.delSpell(content);
                        binding.lrcView.setLayoutManager(new LinearLayoutManager(this));
                        binding.lrcView.setAdapter(adapter = new CommonAdapter<PyWordLineBean>(R.layout.s_m_item_lian_text) {
                            @Override
                            protected void onBindView(BaseViewHolder holder, PyWordLineBean item) {
                                SinglePinyinText tv = holder.getView(R.id.tv);
                                tv.setPinyinText(item.list);
                            }

                        });
                        if (!TextUtils.isEmpty(content)) {
                            // parseLrc2 splits the text into lines of pinyin words, one list row
                            // per line.
                            List<PyWordLineBean> datas = LrcUtils.parseLrc2(content);
                            adapter.setList(datas);
                        }
                    } else {
                        // Same display path as above, but for the full text with no section
                        // selection.
                        String content = viewModel.jobInfoRt.readContents;
                        viewModel.readContent = StringUtil.delSpell(viewModel.jobInfoRt.readContents);
                        binding.lrcView.setLayoutManager(new LinearLayoutManager(this));
                        binding.lrcView.setAdapter(adapter = new CommonAdapter<PyWordLineBean>(R.layout.s_m_item_lian_text) {
                            @Override
                            protected void onBindView(BaseViewHolder holder, PyWordLineBean item) {
                                SinglePinyinText tv = holder.getView(R.id.tv);
                                tv.setPinyinText(item.list);
                            }

                        });
                        if (!TextUtils.isEmpty(content)) {
                            List<PyWordLineBean> datas = LrcUtils.parseLrc2(content);
                            adapter.setList(datas);
                        }
                    }
                    break;
            }
        });
    }


    /**
     * True from the countdown's start until a pause or stop. It is already true while the
     * countdown popup is showing.
     */
    private boolean isStart = false;
    /**
     * True only while a started take is paused. onFinish uses it to spot a pause that happened
     * during the countdown.
     */
    private boolean isPause = false;
    /**
     * Decides whether the next file handed to the result listener is processed or ignored.
     */
    private boolean isNeedUpload = false;
    /**
     * Used only to schedule the timer runnable. It handles no messages.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    Runnable definedRecordingTimerRunnable;

    int totalSecond = 300;
    /**
     * A shared recorder instance. The listeners set on it are cleared in onDestroy.
     */
    final RecordManager recordManager = RecordManager.getInstance();

    /**
     * Configures the recorder for 16 kHz 16-bit MP3 in the evaluator's file directory, then
     * attaches the listeners.
     */
    public void initRecord() {
        recordManager.init(BaseApplication.application, true);//入参context注意不要传入ApplicationContext以外的Context，可考虑弱引用
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3);//录音格式
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(16000));//录音采样率（Hz）
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));//录音位数
        String path = FileUtil.getMp3FileAbsolutePath();
        recordManager.changeRecordDir(path);
        initRecordEvent();
    }

    private void initRecordEvent() {
        recordManager.setRecordStateListener(new RecordStateListener() {

            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                Logger.i("veb", "onStateChange %s", state.name());
                switch (state) {
                    case PAUSE:
                        break;
                    case IDLE:
                        break;
                    case RECORDING:
                        break;
                    case STOP:
                        break;
                    case FINISH:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(String error) {
                Logger.i("veb", "onError %s", error);
            }
        });
        // Under the evaluation condition, stopping the evaluator's feed leads to onEvalResult or
        // onEvalError. Otherwise the file goes to handlerUpload.
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                if (isNeedUpload) {
                    viewModel.localFile = result.getAbsolutePath();
                    if (viewModel.curClass != null && viewModel.curClass.canEvaluateFlag && viewModel.jobInfoRt.courseId != null
                            && viewModel.jobInfoRt.courseId > 0 && viewModel.jobInfoRt.assessFlag == 1) {
                        chivoxManager.stopFeedAudioSrc();
                    } else {
                        viewModel.localFile = result.getAbsolutePath();
                        handlerUpload();
                    }
                }

            }
        });

        // Raw audio chunks are streamed to the evaluator only when the class allows evaluation,
        // the course id is positive and assessFlag is 1. This same condition is checked in
        // showPop, the result listener and handlerUpload.
        if (viewModel.curClass != null && viewModel.curClass.canEvaluateFlag && viewModel.jobInfoRt.courseId != null
                && viewModel.jobInfoRt.courseId > 0 && viewModel.jobInfoRt.assessFlag == 1) {
            recordManager.setRecordDataListener(new RecordDataListener() {
                @Override
                public void onData(byte[] data) {
                    chivoxManager.feedAudioSrc(data);
                }
            });
        }
    }


    /**
     * Stopping makes the recorder deliver its file to the result listener, so isNeedUpload must be
     * set before this is called. The UI shows the retry and finish buttons, and the timer loop is
     * cancelled.
     */
    private void doStop() {
        recordManager.stop();
        switchPauseRecord();
        isPause = false;
        isStart = false;
        handler.removeCallbacks(definedRecordingTimerRunnable);
    }

    /**
     * Toggles between states. A running take is paused. A paused take resumes, and the timer keeps
     * totalSecond, so the elapsed time carries on. A fresh take goes through the countdown popup.
     * isStart is set true even before the countdown ends.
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
     * Pauses only if a take or countdown is running. It is called from onPause when the screen is
     * left.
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
     * The automatic end when the 300 seconds run out. It behaves like the finish button.
     */
    private void finishRecording() {
        showForceDialog("加载中");
        isNeedUpload = true;
        doStop();
    }

    /**
     * Shows a full-screen blurred overlay with a spoken countdown, then starts recording. The
     * evaluator session is opened here, before recordManager.start in onFinish, so it exists
     * before the first chunk is fed.
     */
    private void showPop() {
        View view = View.inflate(this, R.layout.s_m_pop, null);
        BlurringView blurringView = view.findViewById(R.id.blur_view);
        blurringView.blurredView(getWindow().getDecorView());
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        PopupWindow popupWindow = new PopupWindow(view, screenWidth, screenHeight);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
        viewModel.isRecording.set(true);
        TextView tvNum = view.findViewById(R.id.tvNum);

        if (viewModel.curClass != null && viewModel.curClass.canEvaluateFlag && viewModel.jobInfoRt.courseId != null
                && viewModel.jobInfoRt.courseId > 0 && viewModel.jobInfoRt.assessFlag == 1) {
            chivoxManager.startFeedAudioSrc(viewModel.readContent, viewModel.localFile);
        }
        try {
            // The player is reset before setDataSource so it can be reused for every take. A
            // failure to load the sound is only logged, and the countdown runs silently.
            AssetFileDescriptor assetFileDescriptor = getResources().getAssets()
                    .openFd("countdown.mp3");
            tipPlay.reset();
            tipPlay.setDataSource(assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            tipPlay.prepare();
            tipPlay.start();

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Shows the whole seconds left, truncated. For example, 2400 ms shows "2", and anything
        // under 1000 ms, such as 850 ms, shows "GO". Recording starts about four seconds after the
        // popup appears.
        startTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String m = millisUntilFinished / 1000 + "";
                if ("0".equals(m)) {
                    tvNum.setText("GO");
                } else {
                    tvNum.setText(m);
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
                getWindow().setAttributes(lp);
                if (isPause) {
                    // The screen was left during the countdown, so nothing was recorded yet and
                    // the take starts over.
                    isPause = false;
                    switchInitRecord();
                    return;
                }

                // The runnable is posted right away, so 00:01 appears as soon as recording starts.
                recordManager.start();
                switchRecording();
                handler.post(definedRecordingTimerRunnable);

            }
        }.start();

    }

    private CountDownTimer startTimer = null;


    /**
     * Uploads the file only when evaluation is off. In the evaluation case the loading dialog is
     * closed by the evaluation callbacks instead.
     */
    public void handlerUpload() {
        if (!(viewModel.curClass != null && viewModel.curClass.canEvaluateFlag && viewModel.jobInfoRt.courseId != null
                && viewModel.jobInfoRt.courseId > 0 && viewModel.jobInfoRt.assessFlag == 1)) {
            dismissDialog();
            viewModel.uploadFile(viewModel.localFile);
        }
    }

    public MediaPlayer tipPlay;

    /**
     * Silences the countdown sound and pauses a running take. During the countdown, doPause sets
     * isPause, which makes onFinish reset instead of recording.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (tipPlay != null) {
            tipPlay.stop();
        }
        doPause();
    }

    /**
     * The listeners are removed before doStop so the final stop produces no upload or evaluation.
     * Then the player, countdown, timer, evaluator and EventBus registration are released.
     */
    @Override
    protected void onDestroy() {
        if (tipPlay != null) {
            tipPlay.reset();
            tipPlay.release();
        }
        recordManager.setRecordResultListener(null);
        recordManager.setRecordDataListener(null);
        super.onDestroy();
        doStop();
        cancelTimer(startTimer);
        handler.removeCallbacksAndMessages(null);
        if (chivoxManager != null) {
            chivoxManager.onDestory();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Tolerates a timer that was never created, such as when the countdown never ran.
     */
    private void cancelTimer(CountDownTimer countDownTimer) {
        if (countDownTimer != null)
            countDownTimer.cancel();
    }


    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    /**
     * The result JSON is kept in rt for its audioUrl and converted to ChivoxRt for the result
     * screen. A conversion failure is logged and asks for a retry.
     */
    @Override
    public void onEvalResult(String scoreType, String logcat, JSONObject result) {
        // Closes the loading dialog shown when the take was finished. A null result changes
        // nothing else.
        dismissDialog();
        if (result != null) {
            try {
                rt = result;
                viewModel.chivoxRt = rt.toJavaObject(ChivoxRt.class);
                goNextActivity();
            } catch (Exception e) {
                Log.e("veb", "onEvalResult", e);
                showToast("数据有误,请重试");
            }
        }

    }

    /**
     * Runs on the UI thread because it touches views. It discards the take so the student can
     * record again.
     */
    @Override
    public void onEvalError(String error, String excepetion_info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isNeedUpload = false;
                switchInitRecord();
                showToast("数据有误,请重试");
                dismissDialog();

            }
        });
    }

    /**
     * Another screen can post this event type to ask for a fresh take. The pending timer tick is
     * removed before the reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (TextUtils.equals(event.getType(), "student_record_again")) {
            totalSecond = 300;
            handler.removeCallbacks(definedRecordingTimerRunnable);
            switchInitRecord();
        }
    }

    /**
     * Called once permission is granted. The check avoids registering twice with EventBus.
     */
    @Override
    public void onSuccess() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * The manager is created, initialised and given this listener before initRecord, because the
     * recorder's listeners call chivoxManager.
     */
    public void initChoivxManager() {
        chivoxManager = new ChivoxManager();
        chivoxManager.init(this);
        chivoxManager.initAiRecorder();
        chivoxManager.setMyResultListener(this);
        initRecord();
    }

    /**
     * Without the permissions the screen cannot record, so it opens the app settings and closes.
     */
    @Override
    public void onFailure() {
        PermissionManager.startAppSettings(this);
        finish();
    }
}
