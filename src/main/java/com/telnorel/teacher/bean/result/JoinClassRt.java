/*
 * Result of joining a class: the class record with its counts and flags, plus nested user and
 * student records. Unlike the other result types it does not implement Serializable. It declares
 * two separate StudentDTO types with identical fields, one nested in the outer class and one in
 * UserCDTO. They are distinct classes and cannot be assigned to each other.
 */
package com.telnorel.teacher.bean.result;

public class JoinClassRt {
    public Integer id;
    public Integer userId;
    public String name;
    public String city;
    public Integer grade;
    public String gradeOutput;
    public String invitationCode;
    public String teacherName;
    public Integer studentCnt;
    public String school;
    public Integer joinCheckFlag;
    public String createTime;
    public String modifyTime;
    public Integer delFlag;
    /**
     * Boolean and Integer wrappers stay null when absent, so code must check a flag such as
     * isStudent for null before unboxing it.
     */
    public Boolean isStudent;
    public Boolean isTeacher;
    public String sign;
    public UserCDTO userC;
    /**
     * At this level the name StudentDTO resolves to JoinClassRt.StudentDTO, the class declared at
     * the bottom.
     */
    public StudentDTO student;

    /**
     * Profile of the joining user, with membership periods, counters and the linked webUser login
     * record.
     */
    public static class UserCDTO {
        public Integer id;
        public Integer userId;
        public String nickName;
        public String photo;
        public Integer sex;
        public Boolean rankingFlag;
        public String city;
        public Integer userRole;
        public String userNo;
        public String personalSign;
        public String mobileMemberBeginDate;
        public String mobileMemberEndDate;
        public Integer mobileMemberFlag;
        public String memberBeginDate;
        public String memberEndDate;
        public Integer memberFlag;
        public Integer likedCnt;
        public Integer likedUseCnt;
        public Integer empiricValue;
        public Integer opusEvaluateUseCnt;
        public Integer source;
        public Integer userKind;
        public Integer birthDay;
        public Integer delFlag;
        public String createTime;
        public String modifyTime;
        /**
         * Inside UserCDTO the name StudentDTO resolves to UserCDTO.StudentDTO, its own nested
         * class, not the outer one.
         */
        public StudentDTO student;
        public WebUserDTO webUser;

        public static class StudentDTO {
            public Integer id;
            public Integer userId;
            public String name;
            public String photo;
            public Integer classesId;
            public Integer classesAuditStatus;
            public String classesTime;
            public Integer isRedo;
            public Integer delFlag;
            public String createTime;
            public String modifyTime;
        }

        public static class WebUserDTO {
            public Integer id;
            public String userTel;
            public String userPwd;
            public String openId;
            public String unionid;
            public Integer userStatus;
            public String ip;
            public Integer delFlag;
            public String createTime;
            public String modifyTime;
        }
    }

    public static class StudentDTO {
        public Integer id;
        public Integer userId;
        public String name;
        public String photo;
        public Integer classesId;
        public Integer classesAuditStatus;
        public String classesTime;
        public Integer isRedo;
        public Integer delFlag;
        public String createTime;
        public String modifyTime;
    }
}
