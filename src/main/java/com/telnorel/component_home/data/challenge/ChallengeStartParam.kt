/*
 * Holds course, user, score and level fields as one java.io.Serializable object, so the whole set
 * can be written out together.
 */
package com.telnorel.component_home.data.challenge

import java.io.Serializable

/**
 * The five string fields are nullable; the integers and isLastLevel must be supplied, while isVip
 * defaults to false.
 */
class ChallengeStartParam(
    var activitiesName:String?,
    var activitiesId: Int,
    var courseId: String?,
    var courseName: String?,
    var avatar: String?,
    var userName: String?,
    var rankTag: String?,
    var startCount: Int,
    var myScore: Int,
    var classesId: Int,
    var hurdleId: Int,
    var hurdleIndex: Int,//关卡index
    var isLastLevel: Boolean,
    var isVip: Boolean= false /**是否是vip关卡*/
): Serializable
