/*
 * Carries a login request's signature, timestamp, unionid, app version and device fields.
 */
package com.telnorel.component_login.bean

data class LoginRequestBean(
    var signature: String,
    var timestamp: Long,
    var unionid: String,
    var appVersion: String,
    var deviceId: String,
    var deviceModel: String
)
