/*
 * Carries one page of homework entries in the public list field and a count in totalRecords, each
 * readable directly or by getter; ListDTO holds one homework's details and its submission counts
 * through getters and setters.
 */
package com.telnorel.teacher.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a class's homework (homework/homework/list.json).
 */
public class JobListRt {
    /**
     * Public and without setters, so code assigns these fields directly; list has no initializer
     * and stays null until then.
     */
    public List<ListDTO> list;
    /**
     * totalRecords is a primitive int and reads 0 when never set, which cannot be told apart from
     * a count of zero.
     */
    public int totalRecords;

    public List<ListDTO> getList() {
        return list;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    /**
     * Only ListDTO is Serializable, so single entries can be passed on as serialized objects while
     * the page wrapper cannot.
     */
    public static class ListDTO implements Serializable {
        private Integer homeworkId;
        private Integer courseId;
        private Integer type;
        private String title;
        private String bookName;
        private String thumbnailUrl;
        private String submitTime;
        /**
         * yesSubmitCount and noSubmitCount are boxed and may be null; summing or showing them as
         * numbers needs a null check first.
         */
        private Integer yesSubmitCount;
        private Integer noSubmitCount;

        public Integer getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(Integer homeworkId) {
            this.homeworkId = homeworkId;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public Integer getYesSubmitCount() {
            return yesSubmitCount;
        }

        public void setYesSubmitCount(Integer yesSubmitCount) {
            this.yesSubmitCount = yesSubmitCount;
        }

        public Integer getNoSubmitCount() {
            return noSubmitCount;
        }

        public void setNoSubmitCount(Integer noSubmitCount) {
            this.noSubmitCount = noSubmitCount;
        }
    }
}
