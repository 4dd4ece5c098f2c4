/*
 * A plain holder for an album's cover, names and ordered TestMusic list, where each TestMusic
 * carries a track's id, title, URL and cover.
 */
package com.telnorel.component_home.player.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracks of one book's listening page, in catalogue order. A track without a URL has not been
 * fetched yet.
 */
public class TestAlbum {
    public Integer assessFlag;
    public String bookName;
    public String name;
    private String coverImg;
    /**
     * Starts empty rather than null; setMusics can still store null, which
     * PlayerManager.getCurrentPlayingMusic checks for.
     */
    private List<TestMusic> musics = new ArrayList<>();

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public List<TestMusic> getMusics() {
        return musics;
    }

    public void setMusics(List<TestMusic> musics) {
        // Keeps the caller's list itself, so later changes to that list show through here.
        this.musics = musics;
    }

    public static class TestMusic {
        public String courseName;
        public int freeFlag;
        private String musicId;
        private String title;
        /**
         * A null or empty url makes PlayerManager report the track through needLoadMusic instead
         * of playing it.
         */
        private String url;
        private String coverImg;

        public String getMusicId() {
            return musicId;
        }

        public void setMusicId(String musicId) {
            this.musicId = musicId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }
    }
}
