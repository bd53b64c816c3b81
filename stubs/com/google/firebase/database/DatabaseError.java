// Stand-in for Firebase Realtime Database; see README.
package com.google.firebase.database;

/**
 * Empty; Firebase's has a code and a message.
 */
public class DatabaseError {
}
