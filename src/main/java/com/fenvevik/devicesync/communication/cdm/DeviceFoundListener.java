package com.fenvevik.devicesync.communication.cdm;

import android.content.IntentSender;

/**
 * Receives the chooser that CompanionDeviceManager offers for the devices it found.
 */
public interface DeviceFoundListener {
    void onDeviceFound(IntentSender chooserLauncher);
}
