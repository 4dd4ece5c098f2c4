/*
 * Selectable entry for one student's submitted work under a homework, carrying ids, the student's
 * name and photo, the total score, a voice URL and evaluation flags. The fields are public and
 * also exposed through plain getters and setters. Both paths read and write the same fields, so
 * either can be used.
 */
package com.telnorel.teacher.bean.result;

import com.telnorel.commonlibrary.bean.base.SelectBean;

import java.io.Serializable;

/**
 * description: 作业下的练习（作品列表）
 */
public class DoHomeworkRt extends SelectBean implements Serializable {
    public String createTime;
    /**
     * Numeric fields are boxed Integers, so values missing from the data stay null; unboxing them,
     * for example when comparing with an int, needs a null check first.
     */
    public Integer homeworkEvaluate;
    public Integer homeworkId;
    public Integer homeworkRepaiFlag;
    public String name;
    public Integer opusId;
    public String photo;
    public Integer totalScore;
    public String voiceUrl;
    public Integer studentId;

    /**
     * The accessors add no logic; each one only reads or assigns its field.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getHomeworkEvaluate() {
        return homeworkEvaluate;
    }

    public void setHomeworkEvaluate(Integer homeworkEvaluate) {
        this.homeworkEvaluate = homeworkEvaluate;
    }

    public Integer getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(Integer homeworkId) {
        this.homeworkId = homeworkId;
    }

    public Integer getHomeworkRepaiFlag() {
        return homeworkRepaiFlag;
    }

    public void setHomeworkRepaiFlag(Integer homeworkRepaiFlag) {
        this.homeworkRepaiFlag = homeworkRepaiFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getOpusId() {
        return opusId;
    }

    public void setOpusId(Integer opusId) {
        this.opusId = opusId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public Integer getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Integer totalScore) {
        this.totalScore = totalScore;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }
}
