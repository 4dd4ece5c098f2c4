/*
 * Plugs the home module into the CC component bus under the name "homeModule" and routes its
 * actions. onCall looks up an IActionProcessor by action name in a map that is filled once, on the
 * first call, and hands the call to it, or replies with an unsupported-action error.
 * shouldActionRunOnMainThread, from IMainThread, reports whether an action needs the main thread,
 * and for several action names it also builds a Bundle from the call's parameters and starts an
 * activity from the call's context.
 */
package com.telnorel.component_home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.billy.cc.core.component.IMainThread
import com.telnorel.component_home.ui.EditVoicCardActivity
import com.telnorel.component_home.ui.FreeReadingActivity
import com.telnorel.component_home.ui.HomeActivity
import com.telnorel.component_home.ui.TSXLDCActivity
import com.telnorel.component_home.ui.VoiceCardInfoActivity
import com.telnorel.component_home.ui.challenge.ReciteChallengeHomeActivity
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * HomeComponent
 * Home Module模块
 */
class ComponentHome : IComponent, IMainThread {

    /**
     * 同步调用以及异步调用（包含异步回调）会进入此方法
     * Synchronous calls and async calls (including async callback) will enter this method
     *
     * @param cc CC
     * @return if is sync call, return false while async call return true
     */
    override fun onCall(cc: CC?): Boolean {
        // Only the first call registers the processors; others wait until that is done. Every later
        // call skips straight to the lookup.
        if (!initialized.get()) {
            // The map doubles as the lock, and the second check inside it stops a thread that
            // waited here from registering the processors a second time after another thread has
            // finished.
            synchronized(map) {
                if (!initialized.get()) {
                    initProcessors()
                    // The flag is set only after the map is filled, so a thread that sees true in
                    // the unlocked outer check also sees every registered processor.
                    initialized.set(true)
                }
            }
        }

        // A null cc, a null action name or an unknown name finds no processor here.
        val iActionProcessor = map[cc?.actionName]
        // The elvis branch runs both when no processor exists and when the processor's call itself
        // yields null.
        return iActionProcessor?.onActionCall(cc)
                ?: run {
                    // The error goes back under the call's id, and returning false marks the call
                    // as already answered.
                    CC.sendCCResult(cc?.callId, CCResult.errorUnsupportedActionName())
                    false
                }

    }

    /**
     * Both processors are keyed by their own getActionName, so if two reported the same name the
     * one added later would win.
     */
    private fun initProcessors() {
        add(LibraryProcessor())
        add(CourseCatalogueProcessor())
    }

    /**
     * Only library_activity and home_activity answer true; every other name answers false,
     * including those that start an activity here.
     */
    override fun shouldActionRunOnMainThread(actionName: String?, cc: CC?): Boolean? {
        return when (actionName) {
            "library_activity" -> true
            "HOME_ACTION_FREE_READING_ACTIVITY" -> {
                FreeReadingActivity.launch(cc?.context)
                false
            }
            "voicecard_info_activity" -> {
                // Without a "param" string nothing is started; opusId is optional and is put in
                // the bundle only when present.
                val param = cc?.getParamItem<String>("param")
                val opusId = cc?.getParamItem<Int>("opusId")
                if (param != null) {
                    val bundle = Bundle()
                    bundle.putString("param", param)
                    opusId?.let {
                        bundle.putInt("opusId", it)
                    }
                    val intent = Intent(cc.context, VoiceCardInfoActivity::class.java)
                    intent.putExtras(bundle)
                    cc.context?.startActivity(intent)
                }
                false
            }
            "editvoicecard_activity" -> {
                val param = cc?.getParamItem<String>("param")
                val opusId = cc?.getParamItem<Int>("opusId")
                if (param != null) {
                    val bundle = Bundle()
                    bundle.putString("param", param)
                    opusId?.let {
                        bundle.putInt("opusId", it)
                    }
                    val intent = Intent(cc.context, EditVoicCardActivity::class.java)
                    intent.putExtras(bundle)
                    cc.context?.startActivity(intent)
                }
                false
            }
            "TSXLDC_activity" -> {
                // Once params exist, "param", "courseId" and "opus" must all be present with these
                // types, because the plain casts throw on a missing key or a wrong type.
                val param = cc?.params
                if (param != null) {
                    val bundle = Bundle()
                    bundle.putString("type", param?.get("param") as String )
                    bundle.putInt("courseId", param?.get("courseId") as Int)
                    bundle.putSerializable("opus", param?.get("opus") as Serializable)
                    val intent = Intent(cc.context, TSXLDCActivity::class.java)
                    intent.putExtras(bundle)
                    cc.context?.startActivity(intent)
                }
                false
            }
            "home_activity" -> {
                // "goGradeActivity" adds goActivity "home_grade" and "goMineActivity" adds
                // "home_mine"; any other value leaves goActivity out of the bundle.
                val goActivity = cc?.getParamItem<String>("param")
                val param = cc?.params
                val intent = Intent(cc?.context, HomeActivity::class.java)
                var bundle = Bundle()
                bundle.putString("param", goActivity)
                param?.let {
                    bundle.putSerializable("data", param as Serializable)
                }
                if (TextUtils.equals("goGradeActivity", goActivity)) {
                    bundle.putString("goActivity", "home_grade")
                } else if (TextUtils.equals("goMineActivity", goActivity)) {
                    bundle.putString("goActivity", "home_mine")
                }

                intent.putExtras(bundle)
                cc?.context?.startActivity(intent)
                true
            }

            "recite_challenge_home" -> {
                val param = cc?.params
                if (param != null) {
                    val bundle = Bundle()
                    // The class id is read from the "param" key, and the avatar and user name must
                    // be strings, or the casts throw.
                    bundle.putInt("classesId", param?.get("param") as Int)
                    bundle.putString("avatar", param?.get("avatar") as String)
                    bundle.putString("userName", param?.get("userName") as String)
                    val intent = Intent(cc.context, ReciteChallengeHomeActivity::class.java)
                    intent.putExtras(bundle)
                    cc.context?.startActivity(intent)
                }
                false
            }
            else -> false
        }
    }

    /**
     * CC routes calls to this component by this name.
     */
    override fun getName(): String {
        return "homeModule"
    }

    private fun add(processor: IActionProcessor) {
        // Putting a processor under an action name that is already present replaces the earlier
        // one.
        map[processor.getActionName()] = processor
    }

    private val initialized = AtomicBoolean(false)
    /**
     * The initial capacity of 4 is enough for the two processors that initProcessors adds.
     */
    private val map = HashMap<String, IActionProcessor>(4)

}
