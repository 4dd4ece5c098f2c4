/*
 * Stand-in for LitePal's org.litepal.LitePal (org.litepal.guolindev:core), which no registry here
 * serves. Written from the callers in this tree: initialize, findLast, findAll, deleteAll, saveAll,
 * where. Rows live in SQLite through org.litepal.crud.Store.
 */
package org.litepal;

import android.content.Context;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.Store;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LitePal {

    /**
     * Reads assets/litepal.xml: {@code <litepal><dbname value=".."/><version value=".."/>
     * <list><mapping class=".."/>...</list></litepal>}. The database opens on first use.
     */
    public static void initialize(Context context) {
        String dbName = null;
        int version = 1;
        List<String> classes = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("dbname".equals(parser.getName())) {
                    dbName = parser.getAttributeValue(null, "value");
                } else if ("version".equals(parser.getName())) {
                    version = Integer.parseInt(parser.getAttributeValue(null, "value").trim());
                } else if ("mapping".equals(parser.getName())) {
                    classes.add(parser.getAttributeValue(null, "class").trim());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read assets/litepal.xml", e);
        }
        if (dbName == null || dbName.trim().isEmpty()) {
            throw new IllegalStateException("assets/litepal.xml names no dbname");
        }
        dbName = dbName.trim();
        Store.open(context, dbName.endsWith(".db") ? dbName : dbName + ".db", version, classes);
    }

    /** The row with the highest id, or null when the table is empty. */
    public static <T> T findLast(Class<T> modelClass) {
        List<T> list = Store.find(modelClass, null, "id desc", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Same as {@link #findLast(Class)}. Associated beans (list fields) are not stored by this
     * stand-in, so eager loading has nothing more to fetch.
     */
    public static <T> T findLast(Class<T> modelClass, boolean isEager) {
        return findLast(modelClass);
    }

    /** Every row, in id order. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return Store.find(modelClass, null, null, null);
    }

    /**
     * Deletes the rows matching the conditions (SQL with ? placeholders, then the arguments), or
     * all rows when there are none. Returns the number deleted.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Store.deleteAll(modelClass, conditions);
    }

    /** Saves each bean (insert, or update of its own row) in one transaction. */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        return Store.saveAll(collection);
    }

    /** Starts a query: the first condition is SQL with ? placeholders, the rest its arguments. */
    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.conditions = conditions;
        return query;
    }
}
