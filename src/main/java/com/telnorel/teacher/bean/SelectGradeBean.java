/*
 * Selectable grade entry that adds a display name to SelectBean.
 */
package com.telnorel.teacher.bean;

import com.telnorel.commonlibrary.bean.base.SelectBean;

/**
 * description: 设置班级数据源
 */
public class SelectGradeBean extends SelectBean {
    public String name;

    public SelectGradeBean() {
    }
}
