/*
 * Serializable page with the usual int paging counters and flags. Its list entries carry a
 * prizeName, prizeKind, val string, picture, source, activityName, remarks, a useFlag and a
 * useTime.
 */
package com.telnorel.component_mine.bean;

import java.io.Serializable;
import java.util.List;

public class MyPrizesRt implements Serializable {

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
     * Plain data: no field is validated or given a default beyond Java's 0 and null.
     */
    public static class ListBean implements Serializable {

        public String val;
        public int prizeKind;
        public String useTime;
        public int useFlag;
        public String pic;
        public int source;
        public String activityName;
        public String remarks;
        public String prizeName;

    }
}
