/*
 * Holds two task lists, newbie and everyday, whose entries share the same fields: name, image,
 * experience value, total, done count and type.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;
import java.util.List;

public class SignTaskRt implements Serializable {

    public List<NewbieTaskBean> newbieTask;//新手短期任务
    public List<EverydayTaskBean> everydayTask;//日常任务


    public static class NewbieTaskBean implements Serializable {
        public String taskName;//任务名称
        public String imgUrl;//完成地址
        public int empiricalValue;//经验值
        public int total;//任务周期（总数量）
        public int done;//已经完成的个数
        public int type;//类型 1：软件下载 2：手机上传作品 3：平板上传作品 4：使用手机版软件打分 5：使用平板版软件打分 6：分享手机作品
    }

    /**
     * Has the same fields as NewbieTaskBean, where done counts the completed units out of total,
     * for example 2 of 5.
     */
    public static class EverydayTaskBean implements Serializable {
        public String taskName;
        public String imgUrl;
        public int empiricalValue;
        public int total;
        public int done;
        public int type;
    }
}
