/*
 * Shows one recorded reading. initData reads the launch extras and asks the view model for the
 * work's details. The activity then reacts to string events the view model posts on two channels:
 * uc.requestEvent for data loaded, deleted, commented or gifted, and uc.pSwitchEvent for play,
 * pause, reset, the navigation buttons and the dialogs. Loaded details flow into refreshData,
 * which fills the header, text, report and card areas and, on first entry, starts playback. One
 * Handler runs two repeating tasks: timeRunnable moves the progress bar while audio plays, and
 * runnable refills the scrolling comment overlay each time a round ends.
 */
package com.telnorel.component_mine.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseActivity;
import com.example.baselibrary.utils.TimeFormatUtils;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.MediaPlayerUtil;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.ObservableScrollView;
import com.telnorel.commonlibrary.widget.dialog.BottomTextDialog2;
import com.telnorel.commonlibrary.widget.dialog.CommonDialog;
import com.telnorel.component_mine.BR;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.ViewModelProviderFactory;
import com.telnorel.component_mine.ui.OpusCommentRt;
import com.telnorel.component_mine.bean.OpusListRt;
import com.telnorel.component_mine.databinding.MMActivityOpusDetailBinding;
import com.telnorel.component_mine.utils.HideAnimationUtils;
import com.telnorel.component_mine.viewmodel.OpusDetailViewModel;
import com.telnorel.component_mine.widget.CatalogueClassDialog;
import com.telnorel.component_mine.widget.CommentClassDialog;
import com.telnorel.component_mine.widget.CommentEditDialog;
import com.telnorel.component_mine.widget.dm.BaseDmEntity;
import com.telnorel.component_mine.widget.dm.OnDMAddListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 *desc   : 作品详情
 */
public class OpusDetailActivity extends BaseActivity<MMActivityOpusDetailBinding, OpusDetailViewModel> {

    /**
     * Created on the first showCommentClassDialog call and reused after that; the null checks
     * before stopLoad cover the case where the dialog has never been opened.
     */
    CommentClassDialog commentClassDialog;
    /**
     * While true, the next refreshData or opusInfoReq posts pSwitchEvent "1" (start playback) and
     * clears the flag, so audio starts once per entry; initData and event "11" set it.
     */
    public boolean isFirst = false;
    /**
     * Guards the one-time catalogue list request in the opusInfoReq handler, so later detail loads
     * (after a reply or a catalogue pick) do not request the list again.
     */
    public boolean isFirstLoad = true;
    /**
     * Set when a reply succeeds so that the next commentReq reopens the comment dialog with the
     * refreshed list; commentReq clears it again.
     */
    public boolean needShowCommDialog;
    CommonDialog commonDialog;
    /**
     * rotationAnimator spins the gift icon once per gift; rotationAnimator2 spins the VIP frame
     * without end, and onDestroy cancels both.
     */
    ObjectAnimator rotationAnimator;
    ObjectAnimator rotationAnimator2;
    BottomTextDialog2 operaDialog;
    MediaPlayerUtil mediaPlayerUtil;
    /**
     * timeRunnable polls the player position; runnable is handlerDM. Both are posted to handler
     * and removed by reference, so each must stay the same instance.
     */
    private Runnable timeRunnable;
    private Runnable runnable;
    /**
     * Catalogue dialog kept across openings, so updateCatalogueData can push newly loaded list
     * pages into it while it is on screen.
     */
    CatalogueClassDialog dialog;
    private boolean isShowing = true;//滚动的时候判断是否已经动画执行过了

