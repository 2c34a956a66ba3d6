/*
 * A request to write one target range bound of the given type to a device, tagged
 * WRITING_TARGET_RANGE. Its Integer result goes to the listener. The type and value are stored as
 * given and exposed through getters.
 */
package device.task;

import android.content.Context;

import com.fenvevik.devicesync.enumeration.BloodGlucoseTargetType;
import com.fenvevik.devicesync.model.CompletionListener;
import com.fenvevik.devicesync.model.OneTouchDevice;

public final class TargetRangeWriteTask extends DeviceTask<Integer> {
    private final BloodGlucoseTargetType targetType;
    /**
     * Not validated here, so a null or out-of-range value reaches whatever executes the task
     * unchanged.
     */
    private final Integer value;

    public TargetRangeWriteTask(final Context context,
                         final OneTouchDevice device,
                         final CompletionListener<Integer> listener,
                         final BloodGlucoseTargetType targetType,
                         final Integer value
    )
    {
        super(context, device, listener);
        this.targetType = targetType;
        this.value = value;
    }

    @Override
    public TaskType getType() {
        return TaskType.WRITING_TARGET_RANGE;
    }

    public BloodGlucoseTargetType getTargetType() {
        return targetType;
    }

    public Integer getValue() {
        return value;
    }
}
