/*
 * Serves calls routed through the CC component framework under the name returned by getName.
 * onCall dispatches on the action name: LaunchActivity is opened through CCUtil.navigateTo,
 * JumpActivity is started with an intent carrying the caller's param string, and any other action
 * gets an unsupported-action error. Every branch taken for a non-null call sends its result before
 * onCall returns.
 */
package com.telnorel.langlangreading

import android.content.Intent
import android.os.Bundle
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.CCUtil
import com.billy.cc.core.component.IComponent
import com.telnorel.langlangreading.ui.JumpActivity
import com.telnorel.langlangreading.ui.LaunchActivity

class ComponentApp : IComponent {
    override fun getName(): String {
        return "ComponentAPP"
    }

    override fun onCall(cc: CC?): Boolean {
        if (cc != null) {
        if ("LaunchActivity" == cc.getActionName()) {
            CCUtil.navigateTo(cc, LaunchActivity::class.java)
            CC.sendCCResult(cc.getCallId(), CCResult.success())
        }else if ("JumpActivity" == cc.getActionName()) {
            // The as String? cast accepts null for a missing item but throws if the item is some
            // other type; the value is forwarded under the same key param.
            var param = cc.getParamItem("param") as String?
            var intent = Intent(cc.getContext(), JumpActivity::class.java)
            val bundle = Bundle()
            bundle.putString("param", param)
            intent.putExtras(bundle)
            // startActivity runs only when the call carries a non-null context.
            cc.getContext()?.startActivity(intent)
            CC.sendCCResult(cc.getCallId(), CCResult.success())
        } else {
            CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName())
        }
    }
        // Returning false tells CC that no result will arrive later, which matches the branches
        // above having sent theirs already.
        return false
    }
}
