/*
 * Reads the meter's meal tag status: an empty, unencrypted request whose reply bytes
 * parseMealTagStatus returns as an int.
 */
package commands;

import core.BleCommand;

import app.devicesync.ByteUtils;

import com.fenvevik.devicesync.enumeration.BleCommandType;

public class MealTagStatusCommand extends BleCommand {

    public MealTagStatusCommand() {
        super.initialize(new byte[] { }, false);
    }

    public int parseMealTagStatus(byte[] statusBuffer) {
        return ByteUtils.bytesToInt(statusBuffer);
    }

    @Override
    public BleCommandType getCommandType() {
        return BleCommandType.READ_MEAL_TAG_STATUS;
    }

}
