/*
 * Binds each TeacherOpusInfo to a cell with the teacher's avatar, loaded from the photo with
 * icon_default_ava as both fallbacks, and the teacher's name.
 */
package com.telnorel.component_home.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnorel.commonlibrary.utils.ImageUtils
import com.telnorel.commonlibrary.utils.UiUtils
import com.telnorel.component_home.R
import com.telnorel.component_home.data.TeacherOpusInfo

class TeacherOpusSimpleAdapter : BaseQuickAdapter<TeacherOpusInfo, BaseViewHolder>(R.layout.h_m_item_teacher_opus_simple) {
    override fun convert(helper: BaseViewHolder, item: TeacherOpusInfo) {
        val position = helper.layoutPosition
        ImageUtils.showImage(
            context,
            item.photo,
            R.mipmap.icon_default_ava,
            R.mipmap.icon_default_ava,
            helper.getView<ImageView>(R.id.ivAvatar))
        // A null or empty name becomes an empty string, and any other name is passed to
        // UiUtils.cutString with a limit of 5 and a "..." marker.
        helper.setText(R.id.tvTeacherName, if (item.teacherName.isNullOrEmpty()) "" else
            UiUtils.cutString(item.teacherName, 5, "...")
        )
    }
}
