package com.telnorel.langlangreading.data;

import java.io.Serializable;

/**
 * Newest Android version as startup/startup/getAndroidnewVersion.json returns it.
 */
public class VersionRt implements Serializable {
    public String downloadAddress;
    public int isForceUpdate;
    public int versionCode;
    public String versionDescription;
    public String versionNumber;
}
