/*
 * Wraps one level of ActivitiesDetailVM's list for a row, reading its index from the parent's
 * itemList. Tapping an unselected row marks it selected, then the parent clears the others and
 * shows it.
 */
package com.telnorel.teacher.viewModel

import androidx.databinding.ObservableField
import com.example.baselibrary.base.ItemViewModel
import com.example.baselibrary.binding.command.BindingCommand
import com.telnorel.teacher.bean.result.RecruitInformationRt

class SelectLevelVM(bean: RecruitInformationRt, parentVM: ActivitiesDetailVM) : ItemViewModel<ActivitiesDetailVM>(parentVM) {
    var data = ObservableField<RecruitInformationRt>()

    init {
        data.set(bean)
    }

    val position: Int
        get() = viewModel.getItemPosition(this)

    var itemClick: BindingCommand<*> = BindingCommand<Any> {
        data.get()?.apply {
            if (!isSelect.get()) {
                isSelect.set(true)
                viewModel.updateMaterialVM(this)
            }
        }
    }
}
