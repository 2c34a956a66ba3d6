/*
 * Shows a popup with a title and description taken from intent extras, and Continue and close
 * controls. An optional action extra of "SUBSCRIBE" relabels the Continue button and makes it open
 * the subscription onboarding before closing. Every exit goes through finish, which fades the
 * screen out.
 */
package com.draverio.android.features.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.draverio.android.R;
import com.draverio.android.data.Constants;
import com.draverio.android.features.onboardingSubscription.NewOnboardingSubscriptionActivity;
import com.draverio.android.utils.LocaleManager;

public class PopupActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Stays null when started through the two-argument-plus-context overload, since that overload
     * puts no ALERT_ACTION extra.
     */
    String action = null;

    public static void start(Context context, String title, String description) {
        Intent intent = new Intent(context, PopupActivity.class);
        intent.putExtra(Constants.EXTRAS.ALERT_TILE, title);
        intent.putExtra(Constants.EXTRAS.ALERT_DESCRIPTION, description);
        context.startActivity(intent);
    }

    public static void start(Context context, String title, String description, String action) {
        Intent intent = new Intent(context, PopupActivity.class);
        intent.putExtra(Constants.EXTRAS.ALERT_TILE, title);
        intent.putExtra(Constants.EXTRAS.ALERT_DESCRIPTION, description);
        intent.putExtra("ALERT_ACTION", action);
        context.startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleManager's configuration so that getString in this
        // activity resolves in the chosen language.
        super.attachBaseContext(LocaleManager.updateConfig(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup);

        String title = getIntent().getStringExtra(Constants.EXTRAS.ALERT_TILE);
        String description = getIntent().getStringExtra(Constants.EXTRAS.ALERT_DESCRIPTION);
        action = getIntent().getStringExtra("ALERT_ACTION");

        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ((TextView) findViewById(R.id.tvDescription)).setText(description);

        findViewById(R.id.btnContinue).setOnClickListener(this);

        // The constant goes first so a missing action, read as null, compares false instead of
        // throwing.
        if ("SUBSCRIBE".equals(action)) {
            ((TextView) findViewById(R.id.btnContinue)).setText(getString(R.string.subscribe).toUpperCase());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnContinue) {
            if ("SUBSCRIBE".equals(action)) {
                // The onboarding is started before finish, so it opens while this popup closes.
                NewOnboardingSubscriptionActivity.start(this, false);
            }
            finish();
        }
        else if (view.getId() == R.id.ivClose) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade replaces the default exit transition on every
        // close path.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

}
