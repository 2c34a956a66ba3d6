/*
 * Keeps the discovery listener, the handler and the context given at construction, for use on scan
 * broadcasts. The handler and the context are final. release clears only the listener.
 */
package sdk.core.impl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.qn.device.listener.QNBleDeviceDiscoveryListener;

/**
 * Receives the scan broadcasts of BleScanService. That service is a stand-in here and sends none,
 * so no device reaches the discovery listener.
 */
public class DeviceDiscoveryReceiver extends BroadcastReceiver {
    /**
     * Not final, so that release can clear it. Code that reads it after release must expect null.
     */
    private QNBleDeviceDiscoveryListener listener;
    private final Handler handler;
    private final Context context;

    public DeviceDiscoveryReceiver(QNBleDeviceDiscoveryListener listener, Handler handler, Context context) {
        this.listener = listener;
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /**
     * No scan runs here, so there is nothing to stop.
     */
    public void stopScan() {
    }

    /**
     * Drops the listener reference. Unregistering the receiver itself is left to the caller.
     */
    public void release() {
        listener = null;
    }
}
