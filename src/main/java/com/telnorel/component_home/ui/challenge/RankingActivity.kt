/*
 * Shows a ranking list for one activity and class in a pull-to-refresh RecyclerView. start packs
 * the two ids into the intent, initParam copies them into RankingViewModel, and initData wires up
 * the list and the refresh gestures before asking the view model for the first page. Each finished
 * request is signalled through uc.requestEvent, and the observer matches the endpoint path, stops
 * both refresh indicators and shows the view model's opusList.
 */
package com.telnorel.component_home.ui.challenge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.baselibrary.base.BaseActivity
import com.telnorel.commonlibrary.widget.rcv.SpaceItemDecoration
import com.telnorel.component_home.BR
import com.telnorel.component_home.R
import com.telnorel.component_home.ViewModelProviderFactory
import com.telnorel.component_home.adapter.ScoreRankingAdapter
import com.telnorel.component_home.databinding.HMActivityReciteRankingBinding
import com.telnorel.component_home.viewModel.challenge.RankingViewModel

class RankingActivity :
    BaseActivity<HMActivityReciteRankingBinding, RankingViewModel>() {

    /**
     * Created in initData and dereferenced with !! by the observer, so initData must run before
     * the first ranking event arrives.
     */
    private var opusAdapter: ScoreRankingAdapter? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.h_m_activity_recite_ranking
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initParam() {
        viewModel?.apply {
            // Bundle.getInt returns 0 for a missing key, so the fallback to 0 only matters when
            // the intent has no extras at all; the keys must match those written in start.
            activityId = intent?.extras?.getInt("data1") ?: 0
            classesId = intent?.extras?.getInt("data2") ?: 0
        }
    }

    override fun initData() {
        opusAdapter = ScoreRankingAdapter()

        binding?.apply {
            //recyclerview
            rcvRanking.run {
                opusAdapter!!.setOnItemChildClickListener { _, _, _ ->

                }
                layoutManager = LinearLayoutManager(context)
                adapter = opusAdapter
                addItemDecoration(SpaceItemDecoration(0, resources.getDimensionPixelSize(
                    R.dimen.dimen_6dp)))
            }
            //refresh
            refreshLayout.setOnRefreshListener {
                // Pull-to-refresh resets page to 1 before requesting, while load-more requests
                // with page left as it is.
                viewModel?.page = 1
                viewModel?.requestOpusList()
            }
            refreshLayout.setOnLoadMoreListener {
                viewModel?.requestOpusList()
            }

        }

        viewModel?.requestOpusList()
    }

    override fun initViewObservable() {
        viewModel!!.uc.requestEvent.observe(this) {
            // Events for other endpoints are ignored; only the class ranking path ends refreshing
            // and reloads the list.
            if (it == "/hurdle/hurdle/classesrank.json") {
                binding?.refreshLayout?.run {
                    // Both indicators are stopped because the same event ends whichever gesture
                    // started the request, and setList then replaces the adapter contents with the
                    // whole opusList.
                    finishRefresh()
                    finishLoadMore()
                    opusAdapter!!.setList(viewModel!!.opusList)
                }
            }
        }

    }

    companion object {
        fun start(context: Context, activityId: Int,classesId: Int) {
            val intent = Intent(context, RankingActivity::class.java)
            intent.putExtra("data1", activityId)
            intent.putExtra("data2", classesId)
            context.startActivity(intent)
        }
    }

    override fun initFactory(): ViewModelProvider.Factory {
        return ViewModelProviderFactory.getInstance(application)
    }
}
