/*
 * Builds ViewPager pages in which each page is a three-column grid of the covers and names from
 * one group's list. instantiateItem creates a new RecyclerView for each position, fills it from
 * that group, adds it to the container and returns the view itself as the page key.
 * isViewFromObject compares that key by identity, and destroyItem removes it. Row taps on any page
 * go to the one listener stored by setOnItemClickListener. The lambda reads that field at click
 * time, so a listener set after the pages exist still receives taps.
 */
package com.telnorel.component_home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.widget.FullyGridLayoutManager;
import com.telnorel.component_home.R;
import com.telnorel.component_home.data.TeachingMaterialsListBean;
import com.telnorel.component_home.data.TeachingMaterialsRt;

import java.util.List;

public class HorizontalScrollAdapter extends PagerAdapter {

    /**
     * Holds one entry per page, and getCount returns its size, so this list must not be null.
     */
    private List<TeachingMaterialsListBean> maps;
    private Context context;

    public HorizontalScrollAdapter(Context context, List<TeachingMaterialsListBean> maps) {
        this.context = context;
        this.maps = maps;
    }

    @Override
    public int getCount() {
        return maps.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        //可以通过position判断传哪个集合
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        CommonAdapter commonAdapter = new CommonAdapter<TeachingMaterialsRt>(R.layout.h_m_item_banner_rv_item) {
            @Override
            protected void onBindView(BaseViewHolder holder, TeachingMaterialsRt item) {
                // Stores the bound entry on the row view, so code that holds only the view can
                // read the entry back with getTag.
                holder.itemView.setTag(item);
                holder.setText(R.id.tv, item.bookName);
                ImageUtils.showRadiusDpRectImage(holder.itemView.getContext(), item.coverUrl, 15, holder.getView(R.id.iv));
            }
        };
        recyclerView.setLayoutManager(new FullyGridLayoutManager(context, 3));
        recyclerView.setAdapter(commonAdapter);
        // The page position selects the group, so page 1 shows the entries of maps.get(1).list.
        commonAdapter.setList(maps.get(position).list);
        // position1 is the row index inside this page's grid, not the page index, and the page
        // index is not passed on.
        commonAdapter.setOnItemClickListener((adapter, view, position1) -> {
            if (null != listener) {
                listener.onItemClick(adapter, view, position1);
            }
        });

        container.addView(recyclerView);
        // The returned RecyclerView is both the page view and the key object that the pager hands
        // back to isViewFromObject and destroyItem.
        return recyclerView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {

        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        // The cast holds because instantiateItem always returns the RecyclerView it added.
        container.removeView((View) object);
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
