/*
 * One static scan entry point whose body is empty, so no scan starts and no result is delivered.
 */
package com.dravanex.qnble.scanner;

import android.content.Context;

/**
 * Stands in for the vendor BLE scanner of the scale SDK (not in the tree, and no scale
 * can be had): it scans nothing.
 */
public class BleScanService {

    public static void startScan(Context context, String scanId, boolean notCheckGps) {
    }
}
