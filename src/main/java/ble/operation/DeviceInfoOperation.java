/*
 * Reads a meter's settings and identity by building a command list and collecting each parsed
 * reply into one OneTouchDeviceInfoBuilder. createCommands picks the commands from the device type
 * and the withClock flag. onResponse sends each reply, by its command type, into the builder.
 * buildResult returns whatever the builder has gathered from the replies handled before it is
 * called.
 */
package ble.operation;

import android.content.Context;

import com.fenvevik.devicesync.b.StringType;
import com.fenvevik.devicesync.logging.LoggingService;
import com.fenvevik.devicesync.enumeration.BleCommandType;
import com.fenvevik.devicesync.enumeration.BloodGlucoseTargetType;
import com.fenvevik.devicesync.enumeration.UnitOfMeasure;
import com.fenvevik.devicesync.model.HiddenCompletionListener;
import com.fenvevik.devicesync.model.OneTouchDevice;
import com.fenvevik.devicesync.model.OneTouchDeviceInfo;
import com.fenvevik.devicesync.model.OneTouchDeviceInfoBuilder;

import commands.BleRevisionCommand;
import commands.RealTimeClockCommand;
import commands.FirmwareRevisionCommand;
import commands.MealTagStatusCommand;
import commands.GlucoseRecordCounterCommand;
import commands.MeterToolStatusCommand;
import commands.UnitOfMeasureCommand;
import commands.TargetRangeCommand;
import commands.WriteRealTimeClockCommand;

