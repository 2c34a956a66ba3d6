package com.qn.device.listener;

/**
 * Kitchen scale data listener, handed to KitchenDataReceiver.
 */
public interface QNBleKitchenDataListener {
}
