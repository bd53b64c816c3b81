// Stand-in for Firebase Realtime Database; see README.
package com.google.firebase.database;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;

public class Query {

    final String path;
    final String order_by;

    Query(String path, String order_by) {
        this.path = path;
        this.order_by = order_by;
    }

    public Query orderByChild(String child) {
        return new Query(path, child);
    }

    /**
     * Reads the file named by firebase.database.file and calls back synchronously, while Firebase
     * queries the server and calls back later.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object node;
        try {
            String file = System.getProperty("firebase.database.file");
            node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), "UTF-8"));
        } catch (Exception e) {
            listener.onCancelled(new DatabaseError());
            return;
        }
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
            }
        }
        listener.onDataChange(new DataSnapshot(null, node, order_by));
    }
}
