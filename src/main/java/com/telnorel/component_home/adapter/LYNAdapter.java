/*
 * Multi-type list adapter for VoiceWallListRt entries that maps item types 0, 1 and 2 to three
 * layouts. Only type 1 binds data: it shows the listen count, the cover image, and a play or pause
 * icon chosen by isSelect. Type 0 and type 2 rows show their layouts without any bound values.
 */
package com.telnorel.component_home.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.component_home.R;
import com.telnorel.component_home.data.VoiceWallListRt;

public class LYNAdapter extends BaseMultiItemQuickAdapter<VoiceWallListRt.ListDTO, BaseViewHolder> {


    public LYNAdapter() {
        addItemType(0, R.layout.h_m_item_rv_img);
        addItemType(1, R.layout.h_m_item_rv_water_fall);
        addItemType(2, R.layout.h_m_item_rv_img2);
    }

    @Override
    public int getItemViewType(int position) {

        // Delegates to the base adapter, which takes the type from the item, so the type
        // registered in the constructor decides the layout.
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, VoiceWallListRt.ListDTO item) {
        switch (holder.getItemViewType()) {
            case 0:
                break;
            case 1:
                holder.setText(R.id.tvNum, "播放量:" + item.listenNum);
                ImageUtils.showImage(holder.itemView.getContext(), item.coverUrl, R.mipmap.ic_default_rect_ori, R.mipmap.ic_default_rect_ori, holder.getView(R.id.ivTitle));
                // A selected entry shows sound_icon_play and any other entry shows
                // sound_card_icon_pause. The icon is reset on every bind, so recycled rows do not
                // keep a stale icon.
                if (item.isSelect) {
                    holder.setImageResource(R.id.ivPlay, R.mipmap.sound_icon_play);

                } else {
                    holder.setImageResource(R.id.ivPlay, R.mipmap.sound_card_icon_pause);
                }

                break;
            case 2:
                break;
        }
    }
}
