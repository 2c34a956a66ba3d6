/*
 * Reads the meter's die ID as text: the request is empty and unencrypted, and parseDieId turns
 * each two-byte pair of the reply into one character.
 */
package commands;

import core.BleCommand;

import app.devicesync.ByteUtils;

import com.fenvevik.devicesync.enumeration.BleCommandType;

import java.util.Arrays;

public class ReadDieIdCommand extends BleCommand {

    public ReadDieIdCommand() {
        super.initialize(new byte[] { }, false);
    }

    public String parseDieId(byte[] dieIdBuffer) {
        StringBuilder stringBuilder = new StringBuilder();

        // An odd-length buffer still parses, because copyOfRange pads the last pair with a zero
        // byte; trim then strips leading and trailing padding, zero characters included.
        for (int i = 0; i < dieIdBuffer.length; i += 2) {
            char c = (char) ByteUtils.bytesToIntWithOrder(Arrays.copyOfRange(dieIdBuffer, i, i + 2), true);
            stringBuilder.append(c);
        }

        return stringBuilder.toString().trim();
    }

    @Override
    public BleCommandType getCommandType() {
        return BleCommandType.READ_DIE_ID;
    }

}
