/*
 * Shows the service agreement page, Config.H5BaseUrl plus "/#/Agreement", in an AgentWebX5 web
 * view that fills the binding's container. initParam turns on hardware acceleration and builds the
 * chrome and view clients. initData must run after it, because it hands those clients to the
 * builder and then loads the page. JS alert and confirm calls are answered with native dialogs,
 * the back key is swallowed, and pause, resume and destroy are forwarded to agentWeb's web
 * lifecycle.
 */
package com.telnorel.component_login.ui

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog

import com.example.baselibrary.base.BaseActivity
import com.example.baselibrary.config.Config
import com.just.agentwebX5.AgentWebX5
import com.just.agentwebX5.DefaultWebClient
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.telnorel.component_login.R
import com.telnorel.component_login.viewModel.ProtocolViewModel

/**
 * desc   : 服务协议
 */
class ProtocolActivity : BaseActivity<com.telnorel.component_login.databinding.ActivityProtocolBinding,ProtocolViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ProtocolActivity::class.java))
        }
    }

    private var agentWeb: AgentWebX5? = null
    private var webChromeClient: WebChromeClient? = null
    private var webViewClient: WebViewClient? = null

    /**
     * Built when the activity instance is created, so it reads Config.H5BaseUrl at that moment.
     */
    private val pdfHtml = Config.H5BaseUrl + "/#/Agreement"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setFormat(PixelFormat.TRANSLUCENT)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_protocol
    }

    override fun initVariableId(): Int {
        return com.telnorel.component_login.BR.viewModel
    }

    override fun initParam() {
        //开启硬件加速
        initHardwareAccelerate()
        //设置 chrome 回调
        webChromeClient = object : WebChromeClient() {
            // Returning true tells the web view the alert is handled here; the page waits until OK
            // calls result.confirm(), and setCancelable(false) leaves that button as the only way
            // to close it.
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                //这里写入你自定义的window alert
                val builder = AlertDialog.Builder(context)
                builder.setTitle("温馨提醒")
                builder.setMessage(message)
                builder.setPositiveButton("确定") { dialog, which ->
                    result?.confirm()
                }
                builder.setIcon(R.mipmap.icon_app_logo)
                builder.setCancelable(false)
                builder.create()
                builder.show()
                return true
            }

            // OK resolves the JS confirm as true through confirm() and Cancel as false through
            // cancel(); since the dialog cannot be cancelled any other way, the script waits for
            // one of these two buttons.
            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                //这里写入你自定义的window confirm
                val builder = AlertDialog.Builder(context)
                builder.setTitle("温馨提醒")
                builder.setMessage(message)
                builder.setPositiveButton("确定") { dialog, which ->
                    result?.confirm()
                }
                builder.setNeutralButton("取消") { dialog, which ->
                    result?.cancel()
                }
                builder.setIcon(R.mipmap.icon_app_logo)
                builder.setCancelable(false)
                builder.create()
                builder.show()
                return true
            }
        }
        //设置 Client 对象
        webViewClient = object : WebViewClient() {
        }
    }

    override fun initViewObservable() {
    }

    override fun initData() {
        // build agentWeb
        agentWeb = AgentWebX5
            .with(this)
            .setAgentWebParent(binding.container, LinearLayout.LayoutParams(-1, -1))
            .closeProgressBar()
            .setWebChromeClient(webChromeClient)
            .setWebViewClient(webViewClient)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            //拦截找不到相关页面的 scheme
            .interceptUnkownScheme()
            .setSecutityType(AgentWebX5.SecurityType.strict)
            .createAgentWeb()
            .ready()
            //开始加载页面
            .go(pdfHtml)
    }
    private fun initHardwareAccelerate() {
        // Any exception from setting the flag is dropped, so the activity keeps starting without
        // forced acceleration.
        try {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
        } catch (ignored: Exception) {
        }
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning false without calling super keeps the default back handling from running;
        // other keys still reach super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //点击返回键不响应退出页面事件
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // agentWeb is set only in initData, so this and the next two overrides need it built
        // first; the !! throws otherwise.
        agentWeb!!.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb!!.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        // The web view is torn down before super.onDestroy, while the activity is still alive.
        agentWeb!!.webLifeCycle.onDestroy()
        super.onDestroy()
    }
}
