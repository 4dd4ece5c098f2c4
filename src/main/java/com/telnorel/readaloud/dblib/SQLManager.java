/*
 * Static helpers over LitePal: deleteAll, findFirst and findAll catch and print any exception, so
 * callers see no exception and the finders return null instead; save lets errors pass through.
 */
package com.telnorel.readaloud.dblib;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class SQLManager {
    /**
     * 删除所有符合条件的数据
     *
     * @param clazz     数据类名
     * @param condition 条件
     */
    public static void deleteAll(Class<?> clazz, String... condition) {
        try {
            LitePal.deleteAll(clazz, condition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存数据
     */
    public static <T extends LitePalSupport> void save(T t) {
        t.save();
    }

    /**
     * 获取所有满足条件的数据的第一条数据
     */
    public static <T extends LitePalSupport> T findFirst(Class<T> clazz, String... condition) {
        T t = null;
        try {
            t = LitePal.where(condition).findFirst(clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 获取所有满足条件的数据
     */
    public static <T extends LitePalSupport> List<T> findAll(Class<T> clazz, String... condition) {
        // Starts null, so a failed query returns null rather than an empty list; callers must
        // check for it.
        List<T> t = null;
        try {
            t = LitePal.where(condition).find(clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

}
