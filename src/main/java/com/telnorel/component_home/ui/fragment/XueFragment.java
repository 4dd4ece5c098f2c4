/*
 * Plays a course's reading audio with a lyric line, progress bar and animated teacher image,
 * inside a host TSXLDCActivity that supplies the course data, the user's login info and a shared
 * tip player. initData builds a MediaPlayerUtil, wires its load, prepared and completion listeners
 * and the play button, then loads the voice URL behind a blocking dialog. A successful load parses
 * the lyrics and plays a bundled tip sound. While audio plays, a Handler runnable refreshes the
 * lyric, progress and elapsed time every 200 ms. Hiding, pausing and view destruction stop the
 * tip, pause playback and cancel that runnable, and onDestroyView also releases the player.
 */
package com.telnorel.component_home.ui.fragment;

import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseFragment;
import com.example.baselibrary.utils.ScreenUtils;
import com.example.baselibrary.utils.TimeFormatUtils;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.utils.MediaPlayerUtil;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.dialog.CommonDialog;
import com.telnorel.commonlibrary.widget.lrcview.LrcBean;
import com.telnorel.commonlibrary.widget.lrcview.LrcUtil;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.data.CourseInfoRt;
import com.telnorel.component_home.databinding.HMFragmentXueBinding;
import com.telnorel.component_home.ui.TSXLDCActivity;
import com.telnorel.component_home.viewModel.XueViewModel;

import java.io.IOException;
import java.util.List;

/**
 * 描述：学语文的Fragment
 */
public class XueFragment extends BaseFragment<HMFragmentXueBinding, XueViewModel> {

    CommonDialog commonDialog;
    /**
     * Course taken from the host activity; when it or its courseLearn is null, no player is built
     * and the play button gets no listener.
     */
    CourseInfoRt data;
    MediaPlayerUtil mediaPlayerUtil;
    /**
     * Taken from ivTeacher's drawable on the first play, so it stays null until then and every
     * stop call checks it first.
     */
    AnimationDrawable animationDrawable;
    //朗读小提示播放声音
    MediaPlayer tipPlay;

    /**
     * The arguments bundle is empty; the fragment reads its course from the host activity instead.
     */
    public static XueFragment newInstance() {
        Bundle args = new Bundle();
        XueFragment fragment = new XueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.h_m_fragment_xue;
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
        super.onHiddenChanged(hidden);
        // Hiding a fragment in a transaction does not call onPause, so the same pause steps as
        // onPause are repeated here.
        if (hidden){
            hideTip();
            if (null != mediaPlayerUtil && mediaPlayerUtil.isPlaying() && mediaPlayerUtil.getCurrentPosition() > 0) {
                currentPosition = mediaPlayerUtil.getCurrentPosition();
                //不是第一次播放
                mediaPlayerUtil.pause();
                // The runnable reposts itself unconditionally, so removing it is the only way to
                // stop the 200 ms refresh loop.
                handler.removeCallbacks(runnable);
                binding.ivPlay.setImageResource(R.mipmap.ting_icon_pause);
                //停止动画
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
            }
        }
    }

    /**
     * Sets the tip panel to 140dp high and the teacher image to 138dp by 169dp.
     */
    public void normalStyle() {
        ViewGroup.LayoutParams tipLp = binding.rlTip.getLayoutParams();
        tipLp.height = (int) getResources().getDimension(R.dimen.dimen_140dp);
        binding.rlTip.setLayoutParams(tipLp);
        ViewGroup.LayoutParams tLp = binding.ivTeacher.getLayoutParams();
        tLp.height = (int) getResources().getDimension(R.dimen.dimen_169dp);
        tLp.width = (int) getResources().getDimension(R.dimen.dimen_138dp);
        binding.ivTeacher.setLayoutParams(tLp);
    }

