/*
 * Shows the outcome of a level attempt in a full-screen plain dialog. onCreate sets the layout,
 * blocks closing on outside touches, stretches the window and then runs initView. initView plays a
 * success or failure sound, fills the score breakdown from ChivoxRt, and chooses titles, button
 * text and image by isPass. The action button and the dismiss listener both report through the
 * callback. hasClick keeps each close down to one report: onConfirm or onCancel from the button,
 * or onCancel from any other dismissal.
 */
package com.telnorel.component_home.widget.dialog

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telnorel.component_home.R
import com.telnorel.component_home.utils.SimpleMediaPlayer
import com.telnorel.langlangreading.chivoxlibrary.bean.ChivoxRt

import android.app.Dialog

class LevelResultDialog(
    context: Context,
    var isPass: Boolean,
    var startCount: Int,
    var chivoxRt: ChivoxRt?,
    var callback: StatusCallBack
) : Dialog(context, com.telnorel.commonlibrary.R.style.EtsyBlurDialogTheme2) {
    interface StatusCallBack {
        fun onCancel()
        fun onConfirm()
    }

    /**
     * Example: a passed level closed by the button gives onConfirm only, while a back press gives
     * onCancel once.
     */
    private var hasClick = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.h_m_dialog_level_result)
        // Outside touches are ignored, but other ways of dismissing still reach the dismiss
        // listener.
        setCanceledOnTouchOutside(false)
        val window = window
        window?.setGravity(Gravity.CENTER_HORIZONTAL)
        resetDialog()
        initView()
    }

    /**
     * Sets both window dimensions to MATCH_PARENT so the layout covers the whole screen.
     */
    private fun resetDialog() {
        val dm = DisplayMetrics()
        window?.windowManager?.defaultDisplay?.getMetrics(dm)
        val params = window!!.attributes
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = params
    }

    private fun initView() {
        SimpleMediaPlayer.play(context, if (isPass) R.raw.chenggong_wao else R.raw.shibai_a_o, null)
        findViewById<ConstraintLayout>(R.id.cslAction).setOnClickListener {
            // Set before dismiss so the dismiss listener sees the click and skips its own
            // onCancel.
            hasClick = true
            dismiss()
            if (isPass) {
                callback.onConfirm()
            } else {
                callback.onCancel()
            }
        }
        // Stops the result sound on every close and reports onCancel only when the button wasn't
        // used.
        setOnDismissListener {
            SimpleMediaPlayer.stop()
            if (!hasClick) {
                callback.onCancel()
            }
        }
        // When chivoxRt is null, every score field, title, button text and image keeps its layout
        // value.
        chivoxRt?.let {
            // Prefixing "" turns each numeric score into its string form.
            findViewById<TextView>(R.id.tvScoreIntegrity).text = "" + chivoxRt!!.result.integrity
            findViewById<TextView>(R.id.tvScoreAccuracy).text = "" + chivoxRt!!.result.accuracy
            findViewById<TextView>(R.id.tvScoreTone).text = "" + chivoxRt!!.result.tone
            findViewById<TextView>(R.id.tvScorePronunciation).text = "" + chivoxRt!!.result.phn
            findViewById<TextView>(R.id.tvScorePronunciation2).text = "" + chivoxRt!!.result.pron
            findViewById<TextView>(R.id.tvScoreFluency).text =
                "" + chivoxRt!!.result.fluency.overall
            findViewById<TextView>(R.id.tvScore).text = "" + chivoxRt!!.result.overall
            var subTitle = ""
            var imgRes = 0
            var mainTitle = ""
            var actionText = ""
            // isPass chooses one of two sets of subtitle, image, title and button text. startCount
            // appears in the subtitle either way, e.g. 3 is shown as the number 3.
            if (isPass) {
                subTitle = "完成本关${startCount}星难度任务"
                imgRes = R.mipmap.task_pup_ying_img_bg
                mainTitle = "恭喜少侠"
                actionText = "炫耀一下"
            } else {
                subTitle = "未完成本关${startCount}星难度任务"
                imgRes = R.mipmap.task_pup_bg
                mainTitle = "很遗憾"
                actionText = "我知道啦"
            }
            findViewById<TextView>(R.id.tvMainTitle).text = mainTitle
            findViewById<TextView>(R.id.tvSubTitle).text = subTitle
            findViewById<TextView>(R.id.tvAction).text = actionText
            findViewById<ImageView>(R.id.ivFlower).setImageResource(imgRes)
        }
    }
}
