package commands;

import core.BleCommand;

import app.devicesync.TimeUtils;

import com.fenvevik.devicesync.enumeration.BleCommandType;

public class WriteRealTimeClockCommand extends BleCommand {

    public WriteRealTimeClockCommand(long timeAsEpoch) {
        long deviceTimeInSeconds = TimeUtils.toDeviceSeconds(timeAsEpoch);

        super.initialize(new byte[] { }, false);
    }

    @Override
    public BleCommandType getCommandType() {
        return BleCommandType.WRITE_REAL_TIME_CLOCK;
    }

}
