/*
 * Serializable request object holding a single public mobile number string.
 */
package com.telnorel.component_login.data.request;

import java.io.Serializable;

public class SendCodeQt implements Serializable {
    public String mobile;
}
