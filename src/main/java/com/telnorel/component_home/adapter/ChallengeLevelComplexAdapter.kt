/*
 * Each row holds up to six levels placed in six fixed ChallengeItemView slots, over a background
 * made of three stacked image parts. How many parts show, the row height and which part anchors
 * the top all depend on the level count and the row's position. The first row shows a footer,
 * while the last row shows a header and has its top part pushed down. showGameClearView sets two
 * flags and rebinds the last row, which plays a one-shot header animation; the lasting flag also
 * hides the skier on levels bound afterwards. Level taps are forwarded to one adapter-level
 * listener.
 */
package com.telnorel.component_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.baselibrary.widget.GifImageView
import com.telnorel.commonlibrary.utils.dp
import com.telnorel.component_home.R
import com.telnorel.component_home.data.challenge.ChallengeLevel
import com.telnorel.component_home.data.challenge.ChallengeLevelComplex

class ChallengeLevelComplexAdapter : BaseQuickAdapter<ChallengeLevelComplex, BaseViewHolder>(R.layout.h_m_item_challenge_levle_complex) {
    private var listener: OnItemClickListener? = null

    companion object {
        fun getHeader(context: Context): View {
            // With no parent at inflate time the view has no layout params, so full-width,
            // wrap-height params are set explicitly. The footer below does the same.
            val header = LayoutInflater.from(context).inflate(R.layout.h_m_item_recite_level_header, null, false)
            header.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return header
        }

        fun getFooter(context: Context): View {
            val footer = LayoutInflater.from(context).inflate(R.layout.h_m_item_recite_level_footer, null, false)
            footer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return footer
        }
    }

    override fun convert(holder: BaseViewHolder, item: ChallengeLevelComplex) {
        val position = holder.layoutPosition
        // All six slots are hidden first, so a recycled holder drops the previous row's levels.
        // Only the first list-size slots are shown again, which means a row with more than six
        // levels would index past viewList.
        val viewList: MutableList<ChallengeItemView> = mutableListOf()
        viewList.add(holder.getView<ChallengeItemView>(R.id.itemChallenge1).apply { visibility = View.GONE })
        viewList.add(holder.getView<ChallengeItemView>(R.id.itemChallenge2).apply { visibility = View.GONE })
        viewList.add(holder.getView<ChallengeItemView>(R.id.itemChallenge3).apply { visibility = View.GONE })
        viewList.add(holder.getView<ChallengeItemView>(R.id.itemChallenge4).apply { visibility = View.GONE })
        viewList.add(holder.getView<ChallengeItemView>(R.id.itemChallenge5).apply { visibility = View.GONE })
        viewList.add(holder.getView<ChallengeItemView>(R.id.itemChallenge6).apply { visibility = View.GONE })
        val size = item.list.size
        // Parts appear as the count grows: the bottom part for 1 or more, the center for 3 or
        // more, the top for 5 or more. Four levels, for example, show the bottom and center parts.
        holder.setVisible(R.id.ivBgPartTop, size >= 5)
        holder.setVisible(R.id.ivBgPartCenter, size >= 3)
        holder.setVisible(R.id.ivBgPartBottom, size > 0)

        val cslRoot = holder.getView<ConstraintLayout>(R.id.cslRoot)
        // Picks the topmost visible part: center for 3 to 4 levels, bottom for 1 to 2, top
        // otherwise (5, 6 or 0).
        val ivBlank = when {
            size in 3..4 -> {
                holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                holder.getView<ImageView>(R.id.ivBgPartCenter)
            }
            size in 1..2 -> {
                // Short rows get a fixed height: 728dp for the first row when the list has at most
                // six rows, otherwise 578dp. The other branches reset the height to WRAP_CONTENT,
                // so a recycled holder never keeps a fixed height.
                if (position == 0 && data.size <= 6) {
                    val lp = holder.itemView.layoutParams
                    lp.height = dp(R.dimen.dimen_728dp)
                } else {
                    val lp = holder.itemView.layoutParams
                    lp.height = dp(R.dimen.dimen_578dp)
                }
                holder.getView<ImageView>(R.id.ivBgPartBottom)
            }
            else -> {
                holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                holder.getView<ImageView>(R.id.ivBgPartTop)
            }
        }
        //最后一个背景图顶部
        val cslTop = holder.getView<ConstraintLayout>(R.id.cslHeader)
        // On the last row the header shows and the topmost visible part is moved 230dp below the
        // parent's top. Inside apply, id is that image view's id.
        if (position == data.size - 1) {
            ivBlank?.apply {
                cslTop.visibility = View.VISIBLE
                val constraintSet = ConstraintSet()
                constraintSet.clone(cslRoot)
                constraintSet.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, dp(R.dimen.dimen_230dp))
                constraintSet.applyTo(cslRoot)
            }
        } else {
            cslTop.visibility = View.GONE
            // A holder that was the last row gets back the layout's stacking of the parts.
            val constraintSet = ConstraintSet()
            constraintSet.clone(cslRoot)
            constraintSet.connect(R.id.ivBgPartTop, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            constraintSet.connect(R.id.ivBgPartCenter, ConstraintSet.TOP, R.id.ivBgPartTop, ConstraintSet.BOTTOM, 0)
            constraintSet.connect(R.id.ivBgPartBottom, ConstraintSet.TOP, R.id.ivBgPartCenter, ConstraintSet.BOTTOM, 0)
            constraintSet.applyTo(cslRoot)
        }
        val listSize = item.list.size
        for (i in 0 until listSize) {
            val levelItem = viewList[i]
            levelItem.visibility = View.VISIBLE
            // Slots 0, 2 and 4 are right-aligned. isGameCleared is passed on so the skier stays
            // hidden after clearing.
            levelItem.setData(item.list[i], i % 2 == 0, isGameCleared)
            // A new forwarder replaces the slot's previous one on each bind. It reads the
            // adapter's listener at tap time, so a listener set later still receives taps.
            levelItem.setOnItemClickListener(object : ChallengeItemView.OnItemClickListener {
                override fun onClick(data: ChallengeLevel) {
                    listener?.onClick(data)
                }
            })
        }

        //第一个背景图底部
        if (position == 0) {
            // Only the first row shows the footer.
            holder.getView<ConstraintLayout>(R.id.cslFooter).visibility = View.VISIBLE
        } else {
            holder.getView<ConstraintLayout>(R.id.cslFooter).visibility = View.GONE
        }


        // isGameClear is reset inside initGameClearView, so the clear animation plays on a single
        // bind only.
        if (isGameClear) {
            initGameClearView(holder)
        }

    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onClick(data: ChallengeLevel)
    }

    /**
     * Hides the header gif, shows and plays the fireworks gif, and swaps the header image for the
     * success image, then clears the one-shot flag.
     */
    private fun initGameClearView(holder: BaseViewHolder) {
        holder.getView<GifImageView>(R.id.ivHeaderGif).visibility = View.GONE
        holder.getView<GifImageView>(R.id.ivHeaderLihua).apply {
            visibility = View.VISIBLE
            play()
        }
        holder.getView<ImageView>(R.id.ivHeader).setImageResource(R.mipmap.bg_game_clear_success_header)
        isGameClear = false
    }

    /**
     * isGameClear is one-shot and drives the header animation. isGameCleared stays true for the
     * adapter's lifetime and hides the skier.
     */
    private var isGameClear: Boolean = false
    private var isGameCleared: Boolean = false
    fun showGameClearView() {
        isGameClear = true
        isGameCleared = true
        // Only the last row is rebound now; the other rows pick up isGameCleared when they are
        // next bound.
        notifyItemChanged(data.size - 1)
    }
}
