/*
 * One user's experience-value ranking entry with name, level, title, photo, experience value,
 * position and membership flag.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;

public class EmpiricRt implements Serializable {
    public int userId;
    public String name;
    public String level;
    public String appellation;
    public String photo;
    public int empiricValue;
    public int ranking;
    public Integer mobileMemberFlag;//0还未办理1已经办理会员
}
