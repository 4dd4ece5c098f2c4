/*
 * Splits a list into consecutive pages of at most pageSize elements, in their original order.
 */
package com.telnorel.component_home.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ListUtils
 * @Description 将元素的个数，进行平均分配
 */
public class ListUtils<T> {


    public List<List<T>> splitList(List<T> list, int pageSize) {

        int listSize = list.size();                   // list的大小
        // Ceiling division: 7 items with pageSize 3 gives 3 pages, [0,3), [3,6) and [6,7). A
        // pageSize of 0 throws ArithmeticException.
        int page = (listSize + (pageSize - 1)) / pageSize;          // 页数
        List<List<T>> listArray = new ArrayList<List<T>>(page); //创建list数组 ,用来保存分割后的list
        for (int i = 0; i < page; i++) {                // 按照数组大小遍历
            int fromIndex = i * pageSize;
            int toIndex = Math.min((i + 1) * pageSize, listSize);
            // Each page is a subList view, so structurally changing the source list afterwards
            // invalidates the pages.
            listArray.add(list.subList(fromIndex, toIndex));  // 分割后的list是原list的视图
        }

        return listArray;
    }
}
