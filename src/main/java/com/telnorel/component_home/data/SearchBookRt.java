/*
 * One page of book search results with the usual paging fields.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;
import java.util.List;

public class SearchBookRt implements Serializable {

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
     * Each result carries the book's id, name, subtitle, price, course count, cover and play
     * count.
     */
    public static class ListBean implements Serializable {

        public int bookId;
        public String bookName;
        public String subtitle;
        public int originalPrice;
        public int courseNum;
        public String coverUrl;
        public int playNum;
    }
}
