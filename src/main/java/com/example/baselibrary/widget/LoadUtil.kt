/*
 * Keeps one shared loading dialog in companion-object state and shows or hides it through static
 * calls. showDialog records the back-key and touch flags and returns a dialog that is still
 * showing. Otherwise it dismisses any old dialog and builds a new one when none exists or the
 * context differs, then shows it. dismissDialogs hides a showing dialog and clears the reference,
 * and a cancelable back press clears it too, so the next showDialog builds a fresh instance.
 */
package com.example.baselibrary.widget

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import com.example.baselibrary.R

class LoadUtil(context: Context) : Dialog(context, R.style.LoadStyle) {

    companion object {

        // loading
        private var dialog: LoadUtil? = null
        // 上下文
        private var mContext: Context? = null

        /**
         * Read by onKeyDown and overwritten on every showDialog call, even when an already showing
         * dialog is returned.
         */
        private var mCancelable = true

        /**
         * Recorded on each call but applied only when a new dialog is built.
         */
        private var mTouchOut = true

        /**
         * 默认点击外部消失
         */
        fun showDialog(context: Context) {

            showDialog(context, true, true)

        }

        /**
         * 显示loading
         * [cancelable] 返回键是否取消LoadingDialog
         * [touchOut] 触摸外部取消LoadingDialog
         */
        fun showDialog(context: Context, cancelable: Boolean, touchOut: Boolean): LoadUtil? {

            mCancelable = cancelable

            mTouchOut = touchOut

            // An existing dialog that is still showing is returned as is. It is not shown again,
            // and its cancel and touch settings are not reapplied.
            if (dialog != null && dialog!!.isShowing) {
                return dialog
            }

            try {
                if (dialog == null || context != mContext) {
                    dismissDialogs()
                    // ps内存泄露
                    mContext = context.applicationContext
                    dialog = LoadUtil(context)
                    dialog!!.setCancelable(cancelable)
                    dialog!!.setCanceledOnTouchOutside(touchOut)

                }

                if (null != dialog) {
                    dialog!!.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return dialog

        }

        fun dismissDialogs() {
            if (null != dialog) {
                if (dialog!!.isShowing) {
                    try {
                        dialog!!.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
            // Cleared even when the dialog was not showing, so a hidden instance is dropped and
            // rebuilt on the next showDialog.
            dialog = null
        }

    }

    init {

        // Inflates the loading layout and starts the GIF in the imgGif view with the refresh
        // resource.
        setContentView(R.layout.dialog_loading)

        var img = findViewById<GifImageView>(R.id.imgGif) as GifImageView
        img.setGifResource(R.mipmap.refresh)

    }

    // 按下事件不处理
    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Returning false for ACTION_DOWN leaves the down event unhandled; every other action goes
        // to the default Dialog handling.
        if (event.action == MotionEvent.ACTION_DOWN) {
            return false
        }

        return super.onTouchEvent(event)
    }

    // 点击返回键LoadingDialog消失
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Key code 4 is the back key. When mCancelable is set, the dialog is dismissed and the
        // shared reference cleared. Returning false reports every key as not handled here.
        if (keyCode == 4 && Companion.mCancelable) {
            dismiss()
            dialog = null
        }

        return false
    }

}
