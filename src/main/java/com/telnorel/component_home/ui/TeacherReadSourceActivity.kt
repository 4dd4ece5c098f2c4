/*
 * Shows a book list loaded through the view model's search(), with pull-to-refresh and load-more.
 * When requestEvent emits "1", both loading indicators stop and the adapter's whole list is
 * replaced by viewModel.searchBookRts, with an empty-state view attached. Tapping a row opens
 * CourseCatalogueActivity with the book's id, the type "teacherReadActivity" and this activity's
 * activityId.
 */
package com.telnorel.component_home.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.baselibrary.base.BaseActivity
import com.telnorel.commonlibrary.adapter.CommonAdapter
import com.telnorel.component_home.R
import com.telnorel.component_home.ViewModelProviderFactory
import com.telnorel.component_home.data.SearchBookRt
import com.telnorel.component_home.databinding.HMActivityTeacherReadSourceBinding
import com.telnorel.component_home.viewModel.TeacherReadSourceViewModel

class TeacherReadSourceActivity :
    BaseActivity<HMActivityTeacherReadSourceBinding, TeacherReadSourceViewModel>() {
    private var mAdapter: CommonAdapter<SearchBookRt.ListBean>? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.h_m_activity_teacher_read_source
    }

    override fun initVariableId(): Int {
        return com.telnorel.component_home.BR.viewModel
    }

    override fun initFactory(): ViewModelProvider.Factory {
        return ViewModelProviderFactory.getInstance(application)
    }

    override fun initData() {
        binding?.run {
            // A refresh sets page back to 1 before searching; load-more calls search() without
            // touching page.
            refreshLayout.setOnRefreshListener {
                viewModel?.page = 1
                viewModel?.search()
            }
            refreshLayout.setOnLoadMoreListener {
                viewModel?.search()
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            mAdapter =
                TeacherReadSourceAdapter(R.layout.h_m_item_teacher_read_source)
            // The position indexes the adapter's current data; if no item is found, bookId is left
            // out of the bundle.
            mAdapter?.setOnItemClickListener { _, _, position ->
                val item = mAdapter?.data?.get(position)
                val bundle = Bundle()
                item?.let {
                    bundle.putInt("bookId", it.bookId)
                }
                bundle.putString("type", "teacherReadActivity")
                // The `!!` throws when this activity has no extras; a missing "activityId" is
                // passed on as 0.
                val extras: Bundle = intent.extras!!
                bundle.putInt("activityId", extras.getInt("activityId"))

                startActivity(CourseCatalogueActivity::class.java, bundle)
            }
            recyclerView.adapter = mAdapter

        }

        // autoRefresh fires the refresh listener above, so the first load goes through the page =
        // 1 path.
        binding.refreshLayout.autoRefresh()
    }


    override fun initViewObservable() {
        viewModel.uc.requestEvent.observe(this) { newValue ->
            if (newValue == "1") {
                // One event can end either a refresh or a load-more, so both are finished.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()

                mAdapter?.setList(viewModel?.searchBookRts)
                // A fresh empty view is inflated on every response; the adapter only shows it when
                // the list it was given is empty.
                getEmptyDataView()?.let {
                    mAdapter?.setEmptyView(it)
                }
            }
        }
    }

    override fun initParam() {

    }

    private fun getEmptyDataView(): View? {
        // The RecyclerView is passed as parent only for layout params; attachToRoot is false
        // because the adapter attaches the view.
        val inflate: View = layoutInflater.inflate(
            R.layout.empty_view,
            binding.recyclerView as ViewGroup?,
            false
        )
        val ll_root = inflate.findViewById<View>(R.id.ll_root)
        val tv_tip = inflate.findViewById<TextView>(R.id.tv_tip)
        ll_root.setBackgroundResource(R.color.white)
        tv_tip.text = "什么都没找到哦～"
        return inflate
    }
}
