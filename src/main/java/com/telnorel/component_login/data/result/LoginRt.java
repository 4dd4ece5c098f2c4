/*
 * Serializable result record of user account fields, counters, membership dates and a token. It
 * extends LitePalSupport, so instances can also be saved and queried as a LitePal model. All
 * fields are public with no accessors. Several are typed Object, so callers must check their
 * runtime type or cast them before use.
 */
package com.telnorel.component_login.data.result;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class LoginRt extends LitePalSupport implements Serializable {
    public Object appellation;
    public int flowerCnt;
    public int isBindingMobile;
    public int learnCourseCnt;
    public int likedCnt;
    public int likedUseCnt;
    public String mobileMemberBeginDate;
    public String mobileMemberEndDate;
    public int mobileMemberFlag;
    public String nickName;
    public int opusCnt;
    public int opusEvaluateUseCnt;
    public String photo;
    public String token;
    public int userId;
    public int userKind;
    public String userNo;
    public int userRole;
    public Object empiricValue;
    public Object level;
    public Object likedLeftCnt;
    public Object opusEvaluateLeftCnt;
    public Object nextAppellation;
    public Object nextEmpiricValue;
    }
