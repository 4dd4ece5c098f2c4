/*
 * Gson-mapped holder of a user's score summary, with some strings defaulting to empty.
 */
package com.telnorel.component_home.data.challenge

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON keys level and total into rank and totalScore; the other properties use
 * their own names as keys.
 */
class ScoreInfo(
    var userId: Int,              //用户ID
    var appellation: String = "", // 学生/老师
    var empiricValue: Int,        //经验值
    var average: String?,
    @SerializedName("level")
    var rank: String,             //等级
    var mobileMemberFlag: Int,    //是否会员
    var passCount: Int,           //已通过关卡数
    var photo: String = "",       //用户头像
    var nickName: String = "",    //用户名
    @SerializedName("total")
    var totalScore: Int           //总分
)
