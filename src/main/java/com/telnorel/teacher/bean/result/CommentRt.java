/*
 * Selectable correction comment template for teachers, holding the comment text and an Integer
 * label behind getters and setters.
 */
package com.telnorel.teacher.bean.result;

import com.telnorel.commonlibrary.bean.base.SelectBean;

import java.io.Serializable;

/**
 * description: 教师端的批改模板评语
 */
public class CommentRt extends SelectBean implements Serializable {
    private String comment;
    /**
     * Boxed, so an absent label stays null instead of 0.
     */
    private Integer label;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getLabel() {
        return label;
    }

    public void setLabel(Integer label) {
        this.label = label;
    }
}
