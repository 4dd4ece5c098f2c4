/*
 * Wraps one WinterFinishRt as a list row owned by CompletionEntryLevelVM. A click opens the work's
 * detail screen with from set to home, but only when the bean's type is 1. getPosition finds the
 * row's index in the parent's list.
 */
package com.telnorel.teacher.viewModel.fragment

import androidx.databinding.ObservableField

import com.example.baselibrary.base.ItemViewModel
import com.example.baselibrary.binding.command.BindingAction
import com.example.baselibrary.binding.command.BindingCommand
import com.telnorel.commonlibrary.ComponentCaller
import com.telnorel.teacher.bean.result.WinterFinishRt

class CompletionLevelVM(bean: WinterFinishRt, parentVM: CompletionEntryLevelVM) :
    ItemViewModel<CompletionEntryLevelVM>(parentVM) {

    var data = ObservableField<WinterFinishRt>()

    init {
        data.set(bean)
    }

    // 条目点击事件
    var itemClick: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        data.get()?.let { winterFinishRt ->
            if (winterFinishRt.type == 1) {
                val map = HashMap<String, Any>()
                map["from"] = "home"
                ComponentCaller.skipMineOpusDetailActivity(winterFinishRt.opusId, map)
            }
        }
    })

    /**
     * Returns -1 if this row has been removed from the parent's itemList.
     */
    fun getPosition(): Int {
        return viewModel.getItemPosition(this)
    }
}
