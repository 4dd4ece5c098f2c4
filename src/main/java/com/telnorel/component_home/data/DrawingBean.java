/*
 * Holds one selectable drawing, identified only by its image address.
 */
package com.telnorel.component_home.data;

import com.telnorel.commonlibrary.bean.base.SelectBean;

import java.io.Serializable;

public class DrawingBean extends SelectBean implements Serializable {
    public String imgUrl;//画作图片
}
