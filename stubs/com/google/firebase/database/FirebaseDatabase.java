package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database entry point. The tree is a local JSON file named by
 * the system property {@code firebase.database.file} (a file path, or else a classpath resource
 * such as the shipped {@code firebase-database.json}).
 */
public class FirebaseDatabase {
    /** System property naming the JSON file that holds the database tree. */
    public static final String FILE_PROPERTY = "firebase.database.file";

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
