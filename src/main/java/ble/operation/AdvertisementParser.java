/*
 * Decides whether a raw BLE scan record advertises any of the services a device type expects.
 * supportsServices hands the record to the nested AdvertisementData, which walks its
 * length-type-data structures and keeps the flags, service UUIDs, appearance and manufacturer
 * bytes. It then checks the type's service list against what was parsed. A null service list
 * counts as a match, and the first matching entry ends the search.
 */
package ble.operation;

import com.fenvevik.devicesync.b.StringType;
import com.fenvevik.devicesync.model.BleDeviceType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Use to parse and validate BLE advertisements.
 *
 */
public class AdvertisementParser {
    /**
     * Returns true when the type lists no services (null) or when at least one listed entry
     * matches. An empty, non-null list gives false because the loop never runs. Each call parses
     * into a fresh AdvertisementData, so calls share no state.
     */
    static public boolean supportsServices(byte[] scanRecord, BleDeviceType type) {
        final AdvertisementData advertisementData = new AdvertisementData();
        advertisementData.parse(scanRecord);

        final List<UUID> supportedServices = type.getServices();
        boolean supports = supportedServices == null;
        if (!supports) {
            for (UUID uuid : supportedServices) {
                // DISCOVERABLE is a marker rather than an advertised UUID. It passes when the
                // first flags byte has either of its two low bits set: a flags byte of 0x06 gives
                // 0x06 & 0x3 = 2, which passes.
                if (uuid == BleUuids.DISCOVERABLE) {
                    // Checks the discoverable mode bits of the advertised flags
                    supports = advertisementData.flags.length > 0 && (advertisementData.flags[0] & 0x3) > 0;
                } else {
                    // Each pass overwrites supports, so only the current entry decides, and the
                    // break below keeps the first true result.
                    supports = advertisementData.getServiceUuids() != null && advertisementData.getServiceUuids().contains(uuid);
                }

                if (supports) {
                    break;
                }
            }
        }
        return supports;
    }

    /**
     * Every field starts empty, so a record that lacks a structure leaves a zero-length array or
     * an empty list rather than null.
     */
    private static class AdvertisementData {
        private List<UUID> serviceUuids = Collections.emptyList();
        private byte[] flags = new byte[0];
        private byte[] appearance = new byte[0];
        private byte[] manufacturerData = new byte[0];
        private byte[] serviceData = new byte[0];

        /**
         * Each structure is one length byte, then a type byte, then length-1 data bytes. offset
         * always points at the next unread byte, and each case must leave it at the start of the
         * next structure.
         */
        public void parse(byte[] advertismentData) {
            // Based on BLE GAP specification.
            final List<UUID> uuids = new ArrayList<>();
            int offset = 0;
            // Parsing needs at least three bytes left. A zero length marks trailing padding, and a
            // length that runs past the array ends parsing, which drops a truncated structure. For
            // example, in a 31-byte record, reading length 5 at index 26 gives offset 27, and 27 +
            // 5 = 32 > 31, so parsing stops.
            while (offset < (advertismentData.length - 2)) {
                int len = advertismentData[offset++] & 0xFF;
                if (len == 0)
                    break;
                if (offset + len > advertismentData.length)
                    break;

                byte type = advertismentData[offset++];
                switch (type) {
                    case 0x01: // Flags
                        // A flags structure of length 1 has no data, so flags stays empty and
                        // offset needs no move.
                        if (len > 1) {
                            flags = new byte[len - 1];
                            System.arraycopy(advertismentData, offset, flags, 0, len - 1);
                            offset += len - 1;
                        }
                        break;

                    case 0x02: // Service list – incomplete
                    case 0x03: // Service list – complete
                        while (len > 2) {
                            int uuid = advertismentData[offset++] & 0xFF;
                            uuid += ((advertismentData[offset++] & 0xFF) << 8);
                            len -= 2;
                            uuids.add(UUID.fromString(String.format(StringType.SERVICE_UUID.get(), uuid)));
                        }
                        offset += len - 1;
                        break;

                    case 0x06: // Service list – 128-bit – incomplete
                    case 0x07: // Service list – 128-bit – complete
                        // The 16 bytes are read little-endian, so the first eight form the low
                        // half and the next eight the high half. When len is 17 the loop runs
                        // once. The finally block advances offset and len even if reading fails,
                        // so the loop always ends.
                        while (len > 16) {
                            try {
                                // We’re dealing with a 128-bit UUID (16 bytes)
                                final ByteBuffer buffer = ByteBuffer.wrap(advertismentData, offset, 16)
                                        .order(ByteOrder.LITTLE_ENDIAN);
                                final long lowerBits = buffer.getLong();
                                final long upperBits = buffer.getLong();
                                uuids.add(new UUID(upperBits, lowerBits));
                            } catch (IndexOutOfBoundsException ex) {
                                ex.printStackTrace();
                            } finally {
                                // Move the offset to read the next uuid.
                                offset += 16;
                                len -= 16;
                            }
                        }
                        offset += len - 1;
                        break;

                    // The cast is needed because a byte switch cannot take the int 255 as a label;
                    // (byte) 0xFF is -1.
                    case (byte) 0xFF: // Manufacturer Specific Data
                        // Subtracts the type byte and the two id bytes. For example, len 7 leaves
                        // extra = 4 bytes, which are copied into serviceData.
                        final int extra = len - 3;
                        if (extra < 0) {
                            offset += len - 1;
                            break;
                        }
                        // The two id bytes are stored swapped, so the second advertised byte comes
                        // first.
                        manufacturerData = new byte[2];
                        manufacturerData[0] = advertismentData[offset + 1];
                        manufacturerData[1] = advertismentData[offset];
                        offset += 2;
                        if (extra > 0) {
                            serviceData = new byte[extra];
                            System.arraycopy(advertismentData, offset, serviceData, 0, extra);
                            offset += extra;
                        }
                        break;

                    case 0x19: // Appearance, stored in reverse byte order
                        // The loop writes back to front. With len 3 and data bytes A then B,
                        // appearance becomes {B, A}. It consumes exactly len-1 bytes, so offset
                        // needs no further adjustment.
                        appearance = new byte[len - 1];
                        while (len > 1) {
                            appearance[len - 2] = advertismentData[offset++];
                            len--;
                        }
                        break;

                    case 0x08: // Shortened name
                    case 0x09: // Local name – complete
                    // Names and every unknown type are skipped by their data length.
                    default:
                        offset += len - 1;
                        break;
                }
            }

            // UUIDs from all four list types gather into one list. The empty default is replaced
            // only when at least one UUID was found.
            if (!uuids.isEmpty()) {
                // Update the uuid since we discovered some in the advertisement data.
                serviceUuids = uuids;
            }
        }

        public List<UUID> getServiceUuids() {
            return serviceUuids;
        }
    }
}
