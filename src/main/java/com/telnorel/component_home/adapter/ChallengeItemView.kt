/*
 * A level card that inflates its own layout and fills it from a ChallengeLevel: score, title,
 * index, a star-progress image, the ball picture and a shadow that reflects whether the level is
 * open and fully starred. The three-argument setData stores the clear flag first, then calls the
 * one-argument setData, which reads that flag to show or hide the current-level skier. When asked,
 * it then re-anchors the layout to the right edge. Taps on the ball shadow go to the registered
 * listener, carrying the bound level.
 */
package com.telnorel.component_home.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.telnorel.commonlibrary.utils.ImageUtils
import com.telnorel.commonlibrary.utils.UiUtils
import com.telnorel.commonlibrary.utils.dp
import com.telnorel.component_home.R
import com.telnorel.component_home.data.challenge.ChallengeLevel

import kotlinx.android.synthetic.main.h_m_view_challenge_item.view.*

class ChallengeItemView : ConstraintLayout {
    // Stays null until setOnItemClickListener is called; taps before that do nothing because of
    // the safe call.
    private var listener: OnItemClickListener? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Attaching to this view makes the synthetic view references below resolve inside the
        // card.
        LayoutInflater.from(context).inflate(R.layout.h_m_view_challenge_item, this, true)
    }


    fun setData(data: ChallengeLevel?) {
        // A null level leaves every view showing whatever it last displayed.
        data?.apply {
            // A class record of 0 is treated as "no record" and shown as "--".
            val classesScore = if (classesTopScore != 0) classesTopScore.toString() else "--"
            tvClassesScore.text = "班级记录：${classesScore}分"
            tvTitle.text = UiUtils.cutString(courseName, 8, "...")
            tvIndex.text = index.toString()
            tvMyScore.text = "${score.toString()}分"
            // The personal score shows only with all 5 stars and at least 80, so 5 stars with 79
            // stays hidden.
            tvMyScore.visibility = if (star == 5 && score>=80) View.VISIBLE else View.GONE
            // The progress image is only shown for a positive star count.
            if (star > 0) ivStarProgress.setImageResource(getProgressImage(star)) else ivStarProgress.setImageDrawable(null)
            ImageUtils.showImage(context, pic, ivBall)
            // The shadow image depends first on isOpen: any value other than 1 gives the
            // unselected image whatever the stars; an open level with 5 stars gets the selected
            // image, and any other open level gets the normal one.
            val ballShadowRes = if (isOpen == 1) {
                if (star == 5) R.mipmap.home_img_sel_qiu else R.mipmap.bg_challenge_level_ball_nor
            } else {
                R.mipmap.home_img_unsel_qiu
            }
            ivBallShadow.setImageResource(ballShadowRes)
            // Inside apply, this is the ChallengeLevel, so the listener receives the level data,
            // not the view.
            ivBallShadow.setOnClickListener {
                listener?.onClick(this)
            }

            // The marker and the skier show only on the current level and only before the game is
            // cleared. INVISIBLE keeps their space in the layout.
            ivDecelerate.visibility = if (currentIndex == index && !isGameClear) View.VISIBLE else View.INVISIBLE
            icSkiingBoy.visibility = if (currentIndex == index && !isGameClear) View.VISIBLE else View.INVISIBLE
        }
    }


    // Counts outside 1 to 5 map to the first image. setData only calls this for positive counts,
    // so for example 7 shows one star.
    private fun getProgressImage(startCount: Int): Int {
        return when (startCount) {
            1 -> R.mipmap.home_img_star_01
            2 -> R.mipmap.home_img_star_02
            3 -> R.mipmap.home_img_star_03
            4 -> R.mipmap.home_img_star_04
            5 -> R.mipmap.home_img_star_05
            else -> R.mipmap.home_img_star_01
        }
    }

    // Must be set before setData(data) runs, because that method reads it for the skier
    // visibility.
    private var isGameClear: Boolean = false
    fun setData(data: ChallengeLevel?, isAlignRight: Boolean, isClear: Boolean) {
        isGameClear = isClear
        setData(data)
        if (isAlignRight) setAlignRight()
        icSkiingBoy.setImageResource(if (isAlignRight) R.mipmap.ic_skiing_boy_right else R.mipmap.ic_skiiing_boy_left)
    }

    // Drops the left anchors of the image, score and title groups. It then pins the title to the
    // parent's right edge and aligns the score and the image (with a 10dp margin) to the title's
    // right edge, starting from a clone of the current constraints.
    private fun setAlignRight() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(cslRoot)
        constraintSet.clear(cslImageRootL.id, ConstraintSet.LEFT)
        constraintSet.clear(llClassesScoreL.id, ConstraintSet.LEFT)
        constraintSet.clear(llTitleL.id, ConstraintSet.LEFT)
        constraintSet.connect(llTitleL.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        constraintSet.connect(llClassesScoreL.id, ConstraintSet.RIGHT, llTitleL.id, ConstraintSet.RIGHT)
        constraintSet.connect(cslImageRootL.id, ConstraintSet.RIGHT, llTitleL.id, ConstraintSet.RIGHT, dp(R.dimen.dimen_10dp))
        constraintSet.applyTo(cslRoot)
    }

    interface OnItemClickListener {
        fun onClick(data: ChallengeLevel)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
