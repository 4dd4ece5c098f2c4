/*
 * Custom toast content: a FrameLayout that inflates the toast_view layout into itself and keeps
 * its toastText TextView. All three constructors run the same init, and the setters change that
 * TextView's text, size and color.
 */
package com.example.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.example.baselibrary.R

/**
 * 自定义Toast
 */
class ToastView : FrameLayout {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs, defStyleAttr
    ) {
        init(context)
    }

    /**
     * Filled by init in every constructor, so the setters' non-null assertions hold once
     * construction ends.
     */
    private var toastText: TextView? = null

    /**
     * 初始化，加载Toast自定义布局
     */
    private fun init(context: Context) {
        addView(View.inflate(context, R.layout.toast_view, null))
        toastText = findViewById(R.id.toastText)
    }

    /**
     * 设置文本
     *
     * @param text 文本
     */
    fun setText(text: String) {
        toastText!!.text = text
    }

    /**
     * 设置文本的尺寸
     *
     * @param size 尺寸
     */
    fun setTextSize(size: Int) {
        // Assigning textSize calls setTextSize(float), so the value is read as sp; 14 becomes 14f
        // sp.
        toastText!!.textSize = size.toFloat()
    }

    /**
     * 设置文本的颜色
     *
     * @param color 颜色
     */
    fun setTextColor(color: Int) {
        toastText!!.setTextColor(color)
    }
}
