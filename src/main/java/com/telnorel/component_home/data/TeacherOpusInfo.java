package com.telnorel.component_home.data;

import java.io.Serializable;

/**
 * A teacher's reading of a course (winter/courserank.json), shown in the course page's teacher row.
 */
public class TeacherOpusInfo implements Serializable {
    public String photo;
    public String teacherName;
    public String schoolName;
    public String bookName;
    public String title;
    public String totalScore;
}
