/*
 * Draws a row of difficulty stars in which one chosen item is drawn larger, with its own image per
 * degree, while the rest use smaller images. The choice lives in selectPosition, and
 * setSelectPosition is the only way to change it. Every bind re-applies the star size, the
 * connector-line sizes and the pass-stage visibility.
 */
package com.telnorel.component_home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnorel.commonlibrary.utils.UiUtils
import com.telnorel.commonlibrary.utils.dp
import com.telnorel.component_home.R
import com.telnorel.component_home.data.challenge.DiffcultyBean

class BallStarAdapter : BaseQuickAdapter<DiffcultyBean, BaseViewHolder>(R.layout.h_m_item_ball_star) {
    /**
     * -1 matches no bound position, so every item draws unselected until setSelectPosition is
     * called.
     */
    private var selectPosition = -1

    override fun convert(helper: BaseViewHolder, item: DiffcultyBean) {
        // layoutPosition is used for the selection check, for the pass-stage check and for both
        // end-of-list line checks.
        val position = helper.layoutPosition
        val starView = helper.getView<ImageView>(R.id.ivDegree)
        val passStageView = helper.getView<ImageView>(R.id.ivPasStage)
        val passTextView = helper.getView<TextView>(R.id.tvPassStage)
        val lineLetfView = helper.getView<ImageView>(R.id.ivLineL)
        val lineRightView = helper.getView<ImageView>(R.id.ivLineR)
        val startRes: Int
        if (selectPosition == position) {
            // Degrees 1 to 4 pick their own image; any other value, including 0 or 6, falls
            // through to the fifth image. The unselected branch below uses the same mapping.
            startRes = when (item.degree) {
                1 -> R.mipmap.ic_ball_stat_sel_1
                2 -> R.mipmap.ic_ball_stat_sel_2
                3 -> R.mipmap.ic_ball_stat_sel_3
                4 -> R.mipmap.ic_ball_stat_sel_4
                else -> R.mipmap.ic_ball_stat_sel_5
            }
            // The selected star grows from 40dp to 60dp while the side lines shrink from 14dp to
            // 10dp. Both branches set every size, so a recycled holder never keeps the other
            // state's dimensions.
            UiUtils.setViewWH(starView, dp(R.dimen.dimen_60dp), dp(R.dimen.dimen_60dp))
            UiUtils.setViewWH(lineLetfView, dp(R.dimen.dimen_10dp), dp(R.dimen.dimen_2dp))
            UiUtils.setViewWH(lineRightView, dp(R.dimen.dimen_10dp), dp(R.dimen.dimen_2dp))
        } else {
            startRes = when (item.degree) {
                1 -> R.mipmap.ic_ball_star_nor_1
                2 -> R.mipmap.task_unsel_02
                3 -> R.mipmap.task_unsel_03
                4 -> R.mipmap.task_unsel_04
                else -> R.mipmap.task_unsel_05
            }
            UiUtils.setViewWH(starView, dp(R.dimen.dimen_40dp), dp(R.dimen.dimen_40dp))
            UiUtils.setViewWH(lineLetfView, dp(R.dimen.dimen_14dp), dp(R.dimen.dimen_2dp))
            UiUtils.setViewWH(lineRightView, dp(R.dimen.dimen_14dp), dp(R.dimen.dimen_2dp))
        }

        var visib: Int
        // The pass-stage image and text appear only on the fifth item, position 4.
        visib = if (position == 4) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        passStageView.visibility = visib
        passTextView.visibility = visib
        helper.setBackgroundResource(R.id.ivDegree, startRes)
        // The right line is hidden on the last item and the left line on the first, so a one-item
        // list shows neither.
        helper.setVisible(R.id.ivLineR, position != (data.size - 1))
        helper.setVisible(R.id.ivLineL, position != 0)
    }

    fun setSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
        // A full refresh rebinds both the previously selected item and the newly selected one.
        notifyDataSetChanged()
    }
}
