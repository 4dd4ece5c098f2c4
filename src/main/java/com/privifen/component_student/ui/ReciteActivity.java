/*
 * Runs one recitation take for a homework passage: it records the student's voice, then either
 * scores it live or uploads the audio file. initData reads the homework from the intent and asks
 * the view model for its details. When requestEvent "1" arrives, the passage is shown as pinyin
 * lines and the evaluator and recorder are set up. Taps arrive through pSwitchEvent: the first
 * shows a countdown popup and then starts recording, later taps pause or resume, and finishing
 * stops the recorder. The finished file then goes either to the evaluator, whose callback opens
 * EvalResultActivity, or to viewModel.uploadFile. The isStart, isPause, isNeedUpload and
 * totalSecond fields carry state between these callbacks.
 */
package com.privifen.component_student.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseActivity;
import com.example.baselibrary.base.BaseApplication;
import com.example.baselibrary.manager.PermissionManager;
import com.privifen.component_student.BR;
import com.privifen.component_student.R;
import com.privifen.component_student.ViewModelProviderFactory;
import com.privifen.component_student.bean.JobListRt;
import com.privifen.component_student.databinding.SMActivityReciteBinding;
import com.privifen.component_student.viewmodel.ReciteViewModel;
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

public class ReciteActivity extends BaseActivity<SMActivityReciteBinding, ReciteViewModel> implements MyResultListener, BaseActivity.PermissionListener {

    /**
     * initData requests these; if they are refused, onFailure opens the app settings and closes
     * the screen.
     */
    private String[] mPermissions =
            {
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Loaded in initParam and used only for the countdown digits in the popup.
     */
    Typeface iconfontYuan;
    /**
     * Created only when the intent carries "data", so later uses check for null; it plays the
     * countdown sound and is released in onDestroy.
     */
    public MediaPlayer tipPlay;
    /**
     * Ticks once a second while recording; built in initData and posted or removed on the handler
     * by the play, pause and stop paths.
     */
    Runnable definedRecordingTimerRunnable;
    /**
     * Raw evaluator result, kept so goNextActivity can read its "audioUrl"; switchInitRecord
     * clears it for a new take.
     */
    JSONObject rt;
    ChivoxManager chivoxManager;
    JobListRt.ListDTO entity;
    /**
     * Stays null until startAnim first runs, which is why each use checks it.
     */
    ObjectAnimator rotationAnimator;
    CommonAdapter adapter;
    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.s_m_activity_recite;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        iconfontYuan = Typeface.createFromAsset(getAssets(), "JZhunYuan.ttf");
    }

