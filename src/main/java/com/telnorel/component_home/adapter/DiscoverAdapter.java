/*
 * Binds the discover list, where each CommonMultiEntity carries a data object whose class must
 * match its view type: OpusNewListRt.ListDTO for 0, RankOpusListRt for 2, OpusLikeListRt for 1 and
 * EmpiricRt for 4, otherwise the cast in convert throws ClassCastException. Types 0 and 2 show a
 * cover, a title and three counters. Types 1 and 4 share one layout and differ only in the icon
 * and the number they show. The ranked types mark places 1 to 3 with an image and a gradient
 * background. Member rows start a shimmer in convert, and onViewRecycled stops it.
 */
package com.telnorel.component_home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.ShimmerLayout;
import com.telnorel.component_home.R;
import com.telnorel.component_home.data.CommonMultiEntity;
import com.telnorel.component_home.data.EmpiricRt;
import com.telnorel.component_home.data.OpusLikeListRt;
import com.telnorel.component_home.data.OpusNewListRt;
import com.telnorel.component_home.data.RankOpusListRt;

public class DiscoverAdapter extends BaseMultiItemQuickAdapter<CommonMultiEntity, BaseViewHolder> {
    /**
     * Types 1 and 4 reuse h_m_item_discover_top, so every view id used by either branch of convert
     * must exist in that one layout.
     */
    public DiscoverAdapter() {
        addItemType(1, R.layout.h_m_item_discover_top);
        addItemType(2, R.layout.h_m_item_discover_new);
        addItemType(0, R.layout.h_m_item_discover_new2);
        addItemType(4, R.layout.h_m_item_discover_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonMultiEntity item) {
        switch (helper.getItemViewType()) {
            case 0:   //最新上架
                helper.setVisible(R.id.tvContent,true);
                OpusNewListRt.ListDTO itemNew = (OpusNewListRt.ListDTO) item.data;
                //头像
                ImageUtils.showImage(helper.itemView.getContext(), itemNew.coverUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, (ImageView) helper.getView(R.id.ivAva));

                helper.setText(R.id.tvTitle, itemNew.courseTitle);

                // Concatenating with "" passes each count as text; a bare numeric argument would
                // select the BaseViewHolder overload that treats the number as a string resource
                // id.
                helper.setText(R.id.tv1, "" + itemNew.listenCnt);
                helper.setText(R.id.tv2, "" + itemNew.likedCnt);
                helper.setText(R.id.tv3, "" + itemNew.commentCnt);

                // The book name shows only when the entry has a courseId and a non-empty bookName.
                // A null courseId, or for example courseId 12 with bookName "", shows the fixed
                // fallback label instead.
                if (itemNew.courseId != null && !TextUtils.isEmpty(itemNew.bookName)) {
                    helper.setText(R.id.tvContent, itemNew.bookName);
                } else {
                    helper.setText(R.id.tvContent, "自定义素材");
                }
                break;

            case 1://录音人气
                OpusLikeListRt itemLike = (OpusLikeListRt) item.data;
                //头像
                ImageUtils.showImage(helper.itemView.getContext(), itemLike.photo, R.mipmap.icon_default_ava, R.mipmap.icon_default_ava, (ImageView) helper.getView(R.id.ivAva));

                ShimmerLayout shimmerLayout = helper.getView(R.id.shimmer_view_container);
                TextView tvTitle = helper.getView(R.id.tvTitle);
                tvTitle.setText(itemLike.name);
                // Membership counts only when mobileMemberFlag is non-null and equal to 1. Then
                // the vip badge shows, the title turns orange with member styling and the shimmer
                // starts. Otherwise the badge is made invisible but keeps its space, and the title
                // goes back to black with normal styling, which a recycled member holder needs.
                if (itemLike.mobileMemberFlag != null && itemLike.mobileMemberFlag.equals(1)) {
                    helper.setVisible(R.id.vipAva, true);
                    shimmerLayout.startShimmerAnimation();
                    tvTitle.setTextColor(Color.parseColor("#FF8123"));
                    StringUtil.setVipTextViewStyles(tvTitle);
                } else {
                    helper.setVisible(R.id.vipAva, false);
                    tvTitle.setTextColor(Color.parseColor("#000000"));
                    StringUtil.setUserTextViewStyles(tvTitle);
                }
                // ivNUm and tvNum show this member's liked-works count with this icon; type 4
                // fills the same slots with another icon and empiricValue.
                helper.setImageResource(R.id.ivNUm, R.mipmap.top_zuopin_img_hua);
                // Level and appellation are joined with one space, so level 5 and appellation "A"
                // give "5 A".
                helper.setText(R.id.tvTip, itemLike.level + " " + itemLike.appellation);
                helper.setText(R.id.tvNum, "" + itemLike.opusLikedCnt);

                // The rank text is set before the branch so tvRank is ready whenever it stays
                // visible. Places 1 to 3 hide tvRank, show ivRank with the matching image and give
                // cl_root a gradient; ranking 2, for example, picks top_dengji_img_02 and the
                // silver gradient. Any other value, such as 7, shows "7", hides ivRank and passes
                // 0 to setBackgroundResource, which clears a gradient left by a recycled top-three
                // row.
                helper.setText(R.id.tvRank, "" + itemLike.ranking);
                if (itemLike.ranking == 1) {
                    helper.setGone(R.id.tvRank, true);
                    helper.setGone(R.id.ivRank, false);
                    helper.setImageResource(R.id.ivRank, R.mipmap.top_dengji_img_01);
                    helper.setBackgroundResource(R.id.cl_root, R.drawable.h_m_gold_line_gradient);
                } else if (itemLike.ranking == 2) {
                    helper.setGone(R.id.tvRank, true);
                    helper.setGone(R.id.ivRank, false);
                    helper.setImageResource(R.id.ivRank, R.mipmap.top_dengji_img_02);
                    helper.setBackgroundResource(R.id.cl_root, R.drawable.h_m_silver_line_gradient);
                } else if (itemLike.ranking == 3) {
                    helper.setGone(R.id.tvRank, true);
                    helper.setGone(R.id.ivRank, false);
                    helper.setImageResource(R.id.ivRank, R.mipmap.top_dengji_img_03);
                    helper.setBackgroundResource(R.id.cl_root, R.drawable.h_m_copper_line_gradient);
                } else {
                    helper.setGone(R.id.tvRank, false);
                    helper.setGone(R.id.ivRank, true);
                    helper.setBackgroundResource(R.id.cl_root, 0);
                }

                break;

            case 2:
                // Applies the same top-three treatment as type 1, plus counters and a book label.
                // Unlike type 0, only an empty bookName picks the fallback label here; courseId is
                // not checked.
                RankOpusListRt itemRank = (RankOpusListRt) item.data;
                //头像
                ImageUtils.showImage(helper.itemView.getContext(), itemRank.pic, R.mipmap.ic_default_square, R.mipmap.ic_default_square, (ImageView) helper.getView(R.id.ivAva));

                helper.setText(R.id.tvTitle, itemRank.title);

                helper.setText(R.id.tvRank, "" + itemRank.ranking);

                helper.setText(R.id.tv1, "" + itemRank.listenCnt);
                helper.setText(R.id.tv2, "" + itemRank.likedCnt);
                helper.setText(R.id.tv3, "" + itemRank.commentCnt);
                helper.setVisible(R.id.tvContent,true);
                if (!TextUtils.isEmpty(itemRank.bookName)) {
                    helper.setText(R.id.tvContent, itemRank.bookName);
                } else {
                    helper.setText(R.id.tvContent, "自定义素材");
                }

                if (itemRank.ranking == 1) {
                    helper.setGone(R.id.tvRank, true);
                    helper.setGone(R.id.ivRank, false);
                    helper.setImageResource(R.id.ivRank, R.mipmap.top_dengji_img_01);
                    helper.setBackgroundResource(R.id.cl_root, R.drawable.h_m_gold_line_gradient);
                } else if (itemRank.ranking == 2) {
                    helper.setGone(R.id.tvRank, true);
                    helper.setGone(R.id.ivRank, false);
                    helper.setImageResource(R.id.ivRank, R.mipmap.top_dengji_img_02);
                    helper.setBackgroundResource(R.id.cl_root, R.drawable.h_m_silver_line_gradient);
                } else if (itemRank.ranking == 3) {
                    helper.setGone(R.id.tvRank, true);
                    helper.setGone(R.id.ivRank, false);
                    helper.setImageResource(R.id.ivRank, R.mipmap.top_dengji_img_03);
                    helper.setBackgroundResource(R.id.cl_root, R.drawable.h_m_copper_line_gradient);
                } else {
                    helper.setGone(R.id.tvRank, false);
                    helper.setGone(R.id.ivRank, true);
                    helper.setBackgroundResource(R.id.cl_root, 0);
                }
                break;

            case 4:
                // Mirrors type 1 slot for slot, but reads EmpiricRt data and puts empiricValue in
                // tvNum.
                EmpiricRt itemWrite = (EmpiricRt) item.data;
                //头像
                ImageUtils.showImage(helper.itemView.getContext(), itemWrite.photo, R.mipmap.icon_default_ava, R.mipmap.icon_default_ava, (ImageView) helper.getView(R.id.ivAva));

                ShimmerLayout shimmerLayout2 = helper.getView(R.id.shimmer_view_container);
                TextView tvTitle2 = helper.getView(R.id.tvTitle);
                tvTitle2.setText(itemWrite.name);
                if (itemWrite.mobileMemberFlag != null && itemWrite.mobileMemberFlag.equals(1)) {
                    helper.setVisible(R.id.vipAva, true);
                    shimmerLayout2.startShimmerAnimation();
                    tvTitle2.setTextColor(Color.parseColor("#FF8123"));
                    StringUtil.setVipTextViewStyles(tvTitle2);
                } else {
                    helper.setVisible(R.id.vipAva, false);
                    tvTitle2.setTextColor(Color.parseColor("#000000"));
                    StringUtil.setUserTextViewStyles(tvTitle2);
                }

                helper.setImageResource(R.id.ivNUm, R.mipmap.my_icon_dengji);
                helper.setText(R.id.tvTip, itemWrite.level + " " + itemWrite.appellation);
                helper.setText(R.id.tvNum, "" + itemWrite.empiricValue);

                helper.setText(R.id.tvRank, "" + itemWrite.ranking);
                if (itemWrite.ranking == 1) {
                    helper.setGone(R.id.tvRank, true);
                    helper.setGone(R.id.ivRank, false);
                    helper.setImageResource(R.id.ivRank, R.mipmap.top_dengji_img_01);
                    helper.setBackgroundResource(R.id.cl_root, R.drawable.h_m_gold_line_gradient);
                } else if (itemWrite.ranking == 2) {
                    helper.setGone(R.id.tvRank, true);
                    helper.setGone(R.id.ivRank, false);
                    helper.setImageResource(R.id.ivRank, R.mipmap.top_dengji_img_02);
                    helper.setBackgroundResource(R.id.cl_root, R.drawable.h_m_silver_line_gradient);
                } else if (itemWrite.ranking == 3) {
                    helper.setGone(R.id.tvRank, true);
                    helper.setGone(R.id.ivRank, false);
                    helper.setImageResource(R.id.ivRank, R.mipmap.top_dengji_img_03);
                    helper.setBackgroundResource(R.id.cl_root, R.drawable.h_m_copper_line_gradient);
                } else {
                    helper.setGone(R.id.tvRank, false);
                    helper.setGone(R.id.ivRank, true);
                    helper.setBackgroundResource(R.id.cl_root, 0);
                }
                break;
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.getItemViewType() == 1 || holder.getItemViewType() == 4) {
            ShimmerLayout shimmerLayout = holder.getView(R.id.shimmer_view_container);
            if (shimmerLayout.isAnimationStarted()) {
                shimmerLayout.stopShimmerAnimation();
            }
        }
    }
}
