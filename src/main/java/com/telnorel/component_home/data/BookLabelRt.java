/*
 * Holds one selectable book label with id, kind, name, icon, ordering number, and creation,
 * modification and creation-output times.
 */
package com.telnorel.component_home.data;

import com.telnorel.commonlibrary.bean.base.SelectBean;

import java.io.Serializable;

public class BookLabelRt extends SelectBean implements Serializable {
    public int id;
    public int kind;
    public String name;
    public String icon;
    public int orderNo;
    public String createTime;
    public String modifyTime;
    public String createTimeOutput;
}
