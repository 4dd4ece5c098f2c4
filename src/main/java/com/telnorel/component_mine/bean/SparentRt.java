/*
 * Serializable record holding a name, a userId, an int relation and a photo string.
 */
package com.telnorel.component_mine.bean;

import java.io.Serializable;

public class SparentRt implements Serializable {
    public String name;
    public int userId;
    public int relation;
    public String photo;
}