import core.BleCommand;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class DeviceInfoOperation extends DeviceOperation<OneTouchDeviceInfo> {

    /**
     * When true, a write of the phone's current time is put first in the list, ahead of the clock
     * read.
     */
    private final boolean withClock;
    /**
     * One builder per operation, filled in place, so values from successive replies accumulate.
     */
    private final OneTouchDeviceInfoBuilder builder = new OneTouchDeviceInfoBuilder();

    public DeviceInfoOperation(Context context, HiddenCompletionListener<OneTouchDeviceInfo> completionListener,
                               OneTouchDevice device, boolean withClock) {
        super(context, completionListener, device);
        LoggingService.getInstance().log(context, StringType.DEVICE_INFO_OPERATION_STARTED.get());
        this.withClock = withClock;
    }

    @Override
    OneTouchDeviceInfo buildResult() {
        return builder.build();
    }

    @Override
    void onCommandStarted(String startedText, BleCommandType commandType) {

    }

    @Override
    BleCommand[] createCommands() {
        // The list order follows the add calls: the optional clock write first, then seven common
        // reads for types where isFlexMeter is false (six otherwise), then the type-specific
        // reads.
        final List<BleCommand> commands = new ArrayList<>();

        if (withClock) {
            // The time is taken when createCommands runs, not when the command is sent.
            commands.add(new WriteRealTimeClockCommand(Calendar.getInstance().getTimeInMillis()));
        }

        commands.add(new RealTimeClockCommand());
        commands.add(new UnitOfMeasureCommand());
        commands.add(new TargetRangeCommand(BloodGlucoseTargetType.HIGH));
        commands.add(new TargetRangeCommand(BloodGlucoseTargetType.LOW));
        commands.add(new GlucoseRecordCounterCommand());
        commands.add(new FirmwareRevisionCommand());
        // The BLE revision read is left out only for types where isFlexMeter holds.
        if (!device.getType().isFlexMeter()) {
            commands.add(new BleRevisionCommand());
        }

        // Each of the three type checks adds four meal-range reads and one status read. For
        // example, with withClock true and isVueMeter holding (and isFlexMeter false), the list
        // has 1 + 7 + 5 = 13 commands.
        if (device.getType().isVueMeter()) {
            commands.add(new TargetRangeCommand(BloodGlucoseTargetType.BEFORE_MEAL_HIGH));
            commands.add(new TargetRangeCommand(BloodGlucoseTargetType.AFTER_MEAL_LOW));
            commands.add(new TargetRangeCommand(BloodGlucoseTargetType.AFTER_MEAL_HIGH));
            commands.add(new TargetRangeCommand(BloodGlucoseTargetType.BEFORE_MEAL_LOW));
            commands.add(new MealTagStatusCommand());
        }

        if (device.getType().isReflectMeter()) {
            commands.add(new TargetRangeCommand(BloodGlucoseTargetType.BEFORE_MEAL_HIGH));
            commands.add(new TargetRangeCommand(BloodGlucoseTargetType.BEFORE_MEAL_LOW));
            commands.add(new TargetRangeCommand(BloodGlucoseTargetType.AFTER_MEAL_HIGH));
            commands.add(new TargetRangeCommand(BloodGlucoseTargetType.AFTER_MEAL_LOW));
            // Here the status read is the meter tool status rather than the meal tag status.
            commands.add(new MeterToolStatusCommand());
        }

        if (device.getType().isSelectPlus2Meter()) {
            commands.add(new TargetRangeCommand(BloodGlucoseTargetType.BEFORE_MEAL_HIGH));
            commands.add(new TargetRangeCommand(BloodGlucoseTargetType.AFTER_MEAL_LOW));
            commands.add(new TargetRangeCommand(BloodGlucoseTargetType.AFTER_MEAL_HIGH));
            commands.add(new TargetRangeCommand(BloodGlucoseTargetType.BEFORE_MEAL_LOW));
            commands.add(new MealTagStatusCommand());
        }

        return commands.toArray(new BleCommand[commands.size()]);
    }

    @Override
    void onResponse(byte[] response, BleCommand command) {
        // Reused as the integer holder for the counter and status replies.
        int result = 0;

        BleCommandType commandType = command.getCommandType();
        // With no default branch, replies of any other type, such as the clock write, change
        // nothing.
        switch (commandType) {
            case READ_REAL_TIME_CLOCK:
                Long clock = ((RealTimeClockCommand) command).parseClock(response);
                builder.setClock(clock);
                break;

            case READ_UNIT_OF_MEASURE:
                final UnitOfMeasure unitOfMeasure = ((UnitOfMeasureCommand) command).parseUnit(response);
                builder.setUnitOfMeasure(unitOfMeasure);
                break;

            case READ_TARGET_RANGE:
                // All the target-range reads share one command type, so the command's own target
                // type picks the builder slot to fill.
                TargetRangeCommand targetRangeCommand = (TargetRangeCommand) command;
                final int value = targetRangeCommand.parseValue(response).getRawValue();
                builder.setBloodGlucoseTargetType(targetRangeCommand.getTargetType(), value);
                break;
            case READ_GLUCOSE_RECORD_COUNTER:
                result = ((GlucoseRecordCounterCommand) command).parseRecordCount(response);
                builder.setGlucoseRecordCount(result);
                break;
            case READ_METER_TOOL_STATUS:
                result = ((MeterToolStatusCommand) command).parseMeterToolStatus(response);
                // Only a status of exactly 1 sets basic mode; any other value stores false.
                builder.setReflectInBasicMode(result == 1);
                break;
            case READ_MEAL_TAG_STATUS:
                result = ((MealTagStatusCommand) command).parseMealTagStatus(response);
                // As above: only the value 1 turns the meal tag on.
                builder.setVerioVueMealTag(result == 1 ? true : false);
                break;
            case READ_FIRMWARE_REVISION:
                final String firmwareRevision = ((FirmwareRevisionCommand) command).parseFirmwareRevision(response);
                builder.setSoftwareVersion(firmwareRevision);
                break;
            case READ_BLE_REVISION:
                final String bleRevision = ((BleRevisionCommand) command).parseBleRevision(response);
                builder.setBleVersion(bleRevision);
                break;
        }
    }
}
