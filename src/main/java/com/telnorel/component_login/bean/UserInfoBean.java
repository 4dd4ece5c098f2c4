/*
 * Gson maps WeChat's nickname and headimgurl keys onto nickName and avatarUrl through
 * SerializedName; openid and unionid match by field name.
 */
package com.telnorel.component_login.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of WeChat's sns/userinfo: the profile sent on to webuser/wxlogin.json.
 */
public class UserInfoBean implements Serializable {
    private String openid;
    private String unionid;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("headimgurl")
    private String avatarUrl;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
