/*
 * Data class holding one activity's id, name and integer status.
 */
package com.telnorel.component_home.data.challenge

data class ChallengeActivitiesInfo(

        var activityId: Int,
        var name: String = "",
        var status: Int
        )
