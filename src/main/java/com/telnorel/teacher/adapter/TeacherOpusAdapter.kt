/*
 * Binds each TeacherOpusInfo to a row of the teacher works list: avatar, shortened teacher and
 * school names, a score label and a shortened book-and-title line.
 */
package com.telnorel.teacher.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnorel.commonlibrary.utils.ImageUtils
import com.telnorel.commonlibrary.utils.UiUtils
import com.telnorel.teacher.R
import com.telnorel.teacher.bean.result.TeacherOpusInfo

/**
 *  desc     :教师作品列表适配器
 */
class TeacherOpusAdapter : BaseQuickAdapter<TeacherOpusInfo, BaseViewHolder>(R.layout.t_m_item_teacher_opus, null) {

    override fun convert(helper: BaseViewHolder, item: TeacherOpusInfo) {
        val avatarPosition = helper.layoutPosition
        val icDefaultAva = R.mipmap.icon_default_ava

        ImageUtils.showImage(context, item.photo, icDefaultAva, icDefaultAva, helper.getView<ImageView>(R.id.ivAvatar))

        // A null or empty name gives an empty label; otherwise teacher names are cut at 7 and
        // school names at 12, with "..." as the mark.
        helper.setText(R.id.tvTeacherName, if (item.teacherName.isNullOrEmpty()) "" else UiUtils.cutString(item.teacherName, 7, "..."))
        helper.setText(R.id.tvSchoolName, if (item.schoolName.isNullOrEmpty()) "" else UiUtils.cutString(item.schoolName, 12, "..."))

        // The score is followed by 分, so a totalScore of 95 shows as "95分".
        helper.setText(R.id.tvScore, "${item.totalScore.toString()}分")

        val titleMark = "..."
        val title = item.bookName + " " + item.title
        // Only bookName is checked: if it is null or empty the label stays empty even when a title
        // exists; otherwise "bookName title" is cut at 11.
        helper.setText(R.id.tvChapter, if (item.bookName.isNullOrEmpty()) "" else UiUtils.cutString(title, 11, titleMark))

    }

}
