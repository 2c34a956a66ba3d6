/*
 * Reads how many glucose records the meter holds: an empty, unencrypted request whose reply bytes
 * parseRecordCount converts to an int.
 */
package commands;

import core.BleCommand;

import app.devicesync.ByteUtils;

import com.fenvevik.devicesync.enumeration.BleCommandType;

public class GlucoseRecordCounterCommand extends BleCommand {

    public GlucoseRecordCounterCommand() {
        super.initialize(new byte[] { }, false);
    }

    public int parseRecordCount(byte[] data) {
        return ByteUtils.bytesToInt(data);
    }

    @Override
    public BleCommandType getCommandType() {
        return BleCommandType.READ_GLUCOSE_RECORD_COUNTER;
    }

}
