/*
 * Serializable page of order rows: boxed paging counters and Boolean first/last flags, with list
 * holding one ListDTO per row. Because these fields are boxed, any of them may be null, so
 * lastPage or firstPage needs a null check before it is used as a boolean.
 */
package com.telnorel.component_mine.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrdersRt implements Serializable {

    public Integer current;
    public Integer topPageNo;
    public Integer pageSize;
    public Integer nextPageNo;
    public Integer previousPageNo;
    public Integer totalPages;
    public Boolean lastPage;
    public Integer totalRecords;
    public Integer bottomPageNo;
    public Boolean firstPage;
    public List<ListDTO> list;


    /**
     * Carries the same eight fields as MyOrderDetailRt, one instance per row of list.
     */
    public static class ListDTO implements Serializable {

        public Integer amount;
        public String orderName;
        public Integer paymentways;
        public String createTime;
        public Integer orderId;
        public String orderNo;
        public Integer dealAmount;
        public Integer payResult;
    }
}
