/*
 * Handles the mine module's CC calls by mapping each action name to an activity start, copying
 * named call parameters into intent extras. Most actions launch from the activity AppManager
 * reports as current, while the invite-bind and work-detail actions use the call's own context.
 * Each handled action sends a success result right after starting its activity, and unknown names
 * send an unsupported-action error instead. The method returns false on every path, so any result
 * has already been delivered when it returns.
 */
package com.telnorel.component_mine

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.example.baselibrary.manager.AppManager
import com.telnorel.component_mine.ui.CDKEYActivity
import com.telnorel.component_mine.ui.InviteBindActivity
import com.telnorel.component_mine.ui.LearningRecordActivity
import com.telnorel.component_mine.ui.MineInfoActivity
import com.telnorel.component_mine.ui.MsgActivity
import com.telnorel.component_mine.ui.MyOpusActivity
import com.telnorel.component_mine.ui.MyOrderActivity
import com.telnorel.component_mine.ui.MyRewardActivity
import com.telnorel.component_mine.ui.OpusDetailActivity
import com.telnorel.component_mine.ui.SettingActivity
import com.telnorel.component_mine.ui.VipInfoActivity
import com.telnorel.component_mine.ui.WebActivity
import java.io.Serializable

class ComponentMine : IComponent {


    /**
     * With a null cc the whole body is skipped and no result is sent.
     */
    override fun onCall(cc: CC?): Boolean {
        if (null != cc) {
            when (cc.actionName) {
                "web_activity" -> {
                    // The casts to String? turn a missing item into null but throw
                    // ClassCastException if the item holds another type, before any activity
                    // starts.
                    val param = cc.getParamItem("param") as String?
                    val title = cc.getParamItem("title") as String?
                    val bundle = Bundle()
                    // The url is stored even when null, while the title is stored only when it is
                    // non-empty.
                    bundle.putString("url", param)
                    // TextUtils.isEmpty is true for both null and an empty title, so the title key
                    // is absent in either case.
                    if (!TextUtils.isEmpty(title)) {
                        bundle.putString("title", title)
                    }
                    // Both the intent's source and the starter come from AppManager's current
                    // activity rather than cc.context, so the screen opens from whatever activity
                    // AppManager reports at that moment.
                    val intent = Intent(
                        AppManager.getAppManager().currentActivity,
                        WebActivity::class.java
                    )
                    intent.putExtras(bundle)
                    AppManager.getAppManager().currentActivity.startActivity(intent)
                }
                "mine_cdkey_activity" -> {
                    // The call's param item is passed on under the key code. A missing param is
                    // stored as null.
                    val param = cc.getParamItem("param") as String?
                    val bundle = Bundle()
                    bundle.putString("code", param)
                    val intent = Intent(AppManager.getAppManager().currentActivity, CDKEYActivity::class.java)
                    intent.putExtras(bundle)
                    AppManager.getAppManager().currentActivity.startActivity(intent)
                }
                "mine_info_activity" -> {
                    // This action and the ones through setting take no parameters and only start
                    // the matching activity.
                    AppManager.getAppManager().currentActivity.startActivity(
                        Intent(
                            AppManager.getAppManager().currentActivity,
                            MineInfoActivity::class.java
                        )
                    )
                }
                "msg_activity" -> {
                    AppManager.getAppManager().currentActivity.startActivity(
                        Intent(
                            AppManager.getAppManager().currentActivity,
                            MsgActivity::class.java
                        )
                    )
                }
                "mine_opus_activity" -> {
                    AppManager.getAppManager().currentActivity.startActivity(
                        Intent(
                            AppManager.getAppManager().currentActivity,
                            MyOpusActivity::class.java
                        )
                    )
                }
                "mine_vip_activity" -> {
                    AppManager.getAppManager().currentActivity.startActivity(
                        Intent(
                            AppManager.getAppManager().currentActivity,
                            VipInfoActivity::class.java
                        )
                    )
                }
                "mine_reward_activity" -> {
                    AppManager.getAppManager().currentActivity.startActivity(
                        Intent(
                            AppManager.getAppManager().currentActivity,
                            MyRewardActivity::class.java
                        )
                    )
                }
                "mine_order_activity" -> {
                    AppManager.getAppManager().currentActivity.startActivity(
                        Intent(
                            AppManager.getAppManager().currentActivity,
                            MyOrderActivity::class.java
                        )
                    )
                }
                "mine_learning_activity" -> {
                    AppManager.getAppManager().currentActivity.startActivity(
                        Intent(
                            AppManager.getAppManager().currentActivity,
                            LearningRecordActivity::class.java
                        )
                    )
                }
                "setting_activity" -> {
                    AppManager.getAppManager().currentActivity.startActivity(
                        Intent(
                            AppManager.getAppManager().currentActivity,
                            SettingActivity::class.java
                        )
                    )
                }
                "mine_invite_bind_activity" -> {
                    // Each of the four items is cast to String? and copied under the same key, and
                    // a missing item becomes a null extra.
                    val studentID = cc.getParamItem("studentId") as String?
                    val teacher = cc.getParamItem("teacher") as String?
                    val studentName = cc.getParamItem("studentName") as String?
                    val photo = cc.getParamItem("photo") as String?
                    val bundle = Bundle()
                    bundle.putString("studentId", studentID)
                    bundle.putString("teacher", teacher)
                    bundle.putString("studentName", studentName)
                    bundle.putString("photo", photo)
                    // Unlike the branches above, this one starts from cc.context, the context the
                    // caller supplied.
                    val intent = Intent(cc.context, InviteBindActivity::class.java)
                    intent.putExtras(bundle)
                    cc.context.startActivity(intent)
                }
                "mine_opus_detail_activity" -> {
                    // A missing param, or one that is not an Int, throws at this cast before any
                    // extra is written.
                    val opusId: Int = cc.getParamItem("param") as Int
                    val bundle = Bundle()
                    bundle.putInt("opusId", opusId)
                    // The whole params map, including param, is passed under map as well. The cast
                    // throws if the map's class is not Serializable, and a null map adds nothing.
                    cc.params?.let {
                        bundle.putSerializable("map", it as Serializable)
                    }
                    val intent = Intent(cc.context, OpusDetailActivity::class.java)
                    intent.putExtras(bundle)
                    cc.context.startActivity(intent)
                }


                else -> {
                    // Unknown actions send an unsupported-action error result and return here.
                    CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
                    return false
                }
            }
            // Reached only after a handled branch. The else branch has already returned, so no
            // call gets both an error and a success.
            CC.sendCCResult(cc.callId, CCResult.success())
        }
        // Every handled action (its success already sent) and a null cc end here with false.
        return false
    }

    /**
     * This is the name the CC framework uses to route calls to this component, so callers must use
     * it exactly.
     */
    override fun getName(): String {
        return "mineModule"
    }
}
