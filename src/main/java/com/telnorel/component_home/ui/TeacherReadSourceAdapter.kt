/*
 * Binds one book row: the cover image with a default square placeholder and error image, the
 * title, the subtitle, and labels built from playNum and courseNum. For example, playNum 12 gives
 * "播放：12次".
 */
package com.telnorel.component_home.ui

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnorel.commonlibrary.adapter.CommonAdapter
import com.telnorel.commonlibrary.utils.ImageUtils
import com.telnorel.component_home.R
import com.telnorel.component_home.data.SearchBookRt

class TeacherReadSourceAdapter(layoutResId: Int, ) : CommonAdapter<SearchBookRt.ListBean>(layoutResId) {

    override fun onBindView(
        holder: BaseViewHolder?,
        model: SearchBookRt.ListBean?
    ) {
        val context = holder?.itemView?.context
        // The `!!` on model here and on holder below throws if either is null.
        val it = model!!
        ImageUtils.showImage(
            context,
            it.coverUrl,
            R.mipmap.ic_default_square,
            R.mipmap.ic_default_square,
            holder!!.getView<ImageView>(R.id.ivAva)
        )
        holder.setText(R.id.tvTitle, it.bookName)
        holder.setText(R.id.tvContent, it.subtitle)
        holder.setText(R.id.tv1, "播放：" + it.playNum + "次")
        holder.setText(R.id.tv2, "章节：" + it.courseNum + "章")
    }

}
