/*
 * Reads one target-range limit from the meter. The constructor fixes which limit is read, but the
 * request is built only in setDeviceType, where the target type and device type together choose a
 * one-byte payload and whether it is encrypted. Until that call, getPacket and getDecoded return
 * null. parseValue wraps the reply as a BloodGlucoseValue.
 */
package commands;

import core.BleCommand;

import app.devicesync.ByteUtils;

import com.fenvevik.devicesync.enumeration.BleCommandType;
import com.fenvevik.devicesync.enumeration.BloodGlucoseTargetType;
import com.fenvevik.devicesync.enumeration.OneTouchDeviceType;
import com.fenvevik.devicesync.model.BloodGlucoseValue;

public class TargetRangeCommand extends BleCommand {

    private final BloodGlucoseTargetType targetType;
    /**
     * Holds the same value as the inherited deviceType; setDeviceType assigns both.
     */
    private OneTouchDeviceType deviceType;

    public TargetRangeCommand(BloodGlucoseTargetType targetType) {
        this.targetType = targetType;
    }

    public BloodGlucoseValue parseValue(byte[] targetValue) {
        return new BloodGlucoseValue(ByteUtils.bytesToInt(targetValue));
    }

    @Override
    public BleCommandType getCommandType() {
        return BleCommandType.READ_TARGET_RANGE;
    }

    @Override
    public void setDeviceType(OneTouchDeviceType deviceType) {
        this.deviceType = deviceType;
        super.setDeviceType(deviceType);

        // Encryption is switched on only for HIGH and LOW on ULTRA_PLUS_FLEX and VERIO_FLEX; every
        // other case sends a plain byte.
        boolean encrypted = false;
        byte targetTypeAsByte = 0;

        // For example, AFTER_MEAL_LOW sends {12} on a VERIO_VUE, {11} on a SELECT_PLUS2 and {15}
        // on any other meter; VERIO_VUE and SELECT_PLUS2 use swapped bytes for BEFORE_MEAL_HIGH
        // and AFTER_MEAL_LOW.
        switch (this.targetType) {
            case BEFORE_MEAL_LOW:
                if (this.deviceType == OneTouchDeviceType.VERIO_VUE ||
                        this.deviceType == OneTouchDeviceType.SELECT_PLUS2) {
                    targetTypeAsByte = 9;
                } else {
                    targetTypeAsByte = 13;
                }
                break;

            case BEFORE_MEAL_HIGH:
                if (this.deviceType == OneTouchDeviceType.VERIO_VUE) {
                    targetTypeAsByte = 11;
                } else if (this.deviceType == OneTouchDeviceType.SELECT_PLUS2) {
                    targetTypeAsByte = 12;
                } else {
                    targetTypeAsByte = 14;
                }
                break;

            case AFTER_MEAL_LOW:
                if (this.deviceType == OneTouchDeviceType.VERIO_VUE) {
                    targetTypeAsByte = 12;
                } else if (this.deviceType == OneTouchDeviceType.SELECT_PLUS2) {
                    targetTypeAsByte = 11;
                } else {
                    targetTypeAsByte = 15;
                }
                break;

            case AFTER_MEAL_HIGH:
                if (this.deviceType == OneTouchDeviceType.VERIO_VUE ||
                        this.deviceType == OneTouchDeviceType.SELECT_PLUS2) {
                    targetTypeAsByte = 10;
                } else {
                    targetTypeAsByte = 16;
                }
                break;

            case HIGH:
                // A switch on a null device type throws NullPointerException, so HIGH and LOW need
                // a device type; the meal cases compare with == and treat null like any other
                // meter.
                switch (this.deviceType) {
                    case ULTRA_PLUS_FLEX:
                    case VERIO_FLEX:
                        encrypted = true;
                        targetTypeAsByte = 8;
                        break;
                    case VERIO_REFLECT:
                    case ULTRA_PLUS_REFLECT:
                        targetTypeAsByte = 12;
                        break;
                    case VERIO_VUE:
                    case SELECT_PLUS2:
                    case SELECT_PLUS_FLEX:
                        targetTypeAsByte = 10;
                        break;
                    // Other meters get the same byte as the Flex meters, 8, but unencrypted.
                    default:
                        targetTypeAsByte = 8;
                        break;
                }
                break;

            case LOW:
                switch (this.deviceType) {
                    case ULTRA_PLUS_FLEX:
                    case VERIO_FLEX:
                        encrypted = true;
                        targetTypeAsByte = 7;
                        break;
                    case VERIO_REFLECT:
                    case ULTRA_PLUS_REFLECT:
                        targetTypeAsByte = 11;
                        break;
                    case VERIO_VUE:
                    case SELECT_PLUS2:
                    case SELECT_PLUS_FLEX:
                        targetTypeAsByte = 9;
                        break;
                    // As with HIGH, other meters get the Flex byte, here 7, without encryption.
                    default:
                        targetTypeAsByte = 7;
                        break;
                }
                break;

            // A target type with no case here sends byte 0.
            default:
                targetTypeAsByte = 0;
                break;
        }

        // Each call replaces the packet, so changing the device type later rebuilds the request to
        // match.
        super.initialize(new byte[] { targetTypeAsByte }, encrypted);
    }

    public BloodGlucoseTargetType getTargetType() {
        return this.targetType;
    }

}
