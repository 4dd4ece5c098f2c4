/*
 * One activity entry with name, link, begin and end times, picture, status, id, content and heat
 * degree.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;

public class HotActRt implements Serializable {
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
