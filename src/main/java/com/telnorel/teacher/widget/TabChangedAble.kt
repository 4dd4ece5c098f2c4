/*
 * Declares one method for being told the current tab index.
 */
package com.telnorel.teacher.widget

interface TabChangedAble {
    fun setCurrentTab(currentItem:Int)
}
