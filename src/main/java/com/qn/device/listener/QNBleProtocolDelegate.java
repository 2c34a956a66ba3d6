package com.qn.device.listener;

/**
 * The caller's own BLE link for QNBleProtocolHandler.
 */
public interface QNBleProtocolDelegate {
}
