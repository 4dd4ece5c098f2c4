/*
 * Keeps one MediaPlayer for the current track of a loaded album and publishes its state through
 * LiveData. loadAlbum sets the album and index; playAudio or getPreparedInfo then prepare that
 * track asynchronously. The prepared listener starts playback and the 500 ms tick when asked.
 * onTrackEnd picks the next step from the repeat mode, and releasePlayer is where the player is
 * freed.
 */
package com.telnorel.component_home.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.example.baselibrary.utils.TimeFormatUtils;
import com.kunminx.player.PlayingInfoManager;
import com.telnorel.component_home.player.data.TestAlbum;

/**
 * Plays the tracks of a TestAlbum with one MediaPlayer and reports through live events: a track
 * announced (changeMusic) and loaded (loadMusic), the position every 500 ms (playingMusic), pause state, the end of the list,
 * a track change, and a track that has no URL yet (needLoadMusic). The repeat mode decides what
 * follows the end of a track.
 */
public class PlayerManager {

    /** Where the current track stands: its length and position (ms). */
    public static class PlayingMusic {
        private final int duration;
        private final long playerPosition;

        PlayingMusic(int duration, long playerPosition) {
            this.duration = duration;
            this.playerPosition = playerPosition;
        }

        public int getDuration() {
            return duration;
        }

        public long getPlayerPosition() {
            return playerPosition;
        }

        public String getAllTime() {
            // Converts milliseconds to whole seconds before formatting, so 185400 ms becomes 185
            // and the remainder is dropped.
            return TimeFormatUtils.getMusicPlayFormat(duration / 1000);
        }
    }

    /**
     * An eager singleton shared by every caller, so the album, index and player state are global.
     */
    private static final PlayerManager INSTANCE = new PlayerManager();

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    private final MutableLiveData<TestAlbum.TestMusic> changeMusicEvent = new MutableLiveData<>();
    private final MutableLiveData<PlayingMusic> loadMusicEvent = new MutableLiveData<>();
    private final MutableLiveData<TestAlbum.TestMusic> needLoadMusicLiveEvent = new MutableLiveData<>();
    private final MutableLiveData<PlayingMusic> playingMusicEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> pauseEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> finishEvent = new MutableLiveData<>();
    private final MutableLiveData<String> notificationMusicLiveEvent = new MutableLiveData<>();
    private final MutableLiveData<Enum> playModeEvent = new MutableLiveData<>();

    /**
     * Bound to the main looper, so tick runs on the main thread, where LiveData.setValue must be
     * called.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private MediaPlayer player;
    private TestAlbum album;
    private int albumIndex;
    private boolean prepared;
    private Enum mode = PlayingInfoManager.RepeatMode.LIST_CYCLE;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling itself once playback halts or the player is released, so each
            // start must post it again.
            if (player != null && prepared && player.isPlaying()) {
                playingMusicEvent.setValue(new PlayingMusic(player.getDuration(), player.getCurrentPosition()));
                handler.postDelayed(this, 500);
            }
        }
    };

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void loadAlbum(TestAlbum album, int index) {
        this.album = album;
        // Only records the album and index; nothing is prepared until playAudio, togglePlay or
        // getPreparedInfo runs.
        this.albumIndex = index;
    }

    public int getAlbumIndex() {
        return albumIndex;
    }

    public TestAlbum.TestMusic getCurrentPlayingMusic() {
        // Null for a missing album, a null track list or an index outside 0 to size-1, such as
        // index 3 in a 3-track list.
        if (album == null || album.getMusics() == null || albumIndex < 0 || albumIndex >= album.getMusics().size()) {
            return null;
        }
        return album.getMusics().get(albumIndex);
    }

    /** Prepares the current track without starting it and reports its length (loadMusic). */
    public void getPreparedInfo() {
        prepare(albumIndex, false);
    }

    public void playAudio(int index) {
        albumIndex = index;
        // Stored first because prepare reads the track through getCurrentPlayingMusic, that is,
        // through albumIndex.
        prepare(index, true);
    }

