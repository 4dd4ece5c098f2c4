/*
 * Shows a refreshable list backed by CompletionEntryLevelVM. The type passed to start is copied
 * into the view model when parameters are set up. Each pull-to-refresh or received
 * CompletionLevelEvent makes the view model run findWinterFinish, and the view model's
 * requestEvent then closes the refresh indicator.
 */
package com.telnorel.teacher.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.example.baselibrary.base.BaseFragment
import com.telnorel.teacher.BR
import com.telnorel.teacher.R
import com.telnorel.teacher.ViewModelProviderFactory
import com.telnorel.teacher.bean.CompletionLevelEvent
import com.telnorel.teacher.databinding.TMFragmentCompleteBinding
import com.telnorel.teacher.viewModel.fragment.CompletionEntryLevelVM

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivitiesDetailFragment :
    BaseFragment<TMFragmentCompleteBinding, CompletionEntryLevelVM>() {

    companion object {
        fun start(type: Int): ActivitiesDetailFragment {
            val bundle = Bundle().apply {
                // The key "data" must match the one read back in initParam.
                putInt("data", type)
            }
            return ActivitiesDetailFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.t_m_fragment_complete
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initParam() {
        // requireArguments throws if the fragment has no arguments, and only start attaches them;
        // a bundle without the key yields 0.
        viewModel.type = requireArguments().getInt("data")
    }

    override fun initData() {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.findWinterFinish()
        }
    }

    override fun initViewObservable() {
        // Any emitted value closes the indicator, so every finished request stops the refresh
        // animation.
        viewModel.uc.requestEvent.observe(this) {
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun initFactory(): ViewModelProvider.Factory {
        val factory = ViewModelProviderFactory.getInstance(requireActivity().application)
        return factory
    }

    /**
     * Runs on the main thread, and all four filters are assigned before findWinterFinish so the
     * new request sees the complete set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CompletionLevelEvent) {
        viewModel.classesId = event.classesId
        viewModel.hurdelId = event.hurdelId
        viewModel.activityId = event.activityId
        viewModel.sort = event.sort
        viewModel.findWinterFinish()
    }
}
