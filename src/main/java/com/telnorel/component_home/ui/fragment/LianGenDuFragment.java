/*
 * Runs a line-by-line read-and-repeat exercise over a lyric-style course text: the lines fill a
 * list, the course audio plays one line's span, and then the learner gets the same span of time to
 * read it back. A tap on ivPlay drives everything through onClick. A demo span ends in
 * sfPauseRunnable, which moves to follow-reading mode and calls onClick again. A follow-reading
 * span ends in userPauseRunnable, which advances to the next line and calls onClick again, or
 * resets after the last line. The spans are wall-clock timers on one Handler, and the time left is
 * recomputed from System.currentTimeMillis whenever playback is paused, hidden or resumed.
 */
package com.telnorel.component_home.ui.fragment;

import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseFragment;
import com.example.baselibrary.utils.TimeFormatUtils;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.bean.PyWordLineBean;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.MediaPlayerUtil;
import com.telnorel.commonlibrary.widget.SinglePinyinText;
import com.telnorel.commonlibrary.widget.dialog.CommonDialog;
import com.telnorel.commonlibrary.widget.lrcview.LrcUtils;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.data.CourseInfoRt;
import com.telnorel.component_home.databinding.HMFragmentLianGenDuBinding;
import com.telnorel.component_home.ui.TSXLDCActivity;
import com.telnorel.component_home.viewModel.LianGenDuViewModel;
import com.telnorel.component_home.widget.CenterLayoutManager;
import com.telnorel.component_home.widget.IPareVisibilityObserver;

import java.io.IOException;
import java.util.List;

public class LianGenDuFragment extends BaseFragment<HMFragmentLianGenDuBinding, LianGenDuViewModel> implements IPareVisibilityObserver {
    CommonAdapter adapter;

    /**
     * Created in initData only when the course has listening data, so it stays null otherwise.
     */
    MediaPlayerUtil mediaPlayerUtil;
    CommonDialog commonDialog;
    CourseInfoRt data;

    /**
     * Player owned by the host activity; this fragment resets it and loads the tip sound from
     * assets into it.
     */
    MediaPlayer tipPlay;

    List<PyWordLineBean> list;
    /**
     * Index of the currently highlighted row, or -1 when none is highlighted, so handlerAdapter
     * knows which row to clear.
     */
    int oldPosition = -1;

    /**
     * Index of the line being demonstrated or repeated; rows above it are drawn as already read.
     */
    public int currentPosition=0;
    public long allendTime;
    // 0朗读 1跟读
    public int currentMode = 0;
    public int startTime;

    /**
     * Wall-clock ms when the current demo span started or resumed; the time since then is
     * subtracted from cDuringTime on pause.
     */
    public long cStartTime = 0;
    /**
     * Wall-clock ms when the follow-reading span started or resumed.
     */
    public long cUserStartTime = 0;
    /**
     * Demo time left for the current line, in ms; 0 means the next play must compute a new span
     * from the line times.
     */
    public long cDuringTime = 0;
    //用来保存当前的播放剩余时间
    public long cUserDuringTime = 0;

    /**
     * True while the follow-reading timer (userPauseRunnable) is pending.
     */
    public boolean userIsPlaying = false;

