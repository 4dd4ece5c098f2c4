/*
 * Serializable paged result with the same int paging counters and first/last flags as the other
 * page types. Its list entries hold user ids, text fields, a link, a picture and int flags such as
 * readFlag.
 */
package com.telnorel.component_mine.bean;

import java.io.Serializable;
import java.util.List;

public class MessageListRt implements Serializable {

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
     * Every field is a primitive or a String, so missing ints read as 0 and missing strings as
     * null.
     */
    public static class ListBean implements Serializable {

        public String contents;
        public int classesType;
        public String tital;
        public String createTime;
        public int fromUserId;
        public int interactionType;
        public String href;
        public int objId;
        public int id;
        public int objType;
        public int kind;
        public String pic;
        public int readFlag;
        public int toUserId;
    }
}
