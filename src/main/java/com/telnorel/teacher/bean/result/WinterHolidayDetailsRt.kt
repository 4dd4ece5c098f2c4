/*
 * Holds the activity id, name and status of a winter study activity.
 */
package com.telnorel.teacher.bean.result

/**
 * 寒假学习 详情
 */
class WinterHolidayDetailsRt {
    /**
     * id
     */
    var activityId: Int = 0
    var name: String? = null
    var status: Int = 0
}
