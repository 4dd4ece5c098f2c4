/*
 * One page of course entries plus paging data: page size, current page, neighbouring, top and
 * bottom page numbers, totals, and first-page and last-page markers.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;
import java.util.List;

public class CourseStatistPageRt implements Serializable {

    public List<ListBean> list;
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

    /**
     * Each entry names a course and its book, with a background image and creation time.
     */
    public static class ListBean implements Serializable {
        public int courseId;
        public String bookName;
        public String courseName;
        public String bgimgUrl;
        public String createTime;
    }
}
