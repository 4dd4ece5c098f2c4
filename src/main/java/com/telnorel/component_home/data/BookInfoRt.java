/*
 * Describes one book with its introduction, cover and price, and groups its courses by course
 * kind, each kind holding its own course list.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;
import java.util.List;

public class BookInfoRt implements Serializable {

    public Integer id;
    public Integer kind;
    public String bookName;
    public String introduction;
    public String detailCoverUrl;
    public Integer originalPrice;
    public List<CourseKindsDTO> courseKinds;

    public static class CourseKindsDTO implements Serializable {
        public Integer kindId;
        public String courseKindname;
        public List<CourseListDTO> courseList;

        /**
         * One course within a kind; isLast, isLastLearning, freeFlag and assessFlag are boxed
         * Integer, so each may be null and needs a check before unboxing.
         */
        public static class CourseListDTO implements Serializable {
            public Integer courseId;
            public String courseName;
            public String remarks;
            public String contents;
            public String thumbnailUrl;
            public Integer isLast;
            public Integer isLastLearning;
            public Integer freeFlag;
            public Integer assessFlag;
        }
    }

}
