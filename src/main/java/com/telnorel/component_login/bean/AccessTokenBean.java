package com.telnorel.component_login.bean;

import java.io.Serializable;

/**
 * Answer of WeChat's sns/oauth2/access_token: the token and the user's openid/unionid (field
 * names as WeChat writes them).
 */
public class AccessTokenBean implements Serializable {
    private String access_token;
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
