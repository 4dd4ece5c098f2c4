package com.telnorel.commonlibrary.bean;

import java.io.Serializable;

/**
 * Details of one work (opus). Fields that callers compare with null or call equals on are boxed.
 */
public class OpusInfoRt implements Serializable {

    public int opusId;
    public Integer userId;
    public String bookName;
    public Integer courseId;
    public int musicId;
    public String musicUrl;
    public String thumbnailUrl;
    public String readContents;
    public String voiceUrl;
    public int replyNum;
    public String title;
    public int likedCnt;
    public String createTime;
    public String nickName;
    public String photo;
    public int mobileMemberFlag;
    public int assessFlag;//练习是否有打分
    public Integer powerSeeReport;// 是否有权限查看评测报告1：有；0没有
    public String section;// 册号
    public int wordNum;// 字数
    public Integer publishFlag;// 0不公开，1公开

}
