/*
 * Shows one tab header made of a title and a pull-down arrow, inflated from t_m_tab_pull_down into
 * this LinearLayout. Tapping the title reports the tab's index through callBack by way of
 * NotQuickerClickListener. Only the tab at index 0 shows the arrow, and isSelect updates both the
 * arrow's selected state and the title color.
 */
package com.telnorel.teacher

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.example.baselibrary.utils.NotQuickerClickListener
import com.telnorel.teacher.widget.TabChangedAble

class TabPullDownView(context: Context, index: Int, callBack: TabChangedAble?) :
    LinearLayout(context) {

    var index: Int = 0
    var tvTitle: TextView? = null
    var ivPullDown: ImageView? = null
    var callBack: TabChangedAble? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.t_m_tab_pull_down, this, true)
        tvTitle = findViewById(R.id.tvTitle)
        ivPullDown = findViewById(R.id.ivPullDown)
        this.index = index
        this.callBack = callBack
        tvTitle?.setOnClickListener(object : NotQuickerClickListener() {
            override fun forbidClick(view: View?) {
                this@TabPullDownView.callBack?.setCurrentTab(this@TabPullDownView.index)
            }
        })
        // Only the first tab shows the arrow; any other index hides it without reserving space.
        ivPullDown?.visibility = if(index == 0) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String) {
        tvTitle?.text = title
    }

    fun setTextSize(size: Int) {
        // TextView.textSize takes the value in sp, so 14 gives 14 sp.
        tvTitle?.textSize = size.toFloat()
    }

    /**
     * colorId goes straight to setTextColor, so it must be a resolved color value rather than a
     * resource id.
     */
    fun isSelect(isSelect: Boolean, colorId: Int) {
        ivPullDown?.isSelected = isSelect
        tvTitle?.setTextColor(colorId)
    }
}
