/*
 * Builds the service UUIDs once, when the class loads, by parsing StringType entries. A malformed
 * entry makes UUID.fromString throw, so class initialization would fail.
 */
package ble.operation;

import com.fenvevik.devicesync.b.StringType;

import java.util.UUID;

/**
 * Service UUIDs, read from the SDK's string table.
 */
public final class BleUuids {
    /**
     * Marker that AdvertisementParser compares by reference: it matches on the advertised
     * discoverable flags instead of a service.
     */
    public static final UUID DISCOVERABLE = new UUID(0L, 0L);
    /**
     * SERVICE_UUID and SECONDARY_SERVICE_UUID are parsed from the same DEVICE_INFO entry, so they
     * are equal UUIDs held in distinct objects.
     */
    public static final UUID SERVICE_UUID = UUID.fromString(StringType.DEVICE_INFO.get());
    public static final UUID PRIMARY_SERVICE_UUID = UUID.fromString(StringType.GLUCOSE_INFO.get());
    public static final UUID SECONDARY_SERVICE_UUID = UUID.fromString(StringType.DEVICE_INFO.get());

    private BleUuids() {
    }
}
