/*
 * Reads the meter's unit of measure: the request is empty and unencrypted, and parseUnit maps the
 * reply value to a UnitOfMeasure.
 */
package commands;

import core.BleCommand;

import app.devicesync.ByteUtils;

import com.fenvevik.devicesync.enumeration.BleCommandType;
import com.fenvevik.devicesync.enumeration.UnitOfMeasure;

public class UnitOfMeasureCommand extends BleCommand {

    public UnitOfMeasureCommand() {
        super.initialize(new byte[] { }, false);
    }

    public UnitOfMeasure parseUnit(byte[] unitBuffer) {
        int unitIndex = ByteUtils.bytesToInt(unitBuffer);

        // 0 maps to MGDL and 1 to MMOLL; any other value returns null, so callers need to handle a
        // missing unit.
        if (unitIndex == 0) {
            return UnitOfMeasure.MGDL;
        } else if (unitIndex == 1) {
            return UnitOfMeasure.MMOLL;
        }

        return null;
    }

    @Override
    public BleCommandType getCommandType() {
        return BleCommandType.READ_UNIT_OF_MEASURE;
    }

}
