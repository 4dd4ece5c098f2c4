/*
 * Multi-item adapter for DoubleChallengeLevel rows that registers three layouts keyed by the item
 * type values 1 to 3. Each row bean has nullable left and right level data that convert handles
 * separately. Companion helpers inflate header and footer views that callers can build without an
 * adapter instance. Private helpers map a star count to a progress image and pick a level-ball
 * image. A single OnItemClickListener can be stored through setOnItemClickListener.
 */
package com.telnorel.component_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnorel.component_home.R
import com.telnorel.component_home.data.challenge.ChallengeLevel
import com.telnorel.component_home.data.challenge.DoubleChallengeLevel

/**
 * 描述: 关卡成绩适配器
 *
 */
class ReciteLevelAdapter : BaseMultiItemQuickAdapter<DoubleChallengeLevel, BaseViewHolder>(null) {

    companion object {
        /** 获取头部折叠布局 */
        fun getHeader(context: Context?): View {
            // The view is inflated with a null parent, so it has no LayoutParams, and they are set
            // explicitly to full width and content height.
            val foldingView = LayoutInflater.from(
                context
            ).inflate(R.layout.h_m_item_recite_level_header, null)
            foldingView.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            return foldingView
        }

        /** 获取底部折叠布局 */
        fun getFooter(context: Context?): View {
            // Same construction as the header, using the footer layout.
            val foldingView = LayoutInflater.from(
                context
            ).inflate(R.layout.h_m_item_recite_level_footer, null)
            foldingView.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            return foldingView
        }
    }

    init {
        // Each bean's itemType must be one of these keys to map to a layout.
        addItemType(1, R.layout.h_m_item_recite_level_style_1)
        addItemType(2, R.layout.h_m_item_recite_level_style_2)
        addItemType(3, R.layout.h_m_item_recite_level_style_3)
    }

    /** 子view点击事件 */
    private var listener : ReciteLevelAdapter.OnItemClickListener? = null

    override fun convert(holder: BaseViewHolder, bean: DoubleChallengeLevel) {
        // The branch is chosen by the bean's itemType, which matches the layout keys registered in
        // init.
        when (bean.itemType) {
            1 -> {
            }
            2 -> {

            }
            3 -> {

            }
        }

        // 右侧数据处理
        bean.dataRight?.let {
        }

        // 左侧数据处理
        bean.dataLeft?.let {

        }
    }

    /** 获取进度条 */
    private fun getProgressImage(startCount : Int) : Int{
        // Counts 1 to 5 map to their own star images, and any other value, such as 0 or 6, falls
        // back to the one-star image.
        return when(startCount){
            1 -> R.mipmap.home_img_star_01
            2 -> R.mipmap.home_img_star_02
            3 -> R.mipmap.home_img_star_03
            4 -> R.mipmap.home_img_star_04
            5 -> R.mipmap.home_img_star_05
            else -> R.mipmap.home_img_star_01
        }
    }

    /** 获取关卡状态图片 */
    private fun getLevelBallImage(isUnlock : Boolean) : Int{
        return R.mipmap.home_img_unsel_qiu
    }

    /** 设置item点击事件 */
    fun setOnItemClickListener(l : OnItemClickListener){
        // Only one listener is kept, and a later call replaces the earlier one.
        this.listener = l
    }

    /**
     * The callback receives the ChallengeLevel of the tapped level.
     */
    interface OnItemClickListener{
        fun onClick(levelData : ChallengeLevel)
    }
}
