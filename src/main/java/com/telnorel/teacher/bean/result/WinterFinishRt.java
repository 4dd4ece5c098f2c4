/*
 * Carries one student's entry with its work id, name, photo, score text, state and time, read and
 * written through getters and setters.
 */
package com.telnorel.teacher.bean.result;

/**
 * A student's state in one level of an activity (hurdle/hurdle/findWinterFinish.json): type 1
 * means finished, with its score and time.
 */
public class WinterFinishRt {
    /**
     * opusId and type are primitive ints, so unset values read 0 rather than null.
     */
    private int opusId;
    private String name;
    private String photo;
    /**
     * scores is text; sorting or summing by score needs it parsed, and it may be null.
     */
    private String scores;
    private int type;
    private String createTime;

    public int getOpusId() {
        return opusId;
    }

    public void setOpusId(int opusId) {
        this.opusId = opusId;
    }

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

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
