/*
 * onDeviceScanned opens a GATT connection for each new meter. The callbacks then chain from
 * connect to service discovery to a single characteristic read, and every path ends in finish.
 * finish closes the connection, drops it from the pending list, builds a OneTouchDevice through
 * Jackson and posts it to the listener on the main thread. All shared lists and the stopped flag
 * are guarded by the instance lock, because scans, GATT callbacks and stop arrive on different
 * threads.
 */
package ble.operation;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenvevik.devicesync.b.StringType;
import com.fenvevik.devicesync.enumeration.OneTouchDeviceType;
import com.fenvevik.devicesync.model.OneTouchDevice;
import com.fenvevik.devicesync.model.ScannedBluetoothDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Turns scanned meters into OneTouchDevices: it connects to each one, reads its serial number from
 * the device information service and takes the meter type from the serial's first letter. Meters
 * of an unknown type are not reported.
 */
public final class DeviceDiscoveryWorker {

    /**
     * Invoked through mainHandler, so it always runs on the main thread and after finish has
     * released the lock.
     */
    public interface Listener {
        void onDeviceFound(OneTouchDevice device);
    }

    /**
     * One mapper is shared by all workers. The map keys built in finish must match
     * OneTouchDevice's property names for convertValue to fill them.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    private final Context context;
    private final Listener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Devices reported so far. getDiscoveredDevices hands out copies of this list.
     */
    private final List<OneTouchDevice> discoveredDevices = new ArrayList<>();
    /**
     * Addresses that already produced a device. onDeviceScanned ignores them, so a found meter is
     * not connected again.
     */
    private final Set<String> discoveredAddresses = new HashSet<>();
    /**
     * Scanned devices with a connection in flight, kept so that stop() can close them.
     */
    private final List<ScannedBluetoothDevice> pendingDevices = new ArrayList<>();
    /**
     * Once set, this flag is never cleared: a stopped worker ignores new scans and drops results
     * that still arrive.
     */
    private boolean stopped;

    public DeviceDiscoveryWorker(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public synchronized void onDeviceScanned(final ScannedBluetoothDevice scannedDevice) {
        // Skips the device in three cases: when the worker is stopped, when this scanned object
        // already has a connection in flight, or when its address has already yielded a device.
        if (stopped || scannedDevice.isDiscovering()
                || discoveredAddresses.contains(scannedDevice.getBluetoothDevice().getAddress())) {
            return;
        }
        // The flag is set before connecting, so a repeat scan of the same object cannot open a
        // second connection.
        scannedDevice.setDiscovering(true);
        pendingDevices.add(scannedDevice);
        // autoConnect false makes one direct attempt. The returned gatt is stored so stop() can
        // close it even before any callback has arrived.
        scannedDevice.setBluetoothGatt(scannedDevice.getBluetoothDevice().connectGatt(context, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                // Any non-success status or disconnected state ends the attempt through finish
                // with no serial.
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    gatt.discoverServices();
                } else {
                    finish(scannedDevice, gatt, null);
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                // Discovery ends without a read in four cases: a failed discovery status, a
                // missing service, a missing serial characteristic, or a read that could not be
                // queued. Otherwise the result arrives in onCharacteristicRead.
                BluetoothGattService service = gatt.getService(UUID.fromString(StringType.DEVICE_INFO.get()));
                BluetoothGattCharacteristic serial = service == null ? null
                        : service.getCharacteristic(UUID.fromString(StringType.SERIAL_NUMBER.get()));
                if (status != BluetoothGatt.GATT_SUCCESS || serial == null || !gatt.readCharacteristic(serial)) {
                    finish(scannedDevice, gatt, null);
                }
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                // The value is decoded as a string from offset 0. A failed read passes null, which
                // finish drops.
                finish(scannedDevice, gatt, status == BluetoothGatt.GATT_SUCCESS ? characteristic.getStringValue(0) : null);
            }
        }));
    }

    /**
     * All three callbacks end here, on the GATT callback thread. The lock keeps this from racing
     * onDeviceScanned or stop.
     */
    private synchronized void finish(ScannedBluetoothDevice scannedDevice, BluetoothGatt gatt, String serialNumber) {
        // Cleanup comes before every early return, so the connection is freed even when the result
        // is dropped.
        gatt.close();
        scannedDevice.setDiscovering(false);
        pendingDevices.remove(scannedDevice);
        // The empty check also keeps charAt(0) below from throwing.
        if (stopped || serialNumber == null || serialNumber.isEmpty()) {
            return;
        }
        // Only the first character decides the type. For a serial "X123", only 'X' reaches
        // fromCharType.
        OneTouchDeviceType type = OneTouchDeviceType.fromCharType(serialNumber.charAt(0));
        if (type == OneTouchDeviceType.UNKNOWN) {
            return;
        }
        BluetoothDevice bluetoothDevice = scannedDevice.getBluetoothDevice();
        Map<String, Object> fields = new HashMap<>();
        fields.put("deviceName", bluetoothDevice.getName());
        fields.put("identifier", bluetoothDevice.getAddress());
        fields.put("serialNumber", serialNumber);
        // The type is put in its JSON form so Jackson reads it the same way it would from a JSON
        // document.
        fields.put("deviceType", type.toJsonValue());
        final OneTouchDevice device = OBJECT_MAPPER.convertValue(fields, OneTouchDevice.class);
        discoveredDevices.add(device);
        // The address is recorded only on success, so a meter whose read failed is tried again on
        // its next scan.
        discoveredAddresses.add(bluetoothDevice.getAddress());
        mainHandler.post(() -> listener.onDeviceFound(device));
    }

    /**
     * Returns a snapshot taken under the lock. Callers can iterate it without the lock, but it
     * will not show later finds.
     */
    public synchronized List<OneTouchDevice> getDiscoveredDevices() {
        return new ArrayList<>(discoveredDevices);
    }

    /**
     * Closes every connection still in flight. Callbacks that arrive afterwards reach finish,
     * which sees stopped and reports nothing.
     */
    public synchronized void stop() {
        stopped = true;
        for (ScannedBluetoothDevice scannedDevice : pendingDevices) {
            BluetoothGatt gatt = scannedDevice.getBluetoothGatt();
            if (gatt != null) {
                gatt.close();
            }
            // Resetting the flag lets onDeviceScanned accept this scanned object again.
            scannedDevice.setDiscovering(false);
        }
        pendingDevices.clear();
    }
}
