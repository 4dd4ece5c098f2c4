/*
 * Shows one voice card fetched by the opus id passed in the intent extras. It plays the card's
 * voice track together with an optional background music track and drives a circular progress view
 * while playing. initData sizes the card for tall screens, creates the two players and asks the
 * view model for the card. When the view model posts request event "7", the observer loads the
 * cover, wires the play button and presses it once to start playback, while a handler-posted
 * runnable polls the voice position using the duration recorded when the voice is prepared. The
 * same observer also adds the image at the view model's local path to the media store, has it
 * scanned, then deletes the file.
 */
package com.telnorel.component_home.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseActivity;
import com.example.baselibrary.utils.ScreenUtils;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.MediaPlayerUtil;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.databinding.HMActivityVoiceCardInfoBinding;
import com.telnorel.component_home.viewModel.VoiceCardInfoViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.NumberFormat;

public class VoiceCardInfoActivity extends BaseActivity<HMActivityVoiceCardInfoBinding, VoiceCardInfoViewModel> {

    /**
     * mediaPlayerManager plays the voice track and is the only player whose listeners, playing
     * state and position are used; mediaPlayerUtil plays the background music and is stopped and
     * released alongside it.
     */
    MediaPlayerUtil mediaPlayerManager, mediaPlayerUtil;

    /**
     * Passed as the second argument to setProgress on every tick and stays -1 in this class.
     */
    int oldPosition = -1;
    /**
     * Voice track duration in milliseconds, set when the voice player is prepared; 0 until then.
     */
    long maxprogress = 0;