    @Override
    public void initData() {
        // Without the "data" extra, no homework is loaded and entity stays null, so goNextActivity
        // can only show the error toast.
        if (getIntent() != null && getIntent().getSerializableExtra("data") != null) {
            tipPlay = new MediaPlayer();
            viewModel.curClass = (MyClassListBean)getIntent().getSerializableExtra("classData");
            entity = (JobListRt.ListDTO) getIntent().getSerializableExtra("data");
            viewModel.getHomeWorkInfo(entity.getHomeworkId());
        }
        askPermission(mPermissions,this);
        // Each run takes one second off the remaining time and shows the elapsed time. With
        // totalSecond at 300, the first run leaves 299, so numTime is 1. After the 300th run
        // totalSecond reaches 0, and the take is finished and submitted automatically.
        definedRecordingTimerRunnable = () -> {
            totalSecond--;
            if (totalSecond > 0) {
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

        // The field initializer has already set totalSecond to 300, so the bar's range matches
        // numTime, which runs from 1 to 299.
        binding.pb.setMax(totalSecond);
    }
    /**
     * Kept so onDestroy can cancel the countdown if the screen closes while it runs.
     */
    private CountDownTimer startTimer = null;
    int totalSecond = 300;

    /**
     * 切换录音包 开始录音状态
     */
    public void switchRecording() {
        if (rotationAnimator != null) {
            rotationAnimator.resume();
        }
        // Read by the layout through data binding; showPop also sets it as soon as the countdown
        // begins.
        viewModel.isRecording.set(true);
        binding.tvOperation.setBackgroundResource(R.mipmap.read_but_play);
        binding.tvLeft.setVisibility(View.VISIBLE);
        ImageUtils.showGif(this, R.mipmap.ic_sound_wave, binding.tvLeft);
        binding.tvAgain.setVisibility(View.GONE);
        binding.tvFinish.setVisibility(View.GONE);
    }
    /**
     * 切换录音包 录音暂停状态
     */
    public void switchPauseRecord() {
        if (rotationAnimator != null) {
            rotationAnimator.pause();
        }
        viewModel.isRecording.set(false);
        binding.tvOperation.setBackgroundResource(R.mipmap.read_but_record);
        binding.tvLeft.setImageResource(R.mipmap.ic_sound_wave);
        binding.tvLeft.setVisibility(View.GONE);
        binding.tvAgain.setVisibility(View.VISIBLE);
        binding.tvFinish.setVisibility(View.VISIBLE);
        // Under 12 recorded seconds the finish button gets its greyed icon. Only the drawable
        // changes here; this method does not block finishing.
        if (viewModel.numTime < 12) {
            binding.tvFinish.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.read_iocn_unsel_finish), null, null);
        } else {
            binding.tvFinish.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.du_iocn_finish), null, null);
        }
    }

    /**
     * 切换状态
     */
    public void switchInitRecord() {
        // Cancelling the animator leaves the picture at its current angle, so the next line turns
        // it back to upright.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        binding.ivPic.animate().rotation(0).start();
        viewModel.localFile = "";
        rt = null;
        viewModel.chivoxRt = null;
        // The isStart and isPause flags are not touched here; doStop clears them, and case "3"
        // calls it first.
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
     * 跳转界面
     */
    public void goNextActivity() {
        // Both the evaluator result and the homework entity are needed, since they are passed on
        // together to EvalResultActivity.
        if (viewModel.chivoxRt != null && entity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "job");
            bundle.putString("localFile", viewModel.localFile);
            bundle.putSerializable("data", viewModel.chivoxRt);
            bundle.putSerializable("jobRt", entity);
            bundle.putSerializable("audioUrl", rt.getString("audioUrl"));
            bundle.putSerializable("classData", viewModel.curClass);
            startActivity(EvalResultActivity.class, bundle);
        }else{
            showToast("数据有误,请重试");
        }
    }

    /**
     * 显示背诵的界面
     */
    public void showRecite(){
        binding.rlRead.setVisibility(View.GONE);
        binding.rlRecite.setVisibility(View.VISIBLE);
        binding.blur.blurredView(binding.ivBg);
        ImageUtils.showGif(this,R.mipmap.recite, binding.reciteGif);
    }


    @Override
    public void initViewObservable() {
        // Keys "1" and "5" toggle recording the same way, "4" submits the take, and "3" throws it
        // away.
        viewModel.uc.pSwitchEvent.observe(this, key -> {
            switch (key) {
                case "1": {
                    // An empty readContent means there is no reference text to score against, so
                    // recording is refused.
                    if (TextUtils.isEmpty(viewModel.readContent)) {
                        showToast("数据有误");
                        return;
                    }
                    doPlay();
                    break;
                }
                case "5": {
                    if (TextUtils.isEmpty(viewModel.readContent)) {
                        showToast("数据有误");
                        return;
                    }
                    doPlay();
                    break;
                }
                // The spinning picture stops at once, and the dialog stays up until the evaluator
                // answers or the upload path closes it.
                case "4": {
                    if (rotationAnimator != null) {
                        rotationAnimator.cancel();
                    }
                    showForceDialog("加载中");
                    // Must be set before doStop, because stopping the recorder triggers onResult,
                    // which only handles the file when this flag is true.
                    isNeedUpload = true;
                    doStop();
                    break;
                }
                case "3":{
                    // Cleared first so that the result listener ignores the file this stop
                    // produces.
                    isNeedUpload = false;
                    doStop();
                    switchInitRecord();

                    break;
                }
                default:
                    break;
            }
        });
        viewModel.uc.requestEvent.observe(this,key->{
            switch (key){
                case "1":{
                    // 初始化组件
                    initChoivxManager();
                    if (!TextUtils.isEmpty(viewModel.jobInfoRt.bgimgUrl)) {
                        ImageUtils.showImage(this, viewModel.jobInfoRt.bgimgUrl, R.mipmap.read_img_bg, R.mipmap.read_img_bg, binding.ivBg);
                        binding.blur.blurredView(binding.ivBg);
                    }
                    if (!TextUtils.isEmpty(viewModel.jobInfoRt.thumbnailUrl)) {
                        ImageUtils.showCircleImage(this,viewModel.jobInfoRt.thumbnailUrl, R.mipmap.class_student_img_recite, R.mipmap.class_student_img_recite,binding.ivPic);
                    }
                    if (!TextUtils.isEmpty(viewModel.jobInfoRt.section) && !TextUtils.isEmpty(viewModel.jobInfoRt.readContents)) {
                        // Keeps only the chosen section, pinyin included, for display. readContent
                        // is the same text with the pinyin removed, used as the evaluator's
                        // reference.
                        String readContentBySection = StringUtil.getContentBySectionWithSpell(viewModel.jobInfoRt.readContents, viewModel.jobInfoRt.section);
                        viewModel.readContent = StringUtil.delSpell(readContentBySection);
                        binding.lrcView.setLayoutManager(new LinearLayoutManager(this));
                        binding.lrcView.setAdapter(adapter =new CommonAdapter<PyWordLineBean>(R.layout.s_m_item_lian_text) {
                            @Override
                            protected void onBindView(BaseViewHolder holder, PyWordLineBean item) {
                                SinglePinyinText tv = holder.getView(R.id.tv);
                                tv.setPinyinText(item.list);
                            }
                        });
                        // The adapter is attached even when the section text is empty, so the list
                        // simply shows nothing.
                        if (!TextUtils.isEmpty(readContentBySection)) {
                            List<PyWordLineBean> pyInfo = LrcUtils.parseLrc2(readContentBySection);
                            adapter.setList(pyInfo);
                        }
                    } else {
                        // With no section given, the whole passage is used for both display and
                        // reference.
                        String temp = viewModel.jobInfoRt.readContents;
                        viewModel.readContent = StringUtil.delSpell(viewModel.jobInfoRt.readContents);
                        binding.lrcView.setLayoutManager(new LinearLayoutManager(this));
                        binding.lrcView.setAdapter(adapter = new CommonAdapter<PyWordLineBean>(R.layout.s_m_item_lian_text) {
                            @Override
                            protected void onBindView(BaseViewHolder holder, PyWordLineBean item) {
                                SinglePinyinText tv = holder.getView(R.id.tv);
                                tv.setPinyinText(item.list);
                            }
                        });
                        if (!TextUtils.isEmpty(temp)) {
                            List<PyWordLineBean> pyInfo = LrcUtils.parseLrc2(temp);
                            adapter.setList(pyInfo);
                        }
                    }
                    break;
                }
            }
        });
    }

    /**
     * isStart is true while counting down or recording; isPause is true while the recorder is
     * paused. Both false means no take is running.
     */
    private boolean isStart = false;
    private boolean isPause = false;
    /**
     * Shared recorder instance. Its listeners are replaced on every init and set to null in
     * onDestroy.
     */
    final RecordManager recordManager = RecordManager.getInstance();

    /**
     * 初始化录音操作
     */
    public void initRecord() {
        // Records MP3 at 16000 Hz with 16-bit PCM samples into the directory FileUtil returns; the
        // listeners are attached last.
        recordManager.init(BaseApplication.application, true);
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3);
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(16000));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));
        String p = FileUtil.getMp3FileAbsolutePath();
        recordManager.changeRecordDir(p);
        initRecordEvent();
    }

    /**
     * 录音事件
     */
    private void initRecordEvent() {

        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                Logger.i("veb", "onStateChange %s", state.name());
                switch (state) {
                    case PAUSE:

                        break;
                    case RECORDING:

                        break;
                    case STOP:

                        break;
                    case IDLE:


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
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                // Each stop delivers a file, but only a submit (case "4" or the time limit) sets
                // isNeedUpload and so processes it.
                if(isNeedUpload){
                    viewModel.localFile = result.getAbsolutePath();
                    // Scoring needs a class that allows evaluation, a positive courseId and
                    // assessFlag 1. In that case stopFeedAudioSrc closes the stream and the answer
                    // comes back through onEvalResult or onEvalError; otherwise the file is
                    // uploaded.
                    if (viewModel.curClass != null && viewModel.curClass.canEvaluateFlag && viewModel.jobInfoRt.courseId != null && viewModel.jobInfoRt.courseId > 0 && viewModel.jobInfoRt.assessFlag == 1) {
                        chivoxManager.stopFeedAudioSrc();
                    }else {
                        viewModel.localFile = result.getAbsolutePath();
                        handlerUpload();
                    }
                }
            }
        });
        //如果可以评测
        if (viewModel.curClass != null && viewModel.curClass.canEvaluateFlag && viewModel.jobInfoRt.courseId != null && viewModel.jobInfoRt.courseId > 0 && viewModel.jobInfoRt.assessFlag == 1) {
            recordManager.setRecordDataListener(new RecordDataListener() {
                @Override
                public void onData(byte[] data) {
                    chivoxManager.feedAudioSrc(data);
                }
            });
        }
    }


    /**
     * 执行停止操作
     */
    private void doStop() {
        // Leaves the screen looking paused, with redo and finish visible, and stops the second
        // timer so the elapsed count freezes.
        recordManager.stop();
        switchPauseRecord();
        isPause = false;
        isStart = false;
        handler.removeCallbacks(definedRecordingTimerRunnable);
    }

    /**
     * 执行播放操作
     */
    private void doPlay() {
        // Three cases. While running it pauses; while paused it resumes at once. Otherwise it
        // starts a fresh take through the countdown popup. isStart is set true straight away,
        // before the countdown ends.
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
                // The recorder is not started here; the countdown's onFinish starts it.
                showPop();
            }
            isStart = true;
        }
    }

    /**
     * 执行暂停操作
     */
    private void doPause() {
        // Does nothing unless a take or countdown is running. Because doPlay set isStart before
        // the countdown, leaving mid-countdown lands here and sets isPause.
        if (isStart) {
            recordManager.pause();
            switchPauseRecord();
            isPause = true;
            isStart = false;
            handler.removeCallbacks(definedRecordingTimerRunnable);
        }
    }

    /**
     * 完成
     */
    private void finishRecording() {
        // Reached when the timer runs out after 300 seconds; it submits like case "4".
        showDialog("请稍后...");
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        isNeedUpload = true;
        doStop();

    }

    private void showPop() {
        // A full-screen popup shows the countdown over a blurred copy of the window.
        View popView = View.inflate(this, R.layout.s_m_pop, null);
        BlurringView blur = popView.findViewById(R.id.blur_view);
        blur.blurredView(getWindow().getDecorView());
        PopupWindow popupWindow = new PopupWindow(popView, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f; // 0.0-1.0
        getWindow().setAttributes(lp);
        viewModel.isRecording.set(true);
        TextView tvNum = popView.findViewById(R.id.tvNum);
        tvNum.setTypeface(iconfontYuan);
        // In scoring mode, the evaluator session begins with the reference text before recording
        // starts, so the first chunks fed in belong to it.
        if (viewModel.curClass != null && viewModel.curClass.canEvaluateFlag && viewModel.jobInfoRt.courseId != null && viewModel.jobInfoRt.courseId > 0 && viewModel.jobInfoRt.assessFlag == 1) {
            chivoxManager.startFeedAudioSrc(viewModel.readContent,viewModel.localFile);
        }
        try {
            // If the sound asset cannot be opened, only the trace is printed and the countdown
            // still runs without sound.
            AssetFileDescriptor fd = getResources().getAssets().openFd("countdown.mp3");
            tipPlay.reset();
            tipPlay.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            tipPlay.prepare();
            tipPlay.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 创建倒计时的类（参数分别为，倒计时多少秒，时间间隔），记住毫秒为单位
        startTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String tvNumStr = millisUntilFinished / 1000 + "";
                if ("0".equals(tvNumStr)) {
                    tvNum.setText("GO");
                } else {
                    tvNum.setText(tvNumStr);
                }
            }

            @Override
            public void onFinish() {
                showRecite();
                if (tipPlay != null && tipPlay.isPlaying()) {
                    tipPlay.stop();
                }
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
                // isPause can only be true here if doPause ran during the countdown, when the
                // recorder had not started yet.
                if (isPause) {
                    // The screen was left during the countdown, so nothing was recorded yet and
                    // the take starts over.
                    isPause = false;
                    switchInitRecord();
                    return;
                }
                // The recorder, second timer and rotation all start together, so the elapsed time
                // and the audio begin at the same moment.
                recordManager.start();
                switchRecording();
                handler.post(definedRecordingTimerRunnable);
                startAnim();
            }
        }.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown sound if it is playing, then pauses any running take.
        if (tipPlay != null) {
            tipPlay.stop();
        }
        doPause();
    }

    private void definedRecordingTimer() {
        binding.pb.setMax(30 * 10000);
    }


    @Override
    protected void onDestroy() {
        // Both listeners are cleared before doStop, so stopping here delivers no file to this
        // screen and feeds the evaluator nothing more.
        if(tipPlay != null){
            tipPlay.reset();
            tipPlay.release();
        }
        recordManager.setRecordResultListener(null);
        recordManager.setRecordDataListener(null);
        super.onDestroy();
        doStop();
        cancelTimer(startTimer);
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        if (chivoxManager != null) {
            chivoxManager.onDestory();
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    private void cancelTimer(CountDownTimer startTimer) {
        if (startTimer != null) {
            startTimer.cancel();
        }
    }

    /**
     * Used only to schedule definedRecordingTimerRunnable; handleMessage does nothing, and
     * onDestroy removes every pending callback.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {

        }
    };

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }
    /**
     * Tells onResult whether the file from the next stop should be submitted or ignored.
     */
    private boolean isNeedUpload = false;
    @Override
    public void onEvalResult(String s, String s1, JSONObject jsonObject) {
        dismissDialog();
        if (jsonObject != null) {
            try {
                rt = jsonObject;
                viewModel.chivoxRt = rt.toJavaObject(ChivoxRt.class);
                goNextActivity();
            } catch (Exception e) {
                Log.e("veb", "onEvalResult", e);
                showToast("数据有误,请重试");
            }
        }
    }

    @Override
    public void onEvalError(String s, String s1) {
        // Handled on the UI thread because the views are changed; the take is reset, so the
        // student must record again.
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
     * 开始动画
     */
    public void startAnim() {
        // One full turn every 6000 ms, repeated forever at a constant speed. The switch methods
        // pause, resume or cancel it.
        rotationAnimator = ObjectAnimator.ofFloat(binding.ivPic, "rotation", 0, 360)
                .setDuration(6000);
        rotationAnimator.setRepeatCount(Animation.INFINITE);
        LinearInterpolator lin = new LinearInterpolator();
        rotationAnimator.setInterpolator(lin);
        rotationAnimator.start();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if(TextUtils.equals(messageEvent.getType(), "student_record_again")){
            handler.removeCallbacks(definedRecordingTimerRunnable);
            switchInitRecord();
        }
    }

    public void initChoivxManager() {
        // The evaluator is created and given this screen as its listener before initRecord
        // attaches recorder listeners that call into it.
        chivoxManager = new ChivoxManager();
        chivoxManager.init(this);
        chivoxManager.initAiRecorder();
        chivoxManager.setMyResultListener(this);
        initRecord();
    }
    public void handlerUpload(){
        // Repeats the scoring check, so only a take that is not scored is uploaded; a scored take
        // waits for the evaluator instead.
        if (!(viewModel.curClass != null && viewModel.curClass.canEvaluateFlag && viewModel.jobInfoRt.courseId != null && viewModel.jobInfoRt.courseId > 0 && viewModel.jobInfoRt.assessFlag == 1)) {
            dismissDialog();
            viewModel.uploadFile(viewModel.localFile);
        }
    }
    @Override
    public void onSuccess() {
        // The isRegistered check avoids registering twice if permission success is reported again.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onFailure() {
        PermissionManager.startAppSettings(this);
        finish();
    }
}
