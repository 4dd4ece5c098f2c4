/*
 * Holds the login component's endpoint strings as compile-time constants in a companion object,
 * read as Api.NAME without an instance. Most are relative paths with no host. The two WeChat OAuth
 * entries are absolute, and the authorize entry is prefixed with the private base address.
 */
package com.telnorel.component_login

class Api {
    companion object {

        private const val BASE_URL = "https://api-test.app.example/"

        const val POST_WX_LOGIN = "webuser/wxlogin.json"
        const val POST_MOBILE_LOGIN = "webuser/mobilelogin.json"
        const val POST_BINDING_MOBILD = "webuser/bindingmobild.json"
        const val POST_SEND_SMS = "webuser/sendsms.json"
        const val POST_REGISTER = "webuser/register.json"
        const val POST_RESETPWD = "webuser/resetpwd.json"
        const val POST_GET_USERINFO = "webuser/getuserinfo.json"
        const val POST_AUTHORIZE_USER_INFO = BASE_URL + "authorizeUserInfo"

        const val GET_AGREEMENT = "startup/startup/getAgreement.json"

        const val CHAT_ACCESS = "https://api.weixin.qq.com/sns/oauth2/access_token"
        const val CHAT_INFO = "https://api.weixin.qq.com/sns/userinfo"

        const val GET_USERINFO = "webuser/getuserinfo.json"
    }
}
