/*
 * Plain data holder filled from a server answer, with public fields, matching getters and no
 * logic; both it and its nested row type are Serializable.
 */
package com.privifen.component_student.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a class's homework (homework/homework/list.json) as a student sees it.
 */
public class JobListRt implements Serializable {
    public List<ListDTO> list;
    /**
     * Boxed Integer, so it is null when the value is absent, and unboxing it then throws
     * NullPointerException.
     */
    public Integer totalRecords;

    /**
     * The getters return the stored references unchanged, so the list returned is the page's own
     * list and changes to it show in this object.
     */
    public List<ListDTO> getList() {
        return list;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    /**
     * One homework; isDo is 1 once this student has submitted it (opusId is then the work).
     */
    public static class ListDTO implements Serializable {
        /**
         * Every numeric field is boxed and may be null, so compare isDo with equals or check for
         * null before unboxing.
         */
        public Integer homeworkId;
        public Integer classId;
        public Integer courseId;
        public Integer type;
        public String title;
        public String bookName;
        public String readContents;
        public String section;
        public String submitTime;
        public Integer isDo;
        public Integer opusId;

        public Integer getHomeworkId() {
            return homeworkId;
        }

        public Integer getClassId() {
            return classId;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public Integer getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getBookName() {
            return bookName;
        }

        public String getReadContents() {
            return readContents;
        }

        public String getSection() {
            return section;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public Integer getIsDo() {
            return isDo;
        }

        public Integer getOpusId() {
            return opusId;
        }
    }
}
