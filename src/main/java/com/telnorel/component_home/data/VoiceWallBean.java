/*
 * A list item whose view type, read by a multi-type adapter, is voiceType, one of three constants
 * from 0 to 2 that defaults to TYPE_ONE.
 */
package com.telnorel.component_home.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class VoiceWallBean implements MultiItemEntity, Serializable {

    public static final int TYPE_ONE = 0;
    public static final int TYPE_TWO = 1;
    public static final int TYPE_THREE = 2;

    public int voiceType = TYPE_ONE;

    @Override
    public int getItemType() {
        return this.voiceType;
    }
}
