/*
 * Holds one selectable background-music entry with its id, VIP marker, audio address, cover and
 * name.
 */
package com.telnorel.component_home.data;

import com.telnorel.commonlibrary.bean.base.SelectBean;

import java.io.Serializable;

public class BGMBean extends SelectBean implements Serializable {
    public Integer id;//配置id
    public Integer isVip;
    public String music;//音乐地址
    public String cover;//封面
    public String name;//名称

}
