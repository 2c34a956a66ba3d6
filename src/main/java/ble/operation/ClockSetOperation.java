package ble.operation;

import android.content.Context;

import com.fenvevik.devicesync.enumeration.BleCommandType;
import com.fenvevik.devicesync.logging.LoggingService;
import com.fenvevik.devicesync.model.HiddenCompletionListener;
import com.fenvevik.devicesync.model.OneTouchDevice;
import com.fenvevik.devicesync.b.StringType;
import commands.WriteRealTimeClockCommand;
import core.BleCommand;

/**
 * This operation will set the Real Time clock in the meter.
 */
public final class ClockSetOperation extends DeviceOperation<Void> {

    /**
     * Passed unchanged to WriteRealTimeClockCommand, which defines its units.
     */
    private final long clockTime;

    /**
     * Creates the new clock set operation for the provided device and register the listener for status update.
     *
     * @param context  Application context
     * @param listener listener for status update.
     * @param device   device that is performed operation.
     * @param clockTime   Actual time.
     */
    public ClockSetOperation(final Context context, final HiddenCompletionListener<Void> listener,
                             final OneTouchDevice device, final long clockTime) {
        super(context, listener, device);
        LoggingService.getInstance().log(context, StringType.CLOCK_OPERATION_STARTED.get());
        this.clockTime = clockTime;
    }

    @Override
    BleCommand[] createCommands() {
        // One command. If it is encrypted, CommandQueue inserts the die id and premium mode
        // commands before it.
        return new BleCommand[]{
                new WriteRealTimeClockCommand(clockTime)
        };
    }

    @Override
    void onResponse(byte[] data, BleCommand command) {

    }

    @Override
    void onCommandStarted(String message, BleCommandType type) {

    }

    @Override
    Void buildResult() {
        return null;
    }
}
