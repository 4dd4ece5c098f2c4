/*
 * Holds one selectable drawing category, carrying the category's id and its display name.
 */
package com.telnorel.component_home.data;

import com.telnorel.commonlibrary.bean.base.SelectBean;

import java.io.Serializable;

public class DrawingTypeBean extends SelectBean implements Serializable {
    public Integer typeId;//画作分类id
    public String typeName;//画作分类名称
}
