/*
 * Reads a batch of glucose records from a single reply. The request is an empty, unencrypted
 * payload, and parseRecords cuts the reply into 14-byte records, checks each enum index and builds
 * one BloodGlucoseRecord per valid record. A record with a bad index, or one flagged ERROR with a
 * zero value, is dropped while the rest of the batch still parses.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BulkGlucoseRecordCommand extends BleCommand {

    private int counter;

    public BulkGlucoseRecordCommand(int sequenceNumber, int mainBulkResponseSize) {
        this.counter = sequenceNumber;

        super.initialize(new byte[] { }, false);
    }

    public List<BloodGlucoseRecord> parseRecords(byte[] data) {
        List<BloodGlucoseRecord> records = new ArrayList<>();

        // A reply that is null, shorter than one record or not a whole multiple of 14 bytes gives
        // an empty list, never a partial parse; for example, 28 bytes give records at offsets 0
        // and 14, while 30 bytes give none.
        if (data == null || data.length < 14 || data.length % 14 != 0) {
            return records;
        }

        // One buffer is reused for every record, which is safe because each pass copies all 14
        // bytes over it before reading.
        byte[] recordBuffer = new byte[14];
        for (int i = 0; i < data.length; i += 14) {
            System.arraycopy(data, i, recordBuffer, 0, 14);

            // Record layout: bytes 0-1 test counter, 2-5 device time in seconds, 6-7 glucose
            // value, 8 test type, 9 meal tag, 10 comment, 11-12 battery level, 13 corruption
            // status.
            int testCounter = ByteUtils.bytesToInt(Arrays.copyOfRange(recordBuffer, 0, 2));
            int timeInSeconds = ByteUtils.bytesToInt(Arrays.copyOfRange(recordBuffer, 2, 6));
            int value = ByteUtils.bytesToInt(Arrays.copyOfRange(recordBuffer, 6, 8));
            int testTypeIndex = ByteUtils.bytesToInt(Arrays.copyOfRange(recordBuffer, 8, 9));
            int mealTagIndex = ByteUtils.bytesToInt(Arrays.copyOfRange(recordBuffer, 9, 10));
            int commentTypeIndex = ByteUtils.bytesToInt(Arrays.copyOfRange(recordBuffer, 10, 11));

            // The raw comment byte is taken as the event tag before the range check below can
            // reset the index, so an out-of-range comment still reaches the record as its event
            // tag.
            byte eventTag = (byte) commentTypeIndex;

            // An unknown comment does not drop the record; it falls back to the first comment
            // type.
            if (!isIndexInRange(BloodGlucoseCommentType.values(), commentTypeIndex)) {
                commentTypeIndex = 0;
            }

            int batteryLevel = ByteUtils.bytesToInt(Arrays.copyOfRange(recordBuffer, 11, 13));
            int corruptionStatusIndex = ByteUtils.bytesToInt(Arrays.copyOfRange(recordBuffer, 13, 14));

            // Unlike the comment, an out-of-range test type, meal tag or corruption status skips
            // the whole record.
            if (!isIndexInRange(MeterCorruptionStatus.values(), corruptionStatusIndex)
                    || !isIndexInRange(BloodGlucoseTestType.values(), testTypeIndex)
                    || !isIndexInRange(MealTag.values(), mealTagIndex)) {
                continue;
            }

            MeterCorruptionStatus meterCorruptionStatus = MeterCorruptionStatus.values()[corruptionStatusIndex];

            // A record the meter marks as ERROR and whose value is zero is skipped.
            if (meterCorruptionStatus == MeterCorruptionStatus.ERROR && value == 0) {
                continue;
            }

            // Any status other than NOT_CORRUPT marks the record corrupted, and this format always
            // records NO_ERROR as the device error.
            BloodGlucoseRecord rec = new BloodGlucoseRecordBuilder()
                    .setDate(TimeUtils.fromDeviceSeconds(timeInSeconds))
                    .setValue(new BloodGlucoseValue(value))
                    .setTestType(BloodGlucoseTestType.values()[testTypeIndex])
                    .setMealTag(MealTag.values()[mealTagIndex])
                    .setComment(BloodGlucoseCommentType.values()[commentTypeIndex])
                    .setEventTag(eventTag)
                    .setCorrupted(meterCorruptionStatus != MeterCorruptionStatus.NOT_CORRUPT)
                    .setDeviceError(BloodGlucoseDeviceError.NO_ERROR)
                    .setTestCounter(testCounter)
                    .setBatteryLevel(batteryLevel)
                    .build();

            records.add(rec);
        }

        return records;
    }

    /**
     * True only for a valid ordinal of the given enum values, so the following values()[index]
     * lookups cannot throw.
     */
    private static boolean isIndexInRange(Object[] values, int index) {
        return index >= 0 && index < values.length;
    }

    @Override
    public BleCommandType getCommandType() {
        return BleCommandType.READ_BULK_GLUCOSE_RECORD;
    }

}
