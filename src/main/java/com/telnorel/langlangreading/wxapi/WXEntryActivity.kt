/*
 * Receives WeChat SDK callbacks and forwards them to the rest of the app. Both onCreate and
 * onNewIntent hand the launching intent to the IWXAPI from WeChatUtils, which calls onReq or
 * onResp on this activity. onResp rebroadcasts each response as "action_wx_response" with a
 * ResponseBaseResp under "result" and then closes. The activity also closes whenever handleIntent
 * reports the intent was not handled.
 */
package com.telnorel.langlangreading.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.telnorel.commonlibrary.utils.wechat.ResponseBaseResp
import com.telnorel.commonlibrary.utils.wechat.WeChatUtils

/**
 * @desc 微信回调
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private var iwxapi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iwxapi = WeChatUtils(this).api
        try {
            // iwxapi is assigned only here, and onNewIntent dereferences it with !!, so onCreate
            // must run first.
            if (!iwxapi!!.handleIntent(intent, this)) finish()
        }catch (e : Exception){
            e.printStackTrace()
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the intent just passed to
        // handleIntent.
        setIntent(intent)
        if (!iwxapi!!.handleIntent(intent, this)) finish()
    }

    override fun onReq(requestBaseReq: BaseReq) {
    }

    override fun onResp(baseResponse: BaseResp) {
        // Any receiver registered for this action string gets the wrapped response.
        sendBroadcast(Intent("action_wx_response").apply {
            putExtra("result", ResponseBaseResp(baseResponse))
        })
        finish()
    }
}
