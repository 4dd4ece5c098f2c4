/*
 * Loads a class's dynamic feed one page at a time and collects the items in dynamicList.
 * requestList posts classesId, the current page and a fixed page size of 10. When the result
 * arrives, it is added to the list, page moves forward, and requestEvent fires with the request
 * URL so observers can tell which request finished.
 */
package com.telnorel.teacher.viewModel.fragment

import android.app.Application

import com.example.baselibrary.bus.SingleLiveEvent
import com.trello.rxlifecycle2.LifecycleProvider
import com.telnorel.commonlibrary.base.HttpBaseViewModel
import com.telnorel.commonlibrary.bean.base.PageModel
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback
import com.telnorel.teacher.bean.result.DynamicInfo
import com.telnorel.teacher.data.DataRepository

class ClassesDynamicViewModel(application: Application, model: DataRepository) :
        HttpBaseViewModel<DataRepository>(application, model) {
    var classesId = 0 // 班级ID
    var page = 1 //加载页码
    var dynamicList = ArrayList<DynamicInfo>() // 班级动态列表数据
    var uc = UIChangeObservable()

    class UIChangeObservable {
        var requestEvent = SingleLiveEvent<String>()
    }

    // 请求班级动态
    fun requestList() {
        val map = HashMap<String, Any>()
        map["classesId"] = classesId
        map["currentPage"] = page
        map["pageSize"] = 10
        val reqUrl = "/winter/Winterdynamic.json"
        postLoadingModel(reqUrl, map, PageModel::class.java, DynamicInfo::class.java, NextSuccessCallback { result: PageModel<DynamicInfo> ->
            if (page == 1) {
                // A first-page result replaces the list, while later pages append to it. Setting
                // page back to 1 before calling requestList therefore refreshes the list.
                dynamicList.clear()
            }
            dynamicList.addAll(result.list)
            // Page advances only inside this callback, so the next call asks for the page after
            // the one just received.
            page++
            uc.requestEvent.value = reqUrl
        })
    }

    override fun getProvider(): LifecycleProvider<*> {
        return lifecycleProvider
    }
}
