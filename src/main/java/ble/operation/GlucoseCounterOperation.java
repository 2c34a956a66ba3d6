package ble.operation;

import android.content.Context;

import com.fenvevik.devicesync.enumeration.BleCommandType;
import com.fenvevik.devicesync.logging.LoggingService;
import com.fenvevik.devicesync.model.HiddenCompletionListener;
import com.fenvevik.devicesync.model.OneTouchDevice;
import com.fenvevik.devicesync.b.StringType;
import commands.GlucoseRecordCounterCommand;
import commands.TestCounterCommand;
import core.BleCommand;

/**
 * This operation will get the record count of the glucose record that is present in the meter.
 * This also will get the how many time is used the meter.
 */
public final class GlucoseCounterOperation extends DeviceOperation<GlucoseCounterOperation.Counters> {

    /**
     * Both counts stay 0 if their command never returns a result.
     */
    private int recordCount;
    private int testCount;

    /**
     * oneTouchDevice whom get the counter of glucose record and used time.
     *
     * @param context  Application context
     * @param listener listener for the counters when operation complete or error occur.
     * @param device   device that is performed operation.
     */
    public GlucoseCounterOperation(final Context context, final HiddenCompletionListener<Counters> listener, final OneTouchDevice device) {
        super(context, listener, device);
        LoggingService.getInstance().log(context, StringType.GLUCOSE_COUNTER_OPERATION_STARTED.get());
    }

    @Override
    BleCommand[] createCommands() {
        // The record counter is read first, then the test counter. Each result is stored in
        // onResponse.
        return new BleCommand[]{
                new GlucoseRecordCounterCommand(),
                new TestCounterCommand()
        };
    }

    @Override
    void onResponse(byte[] data, BleCommand command) {
        // Only the two counter commands are parsed. Any other command type falls to default and is
        // ignored.
        switch (command.getCommandType()) {
            case READ_GLUCOSE_RECORD_COUNTER:
                recordCount = ((GlucoseRecordCounterCommand) command).parseRecordCount(data);
                break;
            case READ_TEST_COUNTER:
                testCount = ((TestCounterCommand) command).parseTestCounter(data);
                break;
            default:
                break;
        }
    }

    @Override
    void onCommandStarted(String message, BleCommandType type) {

    }

    @Override
    Counters buildResult() {
        // Returns the counts parsed so far, so a failed run can return partial values.
        return new Counters(recordCount, testCount);
    }

    /**
     * result holder class that hold the record count and count of in which the meter is used.
     */
    public static final class Counters {

        private final int recordCount;
        private final int testCount;

        Counters(final int recordCount, final int testCount) {
            this.recordCount = recordCount;
            this.testCount = testCount;
        }

        public int getRecordCount() {
            return recordCount;
        }

        public int getTestCount() {
            return testCount;
        }
    }
}
