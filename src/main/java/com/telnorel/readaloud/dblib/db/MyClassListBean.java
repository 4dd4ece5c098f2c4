/*
 * Holds one class record whose fields LitePalSupport stores as table columns; callers read them
 * directly or through the getters, and Serializable lets a record be passed on as a serialized
 * object.
 */
package com.telnorel.readaloud.dblib.db;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * One class of the user's class list (classes/classes/mylist.json), cached in LitePal and tagged
 * with the owner's userId. Boxed fields stay null when the JSON omits them.
 */
public class MyClassListBean extends LitePalSupport implements Serializable {

    /**
     * Getters return the boxed fields as stored, so any of them may return null; unboxing the
     * result into int or boolean without a check throws.
     */
    public Integer getClassId() {
        return classId;
    }

    public String getName() {
        return name;
    }

    public String getSchool() {
        return school;
    }

    public Integer getGrade() {
        return grade;
    }

    public Integer getStudentCnt() {
        return studentCnt;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public Boolean getIsTeacher() {
        return isTeacher;
    }

    public Integer getIsJoin() {
        return isJoin;
    }

    public Integer getIsShowWinter() {
        return isShowWinter;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer classId;
    public String name;
    public String school;
    public Integer grade;
    /**
     * gradeOutput, invitationCode, canEvaluateFlag and isStudent have no getter and are read as
     * public fields.
     */
    public String gradeOutput;
    public Integer studentCnt;
    public String photo;
    public String invitationCode;
    public Boolean canEvaluateFlag;
    //班主任姓名
    public String userName;
    public Integer studentId;
    public Boolean isTeacher;
    public Boolean isStudent;
    /**
     * isJoin and isShowWinter are Integer flags while isTeacher is a Boolean, so test these two as
     * numbers.
     */
    public Integer isJoin;
    public Integer isShowWinter;
    public String createTime;
    //所属用户ID，存库前写入
    public Integer userId;
    //选择班级弹窗中的选中状态
    public boolean isSelect;
}
