/*
 * A receiver for tape-measure data and connection-state broadcasts that keeps the ruler device and
 * the listener set on it. It registers through LocalBroadcastManager, so only intents sent through
 * the same app's LocalBroadcastManager arrive, never system-wide broadcasts.
 */
package sdk.core.impl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.qn.device.listener.QNBleRulerListener;
import com.qn.device.out.QNBleRulerDevice;

/**
 * Receives the tape measure broadcasts. The tape service is a stand-in here and sends none.
 */
public class RulerReceiver extends BroadcastReceiver {
    private QNBleRulerListener rulerListener;
    private QNBleRulerDevice device;

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void setRulerListener(QNBleRulerListener listener) {
        this.rulerListener = listener;
    }

    public void setDevice(QNBleRulerDevice device) {
        this.device = device;
    }

    public void register(Context context) {
        // Only these two actions pass the filter. Other local broadcasts never reach onReceive.
        IntentFilter filter = new IntentFilter("com.dravanex.tape.ACTION_GET_TAPE_MEASURE_DATA");
        filter.addAction("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        LocalBroadcastManager.getInstance(context).registerReceiver(this, filter);
    }

    public void unregister(Context context) {
        // Removes every filter registered for this receiver, so one call undoes all earlier
        // register calls.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }
}
