// Stand-in for Cloud Firestore (not served here): a database kept in memory for the life of the process (collection -> document id -> fields).
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    final Map<String, Map<String, Map<String, Object>>> collections = new LinkedHashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    synchronized Map<String, Map<String, Object>> documents(String collection) {
        return collections.computeIfAbsent(collection, k -> new LinkedHashMap<>());
    }
}
