package com.qn.device.out;

/**
 * Kitchen scale settings, kept by KitchenConfigManager.
 */
public class QNBleKitchenConfig {
}
