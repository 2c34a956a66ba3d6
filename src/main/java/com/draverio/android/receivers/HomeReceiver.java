/*
 * Passes each broadcast to the HomeActivity given to setHandler by calling its updateStates.
 * Broadcasts that arrive before a handler is set are ignored.
 */
package com.draverio.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draverio.android.features.home.HomeActivity;

/**
 * Refreshes UI at home activity
 */

public class HomeReceiver extends BroadcastReceiver {

    HomeActivity homeActivity = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (homeActivity != null) {
            homeActivity.updateStates();
        }
    }

    /**
     * Passing null detaches the activity again.
     */
    public void setHandler(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

}
