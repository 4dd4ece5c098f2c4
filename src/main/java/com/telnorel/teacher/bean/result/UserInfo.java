/*
 * Login result for the current user: token, id, role, profile fields, membership dates and usage
 * counters.
 */
package com.telnorel.teacher.bean.result;

import java.io.Serializable;

/**
 * 登录返回数据
 */
public class UserInfo implements Serializable {
    public int nextEmpiricValue;
    public String photo;
    public int isBindingMobile;
    public String nextAppellation;
    public String userNo;
    public String mobileMemberEndDate;
    public String nickName;
    public String level;
    public int likedLeftCnt;
    public int empiricValue;
    public int opusEvaluateLeftCnt;
    public String mobileMemberBeginDate;
    public int learnCourseCnt;
    /**
     * Int fields read 0 and String fields null when not set, so a missing token shows up as null.
     */
    public String token;
    public int userId;
    public int opusCnt;
    public int mobileMemberFlag;
    public int likedUseCnt;
    public int opusEvaluateUseCnt;
    public String appellation;
    public int likedCnt;
    public int userRole;
    public int flowerCnt;
    public int userKind;
}
