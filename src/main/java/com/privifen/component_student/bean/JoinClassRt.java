/*
 * Holds a class-membership record as public fields and nests a user object, which in turn nests
 * web-account and student objects. There are no methods, so callers read and write the fields
 * directly. Every reference field has no initializer and stays null until assigned, and that
 * includes the nested objects.
 */
package com.privifen.component_student.bean;

public class JoinClassRt {
    public Integer id;
    public Integer userId;
    /**
     * This field's type is the outer JoinClassRt.StudentDTO declared at the bottom of the class,
     * not the one nested in UserCDTO.
     */
    public StudentDTO student;
    public String invitationCode;
    public String name;
    public String school;
    public Integer grade;
    public String gradeOutput;
    public String city;
    public String sign;
    public String teacherName;
    public Integer joinCheckFlag;
    /**
     * These Boolean wrappers stay null when unset, so unboxing them directly in a condition throws
     * NullPointerException.
     */
    public Boolean isTeacher;
    public Boolean isStudent;
    public String createTime;
    public String modifyTime;
    public Integer delFlag;
    public Integer studentCnt;
    public UserCDTO userC;

    /**
     * Static nested, so an instance needs no enclosing JoinClassRt and can be created on its own.
     */
    public static class UserCDTO {
        public Integer id;
        public Integer userId;
        public String userNo;
        public String nickName;
        public String photo;
        public Integer source;
        public WebUserDTO webUser;
        public Integer sex;
        public Integer userKind;
        public Integer userRole;
        public Integer birthDay;
        public String city;
        public String personalSign;
        public Integer likedCnt;
        public Integer likedUseCnt;
        public Integer opusEvaluateUseCnt;
        public Integer empiricValue;
        public Integer memberFlag;
        public String memberBeginDate;
        public String memberEndDate;
        public Integer mobileMemberFlag;
        public String mobileMemberBeginDate;
        public String mobileMemberEndDate;
        public String createTime;
        public String modifyTime;
        public Integer delFlag;
        public Boolean rankingFlag;
        /**
         * Inside UserCDTO the simple name StudentDTO resolves to UserCDTO.StudentDTO, which
         * shadows the outer class of the same name.
         */
        public StudentDTO student;

        public static class WebUserDTO {
            public Integer id;
            public String userPwd;
            public String unionid;
            public String openId;
            public Integer userStatus;
            public String userTel;
            public String ip;
            public String createTime;
            public String modifyTime;
            public Integer delFlag;
        }

        public static class StudentDTO {
            public Integer id;
            public Integer userId;
            public Integer classesId;
            public String name;
            public String photo;
            public Integer isRedo;
            public Integer classesAuditStatus;
            public String classesTime;
            public String createTime;
            public String modifyTime;
            public Integer delFlag;
        }
    }

    /**
     * Has the same fields as UserCDTO.StudentDTO but is a distinct type, so a value of one cannot
     * be assigned to the other without copying field by field.
     */
    public static class StudentDTO {
        public Integer id;
        public Integer userId;
        public Integer classesId;
        public String name;
        public String photo;
        public Integer isRedo;
        public Integer classesAuditStatus;
        public String classesTime;
        public String createTime;
        public String modifyTime;
        public Integer delFlag;
    }
}
