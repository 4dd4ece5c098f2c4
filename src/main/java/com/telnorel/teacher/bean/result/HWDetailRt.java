/*
 * Serializable details of one homework: title, submitted and unsubmitted counts, submit time,
 * images, score, and the book, course and class it belongs to.
 */
package com.telnorel.teacher.bean.result;

import java.io.Serializable;

public class HWDetailRt implements Serializable {
    public int homeworkId;
    public String title;
    /**
     * Counts are primitive ints and read 0 when not set.
     */
    public int yesSubmitCount;
    public int noSubmitCount;
    public String submitTime;
    public String thumbnailUrl;
    public String remarks;
    public int type;
    public String section;
    public String bgimgUrl;
    public String readContents;
    public int score;
    public int assessFlag;
    public String bookName;
    public int courseId;
    public int classesId;
}
