// Stand-in for Cloud Firestore (not served here): how set() treats fields already in a document.
package com.google.firebase.firestore;

public final class SetOptions {
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    /**
     * merge() is the only option here; Firestore also offers mergeFields.
     */
    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
