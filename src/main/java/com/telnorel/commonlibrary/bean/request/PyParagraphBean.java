package com.telnorel.commonlibrary.bean.request;

import com.telnorel.commonlibrary.bean.PyWordLineBean;

import java.util.LinkedHashMap;

/**
 * One paragraph of PinyinTextLrc: its lines by line number, its start time (ms) and its height.
 */
public class PyParagraphBean {
    private LinkedHashMap<Integer, PyWordLineBean> pyWordLineBeanLinkedMap;
    private int line;
    private long time;
    private int height;
    private float offset = Float.MIN_VALUE;

    public LinkedHashMap<Integer, PyWordLineBean> getPyWordLineBeanLinkedMap() {
        return pyWordLineBeanLinkedMap;
    }

    public void setPyWordLineBeanLinkedMap(LinkedHashMap<Integer, PyWordLineBean> map) {
        this.pyWordLineBeanLinkedMap = map;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** Where PinyinTextLrc scrolled this paragraph to; Float.MIN_VALUE until it is placed. */
    public float getOffset() {
        return offset;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
