package com.telnorel.commonlibrary.bean.base;

import java.util.List;

/**
 * One page of a paged list answer: its items and the total count over all pages.
 */
public class PageModel<T> {
    public List<T> list;
    public int totalRecords;

    public List<T> getList() {
        return list;
    }
}
