/*
 * A lazily created singleton offering connect, OTA and user commands. Every command returns false
 * and getScale returns null, so callers must treat each request as refused and expect no
 * callbacks.
 */
package com.dravanex.scale.measure.ble.va;

import android.content.Context;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.ota.jieli.OtaListener;
import java.util.List;

/**
 * Stands in for the vendor service that drives the scale over BLE (not in the tree, and no scale
 * can be had): it does nothing.
 */
public class ScaleVAManagerService {

    private static ScaleVAManagerService instance;

    /**
     * Synchronized, so concurrent first calls share one instance. The context argument is not
     * stored.
     */
    public static synchronized ScaleVAManagerService getInstance(Context context) {
        if (instance == null) {
            instance = new ScaleVAManagerService();
        }
        return instance;
    }

    public void startConnect(Context context, BleScale scale, BleUser user) {
    }

    public void stopConnect() {
    }

    /**
     * No scale is ever connected.
     */
    public BleScale getScale() {
        return null;
    }

    public boolean applyOta(byte[] otaFile, OtaListener listener) {
        // Neither the file nor the listener is read, so no progress or completion callback ever
        // arrives.
        return false;
    }

    public boolean deleteUser(List<Integer> userIndexes) {
        // Returns false for any list, including an empty one.
        return false;
    }

    public boolean switchUser(BleUser user) {
        return false;
    }

    public boolean identifyWeight(double weightKg) {
        return false;
    }

    public boolean setBabyCarryingModelSwitch(boolean open) {
        return false;
    }

    public boolean setFatMeasurementSwitch(boolean open, boolean doubleFrequency) {
        // Both arguments are ignored; any combination gives false.
        return false;
    }
}
