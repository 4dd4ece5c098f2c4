package com.telnorel.commonlibrary.bean;

import java.io.Serializable;

/**
 * Serializable user profile. Int flags default to 0 when absent, so 0 reads as "not set".
 */
public class UserInfo implements Serializable {
    public int userId;               // int       用户ID
    public String userNo;            // String    用户编号
    public int userRole;             // int       用户角色
    public int userKind;             // int       用户类型
    public String nickName;          // String    昵称
    public String level;             // String    用户等级
    public int empiricValue;         //  int      用户经验值
    public int nextEmpiricValue;     // int       用户升级经验值
    public String appellation;       // string    用户称号
    public String nextAppellation;   // String    下一级称号
    public String photo;             // String    头像
    public String token;             // String    token
    public int isBindingMobile;      // int       绑定手机状态
    public int learnCourseCnt;       // int       学习的课程总数
    public int opusCnt;              // int       该用户已作 品数量
    public int likedCnt;            // int       获赞次数
    public int flowerCnt;
    public int opusEvaluateUseCnt;
    public int opusEvaluateLeftCnt;
    public int likedUseCnt;
    public int likedLeftCnt;
    /**
     * Only the value 1 is a member. Stored with the login, any other value, including the default
     * 0, makes the course tabs show the purchase dialog on locked lessons.
     */
    public int mobileMemberFlag;       //int    是否为畅读会员,
    public String mobileMemberBeginDate;//string会员开始时间,
    public String mobileMemberEndDate;
}
