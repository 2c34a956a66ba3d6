/*
 * Collects nearby meters from BLE scan results. It is a ScanCallback that keeps each device whose
 * name contains a token matching any known type's name filter, stores it, and reports it to an
 * optional listener. The filters are gathered once, in the constructor, from every
 * OneTouchDeviceType. Sets of seen addresses and matched names keep each address from being
 * examined twice and each name from being reported twice.
 */
package ble.operation;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.text.TextUtils;

import com.fenvevik.devicesync.b.StringType;
import com.fenvevik.devicesync.logging.LoggingService;
import com.fenvevik.devicesync.enumeration.OneTouchDeviceType;
import com.fenvevik.devicesync.license.LicenseChecker;
import com.fenvevik.devicesync.model.ScannedBluetoothDevice;

import devices.BleDeviceTypeFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Use to scan for blood glucose meters.
 *
 */
public final class DeviceScanner extends ScanCallback {
    /**
     * Holds every address processed, matched or not, so a later result from the same address is
     * ignored even if it now carries a name.
     */
    private final Set<String> seenAddresses = new HashSet<>();
    private final List<ScannedBluetoothDevice> scannedDevices = new ArrayList<>();
    /**
     * A second device advertising an already matched name is treated as already scanned.
     */
    private final Set<String> matchedNames = new HashSet<>();
    private final Set<String> nameFilters;
    private final Context context;

    private ScanListener listener;

    public DeviceScanner(Context context) {
        this.context = context;

        nameFilters = new HashSet<>();
        for (OneTouchDeviceType type : OneTouchDeviceType.values()) {
            final List<String> filters = BleDeviceTypeFactory.createDeviceType(type).getNameFilter();
            nameFilters.addAll(filters);
        }

        LoggingService.getInstance().log(context, StringType.SCANNING_FOR_DEVICES.get());
    }

    /**
     * Checks the stored devices linearly by address, then checks the matched names.
     */
    private boolean isAlreadyScanned(String address, String name) {
        for (ScannedBluetoothDevice device : scannedDevices) {
            if (address.equals(device.getBluetoothDevice().getAddress())) {
                return true;
            }
        }
        return matchedNames.contains(name);
    }

    @Override
    public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
        super.onScanResult(callbackType, result);

        final BluetoothDevice bluetoothDevice = result.getDevice();
        final String address = bluetoothDevice.getAddress();
        // Only the first result per address is examined.
        if (seenAddresses.contains(address)) {
            return;
        }

        seenAddresses.add(address);

        final String deviceName = bluetoothDevice.getName();
        if (!TextUtils.isEmpty(deviceName)) {
            // The name is split on single spaces and each word is checked. After the first
            // matching word, the name is in matchedNames, so later words add nothing.
            final String[] tokens = deviceName.split(" ");
            for (String token : tokens) {
                // The license is checked for every word; when it fails, nothing is reported.
                if (LicenseChecker.isLicensed(context) && nameFilters.contains(token) && !isAlreadyScanned(bluetoothDevice.getAddress(), deviceName)) {
                    matchedNames.add(deviceName);
                    // Keeps the raw scan record bytes with the device for later parsing.
                    ScannedBluetoothDevice scannedDevice = new ScannedBluetoothDevice(result.getScanRecord().getBytes(), bluetoothDevice);
                    scannedDevices.add(scannedDevice);
                    // Devices found before setListener is called are stored but not reported to a
                    // listener set afterwards.
                    if (listener != null) {
                        listener.onDeviceFound(scannedDevice);
                    }
                }
            }
        }
    }

    public void setListener(ScanListener listener) {
        this.listener = listener;
    }

    public interface ScanListener {
        void onDeviceFound(ScannedBluetoothDevice bluetoothDevice);
    }
}
