/*
 * One page of activity ranking entries with the usual paging fields.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;
import java.util.List;

public class WinterActivityRankRt implements Serializable {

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
     * Each entry gives a user's id, name, photo and total score.
     */
    public static class ListBean implements Serializable {

        public int userId;
        public String name;
        public int totalScore;
        public String photo;
    }
}
