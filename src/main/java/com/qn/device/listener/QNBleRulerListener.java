package com.qn.device.listener;

/**
 * Tape measure listener, handed to RulerReceiver.
 */
public interface QNBleRulerListener {
}
