/*
 * Serializable page of results. Int paging counters and the firstPage and lastPage flags place
 * this page among totalPages. The list holds entries that name a book and a course by id and name,
 * with a background image URL and a createTime string. Ints left unset read as 0.
 */
package com.telnorel.component_mine.bean;

import java.io.Serializable;
import java.util.List;

public class CourseStatistPageRt implements Serializable {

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


    public static class ListBean implements Serializable {

        public String bgimgUrl;
        public String bookName;
        public String courseName;
        public int bookId;
        public String createTime;
        public int courseId;
    }
}
