package com.draverio.android.common;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.draverio.android.data.Preferences;
import com.draverio.android.features.bgl.BGLViewModel;
import com.welie.blessed.BluetoothCentralManager;
import com.welie.blessed.BluetoothCentralManagerCallback;
import com.welie.blessed.BluetoothPeripheral;
import com.welie.blessed.BluetoothPeripheralCallback;
import com.welie.blessed.GattStatus;
import com.welie.blessed.HciStatus;

import java.util.UUID;

/**
 * Finds Bluetooth glucose meters, connects to them and broadcasts each glucose record as
 * "blessed.measurement.glucose" with the record and the meter's address as extras. A connected meter
 * counts as paired (ACCU_CHECK_PAIRED) and becomes BGLViewModel.currentAccuCheckDevice.
 */
public class BluetoothHandler {
    private static final UUID GLUCOSE_SERVICE = UUID.fromString("00001808-0000-1000-8000-00805f9b34fb");
    private static final UUID GLUCOSE_MEASUREMENT = UUID.fromString("00002a18-0000-1000-8000-00805f9b34fb");
    private static BluetoothHandler instance;

    public BluetoothCentralManager central;
    private final Context context;

    public static synchronized BluetoothHandler getInstance(Context context) {
        if (instance == null) {
            instance = new BluetoothHandler(context.getApplicationContext());
        }
        return instance;
    }

    private BluetoothHandler(Context context) {
        this.context = context;
        central = new BluetoothCentralManager(context, centralCallback, new Handler(Looper.getMainLooper()));
        central.scanForPeripheralsWithServices(new UUID[]{GLUCOSE_SERVICE});
    }

    private final BluetoothPeripheralCallback peripheralCallback = new BluetoothPeripheralCallback() {
        @Override
        public void onServicesDiscovered(BluetoothPeripheral peripheral) {
            // The meter's address is the device key its readings are logged and anchored under.
            BGLViewModel.currentAccuCheckDevice = peripheral.getAddress();
            Preferences.update("ACCU_CHECK_PAIRED", true);
            peripheral.setNotify(GLUCOSE_SERVICE, GLUCOSE_MEASUREMENT, true);
        }

        @Override
        public void onCharacteristicUpdate(BluetoothPeripheral peripheral, byte[] value, BluetoothGattCharacteristic characteristic, GattStatus status) {
            if (status == GattStatus.SUCCESS && GLUCOSE_MEASUREMENT.equals(characteristic.getUuid())) {
                Intent intent = new Intent("blessed.measurement.glucose");
                intent.setPackage(context.getPackageName());
                intent.putExtra("blessed.measurement.glucose.extra", new GlucoseMeasurement(value));
                intent.putExtra("blessed.measurement.peripheral", peripheral.getAddress());
                context.sendBroadcast(intent);
            }
        }
    };

    private final BluetoothCentralManagerCallback centralCallback = new BluetoothCentralManagerCallback() {
        @Override
        public void onDiscoveredPeripheral(BluetoothPeripheral peripheral, ScanResult scanResult) {
            central.stopScan();
            central.connectPeripheral(peripheral, peripheralCallback);
        }

        @Override
        public void onDisconnectedPeripheral(BluetoothPeripheral peripheral, HciStatus status) {
            central.scanForPeripheralsWithServices(new UUID[]{GLUCOSE_SERVICE});
        }
    };
}
