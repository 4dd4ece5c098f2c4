/*
 * One home-page section with a title, style number, special id, sort order and book list; the
 * style number is the view type that a multi-type list adapter reads.
 */
package com.telnorel.component_home.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class HomeStyleListRt implements MultiItemEntity, Serializable {
    public static final int TYPE_STYLE_1 = 1;
    public static final int TYPE_STYLE_2 = 2;
    public static final int TYPE_STYLE_3 = 3;
    public static final int TYPE_STYLE_4 = 4;
    public String title;
    public int mainStyleType;
    public int specialId;
    public int sort;
    public List<BookinfoBean> bookinfo;

    @Override
    public int getItemType() {
        // Works the same as CommonMultiEntity: styles above 4 become style 1, so 6 yields 1, and
        // every other value passes through.
        if (mainStyleType > TYPE_STYLE_4) {
            // 大于定义好的样式，按样式1处理
            return TYPE_STYLE_1;
        } else {
            return mainStyleType;
        }
    }

    public static class BookinfoBean implements Serializable {
        public int bookId;
        public String bookName;
        public String coverUrl;
        public String appCoverUrl;
        public int courseNum;
        public int virtualPayNum;
    }
}
