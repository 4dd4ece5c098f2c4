/*
 * Shows a paged two-column staggered grid of voice cards and lets the user play each card's voice,
 * with its optional background music, in place. initData builds two players, the refresh and
 * load-more listeners, and the grid with its adapter, then starts an automatic refresh. When the
 * view model posts request event "1", the observer hands viewModel.voicewallList to the adapter.
 * olaPosition and currentPosition record which row last played, and each row's isSelect flag,
 * redrawn through adapter notifications, marks the playing row. Tapping a card opens
 * VoiceCardActivity with the whole list, and a "suspension" event opens a bottom dialog leading to
 * MyOpusActivity or LibraryActivity.
 */
package com.telnorel.component_home.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.baselibrary.base.BaseActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telnorel.commonlibrary.utils.MediaPlayerUtil;
import com.telnorel.commonlibrary.widget.dialog.BottomTextDialog;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.adapter.LYNAdapter;
import com.telnorel.component_home.data.VoiceWallListRt;
import com.telnorel.component_home.databinding.HMActivityVoiceWallBinding;
import com.telnorel.component_home.viewModel.VoiceWallViewModel;
import com.telnorel.component_home.widget.StaggeredDividerItemDecoration;

import java.io.Serializable;

/**
 * 录音墙
 */

public class VoiceWallActivity extends BaseActivity<HMActivityVoiceWallBinding, VoiceWallViewModel> {

