/*
 * One weekday's sign-in record with a week number, a status and a today flag.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;

public class SignWeekRecordRt implements Serializable {

    public int week;
    public int status;
    public int todayFlag;
}
