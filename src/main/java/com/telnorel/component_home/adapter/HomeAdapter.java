/*
 * Binds home page sections, where each HomeStyleListRt's item type (1 to 4) picks one of four
 * layouts. Every section first shows its title, then fills fixed book slots from its bookinfo
 * list. Style 1 needs one entry for a wide cover, style 2 needs three, style 3 needs four (one
 * banner plus three rows) and style 4 needs six. With fewer entries than a style needs, only the
 * title is written and no slot view is touched; extra entries are ignored. bookinfo must be
 * non-null, since every case calls size() on it.
 */
package com.telnorel.component_home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.component_home.R;
import com.telnorel.component_home.data.HomeStyleListRt;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeStyleListRt, BaseViewHolder> {

    public HomeAdapter() {
        // These numbers are the view types convert switches on; a section reporting any other type
        // gets no layout from this adapter.
        addItemType(1, R.layout.h_m_item_main_style_1);
        addItemType(2, R.layout.h_m_item_main_style_2);
        addItemType(3, R.layout.h_m_item_main_style_3);
        addItemType(4, R.layout.h_m_item_main_style_4);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeStyleListRt item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tvStyle1Title, item.title);
                // Uses only entry 0, reading appCoverUrl rather than coverUrl, with the rect
                // placeholder instead of the square one.
                if (item.bookinfo.size() >= 1) {
                    ImageUtils.showImage(helper.itemView.getContext(), item.bookinfo.get(0).appCoverUrl, R.mipmap.ic_default_rect, R.mipmap.ic_default_rect, (ImageView) helper.getView(R.id.ivCover));
                }

                break;
            case 2:
                helper.setText(R.id.tvStyle2Title, item.title);
                // Entries 0, 1 and 2 fill slots 1, 2 and 3 in order; a list of only two entries
                // writes no slot at all.
                if (item.bookinfo.size() >= 3) {
                    helper.setText(R.id.tv1, item.bookinfo.get(0).bookName);
                    helper.setText(R.id.tv2, item.bookinfo.get(1).bookName);
                    helper.setText(R.id.tv3, item.bookinfo.get(2).bookName);

                    // Play and course counts get a fixed suffix by string concatenation, so
                    // virtualPayNum 120 renders as "120" followed by the suffix.
                    helper.setText(R.id.tvVirtualPayNum1, item.bookinfo.get(0).virtualPayNum + "播放");
                    helper.setText(R.id.tvVirtualPayNum2, item.bookinfo.get(1).virtualPayNum + "播放");
                    helper.setText(R.id.tvVirtualPayNum3, item.bookinfo.get(2).virtualPayNum + "播放");

                    helper.setText(R.id.tvCourseNum1, item.bookinfo.get(0).courseNum + "篇");
                    helper.setText(R.id.tvCourseNum2, item.bookinfo.get(1).courseNum + "篇");
                    helper.setText(R.id.tvCourseNum3, item.bookinfo.get(2).courseNum + "篇");

                    // Covers in the row slots use coverUrl with the square placeholder, unlike the
                    // appCoverUrl images of styles 1 and 3.
                    ImageUtils.showImage(helper.itemView.getContext(), item.bookinfo.get(0).coverUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, (ImageView) helper.getView(R.id.iv1));
                    ImageUtils.showImage(helper.itemView.getContext(), item.bookinfo.get(1).coverUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, (ImageView) helper.getView(R.id.iv2));
                    ImageUtils.showImage(helper.itemView.getContext(), item.bookinfo.get(2).coverUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, (ImageView) helper.getView(R.id.iv3));
                }
                break;

            case 3:
                helper.setText(R.id.tvStyle3Title, item.title);
                // Entry 0 fills the banner ll3Iv from its appCoverUrl, so the rows shift by one.
                // Entry 1 fills slot 1 and iv31, entry 2 fills slot 2 and iv32, and entry 3 fills
                // slot 3 and iv33. With exactly three entries, nothing but the title is set.
                if (item.bookinfo.size() >= 4) {
                    ImageUtils.showImage(helper.itemView.getContext(), item.bookinfo.get(0).appCoverUrl, R.mipmap.ic_default_rect, R.mipmap.ic_default_rect, (ImageView) helper.getView(R.id.ll3Iv));

                    helper.setText(R.id.tv1, item.bookinfo.get(1).bookName);
                    helper.setText(R.id.tv2, item.bookinfo.get(2).bookName);
                    helper.setText(R.id.tv3, item.bookinfo.get(3).bookName);

                    helper.setText(R.id.tvVirtualPayNum1, item.bookinfo.get(1).virtualPayNum + "播放");
                    helper.setText(R.id.tvVirtualPayNum2, item.bookinfo.get(2).virtualPayNum + "播放");
                    helper.setText(R.id.tvVirtualPayNum3, item.bookinfo.get(3).virtualPayNum + "播放");

                    helper.setText(R.id.tvCourseNum1, item.bookinfo.get(1).courseNum + "篇");
                    helper.setText(R.id.tvCourseNum2, item.bookinfo.get(2).courseNum + "篇");
                    helper.setText(R.id.tvCourseNum3, item.bookinfo.get(3).courseNum + "篇");

                    ImageUtils.showImage(helper.itemView.getContext(), item.bookinfo.get(1).coverUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, (ImageView) helper.getView(R.id.iv31));
                    ImageUtils.showImage(helper.itemView.getContext(), item.bookinfo.get(2).coverUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, (ImageView) helper.getView(R.id.iv32));
                    ImageUtils.showImage(helper.itemView.getContext(), item.bookinfo.get(3).coverUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, (ImageView) helper.getView(R.id.iv33));
                }
                break;

            case 4:
                helper.setText(R.id.tvStyle4Title, item.title);
                // Six entries fill slots 1 to 6 in order, with covers in iv41 to iv46. A seventh
                // entry is never shown, and five or fewer leave all slots unwritten.
                if (item.bookinfo.size() >= 6) {
                    helper.setText(R.id.tv1, item.bookinfo.get(0).bookName);
                    helper.setText(R.id.tv2, item.bookinfo.get(1).bookName);
                    helper.setText(R.id.tv3, item.bookinfo.get(2).bookName);

                    helper.setText(R.id.tv4, item.bookinfo.get(3).bookName);
                    helper.setText(R.id.tv5, item.bookinfo.get(4).bookName);
                    helper.setText(R.id.tv6, item.bookinfo.get(5).bookName);

                    helper.setText(R.id.tvVirtualPayNum1, item.bookinfo.get(0).virtualPayNum + "播放");
                    helper.setText(R.id.tvVirtualPayNum2, item.bookinfo.get(1).virtualPayNum + "播放");
                    helper.setText(R.id.tvVirtualPayNum3, item.bookinfo.get(2).virtualPayNum + "播放");

                    helper.setText(R.id.tvVirtualPayNum4, item.bookinfo.get(3).virtualPayNum + "播放");
                    helper.setText(R.id.tvVirtualPayNum5, item.bookinfo.get(4).virtualPayNum + "播放");
                    helper.setText(R.id.tvVirtualPayNum6, item.bookinfo.get(5).virtualPayNum + "播放");

                    helper.setText(R.id.tvCourseNum1, item.bookinfo.get(0).courseNum + "篇");
                    helper.setText(R.id.tvCourseNum2, item.bookinfo.get(1).courseNum + "篇");
                    helper.setText(R.id.tvCourseNum3, item.bookinfo.get(2).courseNum + "篇");

                    helper.setText(R.id.tvCourseNum4, item.bookinfo.get(3).courseNum + "篇");
                    helper.setText(R.id.tvCourseNum5, item.bookinfo.get(4).courseNum + "篇");
                    helper.setText(R.id.tvCourseNum6, item.bookinfo.get(5).courseNum + "篇");

                    ImageUtils.showImage(helper.itemView.getContext(), item.bookinfo.get(0).coverUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, (ImageView) helper.getView(R.id.iv41));
                    ImageUtils.showImage(helper.itemView.getContext(), item.bookinfo.get(1).coverUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, (ImageView) helper.getView(R.id.iv42));
                    ImageUtils.showImage(helper.itemView.getContext(), item.bookinfo.get(2).coverUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, (ImageView) helper.getView(R.id.iv43));

                    ImageUtils.showImage(helper.itemView.getContext(), item.bookinfo.get(3).coverUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, (ImageView) helper.getView(R.id.iv44));
                    ImageUtils.showImage(helper.itemView.getContext(), item.bookinfo.get(4).coverUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, (ImageView) helper.getView(R.id.iv45));
                    ImageUtils.showImage(helper.itemView.getContext(), item.bookinfo.get(5).coverUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, (ImageView) helper.getView(R.id.iv46));
                }
                break;
        }
    }
}
