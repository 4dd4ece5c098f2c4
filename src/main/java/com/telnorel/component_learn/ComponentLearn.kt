/*
 * Registers a CC component named learnModule; onCall ignores a null call, does nothing for
 * "enter_classroom", sends an unsupported-action error for any other action, and returns false
 * each time.
 */
package com.telnorel.component_learn

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent

class ComponentLearn : IComponent {
    override fun getName(): String {
        return "learnModule"
    }

    override fun onCall(cc: CC?): Boolean {
        if (cc != null) {
            when (cc.actionName) {
                "enter_classroom" -> {}
                else -> {
                    CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
                }
            }
        }
        return false
    }
}
