/*
 * Holds the relative request paths the home module sends to its server, grouped by feature:
 * library books, user info, home page content, works (opus), winter camp, voice cards, the
 * morning-reading challenge, sign-in and messages. Each value is a compile-time string constant
 * with no request logic attached, so a caller is expected to join it to a base address itself.
 */
package com.telnorel.component_home

/**
 * The class has no instance state; every path lives in the companion object and is read as
 * Api.NAME.
 */
class Api {
    companion object {
        /**
         * The library paths share the book/book/ prefix and the .json suffix that most paths here
         * carry.
         */
        const val LIBRARY_BOOK_GRADE = "book/book/grade.json"
        const val LIBRARY_BOOK_HOTSEARCH = "book/book/hotsearch.json"
        const val LIBRARY_BOOK_INFO = "book/book/info.json"
        const val LIBRARY_BOOK_SEARCH = "book/book/search.json"
        const val LIBRARY_BOOK_CATEGORY = "book/book/category.json"
        const val LIBRARY_BOOK_LABEL = "book/book/label.json"
        /**
         * This path, GET_USERINFO below it and GET_USERC_INFO further down are three distinct
         * user-info paths under different services, so the right one must be picked by path, not
         * by the similar names.
         */
        const val GET_USER_C_USERINFO = "userc/user-c/userInfo.json"
        const val GET_USERINFO = "webuser/getuserinfo.json"

        /***口头作文云--首页推荐课程信息*/
        const val COURSE_INFO = "course/course/info.json"

        /**
         * These index/index paths supply the home page content: banner, special styles, specials
         * and teaching materials.
         */
        const val HOME_BANNER = "index/index/banner.json"
        const val HOME_SPECIALSTYLE = "index/index/specialstyle.json"
        const val HOME_SPECIAL = "index/index/special.json"
        const val HOME_TEACHINGMATERIALS = "index/index/teachingmaterials.json"
        const val MY_LIST = "classes/classes/mylist.json"
        /**
         * File upload is the only path here under the file service, outside any feature group.
         */
        const val UPLOAD_FILE = "file/privateUpload.json"

        const val OPUS_OPERATION = "opus/opus/operation.json"

        /**
         * Submitting homework goes through the same opus service as OPUS_OPERATION and the opus
         * list and detail paths further down.
         */
        const val SUBMIT_HOMEWORK = "opus/opus/submithomework.json"
        const val ACTIVITY_INFO = "activity/activity/list.json"
        const val ACTIVITY_DETAIL = "activity/activity/info.json"
        const val GET_SIGN_GIFT = "usersignin/usersignin/getsigngiftinfo.json"
        const val GET_USERC_INFO = "userc/user-c/userCInfo.json"
        const val BAIDU_PUSH = "baidupush/channel/save.json"
        const val GET_H5_SHARE_URL = "share/share/address.json"

        /***檢查版本號*/
        const val GET_VERSION = "startup/startup/getAndroidnewVersion.json";

        //####################################冬令营=========================================================
        const val WINTER_DETAILS = "winter/details.json"
        /**
         * The winter camp paths use a single winter/ segment rather than the doubled
         * service/service form most groups use.
         */
        const val WINTER_RANK = "winter/rank.json"
        const val WINTER_SUBMIT_OPUS = "winter/submitopus.json"
        const val WINTER_SIGNUP = "winter/signup.json"


        //#########################################语音卡片===========================================================
        const val AUDIOCARD_CARD_LIS = "audiocard/audiocard/cardList.json"
        /**
         * Every voice card path shares the audiocard/audiocard/ prefix, so moving that service
         * means changing the whole group.
         */
        const val AUDIOCARD_CARD_DRAWING_TYPE = "audiocard/audiocard/drawingtype.json"
        const val AUDIOCARD_CARD_BGM = "audiocard/audiocard/bgm.json"
        const val AUDIOCARD_CARD_DRAWING = "audiocard/audiocard/drawing.json"
        const val AUDIOCARD_CARD_SAVE = "audiocard/audiocard/savecard.json"
        const val AUDIOCARD_CARD_DETAIL = "audiocard/audiocard/carddetail.json"
        const val AUDIOCARD_CARD_GET_QRCODE = "audiocard/audiocard/getqrcode.json"


        //#########################################晨读挑战赛===========================================================
        /*************晨读挑战赛 */
        const val IDENTITY_CHOOSE = "classes/classes/identitychoose.json"
        /**
         * The hurdle paths begin with a slash while most other paths do not, so the result of
         * joining them to a base address depends on how the caller joins them.
         */
        const val CHALLENGE_NOTICE_LIST = "/hurdle/hurdle/hurdlemessage.json"
        /**
         * The ranking paths come in list and single-item forms: liked works as a list here and as
         * one item in RANKING_OPUS_LIKED.
         */
        const val RANKING_GIFT_LIKED = "ranking/ranking/opus/liked/list.json"

        const val RANKING_EMPIRIC = "ranking/ranking/empiric/list.json"

        const val CHALLENGE_LEVEL_LIST = "/hurdle/hurdle/fswinterdetailstudent.json"
        const val RANKING_OPUS_LIKED = "ranking/ranking/opus/liked/one.json"
        const val RANKING_OPUS = "ranking/ranking/opus/list.json"
        const val ADD_MY_MATERIAL = "userResource/addMyResource.json"
        const val CHALLENGE_ACTION_BEGIN = "/hurdle/hurdle/starthurdle.json"
        const val CHALLENGE_LEVLE_PASS = "/hurdle/hurdle/passhurdle.json"
        /**
         * Sign-in actions and queries, including the weekly record and task paths below, share the
         * usersignin/usersignin/ prefix.
         */
        const val DO_USER_SIGN = "usersignin/usersignin/sign.json"
        const val CHALLANGE_RANK = "/hurdle/hurdle/classesrank.json"
        const val TEACHER_OPUS = "/winter/courserank.json"
        const val WINTER_ACTIVITIES_ID = "/hurdle/hurdle/findWinterActivityId.json"
        const val OH_THE_BAD_WORD = "/sensitiveWords/checkBackTips.json"

        const val GET_WEEK_SIGN_RECORD = "usersignin/usersignin/getweeksignrecord.json"

        /***用戶簽到任務*/
        const val GET_USERSIGN_TASK = "usersignin/usersignin/task.json"
        const val OPUS_NEW_LIST = "opus/opus/newOpusList.json"


        /***口語學習歷程*/
        const val GET_LEARN_HISTORY = "book/book/learnhistory.json"


        /**
         * 获取中并获得口语学习历程并取得教材提升点*
         */
        const val GET_USER_C_CourseStatistPage = "userc/user-c/userCourseStatistPage.json"

        /**
         * 获取系统消息列表
         */
        const val GET_MYSYSMESSAGE = "sysmessage/sys-message/mySysmessage"

        /**
         * The current user's own works and another user's works come from two separate paths.
         */
        const val OPUS_MYLIST = "opus/opus/mylist.json"
        const val OPUS_MYLIST_OTHER = "opus/opus/otheropuslist.json"

        /**
         * 作品详情
         */
        const val OPUS_INFO = "opus/opus/info.json"
    }
}
