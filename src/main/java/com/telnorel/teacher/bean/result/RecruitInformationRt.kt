/*
 * Holds one entry of a recruiting data list; isSelect is an ObservableBoolean so data-bound views
 * follow selection, and getCheckpointsNames puts name in 《》 after checkpointsName.
 */
package com.telnorel.teacher.bean.result

import androidx.databinding.ObservableBoolean

/**
 * 招新结束资料库
 */
class RecruitInformationRt {
    var isSelect = ObservableBoolean(false)
    var hurderId: String? = null
    var name: String? = null
    var checkpointsName: String? = null
    var tips: String? = null
    var completionRate: String? = null
    var finishNum: Int = 0
    var unFinishNum: String? = null
    var classesId: Int = 0

    fun getCheckpointsNames(): String = checkpointsName + "《" + name + "》"
}
