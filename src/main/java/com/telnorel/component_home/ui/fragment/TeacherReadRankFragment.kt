/*
 * Shows a leaderboard of teachers for one grade, with each row's position, photo, name and score,
 * and lets the user switch grade through a wheel picker dialog. initData reads the activity id and
 * starting grade from the host TeacherReadActivity, wires the pull-to-refresh and load-more
 * listeners to the view model's request, builds the row adapter, then triggers the first load with
 * autoRefresh. The view model reports a finished request through uc.requestEvent with the value
 * "1". initViewObservable then stops both spinners and shows the view model's winterRankList.
 * Choosing a grade writes grade and gradeId into the view model and triggers another refresh, so
 * the request always uses whatever gradeId was set last.
 */
package com.telnorel.component_home.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.baselibrary.base.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.telnorel.commonlibrary.adapter.CommonAdapter
import com.telnorel.commonlibrary.bean.CityListBean
import com.telnorel.commonlibrary.utils.ImageUtils
import com.telnorel.commonlibrary.utils.StringUtil
import com.telnorel.commonlibrary.widget.dialog.MyCityDialog
import com.telnorel.component_home.BR
import com.telnorel.component_home.R
import com.telnorel.component_home.ViewModelProviderFactory
import com.telnorel.component_home.data.WinterActivityRankRt
import com.telnorel.component_home.databinding.HMFragmentTeacherRankBinding
import com.telnorel.component_home.ui.MyOpusActivity
import com.telnorel.component_home.ui.TeacherReadActivity
import com.telnorel.component_home.viewModel.TeacherReadRankViewModel

