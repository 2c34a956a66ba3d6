package com.dravanex.scale.ota.jieli;

/**
 * Stage of a two-step scale firmware update.
 */
public enum JieLiOtaStep {
    NONE,
    FIRST,
    SECOND
}
