/*
 * Registers the teacher module with the CC component bus under the name "teacherModule". onCall
 * fills the processor map lazily on first use, then dispatches by action name and replies with an
 * unsupported-action error when no processor matches. CC asks shouldActionRunOnMainThread about
 * each action; it answers true only for "teacher_select_school_activity", and for several other
 * names it starts the matching screen right there as a side effect, returning false.
 */
package com.telnorel.teacher

import android.content.Intent
import android.os.Bundle
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.billy.cc.core.component.IMainThread
import com.example.baselibrary.manager.AppManager
import com.telnorel.teacher.ui.CreateClassActivity
import com.telnorel.teacher.ui.JoinClassActivity
import com.telnorel.teacher.ui.TeacherMainActivity
import com.telnorel.teacher.ui.TeacherOpusActivity
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * @desc CC Component 一个初始化对象
 */
class ComponentTeacher : IComponent, IMainThread {

    /**
     * Guards one-time filling of map; read without locking on the fast path.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Keyed by each processor's getActionName, so adding a second processor with the same name
     * replaces the first.
     */
    private val map = HashMap<String, IActionProcessor>(4)

    private fun initProcessors() {
        //init your action processor here.
        //选择学校
        add(SelectSchoolProcessor())
    }

    private fun add(processor: IActionProcessor) {
        val actionName = processor.getActionName()
        map[actionName] = processor
    }

    override fun onCall(cc: CC?): Boolean {
        // Double-checked: the flag is tested again inside the lock so two concurrent first calls
        // register processors only once.
        if (!initialized.get()) {
            synchronized(map) {
                if (!initialized.get()) {
                    initProcessors()
                    initialized.set(true)
                }
            }
        }
        // A null cc gives a null key, which finds no processor and falls through to the error
        // reply.
        val processor = map[cc?.actionName]
        if (processor != null) {
            return processor.onActionCall(cc)
        }
        // Sends an error result to the caller so it does not wait for an answer that will never
        // come.
        CC.sendCCResult(cc?.callId, CCResult.errorUnsupportedActionName())
        return false
    }

    override fun shouldActionRunOnMainThread(actionName: String?, cc: CC?): Boolean {
        var isMainThread = false
        when (actionName) {
            "teacher_select_school_activity" -> {
                //在主线程中执行
                isMainThread = true
            }
            //班级信息
            "main_activity" -> {
                // Started from the activity AppManager reports as current rather than from cc's
                // context.
                TeacherMainActivity.start(AppManager.getAppManager().currentActivity)
            }
//new class
            "create_classroom" -> {
                cc?.context?.startActivity(Intent(cc.context, CreateClassActivity::class.java))
            }
            //join class
            "teacher_join_activity" -> {
                // The caller's "param" item is passed on to JoinClassActivity as the "code" extra.
                val inputCode : String? = cc?.getParamItem<String>("param")
                val bundle = Bundle()
                bundle.putString("code", inputCode)
                val newIntent = Intent(cc?.context, JoinClassActivity::class.java)
                newIntent.putExtras(bundle)
                cc?.context?.startActivity(newIntent)
            }
            //作业
            "teacher_action_teacher_opus" -> {
                val isScrollToTop : Int? = cc?.getParamItem<Int>("param")
                // The "param" item must be an Int here; the !! fails when it or cc is absent.
                TeacherOpusActivity.start(cc!!.context,isScrollToTop!!)
            }
        }
        // Stays false for every action except the school selection one.
        return isMainThread
    }

    override fun getName(): String {
        return "teacherModule"
    }
}
