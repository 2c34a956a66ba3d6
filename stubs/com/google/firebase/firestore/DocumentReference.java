// Stand-in for Cloud Firestore (not served here): one document: read, set (optionally merged) and update its fields.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore db, String collection, String id) {
        this.db = db;
        this.collection = collection;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        synchronized (db) {
            Map<String, Object> fields = db.documents(collection).get(id);
            return Tasks.forResult(new DocumentSnapshot(id, fields == null ? null : new LinkedHashMap<>(fields)));
        }
    }

    public Task<Void> set(Map<String, Object> data, SetOptions options) {
        synchronized (db) {
            Map<String, Map<String, Object>> docs = db.documents(collection);
            Map<String, Object> fields = options.merge && docs.containsKey(id) ? docs.get(id) : new LinkedHashMap<>();
            // Values are stored as given, so an Integer reads back as an Integer, where Firestore
            // gives a Long.
            fields.putAll(data);
            docs.put(id, fields);
        }
        return Tasks.forResult(null);
    }

    /** Sets the given field/value pairs; fails when the document does not exist. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        synchronized (db) {
            Map<String, Object> fields = db.documents(collection).get(id);
            if (fields == null) {
                return Tasks.forException(new IllegalStateException("No document to update: " + collection + "/" + id));
            }
            fields.put(field, value);
            // An unpaired last argument is skipped here; Firestore throws IllegalArgumentException
            // for an odd count.
            for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
                fields.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
            }
        }
        return Tasks.forResult(null);
    }
}
