// Stand-in for Firebase Realtime Database; see README.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(String path) {
        super(path, null);
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference("");
    }

    /**
     * No key validation, unlike Firebase, which rejects invalid characters.
     */
    public DatabaseReference child(String key) {
        return new DatabaseReference(path + "/" + key);
    }
}
