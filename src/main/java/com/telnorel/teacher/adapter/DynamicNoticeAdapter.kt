/*
 * Shows each DynamicInfo as one text line made of the sender's name, a space and the content, with
 * the name marked for bold.
 */
package com.telnorel.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnorel.commonlibrary.utils.SpannableStringUtils
import com.telnorel.teacher.R
import com.telnorel.teacher.bean.result.DynamicInfo

/**
 *  desc     :通知/动态
 */
class DynamicNoticeAdapter : BaseQuickAdapter<DynamicInfo, BaseViewHolder>(R.layout.t_m_item_classes_dynamic, null) {

    override fun convert(holder: BaseViewHolder, bean: DynamicInfo) {
        // The sender's name is shown in bold in front of the content
        val name = if (bean.isTeacher == 1) bean.teacherName + "老师" else bean.studentName
        // For a teacher the name already carries the 老师 suffix, so the part marked for bold
        // includes the suffix.
        val s = SpannableStringUtils(name + " " + bean.content, name)
            .addBold()
            .result
        holder.setText(R.id.tvTitle, s)
    }
}
