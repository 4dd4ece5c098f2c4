/*
 * Serializable product record extending SelectBean, holding string goodsId, label, name, remarks
 * and cover URL, plus int productId, originalPrice and price.
 */
package com.telnorel.component_mine.bean;

import com.telnorel.commonlibrary.bean.base.SelectBean;

import java.io.Serializable;

public class ProduceListRt extends SelectBean implements Serializable {

    public String coverUrl;
    public String goodsId;
    public String label;
    public String name;
    public int originalPrice;
    public int price;
    public String remarks;
    public int productId;

}
