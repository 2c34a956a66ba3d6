/*
 * Static checks of the phone's Bluetooth and location state, plus a settable advertise flag. Each
 * check takes a Context and queries the system on every call; no result is cached. Callers
 * typically combine them: feature support, adapter on, permissions granted, then location, unless
 * isRunOnAndroid12Mode is true.
 */
package com.dravanex.qnble.utils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

/**
 * The phone-side Bluetooth checks of the scale SDK.
 */
public class BleUtils {
    private static boolean ignoreAdvertise;

    public static boolean isSupportBLE(Context context) {
        // Reports hardware support only, not whether Bluetooth is switched on; use isEnable for
        // that.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static BluetoothAdapter getBluetoothAdapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Returns null when the Bluetooth system service is unavailable, so callers must handle a
        // null adapter.
        return manager == null ? null : manager.getAdapter();
    }

    public static boolean isEnable(Context context) {
        BluetoothAdapter adapter = getBluetoothAdapter(context);
        // Returns false both when there is no adapter and when the adapter is off.
        return adapter != null && adapter.isEnabled();
    }

    /**
     * From Android 12 scanning and connecting need their own runtime permissions; before that the
     * manifest permissions suffice.
     */
    public static boolean hasBlePermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        // Both permissions are required; missing either one returns false.
        return context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasLocationPermission(Context context) {
        // Either fine or coarse location permission is enough to return true.
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Reports the system-wide location switch, not the app's permission; pair it with
        // hasLocationPermission.
        return manager != null && manager.isLocationEnabled();
    }

    /**
     * True when both the phone and the app target Android 12 or later, where scanning needs no
     * location.
     */
    public static boolean isRunOnAndroid12Mode(Context context) {
        // Both conditions must hold. An app targeting S on an S phone gives true; the same app on
        // an older phone gives false; an app targeting below S on an S phone also gives false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S;
    }

    public static void setIgnoreAdvertise(boolean ignore) {
        ignoreAdvertise = ignore;
    }
}
