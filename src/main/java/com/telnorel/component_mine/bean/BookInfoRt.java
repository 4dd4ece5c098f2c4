/*
 * Serializable tree for one book. The top level holds its id, kind, name, cover URL and
 * introduction. Below that, courseKinds groups course entries by kind, each with its own
 * courseList of flags, texts and a thumbnail URL.
 */
package com.telnorel.component_mine.bean;

import java.io.Serializable;
import java.util.List;

public class BookInfoRt implements Serializable {
    public Integer id;
    public Integer kind;
    public String bookName;
    public String detailCoverUrl;
    public String introduction;
    public List<CourseKindsDTO> courseKinds;

    /**
     * The nested classes are Serializable too, because serializing a book walks every kind and
     * every course it holds.
     */
    public static class CourseKindsDTO implements Serializable {
        public Integer kindId;
        public String courseKindname;
        public List<CourseListDTO> courseList;

        public static class CourseListDTO implements Serializable {
            public Integer courseId;
            public Integer isLastLearning;
            public String courseName;
            public Integer isLast;
            public String thumbnailUrl;
            public Integer assessFlag;
            public String contents;
            public Integer freeFlag;
            public String remarks;
        }
    }
}
