/*
 * Extends the scale data callbacks with wsp events: user registration, serial number read,
 * location sync and factory reset. The last two carry a success flag.
 */
package com.qn.device.listener;

import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNUser;

public interface QNWspScaleDataListener extends QNScaleDataListener {
    void wspRegisterUserComplete(QNBleDevice device, QNUser user);

    void wspReadSnComplete(QNBleDevice device, String sn);

    void wspLocationSyncStatus(QNBleDevice device, boolean success);

    void wspRestoreFactorySettings(QNBleDevice device, boolean success);
}
