/*
 * Shows a class's completion results for an activity on two pager pages, completed first and
 * uncompleted second. The class id is read from the "data" extra and handed to the view model. The
 * tab strip and the pager drive each other: a tab tap moves the pager, and pager scrolls and
 * selections move the tab indicator. The class picker changes the view model's class and queries
 * again. The sort picker and the selectLevel observer both post a CompletionLevelEvent built from
 * the view model's ids, with the sort index added only by the sort picker.
 */
package com.telnorel.teacher.ui

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.example.baselibrary.base.BaseActivity
import com.example.baselibrary.bus.EventManager
import com.telnorel.teacher.BR
import com.telnorel.teacher.R
import com.telnorel.teacher.ViewModelProviderFactory
import com.telnorel.teacher.adapter.CompletionPagerAdapter
import com.telnorel.teacher.bean.CompletionLevelEvent
import com.telnorel.teacher.databinding.TMActivityActivitiesDetailsBinding
import com.telnorel.teacher.ui.fragment.ActivitiesDetailFragment
import com.telnorel.teacher.viewModel.ActivitiesDetailVM
import com.telnorel.teacher.widget.TabChangedAble
import com.telnorel.teacher.widget.dialog.SelectClassDialog
import com.telnorel.teacher.widget.dialog.SelectSortDialog

class ActivitiesDetailActivity : BaseActivity<TMActivityActivitiesDetailsBinding, ActivitiesDetailVM>() {
    /**
     * Class picker, built in initData and opened by the actionEvent observer.
     */
    private var selectClassDialog: SelectClassDialog? = null
    private var selectSortDialog: SelectSortDialog? = null//筛选条件

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.t_m_activity_activities_details
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        // Without extras, classesId keeps its default and no request is started here; a missing
        // "data" key reads as 0.
        intent.extras?.let {
            viewModel.classesId = it.getInt("data")
            viewModel.findWinterActivityId()
            viewModel.getWinterClass(false)
        }
        // Tab
        val fragments = arrayListOf<Fragment>(
            ActivitiesDetailFragment.start(1), ActivitiesDetailFragment.start(0)
        )
        // Page order must match the title order set below: page 0 is the completed list and page 1
        // is the uncompleted list.
        val pagerAdapter = CompletionPagerAdapter(fragments, supportFragmentManager)
        binding.viewpager.adapter = pagerAdapter
        binding.tabs.onTabChangeListener = object : TabChangedAble {
            override fun setCurrentTab(currentItem: Int) {
                // Tapping the tab that is already shown opens the sort picker instead of
                // switching. Tapping the other tab only moves the pager, and onPageSelected then
                // updates the tabs.
                if (currentItem == binding.viewpager.currentItem) {
                    selectSortDialog?.show(supportFragmentManager, "selectSortDialog")
                } else {
                    binding.viewpager.currentItem = currentItem
                }
            }
        }
        // Placeholder counts of zero stay until selectLevel delivers real numbers.
        binding.tabs.setTitles(listOf("已完成 (0)", "未完成 (0)"))
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Forwards swipe progress so the tab indicator follows the finger.
                binding.tabs.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.tabs.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        //选择器
        selectClassDialog = SelectClassDialog.newInstance()
        selectClassDialog?.run {
            // The index is a position in viewModel.myClassListRts. The picked entry's classId must
            // be non-null, or the !! throws.
            setOnTimeSelectListener { index ->
                val classesId: Int = viewModel.myClassListRts[index].classId!!.toInt()
                // The new id is stored before the query so the lookup runs for the chosen class.
                viewModel.classesId = classesId
                viewModel.setMyClass()
                viewModel.findWinterActivityId()
            }
            selectClassDialog?.setDividerColor(this@ActivitiesDetailActivity.resources.getColor(R.color.app_color_line))
            selectClassDialog?.setTextColorCenter(Color.BLACK)
            selectClassDialog?.setContentTextSize(20)
        }
        selectSortDialog = SelectSortDialog.newInstance()
        selectSortDialog?.run {
            setOnTimeSelectListener { index ->
                val classesId = viewModel.classesId
                val activityId = viewModel.activityId
                // hurdelId must already be set, or the !! throws. The chosen sort index goes in as
                // the fourth argument.
                val hurdelId = viewModel.hurdelId!!.toInt()
                EventManager.post(CompletionLevelEvent(classesId, activityId, hurdelId, index))
            }
            selectSortDialog?.setDividerColor(this@ActivitiesDetailActivity.resources.getColor(R.color.app_color_line))
            selectSortDialog?.setTextColorCenter(Color.BLACK)
            selectSortDialog?.setContentTextSize(20)
        }
    }

    override fun initViewObservable() {
        // Each level result rebuilds both tab titles with its counts. For example, finishNum 12
        // and unFinishNum 3 give "已完成 (12)" and "未完成 (3)".
        viewModel.uc.selectLevel.observe(this,  {
            val finishTitle = "已完成 (${it.finishNum})"
            val unFinishedTitle = "未完成 (${it.unFinishNum})"
            binding.tabs.setTitles(listOf(finishTitle, unFinishedTitle))
            // Returns to the completed page so it shows the newly posted level first.
            binding.viewpager.currentItem = 0
            val title = it.classesId
            val activityId = viewModel.activityId
            val leave: Int = it.hurderId!!.toInt()
            // This event carries no sort index, unlike the one posted from the sort picker.
            EventManager.post(CompletionLevelEvent(title, activityId, leave))

        })
        viewModel.uc.actionEvent.observe(this) {
            if (selectClassDialog != null) {
                // The picker is filled only while its own list is null or empty, so later openings
                // reuse the first list it got.
                if (selectClassDialog!!.myClassListRts == null || selectClassDialog!!.myClassListRts.isEmpty()) {
                    selectClassDialog!!.setPicker(viewModel.myClassListRts)
                }
                selectClassDialog?.show(supportFragmentManager, "selectClassDialog")
            }
        }
    }

    override fun initParam() {
    }

    override fun initFactory(): ViewModelProvider.Factory {
        return ViewModelProviderFactory.getInstance(application)
    }
}