class TeacherReadRankFragment :
    BaseFragment<HMFragmentTeacherRankBinding, TeacherReadRankViewModel>() {
    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.h_m_fragment_teacher_rank

    override fun initVariableId(): Int = BR.viewModel
    override fun initFactory(): ViewModelProvider.Factory =
        ViewModelProviderFactory.getInstance(requireActivity().application)

    override fun initParam() {

    }

    override fun initData() {
        initGradeOps()
        // The fragment must be attached to TeacherReadActivity; under any other host this cast
        // throws ClassCastException.
        val data = (requireActivity() as TeacherReadActivity).data
        // A grade of zero or below falls back to 1, so a host grade of 0 gives gradeId 1 and the
        // title is built from 1.
        viewModel.gradeId = if (data.grade <= 0) 1 else data.grade
        binding.tvTitle.text =
            "排行榜(${StringUtil.arabicNumToChineseNum(viewModel.gradeId)}年级)"

        binding.run {
            ivBack.setOnClickListener { requireActivity().finish() }
            llTitle.setOnClickListener { showRelationDialog() }
            // viewModel here is the binding's, which may be unset
            refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout? ->
                viewModel?.page = 1
                // A refresh sets page back to 1 before requesting, so the list starts again from
                // the first page.
                viewModel?.getWinterActivityRank(data.activityId)
            }
            // Load-more leaves page untouched, so moving to the next page is left to the view
            // model.
            refreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout? ->
                viewModel?.getWinterActivityRank(
                    data.activityId
                )
            }
            var layoutManager = LinearLayoutManager(requireActivity())
            recyclerView.layoutManager = layoutManager

            mAdapter = object : CommonAdapter<WinterActivityRankRt.ListBean>(
                R.layout.h_m_item_teacher_read_rank
            ) {
                override fun onBindView(
                    holder: BaseViewHolder?,
                    model: WinterActivityRankRt.ListBean?
                ) {
                    model?.let {
                        // The layout position is zero-based, so adding 1 gives the displayed rank:
                        // the first row has position 0 and shows rank 1.
                        var pos = holder?.let { it.getLayoutPosition() + 1 }
                        ImageUtils.showImage(
                            holder!!.itemView.context,
                            it.photo,
                            R.mipmap.laoshi,
                            R.mipmap.laoshi,
                            holder.getView<ImageView>(R.id.ivAva)
                        )
                        holder.setText(R.id.tvTitle, it.name)
                        holder.setText(R.id.tvTip, "老师")
                        holder.setText(R.id.tvRank, pos.toString())
                        holder.setText(R.id.tvNum, "${it.totalScore.toString()}分")
                        // Every branch sets both rank views and the background, because a recycled
                        // row still carries the state of the row it showed before. Without the
                        // else branch, a row scrolled down from rank 2 would keep its medal and
                        // silver background. For example, a row at position 2 gets pos 3 and the
                        // third medal image.
                        when (pos) {
                            1 -> {
                                holder.setGone(R.id.tvRank, true)
                                holder.setGone(R.id.ivRank, false)
                                holder.setImageResource(R.id.ivRank, R.mipmap.top_dengji_img_01)
                                holder.setBackgroundResource(
                                    R.id.cl_root,
                                    R.drawable.h_m_gold_line_gradient
                                )
                            }
                            2 -> {
                                holder.setGone(R.id.tvRank, true)
                                holder.setGone(R.id.ivRank, false)
                                holder.setImageResource(R.id.ivRank, R.mipmap.top_dengji_img_02)
                                holder.setBackgroundResource(
                                    R.id.cl_root,
                                    R.drawable.h_m_silver_line_gradient
                                )
                            }
                            3 -> {
                                holder.setGone(R.id.tvRank, true)
                                holder.setGone(R.id.ivRank, false)
                                holder.setImageResource(R.id.ivRank, R.mipmap.top_dengji_img_03)
                                holder.setBackgroundResource(
                                    R.id.cl_root,
                                    R.drawable.h_m_copper_line_gradient
                                )
                            }
                            else -> {
                                holder.setGone(R.id.tvRank, false)
                                holder.setGone(R.id.ivRank, true)
                                // A resource id of 0 clears the background instead of setting one.
                                holder.setBackgroundResource(R.id.cl_root, 0)
                            }
                        }
                    }
                }
            }

            // The clicked position indexes the adapter's own data. This opens MyOpusActivity with
            // type "discover" and that entry's userId.
            mAdapter?.setOnItemClickListener { adapter, view, position ->
                var item = mAdapter!!.data.get(position)
                val bundle = Bundle().apply {
                    putString("type", "discover")
                    putInt("userId", item.userId)
                }
                startActivity(MyOpusActivity::class.java, bundle)
            }
            recyclerView.adapter = mAdapter
        }
        // autoRefresh fires the refresh listener above, which sends the first request for this
        // activity and grade.
        binding.refreshLayout.autoRefresh()
    }


    private var mAdapter: CommonAdapter<WinterActivityRankRt.ListBean>? = null

    var myCityDialog: MyCityDialog<*>? = null

    /**
     * Holds the six grade entries built by initGradeOps. Each entry's list index is one less than
     * its numeric code, and the picker relies on that mapping.
     */
    private val options1Items: MutableList<CityListBean> =
        ArrayList<CityListBean>()

    override fun initViewObservable() {
        // Both finish calls are made because either a refresh or a load-more may be running.
        // setList replaces the whole list with winterRankList, so what is shown is exactly the
        // view model's current list. A new empty view is inflated on every completed request.
        viewModel.uc.requestEvent.observe(this, Observer<String> { name ->
            if (name == "1") {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                mAdapter?.setList(viewModel.winterRankList)
                getEmptyDataView()?.let { mAdapter?.setEmptyView(it) }
            }
        })
    }

    /**
     * Lets code outside the fragment reload the board exactly as a pull-down would.
     */
    fun onRefresh() {
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Codes "1" to "6" are the grade numbers that gradeId holds after parsing, and their names are
     * the labels the picker shows. Entries are appended to the list without clearing it first.
     */
    private fun initGradeOps() {
        val oneBean = CityListBean()
        oneBean.code = "1"
        oneBean.name = "一年级"


        val twoBean = CityListBean()
        twoBean.code = "2"
        twoBean.name = "二年级"


        val threeBean = CityListBean()
        threeBean.code = "3"
        threeBean.name = "三年级"


        val fourBean = CityListBean()
        fourBean.code = "4"
        fourBean.name = "四年级"


        val fiveBean = CityListBean()
        fiveBean.code = "5"
        fiveBean.name = "五年级"


        val sixBean = CityListBean()
        sixBean.code = "6"
        sixBean.name = "六年级"

        options1Items.add(oneBean)
        options1Items.add(twoBean)
        options1Items.add(threeBean)
        options1Items.add(fourBean)
        options1Items.add(fiveBean)
        options1Items.add(sixBean)


    }

    /**
     * A new dialog is created on each title tap, and its selection listener replaces the previous
     * one.
     */
    private fun showRelationDialog() {
        myCityDialog = MyCityDialog.newInstance()

        myCityDialog?.setOnTimeSelectListener { options1: Int, options2: Int, options3: Int, v: View? ->
            viewModel.grade = if (options1Items.size > 0) options1Items[options1].name else ""
            viewModel.gradeId = if (options1Items.size > 0) options1Items[options1].code.toInt() else 0


            binding.tvTitle.text =
                "排行榜(${viewModel.grade})"
            // The refresh goes through the listener in initData, so page is reset to 1 for the new
            // grade.
            binding.refreshLayout.autoRefresh()
        }

        myCityDialog?.setDividerColor(resources.getColor(R.color.app_color_line))
        myCityDialog?.setTextColorCenter(Color.BLACK)
        myCityDialog?.setContentTextSize(20)
        myCityDialog?.setItemsVisibleCount(11)
        myCityDialog?.setLineSpacingMultiplier(2.2f)
        myCityDialog?.setPicker(options1Items)
        // This preselects the current grade, so gradeId 4 opens the wheel at index 3. A gradeId of
        // 0 or below opens it at the first entry.
        myCityDialog?.setCurrentPosition(if (viewModel.gradeId > 0) viewModel.gradeId - 1 else 0, 0, 0)
        myCityDialog?.show(parentFragmentManager, "showCityDialog")

    }

    private fun getEmptyDataView(): View? {
        // The view is inflated against the recycler view with attach set to false, so it gets that
        // parent's layout params without being added to it.
        val noDataView = layoutInflater.inflate(
            R.layout.empty_view,
            binding.recyclerView,
            false
        )
        noDataView.findViewById<View>(R.id.ll_root).setBackgroundResource(R.color.white)
        (noDataView.findViewById<View>(R.id.tv_tip) as TextView).text = "什么都没找到哦～"
        return noDataView
    }
}
