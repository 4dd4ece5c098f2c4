/*
 * Shows a sectioned list of a book's courses. Header sections carry a BookInfoRt.CourseKindsBean
 * and normal sections a CourseListBean, and both are unpacked from MySection.getObject(). The
 * casts assume the caller built the sections this way; a mismatch throws ClassCastException at
 * bind time.
 */
package com.telnorel.teacher.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnorel.commonlibrary.bean.MySection;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.teacher.R;
import com.telnorel.teacher.bean.result.BookInfoRt;

import java.util.List;

public class ResSectionQuickAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {
    public ResSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        // The header layout goes to the superclass, while the item layout is registered separately
        // through setNormalLayout.
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, MySection section) {
        BookInfoRt.CourseKindsBean homeworkKindListBean = (BookInfoRt.CourseKindsBean) section.getObject();
        // An empty or null kind name removes the header text view from the layout with setGone
        // instead of showing a blank label.
        if (TextUtils.isEmpty(homeworkKindListBean.courseKindname)) {
            helper.setGone(R.id.tvHeader, true);
        } else {
            helper.setGone(R.id.tvHeader, false);
            helper.setText(R.id.tvHeader, homeworkKindListBean.courseKindname);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MySection section) {
        BookInfoRt.CourseKindsBean.CourseListBean courseListBean = (BookInfoRt.CourseKindsBean.CourseListBean) section.getObject();
        ImageUtils.showImage(holder.itemView.getContext(), courseListBean.thumbnailUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, (ImageView) holder.getView(R.id.ivAva));
        // tvLast is visible only when isLast is 1, which marks the last lesson.
        holder.setText(R.id.tvTitle, courseListBean.courseName)
                .setVisible(R.id.tvLast,courseListBean.isLast==1);
    }
}
