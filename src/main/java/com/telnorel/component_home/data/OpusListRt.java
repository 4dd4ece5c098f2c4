/*
 * One page of works with the usual paging fields and a detailed entry list that includes scores.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;
import java.util.List;

public class OpusListRt implements Serializable {

    public int pageSize;
    public int current;
    public boolean firstPage;
    public int nextPageNo;
    public int previousPageNo;
    public int topPageNo;
    public int bottomPageNo;
    public int totalRecords;
    public int totalPages;
    public boolean lastPage;
    public List<ListBean> list;

    /**
     * Each entry holds a work's text, audio, section, label and word count, its course, homework
     * and music ids, its counters, and several flags.
     */
    public static class ListBean implements Serializable {

        public int id;
        public int userId;
        public int kind;
        public String title;
        public String section;
        public String label;
        public String readContents;
        public String voiceUrl;
        public int delFlag;
        public String createTime;
        public String modifyTime;
        public int likedCnt;
        public int commentCnt;
        /**
         * Score fields follow here: fluency, tone and total, then phn, accuracy, integrity, phone
         * and pron. All are int, so any score left unset defaults to 0.
         */
        public int fluencyScore;
        public int toneScore;
        public int totalScore;
        public int courseId;
        public int wordNum;
        public int homeworkId;
        public int opusMusicId;
        public int homeworkRepairFlag;
        public int homeworkEvaluate;
        public int listenCnt;
        public int shareCnt;
        public int publishFlag;
        public int recommendFlag;
        public int phnScore;
        public int accuracyScore;
        public int integrityScore;
        public int phoneScore;
        public int pronScore;
        /**
         * wordLevel1 to wordLevel4 are four separate int values that come after the scores.
         */
        public int wordLevel1;
        public int wordLevel2;
        public int wordLevel3;
        public int wordLevel4;
    }
}
