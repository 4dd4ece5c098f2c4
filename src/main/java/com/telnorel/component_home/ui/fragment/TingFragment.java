/*
 * Plays a course's listening audio and shows its text as a list of pinyin lines that light up as
 * playback moves forward. initData loads the audio through MediaPlayerUtil behind a blocking
 * dialog, parses the course text into PyWordLineBean lines and wires the play button. If loading
 * succeeds while the fragment is visible, a tip sound from assets plays through the activity's
 * shared tip player. During playback a runnable reposts itself every 200 ms to update the progress
 * bar and elapsed time; when the text has timestamps it also finds, highlights and centers the
 * current line. Hiding, pausing or destroying the view stops the tip, pauses or releases the
 * player and stops the runnable.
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

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseFragment;
import com.example.baselibrary.utils.TimeFormatUtils;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.bean.PyWordLineBean;
import com.telnorel.commonlibrary.utils.MediaPlayerUtil;
import com.telnorel.commonlibrary.utils.VerificationUtil;
import com.telnorel.commonlibrary.widget.SinglePinyinText;
import com.telnorel.commonlibrary.widget.dialog.CommonDialog;
import com.telnorel.commonlibrary.widget.lrcview.LrcUtils;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.data.CourseInfoRt;
import com.telnorel.component_home.databinding.HMFragmentTingBinding;
import com.telnorel.component_home.ui.TSXLDCActivity;
import com.telnorel.component_home.viewModel.TingViewModel;
import com.telnorel.component_home.widget.CenterLayoutManager;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class TingFragment extends BaseFragment<HMFragmentTingBinding, TingViewModel> {
    /**
     * Set together with mToPosition when smoothMoveToPosition targets a row below the last visible
     * one; the scroll listener then runs a second alignment pass on the next scroll-state change.
     */
    private boolean mShouldScroll;
    private int mToPosition;
    private Handler handler = new Handler();
    MediaPlayerUtil mediaPlayerUtil;
    MediaPlayer tipPlay;
    /**
     * Playback position in ms, recorded when playback is paused by hiding the fragment or by
     * onPause.
     */
    long currentPosition=0;
    /**
     * True when the course text carries LRC timestamps, which enables per-line highlighting; false
     * means every line is highlighted for the whole playback.
     */
    boolean hasTime=true;


    public static TingFragment newInstance() {
        Bundle args = new Bundle();
        TingFragment fragment = new TingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.h_m_fragment_ting;
    }

    @Override
    public void initParam() {

    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(requireActivity().getApplication());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){
            hideTip();
            // Pauses only a player that is playing past its start, so the play icon is not reset
            // for audio that never began.
            if (mediaPlayerUtil!=null&&mediaPlayerUtil.isPlaying()&&mediaPlayerUtil.getCurrentPosition()>0){
                currentPosition=mediaPlayerUtil.getCurrentPosition();
                mediaPlayerUtil.pause();
                handler.removeCallbacks(runnable);
                binding.ivPlay.setImageResource(R.mipmap.ting_icon_pause);
            }
        }


    }


    @Override
    public void initData() {
        // Assumes the host is TSXLDCActivity; with a null course, mediaPlayerUtil stays null and
        // the play button returns early.
        CourseInfoRt course = ((TSXLDCActivity)requireActivity()).getCourseData();
        if (course!=null){
             mediaPlayerUtil = new MediaPlayerUtil(true);
             mediaPlayerUtil.setLoadResListener(new MediaPlayerUtil.LoadResListener() {
                @Override
                public void loadSuccess(MediaPlayer mediaPlayer) {
                    dismissDialog();
                    // Duration is in ms: divided by 1000 for the seconds label, while the progress
                    // bar max stays in ms to match getCurrentPosition values passed to
                    // setProgress.
                    binding.tvEndTime.setText(TimeFormatUtils.getMusicPlayFormat(mediaPlayer.getDuration() / 1000));
                    binding.pb.setMax(mediaPlayer.getDuration());
                    // The tip plays only if the fragment is visible when loading finishes.
                    if (isVisible()){
                        loadResSuccess();
                    }
                }

                @Override
                public void loadError() {
                    dismissDialog();
                }
            });
            mediaPlayerUtil.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    binding.tvEndTime.setText(TimeFormatUtils.getMusicPlayFormat(mediaPlayer.getDuration() / 1000));
                    binding.pb.setMax(mediaPlayer.getDuration());
                }
            });
            mediaPlayerUtil.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    binding.ivPlay.setImageResource(R.mipmap.ting_icon_pause);
                    binding.pb.setProgress(0);
                    handler.removeCallbacks(runnable);
                    // In untimed mode all lines were selected when play started, so completion
                    // clears them.
                    if (!hasTime){
                        for (PyWordLineBean b:list){
                            b.isSelect=false;
                        }
                        adapter.setList(list);
                    }

                }
            });


            centerLayoutManager = new CenterLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
            binding.lrcView.setLayoutManager(centerLayoutManager);
            binding.lrcView.setAdapter(adapter = new CommonAdapter<PyWordLineBean>(R.layout.h_m_item_ting_text) {
                @Override
                protected void onBindView(BaseViewHolder holder, PyWordLineBean item) {
                    SinglePinyinText tv = holder.getView(R.id.tv);
                    tv.setPinyinText(item.list);
                    if (item.isSelect){
                        tv.setTextColor(Color.parseColor("#FFA800"));
                    }else {
                        tv.setTextColor(Color.parseColor("#333333"));
                    }
                }
            });

            // With empty contents, list stays null and hasTime keeps its default true, so the
            // runnable only updates progress and time.
            if (!TextUtils.isEmpty(course.courseListen.contents)) {
                list = LrcUtils.parseLrc2(course.courseListen.contents);
                if (VerificationUtil.isContainLrcTime(course.courseListen.contents)){
                    hasTime=true;
                }else {
                    hasTime=false;
                }
                adapter.setList(list);
            }

            binding.lrcView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (mShouldScroll){
                        mShouldScroll=false;
                        smoothMoveToPosition(binding.lrcView,mToPosition);
                    }
                }
            });
            // Dismissed by either the loadSuccess or the loadError callback.
            showForceDialog("");
            mediaPlayerUtil.loadRes(course.courseListen.voiceUrl);

        }


        binding.ivPlay.setOnClickListener(v -> {
            if (course==null){
                return;
            }
            // When the course has freeFlag 1 and the user's mobileMemberFlag isn't 1, a dialog
            // whose confirm opens the VIP screen is shown instead of starting playback.
            if (course.courseListen.freeFlag==1&&((TSXLDCActivity)requireActivity()).getUserLoginInfoBean().mobileMemberFlag!=1){
                commonDialog = CommonDialog.newInstance();
                commonDialog.setConfirmListener(view -> ComponentCaller.Companion.skipMineVipActivity());
                commonDialog.setTitle("朗朗书声 温馨提示");
                commonDialog.setContent("购买畅读会员，解锁全部课程");
                commonDialog.show(getChildFragmentManager(), "commonDialog");
                hideTip();

                return;
            }
            hideTip();
            if(!mediaPlayerUtil.isPlaying()){
                if (!hasTime){
                    for (PyWordLineBean b:list){
                        b.isSelect=true;
                    }
                    adapter.setList(list);
                }
                binding.ivTeacher.setVisibility(View.GONE);
                binding.rlTip.setVisibility(View.GONE);
                // Starts the 200 ms update loop; the pause branch removes it, so each play press
                // leaves one loop running.
                handler.post(runnable);
                binding.ivPlay.setImageResource(R.mipmap.read_but_play);
                mediaPlayerUtil.continuePlayOrPlay(course.courseListen.voiceUrl);
            }else {
                mediaPlayerUtil.pause();
                handler.removeCallbacks(runnable);
                binding.ivPlay.setImageResource(R.mipmap.ting_icon_pause);
            }
        });

    }

    /**
     * Reuses the activity's tip player; reset returns it to the idle state so a new data source
     * can be set. prepare is synchronous, and the player's completion hides the tip views.
     */
    public void loadResSuccess() {
            try (AssetFileDescriptor assetFileDescriptor = getResources().getAssets().openFd("1.mp3")) {
                tipPlay= ((TSXLDCActivity)requireActivity()).getTipPlay();
                tipPlay.reset();
                tipPlay.setDataSource(assetFileDescriptor.getFileDescriptor(),
                        assetFileDescriptor.getStartOffset(),
                        assetFileDescriptor.getLength());
                tipPlay.setOnCompletionListener(afterListener -> hideTip());
                tipPlay.prepare();
                tipPlay.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }
    /**
     * Called from hiding, pausing and play presses; stops the tip player only once it has been
     * fetched from the activity.
     */
    public void hideTip(){
        binding.ivTeacher.setVisibility(View.GONE);
        binding.rlTip.setVisibility(View.GONE);
        if (tipPlay!=null){
            tipPlay.stop();
        }
    }

    @Override
    public void initViewObservable() {

    }

    /**
     * 使RecyclerView滚动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Example: visible rows 3 to 8. A target of 5 gives movePosition 2, and scrolling by that
        // child's top brings row 5 to the top. A target of 12 scrolls toward it and flags a second
        // pass.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Guards getChildAt against an index outside the attached children.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * The adapter holds the same bean objects as list, so isSelect changes made through
     * adapter.getData() or the list loops show up on the next bind.
     */
    CommonAdapter adapter;
    CenterLayoutManager centerLayoutManager;
    List<PyWordLineBean> list;
    CommonDialog commonDialog;


    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // The runnable reschedules itself even when nothing is playing; it stops only through
            // removeCallbacks.
            if (mediaPlayerUtil.isPlaying()) {
                if (hasTime&&list!=null){
                    long duration = mediaPlayerUtil.getCurrentPosition();
                    // Maps the current position in ms to the index of the line whose start time
                    // was most recently passed.
                    int showLine = findShowLine(duration, list);

                    clickPlay(showLine);
                    binding.pb.setProgress((int) duration);
                    binding.tvStartTime.setText(TimeFormatUtils.getMusicPlayFormat((int) (duration / 1000)));
                }else {
                    long duration = mediaPlayerUtil.getCurrentPosition();
                    binding.pb.setProgress((int) duration);
                    binding.tvStartTime.setText(TimeFormatUtils.getMusicPlayFormat((int) (duration / 1000)));
                }

            }
            // 200 ms sets how often the highlight and progress are refreshed.
            handler.postDelayed(this, 200);
        }
    };

    /**
     * -1 means no line has been highlighted yet.
     */
    int oldPosition = -1;


    /**
     * 在已知被查找数组中寻找一个最适合time所表示的值，成功返回角标，失败返回0
     * 传入的Time集合，升序
     * @param time  任意值
     */
    private int findShowLine(long time,List<PyWordLineBean> list) {
        // Example with times [0, 5000, 9000] and time 6000: start 0, end 3, middle 1; 6000 ≥ 5000
        // and 6000 < 9000, so 1 is returned. A time of -1 narrows end below 0 and falls through to
        // 0.
        int start = 0;
        if (list == null) {
            return 0;
        }
        int end = list.size();
        while (start <= end) {
            int middle = (start + end) / 2;
            if (time < list.get(middle).getTime()) {
                end = middle - 1;
            } else {
                //这里判断如果查到尾部，middle+1不能越界
                if (middle + 1 >= list.size() || time < list.get(middle + 1).getTime()) {
                    return middle;
                }
                start = middle + 1;
            }
        }
        return 0;
    }

    public void clickPlay(int position) {
        // Skips re-binding and re-scrolling on the many 200 ms ticks that land on the same line.
        if (position == oldPosition) {
            return;
        }
        if (oldPosition >= 0) {
            ((PyWordLineBean) adapter.getData().get(oldPosition)).isSelect=false;
            adapter.notifyItemChanged(oldPosition);
        }
        ((PyWordLineBean) adapter.getData().get(position)).isSelect=true;
        adapter.notifyItemChanged(position);


        oldPosition = position;
        // The layout manager's smooth scroll call takes a State, so a fresh one is passed here.
        centerLayoutManager.smoothScrollToPosition(binding.lrcView, new RecyclerView.State(), position);

    }

    @Override
    public void onPause() {
        super.onPause();
        hideTip();
        // Same pause handling as onHiddenChanged, so leaving the screen also records the position
        // and stops the update loop.
        if (mediaPlayerUtil!=null&&mediaPlayerUtil.isPlaying()&&mediaPlayerUtil.getCurrentPosition()>0){
            currentPosition=mediaPlayerUtil.getCurrentPosition();
            mediaPlayerUtil.pause();
            handler.removeCallbacks(runnable);
            binding.ivPlay.setImageResource(R.mipmap.ting_icon_pause);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the player and removes the runnable before super so no queued tick touches the
        // binding after the view is gone.
        if (mediaPlayerUtil!=null){
            mediaPlayerUtil.release();
        }
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }
}
