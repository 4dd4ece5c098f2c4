/*
 * Kotlin shorthands for UI code. Int receivers are treated as resource ids and resolved through
 * UiUtils or StringUtils. The View helpers set visibility and return the same view for chaining.
 */
@file:JvmName("IntExtKt")

package com.telnorel.commonlibrary.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import com.example.baselibrary.utils.StringUtils

fun Int.dp() = UiUtils.getResDimenPixelSize(this)

fun Int.drawable(c: Context): Drawable {
    return UiUtils.getDrawableRes(c, this)
}

/**
 * Calls the same function as color().
 */
fun Int.get() = StringUtils.getResColor(this)

fun Int.color() = StringUtils.getResColor(this)

fun View.gone() = this.apply {
    visibility = View.GONE
}

fun View.visible() = this.apply {
    visibility = View.VISIBLE
}
