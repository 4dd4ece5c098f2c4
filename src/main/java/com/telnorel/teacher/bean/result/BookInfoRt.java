/*
 * Serializable book tree: a book holds course kinds, and each kind holds its courses, which
 * ResSectionQuickAdapter shows as headers and rows.
 */
package com.telnorel.teacher.bean.result;

import java.io.Serializable;
import java.util.List;

public class BookInfoRt implements Serializable {
    public int id;
    public String bookName;
    public List<CourseKindsBean> courseKinds;

    public static class CourseKindsBean implements Serializable {
        public int kindId;
        public String courseKindname;
        public List<CourseListBean> courseList;

        /**
         * One course; thumbnailUrl, courseName and isLast feed a course row in
         * ResSectionQuickAdapter.
         */
        public static class CourseListBean implements Serializable {
            public int courseId;
            public String courseName;
            public String contents;
            public String thumbnailUrl;
            public int assessFlag;
            public int isLast;//1=最后一节课，0=不是
        }
    }
}
