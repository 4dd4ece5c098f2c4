/*
 * Shows a swipeable gallery of voice cards, each playing its voice clip over an optional
 * background music track. Two players run together: mediaPlayerManager plays the voice and drives
 * progress, and mediaPlayerUtil plays the music. Selecting a page or tapping a card stops the
 * previous card, marks the new one selected and starts both players. It also restarts a 500 ms
 * runnable that writes the playback percentage into the adapter. Cards come from a list passed in
 * the intent or from the view model, which is asked for more near the end.
 */
package com.telnorel.component_home.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseActivity;
import com.example.baselibrary.utils.ScreenUtils;
import com.telnorel.commonlibrary.utils.MediaPlayerUtil;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.adapter.VoiceCallAdapter;
import com.telnorel.component_home.data.VoiceWallListRt;
import com.telnorel.component_home.databinding.HMActivityVoiceCardBinding;
import com.telnorel.component_home.viewModel.VoiceCardViewModel;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.NumberFormat;
import java.util.List;

public class VoiceCardActivity extends BaseActivity<HMActivityVoiceCardBinding, VoiceCardViewModel> {
    VoiceCallAdapter adapter;
    /**
     * Plays the current card's voice clip; its prepared and completion callbacks feed the progress
     * and reset the card.
     */
    MediaPlayerUtil mediaPlayerManager;
    /**
     * Plays the card's background music next to the voice, and is stopped whenever the voice is
     * stopped.
     */
    MediaPlayerUtil mediaPlayerUtil;


