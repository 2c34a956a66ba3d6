// Stand-in for the BLESSED Bluetooth LE library (not served here): the central; no devices are found here, so its callback is never called.
package com.welie.blessed;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BluetoothCentralManager {
    private final BluetoothCentralManagerCallback callback;
    private final Map<String, BluetoothPeripheral> peripherals = new HashMap<>();
    private boolean scanning;

    public BluetoothCentralManager(Context context, BluetoothCentralManagerCallback callback, Handler handler) {
        this.callback = callback;
    }

    public void scanForPeripheralsWithServices(UUID[] serviceUUIDs) {
        scanning = true;
    }

    public void stopScan() {
        scanning = false;
    }

    /**
     * Nothing connects here, so no callback is ever called, while the library connects and reports
     * through the central callback.
     */
    public void connectPeripheral(BluetoothPeripheral peripheral, BluetoothPeripheralCallback peripheralCallback) {
    }

    /** The peripheral for an address (the same object each time). */
    public synchronized BluetoothPeripheral getPeripheral(String address) {
        return peripherals.computeIfAbsent(address, BluetoothPeripheral::new);
    }
}
