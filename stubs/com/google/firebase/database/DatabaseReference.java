/*
 * Answers single-value reads from a local JSON file, parsed afresh on each call.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a Firebase Realtime Database location. A single-value read loads the local JSON
 * tree, walks down to this path and answers on the main looper, later, as the real client does.
 */
public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        String fileName = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
        if (fileName == null || fileName.isEmpty()) {
            main.post(() -> listener.onCancelled(
                    new DatabaseError("No database file set (" + FirebaseDatabase.FILE_PROPERTY + ")")));
            return;
        }
        JsonElement node;
        try {
            node = read(fileName);
        } catch (IOException | RuntimeException e) {
            main.post(() -> listener.onCancelled(
                    new DatabaseError("Cannot read database file " + fileName + ": " + e.getMessage())));
            return;
        }
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        }
        // Missing or null data is reported through onCancelled in this stub, unlike Firebase,
        // which calls onDataChange with a snapshot that does not exist.
        if (node == null || node.isJsonNull()) {
            main.post(() -> listener.onCancelled(new DatabaseError("No data at " + path)));
            return;
        }
        DataSnapshot snapshot = new DataSnapshot(node);
        main.post(() -> listener.onDataChange(snapshot));
    }

    private static JsonElement read(String fileName) throws IOException {
        File file = new File(fileName);
        InputStream in = file.isFile()
                ? new FileInputStream(file)
                : DatabaseReference.class.getClassLoader().getResourceAsStream(fileName);
        if (in == null) {
            throw new IOException("not found");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }
}
