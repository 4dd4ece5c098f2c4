/*
 * Handles the LogoutActivity action by opening LoginActivity through CCUtil.navigateTo, and
 * returns true without sending a result here.
 */
package com.telnorel.component_login

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCUtil
import com.telnorel.component_login.ui.LoginActivity

class LogoutProcessor : IActionProcessor {
    override fun onActionCall(cc: CC): Boolean {
        CCUtil.navigateTo(cc, LoginActivity::class.java)
        return true
    }

    override fun getActionName(): String {
        return "LogoutActivity"
    }
}
