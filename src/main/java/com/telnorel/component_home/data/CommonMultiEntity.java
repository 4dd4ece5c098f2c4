/*
 * Wraps a payload of any type with a style number that a multi-type list adapter reads as the
 * item's view type.
 */
package com.telnorel.component_home.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CommonMultiEntity implements MultiItemEntity, Serializable {
    public static final int TYPE_STYLE_21 = 0;
    public static final int TYPE_STYLE_1 = 1;
    public static final int TYPE_STYLE_2 = 2;
    public static final int TYPE_STYLE_3 = 3;
    public static final int TYPE_STYLE_4 = 4;
    public int mainStyleType;
    public Object data;

    @Override
    public int getItemType() {
        // Styles above 4 fall back to style 1, so 7 yields 1, while values 0 to 4 and any negative
        // value pass through unchanged.
        if (mainStyleType > TYPE_STYLE_4) {
            // 大于定义好的样式，按样式1处理
            return TYPE_STYLE_1;
        } else {
            return mainStyleType;
        }
    }
}
