/*
 * Serializable record of one student, with boxed ids, name, photo and status. Its parents list
 * gives each parent's boxed userId and relation plus their name and photo.
 */
package com.telnorel.component_mine.bean;

import java.io.Serializable;
import java.util.List;

public class UserParentsRt implements Serializable {

    public Integer studentId;
    public Integer classesId;
    public Integer childId;
    public String studentName;
    public String photo;
    public Integer studentStatus;
    public List<ParentsDTO> parents;

    public static class ParentsDTO implements Serializable {

        public Integer userId;
        public String name;
        public String photo;
        public Integer relation;

    }
}
