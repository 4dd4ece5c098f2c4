/*
 * Class record that Gson can parse and LitePal can store as a table row; its fields are boxed, so
 * values absent from the JSON stay null.
 */
package com.telnorel.readaloud.dblib.db;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class CurrentClassBean extends LitePalSupport implements Serializable {
    public Integer isJoin;
    public String name;
    public String school;
    /**
     * The JSON key id is read into classId.
     */
    @SerializedName("id")
    public Integer classId;
    public Integer grade;
    public Integer studentCnt;
    public String gradeOutput;
    public String photo;
    public String invitationCode;
    public Boolean canEvaluateFlag;
    public String userName;
    public Integer studentId;
    public Boolean isTeacher;
    public Boolean isStudent;
}
