/*
 * Serializable single-order record whose numbers are boxed Integer fields, so an absent value
 * stays null and unboxing it throws NullPointerException.
 */
package com.telnorel.component_mine.bean;

import java.io.Serializable;

public class MyOrderDetailRt implements Serializable {

    public Integer amount;
    public String orderName;
    public Integer paymentways;
    public String createTime;
    public Integer orderId;
    public String orderNo;
    public Integer dealAmount;
    public Integer payResult;

}
