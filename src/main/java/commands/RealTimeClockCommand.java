/*
 * Reads the meter's clock: the request is empty and unencrypted, and parseClock converts a 4-byte
 * reply of device seconds into epoch time through TimeUtils.
 */
package commands;

import core.BleCommand;

import app.devicesync.ByteUtils;
import app.devicesync.TimeUtils;

import com.fenvevik.devicesync.enumeration.BleCommandType;

import java.util.Calendar;

public class RealTimeClockCommand extends BleCommand {

    public RealTimeClockCommand() {
        super.initialize(new byte[] { }, false);
    }

    public Long parseClock(byte[] data) {
        long epoch;

        // A reply that is not exactly 4 bytes gives the time of a cleared Calendar, the epoch
        // origin in the default time zone, not the current time.
        if (hasClockData(data)) {
            int seconds = ByteUtils.bytesToInt(data);
            epoch = TimeUtils.fromDeviceSeconds(seconds);
        } else {
            Calendar cal = Calendar.getInstance();
            cal.clear();

            epoch = cal.getTimeInMillis();
        }

        return epoch;
    }

    public boolean hasClockData(byte[] data) {
        return data.length == 4;
    }

    @Override
    public BleCommandType getCommandType() {
        return BleCommandType.READ_REAL_TIME_CLOCK;
    }

}
