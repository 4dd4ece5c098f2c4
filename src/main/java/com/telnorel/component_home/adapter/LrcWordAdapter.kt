/*
 * Binds each PYWord of one lyric line to a small cell that shows the word's text, coloured by its
 * score, or a shade image that hides it. The row index from setLineIndex, the hide mode from
 * setHideMode and the showEffection flag are adapter-wide state that convert reads for every item.
 * setHideMode and showEffection rebind all items through notifyDataSetChanged. When the effect
 * flag is on, each shaded word plays a GIF that reveals its text and then clears the flag here and
 * on parentAdapter. firstWordChinese is captured when position 0 binds and is read by the other
 * positions in mode 2.
 */
package com.telnorel.component_home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.baselibrary.widget.GifImageView
import com.telnorel.commonlibrary.bean.PYWord
import com.telnorel.commonlibrary.utils.StringUtil
import com.telnorel.commonlibrary.utils.UiUtils
import com.telnorel.commonlibrary.utils.dp
import com.telnorel.component_home.R

class LrcWordAdapter() : BaseQuickAdapter<PYWord, BaseViewHolder>(R.layout.h_m_item_simple_lrc) {

    /** 行下标 */
    private var lineIndex   =   0
    /** 显示模式 */
    private var mode        =   0
    /** 展示动画效果 */
    var showEffection       =   false
    /** 第一个字是否是汉字 */
    private var firstWordChinese    =   true
    /** 父级适配器 */
    var parentAdapter : LrcRowAdapter? = null

    override fun convert(holder: BaseViewHolder, bean: PYWord) {
        val position = holder.layoutPosition
        val tvText = holder.getView<TextView>(R.id.tvText)
        val ivShade = holder.getView<ImageView>(R.id.ivShade)
        val ivGif = holder.getView<GifImageView>(R.id.ivGif)
        val rootLayout = holder.getView<View>(R.id.cslWordRoot)
        val chineseWord = StringUtil.isChineseWord(bean.text)

        // Only the line with index 0 that holds more than 7 words is narrowed, by dividing the
        // dimen_266dp width by size + 2; with 10 words each cell gets a twelfth of it.
        if(lineIndex == 0 && data.size > 7){
            //重新计算word的行宽
            val  maxTextW  = R.dimen.dimen_266dp.dp()
            val  newtW  = maxTextW/(data.size+2)
            UiUtils.setViewWH(rootLayout,newtW,R.dimen.dimen_31dp.dp())
        }

        tvText.text = bean.text

        //行号
        if (lineIndex>1&&!chineseWord){
            //重新计算第一汉字以外的字段偏移
            val constraintSet = ConstraintSet()
            // On lines after index 1, non-Chinese words lose tvText's right constraint, so the
            // text keeps only its other anchors. The clone and applyTo pair is needed because a
            // ConstraintSet changes nothing until it is applied back to the layout.
            constraintSet.clone(rootLayout as ConstraintLayout?)
            constraintSet.clear(tvText.id,ConstraintSet.RIGHT)
            constraintSet.applyTo(rootLayout as ConstraintLayout?)
        }

        // 设置字体颜色
        val color = if (bean.score == -1||!chineseWord){
            R.color.gray_333333
        }else{
            getTextColor(bean.score)
        }
        tvText.setTextColor(context.resources.getColor(color))

        // Only the bind of position 0 updates firstWordChinese, so mode 2 on later positions uses
        // the value from the most recent bind of position 0.
        if (position == 0) {
            firstWordChinese = chineseWord
        }

        // 当前字是否用遮罩隐藏
        val moudleVis = when(mode) {
            2 -> {
                if (firstWordChinese) {
                    position == 0
                } else {
                    position == 1
                }
            }
            3 -> true
            4 -> position != 0
            5 -> true
            else -> false
        }

        //根据模式切换文字与遮罩的显示
        if (chineseWord){
            tvText.visibility   = if (moudleVis ) View.GONE else View.VISIBLE
            ivShade.visibility  = if (moudleVis ) View.VISIBLE else View.GONE
        } else {
            tvText.visibility   = View.VISIBLE
            ivShade.visibility  = View.GONE
        }

        // 显示动画效果
        if (showEffection && ivShade.visibility == View.VISIBLE) {
            ivShade.visibility = View.GONE
            ivGif.visibility = View.VISIBLE
            ivGif.setGifResource(R.drawable.ic_show_word_effection, object : GifImageView.OnPlayListener {
                // When playback ends the text is revealed and the flag is cleared on this adapter
                // and its parent, so the next convert does not start the GIF again.
                override fun onPlayEnd() {
                    ivShade.visibility = View.GONE
                    ivGif.visibility = View.GONE
                    tvText.visibility = View.VISIBLE
                    showEffection = false
                    parentAdapter?.showEffection = false
                }

                override fun onPlaying(currentPercent: Float) {

                }

                override fun onPlayPause(isPauseSuccess: Boolean) {

                }

                override fun onPlayRestart() {

                }

                override fun onPlayStart() {

                }
            })
            // 播放动画
            ivGif.play(2)
        }
    }

    /** 修改隐藏模式 */
    fun setHideMode(hideOrient: Int) {
        // The new mode takes effect through a full rebind of every word in the line.
        mode = hideOrient
        notifyDataSetChanged()
    }

    /** 显示动画特效 */
    fun showEffection(show: Boolean, parentAdapter: LrcRowAdapter) {
        // The parent is stored so that onPlayEnd can switch off the parent's flag as well.
        showEffection = show
        this.parentAdapter = parentAdapter
        notifyDataSetChanged()
    }

    /** 根据分数获取颜色 */
    private fun getTextColor(score: Int) : Int{
        // The score is checked from the highest threshold down. For example, 78 fails the 80 check
        // and passes 75, so it is blue. Scores below 70 are red.
        return if (score>=80){
            R.color.h_m_green_00b40a
        }else if (score>=75){
            R.color.h_m_blue_038bea
        }else if (score>=70){
            R.color.h_m_orange_ff7d00
        }else if (score>=65){
            R.color.h_m_red_e80202
        }else{
            R.color.h_m_red_e80202
        }
    }

    /** 设置行下标 */
    fun setLineIndex(lineIndex: Int){
        // This does not trigger a rebind, so the index is only used from the next convert onward.
        this.lineIndex = lineIndex
    }
}
