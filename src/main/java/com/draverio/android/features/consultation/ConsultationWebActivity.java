/*
 * Opens a consultant's booking URL in the in-app browser and watches navigation for a confirmation
 * marker. start() launches it for a result with request code CONSULTATION_RESULT and passes the
 * title and URL as extras. When a navigated URL contains the marker, the activity records the
 * booking in preferences, logs an event and opens HomeActivity with a success flag instead of
 * loading that URL.
 */
package com.draverio.android.features.consultation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.draverio.android.R;
import com.draverio.android.data.Constants;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.common.InAppBrowserActivity;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.utils.AnalyticsUtils;

public class ConsultationWebActivity extends InAppBrowserActivity {

    /**
     * The request code that start() passes to startActivityForResult.
     */
    public static final int CONSULTATION_RESULT = 9113;

    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, ConsultationWebActivity.class);
        intent.putExtra(Constants.EXTRAS.TITLE, title);
        intent.putExtra(Constants.EXTRAS.URL, url);
        activity.startActivityForResult(intent, CONSULTATION_RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before loadURL(), so navigations started by the loaded page go through this check.
        binding.wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    // Any substring match counts, whether in the path or the query. Returning true
                    // stops the WebView from loading that URL, and exceptions fall through to the
                    // default handling.
                    if (request.getUrl().toString().contains("DROOBI_COACHES")) {
                        Preferences.update("TRIED_BOOKING_CONSULTATION", true);
                        Preferences.update("ALREADY_BOOKED_CONSULTATION", true);
                        AnalyticsUtils.logEvent("booking_confirmed");
                        HomeActivity.start(ConsultationWebActivity.this, "SUCCESSFUL_BOOKING");
                        setTransition(R.anim.slide_in_right);
                        return true;
                    }
                } catch (Exception e) {
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        loadURL();
    }

    @Override
    public void onURLChange(String url) {
    }
}
