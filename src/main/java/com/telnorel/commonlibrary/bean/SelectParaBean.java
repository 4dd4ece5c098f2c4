package com.telnorel.commonlibrary.bean;

/**
 * One paragraph of a course offered for selection: position is 1-based, isAims marks a teaching
 * goal paragraph, tip is the label shown before the title.
 */
public class SelectParaBean {
    public int cid;
    public String name;
    public String bookName;
    public String unitName;
    public String title;
    public String content;
    public String tip;
    public String thumbnailUrl;
    public int position;
    public int assesFlag;
    public boolean isAims;
    public boolean isSelect;
}
