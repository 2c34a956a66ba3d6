/*
 * Holds the ordered commands for one operation and the command at its head. Construction sets the
 * device type on each command, resets its packet state, and inserts a die ID read and a premium
 * mode enable just before the first encrypted command, only once. For example [A, E1, E2] with E1
 * and E2 encrypted becomes [A, ReadDieId, EnablePremium, E1, E2]. The session reads the head with
 * peekCurrent and removes it with advance until isFinished.
 */
package ble.operation;

import com.fenvevik.devicesync.enumeration.OneTouchDeviceType;
import commands.EnablePremiumModeCommand;
import commands.ReadDieIdCommand;
import core.BleCommand;
import packets.DecodedMessage;
import packets.OutgoingMessage;

import java.util.LinkedList;

/**
 * Represents the lists of commands that have to run in the order.
 * <pre>
 *     Read die Id and Enable premium mode are inserted
 *     once, before the first encrypted command.
 * </pre>
 *
 */
final class CommandQueue {

    private final BleCommand[] initialCommands;
    private final OneTouchDeviceType deviceType;
    private LinkedList<BleCommand> commands;
    /**
     * Last head seen; once the list is empty peekCurrent keeps returning this command.
     */
    private BleCommand current;

    public static Builder builder() {
        return new Builder();
    }

    private CommandQueue(BleCommand[] initialCommands, OneTouchDeviceType deviceType) {
        this.commands = new LinkedList<>();
        this.initialCommands = initialCommands;
        this.deviceType = deviceType;
        enqueueCommands();
        // Caches the first head so current is set before the session starts.
        peekCurrent();
    }

    private void enqueueCommands() {
        boolean privateAdded = false;
        // setCommands must be called before build, because this loop walks the array.
        for (BleCommand command : initialCommands) {
            command.setDeviceType(deviceType);
            OutgoingMessage packet = command.getPacket();
            if (packet != null) {
                packet.resetReceived();
                packet.reset();
            }
            DecodedMessage decoded = command.getDecoded();
            if (decoded != null) decoded.resetReceived();
            if (!privateAdded) {
                if (command.isEncrypted())
                {
                    commands.add(new ReadDieIdCommand());
                    commands.add(new EnablePremiumModeCommand());
                    privateAdded = true;
                }
            }
            commands.add(command);
        }
    }

    /**
     * Returns the head without removing it; on an empty queue it returns the previous head, or
     * null if there never was one.
     */
    BleCommand peekCurrent() {
        if (!commands.isEmpty()) {
            current = commands.peek();
        }
        return current;
    }

    boolean isFinished() {
        return commands.isEmpty();
    }

    /**
     * Removing from an empty queue does nothing.
     */
    void advance() {
        if (!commands.isEmpty()) {
            commands.remove();
        }
    }

    static final class Builder {

        private BleCommand[] commands;
        private OneTouchDeviceType deviceType;

        CommandQueue build() {
            return new CommandQueue(commands, deviceType);
        }

        Builder setDeviceType(OneTouchDeviceType deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        Builder setCommands(BleCommand... commands) {
            this.commands = commands;
            return this;
        }
    }
}
