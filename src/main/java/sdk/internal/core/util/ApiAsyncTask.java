/*
 * Wraps an Android AsyncTask so that each step gets the target without keeping it alive. Each step
 * reads the WeakReference and either calls the subclass with the target or skips. If the target is
 * collected before doInBackground, the result is null and onPostExecute is not called. As with
 * AsyncTask, execute may run only once per instance.
 */
package sdk.internal.core.util;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * AsyncTask that holds its target weakly and hands it to each step. A step whose target is gone is
 * skipped.
 */
public abstract class ApiAsyncTask<Params, Progress, Result, Target> {
    /**
     * Weak, so a running task does not keep its target (for RegisterDeviceTask, the QNBleApi) from
     * being collected.
     */
    private final WeakReference<Target> target;

    @SuppressWarnings("deprecation")
    private final AsyncTask<Params, Progress, Result> task = new AsyncTask<Params, Progress, Result>() {
        @Override
        protected void onPreExecute() {
            Target t = target.get();
            if (t != null) {
                ApiAsyncTask.this.onPreExecute(t);
            }
        }

        @SafeVarargs
        @Override
        protected final Result doInBackground(Params... params) {
            Target t = target.get();
            // A collected target gives null here. Since a cleared reference stays cleared,
            // onPostExecute then skips, so this null never reaches the subclass. A target lost
            // between the two steps drops a finished result.
            return t == null ? null : ApiAsyncTask.this.doInBackground(t, params);
        }

        @Override
        protected void onPostExecute(Result result) {
            Target t = target.get();
            if (t != null) {
                ApiAsyncTask.this.onPostExecute(t, result);
            }
        }
    };

    protected ApiAsyncTask(Target target) {
        this.target = new WeakReference<>(target);
    }

    @SafeVarargs
    public final void execute(Params... params) {
        // AsyncTask.execute uses the default serial executor, so these tasks run one after another
        // across the process.
        task.execute(params);
    }

    protected abstract void onPreExecute(Target target);

    @SuppressWarnings("unchecked")
    protected abstract Result doInBackground(Target target, Params... params);

    protected abstract void onPostExecute(Target target, Result result);
}
