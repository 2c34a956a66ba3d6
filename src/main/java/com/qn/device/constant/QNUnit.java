package com.qn.device.constant;

/**
 * Marker for the SDK classes that work with weight units.
 */
public interface QNUnit {
}
