package com.telnorel.teacher.bean.result;

/**
 * One entry of a class's activity feed (/winter/Winterdynamic.json): a work published by a
 * student or a teacher of the class.
 */
public class DynamicInfo {
    public int isTeacher;
    public String teacherName;
    public String studentName;
    public String photo;
    public String content;
    public String createTime;
    public String bookName;
    public String title;
    public String thumbnailUrl;
    public int listenCnt;
    public int likedCnt;
    public int commentCnt;
}
