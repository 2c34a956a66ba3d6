/*
 * Filters log messages by a configured level and hands them, prefixed with the current time, to
 * the native logger, with the app's files directory as the log location. One lazily created
 * instance holds the level, which starts at NONE. Switching to any other level through
 * updateLogLevel first opens the log file on the native side.
 */
package com.fenvevik.devicesync.logging;

import android.content.Context;

import com.fenvevik.devicesync.enumeration.OneTouchLogLevel;

import app.devicesync.DateFormatter;

public final class LoggingService {
    private OneTouchLogLevel mOneTouchLogLevel;

    private static LoggingService sInstance;

    public void log(Context context, String logMessage) {
        log(context, logMessage, OneTouchLogLevel.DEBUG);
    }

    public void log(Context context, String logMessage, OneTouchLogLevel logLevel) {
        // A message is written only when its level's ordinal is no greater than the configured
        // level's.
        if (mOneTouchLogLevel.ordinal() >= logLevel.ordinal()) {
            NativeLogBridge.writeLog(context.getApplicationContext(), DateFormatter.formatNow() + " " + logMessage,
                    logLevel.ordinal(), getFilesPath(context));
        }
    }

    private LoggingService( ) {
        mOneTouchLogLevel = OneTouchLogLevel.NONE;
    }

    private String getFilesPath(Context context) {
        return context.getFilesDir().getPath();
    }

    public static LoggingService getInstance() {
        if (sInstance == null) {
            sInstance = new LoggingService();
        }
        return sInstance;
    }

    public String getLogFilePath(Context context) {
        return NativeLogBridge.resolveLogPath(getFilesPath(context));
    }

    public void updateLogLevel(Context context, OneTouchLogLevel logLevel) {

        // Repeating the current level does nothing, so the log file is not reinitialized.
        if (mOneTouchLogLevel != logLevel) {
            if (logLevel != OneTouchLogLevel.NONE) {
                NativeLogBridge.initLogFile(context, getFilesPath(context));
            }
            mOneTouchLogLevel = logLevel;
        }
    }
}
