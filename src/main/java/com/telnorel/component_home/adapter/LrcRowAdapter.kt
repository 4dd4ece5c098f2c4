/*
 * Shows each lyric line as a horizontal nested RecyclerView that gets a new LrcWordAdapter on
 * every bind. The line's position decides which hide mode is forwarded to that word adapter. mode
 * and showEffection apply to the whole adapter, and each setter rebinds every row.
 */
package com.telnorel.component_home.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnorel.commonlibrary.bean.PyWordLineBean
import com.telnorel.component_home.R

class LrcRowAdapter : BaseQuickAdapter<PyWordLineBean, BaseViewHolder>(R.layout.h_m_item_lrc_row) {
    var lineIndex: Int = 0
    private var mode: Int = 0
    var showEffection: Boolean = false
    override fun convert(helper: BaseViewHolder, item: PyWordLineBean) {
        val position = helper.layoutPosition
        lineIndex = position
        val rcv = helper.getView<RecyclerView>(R.id.rcv)
        // The layout manager and word adapter are rebuilt on each bind, so a recycled row carries
        // no state from its previous line.
        rcv.layoutManager = LinearLayoutManager(rcv.context, RecyclerView.HORIZONTAL, false)
        rcv.setHasFixedSize(true)
        val mAdapter = LrcWordAdapter()
        mAdapter.setList(item.list)
        mAdapter.setLineIndex(position)
        rcv.adapter = mAdapter


        // With mode 5, every row except row 0 gets hide mode 5. With other modes, rows 0 and 1 get
        // none; in mode 3 the even rows from 2 on get mode 1 and the odd rows get 3, so row 4 gets
        // 1 and row 5 gets 3.
        when (mode) {
            5 -> {
                if (position != 0) {
                    mAdapter.setHideMode(5)
                }
            }
            else -> {
                if (!(position == 0 || position == 1)) {
                    if (mode == 3 && position % 2 == 0) {
                        mAdapter.setHideMode(1)
                    } else {
                        mAdapter.setHideMode(mode)
                    }
                }
            }
        }
        // Passes this row adapter along with the flag to the word adapter.
        mAdapter.showEffection(showEffection, this)
    }

    fun setHideMode(mode: Int) {
        this.mode = mode
        // A new mode changes which rows hide words, so every row is rebound.
        notifyDataSetChanged()
    }

    fun showEffection(showEffection: Boolean) {
        this.showEffection = showEffection
        notifyDataSetChanged()
    }

}
