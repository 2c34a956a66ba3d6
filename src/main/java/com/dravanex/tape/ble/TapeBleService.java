/*
 * Static entry points that start a tape measure session for a TapeUser and stop it; stop needs
 * only a Context.
 */
package com.dravanex.tape.ble;

import android.content.Context;
import com.dravanex.tape.model.TapeUser;

/**
 * Stands in for the vendor service that drives the scale over BLE (not in the tree, and no scale
 * can be had): it does nothing.
 */
public class TapeBleService {

    public static void start(Context context, TapeUser user) {
    }

    public static void stop(Context context) {
    }
}
