// Stand-in for Firebase Realtime Database (not served); see README.
package com.google.firebase.database;

public class DatabaseError {
}
