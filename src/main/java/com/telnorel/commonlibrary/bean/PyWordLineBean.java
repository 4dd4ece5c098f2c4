package com.telnorel.commonlibrary.bean;

import java.util.List;

/**
 * One line of a pinyin text: its words and, once laid out, its line number and size.
 */
public class PyWordLineBean {
    public List<PYWord> list;
    public int line;
    public int width;
    public int height;

    public List<PYWord> getList() {
        return list;
    }

    public void setList(List<PYWord> list) {
        this.list = list;
    }

    public void setLine(int line) {
        this.line = line;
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
}
