/*
 * Runs a callback once, eight seconds after the timer is armed, on the given Looper's thread. The
 * constructor arms it, reset cancels the pending callback and arms it again, and cancel removes
 * the pending callback and marks the timer expired. All state changes are synchronized.
 */
package ble.operation;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * Use to determine if an operation is timing out.
 *
 */
final class TimeoutTimer {
    private static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(8);

    private final Looper looper;
    private final TimeoutCallback callback;

    private Handler handler;
    private boolean expired;

    TimeoutTimer(Looper looper, TimeoutCallback callback) {
        this.looper = looper;
        this.callback = callback;

        schedule();
    }

    private synchronized void schedule() {
        expired = false;
        // A new Handler per schedule means cancel clears only this timer's pending timeout.
        handler = new Handler(looper);
        handler.postDelayed(() -> callback.onTimeout(), TIMEOUT_MILLIS);
    }

    synchronized boolean isExpired() {
        return expired;
    }

    synchronized void reset() {
        cancel();
        schedule();
    }

    synchronized void cancel() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        expired = true;
    }

    interface TimeoutCallback {
        void onTimeout();
    }
}
