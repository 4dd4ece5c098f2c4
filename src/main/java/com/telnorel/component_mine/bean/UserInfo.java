/*
 * Serializable user profile. It bundles userId, userNo, nickName and photo with a token string and
 * int userRole and userKind. It also holds level and appellation texts, empiric values, member
 * begin and end date strings, and several used and left counters. Int fields default to 0 and
 * strings to null when not set.
 */
package com.telnorel.component_mine.bean;

import java.io.Serializable;

public class UserInfo  implements Serializable{

    public int isBindingMobile;
    public int empiricValue;
    public int likedCnt;
    public int opusCnt;
    public String nextAppellation;
    public int userKind;
    public String level;
    public int opusEvaluateUseCnt;
    public String nickName;
    public int learnCourseCnt;
    public String photo;
    public int userId;
    public String userNo;
    public int likedUseCnt;
    public String mobileMemberBeginDate;
    public String mobileMemberEndDate;
    public String token;
    public int opusEvaluateLeftCnt;
    public int userRole;
    public int mobileMemberFlag;
    public int nextEmpiricValue;
    public int flowerCnt;
    public int likedLeftCnt;
    public String appellation;
}
