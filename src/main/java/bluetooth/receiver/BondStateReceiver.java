/*
 * Receives Bluetooth broadcasts for bond state changes, link connect and disconnect, and device
 * discovery, and forwards each one to a single BondListener. onFailure covers both a bond that
 * ends in BOND_NONE and a dropped link.
 */
package bluetooth.receiver;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenvevik.devicesync.listener.BondListener;

public class BondStateReceiver extends BroadcastReceiver {

    /**
     * Must be set through setBondListener before the receiver gets a broadcast, because onReceive
     * calls it without a null check.
     */
    private BondListener bondListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        int state;
        String action = intent.getAction();
        if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
            state = device.getBondState();
            // BOND_BONDING is an intermediate state and is ignored, and any other value falls
            // through with no callback.
            switch (state) {
                case BluetoothDevice.BOND_NONE:
                    bondListener.onFailure();
                    break;
                case BluetoothDevice.BOND_BONDING:
                    break;
                case BluetoothDevice.BOND_BONDED:
                    bondListener.onDeviceBond(device);
                    break;
            }
        } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
            bondListener.onFailure();
        }
        else if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
            bondListener.onDeviceConnected(device);
        }
        else if(action.equals(BluetoothDevice.ACTION_FOUND)){
            bondListener.onDeviceFound(device);
        }
    }

    public void setBondListener(BondListener listener) {
        this.bondListener = listener;
    }
}
