/*
 * Renders leaderboard rows of ScoreInfo. The rank shown comes from the row's layout position, not
 * from any field of the bean, so the list order is the ranking. The first three rows get a medal
 * image and a coloured background, and later rows show a numeric rank instead. Every row then
 * fills in the avatar, nickname, rank and title, total score and the count of passed levels.
 */
package com.telnorel.component_home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnorel.commonlibrary.utils.ImageUtils
import com.telnorel.component_home.R
import com.telnorel.component_home.data.challenge.ScoreInfo

class ScoreRankingAdapter : BaseQuickAdapter<ScoreInfo, BaseViewHolder>(R.layout.h_m_item_score_ranking) {
    override fun convert(helper: BaseViewHolder, item: ScoreInfo) {
        // Because layoutPosition drives the medals, any header added before these rows would shift
        // which rows get them.
        val position = helper.layoutPosition
        val ivRankingIndex = helper.getView<ImageView>(R.id.ivRankingIndex)
        val tvRankingIndex = helper.getView<TextView>(R.id.tvRankingIndex)
        val ivBg = helper.getView<ImageView>(R.id.ivBg)

        // Each branch sets the visibility of all three rank views, because recycled holders would
        // otherwise keep a medal or background from an earlier row.
        when (position) {
            0 -> {
                // 第一名
                ivRankingIndex.visibility = View.VISIBLE
                tvRankingIndex.visibility = View.GONE
                ivBg.visibility = View.VISIBLE
                ImageUtils.showImage(context, R.mipmap.top_dengji_img_01, ivRankingIndex)
                ivBg.setImageResource(R.drawable.bg_gradi_yellow)
            }
            1 -> {
                // 第二名
                ivRankingIndex.visibility = View.VISIBLE
                tvRankingIndex.visibility = View.GONE
                ivBg.visibility = View.VISIBLE
                ImageUtils.showImage(context, R.mipmap.top_dengji_img_02, ivRankingIndex)
                ivBg.setImageResource(R.drawable.h_m_bg_gradi_gray_dee6e7)
            }
            2 -> {
                // 第三名
                ivRankingIndex.visibility = View.VISIBLE
                tvRankingIndex.visibility = View.GONE
                ivBg.visibility = View.VISIBLE
                ImageUtils.showImage(context, R.mipmap.top_dengji_img_03, ivRankingIndex)
                ivBg.setImageResource(R.drawable.h_m_bg_gradi_orange_f6a05b)
            }
            else -> {
                ivRankingIndex.visibility = View.GONE
                tvRankingIndex.visibility = View.VISIBLE
                ivBg.visibility = View.GONE
                // The displayed rank is one-based, so position 3 shows 4.
                tvRankingIndex.text = (position + 1).toString()
            }
        }

        // The avatar loads from item.photo, with icon_default_ava passed for both fallback images.
        ImageUtils.showImage(
            context,
            item.photo,
            R.mipmap.icon_default_ava,
            R.mipmap.icon_default_ava,
            helper.getView<ImageView>(R.id.ivHeaderImage))
        // A null or empty nickname is shown as an empty string.
        helper.setText(R.id.tvNickName, if (item.nickName.isNullOrEmpty()) "" else item.nickName)
        helper.setText(R.id.tvLevleTag, "${item.rank} ${item.appellation}")
        // The score carries the 分 suffix, and the next line wraps the pass count as 通过N关.
        helper.setText(R.id.tvScore, "${item.totalScore}分")
        helper.setText(R.id.tvLevelIndex, "通过${item.passCount}关")
    }
}
