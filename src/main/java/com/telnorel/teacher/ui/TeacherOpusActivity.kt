/*
 * Shows a refreshable, load-more list of works for the course id passed under "data". initParam
 * stores that id in the view model. initData sets up the list and requests the first page.
 * Pull-to-refresh resets page to 1 and requests again, while load-more requests without touching
 * page. Results arrive as a requestEvent carrying the request path. For "/winter/courserank.json",
 * both indicators stop and the adapter takes the view model's whole list.
 */
package com.telnorel.teacher.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.baselibrary.base.BaseActivity
import com.telnorel.teacher.BR
import com.telnorel.teacher.R
import com.telnorel.teacher.ViewModelProviderFactory
import com.telnorel.teacher.adapter.TeacherOpusAdapter
import com.telnorel.teacher.databinding.ActivityTeacherOpusBinding
import com.telnorel.teacher.viewModel.TeacherOpusViewModel

class TeacherOpusActivity : BaseActivity<ActivityTeacherOpusBinding, TeacherOpusViewModel>() {

    private var opusAdapter: TeacherOpusAdapter? = null

    companion object {
        /**
         * courseId goes under "data", the key initParam reads.
         */
        fun start(context: Context, courseId: Int) {
            context.startActivity(
                Intent(context, TeacherOpusActivity::class.java)
                    .apply {
                        putExtra("data", courseId)
                    }
            )
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_teacher_opus
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initParam() {
        // Falls back to 0 when there are no extras.
        viewModel?.courseId = intent?.extras?.getInt("data") ?: 0
    }

    override fun initData() {
        opusAdapter = TeacherOpusAdapter()
        binding?.apply {
            rcvOpus?.apply {
                opusAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                }
                layoutManager = LinearLayoutManager(context)
                adapter = opusAdapter
            }
            refreshLayout.apply {
                setOnRefreshListener {
                    // Resets to the first page before requesting so a refresh reloads from the
                    // start.
                    viewModel?.page = 1
                    viewModel?.requestOpusList()
                }
                setOnLoadMoreListener {
                    // Leaves page to the view model, so it fetches whatever page value the view
                    // model currently holds.
                    viewModel?.requestOpusList()
                }
            }
        }
        viewModel?.requestOpusList()
    }

    override fun initViewObservable() {
        viewModel!!.uc.requestEvent.observe(this) {
            // Other request paths are ignored here.
            when(it) {
                "/winter/courserank.json" -> {
                    binding?.refreshLayout?.apply {
                        // Both indicators are stopped, so whichever gesture started the request
                        // ends.
                        finishRefresh()
                        finishLoadMore()
                        // The adapter's contents are replaced by opusList as a whole, so
                        // loaded-more items stay visible only if that list keeps earlier pages.
                        opusAdapter!!.setList(viewModel!!.opusList)
                    }
                }
            }
        }
    }

    override fun initFactory(): ViewModelProvider.Factory {
        return ViewModelProviderFactory.getInstance(application)
    }

}
