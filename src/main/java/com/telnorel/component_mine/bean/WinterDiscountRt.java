/*
 * Serializable pair made of an int isShow and an img string.
 */
package com.telnorel.component_mine.bean;

import java.io.Serializable;

public class WinterDiscountRt implements Serializable {

    public int isShow;
    public String img;


}
