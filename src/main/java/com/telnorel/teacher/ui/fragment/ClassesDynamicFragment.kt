/*
 * Shows a paged list of class dynamics with pull-to-refresh and load-more. classesId is read from
 * the arguments, and initData wires the adapter, list and listeners before starting the first
 * request. Refresh resets page to 1 before requesting, while load-more requests without touching
 * page. When the view model reports the request for the dynamics path, both indicators close and
 * the adapter receives the view model's whole dynamicList.
 */
package com.telnorel.teacher.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.baselibrary.base.BaseFragment
import com.telnorel.commonlibrary.widget.rcv.SpaceItemDecoration
import com.telnorel.teacher.BR
import com.telnorel.teacher.R
import com.telnorel.teacher.ViewModelProviderFactory
import com.telnorel.teacher.adapter.DynamicAdapter
import com.telnorel.teacher.databinding.TMFragmentDynamicBinding
import com.telnorel.teacher.viewModel.fragment.ClassesDynamicViewModel

class ClassesDynamicFragment :
    BaseFragment<TMFragmentDynamicBinding, ClassesDynamicViewModel>() {

    private var dynamicAdapter: DynamicAdapter? = null

    companion object {
        fun newInstance(): ClassesDynamicFragment {
            return ClassesDynamicFragment()
        }

        /**
         * newInstance attaches no arguments, so callers set this bundle on the fragment
         * themselves; without it initParam falls back to classesId 0.
         */
        fun createBundle(classesId: Int): Bundle {
            return Bundle().apply { putInt("data", classesId) }
        }
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.t_m_fragment_dynamic
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initParam() {
        // Yields 0 when arguments are null or lack the "data" key.
        viewModel?.classesId = arguments?.getInt("data") ?: 0
    }

    override fun initData() {
        binding?.run {
            dynamicAdapter = DynamicAdapter().apply {
                setOnItemChildClickListener { _, _, _ ->
                }
            }
            rcvList.run {
                layoutManager = LinearLayoutManager(context)
                adapter = dynamicAdapter
                addItemDecoration(
                    SpaceItemDecoration(
                        0,
                        resources.getDimensionPixelSize(R.dimen.dimen_6dp)
                    )
                )
            }
            // viewModel here is the one bound to the binding
            refreshLayout.setOnRefreshListener {
                // Page must be reset before the request so refresh reloads the first page rather
                // than continuing from the last one.
                viewModel?.page = 1
                viewModel?.requestList()
            }
            refreshLayout.setOnLoadMoreListener { viewModel?.requestList() }
        }
        // The first load runs after the listeners are attached, using whatever page the view model
        // holds at that moment.
        viewModel?.requestList()
    }

    override fun initViewObservable() {
        viewModel!!.uc.requestEvent.observe(this) {
            // Events for other request paths are ignored, so the indicators only close when this
            // list's request reports back.
            if (it == "/winter/Winterdynamic.json") {
                binding?.refreshLayout?.run {
                    finishRefresh()
                    finishLoadMore()
                    // setList replaces the adapter contents with the full list, so after load-more
                    // the list shown is whatever dynamicList holds in total.
                    dynamicAdapter?.setList(viewModel!!.dynamicList)
                }
            }
        }
    }

    override fun initFactory(): ViewModelProvider.Factory {
        val factory = ViewModelProviderFactory.getInstance(requireActivity().application)
        return factory
    }
}
