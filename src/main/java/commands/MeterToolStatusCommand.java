/*
 * Reads the meter's tool status: an empty, unencrypted request whose reply bytes
 * parseMeterToolStatus converts to a plain int.
 */
package commands;

import core.BleCommand;

import app.devicesync.ByteUtils;

import com.fenvevik.devicesync.enumeration.BleCommandType;

public class MeterToolStatusCommand extends BleCommand {

    public MeterToolStatusCommand() {
        super.initialize(new byte[] { }, false);
    }

    public int parseMeterToolStatus(byte[] statusBuffer) {
        return ByteUtils.bytesToInt(statusBuffer);
    }

    @Override
    public BleCommandType getCommandType() {
        return BleCommandType.READ_METER_TOOL_STATUS;
    }

}
