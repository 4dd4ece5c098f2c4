/*
 * One user's like-ranking record, like OpusLikeListRt but with nullable Integer numbers and no
 * membership flag.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;

public class OpusLikeOneRt implements Serializable {
    public String name;//名字
    public String level;//等级
    public String appellation;//称呼？
    public String photo;//用户头像
    public Integer opusLikedCnt;//被点赞总数
    public Integer userId;
    public Integer ranking;//排名
}
