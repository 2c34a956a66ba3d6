/*
 * Per-device firmware-update callbacks covering start, upgrading, progress with a step number,
 * completion, and failure with an error code.
 */
package com.qn.device.listener;

import com.qn.device.out.QNBleDevice;

public interface QNBleOTAListener {
    void onOTAStart(QNBleDevice device);

    void onOTAUpgrading(QNBleDevice device);

    void onOTAProgress(QNBleDevice device, int progress, int step);

    void onOTACompleted(QNBleDevice device);

    void onOTAFailed(QNBleDevice device, int errorCode);
}
