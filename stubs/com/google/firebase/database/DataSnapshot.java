// Stand-in for Firebase Realtime Database; see README.
package com.google.firebase.database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {

    final String key;
    final Object value;
    final String order_by;

    DataSnapshot(String key, Object value, String order_by) {
        this.key = key;
        this.value = value;
        this.order_by = order_by;
    }

    /**
     * Gives org.json values such as JSONObject, not the Map, List and boxed values real Firebase
     * returns.
     */
    public Object getValue() {
        return value;
    }

    public long getChildrenCount() {
        return value instanceof JSONObject ? ((JSONObject) value).length() : 0;
    }

    public DataSnapshot child(String name) {
        return new DataSnapshot(name, value instanceof JSONObject ? ((JSONObject) value).opt(name) : null, null);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                children.add(child(keys.next()));
            }
        }
        Collections.sort(children, new Comparator<DataSnapshot>() {
            @Override
            public int compare(DataSnapshot a, DataSnapshot b) {
                Object x = a.child(order_by).value;
                Object y = b.child(order_by).value;
                int c = rank(x) - rank(y);
                if (c == 0 && x instanceof Number) {
                    c = Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
                } else if (c == 0 && x instanceof String) {
                    c = ((String) x).compareTo((String) y);
                }
                return c != 0 ? c : a.key.compareTo(b.key);
            }
        });
        return children;
    }

    /**
     * Booleans rank after strings here, together with objects; Firebase puts false and true before
     * numbers.
     */
    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Number ? 1 : v instanceof String ? 2 : 3;
    }
}
