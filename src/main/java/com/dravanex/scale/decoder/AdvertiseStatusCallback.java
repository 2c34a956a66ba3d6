/*
 * A callback pair that reports only whether starting an advertisement succeeded or failed, with no
 * details.
 */
package com.dravanex.scale.decoder;

public interface AdvertiseStatusCallback {
    void onStartSuccess();

    void onStartFailure();
}
