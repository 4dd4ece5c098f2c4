/*
 * A learning-history record for one book, with its id, kind, name, introduction and cover, and its
 * courses grouped by course kind.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;
import java.util.List;

public class LearnHistoryRt implements Serializable {
    public int id;
    public int kind;
    public String bookName;
    public String introduction;
    public String detailCoverUrl;
    public List<CourseKindsBean> courseKinds;

    public static class CourseKindsBean implements Serializable {

        public int kindId;
        public String courseKindname;
        public List<CourseListBean> courseList;

        /**
         * Has the same course fields as BookInfoRt's course list, but the flags are primitive int,
         * so they default to 0 rather than null.
         */
        public static class CourseListBean implements Serializable {

            public int courseId;
            public String courseName;
            public String remarks;
            public String contents;
            public String thumbnailUrl;
            public int isLast;
            public int isLastLearning;
            public int freeFlag;
            public int assessFlag;
        }
    }
}
