/*
 * Static entry points for a scale session: start and stop it, delete users by index, identify a
 * weight in kilograms, reset, and switch fat measurement with a doubleFrequency flag.
 */
package com.dravanex.scale.wsp.ble;

import android.content.Context;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;
import java.util.List;

/**
 * Stands in for the vendor service that drives the scale over BLE (not in the tree, and no scale
 * can be had): it does nothing.
 */
public class ScaleWspBleService {

    public static void start(Context context, BleScale scale, BleUser user) {
    }

    public static void stop(Context context) {
    }

    public static boolean deleteUser(Context context, List<Integer> userIndexes) {
        return false;
    }

    public static boolean identifyWeight(Context context, double weightKg) {
        return false;
    }

    /**
     * Like every boolean method here it always returns false, so a caller that checks the result
     * sees each request as not done.
     */
    public static boolean reset(Context context) {
        return false;
    }

    public static boolean setFatMeasurementSwitch(Context context, boolean open, boolean doubleFrequency) {
        return false;
    }
}
