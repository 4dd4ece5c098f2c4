/*
 * Shows a card with one user's result for a level (avatar, names, rank, score, difficulty stars
 * and a QR code carrying the opus id) in a blurred dialog fragment. newInstance builds and styles
 * the fragment. onCreateView inflates the layout, and onViewCreated either closes at once when no
 * card data is held or fills the views through initView. The action area saves a snapshot of the
 * card content to the gallery and then closes. After initView has run, every dismissal reports to
 * the optional close listener.
 */
package com.telnorel.component_home.widget.dialog

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.example.baselibrary.utils.ToastUtils
import com.telnorel.commonlibrary.utils.BitmapUtil
import com.telnorel.commonlibrary.utils.ImageUtils
import com.telnorel.commonlibrary.utils.StringUtil
import com.telnorel.commonlibrary.utils.UiUtils
import com.telnorel.commonlibrary.utils.ZXingUtils
import com.telnorel.commonlibrary.utils.dp
import com.telnorel.commonlibrary.widget.RatingBar
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment
import com.telnorel.component_home.R
import com.telnorel.component_home.data.challenge.HonorCardParam

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Constructor keeps the card data and an optional close listener; newInstance applies the
 * EtsyBlurDialogTheme2 style before the dialog is shown. The defaults let the system rebuild the
 * dialog, which then has no card and closes.
 */
class HonorCardDialog(var data: HonorCardParam? = null, var callback: StatusCallBack? = null) :
    BlurDialogFragment() {
    companion object {
        /**
         * setStyle takes effect when the fragment is created, so the returned instance must be
         * shown after this call and not restyled later.
         */
        fun newInstance(data: HonorCardParam, callback: StatusCallBack?): HonorCardDialog {
            val dialog = HonorCardDialog(data, callback)
            dialog.setStyle(
                STYLE_NORMAL,
                com.telnorel.commonlibrary.R.style.EtsyBlurDialogTheme2
            )
            return dialog
        }
    }

    /**
     * Implemented by the host to learn that the card has gone away, whichever way it was closed.
     */
    interface StatusCallBack {
        fun onClose()
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var root: View


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.h_m_dialog_honor_card, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A rebuilt instance has no data, so it closes instead of showing an empty card.
        if (data == null) dismiss() else initView()
    }

    private fun initView() {
        // Clearing the window background leaves only the layout's own drawables visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Registered here, so the save button, the close icon and any other dismissal all end in
        // callback.onClose.
        setOnDismissListener { callback?.onClose() }
        // The snapshot is taken before dismiss, while the content view is still attached and
        // drawable.
        view!!.findViewById<ConstraintLayout>(R.id.cslAction).setOnClickListener {
            saveImage()
            dismiss()
        }
        view!!.findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
        if (data != null) {
            ImageUtils.showImage(
                context,
                data!!.avatar,
                view!!.findViewById<CircleImageView>(R.id.ivHeaderImage)
            )
            view!!.findViewById<TextView>(R.id.tvCourseTitle).text = data!!.courseTitle
            view!!.findViewById<TextView>(R.id.tvNickName).text =
                UiUtils.cutString(data!!.userName, 3, "...")
            view!!.findViewById<TextView>(R.id.tvRank).text = data!!.rankTag
            // Builds the level label from fixed text around the converted levelIndex and the
            // title, which is shortened with a limit of 7 and a "..." suffix.
            view!!.findViewById<TextView>(R.id.tvLevelTitle).text =
                "第${StringUtil.arabicNumToChineseNum(data!!.levelIndex)}关 《${
                    UiUtils.cutString(
                        data!!.levelTitle,
                        7,
                        "..."
                    )
                }》"
            view!!.findViewById<TextView>(R.id.tvScore).text = data!!.score.toString()
            view!!.findViewById<RatingBar>(R.id.ratingbar).setStar(data!!.difficulty)
            // The opusId is appended as the last query parameter of the encoded link; the size
            // comes from dimen_44dp.
            val qrCodeBitmap = ZXingUtils.createQRCodeWithBorder(
                "https://recite.app.example/#/llss_H5/Download?pagetype=1&opusId=${data!!.opusId}",
                dp(R.dimen.dimen_44dp), 0
            )
            // If the QR bitmap can't be made, ivQrcode keeps whatever image the layout gives it.
            if (qrCodeBitmap != null) {
                view!!.findViewById<ImageView>(R.id.ivQrcode).setImageBitmap(qrCodeBitmap)
            }
        }
    }


    /**
     * Snapshots cslContent through its drawing cache. When the cache is null, nothing is saved and
     * no toast appears.
     */
    private fun saveImage() {
        view!!.findViewById<ConstraintLayout>(R.id.cslContent)!!.buildDrawingCache()
        val bmp: Bitmap? = view!!.findViewById<ConstraintLayout>(R.id.cslContent)!!.drawingCache
        bmp?.let {
            BitmapUtil.saveBitmap2Gallery(
                context,
                it,
                Bitmap.CompressFormat.PNG
            )
            ToastUtils.getInstant().showToast("荣耀卡已保存到本地图库~")
        }
    }
}
