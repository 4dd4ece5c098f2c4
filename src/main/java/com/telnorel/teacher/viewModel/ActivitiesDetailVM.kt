/*
 * Drives a teacher screen that lists the levels of one class's activity and lets the teacher
 * switch levels and classes. findWinterActivityId turns classesId into activityId and then loads
 * the levels, wrapping each in a SelectLevelVM in itemList and showing the first. getWinterClass
 * loads the teacher's classes into myClassListRts and refreshes the class header through
 * setMyClass. A tap on a level comes back through updateMaterialVM, which rewrites the shared
 * observable header fields. uc sends one-shot events to the view.
 */
package com.telnorel.teacher.viewModel

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.example.baselibrary.binding.command.BindingCommand
import com.example.baselibrary.bus.SingleLiveEvent
import com.trello.rxlifecycle2.LifecycleProvider
import com.telnorel.commonlibrary.base.HttpBaseViewModel
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback
import com.telnorel.commonlibrary.utils.StringUtil
import com.telnorel.readaloud.dblib.db.MyClassListBean
import com.telnorel.teacher.BR
import com.telnorel.teacher.R
import com.telnorel.teacher.bean.result.RecruitInformationRt
import com.telnorel.teacher.bean.result.WinterHolidayDetailsRt
import com.telnorel.teacher.data.DataRepository
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ActivitiesDetailVM(application: Application, repository: DataRepository) : HttpBaseViewModel<DataRepository>(application, repository) {

    override fun getProvider(): LifecycleProvider<*> {
        return lifecycleProvider
    }

    /**
     * Sent with every request and matched against each class's classId in setMyClass, so it must
     * be set before any load starts.
     */
    var classesId: Int = 0

    /**
     * Filled by findWinterActivityId; getWinterClass sends whatever value it holds at call time,
     * which is 0 before that lookup returns.
     */
    var activityId: Int = 0

    var hurdelId: String? = null


    var onBack: BindingCommand<*> = BindingCommand<Any> { finish() }
    var recruitInformation = ObservableField<RecruitInformationRt>()

    var className = ObservableField("")

    var recruitNumber = ObservableField<String>("本班已有0人通过本关")

    var completionRate = ObservableField<String>("通过率：0%")


    var schedule = ObservableField<Int>()

    var myClassListRts = ArrayList<MyClassListBean>()

    var uc = UIChangeObservable()

    /**
     * The first tap fetches classes and opens the picker once they arrive; later taps reuse the
     * cached list. If no class has isTeacher set, the list stays empty and each tap fetches again.
     */
    var moreClass: BindingCommand<*> = BindingCommand<Any> {
        if (myClassListRts.isEmpty()) {
            getWinterClass(true)
        } else {
            uc.actionEvent.call()
        }
    }

    /**
     * Returns -1 when the item is not in itemList.
     */
    fun getItemPosition(itemVM: SelectLevelVM): Int {
        return itemList.indexOf(itemVM)
    }

    fun findWinterActivityId() {
        val params = HashMap<String, Any>()
        params["classesId"] = classesId
        postLoadingModel("hurdle/hurdle/findWinterActivityId.json", params, WinterHolidayDetailsRt::class.java, NextSuccessCallback<WinterHolidayDetailsRt> {
            it?.let {
                this.activityId = it.activityId
                getActivityDetails()
            }
        })
    }

    private fun getActivityDetails() {
        // Cleared before the request, so old levels disappear even when the response is empty.
        itemList.clear()
        val params = HashMap<String, Any>()
        params["classesId"] = classesId
        params["activityId"] = activityId
        postLoadingList("hurdle/hurdle/fswinterdetailteacher.json", params, RecruitInformationRt::class.java, NextSuccessCallback<List<RecruitInformationRt>> {
            if (it.isNotEmpty()) {
                // The first level is marked selected and shown before the loop runs, so the header
                // already matches level 1 when the rows appear; the loop then sets the same name
                // again.
                it[0].checkpointsName = "第${1 }关"
                it[0].isSelect.set(true)
                setUiMaterial(it[0])
                it.forEachIndexed { index, data ->
                    data.checkpointsName = "第${index + 1}关"
                    val selectLevelVM = SelectLevelVM(data, this)
                    itemList.add(selectLevelVM)
                }
            }
        })
    }

    fun getWinterClass(isShowSelectDialog: Boolean) {
        // Refilled only by a non-empty response; otherwise the list stays empty.
        myClassListRts.clear()
        val params = HashMap<String, Any>()
        params["classesId"] = classesId
        params["activityId"] = activityId
        postLoadingList("classes/classes/winterclasseslist.json", params, MyClassListBean::class.java, NextSuccessCallback<List<MyClassListBean>> {
            if (it.isNotEmpty()) {
                it.indices.forEach { position ->
                    if (it[position].name!!.contains("年级")) {
                        val index = it[position].name!!.indexOf("年级") + 2
                        it[position].name = it[position].name!!.substring(index)
                    }
                    // Every returned name is trimmed, but only entries with isTeacher are kept.
                    if (it[position].isTeacher) myClassListRts.add(it[position])
                }
                // The picker event fires before the header is rebuilt; the header is rebuilt
                // either way.
                if (isShowSelectDialog) uc.actionEvent.call()
                setMyClass()
            }
        })
    }

    /**
     * Builds the header for the class matching classesId. "2班" becomes "(2)班", and a name not ending in
     * "班" gets "(…)班" appended, prefixed by the grade number and "年级".
     */
    fun setMyClass() {
        if (myClassListRts.isNotEmpty()) {
            myClassListRts.forEach {
                // Every matching entry writes the header, so with duplicates the last match wins.
                if (it.classId != null && classesId == it.classId.toInt()) {
                    val name = if (it.name.endsWith("班")) {
                        "(${it.name.substring(0, it.name.length - 1)})${it.name.substring(it.name.length - 1)}"
                    } else {
                        "(${it.name})班"
                    }
                    // Example: grade 3 and name "2班" give the converted 3, then "年级", then "(2)班".
                    className.set("${StringUtil.arabicNumToChineseNum(it.grade.toInt())}年级${name}")
                }
            }
        }
    }
    /**
     * Holds one SelectLevelVM per level in server order; getItemPosition and updateMaterialVM
     * search this list.
     */
    var itemList: ObservableList<SelectLevelVM> = ObservableArrayList()
    var itemBinding: ItemBinding<SelectLevelVM> = ItemBinding.of(BR.viewModel, R.layout.t_m_item_select_level_material)


    //封装一个界面发生改变的观察者
    class UIChangeObservable {
        // Carries the level now shown so the view can react to a selection.
        var selectLevel = SingleLiveEvent<RecruitInformationRt>()
        // Asks the view to open the class picker.
        var actionEvent = SingleLiveEvent<Void>()

    }

    /**
     * Example: completionRate "66.7" sets schedule to 66 and the text to "通过率：66%". Empty or "-"
     * keeps the raw text and sets schedule to 0. Any other text that is not a number throws on
     * parsing.
     */
    private fun setUiMaterial(data: RecruitInformationRt) {
        uc.selectLevel.value = data
        recruitInformation.set(data)
        // Tracks the level now shown.
        hurdelId = data.hurderId//闯关Id
        recruitNumber.set(data.tips)//本班已有0人通过本关
        completionRate.set("通过率：${data.completionRate}%")
        if (!TextUtils.isEmpty(data.completionRate) && data.completionRate != "-") {
            schedule.set(data.completionRate!!.toDouble().toInt())
            completionRate.set("通过率：${schedule.get()}%")
        } else {
            schedule.set(0)
        }


    }

    fun updateMaterialVM(data: RecruitInformationRt) {
        // With no levels loaded, nothing changes, not even the header.
        if (itemList.isEmpty()) return
        for (vm in itemList) {
            // Levels are matched by hurderId, so the tapped level, already set by SelectLevelVM,
            // keeps its flag, and so does any level with the same hurderId.
            if (data.hurderId != vm.data.get()!!.hurderId) {
                vm.data.get()!!.isSelect.set(false)
            }
        }
        setUiMaterial(data)
    }
}
