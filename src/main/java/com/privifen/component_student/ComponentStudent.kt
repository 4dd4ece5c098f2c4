/*
 * Registers the student module as a CC component and routes incoming action names to activities.
 * onCall copies named parameters into Intent extras, starts the matching activity and sends a
 * success result for the call id. Unknown action names get an unsupported-action error, and a null
 * call sends nothing.
 */
package com.privifen.component_student

import android.content.Intent
import android.os.Bundle
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.example.baselibrary.manager.AppManager
import com.privifen.component_student.ui.EvalResultActivity
import com.privifen.component_student.ui.JoinClassActivity
import com.privifen.component_student.ui.MyClassActivity

class ComponentStudent : IComponent {
    /**
     * Other modules reach this component through this name.
     */
    override fun getName(): String {
        return "StudentModule"
    }

    /**
     * Returns false on every path, which in CC means the result was sent synchronously inside
     * onCall.
     */
    override fun onCall(cc: CC?): Boolean {
        if (cc != null) {
            when (cc.actionName) {
                "student_eval_result_activity" -> {
                    val opusId: Int? = cc.getParamItem("opusId")
                    val param: String? = cc.getParamItem("param")
                    val audioUrl: String? = cc.getParamItem("audioUrl")
                    val type: String? = cc.getParamItem("type")
                    var bundle = Bundle()
                    // opusId is stored only when it is positive. A missing or zero id leaves the
                    // key out, so the activity finds no opusId extra.
                    if (opusId != null && opusId > 0) {
                        bundle.putInt("opusId", opusId)
                    }
                    // These strings are stored even when null, so the keys are present with null
                    // values.
                    bundle.putString("param", param)
                    bundle.putString("audioUrl", audioUrl)
                    bundle.putString("type", type)
                    val intent = Intent(cc.context, EvalResultActivity::class.java)
                    intent.putExtras(bundle)
                    cc.context.startActivity(intent)
                    CC.sendCCResult(cc.callId, CCResult.success())
                }

                "enter_classroom" -> {
                    val param: String? = cc.getParamItem("param")
                    var bundle = Bundle()
                    // The incoming param item is passed on under the key code.
                    bundle.putString("code", param)
                    val intent = Intent(cc.context, JoinClassActivity::class.java)
                    intent.putExtras(bundle)
                    cc.context.startActivity(intent)
                    CC.sendCCResult(cc.callId, CCResult.success())
                }

                "go_main_activity" -> {
                    // The activity is started from the one AppManager reports as current, not from
                    // cc.context.
                    AppManager.getAppManager().currentActivity.startActivity(
                        Intent(
                            AppManager.getAppManager().currentActivity,
                            MyClassActivity::class.java
                        )
                    )
                    CC.sendCCResult(cc.callId, CCResult.success())
                }

                else -> {
                    // Unknown actions send an unsupported-action error result.
                    CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
                }
            }
        }
        return false
    }
}
