/*
 * Serializable class details used for class management, including the invitation code, grade,
 * student count, school and city.
 */
package com.telnorel.teacher.bean.result;

import java.io.Serializable;

/**
 * description: 班级管理信息
 */
public class ClassesInfoRt implements Serializable {
    /**
     * Numeric fields are primitive ints and read 0 when not set.
     */
    public int classesId;
    public String name;
    public String invitationCode;
    public int grade;
    public String gradeOutput;
    public int userId;
    public String teacherName;
    public int studentCnt;
    public String school;
    public String city;
    public String cityOutput;
    public String createTime;
    public ClassesInfoRt() {
    }
}
