/*
 * Holds the two member lists of one class, teachers and students, whose entries share the
 * MemberDTO fields; setters fill it, and getters hand back the same list objects they were given.
 */
package com.telnorel.teacher.bean.result;

import java.util.List;

/**
 * Members of one class (teacher/teacher/getClassesInfo.json): its teachers and its students.
 */
public class ClassInfoRt {
    /**
     * Neither list has an initializer, so each is null until set; check before iterating.
     */
    private List<TeacherListDTO> teacherList;
    private List<StudentListDTO> studentList;

    public List<TeacherListDTO> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<TeacherListDTO> teacherList) {
        this.teacherList = teacherList;
    }

    public List<StudentListDTO> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<StudentListDTO> studentList) {
        this.studentList = studentList;
    }

    /**
     * TeacherListDTO and StudentListDTO add nothing to MemberDTO; they only give each list its own
     * element type, so a teacher entry and a student entry carry the same five fields.
     */
    public static class TeacherListDTO extends MemberDTO {
    }

    public static class StudentListDTO extends MemberDTO {
    }

    public static class MemberDTO {
        private Integer userId;
        private Integer classesId;
        private String name;
        private String photo;
        /**
         * isManager is a boxed flag and may be null; compare it as a number after a null check.
         */
        private Integer isManager;

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public Integer getClassesId() {
            return classesId;
        }

        public void setClassesId(Integer classesId) {
            this.classesId = classesId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public Integer getIsManager() {
            return isManager;
        }

        public void setIsManager(Integer isManager) {
            this.isManager = isManager;
        }
    }
}
