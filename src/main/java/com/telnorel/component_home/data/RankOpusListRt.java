/*
 * One ranked work with id, title, picture, book name, comment, listen and like counts, and its
 * position.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;

public class RankOpusListRt implements Serializable {

    public int opusId;
    public String title;
    public int commentCnt;
    public String pic;
    public int listenCnt;
    public String bookName;
    public int likedCnt;
    public int ranking;
}
