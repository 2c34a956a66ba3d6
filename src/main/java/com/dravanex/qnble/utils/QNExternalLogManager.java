/*
 * A process-wide singleton that forwards each log line to the current listener. Lines logged while
 * no listener is set are dropped, not buffered.
 */
package com.dravanex.qnble.utils;

/**
 * Hands every SDK log line to the app's listener, if one is set.
 */
public class QNExternalLogManager {
    private static final QNExternalLogManager INSTANCE = new QNExternalLogManager();
    private QNExternalLogListener listener;

    public interface QNExternalLogListener {
        void onLog(String log);
    }

    public static QNExternalLogManager getInstance() {
        return INSTANCE;
    }

    /**
     * Passing null stops forwarding. The new listener only receives lines logged after this call.
     */
    public void setQnExternalLogListener(QNExternalLogListener listener) {
        this.listener = listener;
    }

    public void log(String line) {
        // Reading the field once into a local means a concurrent change to null between the check
        // and the call cannot cause a NullPointerException.
        QNExternalLogListener current = listener;
        if (current != null) {
            current.onLog(line);
        }
    }
}
