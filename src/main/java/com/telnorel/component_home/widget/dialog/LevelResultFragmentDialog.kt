/*
 * Shows the result of a level in a dialog with a see-through window. newInstance sets the theme.
 * onCreateView inflates the layout, and onViewCreated either closes the dialog at once or calls
 * initView. initView starts the sound, sets the button and dismiss handlers, and then fills in the
 * scores, titles, image and, on failure, the layout changes. The button handler and the dismiss
 * listener share hasClick, which decides whether a close counts as a button press or as a cancel.
 */
package com.telnorel.component_home.widget.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.telnorel.commonlibrary.utils.UiUtils
import com.telnorel.commonlibrary.utils.dp
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment
import com.telnorel.component_home.R
import com.telnorel.component_home.utils.SimpleMediaPlayer
import com.telnorel.langlangreading.chivoxlibrary.bean.ChivoxRt

/**
 * Result popup after a level. It plays a pass or fail sound, shows the scores from chivoxRt and
 * reports the outcome through callback once per close. The defaults let the system rebuild the
 * dialog, which then has no result or callback and closes.
 */
class LevelResultFragmentDialog(
    var isPass: Boolean = false,
    var startCount: Int = 0,
    var chivoxRt: ChivoxRt? = null,
    var callback: StatusCallBack? = null
) : BlurDialogFragment() {
    companion object {
        /**
         * Only this factory calls setStyle, and it does so before the fragment is shown, so a
         * dialog built straight from the constructor keeps the default theme.
         */
        fun newInstance(isPass: Boolean, startCount: Int, chivoxRt: ChivoxRt, callback: StatusCallBack): LevelResultFragmentDialog {
            return LevelResultFragmentDialog(isPass, startCount, chivoxRt, callback).apply {
                setStyle(
                    STYLE_NORMAL, com.telnorel.commonlibrary.R.style.EtsyBlurDialogTheme2
                )
            }
        }
    }

    /**
     * onConfirm fires only when the button is pressed after a pass. onCancel fires when the button
     * is pressed after a fail, or when the dialog closes any other way.
     */
    interface StatusCallBack{
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Set before dismiss() so that the dismiss listener, whenever it runs, sees the button press
     * and skips its own onCancel.
     */
    private var hasClick = false
    lateinit var root: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.h_m_dialog_level_result, container, false)
        // ColorDrawable(0) is a fully transparent colour, so only the inflated layout is drawn
        // over the blurred background.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (callback == null) dismiss() else initView()
    }

    private fun initView(){
        val stateResId = if (isPass){
            R.raw.chenggong_wao
        } else {
            R.raw.shibai_a_o
        }
        // The sound starts before the handlers are set, and only the dismiss listener stops it.
        SimpleMediaPlayer.play(context, stateResId, null)

        // The order is flag, then dismiss, then callback, so the callback runs after the close has
        // been requested.
        requireView().findViewById<ConstraintLayout>(R.id.cslAction).setOnClickListener{
            hasClick = true
            dismiss()
            if (isPass) {
                this.callback?.onConfirm()
            } else {
                this.callback?.onCancel()
            }
        }

        // This runs on every close. It always stops the sound, but reports onCancel only for
        // closes that did not come from the button.
        setOnDismissListener {
            SimpleMediaPlayer.stop()
            if (!hasClick) {
                this.callback?.onCancel()
            }
        }

        // When chivoxRt is null, the scores, titles, button text and image keep their layout
        // defaults, while the sound and the button still work.
        chivoxRt?.let {
            requireView().findViewById<TextView>(R.id.tvScoreIntegrity).text = "${chivoxRt!!.result.integrity}"//完整度
            requireView().findViewById<TextView>(R.id.tvScoreAccuracy).text = "${chivoxRt!!.result.accuracy}"//准确性
            requireView().findViewById<TextView>(R.id.tvScoreTone).text = "${chivoxRt!!.result.tone}"//语气
            requireView().findViewById<TextView>(R.id.tvScorePronunciation).text = "${chivoxRt!!.result.phn}"//发音
            requireView().findViewById<TextView>(R.id.tvScorePronunciation2).text = "${chivoxRt!!.result.pron}"//发音
            requireView().findViewById<TextView>(R.id.tvScoreFluency).text ="${chivoxRt!!.result.fluency.overall}"//流利度
            // Each score is shown as its raw value with no rounding or unit.
            requireView().findViewById<TextView>(R.id.tvScore).text = chivoxRt!!.result.overall.toString()//分数
            var tvSubTitle = ""
            var ivFlowerResId = 0
            var tvMainTitle = ""
            var tvAction = ""

            if (isPass) {
                // startCount is placed straight into the subtitle, so 3 gives the text with 3 in
                // the middle.
                tvSubTitle = "完成本关${startCount}星难度任务"
                ivFlowerResId = R.mipmap.task_pup_ying_img_bg
                tvMainTitle = "恭喜少侠"
                tvAction = "炫耀一下"
            } else {
                tvSubTitle = "未完成本关${startCount}星难度任务"
                ivFlowerResId = R.mipmap.task_pup_bg
                // Only a fail changes the layout. clone copies the current constraints of cslRoot
                // so that applyTo keeps them and changes only the top of tvMainTitle, pinning it
                // to the top of ivFlower with the dp() margin. ivFlower is then resized.
                val constraintSet = ConstraintSet()
                constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.cslRoot))
                constraintSet.connect(requireView().findViewById<TextView>(R.id.tvMainTitle).id,
                    ConstraintSet.TOP,
                    requireView().findViewById<ImageView>(R.id.ivFlower).id,
                    ConstraintSet.TOP,
                    R.dimen.dimen_70dp.dp())
                constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.cslRoot))
                UiUtils.setViewWH(requireView().findViewById<ImageView>(R.id.ivFlower), R.dimen.dimen_360dp.dp(), R.dimen.dimen_398dp.dp())
                tvMainTitle = "很遗憾"
                tvAction = "我知道啦"
            }
            requireView().findViewById<TextView>(R.id.tvMainTitle).text = tvMainTitle
            requireView().findViewById<TextView>(R.id.tvSubTitle).text = tvSubTitle
            requireView().findViewById<TextView>(R.id.tvAction).text = tvAction
            // The image is set after the failure layout change, so the new drawable takes the size
            // set on ivFlower.
            requireView().findViewById<ImageView>(R.id.ivFlower).setImageResource(ivFlowerResId)
        }
    }
}
