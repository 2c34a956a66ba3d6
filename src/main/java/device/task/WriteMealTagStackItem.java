/*
 * Carries one meal tag for a device task whose type is WRITING_MEAL_TAG. The context, the device
 * and the Integer listener go to DeviceTask, and the tag stays here for the code that runs the
 * task to read.
 */
package device.task;

import android.content.Context;

import com.fenvevik.devicesync.model.CompletionListener;
import com.fenvevik.devicesync.model.OneTouchDevice;

public final class WriteMealTagStackItem extends DeviceTask<Integer> {
    /**
     * Boxed, so it may be null; nothing here checks it.
     */
    private final Integer mealTag;

    public WriteMealTagStackItem(final Context context,
                                 final OneTouchDevice device,
                                 final CompletionListener<Integer> listener,
                                 final Integer mealTag) {
        super(context, device, listener);
        this.mealTag = mealTag;
    }

    @Override
    public TaskType getType() {
        return TaskType.WRITING_MEAL_TAG;
    }

    public Integer getMealTag() {
        return mealTag;
    }
}
