/*
 * Upgrade prompt dialog that uses DialogStyle and the dialog_upgrade layout, set in the
 * constructor, and cannot be closed by an outside tap; it holds the forced flag, tip text and an
 * UpgradeAble listener as mutable properties.
 */
package com.telnorel.commonlibrary.widget.dialog

import android.app.Dialog
import android.content.Context

import com.example.baselibrary.utils.SystemUtils
import com.telnorel.commonlibrary.R

class UpgradeDialog (context: Context, isForced : Boolean, updateTips : String, listener: UpgradeAble) : Dialog(context, R.style.DialogStyle) {

    var isForced : Boolean = isForced
    var updateTips : String = updateTips
    var listener: UpgradeAble = listener

    init {
        setContentView(R.layout.dialog_upgrade)
        setCanceledOnTouchOutside(false)
    }

    interface UpgradeAble {
        fun cancel()

        fun confirm()
    }

    private fun setHide() {
        if (SystemUtils.isExistView(this)) {
            dismiss()
        }
    }

    /**
     * Calls show only when SystemUtils.isExistView(this) returns true.
     */
    fun setShow() {
        if (SystemUtils.isExistView(this)) {
            show()
        }
    }
}
