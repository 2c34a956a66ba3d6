/*
 * Downloads blood glucose records from a meter. The constructor fixes one command plan: one
 * enhanced read when bulkRead is set, batched bulk reads for types where isReflectMeter or
 * isVueMeter holds, and otherwise per-test reads after startAnchor or enhanced reads of every
 * stored index. onResponse parses each reply and keeps only usable records that match testType.
 * buildResult sorts the kept records by descending anchor and reports the highest anchor.
 */
package ble.operation;

import android.content.Context;

import com.fenvevik.devicesync.b.StringType;
import com.fenvevik.devicesync.logging.LoggingService;
import com.fenvevik.devicesync.enumeration.BleCommandType;
import com.fenvevik.devicesync.enumeration.BloodGlucoseTestType;
import com.fenvevik.devicesync.model.BloodGlucoseRecord;
import com.fenvevik.devicesync.model.BloodGlucoseRecordResponse;
import com.fenvevik.devicesync.model.HiddenCompletionListener;
import com.fenvevik.devicesync.model.OneTouchDevice;

import commands.BulkGlucoseRecordCommand;
import commands.EnhancedGlucoseRecordCommand;
import commands.GlucoseRecordCommand;
import commands.WriteRealTimeClockCommand;

import core.BleCommand;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class GlucoseRecordsOperation extends DeviceOperation<BloodGlucoseRecordResponse> {

    /**
     * getTestCount bounds the anchor-based reads, and getRecordCount bounds the index-based ones.
     */
    private final GlucoseCounterOperation.Counters recordRange;
    /**
     * Null when no earlier anchor is known; it then outranks startIndex.
     */
    private final Integer startAnchor;
    private final BloodGlucoseTestType testType;
    private final boolean withClock;
    private final OneTouchDevice device2;
    private final boolean bulkRead;
    /**
     * -1 means no start index was given, and reading then starts at 1.
     */
    private final int startIndex;

    private final List<BloodGlucoseRecord> records = new ArrayList<>();

    private BleCommand[] commands;

    /**
     * Subtraction puts larger anchors first: anchors 5 and 9 sort as 9, 5.
     */
    private final Comparator<BloodGlucoseRecord> anchorComparator = new Comparator<BloodGlucoseRecord>() {
        @Override
        public int compare(BloodGlucoseRecord o1, BloodGlucoseRecord o2) {
            return o2.getAnchor() - o1.getAnchor();
        }
    };

    public GlucoseRecordsOperation(Context context, HiddenCompletionListener<BloodGlucoseRecordResponse> listener,
                                   OneTouchDevice device,
                                   GlucoseCounterOperation.Counters recordRange, Integer startAnchor,
                                   BloodGlucoseTestType testType,
                                   boolean withClock,
                                   boolean bulkRead,
                                   int startIndex) {
        super(context, listener, device);
        LoggingService.getInstance().log(context, StringType.GLUCOSE_RECORDS_OPERATION_STARTED.get());

        this.recordRange = recordRange;
        this.startAnchor = startAnchor;
        this.testType = testType;
        this.withClock = withClock;
        device2 = device;
        this.bulkRead = bulkRead;
        this.startIndex = startIndex;

        // The plan is built once, so createCommands returns the same array on every call. It
        // depends on the fields assigned above.
        buildCommands();
    }

    private void buildCommands() {
        final List<BleCommand> commandList = new ArrayList<>();
        if (withClock) {
            commandList.add(new WriteRealTimeClockCommand(Calendar.getInstance().getTimeInMillis()));
        }

        if (bulkRead) {
            // bulkRead overrides the device-type branches and yields a single enhanced read with a
            // fixed argument.
            commandList.add(new EnhancedGlucoseRecordCommand(749));
        } else if (device2.getType().isReflectMeter() || device2.getType().isVueMeter()) {
            int initialTestIndex;
            if (startAnchor != null) {
                initialTestIndex = startAnchor + 1;
            } else {
                initialTestIndex = startIndex != -1 ? startIndex : 1;
            }

            // Batches hold at most 17 records. For example, with a test count of 40 and a start of
            // 1, there are 40 records, read as batches of 17, 17 and 6 starting at 1, 18 and 35. A
            // start past the test count gives no reads.
            int records = recordRange.getTestCount() - initialTestIndex + 1;
            while (records > 0) {
                final int tmpCount = records > 17 ? 17 : records;
                commandList.add(new BulkGlucoseRecordCommand(initialTestIndex, tmpCount));
                records -= tmpCount;
                initialTestIndex += tmpCount;
            }
        } else {
            // Per-test reads are used only when the anchor is below the test count and less than
            // 500 behind it. For example, a count of 120 with an anchor of 100 reads tests 101 to
            // 120. Otherwise every index is read, from getRecordCount() - 1 down to 0.
            if (startAnchor != null && recordRange.getTestCount() - startAnchor < 500 && recordRange.getTestCount() > startAnchor) {
                for (int i = startAnchor + 1; i <= recordRange.getTestCount(); i++) {
                    commandList.add(new GlucoseRecordCommand(i));
                }
            } else {
                for (int i = recordRange.getRecordCount() - 1; i >= 0; i--) {
                    commandList.add(new EnhancedGlucoseRecordCommand(i));
                }
            }
        }

        commands = commandList.toArray(new BleCommand[commandList.size()]);
    }

    @Override
    BloodGlucoseRecordResponse buildResult() {
        // With no kept records, the test count stands in as the latest anchor.
        int latestAnchor = recordRange.getTestCount();
        if (!records.isEmpty()) {
            // Sorts the shared list in place.
            Collections.sort(records, anchorComparator);
            latestAnchor = records.get(0).getAnchor();
        }
        return new BloodGlucoseRecordResponse(records, latestAnchor);
    }

    @Override
    void onCommandStarted(String startedText, BleCommandType commandType) {

    }

    private boolean isInvalid(BloodGlucoseRecord record) {
        return record.getValue() < 0;
    }

    @Override
    void onResponse(byte[] response, BleCommand command) {
        // Puts single and bulk replies into one list so the same filter applies to both. Other
        // command types, such as the clock write, add nothing.
        final List<BloodGlucoseRecord> bgRecords = new ArrayList<>();

        BloodGlucoseRecord record = null;

        switch (command.getCommandType()) {
            case READ_ENHANCED_GLUCOSE_RECORD:
                record = ((EnhancedGlucoseRecordCommand) command).parseRecord(response);
                bgRecords.add(record);
                break;
            case READ_GLUCOSE_RECORD:
                record = ((GlucoseRecordCommand) command).parseRecord(response);
                bgRecords.add(record);
                break;
            case READ_BULK_GLUCOSE_RECORD:
                bgRecords.addAll(((BulkGlucoseRecordCommand) command).parseRecords(response));
                break;
        }

        for (int i = 0; i < bgRecords.size(); i++) {
            record = bgRecords.get(i);

            // A record is kept only if it is non-null, not corrupted and has a non-negative value,
            // and, when testType is set, only if its test type matches.
            if (record != null && !record.isCorrupted()) {
                if (testType != null) {
                    if (record.getTestType() == testType && !isInvalid(record)) {
                        records.add(record);
                    }
                } else if (!isInvalid(record)) {
                    records.add(record);
                }
            }
        }
    }

    @Override
    BleCommand[] createCommands() {
        return commands;
    }
}
