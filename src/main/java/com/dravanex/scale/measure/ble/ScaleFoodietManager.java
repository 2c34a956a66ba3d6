/*
 * A lazily created singleton with connect and disconnect calls whose bodies are empty. The context
 * argument is ignored.
 */
package com.dravanex.scale.measure.ble;

import android.content.Context;
import com.dravanex.scale.model.BleScale;

/**
 * Stands in for the vendor service that drives the scale over BLE (not in the tree, and no scale
 * can be had): it does nothing.
 */
public class ScaleFoodietManager {

    private static ScaleFoodietManager instance;

    /**
     * Synchronized, so concurrent first calls share one instance. The context is not kept, so no
     * caller's context is held.
     */
    public static synchronized ScaleFoodietManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScaleFoodietManager();
        }
        return instance;
    }

    public void startConnect(BleScale scale) {
    }

    public void stopConnect() {
    }
}
