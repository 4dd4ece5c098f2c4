/*
 * Fetches the finished winter-holiday works for one class, activity, hurdle, type and sort order,
 * and shows them as a bound list of CompletionLevelVM rows. findWinterFinish clears the rows,
 * posts the filter fields, wraps each result in a row view model and then updates isEmptyData.
 * When that is done it fires requestEvent, so the filter fields must be set before it is called.
 */
package com.telnorel.teacher.viewModel.fragment

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList

import com.example.baselibrary.bus.SingleLiveEvent
import com.trello.rxlifecycle2.LifecycleProvider
import com.telnorel.commonlibrary.base.HttpBaseViewModel
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback
import com.telnorel.teacher.BR
import com.telnorel.teacher.R
import com.telnorel.teacher.bean.result.WinterFinishRt
import com.telnorel.teacher.data.DataRepository

import me.tatarka.bindingcollectionadapter2.ItemBinding

class CompletionEntryLevelVM(application: Application, repository: DataRepository) :
        HttpBaseViewModel<DataRepository>(application, repository) {

    var activityId = 0 //假期活动ID
    var classesId = 0 //班级ID
    var hurdelId = 0  // 难度ID
    var type: Int = 0  // 作品类型
    var sort = 1 // 作品的排序方式

    // 是否有显示数据
    var isEmptyData = ObservableBoolean(false)
    var itemList: ObservableList<CompletionLevelVM> = ObservableArrayList<CompletionLevelVM>()
    var itemBinding: ItemBinding<CompletionLevelVM> = ItemBinding.of<CompletionLevelVM>(BR.viewModel, R.layout.t_m_item_completion_material)
    var uc = UIChangeObservable()

    class UIChangeObservable {
        var requestEvent = SingleLiveEvent<Void>()
    }

    override fun getProvider(): LifecycleProvider<*>? {
        return lifecycleProvider
    }

    /**
     * Row view models call this to find their own index; it returns -1 for a row no longer in
     * itemList.
     */
    fun getItemPosition(itemVM: CompletionLevelVM) = itemList.indexOf(itemVM)

    //搜索寒假的作品列表
    fun findWinterFinish() {
        // Rows are cleared before the request is sent, so the old results disappear even if no new
        // result comes back.
        itemList.clear()
        val map = HashMap<String, Any>()
        map["classesId"] = classesId
        map["activityId"] = activityId
        map["hurdelId"] = hurdelId
        map["sort"] = sort
        map["type"] = type

        postLoadingList("hurdle/hurdle/findWinterFinish.json", map, WinterFinishRt::class.java, NextSuccessCallback { result: List<WinterFinishRt> ->
            if (result.isNotEmpty()) {
                result.forEach {
                    // Each result is stamped with the type used in this query; the row's click
                    // handler then relies on that type to decide whether to open a detail screen.
                    it.type = type
                    itemList.add(CompletionLevelVM(it, this))
                }
            }
            // Set only after all rows are added, so an empty result list sets it to true.
            isEmptyData.set(itemList.isEmpty())
            uc.requestEvent.call()
        })
    }
}
