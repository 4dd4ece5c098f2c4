package com.telnorel.commonlibrary.bean;

import android.graphics.Rect;

/**
 * One character of a text with its pinyin: its start time (ms) in the recording, its evaluation
 * score (-1 while unscored), and where the pinyin text views placed it.
 */
public class PYWord {
    public String text;
    public String pinyin;
    public long time;
    public int score = -1;
    public int line;
    public int col;
    public int height;
    public Rect textRect;
    public Rect pinyinRect;

    public Rect getTextRect() {
        return textRect;
    }

    public Rect getPinyinRect() {
        return pinyinRect;
    }
}