    /**
     * Enlarges the tip panel to 190dp and the teacher image to 210dp by 190dp for tall screens.
     */
    public void longStyle() {
        ViewGroup.LayoutParams tipLp = binding.rlTip.getLayoutParams();
        tipLp.height = (int) getResources().getDimension(R.dimen.dimen_190dp);
        binding.rlTip.setLayoutParams(tipLp);
        ViewGroup.LayoutParams tLp = binding.ivTeacher.getLayoutParams();
        tLp.height = (int) getResources().getDimension(R.dimen.dimen_190dp);
        tLp.width = (int) getResources().getDimension(R.dimen.dimen_210dp);
        binding.ivTeacher.setLayoutParams(tLp);
    }


    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        //为长屏手机调整小提示相关样式
        float screenHeight = ScreenUtils.getWebScreenHeight(requireActivity());
        // Compares the height reported by ScreenUtils against 667; only taller screens get the
        // long style.
        if (screenHeight > 667f) {
            longStyle();
        }
        // The cast requires the host to be TSXLDCActivity; any other host throws
        // ClassCastException.
        data = ((TSXLDCActivity) requireActivity()).getCourseData();
        if (null != data && null != data.courseLearn) {
            mediaPlayerUtil = new MediaPlayerUtil();
            mediaPlayerUtil.setLoadResListener(new MediaPlayerUtil.LoadResListener() {
                @Override
                public void loadSuccess(MediaPlayer mp) {
                    dismissDialog();
                    // Duration is in milliseconds, so 125000 ms becomes 125 s for the label, while
                    // the progress bar max keeps milliseconds so the runnable can pass positions
                    // straight in.
                    binding.tvEndTime.setText(TimeFormatUtils.getMusicPlayFormat(mp.getDuration() / 1000));
                    binding.pb.setMax(mp.getDuration());
                    if (!TextUtils.isEmpty(data.courseLearn.contents)) {
                        // Lyrics are parsed here and again in the prepared listener, and each time
                        // lrcBeanList is replaced.
                        lrcBeanList = LrcUtil.parseStr2List(StringUtil.delOtherWithTime4Xue(data.courseLearn.contents));
                    }
                    loadResSuccess();
                }

                @Override
                public void loadError() {
                    dismissDialog();
                }
            });
            // Runs when the player is prepared; shows the total time and the first lyric line
            // before playback advances.
            mediaPlayerUtil.setOnPreparedListener(mp -> {
                binding.tvEndTime.setText(TimeFormatUtils.getMusicPlayFormat(mp.getDuration() / 1000));
                if (!TextUtils.isEmpty(data.courseLearn.contents)) {
                    lrcBeanList = LrcUtil.parseStr2List(StringUtil.delOtherWithTime4Xue(data.courseLearn.contents));
                    // Shows the first lyric line only when parsing produced at least one line.
                    if (lrcBeanList != null && lrcBeanList.size() > 0) {
                        binding.lrcView.setText(StringUtil.fixBr(lrcBeanList.get(0).getLrc()));
                    }
                }
                binding.pb.setMax(mp.getDuration());
            });

            mediaPlayerUtil.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    binding.ivPlay.setImageResource(R.mipmap.ting_icon_pause);
                    binding.lrcView.setText("学语文\n\n从爱上朗读开始！");
                    binding.pb.setProgress(0);
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                }
            });

            binding.ivPlay.setOnClickListener(view -> {
                    // Courses with freeFlag 1 are blocked for users whose mobileMemberFlag is not
                    // 1: a dialog offers the VIP page and playback never starts.
                    if (data.courseLearn.freeFlag == 1 && ((TSXLDCActivity) requireActivity()).getUserLoginInfoBean().mobileMemberFlag != 1) {
                        commonDialog = CommonDialog.newInstance();
                        commonDialog.setConfirmListener(view1 -> {
                            ComponentCaller.Companion.skipMineVipActivity();
                        });
                        commonDialog.setTitle("朗朗书声 温馨提示");
                        commonDialog.setContent("购买畅读会员，解锁全部课程");
                        commonDialog.show(getChildFragmentManager(), "commonDialog");
                        hideTip();
                        return;
                    }
                    hideTip();
                    if (!TextUtils.isEmpty(data.courseLearn.voiceUrl)) {
                        //判断是否在播放
                        if (!mediaPlayerUtil.isPlaying()) {
                            binding.tvTip.setVisibility(View.GONE);
                            //继续播放
                            handler.post(runnable);
                            binding.ivPlay.setImageResource(R.mipmap.read_but_play);
                            mediaPlayerUtil.continuePlayOrPlay(data.courseLearn.voiceUrl);
                            //开始动画
                            animationDrawable = (AnimationDrawable) binding.ivTeacher.getDrawable();
                            animationDrawable.start();
                        } else {
                            //暂停播放
                            mediaPlayerUtil.pause();
                            handler.removeCallbacks(runnable);
                            binding.ivPlay.setImageResource(R.mipmap.ting_icon_pause);
                            //停止动画
                            if (animationDrawable != null && animationDrawable.isRunning()) {
                                animationDrawable.stop();
                            }
                        }
                    } else {
                        showToast("暂无数据");
                    }
            });
            if (!TextUtils.isEmpty(data.courseLearn.voiceUrl)) {
                // The forced dialog stays up until loadSuccess or loadError dismisses it.
                showForceDialog("");
                mediaPlayerUtil.loadRes(data.courseLearn.voiceUrl);
            }
        }
    }
    //播放audio assets目录下的mp3文件
    public void loadResSuccess() {
        // try-with-resources closes the asset descriptor after prepare() has read it; an
        // IOException only prints a trace and no tip sound plays.
        try (AssetFileDescriptor fileDescriptor = getResources().getAssets().openFd("3.mp3")) {
            tipPlay = ((TSXLDCActivity) requireActivity()).getTipPlay();
            // The tip player is shared with the host and may already hold a source; reset returns
            // it to idle so setDataSource does not throw IllegalStateException.
            tipPlay.reset();
            tipPlay.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // When the tip finishes, the tip text and sound are cleared through hideTip.
            tipPlay.setOnCompletionListener(mediaPlayer -> hideTip());
            tipPlay.prepare();
            tipPlay.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the lyric index for the player position, and needs a non-empty lrcBeanList. It starts
     * at 0, moves to the last index when the position is at or after the first start, no more than
     * 600000 ms, and past the last start, and then the loop overwrites it with the last entry
     * whose start-end range holds the position. Example with starts 0, 5000, 9000 and ends 4999,
     * 8999, 12000: 10000 gives 2, 20000 keeps 2 from the default, and 700000 falls back to 0.
     */
    private int getCurrentPosition() {
        int position = 0;
        int playerPosition = mediaPlayerUtil.getCurrentPosition();
        //播放不超过10分钟且已过最后一句的开始时间，默认取最后一句
        if (playerPosition >= lrcBeanList.get(0).getStart() && playerPosition <= 10 * 60000) {
            if (playerPosition > lrcBeanList.get(lrcBeanList.size() - 1).getStart()) {
                position = lrcBeanList.size() - 1;
            }
        }
        for (int i = 0; i < lrcBeanList.size(); i++) {
            if (playerPosition >= lrcBeanList.get(i).getStart() && playerPosition <= lrcBeanList.get(i).getEnd()) {
                position = i;
            }
        }
        return position;
    }

    @Override
    public void initViewObservable() {

    }

    /**
     * Created with the no-argument constructor, so posts run on the looper of the thread that
     * built the fragment.
     */
    private Handler handler = new Handler();
    private List<LrcBean> lrcBeanList;
    long currentPosition = 0;
    /**
     * Reposts itself every 200 ms whether or not audio is playing; only removeCallbacks ends it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayerUtil.isPlaying()) {
                long position = mediaPlayerUtil.getCurrentPosition();
                if (lrcBeanList != null && lrcBeanList.size() > 0) {
                    // The list check here guards getCurrentPosition, which would throw on an empty
                    // list.
                    binding.lrcView.setText(lrcBeanList.get(getCurrentPosition()).getLrc());
                }
                // Progress and the start label use the same millisecond position; dividing by 1000
                // turns it into whole seconds for the label.
                binding.pb.setProgress((int) position);
                binding.tvStartTime.setText(TimeFormatUtils.getMusicPlayFormat((int) (position / 1000)));
            }
            handler.postDelayed(this, 200);
        }
    };

    /**
     * Hides the tip text and stops the tip sound only if it is playing, so it is safe to call
     * repeatedly.
     */
    public void hideTip(){
        binding.tvTip.setVisibility(View.GONE);
        if (null != tipPlay && tipPlay.isPlaying()) {
            tipPlay.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideTip();
        // Only acts while audio is actually playing past 0; an idle or finished player leaves the
        // icon and animation as they are.
        if (null != mediaPlayerUtil && mediaPlayerUtil.isPlaying() && mediaPlayerUtil.getCurrentPosition() > 0) {
            currentPosition = mediaPlayerUtil.getCurrentPosition();
            //不是第一次播放
            mediaPlayerUtil.pause();
            handler.removeCallbacks(runnable);
            binding.ivPlay.setImageResource(R.mipmap.ting_icon_pause);
            //停止动画
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The player is released and the runnable removed before super, so no later tick reaches
        // the player or the binding after the view is gone.
        if (mediaPlayerUtil != null) {
            mediaPlayerUtil.release();
        }
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }
}
