/*
 * Process-wide singleton created eagerly when the class loads. setConfig replaces the held kitchen
 * config, and nothing here synchronises access to it.
 */
package com.qn.device.out;

class KitchenConfigManager {
    private static final KitchenConfigManager INSTANCE = new KitchenConfigManager();
    private QNBleKitchenConfig config;

    static KitchenConfigManager getInstance() {
        return INSTANCE;
    }

    void setConfig(QNBleKitchenConfig config) {
        this.config = config;
    }
}