    /**
     * Index of the card that last started playing, or -1 before any has played; every branch that
     * clears a selection first checks that it is non-negative.
     */
    int oldPosition = -1;
    public Handler handler = new Handler();
    /**
     * Duration of the current voice clip, set when the voice player is prepared and used as the
     * divisor of the progress percentage.
     */
    long maxprogress = 0;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.h_m_activity_voice_card;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Rounds the percentage to a whole number so the runnable can parse the text back with
        // Integer.valueOf.
        numberFormat = NumberFormat.getInstance();
        // 不保留小数
        numberFormat.setMaximumFractionDigits(0);
    }

    /**
     * 0 for the normal layout and 1 after longStyle; it is passed to the adapter and picks the
     * gallery spacing, so it must be set before the banner is built.
     */
    int style = 0;

    public void normalStyle() {
        ViewGroup.LayoutParams layoutParams = binding.banner.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.dimen_388dp);
        binding.banner.setLayoutParams(layoutParams);
    }

    public void longStyle() {
        // Set first so that the adapter and gallery effect created later in initData use the long
        // layout.
        style = 1;
        ViewGroup.LayoutParams layoutParams = binding.banner.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.dimen_470dp);
        binding.banner.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        //屏幕较高时使用加长样式
        if (ScreenUtils.getWebScreenHeight(this) > 667) {
            longStyle();
        }

        mediaPlayerManager = new MediaPlayerUtil();
        mediaPlayerUtil = new MediaPlayerUtil();
        // Only the voice player reports duration and completion, because the progress bar follows
        // the voice.
        mediaPlayerManager.setOnPreparedListener(mp -> maxprogress = mp.getDuration());
        mediaPlayerManager.setOnCompletionListener(mp -> {
            // When a clip ends, both players stop and the card is deselected, its progress set to
            // 0 and the loop cancelled; oldPosition keeps the card, so the next tap on it counts
            // as a repeat.
            if (oldPosition >= 0) {
                mediaPlayerUtil.stopPlayback();
                mediaPlayerManager.stopPlayback();
                adapter.getData(oldPosition).isSelect = false;
                adapter.notifyItemChanged(oldPosition);
                adapter.setProgress(0, oldPosition);
                handler.removeCallbacks(runnable);

            }
        });

        binding.banner.addBannerLifecycleObserver(this);//添加生命周期观察者
        binding.banner.setAdapter(adapter = new VoiceCallAdapter(viewModel.voicewallList, style), false);
        adapter.setOnclickItemListener(new VoiceCallAdapter.OnclickItemListener() {
            @Override
            public void onClick(View view, int currentPosition) {
                VoiceWallListRt.ListDTO currentBean = viewModel.voicewallList.get(currentPosition);
                viewModel.currentPosition = currentPosition;

                // Tapping the card that is already current toggles it: if it is playing, both
                // players stop; otherwise both restart from the card's urls.
                if (viewModel.currentPosition == oldPosition) {
                    if (mediaPlayerManager.isPlaying()) {
                        mediaPlayerUtil.stopPlayback();
                        mediaPlayerManager.stopPlayback();
                        adapter.getData(viewModel.currentPosition).isSelect = false;
                        handler.removeCallbacksAndMessages(null);
                    } else {
                        // A card without a music url stops any earlier music instead of handing an
                        // empty url to the player.
                        if (TextUtils.isEmpty(currentBean.music)) {
                            mediaPlayerUtil.stopPlayback();
                        } else {
                            mediaPlayerUtil.play(currentBean.music);
                        }
                        mediaPlayerManager.play(currentBean.voiceUrl);
                        adapter.getData(currentPosition).isSelect = true;
                        handler.removeCallbacksAndMessages(null);
                        handler.post(runnable);
                        viewModel.doOpusOperation(currentBean.opusId, 3);

                    }
                } else {
                    // Tapping a different card starts it, deselects the previous card and records
                    // the new one as oldPosition.
                    if (TextUtils.isEmpty(currentBean.music)) {
                        mediaPlayerUtil.stopPlayback();
                    } else {
                        mediaPlayerUtil.play(currentBean.music);
                    }
                    mediaPlayerManager.play(currentBean.voiceUrl);
                    if (oldPosition >= 0) {
                        adapter.getData(oldPosition).isSelect = false;
                        adapter.notifyItemChanged(oldPosition);
                    }
                    adapter.getData(currentPosition).isSelect = true;
                    oldPosition = currentPosition;
                    handler.removeCallbacksAndMessages(null);
                    handler.post(runnable);
                    viewModel.doOpusOperation(currentBean.opusId, 3);

                }
                // Redraws the tapped card in every branch so its selection state shows.
                adapter.notifyItemChanged(currentPosition);

            }
        });
        if (style == 1) {
            // The long layout uses 20 as the first gallery argument and the normal layout 40; the
            // second is 10 in both.
            binding.banner.setBannerGalleryEffect(20, 10);
        } else {
            binding.banner.setBannerGalleryEffect(40, 10);
        }

        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int currentPosition, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int currentPosition) {
                // Asks for more cards when the second-to-last card is selected; with 10 cards,
                // that is index 8.
                if (currentPosition == viewModel.voicewallList.size() - 2) {
                    viewModel.getCardList();
                }
                if (oldPosition >= 0) {
                    adapter.getData(oldPosition).isSelect = false;
                    adapter.setProgress(0, oldPosition);
                }
                // Both players stop before playMusic, so the previous card's audio never overlaps
                // the new one.
                mediaPlayerUtil.stopPlayback();
                mediaPlayerManager.stopPlayback();
                viewModel.currentPosition = currentPosition;
                playMusic(currentPosition);
                oldPosition = currentPosition;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getSerializable("data") != null) {
                List<VoiceWallListRt.ListDTO> list = (List<VoiceWallListRt.ListDTO>) getIntent().getExtras().getSerializable("data");

                if (list != null && list.size() > 0) {
                    // A leading item of type 0 and a trailing item of type 2 are dropped before
                    // the rest joins the view model's list.
                    if (list.get(0).getItemType() == 0) {
                        list.remove(0);
                    }
                    if (list.get(list.size() - 1).getItemType() == 2) {
                        list.remove(list.size() - 1);
                    }
                    viewModel.voicewallList.addAll(list);
                    adapter.setDatas(viewModel.voicewallList);
                    viewModel.currentPosition = getIntent().getExtras().getInt("position", 0);
                    viewModel.page = getIntent().getExtras().getInt("page", 0);
                    // A positive incoming position is shifted down by one, and that card is
                    // stopped and deselected; position 3, for example, shows card 2, which
                    // playMusic below then plays.
                    if (viewModel.currentPosition > 0) {
                        mediaPlayerManager.stopPlayback();
                        viewModel.currentPosition--;
                        adapter.getData(viewModel.currentPosition).isSelect = false;
                        adapter.notifyItemChanged(viewModel.currentPosition);
                    }
                    binding.banner.setCurrentItem(viewModel.currentPosition);
                    oldPosition = viewModel.currentPosition;
                    playMusic(viewModel.currentPosition);
                }
            } else {
                viewModel.getCardList();
            }

        } else {
            viewModel.getCardList();
        }

    }

    @Override
    public void initViewObservable() {
        viewModel.uc.requestEvent.observe(this, item -> {
            switch (item) {
                case "1":
                    adapter.notifyDataSetChanged();
                    break;
                case "refreshGallery":
                    // Saves the file at viewModel.localUrl to the system gallery: insertImage adds
                    // it to MediaStore, and a media scan is then requested.
                    File file = new File(viewModel.localUrl);
                    try {
                        MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // 判断SDK版本是不是4.4或者高于4.4
                    if (Build.VERSION.SDK_INT >= 19) {
                        String[] paths = new String[]{file.getAbsolutePath()};
                        MediaScannerConnection.scanFile(context, paths, null, null);
                    } else {
                        final Intent intent;
                        // Before version 19 a broadcast is used: a directory triggers a rescan of
                        // external storage, and a file a scan of that file.
                        if (file.isDirectory()) {
                            intent = new Intent(Intent.ACTION_MEDIA_MOUNTED);
                            intent.setClassName("com.android.providers.media", "com.android.providers.media.MediaScannerReceiver");
                            intent.setData(Uri.fromFile(Environment.getExternalStorageDirectory()));
                        } else {
                            intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(file));
                        }
                        context.sendBroadcast(intent);
                    }
                    // The local file is deleted once it has been handed to the media store, then
                    // the dialog is dismissed.
                    file.delete();
                    showToast("保存成功");
                    dismissDialog();
                    break;
            }
        });
    }

    public void playMusic(int currentPosition) {
        // Marks the card selected and starts its music and voice; unlike the tap handler, it
        // passes the music url even when it is empty.
        VoiceWallListRt.ListDTO currentBean = adapter.getData(currentPosition);
        currentBean.isSelect=true;
        mediaPlayerUtil.play(currentBean.music);
        mediaPlayerManager.play(currentBean.voiceUrl);
        // Cancels any pending loop before posting a new one, so only one progress loop runs at a
        // time.
        handler.removeCallbacksAndMessages(null);
        handler.post(runnable);
        viewModel.doOpusOperation(currentBean.opusId, 3);
        adapter.notifyItemChanged(currentPosition);

    }

    NumberFormat numberFormat;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reads the voice position only while playing: 30000 of a 120000 clip gives 25.0,
            // which is formatted as "25" and set as the progress of card oldPosition.
            if (mediaPlayerManager.isPlaying()) {
                long l = mediaPlayerManager.getCurrentPosition();
                adapter.setProgress(Integer.valueOf(numberFormat.format((float) l / (float) maxprogress * 100)), oldPosition);
            }
            // Reposts itself every 500 ms until the handler's callbacks are removed.
            handler.postDelayed(this, 500);
        }
    };


    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The players stop when the screen leaves the foreground; the loop keeps posting but
        // writes nothing, since the voice is no longer playing.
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
        // The loop is stopped before the players are released, so it never queries a released
        // player.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayerManager != null) {
            mediaPlayerManager.release();
        }
        if (mediaPlayerUtil != null) {
            mediaPlayerUtil.release();
        }
    }
}
