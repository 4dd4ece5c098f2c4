/*
 * Routes the login module's CC calls to action processors looked up by action name, and builds the
 * processor table lazily on the first call. Unknown names get an unsupported-action error result
 * at once. The class also tells the framework which actions must run on the main thread.
 */
package com.telnorel.component_login

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.billy.cc.core.component.IMainThread
import java.util.concurrent.atomic.AtomicBoolean

class ComponentLogin() : IComponent, IMainThread {

    private val initialized = AtomicBoolean(false)

    private val map = HashMap<String, IActionProcessor>(4)

    private fun initProcessors() {
        add(JumpLoginProcessor())
        add(LoginProcessor())
        add(LogoutProcessor())
    }

    private fun add(processor: IActionProcessor) {
        map[processor.getActionName()] = processor
    }

    override fun onCall(cc: CC): Boolean {
        // Double-checked lazy init: the flag is first read without the lock, then checked again
        // under the map's lock, so concurrent first calls fill the table only once. The flag is
        // set only after filling.
        if (!initialized.get()) {
            synchronized(map, {
                if (!initialized.get()) {
                    initProcessors()
                    initialized.set(true)
                }
            })
        }
        val actionName = cc.actionName
        val processor = map[actionName]
        return if (processor != null) {
            processor.onActionCall(cc)
        } else {
            CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
            false
        }
    }

    override fun getName(): String {
        return "ComponentLogin"
    }

    override fun shouldActionRunOnMainThread(actionName: String?, cc: CC?): Boolean? {
        // Only these four names force the main thread. Null for any other name leaves the thread
        // choice to the framework's default.
        return when (actionName) {
            "JUMPLoginActivity",
            "LoginActivity",
            "LogoutActivity",
            "ProtocolActivity",
            -> true
            else -> null
        }
    }
}
