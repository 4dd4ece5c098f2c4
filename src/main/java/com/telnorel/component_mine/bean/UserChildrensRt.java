/*
 * Serializable record of int ids (userId, suid, childId, classesId, studentId), relation and
 * studentStatus, plus name, photo and createTime strings.
 */
package com.telnorel.component_mine.bean;

import java.io.Serializable;

public class UserChildrensRt implements Serializable {

    public int userId;
    public int suid;
    public int childId;
    public int relation;
    public String name;
    public int classesId;
    public String photo;
    public String createTime;
    public int studentId;
    public int studentStatus;
}
