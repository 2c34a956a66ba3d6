/*
 * Adds a callback for when registering a user on a user-management scale has completed.
 */
package com.qn.device.listener;

import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNUser;

public interface QNUserScaleDataListener extends QNScaleDataListener {
    void registerUserComplete(QNBleDevice device, QNUser user);
}
