/*
 * Base for device requests. It holds the target device, a weakly held context, a listener typed by
 * the result, and a status that starts at IDLE. Subclasses add their parameters and return a
 * TaskType.
 */
package device.task;

import android.content.Context;

import com.fenvevik.devicesync.model.CompletionListener;
import com.fenvevik.devicesync.model.OneTouchDevice;

import java.lang.ref.WeakReference;

public abstract class DeviceTask<T> {
    /**
     * Changed only through setStatus and without locking, so callers on different threads must
     * order their own reads and writes.
     */
    private TaskStatus status = TaskStatus.IDLE;
    private final OneTouchDevice device;

    /**
     * Held weakly so a pending task does not keep its context alive; getContext returns null once
     * that context is collected.
     */
    private final WeakReference<Context> context;
    private final CompletionListener<T> listener;

    /**
     * Package-private, so only subclasses in this package can create tasks.
     */
    DeviceTask(final Context context, final OneTouchDevice device, final CompletionListener<T> listener) {
        this.context = new WeakReference<Context>(context);
        this.device = device;
        this.listener = listener;
    }

    public Context getContext() {
        return context.get();
    }
    public CompletionListener<T> getListener() {
        return listener;
    }
    public void setStatus(final TaskStatus status) {
        this.status = status;
    }

    public OneTouchDevice getDevice() {
        return device;
    }
    public TaskStatus getStatus() {
        return status;
    }

    public abstract TaskType getType();
}
