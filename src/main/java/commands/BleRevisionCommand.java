/*
 * Reads the meter's BLE revision: the request is an empty, unencrypted payload, and
 * parseBleRevision turns the reply bytes into a string.
 */
package commands;

import core.BleCommand;

import app.devicesync.ByteUtils;

import com.fenvevik.devicesync.enumeration.BleCommandType;

public class BleRevisionCommand extends BleCommand {

    public BleRevisionCommand() {
        super.initialize(new byte[] { }, false);
    }

    /**
     * A null or zero-length decoded string becomes "", so the result is never null.
     */
    public String parseBleRevision(byte[] revisionBuffer) {
        String bleRevision = ByteUtils.bytesToString(revisionBuffer);

        if (bleRevision == null || bleRevision.length() < 1) {
            return "";
        }

        return bleRevision;
    }

    @Override
    public BleCommandType getCommandType() {
        return BleCommandType.READ_BLE_REVISION;
    }

}
