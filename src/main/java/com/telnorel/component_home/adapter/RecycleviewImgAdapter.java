/*
 * Banner adapter in which each page is a RecyclerView inflated from a layout and shown as a
 * three-column grid of one group's covers and names. onCreateHolder only inflates the page.
 * onBindView builds a new inner adapter and layout manager on every bind, so a recycled page is
 * set up again for its new group. Taps inside any grid go to the one listener set through
 * setOnItemClickListener, and that field is read at click time.
 */
package com.telnorel.component_home.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.widget.FullyGridLayoutManager;
import com.telnorel.component_home.R;
import com.telnorel.component_home.data.TeachingMaterialsListBean;
import com.telnorel.component_home.data.TeachingMaterialsRt;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class RecycleviewImgAdapter extends BannerAdapter<TeachingMaterialsListBean, RecycleviewImgHold> {

    public RecycleviewImgAdapter(List<TeachingMaterialsListBean> mDatas) {
        super(mDatas);
    }

    @Override
    public RecycleviewImgHold onCreateHolder(ViewGroup parent, int viewType) {
        // The cast requires the root of this layout to be a RecyclerView; otherwise creating the
        // holder throws.
        RecyclerView view = (RecyclerView) BannerUtils.getView(parent, R.layout.h_m_item_banner_recycleview);

        return new RecycleviewImgHold(view);
    }

    @Override
    public void onBindView(RecycleviewImgHold holder, TeachingMaterialsListBean data, int position, int size) {
        CommonAdapter commonAdapter = new CommonAdapter<TeachingMaterialsRt>(R.layout.h_m_item_banner_rv_item) {
            @Override
            protected void onBindView(BaseViewHolder holder, TeachingMaterialsRt item) {
                holder.itemView.setTag(item);
                holder.setText(R.id.tv, item.bookName);
                ImageUtils.showRadiusDpRectImage(holder.itemView.getContext(), item.coverUrl, 15, holder.getView(R.id.iv));
            }
        };
        // Setting a new layout manager and adapter on each bind replaces whatever the recycled
        // page showed before.
        holder.recyclerView.setLayoutManager(new FullyGridLayoutManager(holder.itemView.getContext(), 3));
        holder.recyclerView.setAdapter(commonAdapter);
        commonAdapter.setList(data.list);
        // position1 is the row inside this page's grid, and the banner page position is not
        // included in the callback.
        commonAdapter.setOnItemClickListener((adapter, view, position1) -> {
            if (null != listener) {
                listener.onItemClick(adapter, view, position1);
            }
        });

    }

    private OnItemClickListener listener;

    /**
     * 设置首页列表上数据点击事件
     *
     * @param listener 接口回调
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }
}
