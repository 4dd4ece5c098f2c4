/*
 * Registers a CC component named discoverModule; onCall ignores a null call, does nothing for
 * "enter_classroom", answers any other action name with an unsupported-action error, and returns
 * false each time.
 */
package com.telnorel.component_discover

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent

class ComponentDiscover : IComponent {
    override fun getName(): String {
        return "discoverModule"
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