    LYNAdapter adapter;
    /**
     * Voice player, whose listeners and playing state drive the rows, and a separate
     * background-music player; the two are started, stopped and released together.
     */
    MediaPlayerUtil mediaPlayerManager, mediaPlayerUtil;
    //上一次播放的下标
    int olaPosition = -1;
    /**
     * Row of the most recent play tap, read by the prepared callback and onPause.
     */
    int currentPosition = 0;
    /**
     * Created on the first suspension event and reused afterwards.
     */
    BottomTextDialog operaDialog;

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.h_m_activity_voice_wall;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData() {
        mediaPlayerManager = new MediaPlayerUtil();
        mediaPlayerUtil = new MediaPlayerUtil();

        // On prepare, the row at currentPosition is flagged and redrawn; this is the tapped row
        // unless another tap came in before preparation finished.
        mediaPlayerManager.setOnPreparedListener(mp -> {
            ((VoiceWallListRt.ListDTO) adapter.getData().get(currentPosition)).isSelect = true;
            adapter.notifyItemChanged(currentPosition);
        });

        mediaPlayerManager.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // With no recorded row there is nothing to unflag, so the completion is ignored.
                if (olaPosition < 0) {
                    return;
                }
                // The music stops with the voice so both tracks end together, and the row then
                // shows as idle.
                mediaPlayerUtil.stopPlayback();
                mediaPlayerManager.stopPlayback();
                ((VoiceWallListRt.ListDTO) adapter.getData().get(olaPosition)).isSelect = false;
                adapter.notifyItemChanged(olaPosition);
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts paging at page 1 and forgets the played row, because the
                // reloaded list may hold a different item at that index; playback is stopped as
                // well.
                viewModel.page=1;
                olaPosition = -1;
                viewModel.getCardList();
                mediaPlayerUtil.stopPlayback();
                mediaPlayerManager.stopPlayback();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.getCardList();
            }
        });

        binding.recyclerView.setHasFixedSize(true);
        // With no item animator, the frequent notifyItemChanged calls redraw rows without change
        // animations.
        binding.recyclerView.setItemAnimator(null);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout from moving items between columns by itself; the
        // scroll listener below realigns the columns instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(this, 6f, 2));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling settles and the item at position 1 is the first fully visible
                // item in either column, span assignments are recomputed so the two columns
                // realign near the top of the list.
                int[] first = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(first);
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        (first[0] == 1 || first[1] == 1)) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });

        adapter = new LYNAdapter();
        // Only taps on rl, which opens the card, and ivPlay, which toggles playback, reach the
        // child-click listener.
        adapter.addChildClickViewIds(R.id.rl, R.id.ivPlay);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                VoiceWallListRt.ListDTO listDTO = (VoiceWallListRt.ListDTO) adapter.getData().get(position);
                if (view.getId() == R.id.rl) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putInt("page", viewModel.page);
                    // Passes the row index, the current page and the whole loaded list so the card
                    // screen can continue from this item; the cast needs voicewallList to be
                    // Serializable at runtime.
                    bundle.putSerializable("data", (Serializable) viewModel.voicewallList);
                    startActivity(VoiceCardActivity.class, bundle);
                } else if (view.getId() == R.id.ivPlay) {
                    // Rows without a voice URL ignore the play tap and leave all state unchanged.
                    if (TextUtils.isEmpty(listDTO.voiceUrl)) {
                        return;
                    }
                    currentPosition = position;
                    //点击的是上一次播放的
                    if (position == olaPosition) {
                        // Tapping the last-played row toggles it: if the voice is playing, both
                        // tracks stop; otherwise its tracks play again and another listen is
                        // counted.
                        if (mediaPlayerManager.isPlaying()) {
                            mediaPlayerUtil.stopPlayback();
                            mediaPlayerManager.stopPlayback();
                            ((VoiceWallListRt.ListDTO) adapter.getData().get(position)).isSelect = false;
                        } else {
                            if (TextUtils.isEmpty(listDTO.music)) {
                                mediaPlayerUtil.stopPlayback();
                            } else {
                                mediaPlayerUtil.play(listDTO.music);
                            }
                            mediaPlayerManager.play(listDTO.voiceUrl);
                            VoiceWallListRt.ListDTO currentItem = (VoiceWallListRt.ListDTO) adapter.getData().get(position);
                            currentItem.isSelect = true;
                            // Each play that starts reports operation 3 for the opus and raises
                            // listenNum locally, so the row shows the new count without a reload.
                            viewModel.doOpusOperation(listDTO.opusId,3);
                            currentItem.listenNum+=1;
                        }
                    }
                    else {// 点击的不是最后一次播放的
                        if (TextUtils.isEmpty(listDTO.music)) {
                            mediaPlayerUtil.stopPlayback();
                        } else {
                            mediaPlayerUtil.play(listDTO.music);
                        }
                        mediaPlayerManager.play(listDTO.voiceUrl);
                        // The previous row, if any, is unflagged and redrawn before the tapped row
                        // becomes olaPosition; tapping row 4 after row 1 clears row 1 and flags
                        // row 4.
                        if (olaPosition >= 0) {
                            ((VoiceWallListRt.ListDTO) adapter.getData().get(olaPosition)).isSelect = false;
                            adapter.notifyItemChanged(olaPosition);
                        }
                        VoiceWallListRt.ListDTO currentItem = (VoiceWallListRt.ListDTO) adapter.getData().get(position);
                        currentItem.isSelect = true;
                        olaPosition = position;
                        viewModel.doOpusOperation(listDTO.opusId,3);
                        currentItem.listenNum+=1;
                    }
                    // One redraw of the tapped row covers both branches.
                    adapter.notifyItemChanged(position);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Runs the refresh listener, so page 1 is requested when the screen opens.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.pSwitchEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                switch (s) {
                    // A "suspension" event opens the choice dialog.
                    case "suspension":
                        showOperaDialog();
                        break;
                }
            }
        });

        viewModel.uc.requestEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                switch (s) {
                    // Event "1" ends whichever refresh or load-more is running and replaces the
                    // adapter data with the view model's whole list.
                    case "1":
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        adapter.setList(viewModel.voicewallList);
                        break;
                }
            }
        });
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    /**
     * Builds the dialog once, then on every call sets its labels and pins its window to the bottom
     * at full width. tv1 opens MyOpusActivity with the logged-in user's id, and tv2 opens
     * LibraryActivity.
     */
    public void showOperaDialog() {
        if (operaDialog == null) {
            operaDialog = new BottomTextDialog(this, false);
            operaDialog.setOnclickListener(new BottomTextDialog.OnclickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.tv1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "editVoiceCard");
                        bundle.putInt("userId", viewModel.userLoginInfoBean.userId);
                        startActivity(MyOpusActivity.class, bundle);
                    } else if (v.getId() == R.id.tv2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "voiceCard");
                        startActivity(LibraryActivity.class, bundle);
                    }
                }
            });
        }
        operaDialog.setText1("选择现有作品");
        operaDialog.setText2("诵读库");
        Window window = operaDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        operaDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The bounds check guards against a list that has become shorter since the tap; the row is
        // unflagged so it does not show as playing when the screen returns.
        if (currentPosition >= 0 && adapter != null && currentPosition < adapter.getData().size()) {
            ((VoiceWallListRt.ListDTO) adapter.getData().get(currentPosition)).isSelect = false;
            adapter.notifyItemChanged(currentPosition);
        }
        if (mediaPlayerManager != null) {
            mediaPlayerManager.stopPlayback();
        }
        if (mediaPlayerUtil != null) {
            mediaPlayerUtil.stopPlayback();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both players are released when the screen is destroyed; onPause has already stopped
        // them.
        if (mediaPlayerManager != null) {
            mediaPlayerManager.release();
        }
        if (mediaPlayerUtil != null) {
            mediaPlayerUtil.release();
        }
    }

    @Override
    public void initParam() {
    }
}
