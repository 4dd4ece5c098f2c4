/*
 * Checks that an index lies in 0 until size, logging an error and returning false instead of
 * throwing when it does not.
 */
package com.telnorel.kjs.walllibrary.utils

import com.example.baselibrary.utils.LogUtil

/**
 * 超出数组下标不抛出异常，返回 false
 *
 * @param targetPosition 索引位置
 */
fun <T> List<T>.inBounds(targetPosition: Int): Boolean {
    // An empty list has no valid index, so any position yields false; negative positions fail the
    // same way.
    val inBounds = targetPosition in 0 until size

    if (!inBounds) {
        LogUtil.error("IndexOutOfBoundsException: Invalid index ${targetPosition}}, size is $size")
    }
    return inBounds
}
