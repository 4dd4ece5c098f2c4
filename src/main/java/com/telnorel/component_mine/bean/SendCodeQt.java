/*
 * Serializable holder whose only field is the public mobile string.
 */
package com.telnorel.component_mine.bean;

import java.io.Serializable;

public class SendCodeQt implements Serializable {

    public String mobile;


}
