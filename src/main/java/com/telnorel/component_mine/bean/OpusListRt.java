/*
 * Serializable page with int paging counters and first/last flags. Each ListBean in list holds
 * ids, book and course names, a cover URL, readContents, share, like, listen and comment counts,
 * and publishFlag.
 */
package com.telnorel.component_mine.bean;

import com.telnorel.commonlibrary.bean.base.SelectBean;

import java.io.Serializable;
import java.util.List;

public class OpusListRt implements Serializable {

    public int current;
    public int topPageNo;
    public int pageSize;
    public int nextPageNo;
    public int previousPageNo;
    public int totalPages;
    public boolean lastPage;
    public int totalRecords;
    public int bottomPageNo;
    public boolean firstPage;
    public List<ListBean> list;




    /**
     * Extends SelectBean, and under Java serialization SelectBean's own fields are written only if
     * SelectBean is itself Serializable. If it is not, SelectBean needs an accessible no-argument
     * constructor for objects to be read back.
     */
    public static class ListBean  extends SelectBean implements Serializable {

        public String coverUrl;
        public String createTime;
        public String readContents;
        public int id;
        public int shareCnt;
        public int likedCnt;
        public int listenCnt;
        public int opusMusicId;
        public int userId;
        public String bookName;
        public String courseTitle;
        public int courseId;
        public int commentCnt;
        public int kind;
        public int publishFlag;
        public int homeworkId;



    }
}
