package com.fenvevik.devicesync.e;

import android.content.Context;

// Native logging entry points; class and method names are bound by the native library.
public final class a_2 {
    /**
     * LoggingService passes an OneTouchLogLevel ordinal as logLevel.
     */
    public static native void a(Context context, String message, int logLevel, String logPath);

    public static native void b(Context context, String logPath);

    public static native String c(String logPath);
}
