/*
 * Static start and stop calls for a broadcast scale session. Both bodies are empty, so every
 * argument, notCheckGps included, is ignored and no measurement is reported.
 */
package com.dravanex.scale.measure.broadcast;

import android.content.Context;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;

/**
 * Stands in for the vendor service that drives the scale over BLE (not in the tree, and no scale
 * can be had): it does nothing.
 */
public class ScaleBroadcastService {

    public static void start(Context context, BleScale scale, BleUser user, boolean notCheckGps) {
    }

    public static void stop(Context context) {
    }
}
