/*
 * Loads one course's ranked works page by page into opusList. Each successful response appends its
 * page, advances page, and fires requestEvent with the request path so the view reloads from
 * opusList.
 */
package com.telnorel.teacher.viewModel

import android.app.Application
import com.example.baselibrary.bus.SingleLiveEvent
import com.trello.rxlifecycle2.LifecycleProvider
import com.telnorel.commonlibrary.base.HttpBaseViewModel
import com.telnorel.commonlibrary.bean.base.PageModel
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback
import com.telnorel.teacher.bean.result.TeacherOpusInfo
import com.telnorel.teacher.data.DataRepository

class TeacherOpusViewModel(application: Application, model: DataRepository) : HttpBaseViewModel<DataRepository>(application, model) {

    override fun getProvider(): LifecycleProvider<*> {
        return lifecycleProvider
    }

    var courseId: Int = 0
    var uc = UIChangeObservable()

    class UIChangeObservable {
        var requestEvent = SingleLiveEvent<String>()
    }

    /**
     * The next page to request. opusList is cleared only when a page-1 response arrives, so a
     * reload must first set this to 1.
     */
    var page = 1
    var opusList = ArrayList<TeacherOpusInfo>()

    fun requestOpusList() {
        val params = HashMap<String, Any>()
        params["courseId"] = courseId
        params["currentPage"] = page
        params["pageSize"] = 10
        postLoadingModel("/winter/courserank.json", params, PageModel::class.java, TeacherOpusInfo::class.java, NextSuccessCallback<PageModel<TeacherOpusInfo>> {
            if (page == 1) opusList.clear()
            opusList.addAll(it.list as Collection<TeacherOpusInfo>)
            // page advances only on success, so a failed call retries the same page next time.
            page++
            uc.requestEvent.value = "/winter/courserank.json"
        })
    }
}
