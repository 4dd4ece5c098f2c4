/*
 * Details of one work: its author's id, name, photo and membership flag, its book, course and
 * music, text, audio, thumbnail, counts, time, assessment and report-permission flags, section and
 * word count.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;

public class OpusInfoRt implements Serializable {

    public int opusId;
    public int userId;
    public String bookName;
    public int courseId;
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
    public int powerSeeReport;// 是否有权限查看评测报告1：有；0没有
    public String section;// 册号
    public int wordNum;// 字数

}
