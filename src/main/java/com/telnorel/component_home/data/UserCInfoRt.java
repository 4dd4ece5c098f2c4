package com.telnorel.component_home.data;

import java.io.Serializable;

public class UserCInfoRt implements Serializable {
    public int userId;

    public String photo;//头像
    public String nickName; //昵称

    public int sex;//性别1男2女
    public String sexOutput; //性别(男=1,女=2)
    /**
     * Stored as an int; the display text is in birthDayOutput.
     */
    public int birthDay; //生日
    public String birthDayOutput; //生日

    public String city; // 所在城市码表
    public String cityOutput; // 所在城市
}
