/*
 * One row of the class contact list. getItemType returns classType, which ClassContactAdapter uses
 * to pick the layout and fill the row. Each constructor fills only the fields its row type reads:
 * header text, or member data with an optional current user id.
 */
package com.telnorel.teacher.bean.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ClassContactRt implements MultiItemEntity, Serializable {
    /**
     * These four values must stay in step with the layouts registered in ClassContactAdapter.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_TEACHER = 1;
    public static final int TYPE_STUDENT = 2;
    public static final int TYPE_LINE = 3;

    public Integer id;
    public int classType = 1;
    public Integer userId;
    public Integer classesId;
    public String name;
    public String photo;
    public Integer isManager;

    /**
     * Id of the viewing user, compared with userId to hide the operate icon on the viewer's own
     * row; it stays null when the row is built with the six-argument constructor.
     */
    public Integer curUserId;

    public String headName;
    public String headNum;
    public String headTips;

    /**
     * Used for rows that carry no data, such as a divider; every content field stays null.
     */
    public ClassContactRt(int mClassType) {
        this.classType = mClassType;
    }

    public ClassContactRt(int mClassType, int userId, int classesId, String name, String photo, int isManager) {
        this.classType = mClassType;
        this.userId = userId;
        this.classesId = classesId;
        this.name = name;
        this.photo = photo;
        this.isManager = isManager;
    }

    public ClassContactRt(int mClassType, int userId, int classesId, String name, String photo, int isManager, Integer curUserId) {
        this.classType = mClassType;
        this.userId = userId;
        this.classesId = classesId;
        this.name = name;
        this.photo = photo;
        this.isManager = isManager;
        this.curUserId = curUserId;
    }

    /**
     * Header rows leave all member fields null and fill only the three header strings.
     */
    public ClassContactRt(int mClassType, String headName, String headNum, String headTips) {
        this.classType = mClassType;
        this.headName = headName;
        this.headNum = headNum;
        this.headTips = headTips;
    }

    @Override
    public int getItemType() {
        return classType;
    }
}
