/*
 * Opens the subscription screen for an existing subscriber by setting the ALREADY_SUBSCRIBED extra
 * and starting it for a result with the RESULT request code. The overloads differ only in the
 * extra flag they add.
 */
package com.draverio.android.features.subscription;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.draverio.android.data.Constants;

public class UpdateSubscriptionActivity extends SubscriptionActivity implements View.OnClickListener {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UpdateSubscriptionActivity.class);
        intent.putExtra(Constants.EXTRAS.ALREADY_SUBSCRIBED, true);
        activity.startActivityForResult(intent, RESULT);
    }

    public static void start(Activity activity, boolean freeTrialStarted) {
        Intent intent = new Intent(activity, UpdateSubscriptionActivity.class);
        intent.putExtra(Constants.EXTRAS.ALREADY_SUBSCRIBED, true);
        intent.putExtra("FREE_TRIAL_STARTED", freeTrialStarted);
        activity.startActivityForResult(intent, RESULT);
    }

    /**
     * Only an exact "INTRODUCTORY_SUBSCRIBE", ignoring case, sets the special-offer flag; a null
     * state throws.
     */
    public static void start(Activity activity, String subscribingBtnState) {
        Intent intent = new Intent(activity, UpdateSubscriptionActivity.class);
        intent.putExtra(Constants.EXTRAS.ALREADY_SUBSCRIBED, true);
        intent.putExtra("SPECIAL_INTRO_OFFER", subscribingBtnState.equalsIgnoreCase("INTRODUCTORY_SUBSCRIBE"));
        activity.startActivityForResult(intent, RESULT);
    }
}
