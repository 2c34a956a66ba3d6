package com.fenvevik.devicesync.b;

/**
 * The SDK's string table, read by StringType. It is served by the native library "string" that
 * OneTouchBaseDeviceManager loads first; that library is not in the tree, so no strings can be had.
 */
final class Strings {

    private Strings() {
    }

    static native String[] get();
}
