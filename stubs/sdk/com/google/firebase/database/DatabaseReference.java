/*
 * Stand-in for Firebase Realtime Database, which is not served here. Only a field names the type.
 */
package com.google.firebase.database;

public class DatabaseReference {
}
