/*
 * Carries one saved homework through plain getters and setters, with assessFlag as the only public
 * field.
 */
package com.telnorel.teacher.bean.result;

/**
 * One homework as saved (homework/homework/info.json), read back to edit it.
 */
public class JobDetailRt {
    /**
     * assessFlag is a primitive int with no accessor, so it reads 0, not null, when never set, and
     * callers use the field directly.
     */
    public int assessFlag;
    /**
     * The other fields are boxed, so an absent value stays null and getters such as getScore can
     * return null.
     */
    private Integer classesId;
    private Integer courseId;
    private Integer type;
    private Integer score;
    private String title;
    private String bookName;
    private String thumbnailUrl;
    private String remarks;
    /**
     * submitTime stays a String; any date comparison needs it parsed first.
     */
    private String submitTime;

    public Integer getClassesId() {
        return classesId;
    }

    public void setClassesId(Integer classesId) {
        this.classesId = classesId;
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

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }
}
