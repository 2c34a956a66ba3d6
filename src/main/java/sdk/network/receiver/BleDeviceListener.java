/*
 * A connection-event receiver that keeps, as plain fields, the device it follows, the listener to
 * notify and the Wi-Fi config to pass on. The setters store their value without checks and replace
 * the earlier one, so any field may be null until set.
 */
package sdk.network.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qn.device.listener.QNBleConnectionChangeListener;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNWiFiConfig;

/**
 * Receives the connection broadcasts of the scale services. Those services are stand-ins here and
 * send none, so nothing reaches the connection listener.
 */
public class BleDeviceListener extends BroadcastReceiver {
    /**
     * Null until setDevice is called.
     */
    private QNBleDevice device;
    private QNBleConnectionChangeListener connectionChangeListener;
    private QNWiFiConfig wiFiConfig;

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void setDevice(QNBleDevice device) {
        this.device = device;
    }

    public void setConnectionChangeListener(QNBleConnectionChangeListener listener) {
        this.connectionChangeListener = listener;
    }

    /**
     * Gives the config from the last setWiFiConfig call, or null if none has been made.
     */
    public QNWiFiConfig getWiFiConfig() {
        return wiFiConfig;
    }

    public void setWiFiConfig(QNWiFiConfig wiFiConfig) {
        this.wiFiConfig = wiFiConfig;
    }
}
