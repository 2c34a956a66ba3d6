/*
 * Maps the system Bluetooth adapter state broadcast to QNBLEState for one listener: STATE_ON
 * becomes PoweredOn and STATE_OFF becomes PoweredOff.
 */
package sdk.network.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qn.device.constant.QNBLEState;
import com.qn.device.listener.QNBleStateListener;

/**
 * Forwards the phone's Bluetooth on/off changes to the state listener.
 */
public class BleStateReceiver extends BroadcastReceiver {
    private QNBleStateListener stateListener;

    public void setStateListener(QNBleStateListener listener) {
        this.stateListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a listener, or for any other action, the broadcast is ignored. The action check
        // also guards against a filter that lets other intents through.
        if (stateListener == null || !BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        // A missing extra reads as BluetoothAdapter.ERROR, which matches neither branch below.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON) {
            stateListener.onBleSystemState(QNBLEState.PoweredOn);
        } else if (state == BluetoothAdapter.STATE_OFF) {
            stateListener.onBleSystemState(QNBLEState.PoweredOff);
        }
    }
}
