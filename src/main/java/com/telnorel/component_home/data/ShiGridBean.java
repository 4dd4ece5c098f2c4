/*
 * A row of course words for a multi-type list adapter, storing its view type, how many items go in
 * one row and which item is selected.
 */
package com.telnorel.component_home.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ShiGridBean implements MultiItemEntity, Serializable {

    public int type;
    public int line;//几个一行
    public List<CourseInfoRt.CourseKnowBean.CourseWordBean> datas;
    /**
     * -1 marks that no item is selected; setSelectPos and getSelPos write and read it.
     */
    public int selPos = -1;//选中pos

    public ShiGridBean(int type, int line, List<CourseInfoRt.CourseKnowBean.CourseWordBean> datas) {
        this.line = line;
        this.datas = datas;
        this.type = type;
    }

    /**
     * This constructor fixes the view type at 1.
     */
    public ShiGridBean(int line, List<CourseInfoRt.CourseKnowBean.CourseWordBean> datas) {
        this.line = line;
        this.datas = datas;
        this.type = 1;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public void setSelectPos(int selPos) {
        this.selPos = selPos;
    }

    public int getSelPos() {
        return this.selPos;
    }

}
