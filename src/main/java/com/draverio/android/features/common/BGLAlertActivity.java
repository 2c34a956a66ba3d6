/*
 * Shows a modal alert with a coloured title bar, a description, a continue button and an optional
 * exclamation icon, all filled from intent extras that the static start method packs. The caller
 * opens it for a result under the RESULT request code, so it learns in onActivityResult when the
 * user taps continue, which only finishes the screen. The overridden finish attaches the exit
 * animation to every close that goes through it.
 */
package com.draverio.android.features.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.draverio.android.R;
import com.draverio.android.data.Constants;
import com.draverio.android.utils.LocaleManager;

public class BGLAlertActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code handed to startActivityForResult; the caller matches it in onActivityResult to
     * tell this alert's return apart from its other screens.
     */
    public static final int RESULT = 3432;

    public static void start(Activity context, String title, String description, int titleColor, boolean isExclaimed) {
        Intent intent = new Intent(context, BGLAlertActivity.class);
        intent.putExtra(Constants.EXTRAS.ALERT_TILE, title);
        intent.putExtra(Constants.EXTRAS.ALERT_DESCRIPTION, description);
        // The colour is a colour resource id, not a colour value; onCreate resolves it with
        // ContextCompat.getColor.
        intent.putExtra(Constants.EXTRAS.ALERT_TITLE_COLOR, titleColor);
        intent.putExtra(Constants.EXTRAS.ALERT_EXCLAIMED, isExclaimed);
        // Takes an Activity rather than a Context because only an Activity can start another one
        // for a result.
        context.startActivityForResult(intent, RESULT);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.updateConfig(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert);
        String title = getIntent().getStringExtra(Constants.EXTRAS.ALERT_TILE);
        String description = getIntent().getStringExtra(Constants.EXTRAS.ALERT_DESCRIPTION);
        boolean isExclaimed = getIntent().getBooleanExtra(Constants.EXTRAS.ALERT_EXCLAIMED, false);
        // Without a colour extra the title bar falls back to the bgl_else colour resource.
        int titleColor = getIntent().getIntExtra(Constants.EXTRAS.ALERT_TITLE_COLOR, R.color.bgl_else);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ((TextView) findViewById(R.id.tvDescription)).setText(description);
        findViewById(R.id.lytTitle).setBackgroundColor(ContextCompat.getColor(this, titleColor));
        findViewById(R.id.btnContinue).setOnClickListener(this);
        findViewById(R.id.ivExclamation).setVisibility(isExclaimed ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnContinue:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the fade-in and slide-down pair replaces the default close
        // animation.
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_down);
    }
}
