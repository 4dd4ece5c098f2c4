/*
 * Stand-in for LitePal's org.litepal.crud.LitePalSupport (org.litepal.guolindev:core), which no
 * registry here serves. Written from the callers in this tree: save(), isSaved(), delete(), updateAll(..).
 * Rows live in SQLite through org.litepal.crud.Store.
 */
package org.litepal.crud;

/**
 * Base class of the stored beans. Each subclass listed in assets/litepal.xml is one table, its
 * simple-typed fields the columns. baseObjId is the row's id once the bean is saved or read back.
 */
public class LitePalSupport {

    long baseObjId;

    /**
     * Inserts this bean as a new row, or, once it has a row (saved or read before), writes all its
     * fields to that row. Returns false when SQLite refuses the insert.
     */
    public boolean save() {
        return Store.save(this);
    }

    /**
     * Whether this bean has a row (saved or read back).
     */
    public boolean isSaved() {
        return baseObjId > 0;
    }

    /**
     * Deletes this bean's row. Returns the number of rows deleted (0 when it was never saved).
     */
    public int delete() {
        return Store.delete(this);
    }

    /**
     * Writes the fields of this bean that do not hold their Java default (null, 0, false) to every
     * row that matches the conditions (SQL with ? placeholders, then the arguments), or to every row
     * of the table when there are none. Returns the number of rows changed.
     */
    public int updateAll(String... conditions) {
        return Store.updateAll(this, conditions);
    }
}