    private void prepare(int index, boolean start) {
        TestAlbum.TestMusic music = getCurrentPlayingMusic();
        if (music == null) return;
        // A null or empty URL is reported through needLoadMusic and the existing player is left
        // untouched, so anything already playing keeps playing.
        if (TextUtils.isEmpty(music.getUrl())) {
            needLoadMusicLiveEvent.setValue(music);
            return;
        }
        // each loaded track is announced, so that its screen shows it (cover, title)
        changeMusicEvent.setValue(music);
        // The old player is freed and the tick removed before a new one is made, so two players
        // never run together.
        releasePlayer();
        player = new MediaPlayer();
        prepared = false;
        try {
            player.setDataSource(music.getUrl());
            player.setOnPreparedListener(mp -> {
                prepared = true;
                loadMusicEvent.setValue(new PlayingMusic(mp.getDuration(), 0));
                if (start) {
                    mp.start();
                    pauseEvent.setValue(false);
                    handler.post(tick);
                }
            });
            player.setOnCompletionListener(mp -> onTrackEnd());
            player.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
            // If setDataSource or prepareAsync throws, the player is dropped and listeners are
            // told playback is paused.
            pauseEvent.setValue(true);
        }
    }

    private void onTrackEnd() {
        handler.removeCallbacks(tick);
        int count = album == null || album.getMusics() == null ? 0 : album.getMusics().size();
        if (mode == PlayingInfoManager.RepeatMode.SINGLE_CYCLE) {
            // Replays from 0 with the same player, with no change or load event.
            player.seekTo(0);
            player.start();
            handler.post(tick);
        } else if (mode == PlayingInfoManager.RepeatMode.LIST_CYCLE && count > 0) {
            // Wraps to the first track: with 5 tracks, index 4 goes to (4 + 1) % 5 = 0.
            playAudio((albumIndex + 1) % count);
        } else {
            // Reached for any other mode or an empty list; the player stays prepared, so
            // togglePlay restarts the same track.
            pauseEvent.setValue(true);
            finishEvent.setValue(true);
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public void pauseAudio() {
        if (isPlaying()) {
            player.pause();
            handler.removeCallbacks(tick);
            pauseEvent.setValue(true);
        }
    }

    public void togglePlay() {
        if (isPlaying()) {
            pauseAudio();
        } else if (player != null && prepared) {
            player.start();
            pauseEvent.setValue(false);
            handler.post(tick);
        } else {
            // No prepared player, whether none exists, it was released or it is still preparing:
            // loads the current track and starts it.
            playAudio(albumIndex);
        }
    }

    public void setSeek(int position) {
        if (player != null && prepared) {
            player.seekTo(position);
        }
    }

    public void setMode(Enum mode) {
        this.mode = mode;
        // Takes effect at the next track end, not on the current playback.
        playModeEvent.setValue(mode);
    }

    public void clear() {
        releasePlayer();
        // Keeps the album and index, so a later togglePlay reloads the same track.
        pauseEvent.setValue(true);
    }

    public void destory() {
        releasePlayer();
        album = null;
        // Unlike clear, posts no pause event and forgets the album, so getCurrentPlayingMusic
        // returns null until loadAlbum runs again.
        albumIndex = 0;
    }

    private void releasePlayer() {
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    public MutableLiveData<TestAlbum.TestMusic> getChangeMusicEvent() {
        return changeMusicEvent;
    }

    public MutableLiveData<PlayingMusic> getLoadMusicEvent() {
        return loadMusicEvent;
    }

    public MutableLiveData<TestAlbum.TestMusic> getNeedLoadMusicLiveEvent() {
        return needLoadMusicLiveEvent;
    }

    public MutableLiveData<PlayingMusic> getPlayingMusicEvent() {
        return playingMusicEvent;
    }

    public MutableLiveData<Boolean> getPauseEvent() {
        return pauseEvent;
    }

    public MutableLiveData<Boolean> getFinishEvent() {
        return finishEvent;
    }

    public MutableLiveData<String> getNotificationMusicLiveEvent() {
        return notificationMusicLiveEvent;
    }

    public MutableLiveData<Enum> getPlayModeEvent() {
        return playModeEvent;
    }
}
