/*
 * Package-private pass-through for LoggingService: each method forwards its arguments unchanged to
 * one native method of a_2, returning its result where it has one.
 */
package com.fenvevik.devicesync.logging;

import android.content.Context;

import com.fenvevik.devicesync.e.a_2;

final class NativeLogBridge {

    static void initLogFile(Context context, String logPath) {
        a_2.b(context, logPath);
    }

    static String resolveLogPath(String logPath) {
        return a_2.c(logPath);
    }

    static void writeLog(Context context, String message, int logLevel, String logPath) {
        a_2.a(context, message, logLevel, logPath);
    }
}
