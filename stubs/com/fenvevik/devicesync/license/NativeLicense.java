package com.fenvevik.devicesync.license;

import android.content.Context;
import android.content.res.AssetManager;

/**
 * Stands in for the SDK's native licence verification (a native library not in the tree): it
 * refuses every licence.
 */
final class NativeLicense {

    private NativeLicense() {
    }

    static boolean verify(Context context, AssetManager assets) {
        return false;
    }
}
