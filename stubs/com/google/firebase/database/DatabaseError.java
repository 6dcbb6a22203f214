// Stand-in for the Firebase Realtime Database: a failed read; this stand-in refuses none.
package com.google.firebase.database;

/**
 * It has no message or code, unlike Firebase's DatabaseError.
 */
public class DatabaseError {
}
