/*
 * Plays a course audio track line by line, with a list of text lines to pick from. initData takes
 * the course data from the hosting TSXLDCActivity, parses its text into PyWordLineBean rows for a
 * RecyclerView, and loads the voice URL through MediaPlayerUtil behind a dialog. When loading
 * succeeds, a bundled tip clip plays on the activity's tip player. Row taps and the previous/next
 * buttons go through clickPlay, which moves the one selection, seeks the audio to that line and
 * starts a 200 ms runnable that copies the playback position into the progress bar and the time
 * text. Hiding the fragment stops the tip and the polling and pauses the audio, and onDestroyView
 * releases the player.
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
import com.telnorel.component_home.databinding.HMFragmentLianBinding;
import com.telnorel.component_home.ui.TSXLDCActivity;
import com.telnorel.component_home.viewModel.LianViewModel;
import com.telnorel.component_home.widget.CenterLayoutManager;
import com.telnorel.component_home.widget.IPareVisibilityObserver;

import java.io.IOException;
import java.util.List;

public class LianFragment_bk extends BaseFragment<HMFragmentLianBinding,LianViewModel> implements IPareVisibilityObserver {
    /**
     * Created only in initData when the course has listen data, so the hide and destroy paths
     * check it for null.
     */
    MediaPlayerUtil mediaPlayerUtil;
    /**
     * Start of the selected line, cast from PyWordLineBean.time and passed as the seek start.
     */
    public int startTime;
    CommonAdapter adapter;
    /**
     * Runs the progress runnable again and again; its callbacks are removed on completion, on hide
     * and on destroy.
     */
    private Handler handler = new Handler();
   CenterLayoutManager centerLayoutManager;
   CommonDialog commonDialog;
   CourseInfoRt data;
   /**
    * Player owned by the activity and reused for the tip clip; kept here so hideTip can stop it.
    */
   MediaPlayer tipPlay;

    public LianFragment_bk() {
    }

    public static LianFragment_bk newInstance() {
        Bundle args = new Bundle();
        LianFragment_bk fragment = new LianFragment_bk();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup parent, Bundle parmatins) {
        return R.layout.h_m_fragment_lian;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(requireActivity().getApplication());
    }

    /**
     * Hiding only stops work: the tip, the progress polling and the audio. Showing the fragment
     * again restarts nothing here; playback starts again only through clickPlay.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden){
            //隐藏
            hideTip();
            handler.removeCallbacks(runnable);
            if(mediaPlayerUtil!=null&&mediaPlayerUtil.isPlaying()){
                mediaPlayerUtil.pause();
            }
        }
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {

        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        TSXLDCActivity tsxldcActivity = (TSXLDCActivity) requireActivity();
        data = tsxldcActivity.getCourseData();
        // Without listen data, nothing below runs and only the scroll listener is attached.
        if(data!=null&&data.courseListen!=null){
            //朗朗书声的跟读
             mediaPlayerUtil = new MediaPlayerUtil();
             // The duration is in milliseconds: the end-time text gets seconds (95000 ms gives 95)
             // and the bar max stays in ms, so that setProgress in the runnable lines up with it.
             mediaPlayerUtil.setLoadResListener(new MediaPlayerUtil.LoadResListener() {
                 @Override
                 public void loadSuccess(MediaPlayer player) {
                 ///数据加载成功
                   dismissDialog();
                     binding.tvEndTime.setText(TimeFormatUtils.getMusicPlayFormat(player.getDuration() / 1000));
                     binding.pb.setMax(player.getDuration());
                     loadResSuccess();
                 }

                 @Override
                 public void loadError() {
                 //数据加载失败
                     dismissDialog();
                 }
             });

             // Repeats the duration setup each time the player is prepared, not only on the first
             // load.
             mediaPlayerUtil.setOnPreparedListener(player -> {
                 binding.tvEndTime.setText(TimeFormatUtils.getMusicPlayFormat(player.getDuration() / 1000));
                 binding.pb.setMax(player.getDuration());
             });
             // Stops the polling at the end, so the bar keeps its last value.
             mediaPlayerUtil.setOnCompletionListener(player -> {

                 handler.removeCallbacks(runnable);
             });
            centerLayoutManager = new CenterLayoutManager(requireContext(),RecyclerView.VERTICAL,false);
            binding.lrcView.setLayoutManager(centerLayoutManager);
            // Both branches reset the image and the colour, because recycled row views keep the
            // state of their last row: the selected row shows the animated icon and orange text,
            // and the others are gray with no image.
            adapter = new CommonAdapter<PyWordLineBean>(R.layout.h_m_item_lian_text) {
                @Override
                protected void onBindView(BaseViewHolder helper, PyWordLineBean item) {
                    SinglePinyinText  tv=   helper.getView(R.id.tv);
                    tv.setPinyinText(item.list);
                    ImageView imageView = helper.getView(R.id.iv);
                    if (item.isSelect) {
                        ImageUtils.showGif(requireActivity(), R.drawable.ic_play_draw, imageView);
                        imageView.setVisibility(View.VISIBLE);
                        tv.setTextColor(Color.parseColor("#E88C02"));
                    } else {
                        imageView.setImageResource(0);
                        imageView.setVisibility(View.GONE);
                        tv.setTextColor(Color.parseColor("#333333"));
                    }
                }
            };

            adapter.setOnItemClickListener((adapter, view, position) -> {
                clickPlay(position);

            });
            binding.lrcView.setAdapter(adapter);
          // 解析歌词并显示
            if (!TextUtils.isEmpty(data.courseListen.contents)) {
                List<PyWordLineBean> items2 = LrcUtils.parseLrc2(data.courseListen.contents);
                adapter.setList(items2);

            }

             binding.tvNext.setOnClickListener(this::onClick);
             binding.tvPre.setOnClickListener(this::onClick);

         tsxldcActivity.setTipsViewVisibility(true);
             // oldPosition starts at -1, so the previous button starts with its "nor" background.
             if (oldPosition<=0){
                 binding.tvPre.setBackgroundResource(R.mipmap.lian_but_nor);
             }
             // The dialog stays until loadSuccess or loadError dismisses it.
             showForceDialog("");

            // Loading starts only after the listeners are registered, so its callbacks reach them.
            mediaPlayerUtil.loadRes(data.courseListen.voiceUrl);

        }

        // This finishes smoothMoveToPosition: when a scroll settles with mShouldScroll set, it
        // runs the move again, now that the target row is on screen.
        binding.lrcView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll) {
                    mShouldScroll = false;
                    smoothMoveToPosition(binding.lrcView, mToPosition);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {

    }

    /**
     * Plays the asset clip "4.mp3" on the activity's tip player, but only while this fragment is
     * visible. The reset() puts the shared player back in the Idle state that setDataSource needs.
     * The descriptor can be closed right after setDataSource, which the MediaPlayer contract
     * allows. prepare() is synchronous, and an IOException is only printed.
     */
    public void loadResSuccess(){
        try{

            if(isVisible()){
                AssetFileDescriptor afd = getResources().getAssets().openFd("4.mp3");
                 tipPlay = ((TSXLDCActivity)requireActivity()).getTipPlay();
                tipPlay.reset();
                tipPlay.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                tipPlay.setOnCompletionListener(mp -> {
                    hideTip();
                });
                tipPlay.prepare();
                tipPlay.start();

            }

        }catch (IOException e){
            e.printStackTrace();
        }

    }



  /**
   * Index of the selected row; -1 means no row is selected.
   */
  int   oldPosition=-1;

    /**
     * 点击播放
     * @param position
     */
    public void clickPlay(int position){

      // A course with freeFlag 1, for a user whose mobileMemberFlag is not 1, shows a dialog whose
      // confirm button opens the VIP screen; nothing plays.
      if(data.courseListen.freeFlag==1&&((TSXLDCActivity)requireActivity()).getUserLoginInfoBean().mobileMemberFlag!=1){
          commonDialog = CommonDialog.newInstance();
          commonDialog.setConfirmListener(view -> {
              ComponentCaller.Companion.skipMineVipActivity();
          });
          commonDialog.setTitle("朗朗书声 温馨提示");
          commonDialog.setContent("购买畅读会员，解锁全部课程");

          commonDialog.show(getChildFragmentManager(),"commonDialog");

          hideTip();
          return;

      }
        hideTip();

        // Clears the old row first, so that only one row has isSelect set.
        if (oldPosition>=0){
            ((PyWordLineBean) adapter.getData().get(oldPosition)).isSelect = false;
            adapter.notifyItemChanged(oldPosition);
        }
        PyWordLineBean pyWordLineBean= (PyWordLineBean) adapter.getData().get(position);
        pyWordLineBean.isSelect = true;
        adapter.notifyItemChanged(position);
        oldPosition=position;
        // CenterLayoutManager scrolls the chosen row toward the centre, using a new State.
        centerLayoutManager.smoothScrollToPosition(binding.lrcView,new RecyclerView.State(),position);

        if (position<adapter.getData().size()){

            // The last line seeks to its time with duration 0. Any other line plays for the value
            // compareTo returns for the next line against this one.
            if (position==adapter.getData().size()-1){
                startTime= (int) pyWordLineBean.time;
                mediaPlayerUtil.seekToPlayDuringTime(data.courseListen.voiceUrl, startTime, 0);
            }else {

                int duration=((PyWordLineBean)adapter.getData().get(position+1)).compareTo(pyWordLineBean);
                startTime= (int) pyWordLineBean.time;
                mediaPlayerUtil.seekToPlayDuringTime(data.courseListen.voiceUrl, startTime,duration);
            }

                // Starts the polling that updates the bar while the line plays.
                handler.post(runnable);

        }

        // Row 0 shows previous as inactive and the last row shows next as inactive; with a single
        // row the first branch applies, so next keeps its active look.
        if (oldPosition<=0){
            binding.tvPre.setBackgroundResource(R.mipmap.lian_but_nor);
            binding.tvNext.setBackgroundResource(R.mipmap.lian_but);
        }else if (oldPosition>=adapter.getData().size()-1){
            binding.tvPre.setBackgroundResource(R.mipmap.lian_but);
            binding.tvNext.setBackgroundResource(R.mipmap.lian_but_nor);
        }else {
            binding.tvPre.setBackgroundResource(R.mipmap.lian_but);
            binding.tvNext.setBackgroundResource(R.mipmap.lian_but);

        }

    }

    /**
     * Next moves on from oldPosition, so with no row selected (-1) it plays row 0. Previous shows
     * a toast when oldPosition is 0 or -1.
     */
    public void onClick(View view){
       if (view.getId()==R.id.tvNext){
           binding.rlTip.setVisibility(View.GONE);
           if (oldPosition<adapter.getData().size()-1){
               clickPlay(oldPosition+1);
           }else {
               showToast("已经到低啦，没有下一句了哦~");
           }


       }else if (view.getId()==R.id.tvPre){


           if (oldPosition<=0){
               showToast("已经到顶啦，没有上一句了哦~");
           }else {

               binding.rlTip.setVisibility(View.GONE);
               if (oldPosition>0){
                   clickPlay(oldPosition-1);
               }

           }

       }
    }
   /**
    * Copies the position into the bar and the start-time text only while playing, but posts itself
    * again every 200 ms either way, so it runs until its callbacks are removed.
    */
   private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            if(mediaPlayerUtil.isPlaying()){
                long progress = mediaPlayerUtil.getCurrentPosition();
                binding.pb.setProgress((int) progress);
                binding.tvStartTime.setText(TimeFormatUtils.getMusicPlayFormat((int) (progress/1000)));
            }
            handler.postDelayed(this, 200);//延时200毫秒，即每秒更新5次

        }

    };

    /**
     * Releases the player and clears every handler callback before the view goes, so no queued
     * runnable touches the binding afterwards.
     */
    @Override
    public void onDestroyView() {
        if(mediaPlayerUtil!=null){
            mediaPlayerUtil.release();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }



    /**
     * Hides the tip view and stops the tip clip if it is playing; used on every tap, button press
     * and hide.
     */
    public void hideTip(){
        binding.rlTip.setVisibility(View.GONE);
        if(tipPlay!=null&&tipPlay.isPlaying()){
            tipPlay.stop();
        }

    }

    /**
     * Passes a pending target from smoothMoveToPosition to the scroll listener, which uses it when
     * the current scroll ends.
     */
    private boolean mShouldScroll;
    private int mToPosition;


    /**
     * Brings the row at position to the top of the list. Example: with rows 3 to 8 visible and a
     * target of 5, movePosition is 2 and the list scrolls by the top of child 2. A target above
     * row 3 uses smoothScrollToPosition. A target below row 8 first scrolls it into view, and the
     * second pass aligns it.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        if (position < firstItem) {
            // 如果跳转位置在第一个位置之前，就smoothScrollToPosition可以直接跳转
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 跳转位置在第一个可见项之后，最后一个可见项之前
            // smoothScrollToPosition根本不会动，此时调用smoothScrollBy来滑动到指定位置
            int movePosition = position - firstItem;
            // Keeps getChildAt within the attached children.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);

            }
        } else {
            // 如果要跳转的位置在最后可见项之后

            mRecyclerView.smoothScrollToPosition(position);
            // Set after the scroll call, so the listener runs the move again when the scroll
            // settles.
            mToPosition = position;
            mShouldScroll = true;


        }
    }

    /**
     * Does the same stop work as onHiddenChanged when IPareVisibilityObserver reports the fragment
     * as not visible.
     */
    @Override
    public void onFragmentVisibilityChanged(boolean visible) {
        if(!visible){
            //隐藏
            hideTip();
            handler.removeCallbacks(runnable);
            if(mediaPlayerUtil!=null&&mediaPlayerUtil.isPlaying()){
                mediaPlayerUtil.pause();
            }
        }
    }
}
