/*
 * A user's profile summary: nickname, photo, level and titles, current and next experience values,
 * membership flag and dates, and counts of courses, works and likes.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;

public class UserCUserInfoRt implements Serializable {
    /**
     * personalSign and loginCnt are typed Object, so callers must cast them before use.
     */
    public Object personalSign;//签名
    public Object loginCnt;
    public String mobileMemberEndDate;
    public String mobileMemberBeginDate;
    public String nextAppellation;
    public String level;
    public String appellation;
    public String photo;
    public int empiricValue;
    public int nextEmpiricValue;
    public String nickName;
    public boolean readFlag;// 是否已读消息
    public boolean authorize;// 是否授权
    public int mobileMemberFlag;//是否开会员1开通；0未开通
    public int courseCnt;//做课数
    public int opusCnt;// 作品数
    public int opusLikedCnt;// 作品点赞总数
}
