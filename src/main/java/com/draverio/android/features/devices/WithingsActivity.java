/*
 * Shows an authorization page in the in-app browser and returns the code from its redirect to the
 * caller. start opens the screen for a result. onCreate wipes web storage, cookies, cache, form
 * data, history and SSL choices before loading, so no earlier session carries over. After that it
 * watches every navigation for the redirect.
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

public class WithingsActivity extends InAppBrowserActivity {
    /**
     * Request code the caller matches in onActivityResult to pick up the authorization code set by
     * this screen.
     */
    public static final int WITHINGS_REQUEST_ODE = 9013;

    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WithingsActivity.class);
        intent.putExtra(Constants.EXTRAS.TITLE, title);
        intent.putExtra(Constants.EXTRAS.URL, url);
        activity.startActivityForResult(intent, WITHINGS_REQUEST_ODE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
        // flush writes the cookie removal to storage before the page is loaded.
        CookieManager.getInstance().flush();

        binding.wv.clearCache(true);
        binding.wv.clearFormData();
        binding.wv.clearHistory();
        binding.wv.clearSslPreferences();

        binding.wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    // the OAuth redirect carries the authorization code
                    if (request.getUrl().toString().startsWith("https://www.healthapp.example")) {
                        String authCode = request.getUrl().getQueryParameter("code");
                        Intent intent = new Intent();
                        intent.putExtra(Constants.EXTRAS.WITHINGS_AUTHORIZATION_CODE, authCode);
                        setResult(RESULT_OK, intent);
                        finish();
                        setTransition(R.anim.fade_in, R.anim.slide_out_down);
                        // Returning true stops the WebView from loading the redirect page itself.
                        return true;
                    }
                } catch (Exception ex) {

                }
                // Every other address falls through to default handling, so the WebView loads it
                // normally.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        loadURL();
    }

    @Override
    public void onURLChange(String url) {


    }
}
