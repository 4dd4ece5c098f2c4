/*
 * Serializable model of one page of works comments. It carries the entries in list plus paging
 * data: first and last page flags, totals, the current page and the next, previous, top and bottom
 * page numbers. Boxed types let any of these be null.
 */
package com.telnorel.component_mine.ui;

import java.io.Serializable;
import java.util.List;

public class OpusCommentRt implements Serializable {
    public List<ListDTO> list;
    public Boolean firstPage;
    public Boolean lastPage;
    public Integer totalPages;
    public Integer totalRecords;
    public Integer current;
    public Integer nextPageNo;
    public Integer topPageNo;
    public Integer previousPageNo;
    public Integer bottomPageNo;
    public Integer pageSize;

    /**
     * One comment with the commenter's profile; level and appellation are text, empiricValue is a
     * number.
     */
    public static class ListDTO implements Serializable{
        public String contents;
        public String createTime;
        public String nickName;
        public String photo;
        public String level;//等级
        public String appellation;//称号
        public Integer empiricValue;//经验值
        public Integer mobileMemberFlag;//读写会员
        public Integer userId;
        public Integer isTeacher;

    }
}
