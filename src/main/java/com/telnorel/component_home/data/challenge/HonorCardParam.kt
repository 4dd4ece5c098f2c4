package com.telnorel.component_home.data.challenge

//用于生成荣誉卡片
class HonorCardParam(
    var avatar: String?,//头像
    var opusId: Int,    //ID
    var userName: String?, //名字
    var rankTag: String?, //标签
    var courseTitle: String?,//课程名称
    var levelTitle: String?,//关卡名称
    var difficulty: Int,//关卡难度
    var score: Int,   //关卡得分
    var levelIndex: Int //关卡index
)
