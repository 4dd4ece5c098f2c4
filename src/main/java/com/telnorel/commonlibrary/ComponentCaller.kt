/*
 * Wraps every cross-module screen launch in one static call. Each method builds a CC request that
 * names a target component and an action, attaches extras with addParam or addParams, and sends it
 * with callAsync. The component and action strings come from ComponentConfig, so the receiving
 * module must be registered under exactly those names for a call to reach it. No method passes a
 * callback or returns anything, so a caller gets neither a result nor a failure signal. Most
 * single-value extras travel under the shared key "param", whose type (String or Int) depends on
 * the action, so each receiver must read it with the type its caller sends.
 */
package com.telnorel.commonlibrary

import com.billy.cc.core.component.CC
import com.telnorel.commonlibrary.ComponentConfig.Companion.APP_ACTION_CHOOSE_ROLE_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.APP_ACTION_JUMP_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.APP_ACTION_LAUNCH_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.APP_COMPONENT
import com.telnorel.commonlibrary.ComponentConfig.Companion.HOME_ACTION_EDITVOICECARD_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.HOME_ACTION_FREE_READING_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.HOME_ACTION_LIBRARY_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.HOME_ACTION_MAIN_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.HOME_ACTION_TSXLDC_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.HOME_ACTION_VOICECARD_INFO_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.HOME_COMPONENT
import com.telnorel.commonlibrary.ComponentConfig.Companion.LOGIN_ACTION_LOGIN_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.LOGIN_ACTION_PROTOCOL_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.LOGIN_COMPONENT
import com.telnorel.commonlibrary.ComponentConfig.Companion.MINE_ACTION_MINE_CDKEY_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.MINE_ACTION_MINE_INFO_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.MINE_ACTION_MINE_INVITE_BIND_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.MINE_ACTION_MINE_LEARNING_RECORD_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.MINE_ACTION_MINE_OPUS_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.MINE_ACTION_MINE_OPUS_DETAIL_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.MINE_ACTION_MINE_ORDER_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.MINE_ACTION_MINE_REWARD_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.MINE_ACTION_MINE_VIP_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.MINE_ACTION_MSG_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.MINE_ACTION_SETTING_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.MINE_ACTION_WEBVIEW_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.MINE_COMPONENT
import com.telnorel.commonlibrary.ComponentConfig.Companion.RECITE_CHALLENGE_HOME
import com.telnorel.commonlibrary.ComponentConfig.Companion.STUDENT_ACTION_ENTER_CLASSROOM
import com.telnorel.commonlibrary.ComponentConfig.Companion.STUDENT_ACTION_GET_CLASS_LIST
import com.telnorel.commonlibrary.ComponentConfig.Companion.STUDENT_ACTION_GO_EVAL_RESULT_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.STUDENT_ACTION_GO_STUDENT_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.STUDENT_COMPONENT
import com.telnorel.commonlibrary.ComponentConfig.Companion.TEACHER_ACTION_ABOUT_US_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.TEACHER_ACTION_CREATE_CLASSROOM
import com.telnorel.commonlibrary.ComponentConfig.Companion.TEACHER_ACTION_FEEDBACK_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.TEACHER_ACTION_JOIN_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.TEACHER_ACTION_MAIN_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.TEACHER_ACTION_SELECT_SCHOOL_ACTIVITY
import com.telnorel.commonlibrary.ComponentConfig.Companion.TEACHER_ACTION_TEACHER_OPUS
import com.telnorel.commonlibrary.ComponentConfig.Companion.TEACHER_COMPONENT

/**
 * Holds no instance state. Every entry point lives in the companion, so Kotlin code calls them as
 * ComponentCaller.skipX() with no object to create.
 */
