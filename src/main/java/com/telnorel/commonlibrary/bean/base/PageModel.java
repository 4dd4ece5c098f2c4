package com.telnorel.commonlibrary.bean.base;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list answer: the items and the totals.
 */
public class PageModel<T> implements Serializable {
    public List<T> list;
    public int totalPages;
    public int totalRecords;

    public List<T> getList() {
        return list;
    }
}
