/*
 * Parses one enhanced glucose record: the request is an empty, unencrypted payload, and
 * parseRecord decodes a 16-byte reply into a BloodGlucoseRecord or returns null. How the comment
 * byte is read depends on the inherited deviceType, so setDeviceType has to be called before
 * parsing for Reflect meters to get their event tags.
 */
package commands;

import core.BleCommand;

import app.devicesync.ByteUtils;
import app.devicesync.TimeUtils;

import com.fenvevik.devicesync.enumeration.BleCommandType;
import com.fenvevik.devicesync.enumeration.BloodGlucoseCommentType;
import com.fenvevik.devicesync.enumeration.BloodGlucoseDeviceError;
import com.fenvevik.devicesync.enumeration.BloodGlucoseTestType;
import com.fenvevik.devicesync.enumeration.MealTag;
import com.fenvevik.devicesync.enumeration.MeterCorruptionStatus;
import com.fenvevik.devicesync.enumeration.OneTouchDeviceType;
import com.fenvevik.devicesync.model.BloodGlucoseRecord;
import com.fenvevik.devicesync.model.BloodGlucoseRecordBuilder;
import com.fenvevik.devicesync.model.BloodGlucoseValue;

import java.util.Arrays;

public class EnhancedGlucoseRecordCommand extends BleCommand {

    private final int counter;

    public EnhancedGlucoseRecordCommand(int counter) {
        this.counter = counter;

        super.initialize(new byte[] { }, false);
    }

    public BloodGlucoseRecord parseRecord(byte[] data) {
        // Any length other than exactly 16 bytes returns null.
        if (data == null || data.length != 16) {
            return null;
        }

        boolean corrupted = false;

        // Layout: bytes 0-1 sequence number, 2 test type, 3-4 test counter, 5-8 device time in
        // seconds, 9-10 value, 11 meal tag, 12 comment or event tag, 13-14 battery voltage, 15
        // corruption status.
        int sequenceNumber = ByteUtils.bytesToInt(Arrays.copyOfRange(data, 0, 2));
        int testTypeIndex = ByteUtils.bytesToInt(Arrays.copyOfRange(data, 2, 3));
        int testCounter = ByteUtils.bytesToInt(Arrays.copyOfRange(data, 3, 5));
        int seconds = ByteUtils.bytesToInt(Arrays.copyOfRange(data, 5, 9));
        int value = ByteUtils.bytesToInt(Arrays.copyOfRange(data, 9, 11));
        int mealTagIndex = ByteUtils.bytesToInt(Arrays.copyOfRange(data, 11, 12));
        int commentIndex = ByteUtils.bytesToInt(Arrays.copyOfRange(data, 12, 13));
        int batteryVoltage = ByteUtils.bytesToInt(Arrays.copyOfRange(data, 13, 15));
        int meterCorruptionIndex = ByteUtils.bytesToInt(Arrays.copyOfRange(data, 15, 16));

        BloodGlucoseCommentType commentType = BloodGlucoseCommentType.NO_COMMENT;
        byte eventTag = 0;

        // Reflect meters report an event tag instead of a comment in this field
        if (this.deviceType == OneTouchDeviceType.VERIO_REFLECT ||
                this.deviceType == OneTouchDeviceType.ULTRA_PLUS_REFLECT) {
            // For these meters the comment stays NO_COMMENT; for others the event tag stays 0, and
            // an out-of-range comment also leaves NO_COMMENT rather than rejecting the record.
            eventTag = (byte) commentIndex;
        } else if (isIndexInRange(BloodGlucoseCommentType.values(), commentIndex)) {
            commentType = BloodGlucoseCommentType.values()[commentIndex];
        }

        // An out-of-range test type, meal tag or corruption status rejects the whole record with
        // null.
        if (!isIndexInRange(BloodGlucoseTestType.values(), testTypeIndex)
                || !isIndexInRange(MealTag.values(), mealTagIndex)
                || !isIndexInRange(MeterCorruptionStatus.values(), meterCorruptionIndex)) {
            return null;
        }

        // Only the CORRUPT status marks the record corrupted, and the test counter comes from the
        // payload bytes rather than the constructor argument.
        BloodGlucoseRecordBuilder recBuilder = new BloodGlucoseRecordBuilder()
                .setDate(TimeUtils.fromDeviceSeconds(seconds))
                .setValue(new BloodGlucoseValue(value))
                .setTestType(BloodGlucoseTestType.values()[testTypeIndex])
                .setMealTag(MealTag.values()[mealTagIndex])
                .setBatteryLevel(batteryVoltage)
                .setCorrupted(MeterCorruptionStatus.values()[meterCorruptionIndex] == MeterCorruptionStatus.CORRUPT ? true : corrupted)
                .setComment(commentType)
                .setEventTag(eventTag)
                .setBatteryLevel(batteryVoltage)
                .setDeviceError(BloodGlucoseDeviceError.NO_ERROR)
                .setTestCounter(testCounter);

        return recBuilder.build();
    }

    private static boolean isIndexInRange(Object[] values, int index) {
        return index >= 0 && index < values.length;
    }

    @Override
    public BleCommandType getCommandType() {
        return BleCommandType.READ_ENHANCED_GLUCOSE_RECORD;
    }

}
