/*
 * Pairs an int named iv with a title, both set by the only constructor.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;

public class ItemMineBean implements Serializable {
    public int iv;
    public String title;

    public ItemMineBean(int iv, String title) {
        this.iv = iv;
        this.title = title;
    }
}
