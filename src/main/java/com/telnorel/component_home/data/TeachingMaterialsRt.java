/*
 * Holds one course's id, name and cover address.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;

public class TeachingMaterialsRt implements Serializable {
    public int bookId;//课程id
    public String bookName; // 课程名
    public String coverUrl;// 课程 URL
}
