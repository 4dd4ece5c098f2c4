/*
 * Serializable user record that keeps raw int sex and birthDay and a city string next to separate
 * sexOutput, birthDayOutput and cityOutput strings.
 */
package com.telnorel.component_mine.bean;

import java.io.Serializable;

public class UserCInfoRt implements Serializable {

    public int userId;
    public String nickName;
    public String photo;
    public int sex;
    public String sexOutput;
    public String city;
    public int birthDay;
    public String birthDayOutput;
    public String cityOutput;
}
