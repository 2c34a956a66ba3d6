/*
 * Writes one target-range value to a meter. createCommands returns a single
 * WriteTargetRangeCommand for the given type and value. onResponse stores the integer derived from
 * that command's reply, and buildResult returns it, or 0 if no write reply was handled.
 */
package ble.operation;

import android.content.Context;

import com.fenvevik.devicesync.b.StringType;
import com.fenvevik.devicesync.logging.LoggingService;
import com.fenvevik.devicesync.enumeration.BleCommandType;
import com.fenvevik.devicesync.enumeration.BloodGlucoseTargetType;
import com.fenvevik.devicesync.model.HiddenCompletionListener;
import com.fenvevik.devicesync.model.OneTouchDevice;

import commands.WriteTargetRangeCommand;

import core.BleCommand;

public final class TargetRangeOperation extends DeviceOperation<Integer> {

    private final Integer value;
    private final BloodGlucoseTargetType targetType;
    /**
     * Defaults to 0 and is boxed by buildResult.
     */
    private int result;

    public TargetRangeOperation(Context context, HiddenCompletionListener<Integer> completionListener,
                                OneTouchDevice device, BloodGlucoseTargetType targetType,
                                Integer value) {
        super(context, completionListener, device);
        LoggingService.getInstance().log(context, StringType.TARGET_RANGE_OPERATION_STARTED.get());

        this.targetType = targetType;
        this.value = value;
    }

    @Override
    Integer buildResult() {
        return result;
    }

    @Override
    void onCommandStarted(String startedText, BleCommandType commandType) {

    }

    @Override
    BleCommand[] createCommands() {
        // A new array and command are made on every call.
        return new BleCommand[]{ new WriteTargetRangeCommand(targetType, value)};
    }

    @Override
    void onResponse(byte[] response, BleCommand command) {
        // Replies of any other command type leave result unchanged.
        if (command.getCommandType() == BleCommandType.WRITE_TARGET_RANGE) {
            result = ((WriteTargetRangeCommand) command).encodePayload(response);
        }
    }
}
