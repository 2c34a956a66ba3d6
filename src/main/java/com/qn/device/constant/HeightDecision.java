/*
 * Single-value enum. QNUser stores its choice through setHeightDecision.
 */
package com.qn.device.constant;

/**
 * Which height a measurement uses; UserInfoHeight takes the user's own height.
 */
public enum HeightDecision {
    UserInfoHeight
}
