// Stand-in for Cloud Firestore (not served here): a query over one collection: equality filters and a limit.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseFirestore db;
    final String collection;
    private final Map<String, Object> filters;
    private final long limit;

    Query(FirebaseFirestore db, String collection, Map<String, Object> filters, long limit) {
        this.db = db;
        this.collection = collection;
        this.filters = filters;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> more = new LinkedHashMap<>(filters);
        // A repeated field replaces its earlier filter here; Firestore keeps both, so different
        // values match nothing.
        more.put(field, value);
        return new Query(db, collection, more, limit);
    }

    public Query limit(long limit) {
        return new Query(db, collection, filters, limit);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        synchronized (db) {
            for (Map.Entry<String, Map<String, Object>> doc : db.documents(collection).entrySet()) {
                boolean matches = true;
                for (Map.Entry<String, Object> filter : filters.entrySet()) {
                    // Objects.equals means Integer 1 never matches Long 1 here, unlike Firestore's
                    // numeric comparison.
                    matches &= doc.getValue().containsKey(filter.getKey())
                            && Objects.equals(doc.getValue().get(filter.getKey()), filter.getValue());
                }
                if (matches && found.size() < limit) {
                    found.add(new QueryDocumentSnapshot(doc.getKey(), new LinkedHashMap<>(doc.getValue())));
                }
            }
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }
}
