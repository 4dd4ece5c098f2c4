/*
 * Collects the mine component's endpoint paths as constants in a companion object, read as
 * Api.NAME. None of the values carries a host. They are grouped by first path segment: user-c
 * accounts and child accounts, webuser login and password, works and their comments, courses,
 * orders and payment, messages, sharing and version checks.
 */
package com.telnorel.component_mine

class Api {
    /**
     * const val inlines each string at every use site, so changing a value only reaches callers
     * once they are recompiled. GET_USERINFO, POST_SEND_SMS, POST_RESETPWD and GET_AGREEMENT
     * repeat strings also defined in the login component's Api, so editing one copy leaves the
     * other unchanged.
     */
    companion object {


        /**
         * This is the only file-service path. The entries below share prefixes such as
         * userc/user-c, webuser, opus/opus, order/weborder and product/product.
         */
        const val UPLOAD_FILE = "file/privateUpload.json"

        // 获取个人中心会员信息
        const val GET_USERC_INFO = "userc/user-c/userCInfo.json"

        // 获取子账号列表
        const val GET_CHILDRENS = "userc/user-c/getChildrens.json"

        // 子账号超量兑换
        const val MY_VIP_EXCHANGE = "userc/user-c/exchange.json"

        /**
         * Belongs to the userc/user-c group. Its path names paged course statistics for the user.
         */
        const val GET_USER_C_CourseStatistPage = "userc/user-c/userCourseStatistPage.json"

        // 绑定子账号
        const val BINDING_CHILD = "userc/user-c/bindingChild.json"

        //删除子账号
        const val DEL_USERC_BINDING_CHILD = "userc/user-c/delBindingChild.json"

        // 获取用户信息
        const val GET_USERINFO = "webuser/getuserinfo.json"

        // 修改个人信息
        const val EDIT_USERC_INFO = "userc/user-c/editUserCInfo.json"

        // 发送验证码
        const val POST_SEND_SMS = "webuser/sendsms.json"

        // 修改密码
        const val POST_RESETPWD = "webuser/resetpwd.json"

        //退出登录
        const val GET_SIGNOUT = "webuser/signout.json"

        //协议相关
        const val GET_AGREEMENT = "startup/startup/getAgreement.json"

        //获取作品详情信息
        const val OPUS_INFO = "opus/opus/info.json"

        //举报作品
        const val OPUS_REPORT = "opus/opus/report.json"

        //获取我的作品列表
        const val OPUS_MYLIST = "opus/opus/mylist.json"

        //获取他人作品列表
        const val OPUS_MYLIST_OTHER = "opus/opus/otheropuslist.json"

        //获取作品评价结果
        const val OPUS_NEW_GETISE_RESULT = "opus/opus/newgetiseresult.json"

        //获取作品点赞操作
        const val OPUS_OPERATION = "opus/opus/operation.json"

        // 作品评论
        const val OPUS_COMMENT = "opus/opus/comment.json"

        /**
         * Sits next to the comment path under the same opus/opus prefix.
         */
        const val OPUS_REPLY = "opus/opus/reply.json"

        /**
         * Publishing also uses the opus/opus prefix, like the work list, detail and report paths.
         */
        const val OPUS_PUBLISH = "opus/opus/publish.json"

        //我的课程
        const val MY_LIST = "classes/classes/mylist.json"

        // 我的奖状
        const val MY_PRIZES = "userc/user-c/myprizes.json"

        //订单支付
        const val PAY_WEBORDER = "order/weborder/pay.json"

        /**
         * Book info is the only book/book path. The product and order paths follow it.
         */
        const val LIBRARY_BOOK_INFO = "book/book/info.json"

        //获取商品中其他套餐
        const val GET_PRODUCTS = "product/product/getproducts.json"
        //创建网页订单
        const val CREATE_WEBORDER = "order/weborder/create.json"

        // 获取订单详情
        const val GET_WEBORDER_INFO = "order/weborder/orderInfo.json"

        // 我的订单详情
        const val MY_ORDERS_INFO = "order/weborder/orderInfo.json"

        // 我的订单列表
        const val MY_ORDERS = "/order/weborder/myorders.json"
        // 反馈提交
        const val FEEDBACK_SUBMIT = "feedback/feedback/submint"
        //版本信息接口
        const val GET_VERSION = "startup/startup/getAndroidnewVersion.json"

        // 获取系统消息
        const val GET_MYSYSMESSAGE = "sysmessage/sys-message/mySysmessage"
        // 修改系统消息
        const val UPDATE_READFLAG = "sysmessage/sys-message/updateReadFlag"
        //获取家长信息
        const val GET_PARENTS = "userc/user-c/getParents.json"
        // H5获取分享地址
        const val GET_H5_SHARE_URL = "share/share/address.json"
        // 会员说明
        const val MEMBER_EXPLAIN = "product/product/memberexplain.json"

        //修改子账号信息
        const val EDIT_USERC_CHILD_INFO = "userc/user-c/editChildInfo.json"

        //获取分享家长信息
        const val GET_SHARE_PARENTS = "userc/user-c/getShareParents.json"

        //获取抽奖信息
        const val GET_WINTER_DISCOUNT = "winter/discount.json"


    }

}
