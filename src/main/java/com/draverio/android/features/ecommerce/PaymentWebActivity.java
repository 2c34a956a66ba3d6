/*
 * Runs the hosted payment checkout inside the in-app browser and reports success back to whatever
 * launched it. Callers use one of the start overloads, which pass the checkout URL and a redirect
 * URL and start the activity for PAYMENT_RESULT. When the WebView tries to navigate to any URL
 * that contains the redirect URL, the activity logs the order, sets RESULT_OK and closes.
 */
package com.draverio.android.features.ecommerce;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.draverio.android.R;
import com.draverio.android.data.Constants;
import com.draverio.android.features.common.InAppBrowserActivity;
import com.draverio.android.utils.AnalyticsUtils;

public class PaymentWebActivity extends InAppBrowserActivity {

    /**
     * Request code that PlaceOrderFragment matches in onActivityResult to tell a payment result
     * apart from a country-picker result.
     */
    public static final int PAYMENT_RESULT = 9213;

    public static void start(Activity activity, String title, String url, String redirectUrl) {
        Intent intent = new Intent(activity, PaymentWebActivity.class);
        intent.putExtra(Constants.EXTRAS.TITLE, title);
        intent.putExtra(Constants.EXTRAS.URL, url);
        intent.putExtra("REDIRECT_URL", redirectUrl);
        activity.startActivityForResult(intent, PAYMENT_RESULT);
    }

    /**
     * Launching through the fragment sends the result to that fragment's own onActivityResult
     * instead of the activity's.
     */
    public static void start(Fragment fragment, String title, String url, String redirectUrl) {
        Intent intent = new Intent(fragment.getContext(), PaymentWebActivity.class);
        intent.putExtra(Constants.EXTRAS.TITLE, title);
        intent.putExtra(Constants.EXTRAS.URL, url);
        intent.putExtra("REDIRECT_URL", redirectUrl);
        fragment.startActivityForResult(intent, PAYMENT_RESULT);
    }

    public PaymentWebActivity() {
    }

    public String redirectURL = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redirectURL = getIntent().getStringExtra("REDIRECT_URL");
        binding.wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    // This is a substring match, so any URL that contains the redirect URL,
                    // including one with extra query parameters, counts as success. If the
                    // REDIRECT_URL extra is missing, contains throws on null, and the catch lets
                    // the page load normally.
                    if (request.getUrl().toString().contains(redirectURL)) {
                        AnalyticsUtils.logEvent("order_placed");

                        Intent result = new Intent();
                        // The result intent carries no data; the caller checks only the request
                        // and result codes.
                        setResult(RESULT_OK, result);
                        finish();
                        setTransition(R.anim.fade_in, R.anim.slide_out_down);
                        // Returning true stops the WebView from loading the redirect page itself.
                        return true;
                    }
                } catch (Exception ignored) {

                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        // Loading starts only after the client is installed, so the very first navigation is
        // already watched for the redirect.
        loadURL();

    }

    @Override
    public void onURLChange(String url) {

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsUtils.logEvent("payment_cancelled");
    }
}
