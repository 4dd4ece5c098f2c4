/*
 * Runs a screen for recording a reading with a countdown, a spinning disc, a swinging needle and a
 * progress bar, all driven by the ViewModel's LiveData. initData checks and requests the recording
 * and storage permissions, and the PermissionListener callbacks report the outcome back to the
 * ViewModel. When the record state becomes START, a full-screen blurred countdown popup opens;
 * when the countdown finishes, the popup closes, tips appear and the disc and needle animations
 * start. Later PAUSE, RESUME and FINISH states pause, resume or cancel those same two animators,
 * which the activity holds for its whole life. A title and text from another screen can replace
 * the disc with the reading material.
 */
package com.telnorel.component_home.ui

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.example.baselibrary.base.BaseActivity
import com.example.baselibrary.manager.PermissionManager
import com.example.baselibrary.utils.NotQuickerClickListener
import com.telnorel.commonlibrary.utils.ImageUtils
import com.telnorel.commonlibrary.utils.StringUtil
import com.telnorel.commonlibrary.widget.MiniYuanTextView
import com.telnorel.commonlibrary.widget.blur.BlurringView
import com.telnorel.commonlibrary.widget.dialog.CommonDialog
import com.telnorel.component_home.BR
import com.telnorel.component_home.R
import com.telnorel.component_home.ViewModelProviderFactory
import com.telnorel.component_home.databinding.HMActivityFreeReadingBinding
import com.telnorel.component_home.viewModel.FreeReadingViewModel
import com.telnorel.component_home.viewModel.RecordState

