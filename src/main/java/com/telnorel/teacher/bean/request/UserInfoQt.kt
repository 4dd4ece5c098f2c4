package com.telnorel.teacher.bean.request

/**
 * desc   : 获取用户信息
 */
data class UserInfoQt(
        var role: Int
)
