/*
 * Splash screen that holds startup until the privacy agreement is accepted, then routes the user
 * onward. Each onResume either shows a PolicyDialog while the agreement flag is unset, or closes
 * other activities and calls skipLaunch. skipLaunch asks the view model for guide data and, after
 * 3 seconds, opens WelcomeActivity when the view model reports a new welcome, goes home when the
 * first stored login record has a token, or otherwise calls the login component. onPause cancels
 * the pending task, and the next onResume starts the flow again.
 */
package com.telnorel.langlangreading.ui

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.billy.cc.core.component.CC
import com.example.baselibrary.base.BaseActivity
import com.example.baselibrary.data.prefs.PreferencesManager
import com.example.baselibrary.manager.AppManager
import com.example.baselibrary.manager.PermissionManager
import com.example.baselibrary.utils.LogUtil
import com.telnorel.commonlibrary.ComponentCaller
import com.telnorel.commonlibrary.utils.UpgradeUtils
import com.telnorel.commonlibrary.widget.dialog.PolicyDialog
import com.telnorel.langlangreading.R
import com.telnorel.langlangreading.ViewModelProviderFactory
import com.telnorel.langlangreading.databinding.ActivityLaunchBinding
import com.telnorel.langlangreading.viewModel.LaunchViewModel
import com.telnorel.readaloud.dblib.SQLManager
import com.telnorel.readaloud.dblib.db.GetGuideRt
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean
import org.litepal.LitePal

class LaunchActivity : BaseActivity<ActivityLaunchBinding, LaunchViewModel>(),
    BaseActivity.PermissionListener {

    /**
     * Created once and reused across resumes, so returning from an agreement page does not build a
     * second dialog.
     */
    private var commonDialog: PolicyDialog? = null

    private var needGuide: Boolean = false
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so delayed
     * tasks run on the main thread.
     */
    private var handler = Handler()

    override fun onDestroy() {
        super.onDestroy()
        // Tells the UpgradeUtils singleton that this screen is gone.
        UpgradeUtils.getInstance().onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (!hasAgree()) {
            if (commonDialog == null) {
                commonDialog = PolicyDialog(this)
            }
            // Listener and show run only when the dialog is not already on screen, so repeated
            // resumes do not stack it.
            if (commonDialog != null && !commonDialog!!.isShowing) {
                // cancel closes the app screen; confirm stores the same key hasAgree reads, then
                // proceeds; user and private request agreement 6 or 7 from the view model.
                commonDialog?.setOnclickListener { type ->
                    when {
                        TextUtils.equals(type, "cancel") -> {
                            finish()
                        }
                        TextUtils.equals(type, "confirm") -> {
                            PreferencesManager.getInstance()
                                .put("hasAgreePrivacyAgreement", true)
                            commonDialog?.dismiss()
                            // Leaves this activity as the only one open before routing onward.
                            AppManager.getAppManager()
                                .finishAllActivityExcept(LaunchActivity::class.java)
                            skipLaunch()
                        }
                        TextUtils.equals(type, "user") -> {
                            viewModel.getAgreement(6)
                        }
                        TextUtils.equals(type, "private") -> {
                            viewModel.getAgreement(7)

                        }
                    }
                }
                commonDialog?.show()
            }
        } else {
            AppManager.getAppManager().finishAllActivityExcept(LaunchActivity::class.java)
            skipLaunch()
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_launch
    }

    override fun initParam() {

    }

    override fun initViewObservable() {
        // For the event value 1, any stored GetGuideRt row makes needGuide true; with none stored,
        // it is true only when the view model's getGuideRts is non-empty.
        viewModel.uc.requestEvent.observe(this, {
            if ("1" == it) {
                var guideCount: Int = 0
                val datas: List<GetGuideRt>? =
                    LitePal.findAll(GetGuideRt::class.java)
                if (datas != null && datas.size > 0) {
                    if (guideCount == datas!!.size) {
                        needGuide = true
                    } else {
                        needGuide = true
                    }
                } else {
                    val ssz = viewModel.getGuideRts
                    needGuide = ssz != null && ssz!!.size > 0
                }
            }

        })
    }

    override fun initData() {

    }

    /**
     * Permission callback: granted permissions continue to routing.
     */
    override fun onSuccess() {
        skipLaunch()
    }

    override fun onFailure() {
        LogUtil.error("禁止了必须的权限,请到设置中打开")
        // Refused permissions send the user to this app's system settings and close the splash.
        PermissionManager.startAppSettings(this)
        finish()
    }

    private fun skipLaunch() {
        // GetGuide is called before the delay, and isNewWelcome is read only when the delayed task
        // runs.
        viewModel.GetGuide()
        handler.postDelayed({
            if (viewModel.isNewWelcome) {
                startActivity(WelcomeActivity::class.java)
                finish()
            } else {
                //控制在判断这里
                val l: List<UserLoginInfoBean> =
                    SQLManager.findAll(
                        UserLoginInfoBean::class.java, ""
                    )
                // Only the first login record is examined; a null record or empty token falls
                // through to login, since TextUtils.isEmpty treats null as empty.
                if (l != null && l.size > 0) {
                    val data: UserLoginInfoBean? = l[0]
                    if (!TextUtils.isEmpty(data?.token)) {
                        ComponentCaller.skipHomeMainActivity("")
                        finish()
                        // Returning here skips liftTheLogin for an already logged-in user.
                        return@postDelayed
                    }
                }
                liftTheLogin()
            }
        }, 3000)
    }

    override fun onPause() {
        super.onPause()
        // Dropping the pending 3-second task stops a paused splash from navigating; onResume posts
        // it again when the agreement is already stored.
        handler?.removeCallbacksAndMessages(null);
    }


    override fun initVariableId(): Int {
        return 0
    }

    override fun initFactory(): ViewModelProvider.Factory {
        return ViewModelProviderFactory.getInstance(application)
    }

    private fun liftTheLogin() {
        LogUtil.error("liftTheLogin")
        val cc = CC.obtainBuilder("ComponentLogin").setActionName("LoginActivity").build()
        // The result arrives on the main thread; only success goes home and closes this screen,
        // otherwise the splash stays.
        cc.callAsyncCallbackOnMainThread { cc, result ->
            if (result.isSuccess) {
                ComponentCaller.skipHomeMainActivity("")
                finish()
            }
        }
    }

    /**
     * 判断是否同意隐私政策
     */
    private fun hasAgree(): Boolean {
        // Defaults to false when the flag was never stored, so a first launch always shows the
        // dialog.
        return PreferencesManager.getInstance().getBoolean("hasAgreePrivacyAgreement", false)
    }
}