class FreeReadingActivity : BaseActivity<HMActivityFreeReadingBinding, FreeReadingViewModel>(),
    BaseActivity.PermissionListener {
    companion object {
        /**
         * All three are requested together through askPermission, but initData counts only the
         * first two when it pre-sets permissionGranted.
         */
        private val mPermissions = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        /**
         * Request code that onActivityResult matches before it reads the title and content extras.
         */
        const val TEXT_FETCH = 0x10

        const val SET_RESULT_KEY_TITLE = "SET_RESULT_KEY_TITLE"

        const val SET_RESULT_KEY_CONTENT = "SET_RESULT_KEY_CONTENT"

        fun launch(context: Context?) {
            context?.let {
                val intent = Intent(context, FreeReadingActivity::class.java)
                // An activity started from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK, or Android rejects the start; a null context launches
                // nothing.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
    }

    /**
     * Built on the first tap of tvAgain and reused after that, so the confirm listener is only
     * attached once.
     */
    private var commonDialog: CommonDialog? = null

    private var countDownPop: PopupWindow? = null

    /**
     * Created lazily and shared by the state observer, onCountDownFinish and onDestroy; the value
     * runs from 0 to 360 degrees over 20 seconds and then restarts, so the disc turns once every
     * 20 seconds.
     */
    private val mCDRotateAnim: ValueAnimator by lazy {
        val cdRotateAnim = ValueAnimator.ofFloat(0f, 360f)
        cdRotateAnim.duration = 20 * 1000
        cdRotateAnim.repeatCount = ValueAnimator.INFINITE
        cdRotateAnim.repeatMode = ValueAnimator.RESTART
        // A null interpolator makes ValueAnimator interpolate linearly, so the disc turns at a
        // steady speed instead of easing in and out.
        cdRotateAnim.interpolator = null
        cdRotateAnim
    }

    /**
     * Swings the needle from 0 to 30 degrees in one second; PAUSE calls reverse() to bring it back
     * to 0.
     */
    private val mNeedleRotateAnim: ValueAnimator by lazy {
        val cdRotateAnim = ValueAnimator.ofFloat(0f, 30f)
        cdRotateAnim.duration = 1000
        cdRotateAnim.repeatMode = ValueAnimator.REVERSE
        cdRotateAnim
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.h_m_activity_free_reading
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initParam() {
        // Progress observed from recordProgress is written directly to this bar, so 300 is full; a
        // value of 150 shows half.
        binding.pb.max = 5 * 60
        // The needle rotates around its top center
        binding.ivNeedle.post {
            // The width is only known after layout, which is why this runs inside post rather than
            // straight away.
            binding.ivNeedle.pivotX = binding.ivNeedle.width / 2f
            binding.ivNeedle.pivotY = 0f
        }
        binding.tvAgain.setOnClickListener(object : NotQuickerClickListener() {
            override fun forbidClick(view: View?) {
                if (commonDialog == null) {
                    commonDialog = CommonDialog.newInstance()
                    commonDialog?.setConfirmListener {
                        // Confirming returns the screen to its pre-recording layout: the done,
                        // again and wave views are hidden and the upload button is shown again.
                        viewModel.resetRecord()
                        binding.tvDone.visibility = View.GONE
                        binding.tvAgain.visibility = View.GONE
                        binding.ivGif.visibility = View.GONE
                        binding.tvUploadMaterial.visibility = View.VISIBLE
                        commonDialog?.dismiss()
                    }
                    commonDialog?.setTitle("朗朗书声 温馨提示")
                    commonDialog?.setContent("确定重录作品？")
                }
                commonDialog?.show(supportFragmentManager, "commonDialog")
            }
        })
    }

    /**
     * Shows the teacher image and tip at once, keeps them for 2 seconds, then fades both out over
     * 1 second.
     */
    private fun showTips()
    {
        binding.ivTeacher.visibility=View.VISIBLE
        binding.tvTip.visibility=View.VISIBLE
        binding.root.postDelayed({
            val alpha = AlphaAnimation(1f, 0f)
            alpha.duration = 1000
            alpha.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {

                }

                // An AlphaAnimation does not change visibility on its own, so the views are set to
                // GONE here, once the fade has ended.
                override fun onAnimationEnd(p0: Animation?) {
                    binding.ivTeacher.visibility=View.GONE
                    binding.tvTip.visibility=View.GONE
                }

                override fun onAnimationRepeat(p0: Animation?) {

                }
            })
            binding.ivTeacher.startAnimation(alpha)
            binding.tvTip.startAnimation(alpha)
        },2000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful TEXT_FETCH result with data is handled; other results and cancelled
        // requests leave the screen unchanged.
        if (requestCode == TEXT_FETCH && resultCode == Activity.RESULT_OK && data != null) {
            val title = data.getStringExtra(SET_RESULT_KEY_TITLE)
            val content = data.getStringExtra(SET_RESULT_KEY_CONTENT)
            viewModel.content = content
            viewModel.title = title
            showMaterialReading()
        }
    }

    /**
     * Hides the disc, needle and author and stops both animators, so the chosen title and text
     * take their place.
     */
    private fun showMaterialReading() {
        binding.ivNeedle.visibility = View.GONE
        binding.ivD.visibility = View.GONE
        binding.imgCD.visibility = View.GONE
        mCDRotateAnim.cancel()
        mNeedleRotateAnim.cancel()
        binding.tvAuthor.visibility = View.GONE
        binding.materialContainer.visibility = View.VISIBLE
        binding.materialTitle.text = "《${viewModel.title}》"
        binding.materialContent.text = viewModel.content
    }


    override fun initData() {
        // Pre-set from the current grants so the ViewModel knows before the permission request
        // finishes; onSuccess sets it to true afterwards.
        viewModel.permissionGranted =
            (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED)
        askPermission(mPermissions,this)
    }

    override fun initViewObservable() {
        // Each state shows or hides the wave GIF, the again and done buttons and the play icon,
        // and drives the two animators.
        viewModel.recordStateLiveData.observe(this) {
            when (it) {
                RecordState.START -> {
                    showPop()
                    binding.tvUploadMaterial.visibility = View.GONE
                    binding.ivGif.visibility = View.VISIBLE
                    binding.tvAgain.visibility = View.GONE
                    binding.tvDone.visibility = View.GONE
                    ImageUtils.showGif(this, R.mipmap.ic_sound_wave, binding.ivGif)
                    binding.ivPlay.setImageResource(R.mipmap.read_but_play)
                }
                // resume() continues the disc from the angle where PAUSE stopped it, while the
                // needle swings out again from 0.
                RecordState.RESUME -> {
                    binding.ivGif.visibility = View.VISIBLE
                    binding.tvAgain.visibility = View.GONE
                    binding.tvDone.visibility = View.GONE
                    mCDRotateAnim.resume()
                    mNeedleRotateAnim.start()
                    binding.ivPlay.setImageResource(R.mipmap.read_but_play)
                }
                // Showing again and done only while paused lets the user re-record or finish
                // without stopping mid-recording.
                RecordState.PAUSE -> {
                    mNeedleRotateAnim.reverse()
                    mCDRotateAnim.pause()
                    binding.tvAgain.visibility = View.VISIBLE
                    binding.tvDone.visibility = View.VISIBLE
                    binding.ivGif.visibility = View.GONE
                    binding.ivPlay.setImageResource(R.mipmap.read_but_mai)
                }
                // Only the disc animator is cancelled here; the needle is left where it is.
                RecordState.FINISH -> {
                    mCDRotateAnim.cancel()
                }

            }
        }
        viewModel.recordProgress.observe(this) {
            // Below 10 the done button shows the unselected icon, and from 10 on it shows the
            // finish icon; for example 9 is unselected and 10 is finished.
            if (it < 10) {
                binding.tvDone.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    resources.getDrawable(R.mipmap.read_iocn_unsel_finish),
                    null,
                    null
                )
            } else {
                binding.tvDone.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    resources.getDrawable(R.mipmap.du_iocn_finish),
                    null,
                    null
                )
            }
            binding.pb.progress = it
            binding.tvStartTime.text = StringUtil.getTimeBySecondFormatMS(it)
        }
        // Asks for the permissions again whenever the ViewModel signals through permissionCall.
        viewModel.permissionCall.observe(this){
            askPermission(mPermissions,this)
        }
    }

    override fun initFactory(): ViewModelProvider.Factory {
        return ViewModelProviderFactory.getInstance(application)
    }

    /**
     * Opens a popup the size of the screen, centred, over a blurred copy of the window, and ties
     * its countdown text and its closing to the ViewModel.
     */
    private fun showPop() {
        val inflate = View.inflate(this, R.layout.h_m_pop, null)
        val blurView = inflate.findViewById<BlurringView>(R.id.blur_view)
        // The blur is taken from the whole decorView, so everything behind the popup looks
        // blurred.
        blurView.blurredView(window.decorView)
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        countDownPop = PopupWindow(
            inflate, displayMetrics.widthPixels,
            displayMetrics.heightPixels
        )
        countDownPop?.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
        val lp: WindowManager.LayoutParams = window.attributes
        lp.alpha = 1f
        window.attributes = lp
        val tvNum = inflate.findViewById<MiniYuanTextView>(R.id.tvNum)
        viewModel.countDownText.observe(this) {
            tvNum.text = it
        }
        // When the countdown ends, the popup is dismissed only if it is still showing, the window
        // alpha is set back, and the animations begin.
        viewModel.countDownFinish.observe(this) {
            if (countDownPop?.isShowing == true) {
                countDownPop?.dismiss()
            }
            lp.alpha = 1f
            window.attributes = lp
            onCountDownFinish()
        }
    }

    /**
     * Links each animator's value to a view's rotation, then starts the needle and the disc
     * together.
     */
    private fun onCountDownFinish() {
        showTips()
        // removeAllListeners clears lifecycle listeners only; update listeners are added below,
        // and onDestroy removes those separately.
        mCDRotateAnim.removeAllListeners()
        mNeedleRotateAnim.removeAllListeners()
        mCDRotateAnim.addUpdateListener {
            val rotateDegree = it.animatedValue as Float
            binding.imgCD.rotation = rotateDegree
        }
        mNeedleRotateAnim.addUpdateListener {
            val rotateDegree = it.animatedValue as Float
            binding.ivNeedle.rotation = rotateDegree
        }
        mNeedleRotateAnim.start()
        mCDRotateAnim.start()

    }

    /**
     * Cancels both animators and drops all their listeners, so no update callback rotates views
     * after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mNeedleRotateAnim.cancel()
        mCDRotateAnim.cancel()
        mNeedleRotateAnim.removeAllListeners()
        mCDRotateAnim.removeAllListeners()
        mNeedleRotateAnim.removeAllUpdateListeners()
        mCDRotateAnim.removeAllUpdateListeners()
    }

    override fun onSuccess() {
        viewModel.permissionGranted=true
    }

    /**
     * Without the permissions the screen cannot work, so the user is told, sent to the app
     * settings, and this activity is closed.
     */
    override fun onFailure() {
        showToast("没有录音权限，当前页面无法使用")
        PermissionManager.startAppSettings(this)
        finish()
    }
}
