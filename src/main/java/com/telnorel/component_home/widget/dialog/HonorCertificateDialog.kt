/*
 * Shows a certificate with the user's name in a blurred dialog fragment, with extra feedback on a
 * first clear. newInstance builds and styles the fragment. onViewCreated clears the window
 * background, then closes when no callback is held or otherwise runs initView. initView fills the
 * name, wires the save button, and for a first clear plays a sound, reveals the exp line and
 * writes the stored flag as false. Its dismiss listener stops playback and reports onCancel.
 */
package com.telnorel.component_home.widget.dialog

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.example.baselibrary.data.prefs.PreferencesManager
import com.example.baselibrary.utils.ToastUtils
import com.telnorel.commonlibrary.utils.BitmapUtil
import com.telnorel.commonlibrary.utils.UiUtils
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment
import com.telnorel.component_home.R
import com.telnorel.component_home.utils.SimpleMediaPlayer

/**
 * @description 荣耀时刻
 * The defaults let the system rebuild the dialog, which then has no callback and closes.
 */
class HonorCertificateDialog(var userName: String? = null, var isFirstGameClear: Boolean = false, var callback: StatusCallBack? = null) :
    BlurDialogFragment() {
    companion object {
        fun newInstance(userName: String?, isFirstGameClear: Boolean, callback: StatusCallBack): HonorCertificateDialog {
            val dialog = HonorCertificateDialog(userName, isFirstGameClear, callback)
            dialog.setStyle(
                STYLE_NORMAL,
                com.telnorel.commonlibrary.R.style.EtsyBlurDialogTheme2
            )
            return dialog
        }
    }

    /**
     * Called from the dismiss listener, so it fires after saving as well as after any other way of
     * closing.
     */
    interface StatusCallBack {
        fun onCancel()
    }

    lateinit var root: View


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.h_m_dialog_honor_certificate, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A missing callback marks an instance rebuilt by the system; it closes instead of
        // showing.
        if (callback == null) dismiss() else initView()
    }

    private fun initView() {
        // The name is shortened with a limit of 5 and no suffix.
        view!!.findViewById<TextView>(R.id.tvUserName).text = UiUtils.cutString(userName, 5, "")
        view!!.findViewById<TextView>(R.id.tvAction).setOnClickListener {
            saveImage()
            dismiss()
        }
        if (isFirstGameClear) {
            // Sound, exp line and preference write happen only when the caller passes true. This
            // dialog never reads the stored flag back.
            SimpleMediaPlayer.play(context, R.raw.xiu, null)
            view!!.findViewById<TextView>(R.id.tvExp).visibility = View.VISIBLE
            PreferencesManager.getInstance().put("isFirstGameClear", false)
        }
        // Stops playback so the first-clear sound doesn't outlive the dialog.
        setOnDismissListener {
            SimpleMediaPlayer.stop()
            callback?.onCancel()
        }
    }


    /**
     * Snapshots cslContainer through its drawing cache and saves it with the overload that takes
     * no format. A null cache skips both the save and the toast.
     */
    private fun saveImage() {
        view!!.findViewById<ConstraintLayout>(R.id.cslContainer)!!.buildDrawingCache()
        val bmp: Bitmap? = view!!.findViewById<ConstraintLayout>(R.id.cslContainer)!!.drawingCache
        bmp?.let {
            BitmapUtil.saveBitmap2Gallery(context, it)
            ToastUtils.getInstant().showToast("已保存到本地图库~")
        }

    }
}
