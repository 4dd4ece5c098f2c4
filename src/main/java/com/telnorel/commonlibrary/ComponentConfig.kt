/*
 * Holds the component and action name strings that ComponentCaller passes to CC, grouped by module
 * under the existing section headings. Each group pairs one *_COMPONENT name with the action names
 * sent to that component. An action string only has to be distinct within its own component,
 * because a CC call names the component first and that component then reads the action name.
 */
package com.telnorel.commonlibrary

/**
 * Contains only constants. Kotlin inlines const val values at each use site, so a changed value
 * takes effect only in callers that are recompiled.
 */
class ComponentConfig {
    companion object{
        const val PARAM_AS_STRING = "param_as_string"
        const val PARAM_AS_INT = "param_as_int"
        const val PARAM_AS_BOOL = "param_as_boolean"
        const val PARAM_AS_JSON = "param_as_json"

        const val EXTRA_RESULT = "result"
        /**
         * 启动应用
         */
        const val APP_COMPONENT = "ComponentAPP"
        /**
         * The app component receives the launch, jump and role-choice actions. ComponentCaller
         * sends JumpActivity a single String under "param".
         */
        const val APP_ACTION_LAUNCH_ACTIVITY = "LaunchActivity"
        const val APP_ACTION_JUMP_ACTIVITY = "JumpActivity"
        const val APP_ACTION_CHOOSE_ROLE_ACTIVITY = "goChooseRoleActivity"

        /**
         * 登录组件
         */
        const val LOGIN_ACTION_PROTOCOL_ACTIVITY = "ProtocolActivity"
        /**
         * The login and protocol screens are both reached through LOGIN_COMPONENT.
         */
        const val LOGIN_ACTION_LOGIN_ACTIVITY = "LoginActivity"
        const val LOGIN_ACTION_JUMP_LOGIN_ACTIVITY = "JUMPLoginActivity"
        const val LOGIN_ACTION_LOGOUT_ACTIVITY = "LogoutActivity"
        const val LOGIN_COMPONENT = "ComponentLogin"

        /**
         * 教师端
         */
        const val TEACHER_ACTION_MAIN_ACTIVITY = "main_activity"
        /**
         * The component name is camelCase while its actions are snake_case. Names are compared as
         * exact strings, so changing the case breaks routing.
         */
        const val TEACHER_COMPONENT = "teacherModule"
        const val TEACHER_ACTION_CREATE_CLASSROOM = "create_classroom"
        const val TEACHER_ACTION_JOIN_ACTIVITY = "teacher_join_activity"
        const val TEACHER_ACTION_TEACHER_OPUS = "teacher_action_teacher_opus"
        const val TEACHER_ACTION_SELECT_SCHOOL_ACTIVITY = "teacher_select_school_activity"
        const val TEACHER_ACTION_FEEDBACK_ACTIVITY = "feedback_activity"
        const val TEACHER_ACTION_ABOUT_US_ACTIVITY = "about_activity"

        /**
         * 学生端
         */
        const val STUDENT_ACTION_JOIN_ACTIVITY = "student_join_activity"
        /**
         * STUDENT_COMPONENT starts with a capital letter, unlike teacherModule, and only the exact
         * string "StudentModule" reaches it.
         */
        const val STUDENT_ACTION_ENTER_CLASSROOM = "enter_classroom"
        const val STUDENT_ACTION_GET_CLASS_LIST = "get_class_list"
        const val STUDENT_COMPONENT = "StudentModule"
        /**
         * This value differs from the teacher's "main_activity", but each one is looked up only
         * inside its own component.
         */
        const val STUDENT_ACTION_GO_STUDENT_ACTIVITY = "go_main_activity"
        const val STUDENT_ACTION_GO_EVAL_RESULT_ACTIVITY = "student_eval_result_activity"

        /**
         * 学练
         */
        const val LEARN_ACTION_MAIN_ACTIVITY = "learn_activity"
        const val LEARN_COMPONENT = "learnModule"

        /**
         * 发现
         */
        const val DISCOVER_ACTION_MAIN_ACTIVITY = "discover_activity"
        const val DISCOVER_COMPONENT = "discoverModule"

        /**
         * 我的
         */
        const val MINE_ACTION_MAIN_ACTIVITY = "mine_activity"
        /**
         * MINE_COMPONENT receives the personal-area actions below, including the web screen and
         * settings.
         */
        const val MINE_COMPONENT = "mineModule"
        const val MINE_ACTION_MINE_INFO_ACTIVITY = "mine_info_activity"
        const val MINE_ACTION_MSG_ACTIVITY = "msg_activity"
        const val MINE_ACTION_MINE_VIP_ACTIVITY = "mine_vip_activity"
        const val MINE_ACTION_MINE_LEARNING_RECORD_ACTIVITY = "mine_learning_activity"
        const val MINE_ACTION_MINE_OPUS_ACTIVITY = "mine_opus_activity"
        const val MINE_ACTION_MINE_OPUS_DETAIL_ACTIVITY = "mine_opus_detail_activity"
        const val MINE_ACTION_MINE_REWARD_ACTIVITY = "mine_reward_activity"
        const val MINE_ACTION_MINE_ORDER_ACTIVITY = "mine_order_activity"
        const val MINE_ACTION_MINE_CDKEY_ACTIVITY = "mine_cdkey_activity"
        const val MINE_ACTION_MINE_INVITE_BIND_ACTIVITY = "mine_invite_bind_activity"
        /**
         * The web screen is handled by the mine component. ComponentCaller sends it "param" and,
         * in one overload, "title".
         */
        const val MINE_ACTION_WEBVIEW_ACTIVITY = "web_activity"
        const val MINE_ACTION_SETTING_ACTIVITY = "setting_activity"
        /**
         * home
         */
        const val HOME_COMPONENT = "homeModule"
        const val HOME_ACTION_MAIN_ACTIVITY = "home_activity"
        const val HOME_ACTION_TSXLDC_ACTIVITY = "TSXLDC_activity"
        const val HOME_ACTION_LIBRARY_ACTIVITY = "library_activity"
        const val HOME_ACTION_COURSECATALOGUE_ACTIVITY = "CourseCatalogue_activity"
        const val HOME_ACTION_EDITVOICECARD_ACTIVITY = "editvoicecard_activity"
        const val HOME_ACTION_VOICECARD_INFO_ACTIVITY = "voicecard_info_activity"
        /**
         * The value repeats the constant's own name in upper case, unlike the lower-case values
         * around it. Only the string itself matters for matching.
         */
        const val HOME_ACTION_FREE_READING_ACTIVITY = "HOME_ACTION_FREE_READING_ACTIVITY"



        /**
         * 朗诵挑战-->班级首页
         */
        const val RECITE_CHALLENGE_HOME = "recite_challenge_home"

        //注册微信之后，微信会发送广播通知
        const val ACTION_SHARE_RESPONSE = "action_wx_response"
    }
}
