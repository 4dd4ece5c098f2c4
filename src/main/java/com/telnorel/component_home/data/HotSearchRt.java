/*
 * One hot-search entry with id, kind, name, icon, ordering number and creation, modification and
 * output times.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;

public class HotSearchRt implements Serializable {
    public int id;
    public int kind;
    public String name;
    public String icon;
    public int orderNo;
    public String createTime;
    public String modifyTime;
    public String createTimeOutput;
}
