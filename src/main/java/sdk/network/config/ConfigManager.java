/*
 * A process-wide singleton for one QNConfig. getConfig gives null until setConfig has run, and
 * each later set replaces the earlier config.
 */
package sdk.network.config;

import com.qn.device.out.QNConfig;

/**
 * Holds the SDK configuration that QNBleApi sets up.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private QNConfig config;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public QNConfig getConfig() {
        return config;
    }

    public void setConfig(QNConfig config) {
        this.config = config;
    }
}
