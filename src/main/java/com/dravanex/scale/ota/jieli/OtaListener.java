package com.dravanex.scale.ota.jieli;

import com.dravanex.scale.model.BleScale;

/**
 * Callbacks through which a firmware update reports, each naming the scale; progress also carries
 * the stage, and failure carries an error code.
 */
public interface OtaListener {
    void onOtaStart(BleScale scale);

    void onOtaUpgrading(BleScale scale);

    void onOtaProgress(BleScale scale, int progress, JieLiOtaStep step);

    void onOtaEnd(BleScale scale);

    void onOtaFail(BleScale scale, int errorCode);
}
