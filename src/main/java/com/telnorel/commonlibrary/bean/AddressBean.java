package com.telnorel.commonlibrary.bean;

import java.io.Serializable;

/**
 * Share page address returned by share/share/address.json.
 */
public class AddressBean implements Serializable {
    public String address;
}
