/*
 * Holds one activity's details with the same fields as HotActRt: name, link, times, picture,
 * status, id, content and heat degree.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;

public class HotActivityInfoRt implements Serializable {

    public String planName;
    public String href;
    public String beginTime;
    public String pic;
    public String endTime;
    public String status;
    public int planId;
    public String contents;
    public int heatDegree;
}
