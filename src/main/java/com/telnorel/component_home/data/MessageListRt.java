/*
 * One page of messages plus paging data: page size, current page, neighbouring, top and bottom
 * page numbers, totals, and first-page and last-page markers.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;
import java.util.List;

public class MessageListRt implements Serializable {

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
     * Each message carries sender and receiver ids, kind and type numbers, a title in tital, a
     * body, a link, a related object id and type, a read flag, a time and a picture.
     */
    public static class ListBean implements Serializable {

        public int id;
        public int kind;
        public int toUserId;
        public int fromUserId;
        public int classesType;
        public String tital;
        public String contents;
        public String href;
        public int interactionType;
        public int objId;
        public int objType;
        public int readFlag;
        public String createTime;
        public String pic;
    }
}
