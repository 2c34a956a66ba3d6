/*
 * Runs a web sign-in inside the in-app browser and passes the authorization code back to the
 * activity that started it. start launches it for a result with HUAWEI_REQUEST_ODE. onCreate wipes
 * stored web data and installs a WebViewClient. That client ends the activity once the page
 * navigates to a URL with the expected prefix.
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

public class HuaweiActivity extends InAppBrowserActivity {
    /**
     * Request code the caller matches in onActivityResult to read the HUAWEI_AUTHORIZATION_CODE
     * extra.
     */
    public static final int HUAWEI_REQUEST_ODE = 9114;

    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, HuaweiActivity.class);
        intent.putExtra(Constants.EXTRAS.TITLE, title);
        intent.putExtra(Constants.EXTRAS.URL, url);
        activity.startActivityForResult(intent, HUAWEI_REQUEST_ODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears web storage, cookies, cache, form data, history and SSL choices, so the sign-in
        // starts with no earlier session.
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
                    // The redirect is caught before it loads. Its "code" query value, null when
                    // absent, becomes the RESULT_OK extra. Returning true stops the WebView from
                    // opening that URL.
                    if (request.getUrl().toString().startsWith("https://nab")) {
                        String code = request.getUrl().getQueryParameter("code");
                        Intent intent = new Intent();
                        intent.putExtra(Constants.EXTRAS.HUAWEI_AUTHORIZATION_CODE, code);
                        setResult(RESULT_OK, intent);
                        finish();
                        setTransition(R.anim.fade_in, R.anim.slide_out_down);
                        return true;
                    }
                } catch (Exception e) {
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // Loading starts only after the client is set, so the first redirect is already watched.
        loadURL();
    }

    @Override
    public void onURLChange(String url) {

    }
}
