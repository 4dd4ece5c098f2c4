/*
 * One page of work entries with the same paging fields as the other page types, plus the entry
 * list.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;
import java.util.List;

public class MyOpusListRt implements Serializable {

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
     * Each work links to a course, book, homework and music id, and carries text, a cover, a time,
     * like, comment, listen and share counts, and a publish flag.
     */
    public static class ListBean implements Serializable {

        public int id;
        public int userId;
        public int kind;
        public int courseId;
        public String courseTitle;
        public String bookName;
        public String readContents;
        public String coverUrl;
        public String createTime;
        public int homeworkId;
        public int opusMusicId;
        public int likedCnt;
        public int commentCnt;
        public int listenCnt;
        public int shareCnt;
        public int publishFlag;
    }
}
