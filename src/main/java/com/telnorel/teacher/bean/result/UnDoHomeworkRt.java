/*
 * Holds one student's name, photo and isRedo flag through getters and setters.
 */
package com.telnorel.teacher.bean.result;

/**
 * A student who has not handed in a homework (homework/homework/undolist.json).
 */
public class UnDoHomeworkRt {
    private String name;
    private String photo;
    /**
     * isRedo is a boxed Integer, so getIsRedo may return null.
     */
    private Integer isRedo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public Integer getIsRedo() {
        return isRedo;
    }

    public void setIsRedo(Integer isRedo) {
        this.isRedo = isRedo;
    }
}
