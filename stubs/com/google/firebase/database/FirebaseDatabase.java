// Stand-in for Firebase Realtime Database; see README.
package com.google.firebase.database;

public class FirebaseDatabase {

    /**
     * New object per call, unlike Firebase's shared instance.
     */
    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
