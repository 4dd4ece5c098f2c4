package com.telnorel.commonlibrary.bean.base;

import java.io.Serializable;

/**
 * Base of list beans that a screen can mark as selected.
 */
public class SelectBean implements Serializable {
    public boolean isSelect;
}
