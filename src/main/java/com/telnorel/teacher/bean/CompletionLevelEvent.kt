package com.telnorel.teacher.bean

/**
 *  班级id和活动id
 */
data class CompletionLevelEvent (
        var classesId: Int,
        var activityId: Int,
        var hurdelId: Int,
        var sort: Int = 2
)
