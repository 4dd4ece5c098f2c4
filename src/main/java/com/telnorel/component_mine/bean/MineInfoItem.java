/*
 * Serializable item of three public strings, title, tips and ivUrl, each set by its single
 * constructor.
 */
package com.telnorel.component_mine.bean;

import java.io.Serializable;

public class MineInfoItem implements Serializable {

    public MineInfoItem(String title, String tips, String ivUrl) {
        this.title = title;
        this.tips = tips;
        this.ivUrl = ivUrl;
    }

    public String title;
    public String tips;
    public String ivUrl;
}
