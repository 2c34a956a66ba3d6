/*
 * Reads the meter's firmware revision: the request is an empty, unencrypted payload, and
 * parseFirmwareRevision decodes the reply bytes as a string.
 */
package commands;

import core.BleCommand;

import app.devicesync.ByteUtils;

import com.fenvevik.devicesync.enumeration.BleCommandType;

public class FirmwareRevisionCommand extends BleCommand {

    public FirmwareRevisionCommand() {
        super.initialize(new byte[] { }, false);
    }

    public String parseFirmwareRevision(byte[] stringData) {
        String firmwareRev = ByteUtils.bytesToString(stringData);

        // A null or empty decoded string becomes "", so callers never get null.
        if (firmwareRev == null || firmwareRev.length() < 1) {
            return "";
        }

        return firmwareRev;
    }

    @Override
    public BleCommandType getCommandType() {
        return BleCommandType.READ_FIRMWARE_REVISION;
    }

}
