// Stand-in for Google Fit (play-services-fitness, not served here; the Fit service is not rebuilt): the Fit settings; disabling Fit succeeds, as there is no Fit connection to drop.
package com.google.android.gms.fitness;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigClient {
    ConfigClient() {
    }

    public Task<Void> disableFit() {
        return Tasks.forResult(null);
    }
}
