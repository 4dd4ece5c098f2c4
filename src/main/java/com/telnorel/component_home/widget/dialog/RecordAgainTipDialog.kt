/*
 * Shows a two-button prompt with a see-through window. newInstance sets the theme, onCreateView
 * inflates the layout and clears the window background, and onViewCreated either closes the dialog
 * or wires the buttons in initView. This class sets no dismiss listener, so closing the dialog
 * other than by a button calls neither callback method.
 */
package com.telnorel.component_home.widget.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment
import com.telnorel.component_home.R

/**
 * Two-button prompt. Each button reports its choice to callback, then closes the dialog. The
 * default lets the system rebuild the dialog, which then has no callback and closes.
 */
class RecordAgainTipDialog(
    var callback: StatusCallBack? = null
) : BlurDialogFragment() {
    companion object {
        /**
         * A dialog built only through the constructor has no theme set.
         */
        fun newInstance(callback: StatusCallBack): RecordAgainTipDialog {
            return RecordAgainTipDialog(callback).apply {
                setStyle(
                    STYLE_NORMAL, com.telnorel.commonlibrary.R.style.EtsyBlurDialogTheme2
                )
            }
        }
    }

    interface StatusCallBack{
        fun onConfirm()
        fun onCancel()
    }

    lateinit var root: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.h_m_dialog_record_agin_tip, container, false)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (callback == null) dismiss() else initView()
    }

    private fun initView(){
        // The callback runs before dismiss(), so it sees the dialog still open. Each button
        // reports once per press, with no flag stopping a repeat press.
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener{
            this.callback?.onCancel()
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tvConfirm).setOnClickListener{
            this.callback?.onConfirm()
            dismiss()
        }
    }
}
