/*
 * Stand-in for LitePal's org.litepal.FluentQuery (org.litepal.guolindev:core), which no registry
 * here serves. Written from the callers in this tree: where(..).order(..).limit(..).find(..) and
 * where(..).findFirst(..).
 */
package org.litepal;

import org.litepal.crud.Store;

import java.util.List;

public class FluentQuery {

    String[] conditions;
    private String order;
    private String limit;

    /** SQL order clause, e.g. "time desc". Without one, rows come in id order. */
    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Store.find(modelClass, conditions, order, limit);
    }

    /** The first matching row, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = Store.find(modelClass, conditions, order, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
