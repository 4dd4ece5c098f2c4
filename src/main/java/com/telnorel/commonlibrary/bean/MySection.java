package com.telnorel.commonlibrary.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * A row of a sectioned list: a header or an item, carrying its object and the section's name.
 */
public class MySection extends JSectionEntity {
    private final boolean isHeader;
    private final Object object;
    public String name;

    public MySection(boolean isHeader, Object object, String name) {
        this.isHeader = isHeader;
        this.object = object;
        this.name = name;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public Object getObject() {
        return object;
    }
}
