package com.telnorel.commonlibrary.utils

import android.view.View

// Plain-function forms of the IntExtKt extensions, as the Kotlin callers write them. They live in
// their own file: beside Int.dp() in IntExtKt they would compile to the same static method.

/**
 * Pixel size of a dimension resource, e.g. dp(R.dimen.dimen_10dp).
 */
fun dp(dimenRes: Int): Int = UiUtils.getResDimenPixelSize(dimenRes)

fun gone(view: View) {
    view.visibility = View.GONE
}

fun visible(view: View) {
    view.visibility = View.VISIBLE
}
