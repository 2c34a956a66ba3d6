/*
 * Records a handled exception in Firebase Crashlytics, preceded by a fixed breadcrumb log line.
 */
package com.draverio.android.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashUtil {

    public static void log(Exception e){
        FirebaseCrashlytics.getInstance().log("Custom Exception");
        FirebaseCrashlytics.getInstance().recordException(e);
    }
}
