/*
 * One selectable page of voice-wall entries with boxed paging fields; each entry is itself
 * selectable and also a multi-type list item.
 */
package com.telnorel.component_home.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telnorel.commonlibrary.bean.base.SelectBean;

import java.io.Serializable;
import java.util.List;

public class VoiceWallListRt extends SelectBean implements Serializable {

    /**
     * These view-type constants give each entry its default type.
     */
    public static final int TYPE_ONE = 0;
    public static final int TYPE_TWO = 1;
    public static final int TYPE_THREE = 2;

    public Integer pageSize;
    public Integer current;
    public Boolean firstPage;
    public Integer nextPageNo;
    public Integer previousPageNo;
    public Integer topPageNo;
    public Integer bottomPageNo;
    public Integer totalRecords;
    public Integer totalPages;
    public Boolean lastPage;
    public List<ListDTO> list;

    /**
     * Each entry carries a cover, music, opus and card ids, a top marker, a listen count and an
     * audio address.
     */
    public static class ListDTO extends SelectBean implements MultiItemEntity, Serializable {

        public String coverUrl;
        public String music;
        public Integer opusId;
        public Integer cardId;
        public Integer isTop;
        public Integer listenNum;
        /**
         * Entries default to TYPE_TWO, which is 1, unless voiceType is changed; getItemType
         * returns the value as it is.
         */
        public int voiceType = TYPE_TWO;
        public String voiceUrl;//音频链接
        public int drawableId;

        @Override
        public int getItemType() {
            return this.voiceType;
        }
    }
}
