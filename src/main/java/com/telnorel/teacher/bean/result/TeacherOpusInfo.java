package com.telnorel.teacher.bean.result;

/**
 * One teacher's work in the ranking of a course (/winter/courserank.json).
 */
public class TeacherOpusInfo {
    public String photo;
    public String teacherName;
    public String schoolName;
    public String bookName;
    public String title;
    public int totalScore;
}
