/*
 * Parses one standard glucose record: the request is an empty, unencrypted payload, and
 * parseRecord decodes a reply of at least 10 bytes into a BloodGlucoseRecord or returns null. An
 * eleventh byte, if present, is read as the device error. The record's test counter is the value
 * given to the constructor, not a payload field.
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
import com.fenvevik.devicesync.model.BloodGlucoseRecord;
import com.fenvevik.devicesync.model.BloodGlucoseRecordBuilder;
import com.fenvevik.devicesync.model.BloodGlucoseValue;

import java.util.Arrays;

public class GlucoseRecordCommand extends BleCommand {

    private final int counter;

    public GlucoseRecordCommand(int counter) {
        this.counter = counter;

        super.initialize(new byte[] { }, false);
    }

    public BloodGlucoseRecord parseRecord(byte[] data) {
        // Fewer than 10 bytes return null; any bytes after the eleventh are ignored.
        if (data == null || data.length < 10) {
            return null;
        }

        boolean corrupted = false;

        // Layout: bytes 0-3 device time in seconds, 4-5 value, 6 test type, 7 meal tag, 8 comment,
        // 9 corruption status, and an optional byte 10 holding the device error.
        int seconds = ByteUtils.bytesToInt(Arrays.copyOfRange(data, 0, 4));
        int value = ByteUtils.bytesToInt(Arrays.copyOfRange(data, 4, 6));
        int testTypeIndex = ByteUtils.bytesToInt(Arrays.copyOfRange(data, 6, 7));
        int mealTagIndex = ByteUtils.bytesToInt(Arrays.copyOfRange(data, 7, 8));
        int commentIndex = ByteUtils.bytesToInt(Arrays.copyOfRange(data, 8, 9));
        int corruptionStatusIndex = ByteUtils.bytesToInt(Arrays.copyOfRange(data, 9, 10));

        // These three indexes reject the record when out of range, whereas the comment and the
        // device error below fall back to defaults.
        if (!isIndexInRange(MeterCorruptionStatus.values(), corruptionStatusIndex)
                || !isIndexInRange(BloodGlucoseTestType.values(), testTypeIndex)
                || !isIndexInRange(MealTag.values(), mealTagIndex)) {
            return null;
        }

        MeterCorruptionStatus meterCorruptionStatus = MeterCorruptionStatus.values()[corruptionStatusIndex];

        // The first comment type is the default, kept when the comment byte is out of range.
        BloodGlucoseCommentType commentType = BloodGlucoseCommentType.values()[0];

        if (isIndexInRange(BloodGlucoseCommentType.values(), commentIndex)) {
            commentType = BloodGlucoseCommentType.values()[commentIndex];
        }

        int deviceErrorIndex = 0;

        // A 10-byte reply has no device-error byte, so index 0 is looked up instead; an
        // out-of-range byte in an 11-byte reply leaves NO_ERROR.
        if (data.length >= 11) {
            deviceErrorIndex = ByteUtils.bytesToInt(Arrays.copyOfRange(data, 10, 11));
        }

        BloodGlucoseDeviceError deviceError = BloodGlucoseDeviceError.NO_ERROR;

        if (isIndexInRange(BloodGlucoseDeviceError.values(), deviceErrorIndex)) {
            deviceError = BloodGlucoseDeviceError.values()[deviceErrorIndex];
        }

        // Only CORRUPT marks the record corrupted, and the raw comment byte is also stored as the
        // event tag even when it was out of range for the comment.
        BloodGlucoseRecordBuilder recBuilder = new BloodGlucoseRecordBuilder()
                .setDate(TimeUtils.fromDeviceSeconds(seconds))
                .setValue(new BloodGlucoseValue(value))
                .setTestType(BloodGlucoseTestType.values()[testTypeIndex])
                .setMealTag(MealTag.values()[mealTagIndex])
                .setComment(commentType)
                .setCorrupted(meterCorruptionStatus == MeterCorruptionStatus.CORRUPT ? true : corrupted)
                .setDeviceError(deviceError)
                .setTestCounter(counter)
                .setEventTag((byte) commentIndex);

        return recBuilder.build();
    }

    private static boolean isIndexInRange(Object[] values, int index) {
        return index >= 0 && index < values.length;
    }

    @Override
    public BleCommandType getCommandType() {
        return BleCommandType.READ_GLUCOSE_RECORD;
    }

}
