/*
 * A request to set a device clock to a given time, tagged WRITING_CLOCK. The result is Void, so
 * the listener only learns that the write completed.
 */
package device.task;

import android.content.Context;

import com.fenvevik.devicesync.model.CompletionListener;
import com.fenvevik.devicesync.model.OneTouchDevice;

public final class ClockWriteTask extends DeviceTask<Void> {
    /**
     * Stored as given, with no range or null check.
     */
    private final Long timestamp;

    public ClockWriteTask(final Context context,
                          final OneTouchDevice device,
                          final CompletionListener<Void> listener,
                          final Long timestamp
    ) {
        super(context, device, listener);
        this.timestamp = timestamp;
    }

    @Override
    public TaskType getType() {
        return TaskType.WRITING_CLOCK;
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
