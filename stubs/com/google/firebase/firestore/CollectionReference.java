// Stand-in for Cloud Firestore (not served here): a collection: the query over all its documents, and its documents by id.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore db, String path) {
        super(db, path, new LinkedHashMap<>(), Long.MAX_VALUE);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(db, collection, id);
    }
}
