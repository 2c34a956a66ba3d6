/*
 * Builds the 8-byte request that writes one blood glucose target limit to a meter. The constructor
 * only stores the target type and value. The bytes are built in setDeviceType, because the slot
 * number in byte 3 depends on both the target type and the meter model, and are then passed to the
 * inherited initialize. So setDeviceType has to run before this command has any bytes.
 */
package commands;

import app.devicesync.ByteUtils;

import com.fenvevik.devicesync.enumeration.BleCommandType;
import com.fenvevik.devicesync.enumeration.BloodGlucoseTargetType;
import com.fenvevik.devicesync.enumeration.OneTouchDeviceType;

import core.BleCommand;

public class WriteTargetRangeCommand extends BleCommand {

    /**
     * Chooses which amount the switch in setDeviceType adds to data[3].
     */
    private final BloodGlucoseTargetType targetRange;
    /**
     * Written into bytes 4 to 7 low byte first.
     */
    private final int                    value;


    public WriteTargetRangeCommand(final BloodGlucoseTargetType targetRange, final int value) {
        this.targetRange = targetRange;
        this.value = value;
    }

    /**
     * Does not use this command's fields: it returns whatever ByteUtils.bytesToInt gives for the
     * bytes passed in.
     */
    public int encodePayload(final byte[] data) {
        final int ribcl = ByteUtils.bytesToInt(data);
        return ribcl;
    }

    @Override
    public BleCommandType getCommandType() {
        return BleCommandType.WRITE_TARGET_RANGE;
    }

    @Override
    public void setDeviceType(final OneTouchDeviceType deviceType) {
        // The base class is told the device type before the bytes are built and initialized.
        super.setDeviceType(deviceType);

        // Bytes 0 to 2 are fixed. Byte 3 starts at 0 and receives the slot number from the switch
        // below.
        final byte[] data = new byte[8];
        data[0] = (byte) 3;
        data[1] = (byte) 10;
        data[2] = (byte) 1;
        data[3] = (byte) (0);

        // Value as little-endian 32-bit integer
        data[4] = (byte) (value &  0xff);
        // Example: value 300 (0x12C) gives bytes 4 to 7 = 0x2C, 0x01, 0x00, 0x00.
        data[5] = (byte) (value >> 8 &  0xff);
        data[6] = (byte) (value >> 16 & 0xff);
        data[7] = (byte) (value >> 24 & 0xff);

        // Target slot differs per target type and meter model
        switch (this.targetRange) {
            case AFTER_MEAL_HIGH:
                if (deviceType == OneTouchDeviceType.VERIO_VUE || deviceType == OneTouchDeviceType.SELECT_PLUS2) {
                    data[3] += 10;
                } else {
                    data[3] += 16;
                }
                break;
            case AFTER_MEAL_LOW:
                // Example: AFTER_MEAL_LOW on SELECT_PLUS2 gives slot 11, on VERIO_VUE slot 12, and
                // on any other model slot 15.
                if (deviceType == OneTouchDeviceType.VERIO_VUE) {
                    data[3] += 12;
                } else if (deviceType == OneTouchDeviceType.SELECT_PLUS2) {
                    data[3] += 11;
                } else {
                    data[3] += 15;
                }
                break;
            case BEFORE_MEAL_HIGH:
                if (deviceType == OneTouchDeviceType.VERIO_VUE) {
                    data[3] += 11;
                } else if (deviceType == OneTouchDeviceType.SELECT_PLUS2) {
                    data[3] += 12;
                } else {
                    data[3] += 14;
                }
                break;
            case BEFORE_MEAL_LOW:
                if (deviceType == OneTouchDeviceType.VERIO_VUE || deviceType == OneTouchDeviceType.SELECT_PLUS2) {
                    data[3] += 9;
                } else {
                    data[3] += 13;
                }
                break;
            case HIGH:
                // The earlier cases compare with ==, so a null deviceType falls to their else
                // branch. This nested switch throws NullPointerException on a null deviceType
                // instead.
                switch (deviceType) {
                    case VERIO_VUE:
                    case SELECT_PLUS2:
                        data[3] += 10;
                        break;
                    case VERIO_REFLECT:
                    case ULTRA_PLUS_REFLECT:
                        data[3] += 12;
                        break;
                    // Gets the same slot as VERIO_VUE and SELECT_PLUS2, but through a separate
                    // case.
                    case SELECT_PLUS_FLEX:
                        data[3] += 10;
                        break;
                    default:
                        data[3] += 8;
                }

                break;
            case LOW:
                switch (deviceType) {
                    case VERIO_VUE:
                    case SELECT_PLUS2:
                        data[3] += 9;
                        break;
                    case VERIO_REFLECT:
                    case ULTRA_PLUS_REFLECT:
                        data[3] += 11;
                        break;
                    case SELECT_PLUS_FLEX:
                        data[3] += 9;
                        break;
                    default:
                        data[3] += 7;
                }
                break;
        }
        // The completed 8 bytes go to the inherited initialize with the flag set to true.
        initialize(data, true);
    }
}
