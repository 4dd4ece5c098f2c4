/*
 * One entry of a like ranking: user id, name, level, title, photo, likes received, position and
 * membership flag.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;

public class OpusLikeListRt implements Serializable {
    public int userId;
    public String name;
    public String level;
    public String appellation;
    public String photo;
    public int opusLikedCnt;
    public int ranking;
    public Integer mobileMemberFlag;//0还未办理1已经办理会员
}
