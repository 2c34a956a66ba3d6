// Stand-in for Firebase Performance Monitoring (not served here): connections are handed back as they are, unmeasured.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
