/*
 * Holds the relative endpoint paths the app requests, as compile-time string constants grouped by
 * server module: startup, system messages, account, works (opus), child and parent profiles,
 * products and orders, feedback and upload. Because they are const val in a companion object,
 * callers read them as Api.NAME without an instance, and each value is inlined where it is used.
 * None carries a scheme or host, and most end in .json.
 */
package com.telnorel.langlangreading

/**
 * The class has no members of its own; only the companion constants are used.
 */
class Api {


    companion object{

        const val GET_VERSION = "startup/startup/getAndroidnewVersion.json"
        const val GET_AGREEMENT = "startup/startup/getAgreement.json"
        const val GET_GUIDE = "startup/startup/getGuide.json"
        const val GET_DOWNLOAD = "startup/startup/getDownLoad.json"
        /**
         * This path, UPDATE_READFLAG and FEEDBACK_SUBMIT have no .json suffix, unlike the others.
         */
        const val GET_MYSYSMESSAGE = "sysmessage/sys-message/mySysmessage"
        const val GET_SIGNOUT = "webuser/signout.json"

        const val LIBRARY_BOOK_INFO = "book/book/info.json"
        const val POST_SEND_SMS = "webuser/sendsms.json"
        const val POST_RESETPWD = "webuser/resetpwd.json"
        const val UPDATE_READFLAG = "sysmessage/sys-message/updateReadFlag"
        const val GET_PARENTS = "userc/user-c/getParents.json"
        
        const val OPUS_MYLIST = "opus/opus/mylist.json"
        const val OPUS_MYLIST_OTHER = "opus/opus/otheropuslist.json"
        const val OPUS_INFO = "opus/opus/info.json"
        const val OPUS_OPERATION = "opus/opus/operation.json"
        /**
         * Opus paths cover own and other users' work lists, detail, operations, results, replies,
         * comments and reports.
         */
        const val OPUS_NEW_GETISE_RESULT = "opus/opus/newgetiseresult.json"
        const val OPUS_REPLY = "opus/opus/reply.json"
        const val OPUS_COMMENT = "opus/opus/comment.json"
        const val OPUS_REPORT = "opus/opus/report.json"

        const val GET_SHARE_PARENTS = "userc/user-c/getShareParents.json"
        const val GET_CHILDRENS = "userc/user-c/getChildrens.json"
        const val EDIT_USERC_CHILD_INFO = "userc/user-c/editChildInfo.json"
        const val BINDING_CHILD = "userc/user-c/bindingChild.json"
        const val EDIT_USERC_INFO = "userc/user-c/editUserCInfo.json"
        const val GET_USERINFO = "webuser/getuserinfo.json"
        const val MY_VIP_EXCHANGE = "userc/user-c/exchange.json"
        const val GET_PRODUCTS = "product/product/getproducts.json"
        const val CREATE_WEBORDER = "order/weborder/create.json"
        /**
         * MY_ORDERS_INFO below holds the same path, so both names resolve to one endpoint.
         */
        const val GET_WEBORDER_INFO = "order/weborder/orderInfo.json"
        const val PAY_WEBORDER = "order/weborder/pay.json"
        /**
         * Unlike every other constant, this path begins with a slash.
         */
        const val MY_ORDERS = "/order/weborder/myorders.json"
        const val MY_PRIZES = "userc/user-c/myprizes.json"
        const val MEMBER_EXPLAIN = "product/product/memberexplain.json"
        const val GET_USERC_INFO = "userc/user-c/userCInfo.json"
        const val GET_H5_SHARE_URL = "share/share/address.json"
        const val GET_USER_C_CourseStatistPage = "userc/user-c/userCourseStatistPage.json"
        const val MY_ORDERS_INFO = "order/weborder/orderInfo.json"


        const val FEEDBACK_SUBMIT = "feedback/feedback/submint"
        /**
         * Upload goes through the webuser-independent file module rather than a module-specific
         * path.
         */
        const val UPLOAD_FILE = "file/privateUpload.json"
    }
}
