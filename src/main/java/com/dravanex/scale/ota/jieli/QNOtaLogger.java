/*
 * Logs errors through QNLogger.e, putting a fixed prefix in front of each message.
 */
package com.dravanex.scale.ota.jieli;

import sdk.network.util.QNLogger;

/**
 * Logger of the firmware update code; it writes through the SDK's QNLogger.
 */
public class QNOtaLogger {
    private final String prefix;

    public QNOtaLogger(String prefix) {
        this.prefix = prefix;
    }

    public void e(String tag, String msg) {
        // A null prefix logs the message alone, rather than putting the text null in front of it.
        QNLogger.e(tag, prefix == null ? msg : prefix + msg);
    }
}
