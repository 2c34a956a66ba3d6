/*
 * A lazily created singleton with advertise and stop calls whose bodies are empty. It also keeps
 * the most recently supplied status callback.
 */
package com.dravanex.scale.measure.broadcast;

import android.content.Context;
import com.dravanex.scale.decoder.AdvertiseStatusCallback;

/**
 * Stands in for the vendor code that advertises to broadcast scales over BLE (not in the tree, and no scale
 * can be had): it does nothing.
 */
public class QNAdvertiseManager {

    private static QNAdvertiseManager instance;
    private AdvertiseStatusCallback callback;

    public static synchronized QNAdvertiseManager getInstance(AdvertiseStatusCallback callback) {
        if (instance == null) {
            instance = new QNAdvertiseManager();
        }
        // Each call replaces the stored callback, even on an existing instance, so the latest
        // caller's callback is the one kept. Neither advertise nor stop invokes it.
        instance.callback = callback;
        return instance;
    }

    public void advertise(Context context, String mac, String modelId, int unit) {
    }

    public void stop(Context context) {
    }
}
