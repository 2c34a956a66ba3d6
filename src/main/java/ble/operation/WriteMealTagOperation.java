/*
 * Accepts a meal-tag write request but never contacts the device. Each execute call reports
 * failure at once and then signals completion.
 */
package ble.operation;

import android.content.Context;

import com.fenvevik.devicesync.enumeration.OneTouchError;
import com.fenvevik.devicesync.listener.OperationCompletionListener;
import com.fenvevik.devicesync.model.HiddenCompletionListener;
import com.fenvevik.devicesync.model.OneTouchDevice;

/**
 * Writes the meal tag setting. The tree holds no command that writes it, so the operation reports
 * OPERATION_NOT_SUPPORTED_BY_DEVICE and completes.
 */
public final class WriteMealTagOperation {

    private final HiddenCompletionListener<Integer> listener;

    /**
     * Only the listener is kept. The context, device and mealTag arguments are not stored.
     */
    public WriteMealTagOperation(Context context, HiddenCompletionListener<Integer> listener,
                                 OneTouchDevice device, Integer mealTag) {
        this.listener = listener;
    }

    public void execute(final OperationCompletionListener completionListener) {
        // The failure reaches listener synchronously on the caller's thread, before onComplete.
        // listener must be non-null, while completionListener may be null.
        listener.onFailure(OneTouchError.OPERATION_NOT_SUPPORTED_BY_DEVICE.setReason("WriteMealTagOperation has no meal tag command."));
        if (completionListener != null) completionListener.onComplete();
    }
}
