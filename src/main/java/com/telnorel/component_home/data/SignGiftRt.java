/*
 * Holds one prize's id and its background image address.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;

public class SignGiftRt implements Serializable {

    public String appBgimgUrl;
    public int prizeId;
}
