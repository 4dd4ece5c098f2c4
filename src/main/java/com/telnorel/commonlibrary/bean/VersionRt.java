package com.telnorel.commonlibrary.bean;

import java.io.Serializable;

/**
 * Latest app version: isForceUpdate 1 forces the update, 2 lets the user skip it.
 */
public class VersionRt implements Serializable {
    public String downloadAddress;
    public Integer isForceUpdate;
    public int versionCode;
    public String versionDescription;
    public String versionNumber;
}
