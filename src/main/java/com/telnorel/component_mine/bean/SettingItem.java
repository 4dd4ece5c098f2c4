/*
 * Serializable pair of public strings, title and tips, with no declared constructor.
 */
package com.telnorel.component_mine.bean;

import java.io.Serializable;

public class SettingItem implements Serializable {
    public String title;
    public String tips;
}
