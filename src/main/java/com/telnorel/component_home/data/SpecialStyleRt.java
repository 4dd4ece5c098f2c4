/*
 * One special section with a title, style number, special id, sort order and book list, matching
 * HomeStyleListRt's fields without the view-type logic.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;
import java.util.List;

public class SpecialStyleRt implements Serializable {

    public String title;
    public int mainStyleType;
    public int specialId;
    public int sort;
    public List<BookinfoBean> bookinfo;

    public static class BookinfoBean implements Serializable {

        public int bookId;
        public String bookName;
        public String coverUrl;
        public String appCoverUrl;
        public int courseNum;
        public int virtualPayNum;
    }
}
