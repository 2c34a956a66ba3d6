/*
 * Sets the meter's clock: the constructor converts an epoch time to device seconds with TimeUtils
 * and sends them as an unencrypted 4-byte payload.
 */
package commands;

import core.BleCommand;

import app.devicesync.TimeUtils;

import com.fenvevik.devicesync.enumeration.BleCommandType;

public class WriteRealTimeClockCommand extends BleCommand {

    public WriteRealTimeClockCommand(long timeAsEpoch) {
        long deviceTimeInSeconds = TimeUtils.toDeviceSeconds(timeAsEpoch);

        // Bytes go least significant first, so 0x01020304 seconds become {0x04, 0x03, 0x02, 0x01};
        // any bits above the low 32 are dropped.
        super.initialize(new byte[] { (byte) (deviceTimeInSeconds & 0xff), (byte) (deviceTimeInSeconds >> 8 & 0xff),
                (byte) (deviceTimeInSeconds >> 16 & 0xff), (byte) (deviceTimeInSeconds >> 24 & 0xff) }, false);
    }

    @Override
    public BleCommandType getCommandType() {
        return BleCommandType.WRITE_REAL_TIME_CLOCK;
    }

}
