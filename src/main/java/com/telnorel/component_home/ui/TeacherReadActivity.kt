/*
 * Shows a reading activity screen that loads its details by the "activityId" extra and then hosts
 * tab fragments in one frame layout. initData requests the details, and when requestEvent emits
 * "1", initFragment sets the action label from isSignUp and shows tab 0. Indices from pSwitchEvent
 * go through commitAllowingStateLoss: index 1 opens a separate activity depending on sign-up
 * status and the activity's time window, while other indices hide every fragment and then show or
 * add the one for that index. Each fragment's tag is its position in mFragments as a string, which
 * onResume and the show/hide code rely on.
 */
package com.telnorel.component_home.ui

import android.graphics.Color
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.example.baselibrary.base.BaseActivity
import com.example.baselibrary.utils.TimeFormatUtils
import com.telnorel.component_home.BR
import com.telnorel.component_home.R
import com.telnorel.component_home.ViewModelProviderFactory
import com.telnorel.component_home.data.WinterActivityRt
import com.telnorel.component_home.databinding.HMActivityTeacherReadBinding
import com.telnorel.component_home.ui.fragment.TeacherReadInfoFragment
import com.telnorel.component_home.ui.fragment.TeacherReadRankFragment
import com.telnorel.component_home.ui.fragment.TeacherReadSourceFragment
import com.telnorel.component_home.viewModel.TeacherReadViewModel

class TeacherReadActivity : BaseActivity<HMActivityTeacherReadBinding, TeacherReadViewModel>() {
    /**
     * Position is also the fragment tag: 0 info, 1 source, 2 rank; index 1 is routed to another
     * activity, so the source fragment is never added through this class.
     */
    private val mFragments = ArrayList<Fragment>()



    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.h_m_activity_teacher_read
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initFactory(): ViewModelProvider.Factory {
        return ViewModelProviderFactory.getInstance(application)
    }

    override fun initParam() {}
    override fun onResume() {
        super.onResume()
        // Tag "2" exists only after the rank tab has been selected once, so before that nothing is
        // refreshed.
        val findFragmentByTag = supportFragmentManager.findFragmentByTag("2")
        if (findFragmentByTag != null) {
            (findFragmentByTag as TeacherReadRankFragment).onRefresh()
        }
    }
    override fun initData() {
        // Throws if the intent has no extras at all; a bundle without the key yields 0.
        viewModel.getWinterActivityInfo(intent.extras!!.getInt("activityId"))
    }

    override fun initViewObservable() {
        //status选中
        viewModel.uc.pSwitchEvent.observe(this, Observer<Int> { index ->
            commitAllowingStateLoss(index)
        })
        viewModel.uc.requestEvent.observe(this) { s ->
            if ("1" == s) {
                // Any other value is ignored, so tabs stay empty until the request reports "1".
                initFragment()
            }
        }
    }

    private fun initFragment() {
        // A value of 1 picks the first label, any other value the second.
        if (viewModel.winterActivityRt.isSignUp == 1) {
            binding.tvGrade.text = "录制作品"
        } else {
            binding.tvGrade.text = "我要报名"
        }

        mFragments.add(TeacherReadInfoFragment())
        mFragments.add(TeacherReadSourceFragment())
        mFragments.add(TeacherReadRankFragment())

        // Opens on the info tab.
        commitAllowingStateLoss(0)
    }

    /**
     * Both getters return the same view model object.
     */
    val gradeId: WinterActivityRt
        get() = viewModel.winterActivityRt

    val data: WinterActivityRt
        get() = viewModel.winterActivityRt

    private fun commitAllowingStateLoss(index: Int) {
        when (index) {
            1 -> {
                // Both strings are parsed with this pattern into milliseconds and compared with
                // the current clock.
                val beginTime = TimeFormatUtils.transferStringDateToLong("yyyy-MM-dd HH:mm:ss", viewModel.winterActivityRt.beginTime)
                val endTime = TimeFormatUtils.transferStringDateToLong("yyyy-MM-dd HH:mm:ss", viewModel.winterActivityRt.endTime)
                val nowTime = System.currentTimeMillis()
                // Signed-up users go to TeacherReadSourceActivity with a type marker; others go to
                // the sign-up screen, and both only within the window.
                if (viewModel.winterActivityRt.isSignUp == 1) {
                    // The window is inclusive: at exactly beginTime or endTime the screen opens.
                    if (nowTime <= endTime && beginTime <= nowTime) {
                        val bundle = Bundle()
                        bundle.putInt("activityId", intent.extras!!.getInt("activityId"))

                        bundle.putString("type", "teacherReadActivity")
                        startActivity(TeacherReadSourceActivity::class.java, bundle)
                    } else if (nowTime <= beginTime) {
                        showToast("活动未开始~")
                    } else {
                        showToast("活动已结束~")
                    }
                } else {
                    if ((nowTime <= endTime && beginTime <= nowTime)) {
                        val bundle = Bundle()
                        bundle.putInt("activityId", intent.extras!!.getInt("activityId"))
                        startActivity(TeacherReadSignupActivity::class.java, bundle)
                    } else if (nowTime <= beginTime) {
                        showToast("活动未开始~")
                    } else {
                        showToast("活动已结束~")
                    }
                }
            }
            else -> {
                // Before initFragment mFragments is empty, so every switch is ignored until the
                // tabs exist; an out-of-range index such as 3 is ignored too.
                if (index >= mFragments.size) return
                hideAllFragment()
                onSelect(index)
                val beginTransaction = supportFragmentManager.beginTransaction()
                // Reusing the fragment found by tag means each one is added at most once and keeps
                // its state across switches.
                val fragment = supportFragmentManager.findFragmentByTag(index.toString())
                if (fragment != null) {
                    beginTransaction.show(fragment)
                } else {
                    beginTransaction.add(R.id.frameLayout, mFragments[index], index.toString())
                }
                beginTransaction.commitAllowingStateLoss()
            }
        }
    }

    //隐藏所有Fragment
    private fun hideAllFragment() {
        // Both tab icons and labels are reset here so that onSelect can highlight just the chosen
        // one.
        clearSelect()
        val beginTransaction = supportFragmentManager.beginTransaction()
        for (i in mFragments.indices) {
            // Fragments not yet added have no tag match and are skipped.
            val fragment = supportFragmentManager.findFragmentByTag(i.toString())
            fragment?.let { beginTransaction.hide(it) }
        }
        beginTransaction.commitAllowingStateLoss()
    }

    private fun clearSelect() {
        if (binding != null) {
            binding.ivInfo.setImageResource(R.mipmap.activity_icon_js_1)
            binding.tvInfo.setTextColor(Color.parseColor("#999999"))
            binding.ivRank.setImageResource(R.mipmap.activity_icon_rank_1)
            binding.tvRank.setTextColor(Color.parseColor("#999999"))
        }
    }

    private fun onSelect(status: Int) {
        // Only indices 0 and 2 have a tab to highlight; any other index leaves both reset.
        when (status) {
            0 -> {
                binding.ivInfo.setImageResource(R.mipmap.activity_icon_js_2)
                binding.tvInfo.setTextColor(Color.parseColor("#ffFFA900"))
            }
            2 -> {
                binding.ivRank.setImageResource(R.mipmap.activity_icon_rank_2)
                binding.tvRank.setTextColor(Color.parseColor("#ffFFA900"))
            }
        }
    }
}
