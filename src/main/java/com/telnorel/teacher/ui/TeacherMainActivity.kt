/*
 * Hosts three fragments in one frame and switches between them by position: 0 at start, then each
 * value of pSwitchEvent. A fragment's tag is its position as a string, so a fragment is added on
 * first use and afterwards only shown or hidden. Every switch first hides all tagged fragments and
 * then shows or adds the target. The position-1 fragment gets the current class id as arguments
 * when it is first added.
 */
package com.telnorel.teacher.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.example.baselibrary.base.BaseActivity
import com.telnorel.readaloud.dblib.db.MyClassListBean
import com.telnorel.teacher.BR
import com.telnorel.teacher.R
import com.telnorel.teacher.ViewModelProviderFactory
import com.telnorel.teacher.databinding.TMActivityMainBinding
import com.telnorel.teacher.ui.fragment.ClassesDynamicFragment
import com.telnorel.teacher.ui.fragment.GradeClassFragment
import com.telnorel.teacher.ui.fragment.HomeWorkFragment
import com.telnorel.teacher.viewModel.TeacherMainViewModel

/**
 * 老师Main
 */
class TeacherMainActivity : BaseActivity<TMActivityMainBinding, TeacherMainViewModel>() {

    private var mFragments: ArrayList<Fragment> = ArrayList()
    private var downTime: Long = 0
    /**
     * Only its classId is read, and only when position 1 is first added; later changes do not
     * reach that fragment.
     */
    var mainCurClass = MyClassListBean()
    private val WAIT_TIME: Long = 2000

    companion object {
        /**
         * Opens the screen without extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, TeacherMainActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.t_m_activity_main
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initParam() {
        // List order fixes the positions: 0, 1 and 2 are the indices the switch uses and the tags
        // it searches.
        mFragments.add(HomeWorkFragment()) //作业
        mFragments.add(ClassesDynamicFragment()) //课程
        mFragments.add(GradeClassFragment())//我
        // Shows position 0 right after the list is filled.
        commitAllowingStateLoss(0)
    }

    //首页Fragment显示切换
    override fun initViewObservable() {
        viewModel.uc.pSwitchEvent.observe(this) { t -> commitAllowingStateLoss(t) }
    }

    override fun initData() {

    }

    override fun initFactory(): ViewModelProvider.Factory? {
        return ViewModelProviderFactory.getInstance(application)
    }

    /**
     * Worked example: the first switch to 2 hides "0" and adds fragment 2 tagged "2". Switching
     * back to 0 hides "0" and "2", finds tag "0" and shows it.
     */
    private fun commitAllowingStateLoss(position: Int) {
        //开启事务
        hideAllFragment()
        val beginTransaction = supportFragmentManager.beginTransaction()
        //如果之前没有添加过
        val addFragment = supportFragmentManager.findFragmentByTag("" + position)
        if (addFragment != null) {
            beginTransaction.show(addFragment)
        } else {
            val fragment = mFragments[position]
            if (position == 1){
                // A null classId becomes 0.
                val bundle = ClassesDynamicFragment.createBundle(mainCurClass?.classId ?: 0)
                fragment.arguments = bundle
            }
            beginTransaction.add(R.id.frameLayout, fragment, "" + position)
        }
        // Commits even after state has been saved, accepting that this change may be lost on
        // restore.
        beginTransaction.commitAllowingStateLoss()
    }

    private fun hideAllFragment() {
        val beginTransaction = supportFragmentManager.beginTransaction()

        // Only positions that were already added have a tag, so missing ones are skipped.
        for (i in mFragments.indices) {
            val findFragmentByTag = supportFragmentManager.findFragmentByTag("" + i)
            if (findFragmentByTag != null) {
                beginTransaction.hide(findFragmentByTag)
            }
        }
        beginTransaction.commitAllowingStateLoss()
    }
}
