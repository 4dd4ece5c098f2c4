/*
 * Collects a teacher's signup for an activity: code and name from text fields, a school returned
 * by the "teacherModule" component, and a grade picked from a wheel dialog. Each value is written
 * into the view model, then check() is called to switch the finish button between its unselected
 * and selected backgrounds. The view model's pSwitchEvent decides which picker opens. The finish
 * button checks all four fields again, and either shows a toast or calls joinActivity with the
 * activityId taken from the intent extras.
 */
package com.telnorel.component_home.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.example.baselibrary.base.BaseActivity
import com.telnorel.commonlibrary.bean.CityListBean
import com.telnorel.commonlibrary.interfaces.AfterTextWatch
import com.telnorel.commonlibrary.widget.dialog.MyCityDialog
import com.telnorel.component_home.R
import com.telnorel.component_home.ViewModelProviderFactory
import com.telnorel.component_home.databinding.HMTeacherReadSignupBinding
import com.telnorel.component_home.viewModel.TeacherReadSignupViewModel

class TeacherReadSignupActivity :
    BaseActivity<HMTeacherReadSignupBinding, TeacherReadSignupViewModel>() {
    /**
     * A new instance is made on every showRelationDialog call; this field keeps the latest one.
     */
    var myCityDialog: MyCityDialog<*>? = null

    // 年级选项
    private val options1Items: MutableList<CityListBean> = ArrayList()

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.h_m_teacher_read_signup
    }

    override fun initVariableId(): Int {
        return com.telnorel.component_home.BR.viewModel
    }

    override fun initFactory(): ViewModelProvider.Factory {
        return ViewModelProviderFactory.getInstance(application)
    }

    override fun initData() {
        binding.header.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        binding.header.findViewById<TextView>(R.id.tv_title).text = "活动报名"

        // These are six grade entries with numeric codes "1" to "6"; showRelationDialog parses the
        // code with toInt, so any new entry needs a numeric, non-null code.
        val city1 = CityListBean().apply {
            code = "1"
            name = "一年级"
        }
        val city2 = CityListBean().apply {
            code = "2"
            name = "二年级"
        }
        val city3 = CityListBean().apply {
            code = "3"
            name = "三年级"
        }
        val city4 = CityListBean().apply {
            code = "4"
            name = "四年级"
        }
        val city5 = CityListBean().apply {
            code = "5"
            name = "五年级"
        }
        val city6 = CityListBean().apply {
            code = "6"
            name = "六年级"
        }


        // The insertion order is the picker's index order, so wheel index 0 maps to code "1" and
        // index 5 to code "6".
        options1Items.add(city1)
        options1Items.add(city2)
        options1Items.add(city3)
        options1Items.add(city4)
        options1Items.add(city5)
        options1Items.add(city6)
        // Every edit copies the whole text into the view model and reruns check(), so the button
        // background follows the input as it is typed.
        binding.etCode.addTextChangedListener(object : AfterTextWatch {
            override fun afterTextChanged(s: Editable?) {
                viewModel.code = s.toString()
                check()
            }
        })

        binding.etName.addTextChangedListener(object : AfterTextWatch {
            override fun afterTextChanged(s: Editable?) {
                viewModel.name = s.toString()
                check()
            }
        })

        binding.tvFinish.setOnClickListener {
            // The background set by check() is only visual and clicks still arrive, so the same
            // four-field test has to guard the submit here.
            if (TextUtils.isEmpty(viewModel.code) || TextUtils.isEmpty(viewModel.school) || TextUtils.isEmpty(
                    viewModel.grade
                ) || TextUtils.isEmpty(viewModel.name)
            ) {
                showToast("报名信息未补充完整，请重新填写~")
            } else {
                // The `!!` throws if the activity was started without extras; getInt returns 0
                // when the "activityId" key is absent.
                val extras: Bundle = intent.extras!!
                viewModel.joinActivity(extras.getInt("activityId"))
            }
        }
    }


    override fun initViewObservable() {
        // Only "relation" and "clickSchool" are acted on; any other event value is ignored.
        viewModel.uc.pSwitchEvent.observe(this) { newValue ->
            if (newValue == "relation") {
                showRelationDialog()
            } else if (newValue == "clickSchool") {
                // The result callback runs on the main thread, so the text view and check() can be
                // used directly inside it.
                CC.obtainBuilder("teacherModule")
                    .setActionName("teacher_select_school_activity")
                    .addParam("param", "teacherReadActivity").build()
                    .callAsyncCallbackOnMainThread { _, result: CCResult ->
                        if (result.isSuccess) {
                            viewModel.school = result.getDataMap()["schoolName"].toString()
                            binding.tvSchool.text = viewModel.school
                            check()
                        }
                    }
            }
        }
    }

    /**
     * The button looks active only when all four fields are non-empty; TextUtils.isEmpty counts
     * both null and "" as empty.
     */
    private fun check() {
        if (TextUtils.isEmpty(viewModel.code) || TextUtils.isEmpty(viewModel.school) || TextUtils.isEmpty(
                viewModel.grade
            ) || TextUtils.isEmpty(viewModel.name)
        ) {
            binding.tvFinish.setBackgroundResource(R.mipmap.login_unsel_but)
        } else {
            binding.tvFinish.setBackgroundResource(R.mipmap.login_sel_but)
        }
    }

    override fun initParam() {

    }

    /**
     * 年级选择
     */
    private fun showRelationDialog() {

        myCityDialog = MyCityDialog.newInstance()
        myCityDialog?.run {
            // Only the first wheel index is used. For example, options1 = 2 gives grade "三年级" and
            // gradeNum 3.
            setOnTimeSelectListener { options1: Int, _: Int, _: Int, _: View? ->
                viewModel.grade = if (options1Items.size > 0) options1Items[options1].name else ""
                // The `!!` and toInt rely on every code being a non-null numeric string.
                viewModel.gradeNum =
                    if (options1Items.size > 0) options1Items[options1].code!!.toInt() else 0
                binding.tvGrade.text = viewModel.grade
                check()
            }
        }
        // The dialog is styled and filled with the six grades only after the listener is set, then
        // shown under the tag "showCityDialog".
        myCityDialog?.run {
            setDividerColor(this@TeacherReadSignupActivity.resources.getColor(R.color.app_color_line))
            setTextColorCenter(Color.BLACK)
            setContentTextSize(20)
            setPicker(options1Items)
            show(supportFragmentManager, "showCityDialog")
        }

    }
}
