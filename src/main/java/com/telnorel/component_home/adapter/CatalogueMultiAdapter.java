/*
 * Binds course catalogue rows in two layouts, view types 0 and 1, which the base multi-item
 * adapter picks per bean. In either layout a bean whose type is "1" becomes a header row (llType
 * with its name), and any other bean becomes a course row with a thumbnail, title and badges. Each
 * branch sets both the shown and the hidden state of every view it touches, because a recycled
 * holder keeps whatever the previous bean left.
 */
package com.telnorel.component_home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.component_home.R;
import com.telnorel.component_home.data.ItemCourseBean;

public class CatalogueMultiAdapter extends BaseMultiItemQuickAdapter<ItemCourseBean, BaseViewHolder> {

    /**
     * Only view types 0 and 1 get a layout here, and convert switches on those same two numbers.
     */
    public CatalogueMultiAdapter() {
        addItemType(0, R.layout.h_m_item_course_catalogue2);
        addItemType(1, R.layout.h_m_item_course_catalogue2_hw);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemCourseBean item) {
        // Both cases split header and course rows the same way. In the course row, type 0 drives
        // tvTips from isLastLearning, while type 1 always hides tvTips and drives tvLast from
        // isLast.
        switch (helper.getItemViewType()) {
            case 0:
                // A null type fails this check and falls through to the course row. In a header,
                // llCourse is hidden and llType stays visible only when the name is non-empty, so
                // a null or empty name hides the header content too.
                if ("1".equals(item.type)) {
                    helper.setGone(R.id.llType, false);
                    helper.setGone(R.id.llCourse, true);
                    if (TextUtils.isEmpty(item.name)) {
                        helper.setGone(R.id.llType, true);
                    } else {
                        helper.setGone(R.id.llType, false);
                        helper.setText(R.id.tvName, item.name);
                    }
                } else {
                    helper.setGone(R.id.llType, true);
                    helper.setGone(R.id.llCourse, false);
                    //头像
                    ImageUtils.showImage(helper.itemView.getContext(), item.thumbnailUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, (ImageView) helper.findView(R.id.ivAva));

                    helper.setText(R.id.tvTitle, item.courseName);
                    // Calling equals on Integer.valueOf(1) keeps a null flag from throwing; null
                    // or any value other than 1 hides the tip.
                    if (Integer.valueOf(1).equals(item.isLastLearning)) {
                        helper.setGone(R.id.tvTips, false);
                    } else {
                        helper.setGone(R.id.tvTips, true);
                    }

                    if (Integer.valueOf(1).equals(item.freeFlag)) {
                        helper.setGone(R.id.tvFreeFlag, false);
                    } else {
                        helper.setGone(R.id.tvFreeFlag, true);
                    }
                }


                break;
            case 1:
                if ("1".equals(item.type)) {
                    helper.setGone(R.id.llType, false);
                    helper.setGone(R.id.llCourse, true);
                    if (TextUtils.isEmpty(item.name)) {
                        helper.setGone(R.id.llType, true);
                    } else {
                        helper.setGone(R.id.llType, false);
                        helper.setText(R.id.tvName, item.name);
                    }
                } else {
                    helper.setGone(R.id.llType, true);
                    helper.setGone(R.id.llCourse, false);
                    //头像
                    ImageUtils.showImage(helper.itemView.getContext(), item.thumbnailUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, (ImageView) helper.findView(R.id.ivAva));

                    helper.setText(R.id.tvTitle, item.courseName);
                    helper.setGone(R.id.tvTips, true);
                    // Only a non-null isLast equal to 1 shows tvLast; every other value hides it.
                    if (item.isLast!=null && item.isLast.equals(1)) {
                        helper.setGone(R.id.tvLast, false);
                    } else {
                        helper.setGone(R.id.tvLast, true);
                    }

                    if (Integer.valueOf(1).equals(item.freeFlag)) {
                        helper.setGone(R.id.tvFreeFlag, false);
                    } else {
                        helper.setGone(R.id.tvFreeFlag, true);
                    }
                }

                break;

        }
    }
}
