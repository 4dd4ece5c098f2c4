/*
 * Pushes values into views: sets an image from a resource id, joins two strings into a TextView,
 * and writes text built by StringUtils.strFormat from a string and a number.
 */
package com.example.baselibrary.utils.mvvm

import android.widget.ImageView
import android.widget.TextView
import com.example.baselibrary.utils.StringUtils

class MVVMUtil {

    // 处理图片资源
    fun imageLoader(imageView: ImageView, resId: Int){
        imageView.setImageResource(resId)
    }

    // 字符串拼接
    fun textAppend(textView: TextView, str: String, str2: String) {
        textView.text = str + str2
    }

    // 格式化字符串
    fun strFormat(textView: TextView, str: String, num: Int){
        textView.text = StringUtils.strFormat(str, num)
    }

}
