/*
 * Shows a web sign-in page in the in-app browser and closes it when the page reaches a URL
 * containing "auth-success". Like HuaweiActivity, it wipes stored web data first. It passes back
 * no extras, and setResult is never called, so the caller that used LIBRE_REQUEST_ODE receives
 * RESULT_CANCELED.
 */
package com.draverio.android.features.devices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.draverio.android.R;
import com.draverio.android.data.Constants;
import com.draverio.android.features.common.InAppBrowserActivity;

public class LibreSignInActivity extends InAppBrowserActivity {
    public static final int LIBRE_REQUEST_ODE = 9019;

    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, LibreSignInActivity.class);
        intent.putExtra(Constants.EXTRAS.TITLE, title);
        intent.putExtra(Constants.EXTRAS.URL, url);
        activity.startActivityForResult(intent, LIBRE_REQUEST_ODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Wipes stored web sessions so the sign-in page does not pick up an earlier login.
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

        binding.wv.clearCache(true);
        binding.wv.clearFormData();
        binding.wv.clearHistory();
        binding.wv.clearSslPreferences();

        binding.wv.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    // Matches the marker anywhere in the URL, not only as a prefix. Returning true
                    // keeps that page from loading while the activity closes.
                    if (request.getUrl().toString().contains("auth-success")) {
                        finish();
                        setTransition(R.anim.fade_in, R.anim.slide_out_down);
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
