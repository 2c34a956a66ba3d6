/*
 * Parses the characteristic and descriptor UUIDs once, at class load, from StringType entries.
 * NOTIFY_UUID and WRITE_UUID are aliases of the general response and send UUIDs.
 */
package ble.operation;

import com.fenvevik.devicesync.b.StringType;

import java.util.UUID;

/**
 * Characteristic and descriptor UUIDs, read from the SDK's string table.
 */
public final class GattCharacteristicUuids {
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString(StringType.CLIENT_CHARACTERISTIC_CONFIGURATION.get());
    public static final UUID SEND_GENERAL = UUID.fromString(StringType.BRIDGE_RX.get());
    public static final UUID RESPONSE_GENERAL = UUID.fromString(StringType.BRIDGE_TX.get());
    public static final UUID SEND_GLUCOSE = UUID.fromString(StringType.RECORD_ACCESS_CONTROL_POINT.get());
    public static final UUID RESPONSE_GLUCOSE = UUID.fromString(StringType.GLUCOSE_MEASUREMENT.get());
    /**
     * These aliases read RESPONSE_GENERAL and SEND_GENERAL during static initialization. They must
     * stay below those fields, or they would copy null.
     */
    public static final UUID NOTIFY_UUID = RESPONSE_GENERAL;
    public static final UUID WRITE_UUID = SEND_GENERAL;

    private GattCharacteristicUuids() {
    }
}
