/*
 * Handles the JUMPLoginActivity action by opening Login2Activity through CCUtil.navigateTo, and
 * returns true without sending a result itself.
 */
package com.telnorel.component_login

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCUtil
import com.telnorel.component_login.ui.Login2Activity

class JumpLoginProcessor : IActionProcessor {
    override fun onActionCall(cc: CC): Boolean {
        CCUtil.navigateTo(cc, Login2Activity::class.java)
        return true
    }

    override fun getActionName(): String {
        return "JUMPLoginActivity"
    }
}
