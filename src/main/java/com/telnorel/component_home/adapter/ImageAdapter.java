/*
 * Banner adapter that shows each BannerRt as a full-size, center-cropped image with rounded
 * corners, loaded from its pic value. updateData replaces the entries and redraws every page.
 */
package com.telnorel.component_home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.baselibrary.widget.RoundImageView;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.component_home.R;
import com.telnorel.component_home.data.BannerRt;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BannerRt, ImageHolder> {
    public ImageAdapter(List<BannerRt> mDatas) {
        super(mDatas);
    }

    public void updateData(List<BannerRt> data) {
        // 更新数据
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {

        RoundImageView imageView = new RoundImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // getDimension converts the dimension resource to pixels, which become the corner radius.
        imageView.setCorner(parent.getContext().getResources().getDimension(R.dimen.dimen_20dp));
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerRt data, int position, int size) {
        // The same default drawable is used while loading and when loading fails.
        ImageUtils.showImage(holder.itemView.getContext(), data.pic, R.mipmap.ic_default_rect, R.mipmap.ic_default_rect, holder.imageView);
    }
}
