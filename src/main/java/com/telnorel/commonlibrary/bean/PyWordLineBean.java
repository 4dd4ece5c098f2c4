package com.telnorel.commonlibrary.bean;

import java.util.List;

/**
 * One line of a pinyin text: its words, its start time (ms) in the recording, and the size the
 * pinyin views gave it.
 */
public class PyWordLineBean implements Comparable<PyWordLineBean> {
    public List<PYWord> list;
    public long time;
    public int line;
    public int width;
    public int height;
    public boolean isSelect;
    private float offset = Float.MIN_VALUE;

    public List<PYWord> getList() {
        return list;
    }

    public void setList(List<PYWord> list) {
        this.list = list;
    }

    public long getTime() {
        return time;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** Where PinyinText scrolled this line to; Float.MIN_VALUE until it is placed. */
    public float getOffset() {
        return offset;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    /**
     * The time from the other line's start to this one's (ms).
     */
    @Override
    public int compareTo(PyWordLineBean other) {
        return (int) (time - other.time);
    }
}