    /**
     * Bound to the looper of the thread that creates the activity; the progress and overlay tasks
     * are all posted here, and onDestroy clears everything with removeCallbacksAndMessages(null).
     */
    Handler handler = new Handler(Looper.myLooper()){
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
        }
    };


    @Override
    public void initParam() {

    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.m_m_activity_opus_detail;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the overlay paused in onPause and re-attaches the listener whose addedAll posts
        // runnable again, because onPause removed runnable from the handler.
        if (binding.dmView.getController() != null) {
            binding.dmView.getController().resume();
            setDmListener();
        }
    }

    @Override
    public void initData() {
        isFirst = true;
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getSerializable("map") != null) {
            Map<String, Object> map = (Map<String, Object>) getIntent().getExtras().getSerializable("map");
                // A map, when passed, must hold "from"; toString is called on it directly.
                viewModel.from = map.get("from").toString();
                if (TextUtils.equals(viewModel.from, "home")){
                    // Opened from home there is no list to step through, so the list, previous and
                    // next buttons are hidden.
                    hideNextLast();
                }else if (TextUtils.equals(viewModel.from, "opusList")){
                    // Both arrows start disabled and dimmed until the list loads and
                    // "refreshLastAndNext" sets them from currentPositionInList.
                    binding.ivLast.setAlpha(0.5f);
                    binding.ivLast.setEnabled(false);
                    binding.ivNext.setAlpha(0.5f);
                    binding.ivNext.setEnabled(false);
                    //记录当前是第几页
                    viewModel.page = (int)map.get("page");
                    //记录当前的位置
                    viewModel.currentPositionInList = (int)map.get("position");
                }


            }

            // A missing opusId falls back to 0. The detail request goes out before player and
            // overlay setup; its result arrives later as opusInfoReq.
            viewModel.currentOpusId = getIntent().getExtras().getInt("opusId", 0);
            viewModel.getInfo(viewModel.currentOpusId);
        }


        mediaPlayerUtil = new MediaPlayerUtil();

        // The end label gets whole seconds while the bar's max stays in milliseconds, matching the
        // millisecond positions timeRunnable writes; a 185300 ms track shows 185 s formatted with
        // a bar max of 185300. It then reports operation 3 for this work.
        mediaPlayerUtil.setOnPreparedListener(mediaPlayer -> {
                    binding.tvEnd.setText(TimeFormatUtils.getMusicPlayFormat(mediaPlayer.getDuration() / 1000));
                    binding.pb.setMax(mediaPlayer.getDuration());
                    viewModel.doOpusOperation(viewModel.currentOpusId,3);
        });


        // On completion, return to the paused look and stop polling, so the bar stays at 0 instead
        // of being moved by a stale position.
        mediaPlayerUtil.setOnCompletionListener(mp -> {
            viewModel.isPlaying.set(false);
            binding.ivPlay.setImageResource(R.mipmap.work_m_but_pause);
            binding.pb.setProgress(0);
            binding.tvStart.setText("00:00");
            handler.removeCallbacks(timeRunnable);
        });

        // Posts itself again every 200 ms until pause, completion, initState, onPause or onDestroy
        // removes it; case "1" starts it.
        timeRunnable = () -> {
            long currentPosition = mediaPlayerUtil.getCurrentPosition();
            binding.pb.setProgress((int) currentPosition);
            binding.tvStart.setText(TimeFormatUtils.getMusicPlayFormat((int) (currentPosition / 1000)));
            handler.postDelayed(timeRunnable, 200);
        };

        //添加弹幕
        runnable = this::handlerDM;

        // runnable is assigned before this as a method reference, so removeCallbacks can match it.
        // These six fixed phrases go after the real comments in every overlay round, so the
        // overlay has content even for a work with no comments.
        OpusCommentRt.ListDTO listDTO = new OpusCommentRt.ListDTO();
        listDTO.contents = "读的越来越好了，棒棒哒~";

        OpusCommentRt.ListDTO listDTO1 = new OpusCommentRt.ListDTO();
        listDTO1.contents = "真是天籁之音啊！";

        OpusCommentRt.ListDTO listDTO2 = new OpusCommentRt.ListDTO();
        listDTO2.contents = "发音非常标准！！！";

        OpusCommentRt.ListDTO listDTO3 = new OpusCommentRt.ListDTO();
        listDTO3.contents = "你怎么这么厉害~";

        OpusCommentRt.ListDTO listDTO4 = new OpusCommentRt.ListDTO();
        listDTO4.contents = "忍不住想为你送花了";

        OpusCommentRt.ListDTO listDTO5 = new OpusCommentRt.ListDTO();
        listDTO5.contents = "小老铁~666";

        viewModel.defDmList.add(listDTO);
        viewModel.defDmList.add(listDTO1);
        viewModel.defDmList.add(listDTO2);
        viewModel.defDmList.add(listDTO3);
        viewModel.defDmList.add(listDTO4);
        viewModel.defDmList.add(listDTO5);

        binding.ovScroView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollStop(){
                // isShowing makes each scroll gesture run one hide animation at the first scroll
                // event and one show animation at stop, instead of one per scroll callback.
                if (!isShowing){
                    //停止滚动时显示
                    isShowing = true;
                    new HideAnimationUtils(true, binding.ivMai);
                }

            }
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy){
                if (isShowing){
                    //滚动时隐藏
                    isShowing = false;
                    new HideAnimationUtils(false, binding.ivMai);
                }


            }
        });
    }


    public void refreshData(){
        // Takes the id from the loaded details, so refresh, share, gift and comment calls target
        // the work on screen, which after a catalogue pick differs from the intent's opusId.
        viewModel.currentOpusId = viewModel.opusInfoRt.opusId;
        ImageUtils.showImage(this, viewModel.opusInfoRt.thumbnailUrl, binding.ivBg);
        // The blurred background copies ivBg, so it is set after the image request for ivBg.
        binding.blur.blurredView(binding.ivBg);
        ImageUtils.showImage(this, viewModel.opusInfoRt.thumbnailUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, binding.ivCover);
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getSerializable("map") != null){
            Map<String, Object> map = (Map<String, Object>) getIntent().getExtras().getSerializable("map");
            // When the launcher passed a name, avatar and name come from the map, which then must
            // also hold "avatar"; otherwise both come from the loaded details.
            if (map.get("name") != null) {

                ImageUtils.showImage(this, map.get("avatar").toString(), R.mipmap.icon_default_ava, R.mipmap.icon_default_ava, binding.ivAva);
                binding.tvName.setText(map.get("name").toString());
            } else {

                ImageUtils.showImage(this, viewModel.opusInfoRt.photo, R.mipmap.icon_default_ava, R.mipmap.icon_default_ava, binding.ivAva);
                binding.tvName.setText(viewModel.opusInfoRt.nickName);
            }
        }else {

            ImageUtils.showImage(this, viewModel.opusInfoRt.photo, R.mipmap.icon_default_ava, R.mipmap.icon_default_ava, binding.ivAva);
            binding.tvName.setText(viewModel.opusInfoRt.nickName);
        }
        binding.tvTime.setText(viewModel.opusInfoRt.createTime);
        binding.tvHua.setText("" + viewModel.opusInfoRt.likedCnt);
        binding.tvCommentNum.setText(""+viewModel.opusInfoRt.replyNum);
        // With both section and text present, only that section's text is shown. Otherwise the
        // cleaned full text is written back into opusInfoRt, so a later refreshData cleans text
        // that is already cleaned.
        if (!TextUtils.isEmpty(viewModel.opusInfoRt.section) && !TextUtils.isEmpty(viewModel.opusInfoRt.readContents)) {
            String content = StringUtil.getContentBySectionWithSpell(viewModel.opusInfoRt.readContents, viewModel.opusInfoRt.section);
            content = StringUtil.delNotUseContent(content);
            binding.tvContent.setText(StringUtil.delSpell(content));
        } else {
            viewModel.opusInfoRt.readContents = StringUtil.delNotUseContent(viewModel.opusInfoRt.readContents);
            binding.tvContent.setText(StringUtil.delSpell(viewModel.opusInfoRt.readContents));
        }
        // A null powerSeeReport counts as no permission, and a report with 0 words stays hidden.
        if(viewModel.opusInfoRt.powerSeeReport != null && viewModel.opusInfoRt.powerSeeReport == 1 && viewModel.opusInfoRt.wordNum > 0){
            //有查看报告权限且有字数时显示报告
            binding.rlReport.setVisibility(View.VISIBLE);

        }else{
            binding.rlReport.setVisibility(View.GONE);
        }

        //移动端会员标记为1时显示VIP头像框
        if (viewModel.opusInfoRt.mobileMemberFlag == 1) {
            binding.vipAva.setVisibility(View.VISIBLE);
            StringUtil.setVipTextViewStyles(binding.tvName);
            // starViptAnim cancels any earlier spin first, so repeated refreshes of a VIP work do
            // not stack rotations.
            starViptAnim();
            binding.shimmerViewContainer.startShimmerAnimation();
        } else {
            binding.vipAva.setVisibility(View.INVISIBLE);
            StringUtil.setTextViewWhiteStyles(binding.tvName);
        }

        // The card area is shown only when the work's owner id equals the logged-in user's id;
        // equals is called on the work's userId.
        if(viewModel.opusInfoRt.userId.equals(viewModel.userLoginInfoBean.userId)){//我的作品才显示
            binding.rlCard.setVisibility(View.VISIBLE);
        }else{
            binding.rlCard.setVisibility(View.GONE);
        }

        // 首次进入时自动播放
        if (isFirst){
            // Posting "1" here runs the play branch of the pSwitchEvent observer.
            viewModel.uc.pSwitchEvent.setValue("1");
            isFirst = false;
        }
    }

    public void reSetDm(){
        // Clears queued overlay views and drops any pending refill so only one round is scheduled.
        // It then posts handlerDM to rebuild from the current commentList and re-attaches the
        // addedAll listener that keeps the loop going.
        binding.dmView.getController().clean();
        if (runnable != null){
            handler.removeCallbacks(runnable);
        }

        handler.post(runnable);
        setDmListener();
    }

    //隐藏上一页下一页
    public void hideNextLast(){
        binding.ivList.setVisibility(View.GONE);
        binding.ivLast.setVisibility(View.GONE);
        binding.ivNext.setVisibility(View.GONE);
    }


    @Override
    public void initViewObservable() {

        // Each string is an outcome the view model reports; refreshData and the dialogs run only
        // from here or from pSwitchEvent.
        viewModel.uc.requestEvent.observe(this,s ->{
            switch (s){
                case "refreshOpus":
                    refreshData();
                    break;
                case "delReq"://删除作品成功
                    EventBus.getDefault().post("hasDelOpus");
                    finish();
                    break;
                case "opusInfoReq"://获取作品详情成功

                    // Runs once per activity. From opusList it calls getOpusDataList with 1 and
                    // page times ten (page 3 gives 30). Other sources except home call
                    // getOpusData; home skips the list because navigation is hidden.
                    if (isFirstLoad){
                        if (!TextUtils.equals(viewModel.from, "home")){
                            if (TextUtils.equals(viewModel.from, "opusList")){
                                viewModel.getOpusDataList(1, viewModel.page * 10);
                            }else {
                                viewModel.getOpusData();
                            }
                        }
                        isFirstLoad = false;
                    }

                    // Every detail load also reloads the first comment page; its commentReq result
                    // rebuilds the overlay.
                    viewModel.getOpusComment(viewModel.opusInfoRt.opusId,1);
                    refreshData();
                    //第一次进入
                    if (isFirst){
                        viewModel.uc.pSwitchEvent.setValue("1");
                        isFirst = false;
                    }

                    break;
                case "shareReq"://分享成功
                    if (getIntent() != null && getIntent().getExtras() != null) {
                        // Share and gift results only refresh counts for the current work;
                        // refreshOpus leads to "refreshOpus", which reruns refreshData.
                        viewModel.refreshOpus(viewModel.currentOpusId);
                    }
                    break;
                case "replyReq"://回复评论成功
                    if (getIntent() != null && getIntent().getExtras() != null) {
                        viewModel.getInfo(viewModel.currentOpusId);
                    }
                    // Details are reloaded first; the comment reload that follows ends in
                    // commentReq, which reads this flag.
                    needShowCommDialog = true;
                    break;
                case "2"://点击作品目录的回调
                    showCatalogueClassDialog();
                    break;
                case "4"://点击评论的回调
                    // Ends any loading spinner left from a refresh or load-more before showing the
                    // dialog again.
                    if (commentClassDialog != null){
                        commentClassDialog.stopLoad();
                    }
                    showCommentClassDialog();
                    break;
                case "11":
                    // Sets isFirst before refreshData so the work shown after event "11" starts
                    // playing.
                    isFirst = true;
                    refreshData();
                    viewModel.getOpusComment(viewModel.opusInfoRt.opusId,1);
                    break;
                case "giftReq":
                    // Switches to the selected flower; startAnim switches back when its shrink
                    // ends.
                    binding.ivGift.setImageResource(R.mipmap.works_icon_sel_flower);
                    startAnim();
                    if (getIntent() != null && getIntent().getExtras() != null) {
                        viewModel.refreshOpus(viewModel.currentOpusId);
                    }
                    break;
                case "opusPublish": //公开/不公开作品回调
                    viewModel.refreshOpus(viewModel.currentOpusId);
                    break;
                case "commentReq":
                    if (commentClassDialog != null){
                        commentClassDialog.stopLoad();
                    }

                    // Shows the dialog only after a reply, so routine comment loads do not pop it
                    // up.
                    if (needShowCommDialog){
                        if (commentClassDialog != null){
                            commentClassDialog.stopLoad();
                        }
                        showCommentClassDialog();
                        needShowCommDialog = false;
                    }

                    // Rebuilds the overlay from the freshly loaded comments.
                    reSetDm();
                    setDmListener();
                    break;
                case "opusListReq":
                    // Once the list arrives, the arrows are recomputed and an open catalogue
                    // dialog is updated.
                    viewModel.uc.pSwitchEvent.setValue("refreshLastAndNext");
                    updateCatalogueData();
                    break;

            }
        });

        viewModel.uc.pSwitchEvent.observe(this, s ->{
            switch (s){
                case "1":
                    // Posting timeRunnable with continuePlayOrPlay starts polling at once. With no
                    // voiceUrl only a toast is shown and the play state stays unchanged.
                    if (viewModel.opusInfoRt != null && !TextUtils.isEmpty(viewModel.opusInfoRt.voiceUrl)) {
                        viewModel.isPlaying.set(true);
                        binding.ivPlay.setImageResource(R.mipmap.works_icon_pause);
                        handler.post(timeRunnable);
                        mediaPlayerUtil.continuePlayOrPlay(viewModel.opusInfoRt.voiceUrl);
                    } else {
                        showToast("暂无音频数据");
                    }
                    break;
                case "2":
                    // Pause keeps the player position, so a later "1" continues from there;
                    // initState is the path that stops playback.
                    mediaPlayerUtil.pause();
                    handler.removeCallbacks(timeRunnable);
                    viewModel.isPlaying.set(false);
                    binding.ivPlay.setImageResource(R.mipmap.work_m_but_pause);
                    break;
                case "showDelDialog":
                    showOperaDialog("删除作品");
                    break;
                case "showReportDialog":
                    showOperaDialog("举报作品");
                    break;
                case "clickCard":
                    if(viewModel.opusInfoRt != null) {
                        ComponentCaller.Companion.skipEditVoiceCardActivity("opusType", viewModel.opusInfoRt.opusId);
                    }
                    break;
                case "initState":
                    initState();
                    break;
                case "refreshLastAndNext":
                    // With 5 works: position 0 disables previous, and hasNext is 0 < 4, so next is
                    // on; position 4 meets 4 >= 4, so next is off; position 2 enables both. With
                    // an empty list and position 0, both stay off.
                    if (viewModel.currentPositionInList <= 0){
                        binding.ivLast.setAlpha(0.5f);
                        binding.ivLast.setEnabled(false);
                        boolean hasNext = viewModel.currentPositionInList < (viewModel.opusList.size() - 1);
                        binding.ivNext.setAlpha(hasNext ? 1f : 0.5f);
                        binding.ivNext.setEnabled(hasNext);
                    }else if (viewModel.currentPositionInList >= (viewModel.opusList.size() - 1)){
                        binding.ivLast.setAlpha(1f);
                        binding.ivLast.setEnabled(true);
                        binding.ivNext.setAlpha(0.5f);
                        binding.ivNext.setEnabled(false);
                    }else {
                        binding.ivLast.setAlpha(1f);
                        binding.ivLast.setEnabled(true);
                        binding.ivNext.setAlpha(1f);
                        binding.ivNext.setEnabled(true);
                    }
                    break;

            }
        });
    }

    /**
     * 设置弹幕监听
     */
    public void setDmListener() {
        // addedAll fires once all queued views are shown; it drops any pending refill and posts
        // handlerDM again, so the comments loop round after round.
        binding.dmView.getController().setOnDMAddListener(new OnDMAddListener() {
            @Override
            public void added(BaseDmEntity entity) {
            }
            @Override
            public void addedAll() {
                Log.e("veb", "dmView:addedAll");
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                handler.post(runnable);
            }
        });
    }

    /**
     * 重置开关以及相关数据
     */
    public void initState(){
        // Used when the catalogue switches works: stops the player and both handler tasks so old
        // audio and overlay do not carry on under the new work, then restores the idle labels and
        // bar.
        if (mediaPlayerUtil != null) {
            mediaPlayerUtil.stopPlayback();
        }
        if (runnable != null) {
            //关闭弹幕图块任务
            binding.dmView.getController().clean();
            // Cleaning the overlay as well as removing the refill leaves no old comments on
            // screen.
            handler.removeCallbacks(runnable);
        }

        if (timeRunnable != null){
            //关闭音频进度任务
            handler.removeCallbacks(timeRunnable);
        }

        //状态开关
        viewModel.isPlaying.set(false);
        binding.ivPlay.setImageResource(R.mipmap.work_m_but_pause);
        binding.tvStart.setText("00:00");
        binding.tvEnd.setText("05:00");
        //音频进度条归零
        binding.pb.setProgress(0);
    }

    /**
     * 添加的弹幕
     *
     * @param content
     */
    public void addDM(String content) {
        // Each message gets its own freshly inflated view with no parent, because the overlay
        // controller takes ownership of every view added; text is cut to at most 15 characters.
        LayoutInflater inflater = LayoutInflater.from(this);
        View dmLayout = inflater.inflate(R.layout.m_m_barrage, null);
        OpusDetailActivity.ViewHolder viewHolder = new OpusDetailActivity.ViewHolder(dmLayout);
        viewHolder.tvBarrageMsg.setText(StringUtil.formatMaxLengthText(content, 15));
        binding.dmView.getController().add(dmLayout);
    }

    /**
     * Only holds the message TextView of one inflated barrage view; it is dropped once the text is
     * set.
     */
    private static class ViewHolder {
        TextView tvBarrageMsg;

        ViewHolder(View view) {
            tvBarrageMsg = view.findViewById(R.id.tvBarrageMsg);
        }
    }
    /**
     * 处理弹幕
     */
    public void handlerDM(){
        // Copies into a new list so commentList and defDmList stay unchanged; real comments are
        // queued first, then the six default phrases, and start launches the round.
        List<OpusCommentRt.ListDTO> list = new ArrayList<>();
        list.addAll(viewModel.commentList);
        list.addAll(viewModel.defDmList);
        for (OpusCommentRt.ListDTO listDTO : list) {
            addDM(listDTO.contents);
        }
        binding.dmView.getController().start();
    }


    /**
     * 作品目录弹窗
     */
    public void showCatalogueClassDialog() {
        // Created once; each opening marks the current work selected so the list highlights it.
        if(dialog == null) {
            dialog = new CatalogueClassDialog(this, true);
        }
        List<OpusListRt.ListBean> list = viewModel.opusList;
        for (OpusListRt.ListBean bean:list) {
            if (viewModel.currentOpusId == bean.id){
                bean.isSelect = true;
            }else {
                bean.isSelect = false;
            }
        }
        dialog.setList(list);
        dialog.setAdapterListener((adapter, view, position) -> {

            // A pick records the list position, loads that work and posts "refreshLastAndNext"
            // then "initState". setValue on the main thread reaches the active observer at once,
            // so the arrows update and the old playback stops in that order.
            dialog.dismiss();
            OpusListRt.ListBean listBean = (OpusListRt.ListBean)adapter.getData().get(position);
            viewModel.currentPositionInList = position;
            viewModel.getInfo1( listBean.id);
            viewModel.uc.pSwitchEvent.setValue("refreshLastAndNext");
            viewModel.uc.pSwitchEvent.setValue("initState");
        });
        // Pull to refresh resets page to 1 before reloading; load more calls getOpusData with the
        // page the view model holds, and the result returns through opusListReq.
        dialog.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            viewModel.getOpusData();
        });
        dialog.setOnLoadMoreListener(refreshLayout -> {
            viewModel.getOpusData();
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.main_menu_animStyle); // 添加动画
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); // 宽度铺满，高度自适应
        dialog.show();

    }

    /**
     * 刷新作品目录弹窗数据
     */
    public void updateCatalogueData() {
        // Only an open dialog is updated; a closed one gets the current list the next time it
        // opens.
        if(dialog != null && dialog.isShowing()) {
            dialog.stopLoad();
            List<OpusListRt.ListBean> list = viewModel.opusList;
            dialog.setList(list);

        }

    }


    public void showCommentClassDialog(){
        // Listeners are attached once at creation; later calls only swap in the current
        // commentList and show the dialog.
        if (commentClassDialog == null){
            commentClassDialog = new CommentClassDialog(this, true);
            commentClassDialog.setAdapterListener((adapter, view, position) -> {

            });

            // The comment button closes the list and opens a fresh edit dialog. Its text goes to
            // doOpusReply, and the replyReq handler above reopens the list afterwards.
            commentClassDialog.setListener(content -> {
                commentClassDialog.dismiss();
                CommentEditDialog commentEditDialog = new CommentEditDialog(this, true);
                commentEditDialog.setListener(reply -> {
                    viewModel.doOpusReply(viewModel.opusInfoRt.opusId,reply );
                });

                Window window = commentEditDialog.getWindow();
                window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
                window.setWindowAnimations(R.style.main_menu_animStyle); // 添加动画
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); // 宽度铺满，高度自适应
                commentEditDialog.show();
            });

            commentClassDialog.setOnRefreshListener(refreshLayout -> {

                // Refresh always reloads page 1; load more asks for viewModel.commentPage.
                viewModel.getOpusComment(viewModel.opusInfoRt.opusId,1);
            });

            commentClassDialog.setOnLoadMoreListener(refreshLayout -> {
                viewModel.getOpusComment(viewModel.opusInfoRt.opusId,viewModel.commentPage);
            });

        }
        List<OpusCommentRt.ListDTO> list = viewModel.commentList;
        commentClassDialog.setList(list);
        Window window = commentClassDialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.main_menu_animStyle); // 添加动画
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); // 宽度铺满，高度自适应
        commentClassDialog.show();
    }

    /**
     * 删除作品和举报作品
     * @param title
     */
    public void showOperaDialog(String title){
        // Created and given its click listener on first use only; later calls reuse it and just
        // change the texts.
        if (operaDialog == null){
            operaDialog = BottomTextDialog2.newInstance();
            operaDialog.setOnclickListener(view -> {
                if (view.getId() == R.id.tv1){
                    // tv1 in delete mode toggles publishing: a publishFlag of 1 sends 0, while
                    // null or any other value sends 1.
                    if (TextUtils.equals(title, "删除作品")){
                        //0不公开，1公开
                        viewModel.opusPublish(viewModel.opusInfoRt.opusId,(viewModel.opusInfoRt.publishFlag != null && viewModel.opusInfoRt.publishFlag == 1) ? 0 : 1);
                    }else {
                        //跳转举报页面
                        Bundle bundle = new Bundle();
                        bundle.putInt("opusId", viewModel.opusInfoRt.opusId);
                        startActivity(ReportActivity.class,bundle);
                    }

                }else if (view.getId() == R.id.tv2){
                    commonDialog = CommonDialog.newInstance();
                    // Deleting takes a second confirmation and then sends operation 4; the delReq
                    // handler posts "hasDelOpus" on EventBus and closes the activity.
                    commonDialog.setConfirmListener(view1 -> {
                        //删除作品
                        viewModel.doOpusOperation(viewModel.opusInfoRt.opusId, 4);
                    });
                    commonDialog.setTitle("删除作品");
                    commonDialog.setContent("删除后将无法查看到该作品信息，确认删除吗？");
                    commonDialog.show(getSupportFragmentManager(),"commonDialog");
                }
            });
        }

        // Delete mode shows a publish toggle labelled from publishFlag plus the delete row; report
        // mode shows only the title row.
        if (TextUtils.equals(title, "删除作品")){
            operaDialog.setText2(title);
            if (viewModel.opusInfoRt.publishFlag != null && viewModel.opusInfoRt.publishFlag == 1){
                operaDialog.setText1("取消公开作品");
            }else {
                operaDialog.setText1("公开作品");
            }

            operaDialog.setText2Visibility(true);
            operaDialog.show(getSupportFragmentManager(), "OperaDialog");
        }else {
            operaDialog.setText1(title);
            operaDialog.setText2Visibility(false);
            operaDialog.show(getSupportFragmentManager(), "OperaDialog");
        }
    }

    //放礼物的小礼物动画
    public void startAnim() {
        // Gift sequence: one linear 1500 ms spin, then a 500 ms shrink to zero on both axes, then
        // an instant grow back with the icon reset. Each step starts from the previous step's
        // onAnimationEnd.
        rotationAnimator = ObjectAnimator.ofFloat(binding.ivGift, "rotation", 0, 360).setDuration(1500);
        rotationAnimator.setRepeatCount(0);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotationAnimator.setInterpolator(interpolator);
        rotationAnimator.start();

        rotationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(binding.ivGift, "scaleX", 1f, 0f);
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(binding.ivGift, "scaleY", 1f, 0f);
                animatorSet.setDuration(500);
                animatorSet.setInterpolator(new DecelerateInterpolator());
                animatorSet.play(animatorX).with(animatorY);
                animatorSet.start();
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Reuses the same set with duration 0, so the view snaps back to full
                        // size. Listeners are removed first so this second run does not re-enter
                        // onAnimationEnd and loop.
                        animatorSet.removeAllListeners();
                        animatorSet.setDuration(0);
                        ObjectAnimator animatorX = ObjectAnimator.ofFloat(binding.ivGift, "scaleX", 0f, 1f);
                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(binding.ivGift, "scaleY", 0f, 1f);
                        animatorSet.setInterpolator(new DecelerateInterpolator());
                        animatorSet.play(animatorX).with(animatorY);
                        animatorSet.start();
                        binding.ivGift.setImageResource(R.mipmap.works_icon_flower);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    //vip头像框旋转
    public void starViptAnim() {
        // Cancels the running spin before building a new one, so the frame never has two rotations
        // driving it.
        if (rotationAnimator2 != null) {
            rotationAnimator2.cancel();
        }
        rotationAnimator2 = ObjectAnimator.ofFloat(binding.vipAva, "rotation", 0, 360).setDuration(2000);
        // Repeats forever; a later call or onDestroy cancels it.
        rotationAnimator2.setRepeatCount(ValueAnimator.INFINITE);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotationAnimator2.setInterpolator(interpolator);
        rotationAnimator2.start();
    }


    @Override
    protected void onDestroy() {
        // Releases the player, cancels both animators and empties the handler before destroying
        // the overlay, so no posted task touches released objects.
        if (mediaPlayerUtil != null) {
            mediaPlayerUtil.release();
        }

        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        if (rotationAnimator2 != null) {
            rotationAnimator2.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        if (binding.dmView.getController() != null) {
            binding.dmView.getController().destroy();
        }
        binding.shimmerViewContainer.stopShimmerAnimation();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Stops audio and its polling, pauses the overlay and drops the pending refill; onResume
        // restores the overlay and its listener, but audio stays paused until the user plays
        // again.
        setMusicPause();
        if (mediaPlayerUtil != null) {
            mediaPlayerUtil.pause();

        }
        if (binding.dmView.getController() != null) {
            binding.dmView.getController().pause();
        }
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }

        if (timeRunnable != null) {
            handler.removeCallbacks(timeRunnable);
        }
        super.onPause();
    }

    /**
     * 后台暂停音频
     */
    public void setMusicPause() {
        // Relies on mediaPlayerUtil having been created in initData; it leaves the play state and
        // icon paused, matching case "2".
        mediaPlayerUtil.pause();
        handler.removeCallbacks(timeRunnable);
        viewModel.isPlaying.set(false);
        binding.ivPlay.setImageResource(R.mipmap.work_m_but_pause);
    }


}