    /**
     * Schedules the progress runnable; removing all of its callbacks is the only way the polling
     * loop stops.
     */
    public Handler handler = new Handler();
    NumberFormat numberFormat;

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.h_m_activity_voice_card_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Used by the progress runnable to round the percentage to a whole-number string before it
        // is parsed back to an int.
        numberFormat = NumberFormat.getInstance();
        //不保留小数位
        numberFormat.setMaximumFractionDigits(0);
    }

    /**
     * Applies the smaller card and play-button sizes; the layout params are changed in place and
     * set back so the views lay out again.
     */
    public void normalStyle() {
        ViewGroup.LayoutParams layoutParams = binding.rlCard.getLayoutParams();
        layoutParams.width = (int) getResources().getDimension(R.dimen.dimen_248dp);
        layoutParams.height = (int) getResources().getDimension(R.dimen.dimen_378dp);
        binding.rlCard.setLayoutParams(layoutParams);
        layoutParams = binding.rlPlay.getLayoutParams();
        layoutParams.width = (int) getResources().getDimension(R.dimen.dimen_38dp);
        layoutParams.height = (int) getResources().getDimension(R.dimen.dimen_38dp);
        binding.rlPlay.setLayoutParams(layoutParams);
    }

    /**
     * Larger card and play-button sizes, applied by initData on tall screens; rlCard and rlPlay
     * must already carry layout params from the inflated layout.
     */
    public void longStyle() {
        ViewGroup.LayoutParams layoutParams = binding.rlCard.getLayoutParams();
        layoutParams.width = (int) getResources().getDimension(R.dimen.dimen_300dp);
        layoutParams.height = (int) getResources().getDimension(R.dimen.dimen_460dp);
        binding.rlCard.setLayoutParams(layoutParams);

        layoutParams = binding.rlPlay.getLayoutParams();
        layoutParams.width = (int) getResources().getDimension(R.dimen.dimen_56dp);
        layoutParams.height = (int) getResources().getDimension(R.dimen.dimen_56dp);
        binding.rlPlay.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        // Screens reported taller than 667 get the large sizes; others keep the sizes from the
        // layout file.
        if (ScreenUtils.getWebScreenHeight(this) > 667) {
            longStyle();
        }

        mediaPlayerManager = new MediaPlayerUtil();
        mediaPlayerUtil = new MediaPlayerUtil();

        // Recording the duration here lets the progress runnable compute a percentage.
        mediaPlayerManager.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                maxprogress = mp.getDuration();
            }
        });

        // When the voice ends, both tracks stop, polling stops, and the progress and button icon
        // return to the idle state.
        mediaPlayerManager.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayerUtil.stopPlayback();
                mediaPlayerManager.stopPlayback();
                handler.removeCallbacks(runnable);
                binding.cpC.setProgress(0);
                binding.ivPlay.setImageResource(R.mipmap.sound_card_icon_pause);
            }
        });

        // Only a positive opusId triggers the request; with no extras or an id of 0 nothing is
        // requested.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getInt("opusId", 0) > 0) {
                viewModel.getVoiceCardInfo(getIntent().getExtras().getInt("opusId", 0));
            }
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.requestEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                switch (s) {
                    // The click listener is set only when event "7" arrives, so it always reads
                    // voiceCardRt after this point.
                    case "7":
                        ImageUtils.showImage(VoiceCardInfoActivity.this, viewModel.voiceCardRt.coverUrl, R.mipmap.ic_default_rect_ori, R.mipmap.ic_default_rect_ori, binding.ivCover);

                        binding.ivPlay.setOnClickListener(view -> {
                            // The voice player's state decides the toggle: if playing, both tracks
                            // stop and every handler callback is cleared, which ends the progress
                            // loop.
                            if (mediaPlayerManager.isPlaying()) {
                                mediaPlayerUtil.stopPlayback();
                                mediaPlayerManager.stopPlayback();
                                binding.cpC.setProgress(0);
                                binding.ivPlay.setImageResource(R.mipmap.sound_card_icon_pause);
                                handler.removeCallbacksAndMessages(null);
                            } else {
                                // With no music URL the music player is stopped instead, so only
                                // the voice plays.
                                if (TextUtils.isEmpty(viewModel.voiceCardRt.music)) {
                                    mediaPlayerUtil.stopPlayback();
                                } else {
                                    mediaPlayerUtil.play(viewModel.voiceCardRt.music);
                                }
                                mediaPlayerManager.play(viewModel.voiceCardRt.voiceUrl);
                                binding.ivPlay.setImageResource(R.mipmap.sound_icon_play);
                                // Clearing earlier callbacks before posting keeps a single
                                // progress loop running after repeated taps.
                                handler.removeCallbacksAndMessages(null);
                                handler.post(runnable);
                                // Reports operation 3 for the opus id from the extras each time
                                // playback starts.
                                viewModel.doOpusOperation(getIntent().getExtras().getInt("opusId", 0), 3);
                            }
                        });
                        // The simulated click starts playback as soon as the card data is shown.
                        binding.ivPlay.performClick();
                        break;
                    // A FileNotFoundException from insertImage is only logged; the scan, the
                    // deletion and the toast still run.
                    case "refreshGallery":
                        File file = new File(viewModel.localUrl);
                        try {
                            MediaStore.Images.Media.insertImage(getContentResolver(),
                                    file.getAbsolutePath(), file.getName(), null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        // From KITKAT on, the path is scanned through MediaScannerConnection;
                        // older versions broadcast a scan intent for the file, or a media-mounted
                        // intent over all of external storage when the path is a directory.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            String[] paths = new String[]{file.getAbsolutePath()};
                            MediaScannerConnection.scanFile(context, paths, null, null);
                        } else {
                            final Intent intent;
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
                        file.delete();
                        showToast("保存成功");
                        dismissDialog();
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
     * While the voice is playing, progress is position divided by duration times 100, rounded:
     * 15000 ms of 60000 ms gives 25. The runnable reposts itself every 500 ms even when not
     * playing, so only clearing the handler stops it.
     */
    private Runnable runnable = new Runnable() {
        //更新播放进度
        @Override
        public void run() {
            if (mediaPlayerManager.isPlaying()) {
                long currentPosition = mediaPlayerManager.getCurrentPosition();
                binding.cpC.setProgress(Integer.valueOf(numberFormat.format((float) currentPosition / (float) maxprogress * 100)), oldPosition);
            }
            //每500毫秒执行一次
            handler.postDelayed(this, 500);
        }
    };

    /**
     * Leaving the screen stops polling and both tracks and shows the idle icon; the null checks
     * cover players not yet created by initData.
     */
    @Override
    protected void onPause() {
        super.onPause();
        binding.ivPlay.setImageResource(R.mipmap.sound_card_icon_pause);
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayerManager != null) {
            mediaPlayerManager.stopPlayback();
        }
        if (mediaPlayerUtil != null) {
            mediaPlayerUtil.stopPlayback();
        }
    }

    /**
     * The loop is cleared before the players are released so the runnable never queries a released
     * player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayerManager != null) {
            mediaPlayerManager.release();
        }
        if (mediaPlayerUtil != null) {
            mediaPlayerUtil.release();
        }
    }
}