class ComponentCaller {
    companion object{
        fun skipLaunchActivity(){
            // Sends no extras. callAsync returns at once without waiting for the target action to
            // finish, so code after this call cannot rely on the new screen already being up.
            CC.obtainBuilder(APP_COMPONENT).setActionName(APP_ACTION_LAUNCH_ACTIVITY).build().callAsync()
        }

        /**
         * The whole payload is a single String under "param". Any structured data must already be
         * packed into that string, because nothing here splits it into separate keys.
         */
        fun skipJumpActivity(params: String){
            CC.obtainBuilder(APP_COMPONENT).setActionName(APP_ACTION_JUMP_ACTIVITY).addParam("param", params).build().callAsync()
        }

        fun skipLoginActivity(){
            CC.obtainBuilder(LOGIN_COMPONENT).setActionName(LOGIN_ACTION_LOGIN_ACTIVITY).build().callAsync()
        }

        fun skipProtocolActivity(){
            CC.obtainBuilder(LOGIN_COMPONENT).setActionName(LOGIN_ACTION_PROTOCOL_ACTIVITY).build().callAsync()
        }


        /**
         * Sends a String under "param". The overload below sends the same key and adds arbitrary
         * extras.
         */
        fun skipHomeMainActivity(params: String){
            CC.obtainBuilder(HOME_COMPONENT).setActionName(HOME_ACTION_MAIN_ACTIVITY).addParam("param", params).build().callAsync()
        }

        /**
         * Adds the map's entries after "param". The values are typed Any, so the receiver must
         * cast each one to the type the sender put in.
         */
        fun skipHomeMainActivity(params: String, map: Map<String, Any>){
            CC.obtainBuilder(HOME_COMPONENT).setActionName(HOME_ACTION_MAIN_ACTIVITY).addParam("param", params).addParams(map).build().callAsync()
        }

        /**
         * Carries only the map's entries and no "param". An empty map sends the action with no
         * extras at all.
         */
        fun skipTSXLDCActivity(map: Map<String, Any>){
            CC.obtainBuilder(HOME_COMPONENT).setActionName(HOME_ACTION_TSXLDC_ACTIVITY).addParams(map).build().callAsync()
        }

        /**
         * The type string is sent under the generic "param" key, not under a "type" key.
         */
        fun skipHomeLibraryActivity(type: String){
            CC.obtainBuilder(HOME_COMPONENT).setActionName(HOME_ACTION_LIBRARY_ACTIVITY).addParam("param", type).build().callAsync()
        }

        /**
         * Sends param as a String and opusId as an Int, the same key pair that
         * skipVoiceCardInfoActivity uses.
         */
        fun skipEditVoiceCardActivity(param: String, id: Int){
            CC.obtainBuilder(HOME_COMPONENT).setActionName(HOME_ACTION_EDITVOICECARD_ACTIVITY).addParam("param", param).addParam("opusId", id).build().callAsync()
        }

        fun skipVoiceCardInfoActivity(param: String, id: Int){
            CC.obtainBuilder(HOME_COMPONENT).setActionName(HOME_ACTION_VOICECARD_INFO_ACTIVITY).addParam("param", param).addParam("opusId", id).build().callAsync()
        }


        /**
         * Routed to the app component, not to the login component.
         */
        fun skipChooseRoleActivity(){
            CC.obtainBuilder(APP_COMPONENT).setActionName(
                APP_ACTION_CHOOSE_ROLE_ACTIVITY).build().callAsync()
        }


        /**
         * The url goes out under "param".
         */
        fun skipEnterClassroomActivity(url: String) {
            CC.obtainBuilder(STUDENT_COMPONENT).setActionName(
                STUDENT_ACTION_ENTER_CLASSROOM).addParam("param", url).build().callAsync()
        }

        fun skipStudentMainActivity(){
            CC.obtainBuilder(STUDENT_COMPONENT).setActionName(
                STUDENT_ACTION_GO_STUDENT_ACTIVITY).build().callAsync()
        }


        /**
         * The keys differ from the argument names: url travels as "param", from travels as "type",
         * and audioUrl keeps its own name.
         */
        fun skipEvalResultActivity(url: String, audioUrl: String, from: String){
            CC.obtainBuilder(STUDENT_COMPONENT).setActionName(
                STUDENT_ACTION_GO_EVAL_RESULT_ACTIVITY).addParam("param", url).addParam("audioUrl", audioUrl).addParam("type", from).build().callAsync()
        }

        /**
         * Sends the same keys as the three-argument overload plus an Int "opusId". A receiver that
         * serves both overloads has to treat opusId as possibly absent.
         */
        fun skipEvalResultActivity(opusId: Int, url: String, audioUrl: String, from: String){
            CC.obtainBuilder(STUDENT_COMPONENT).setActionName(
                STUDENT_ACTION_GO_EVAL_RESULT_ACTIVITY).addParam("opusId", opusId).addParam("param", url).addParam("audioUrl", audioUrl).addParam("type", from).build().callAsync()
        }

        fun skipCreateClassesActivity(){
            CC.obtainBuilder(TEACHER_COMPONENT).setActionName(
                TEACHER_ACTION_CREATE_CLASSROOM).build().callAsync()
        }

        fun skipTeacherMainActivity(){
            CC.obtainBuilder(TEACHER_COMPONENT).setActionName(
                TEACHER_ACTION_MAIN_ACTIVITY).build().callAsync()
        }

        /**
         * The url goes out under "param" as a String.
         */
        fun skipTeacherJoinActivity(url: String){
            CC.obtainBuilder(TEACHER_COMPONENT).setActionName(
                TEACHER_ACTION_JOIN_ACTIVITY).addParam("param", url).build().callAsync()
        }

        /**
         * courseId is sent as an Int under "param", unlike the String "param" of the other teacher
         * actions in this class.
         */
        fun skipTecherOpusActivity(courseId: Int){
            CC.obtainBuilder(TEACHER_COMPONENT).setActionName(
                TEACHER_ACTION_TEACHER_OPUS).addParam("param", courseId).build().callAsync()
        }

        /**
         * The url goes out under "param" as a String.
         */
        fun skipTeacherSelectSchoolActivity(url: String){
            CC.obtainBuilder(TEACHER_COMPONENT).setActionName(
                TEACHER_ACTION_SELECT_SCHOOL_ACTIVITY).addParam("param", url).build().callAsync()
        }


        /**
         * Dispatched to TEACHER_COMPONENT, the same component as the other teacher screens.
         */
        fun skipAboutUsActivity(){
            CC.obtainBuilder(TEACHER_COMPONENT).setActionName(
                TEACHER_ACTION_ABOUT_US_ACTIVITY).build().callAsync()
        }

        fun skipFeedbackActivity(){
            CC.obtainBuilder(TEACHER_COMPONENT).setActionName(
                TEACHER_ACTION_FEEDBACK_ACTIVITY).build().callAsync()
        }


        /**
         * Returns Unit and passes no callback, so nothing the action produces comes back to this
         * caller.
         */
        fun getClassList(){
            CC.obtainBuilder(STUDENT_COMPONENT).setActionName(
                STUDENT_ACTION_GET_CLASS_LIST).build().callAsync()
        }


        fun skipSettingActivity(){
            CC.obtainBuilder(MINE_COMPONENT).setActionName(
                MINE_ACTION_SETTING_ACTIVITY).build().callAsync()
        }

        fun skipMsgActivity(){
            CC.obtainBuilder(MINE_COMPONENT).setActionName(
                MINE_ACTION_MSG_ACTIVITY).build().callAsync()
        }

        fun skipMineInfoActivity(){
            CC.obtainBuilder(MINE_COMPONENT).setActionName(
                MINE_ACTION_MINE_INFO_ACTIVITY).build().callAsync()
        }


        fun skipMineVipActivity(){
            CC.obtainBuilder(MINE_COMPONENT).setActionName(
                MINE_ACTION_MINE_VIP_ACTIVITY).build().callAsync()
        }

        fun skipMineLearningRecordActivity(){
            CC.obtainBuilder(MINE_COMPONENT).setActionName(
                MINE_ACTION_MINE_LEARNING_RECORD_ACTIVITY).build().callAsync()
        }

        fun skipMineOpusActivity(){
            CC.obtainBuilder(MINE_COMPONENT).setActionName(
                MINE_ACTION_MINE_OPUS_ACTIVITY).build().callAsync()
        }

        /**
         * opId is sent as an Int under "param".
         */
        fun skipMineOpusDetailActivity(opId: Int){
            CC.obtainBuilder(MINE_COMPONENT).setActionName(
                MINE_ACTION_MINE_OPUS_DETAIL_ACTIVITY).addParam("param", opId).build().callAsync()
        }

        /**
         * Sends the same Int "param" as the one-argument overload, with the map's entries added
         * after it.
         */
        fun skipMineOpusDetailActivity(opId: Int, map: Map<String, Any>){
            CC.obtainBuilder(MINE_COMPONENT).setActionName(
                MINE_ACTION_MINE_OPUS_DETAIL_ACTIVITY).addParam("param", opId).addParams(map).build().callAsync()
        }

        fun skipMineRewardActivity(){
            CC.obtainBuilder(MINE_COMPONENT).setActionName(
                MINE_ACTION_MINE_REWARD_ACTIVITY).build().callAsync()
        }

        fun skipMineOrderActivity(){
            CC.obtainBuilder(MINE_COMPONENT).setActionName(
                MINE_ACTION_MINE_ORDER_ACTIVITY).build().callAsync()
        }

        /**
         * The code is sent as a String under "param".
         */
        fun skipMineCDKEYActivity(code: String){
            CC.obtainBuilder(MINE_COMPONENT).setActionName(
                MINE_ACTION_MINE_CDKEY_ACTIVITY).addParam("param", code).build().callAsync()
        }

        /**
         * Two argument names map to different keys, stuId to "studentId" and stuName to
         * "studentName". All four values are Strings.
         */
        fun skipMineInviteBindActivity(stuId: String, teacher: String, stuName: String, photo: String){
            CC.obtainBuilder(MINE_COMPONENT).setActionName(
                MINE_ACTION_MINE_INVITE_BIND_ACTIVITY).addParam("studentId", stuId).addParam("teacher", teacher).addParam("studentName", stuName).addParam("photo", photo).build().callAsync()
        }

        /**
         * Sends only "param". The overload below also sends "title", so a screen opened from here
         * receives no title extra.
         */
        fun skipMineWebActivity(url: String){
            CC.obtainBuilder(MINE_COMPONENT).setActionName(
                MINE_ACTION_WEBVIEW_ACTIVITY).addParam("param", url).build().callAsync()
        }

        fun skipMineWebActivity(url: String,title:String){
            CC.obtainBuilder(MINE_COMPONENT).setActionName(
                MINE_ACTION_WEBVIEW_ACTIVITY).addParam("param", url).addParam("title", title).build().callAsync()
        }
        /**
         * Sent to HOME_COMPONENT with the RECITE_CHALLENGE_HOME action. classesId travels as an
         * Int under "param", and avatar and userName travel as Strings.
         */
        fun skipReciteChallengeHomeActivity(classesId: Int,avatar: String, userName: String){
            CC.obtainBuilder(HOME_COMPONENT).setActionName(RECITE_CHALLENGE_HOME).addParam("param", classesId).addParam("avatar", avatar).addParam("userName", userName).build().callAsync()
        }

        @JvmStatic
        fun launchFreeReadingActivity(){
            CC.obtainBuilder(HOME_COMPONENT).setActionName(HOME_ACTION_FREE_READING_ACTIVITY).build().callAsync()
        }
    }
}
