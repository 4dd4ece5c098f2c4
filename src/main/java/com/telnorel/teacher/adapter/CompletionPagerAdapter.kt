/*
 * Supplies the pager with the fragments in the given list, one page per fragment, in list order.
 */
package com.telnorel.teacher.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CompletionPagerAdapter(private val list: ArrayList<Fragment>, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = list[position]

    override fun getCount(): Int = list.size

}
