/*
 * Reads the meter's test counter: an empty, unencrypted request whose reply bytes parseTestCounter
 * returns as an int.
 */
package commands;

import core.BleCommand;

import app.devicesync.ByteUtils;

import com.fenvevik.devicesync.enumeration.BleCommandType;

public class TestCounterCommand extends BleCommand {

    public TestCounterCommand() {
        super.initialize(new byte[] { }, false);
    }

    public int parseTestCounter(byte[] statusBuffer) {
        return ByteUtils.bytesToInt(statusBuffer);
    }

    @Override
    public BleCommandType getCommandType() {
        return BleCommandType.READ_TEST_COUNTER;
    }

}
