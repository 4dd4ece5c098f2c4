package com.telnorel.commonlibrary.utils.wechat;

import java.util.UUID;

/**
 * Random state strings for WeChat requests.
 */
public class RandomNumber {
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
