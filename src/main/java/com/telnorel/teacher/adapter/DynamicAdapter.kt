/*
 * Binds each DynamicInfo to one list row: avatar and cover images, sender name with identity
 * label, message, date, a shortened book-and-title line, and play, like and comment counts.
 */
package com.telnorel.teacher.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnorel.commonlibrary.utils.ImageUtils
import com.telnorel.commonlibrary.utils.UiUtils
import com.telnorel.commonlibrary.utils.dp
import com.telnorel.teacher.R
import com.telnorel.teacher.bean.result.DynamicInfo

class DynamicAdapter : BaseQuickAdapter<DynamicInfo, BaseViewHolder>(R.layout.t_m_item_dynamic_info) {

    override fun convert(holder: BaseViewHolder, item: DynamicInfo) {
        ImageUtils.showImage(context, item.photo, R.mipmap.icon_default_ava,
                R.mipmap.icon_default_ava, holder.getView<ImageView>(R.id.ivAvatar))

        ImageUtils.showImage(context, item.thumbnailUrl, holder.getView<ImageView>(R.id.ivCover))
        UiUtils.setViewCorner(holder.getView(R.id.ivCover), dp(R.dimen.dimen_5dp).toFloat())

        // When isTeacher is 1 the teacher's name shows and the identity label is visible; any
        // other value shows the student's name and hides the label.
        holder.setText(R.id.tvUserName, if (item.isTeacher == 1) item.teacherName else item.studentName)
        holder.setVisible(R.id.tvIdentity, item.isTeacher == 1)

        holder.setText(R.id.tvMessage, item.content.toString())

        holder.setText(R.id.tvDate, item.createTime.toString())

        val lenght = 14
        val titleMark = "..."
        // Book name and title are joined with a space, then passed to UiUtils.cutString with a
        // limit of 14 and "..." as the mark.
        val b = "${item.bookName} ${item.title}"
        holder.setText(R.id.tvBookTitle, UiUtils.cutString(b, lenght, titleMark))

        holder.setText(R.id.tvPlayCount, item.listenCnt.toString())
        holder.setText(R.id.tvLikeCount, item.likedCnt.toString())
        holder.setText(R.id.tvCommentCount, item.commentCnt.toString())
    }

}
