/*
 * Banner adapter for voice cards that picks one of two card layouts from the style given at
 * construction: 1 selects h_m_item_rv_voice_car and any other value selects the smaller variant.
 * Each bind loads the cover, wires the play button to OnclickItemListener with the bound position,
 * and sets the play icon and circular progress from isSelect and the shared progress field. All
 * cards share one progress value. setProgress stores it and refreshes only the given position, so
 * other cards pick up the new value only when they are rebound.
 */
package com.telnorel.component_home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.widget.CircularProgressView;
import com.telnorel.component_home.R;
import com.telnorel.component_home.data.VoiceWallListRt;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class VoiceCallAdapter extends BannerAdapter<VoiceWallListRt.ListDTO, VoiceCallAdapter.RecycleviewImgHold> {
    int style;
    public int progress;

    public VoiceCallAdapter(List<VoiceWallListRt.ListDTO> mDatas, int style) {
        super(mDatas);
        this.style = style;
    }

    @Override
    public RecycleviewImgHold onCreateHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (style == 1) {
            view = BannerUtils.getView(parent, R.layout.h_m_item_rv_voice_car);
        } else {
            view = BannerUtils.getView(parent, R.layout.h_m_item_rv_voice_car_s);
        }
        return new RecycleviewImgHold(view);
    }

    @Override
    public void onBindView(RecycleviewImgHold holder, VoiceWallListRt.ListDTO data, int position, int size) {
        ImageUtils.showImage(holder.itemView.getContext(), data.coverUrl, R.mipmap.ic_default_rect_ori, R.mipmap.ic_default_rect_ori, holder.ivCover);
        holder.ivPlay.setOnClickListener(view -> {
            if (onclickItemListener != null) {
                // Passes the position this card was bound with, which stays attached to the button
                // until the card is bound again.
                onclickItemListener.onClick(view, position);
            }
        });
        // A selected card shows the current shared progress and the card_img_play icon.
        if (data.isSelect) {

            holder.circularProgressView.setProgress(getProgress());
            holder.ivPlay.setImageResource(R.mipmap.card_img_play);

        } else {

            // An unselected card shows the shared progress when it is positive, otherwise zero,
            // together with the card_img_puse icon.
            if (getProgress() > 0) {
                holder.circularProgressView.setProgress(getProgress());
            } else {
                holder.circularProgressView.setProgress(0);
            }
            holder.ivPlay.setImageResource(R.mipmap.card_img_puse);
        }

    }

    public int getProgress() {
        return progress;
    }

    /**
     * pos should be the adapter position of the card that is playing, because only that item is
     * rebound to draw the new progress.
     */
    public void setProgress(int progress, int pos) {
        this.progress = progress;
        notifyItemChanged(pos);
    }

    /**
     * Inner holder class, separate from the top-level RecycleviewImgHold. Both card layouts must
     * contain ivCover, ivPlay and cpC, or binding fails on a null view.
     */
    public class RecycleviewImgHold extends RecyclerView.ViewHolder {
        public ImageView ivCover;
        public ImageView ivPlay;
        CircularProgressView circularProgressView;

        public RecycleviewImgHold(@NonNull View view) {
            super(view);
            ivCover = view.findViewById(R.id.ivCover);
            ivPlay = view.findViewById(R.id.ivPlay);
            circularProgressView = view.findViewById(R.id.cpC);
        }
    }

    public OnclickItemListener onclickItemListener;

    public void setOnclickItemListener(OnclickItemListener onclickItemListener) {

        this.onclickItemListener = onclickItemListener;
    }


    public interface OnclickItemListener {
        void onClick(View view, int position);
    }
}