    /**
     * Gives the fragment an empty arguments Bundle; it reads all its course data from
     * TSXLDCActivity instead.
     */
    public static LianGenDuFragment newInstance() {
        Bundle args = new Bundle();
        LianGenDuFragment fragment = new LianGenDuFragment();
        fragment.setArguments(args);
        return fragment;
    }
CenterLayoutManager centerLayoutManager;
    /**
     * Set with mToPosition when a target lies below the visible rows, so the scroll listener can
     * finish the move in a second pass.
     */
    private boolean mShouldScroll;
    private int mToPosition;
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
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.h_m_fragment_lian_gen_du;
    }

    @Override
    public void initViewObservable() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // On hiding, the tip and every pending Handler callback are dropped, and the remaining
        // time of whichever span was running is saved. For example, a 4000 ms span paused 1500 ms
        // in keeps 2500 ms for the next tap.
        if(hidden){
            hideTip();
            handler.removeCallbacksAndMessages(null);
            switchPause();

            if(currentMode == 1){
                if(userIsPlaying){
                    userIsPlaying=false;
                    long l = System.currentTimeMillis() - cUserStartTime;
                    cUserDuringTime -=l;
                }
            }else{
                if(mediaPlayerUtil != null && mediaPlayerUtil.isPlaying()){
                    long l = System.currentTimeMillis() - cStartTime;
                    cDuringTime -=l;
                    mediaPlayerUtil.pause();
                }
            }
        }
    }

    /**
     * Same steps as hiding; called when the parent reports that this page is no longer visible.
     */
    public void onInVisible() {
        hideTip();
        handler.removeCallbacksAndMessages(null);
        switchPause();

        if(currentMode == 1){
            if(userIsPlaying){
                userIsPlaying=false;
                long l = System.currentTimeMillis() - cUserStartTime;
                cUserDuringTime -=l;
            }
        }else{
            if(mediaPlayerUtil != null && mediaPlayerUtil.isPlaying()){
                long l = System.currentTimeMillis() - cStartTime;
                cDuringTime -=l;
                mediaPlayerUtil.pause();
            }
        }
    }

    @Override
    public void onFragmentVisibilityChanged(boolean visible) {
        if (!visible) {
            onInVisible();

        }

    }

    @Override
    public void initData() {

        // The fragment must be hosted by TSXLDCActivity; the casts here and in onClick depend on
        // it.
        data = ((TSXLDCActivity) requireActivity()).getCourseData();
        tipPlay = ((TSXLDCActivity) requireActivity()).getTipPlay();
        // Stopping and resetting returns the shared player to its idle state, so loadResSuccess
        // can give it a new data source.
        tipPlay.stop();
        tipPlay.reset();

        if (data != null && data.courseListen != null) {
            mediaPlayerUtil = new MediaPlayerUtil();
            mediaPlayerUtil.setOnPreparedListener(mediaPlayer -> {
            });
            mediaPlayerUtil.setOnCompletionListener(mediaPlayer -> {
            });
            mediaPlayerUtil.setLoadResListener(new MediaPlayerUtil.LoadResListener() {
                @Override
                public void loadSuccess(MediaPlayer mediaPlayer) {
                    // The duration is in ms: whole seconds go to the end-time label, and the raw
                    // ms become the progress maximum that runnable fills.
                    binding.tvEndTime.setText(TimeFormatUtils.getMusicPlayFormat(mediaPlayer.getDuration() / 1000));

                    binding.pb.setMax(mediaPlayer.getDuration());

                    loadResSuccess();
                    dismissDialog();
                }

                @Override
                public void loadError() {
                    showToast("加载数据有误，请重试");
                    dismissDialog();
                }
            });

            // CenterLayoutManager is used by handlerAdapter to scroll the selected line toward the
            // middle.
            centerLayoutManager = new CenterLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
            binding.lrcView.setLayoutManager(centerLayoutManager);
            adapter = new CommonAdapter<PyWordLineBean>(R.layout.h_m_item_lian_text) {
                @Override
                protected void onBindView(BaseViewHolder holder, PyWordLineBean item) {
                    SinglePinyinText v = holder.getView(R.id.tv);
                    v.setPinyinText(item.list);
                    ImageView iv = holder.getView(R.id.iv);
                    // The selected row is orange. In follow-reading mode it shows the animated
                    // icon, and in demo mode the listen icon, which is why sfPauseRunnable rebinds
                    // the row after switching modes.
                    if (item.isSelect) {
                        if (currentMode == 1) {
                            ImageUtils.showGif(requireActivity(), R.drawable.ic_play_draw,iv);
                        }else{
                            ImageUtils.showImage(requireActivity(), R.mipmap.lian_icon_listen,iv);
                        }
                        iv.setVisibility(View.VISIBLE);
                        v.setTextColor(Color.parseColor("#E88C02"));
                    } else {
                        // Rows before currentPosition are grey as already read; the current and
                        // later rows stay dark.
                        if (currentPosition > holder.getAdapterPosition())
                        {
                            iv.setImageResource(0);
                            iv.setVisibility(View.GONE);
                            v.setTextColor(Color.parseColor("#999999"));
                        } else
                        {
                            iv.setImageResource(0);
                            iv.setVisibility(View.GONE);
                            v.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                }
            };
            adapter.setOnItemClickListener((adapter, view, position) -> {
            });

            binding.lrcView.setAdapter(adapter);
            // With empty contents no lines are parsed and the list stays null; onClick then
            // returns at its empty check.
            if (!TextUtils.isEmpty(data.courseListen.contents)) {
                list = LrcUtils.parseLrc2(data.courseListen.contents);

                adapter.setList(list);
            }
            binding.ivPlay.setOnClickListener(this::onClick);
            // A blocking dialog is shown until the audio load calls back with success or error,
            // and both callbacks dismiss it.
            showForceDialog("");
            mediaPlayerUtil.loadRes(data.courseListen.voiceUrl);
        }

        // Finishes a two-step scroll requested by smoothMoveToPosition once the list reports a
        // scroll-state change.
        binding.lrcView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll) {
                    mShouldScroll = false;
                    smoothMoveToPosition(binding.lrcView,mToPosition);
                }
            }
        });
    }

    /**
     * Scrolls so the target row ends at the top. A row above the visible range uses
     * smoothScrollToPosition. A visible row is scrolled by its top offset. A row below the range
     * first scrolls into view and is then adjusted again by the listener.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 如果跳转位置firstItem 之前(滑动后不可见)，使用smoothScrollToPosition
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {

            // 跳转位置在firstItem 之后，lastItem 之间（滑动后可见）


            int movePosition = position - firstItem;
            // The target's child index is its position minus the first visible position; the
            // bounds check keeps getChildAt from returning null.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                // smoothScrollBy 为滑动到指定位置
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 如果要跳转的位置在最后可见项之后，则先调用smoothScrollToPosition，
            // 等跳转到最后一个可见项的时候再调用smoothMoveToPosition进行第二次调整
            mRecyclerView.smoothScrollToPosition(position);
            // The flag and target are read by the scroll listener, which clears the flag before
            // calling back here.
            mToPosition = position;
            mShouldScroll = true;
        }

    }


    /**
     * Runs after the course audio loads: plays the tip sound from the app assets through the
     * shared player, and hideTip runs when the sound ends.
     */
    public void loadResSuccess() {
        try {
            // 提示音加载
            AssetFileDescriptor ass = getResources().getAssets().openFd("5.mp3");
            // The asset descriptor can be closed once setDataSource returns; the finally closes it
            // even if that call throws.
            try {
                tipPlay.setDataSource(ass.getFileDescriptor(), ass.getStartOffset(), ass.getLength());
            } finally {
                ass.close();
            }
            tipPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    hideTip();
                }
            });
            // prepare is synchronous, so start can follow at once; an IOException only prints a
            // trace, and no tip plays.
            tipPlay.prepare();
            tipPlay.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the playing look. In follow-reading mode the sound-wave animation is shown beside the
     * button, while demo mode hides it. The method then restarts the 200 ms progress loop,
     * removing any queued copy first.
     */
    public void switchPlay() {
        if (currentMode == 1) {
            binding.ivPlay.setImageResource(R.mipmap.read_but_play);

            binding.tvLeft.setVisibility(View.VISIBLE);
            ImageUtils.showGif(requireActivity(), R.mipmap.ic_sound_wave,binding.tvLeft);
        } else {
            binding.ivPlay.setImageResource(R.mipmap.read_but_play);

            binding.tvLeft.setImageResource(R.mipmap.ic_sound_wave);
            binding.tvLeft.setVisibility(View.GONE);
        }
        // Without the removal, each call would add another self-reposting chain of runnable.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    /**
     * Sets the paused icon for the mode, hides the sound wave and stops the progress loop.
     */
    public void switchPause() {
        if (currentMode == 1) {
            binding.ivPlay.setImageResource(R.mipmap.read_but_pause_z);
        }else{
            binding.ivPlay.setImageResource(R.mipmap.read_but_start);

        }
        binding.tvLeft.setImageResource(R.mipmap.ic_sound_wave);
        binding.tvLeft.setVisibility(View.GONE);

        handler.removeCallbacks(runnable);
    }


    /**
     * Moves the highlight: clears the old row, marks the new one, rebinds both and scrolls the new
     * one toward the centre.
     */
    public void handlerAdapter(int position) {
        if (oldPosition >= 0) {
            PyWordLineBean lrcInfo = (PyWordLineBean) adapter.getData().get(oldPosition);
            lrcInfo.isSelect = false;
            adapter.notifyItemChanged(oldPosition);
        }
        PyWordLineBean lrcInfo = (PyWordLineBean) adapter.getData().get(position);
        lrcInfo.isSelect = true;
        adapter.notifyItemChanged(position);
        oldPosition = position;

        centerLayoutManager.smoothScrollToPosition(binding.lrcView,new RecyclerView.State(), position);

    }

    /**
     * One tap either pauses the running span or starts the next one. For follow-reading the mode
     * picks the timer; for demo it also picks how the span length is computed from the line times.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.ivPlay) {
            // Any tip sound still playing is cut off before the lesson audio or the timer starts.
            if (tipPlay != null) {
                tipPlay.stop();
            }
            if (currentMode == 1) {
                // Each position takes the same path: follow-reading starts only if time remains in
                // cUserDuringTime, and userPauseRunnable fires when that time runs out.
                if (!userIsPlaying) {
                    if (currentPosition == adapter.getData().size() - 1) {
                        if(cUserDuringTime!=0){
                            switchPlay();
                            userIsPlaying = true;
                            handler.removeCallbacks(userPauseRunnable);
                            handler.postDelayed(userPauseRunnable, cUserDuringTime);
                            cUserStartTime = System.currentTimeMillis();
                        }
                    }else{
                        if(currentPosition == 0 ){
                            if(cUserDuringTime!=0) {
                                switchPlay();
                                userIsPlaying = true;
                                handler.removeCallbacks(userPauseRunnable);
                                handler.postDelayed(userPauseRunnable, cUserDuringTime);
                                cUserStartTime = System.currentTimeMillis();
                            }
                        }else{
                            if(cUserDuringTime!=0) {
                                switchPlay();
                                userIsPlaying = true;
                                handler.removeCallbacks(userPauseRunnable);
                                handler.postDelayed(userPauseRunnable, cUserDuringTime);
                                cUserStartTime = System.currentTimeMillis();
                            }
                        }
                    }

                } else {

                    // Saves the follow-reading time left; for example, 3000 ms with 1200 ms
                    // elapsed leaves 1800 ms for the next tap.
                    long l = System.currentTimeMillis() - cUserStartTime;
                    cUserDuringTime -= l;
                    switchPause();
                          userIsPlaying = false;
                          handler.removeCallbacks(userPauseRunnable);
                }

            } else {
                // 收费课程且非会员，提示开通会员
                if (data.courseListen.freeFlag == 1 && ((TSXLDCActivity) requireActivity()).getUserLoginInfoBean().mobileMemberFlag.intValue() != 1) {
                    // Reached when freeFlag is 1 and the logged-in user's mobileMemberFlag is not
                    // 1; the dialog's confirm opens the membership screen, and nothing plays.
                    commonDialog = CommonDialog.newInstance();
                    commonDialog.setConfirmListener(view -> {
                        ComponentCaller.Companion.skipMineVipActivity();
                    });
                    commonDialog.setTitle("朗朗书声 温馨提示");
                    commonDialog.setContent("购买畅读会员，解锁全部课程");
                    commonDialog.show(getChildFragmentManager(), "commonDialog");
                    hideTip();
                    return;
                }
                hideTip();

                // Pausing subtracts the elapsed time from cDuringTime, so the next tap posts
                // sfPauseRunnable with only the rest of the span.
                if (mediaPlayerUtil.isPlaying()) {
                    long l = System.currentTimeMillis() - cStartTime;
                    cDuringTime -= l;
                    mediaPlayerUtil.pause();

                    handler.removeCallbacks(sfPauseRunnable);
                    switchPause();
                } else {
                    // Guards the line lookups below, which read the current line and, except for
                    // the last line, the next one.
                    if (adapter.getData().isEmpty()) return;
                    // With one line, the demo and follow-reading lengths become the player's full
                    // duration, so the whole clip is the span.
                    if (adapter.getData().size() == 1) {
                        if (cDuringTime == 0) {
                            cDuringTime = 5 * 60 * 1000;
                            cUserDuringTime = 5 * 60 * 1000;
                            switchPlay();
                            handlerAdapter(currentPosition);

                            handler.removeCallbacks(sfPauseRunnable);
                            mediaPlayerUtil.continuePlayOrPlay(data.courseListen.voiceUrl);
                            cStartTime = System.currentTimeMillis();
                            if (adapter.getData().size() == 1) {
                                cDuringTime = mediaPlayerUtil.getDuration();
                                cUserDuringTime = mediaPlayerUtil.getDuration();
                            }
                            handler.postDelayed(sfPauseRunnable, cDuringTime);
                            handler.post(runnable);
                            allendTime = mediaPlayerUtil.getDuration();
                            binding.tvEndTime.setText(TimeFormatUtils.getMusicPlayFormat(mediaPlayerUtil.getDuration() / 1000));

                            binding.pb.setMax(mediaPlayerUtil.getDuration());
                        } else {
                            switchPlay();
                            handlerAdapter(currentPosition);

                            mediaPlayerUtil.continuePlayOrPlay(data.courseListen.voiceUrl);

                            handler.removeCallbacks(sfPauseRunnable);
                            handler.postDelayed(sfPauseRunnable, cDuringTime);
                            cStartTime = System.currentTimeMillis();
                        }
                    } else {
                        if (currentPosition == adapter.getData().size() - 1) {
                            // The last line runs to the end of the audio; for example, allendTime
                            // 60000 and a line time of 52000 give 8000 ms for both demo and
                            // follow-reading.
                            if (cDuringTime == 0) {
                                PyWordLineBean lrcInfo = (PyWordLineBean) adapter.getData().get(currentPosition);
                                cUserDuringTime = cDuringTime = allendTime - lrcInfo.time;
                            }
                            switchPlay();
                            handlerAdapter(currentPosition);

                            mediaPlayerUtil.continuePlayOrPlay(data.courseListen.voiceUrl);

                            handler.removeCallbacks(sfPauseRunnable);
                            handler.postDelayed(sfPauseRunnable, cDuringTime);
                            cStartTime = System.currentTimeMillis();
                        } else {
                            if (currentPosition == 0) {

                                if (cDuringTime == 0) {
                                    PyWordLineBean lrcInfo = (PyWordLineBean) adapter.getData().get(currentPosition);
                                    PyWordLineBean lrcInfoNext = (PyWordLineBean) adapter.getData().get(currentPosition + 1);
                                    cUserDuringTime = cDuringTime = (int) lrcInfoNext.getTime();
                                    switchPlay();
                                    handlerAdapter(currentPosition);

                                    handler.removeCallbacks(sfPauseRunnable);
                                    mediaPlayerUtil.continuePlayOrPlay(data.courseListen.voiceUrl);
                                    cStartTime = System.currentTimeMillis();
                                    if (adapter.getData().size() == 1) {
                                        cDuringTime = mediaPlayerUtil.getDuration();
                                        cUserDuringTime = mediaPlayerUtil.getDuration();
                                    }
                                    handler.postDelayed(sfPauseRunnable, cDuringTime);
                                    handler.post(runnable);
                                    allendTime = mediaPlayerUtil.getDuration();
                                    binding.tvEndTime.setText(TimeFormatUtils.getMusicPlayFormat(mediaPlayerUtil.getDuration() / 1000));

                                    binding.pb.setMax(mediaPlayerUtil.getDuration());
                                } else {
                                    switchPlay();
                                    handlerAdapter(currentPosition);

                                    handler.removeCallbacks(sfPauseRunnable);
                                    mediaPlayerUtil.continuePlayOrPlay(data.courseListen.voiceUrl);
                                    handler.postDelayed(sfPauseRunnable, cDuringTime);
                                    cStartTime = System.currentTimeMillis();
                                }
                            } else {
                                if (cDuringTime == 0) {
                                    PyWordLineBean lrcInfo = (PyWordLineBean) adapter.getData().get(currentPosition);
                                    PyWordLineBean lrcInfoNext = (PyWordLineBean) adapter.getData().get(currentPosition + 1);
                                    // For a middle line, the value that compareTo returns for the
                                    // next line against this one is used as the span in ms for
                                    // both modes.
                                    cUserDuringTime = cDuringTime = (lrcInfoNext.compareTo(lrcInfo));
                                    mediaPlayerUtil.continuePlayOrPlay(data.courseListen.voiceUrl);

                                    switchPlay();

                                    handlerAdapter(currentPosition);

                                    handler.removeCallbacks(sfPauseRunnable);
                                    cStartTime = System.currentTimeMillis();
                                } else {
                                    switchPlay();

                                    handlerAdapter(currentPosition);

                                    handler.removeCallbacks(sfPauseRunnable);
                                    mediaPlayerUtil.continuePlayOrPlay(data.courseListen.voiceUrl);
                                    cStartTime = System.currentTimeMillis();
                                }
                                // The demo timer is posted for both the fresh and resumed cases of
                                // a middle line.
                                handler.postDelayed(sfPauseRunnable, cDuringTime);
                            }
                        }

                    }
                }

            }
        }
    }

    /**
     * Hides the teacher image and tip panel and silences the tip sound, if any.
     */
    public void hideTip() {
        binding.ivTeacher.setVisibility(View.GONE);
        binding.rlTip.setVisibility(View.GONE);
        if (tipPlay != null) tipPlay.stop();
    }

    /**
     * Created with the no-argument constructor, so callbacks run on the Looper of the thread that
     * builds the fragment; all three runnables share it and share clearing through
     * removeCallbacksAndMessages.
     */
    private Handler handler = new Handler();


    private Runnable userPauseRunnable = new Runnable() {
        public void run() {
            // 最后一句读完，重置到开头
            if (currentPosition == adapter.getData().size() - 1) {
                mediaPlayerUtil.stopPlayback();
                hideTip();

                handler.removeCallbacks(runnable);


                binding.ivPlay.setImageResource(R.mipmap.read_but_start);

                binding.pb.setProgress(0);

                currentMode = 0;
                currentPosition = 0;
                binding.tvStartTime.setText("00:00");
                oldPosition = -1;
                for (PyWordLineBean lrcInfo : list) {
                    lrcInfo.isSelect = false;
                }

                adapter.setList(list);
            } else {

                // Otherwise it moves to the next line in demo mode and calls onClick, which
                // computes the new span because sfPauseRunnable left cDuringTime at 0.
                currentPosition++;
                userIsPlaying=false;
                currentMode = 0;
                mediaPlayerUtil.pause();
                switchPlay();
                onClick(binding.ivPlay);


            }
        }
    };

    /**
     * Fires when the demo span ends: pauses the audio, shows the "your turn" tip and starts
     * follow-reading for the same length of time.
     */
    private Runnable sfPauseRunnable = new Runnable() {
        public void run() {
            // 示范句播放结束，切换到用户跟读
            currentMode = 1;
            mediaPlayerUtil.pause();

            switchPause();
            // Zeroing the demo time makes the next demo tap compute a fresh span for the next
            // line.
            cDuringTime = 0;

            currentMode = 1;

            cUserStartTime = System.currentTimeMillis();
            binding.rlTip.setVisibility(View.VISIBLE);
            binding.tvTip2.setVisibility(View.VISIBLE);
            binding.tvTip2.setText("现在轮到你读了~");
            binding.tvTip.setVisibility(View.GONE);
            binding.rlTip.setVisibility(View.VISIBLE);
            binding.ivTeacher.setVisibility(View.INVISIBLE);
            //仅用来刷新 ani
            adapter.notifyItemChanged(currentPosition);
            // With userIsPlaying false, the onClick call below takes the start branch of
            // follow-reading mode and posts userPauseRunnable after cUserDuringTime.
            switchPlay();
            userIsPlaying = false;
            onClick(binding.ivPlay);
        }
    };

    @Override
    public void onDestroyView() {
        // Pending callbacks are removed before the player is released, so no runnable reaches the
        // released player or the torn-down views.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayerUtil != null) mediaPlayerUtil.release();
        super.onDestroyView();
    }

    /**
     * Progress loop: while audio plays, it copies the player position in ms to the bar and as
     * seconds to the start-time label.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            if (mediaPlayerUtil.isPlaying()) {
                long l = mediaPlayerUtil.getCurrentPosition();
                binding.pb.setProgress((int) l);
                binding.tvStartTime.setText(TimeFormatUtils.getMusicPlayFormat((int) (l / 1000)));
            }
            // It reposts itself every time, even when paused, so only switchPause or clearing the
            // Handler ends the loop.
            handler.postDelayed(this, 200); // 每200毫秒刷新一次进度
        }
    };
}
