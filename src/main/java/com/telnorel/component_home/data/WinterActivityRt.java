/*
 * One activity's id, intro image, begin and end times, sign-up marker and grade.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;

public class WinterActivityRt implements Serializable {

    public int activityId;
    public String intrImg;
    public String beginTime;
    public String endTime;
    public int isSignUp;
    public int grade;
}
