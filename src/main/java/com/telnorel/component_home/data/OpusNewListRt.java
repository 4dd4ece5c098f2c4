/*
 * One page of works in which every paging and entry field is boxed, so any of them may be null and
 * needs a check before unboxing.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;
import java.util.List;

public class OpusNewListRt implements Serializable {

    public Integer pageSize;
    public Integer current;
    public Boolean firstPage;
    public Integer nextPageNo;
    public Integer previousPageNo;
    public Integer topPageNo;
    public Integer bottomPageNo;
    public Integer totalRecords;
    public Integer totalPages;
    public Boolean lastPage;
    public List<ListDTO> list;

    /**
     * Each entry holds ids for the work, user, course, homework and music, a cover, text, time,
     * book name and course title, four counters and a publish flag.
     */
    public static class ListDTO implements Serializable {

        public Integer id;
        public Integer userId;
        public Integer kind;
        public Integer courseId;
        public String coverUrl;
        public String readContents;
        public String createTime;
        public Integer homeworkId;
        public Integer opusMusicId;
        public Integer likedCnt;
        public Integer commentCnt;
        public Integer listenCnt;
        public Integer shareCnt;
        public Integer publishFlag;
        public String bookName;
        public String courseTitle;
    }
}
