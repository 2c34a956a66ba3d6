// Stand-in for Google Fit (play-services-fitness, not served here; the Fit service is not rebuilt): reads of the fitness history, which fail since no Fit service stands behind them.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class HistoryClient {
    HistoryClient() {
    }

    public Task<DataReadResponse> readData(DataReadRequest request) {
        return Tasks.forException(new IllegalStateException("Google Fit is not available"));
    }
}
