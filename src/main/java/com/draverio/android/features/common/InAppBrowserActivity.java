/*
 * Shows a web page passed in through intent extras inside a WebView, under a toolbar whose title
 * also comes from the extras. The WebChromeClient's progress reports drive a loading overlay: it
 * fades out once near completion, and the progress bars swap visibility with the WebView as
 * loading moves past fixed thresholds. Fading the overlay also checks the network and shows or
 * hides the noInternet view. Received page titles decide whether the WebView is revealed after a
 * delay. refreshWebby reloads the same URL once the network returns. mailto: and tel: links go to
 * system intents instead of the WebView.
 */
package com.draverio.android.features.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.draverio.android.R;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.ActivityInAppBrowserBinding;
import com.draverio.android.utils.AndroidUtils;
import com.draverio.android.utils.StringUtil;

public class InAppBrowserActivity extends ToolbarActivity {

    String placeholder = "";
    protected ActivityInAppBrowserBinding binding;
    /**
     * Set by loadURL from the URL extra; refreshWebby reloads this same value.
     */
    protected String currentURL;
    /**
     * Set true the first time progress reaches 95 and never reset in this class, so the overlay
     * fade runs at most once per activity instance.
     */
    protected boolean isSplashed;

    /**
     * Leaves ZOOM_IN out of the intent, so onCreate reads it as false and skips the zoom settings.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, InAppBrowserActivity.class);
        intent.putExtra(Constants.EXTRAS.TITLE, title);
        intent.putExtra(Constants.EXTRAS.URL, url);
        context.startActivity(intent);
    }

    public static void start(Context context, String title, String url, boolean zoomIn) {
        Intent intent = new Intent(context, InAppBrowserActivity.class);
        intent.putExtra(Constants.EXTRAS.TITLE, title);
        intent.putExtra(Constants.EXTRAS.URL, url);
        intent.putExtra("ZOOM_IN", zoomIn);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_in_app_browser);

        String title = getIntent().getStringExtra(Constants.EXTRAS.TITLE);
        boolean zoomIn = getIntent().getBooleanExtra("ZOOM_IN", false);

        // With no title the toolbar is removed from layout, but it is still set up and given the
        // empty title below.
        if (StringUtil.isNullOrEmpty(title)) {
            binding.layoutToolbar.toolbar.setVisibility(View.GONE);
        }

        setupUpToolbar(binding.layoutToolbar);
        setStartButton(ToolbarActivity.Type.BACK);
        setTitle(title);

        // This plain client is replaced by the one set after the chrome client, so only that later
        // client takes effect.
        binding.wv.setWebViewClient(new WebViewClient());

        binding.wv.getSettings().setLoadsImagesAutomatically(true);
        binding.wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        binding.wv.getSettings().setAllowFileAccess(true);
        binding.wv.getSettings().setJavaScriptEnabled(true);
        binding.wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.wv.getSettings().setAllowContentAccess(true);
        binding.wv.getSettings().setEnableSmoothTransition(true);
        // The cache is bypassed, so every load, including reloads from refreshWebby, goes to the
        // network.
        binding.wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Only in zoom mode does the page get a wide viewport fitted to the screen width, pinch
        // zoom, and mixed HTTP/HTTPS content.
        if (zoomIn) {
            binding.wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            binding.wv.getSettings().setLoadWithOverviewMode(true);
            binding.wv.getSettings().setUseWideViewPort(true);
            binding.wv.getSettings().setBuiltInZoomControls(true);
        }

        binding.wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {

                // The isSplashed flag makes this fade happen once, even though progress keeps
                // reporting 95 and above.
                if (progress >= 95 && !isSplashed) {
                    isSplashed = true;
                    fadeOutAndHideView(binding.lytProgress);
                }

                // Between 80 and 98 neither branch runs, so the current state stays: a load at 70
                // then 85 keeps the bars shown, and the bars hide only at 99.
                if (progress >= 99) {
                    hideProgressBars();
                } else if (progress < 80) {
                    showProgressBars();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page whose title signals an error keeps the WebView hidden; any other title
                // reveals it after a delay.
                showOrHideWebView(title);
            }
        });

        // mailto: and tel: links are handed to the system instead of the WebView
        binding.wv.setWebViewClient(new WebViewClient() {
            // Returning true stops the WebView from loading the link and hands it to a mail or
            // dialer app; other schemes fall to the default handling, which lets the WebView load
            // them.
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    String url = request.getUrl().toString();
                    if (url.startsWith("mailto:")) {
                        startActivity(new Intent(Intent.ACTION_SENDTO, request.getUrl()));
                        return true;
                    } else if (url.startsWith("tel:")) {
                        startActivity(new Intent(Intent.ACTION_DIAL, request.getUrl()));
                        return true;
                    }
                } catch (Exception e) { }
                return super.shouldOverrideUrlLoading(view,request);
            }
        });

        loadURL();
    }

    private Intent newEmailIntent(Context context, String address, String subject, String body, String cc) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { address });
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_CC, cc);
        intent.setType("message/rfc822");
        return intent;
    }

    /**
     * Shows the overlay and both bars and removes the WebView from layout, so only the loading
     * state is visible.
     */
    public void showProgressBars() {
        binding.lytProgress.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.circularProgressBar.setVisibility(View.VISIBLE);
        binding.wv.setVisibility(View.GONE);
    }

    /**
     * Reverses showProgressBars and makes the WebView visible at once, without the delay used in
     * showOrHideWebView.
     */
    public void hideProgressBars() {
        binding.lytProgress.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.circularProgressBar.setVisibility(View.GONE);
        binding.wv.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the URL from the intent again on each call, so it always loads the URL the activity
     * was started with.
     */
    public void loadURL() {
        currentURL = getIntent().getStringExtra(Constants.EXTRAS.URL);
        binding.wv.loadUrl(currentURL);
    }

    public void onURLChange(String url) {

    }

    @Override
    protected void fadeOutAndHideView(final View view) {
        Animation fadeOut = new AlphaAnimation(1, 0);  // the 1, 0 here notifies that we are fading from Opaque (1) to invisible (0).
        fadeOut.setInterpolator(new AccelerateInterpolator());
        // 700 ms fade with an accelerating curve, so most of the fading happens near the end.
        fadeOut.setDuration(700);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // The view stays in layout during the fade and is set to GONE only when the
                // animation ends.
                view.setVisibility(View.GONE);
            }
            public void onAnimationRepeat(Animation animation) { }
            public void onAnimationStart(Animation animation) { }
        });

        view.startAnimation(fadeOut);
        // Runs right after the fade starts, not when it ends, so the noInternet view may change
        // while the overlay is still fading.
        showOrHideNoInternet();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void refreshWebby(){
        // Acts only when the noInternet view is on screen and the network is back: it schedules
        // the WebView reveal from the current title, reloads currentURL, and fades the noInternet
        // view out. With no network it just shows the view; with network and no noInternet view it
        // does nothing.
        if (binding.noInternet.isShown() && AndroidUtils.isNetworkAvailable(this)) {
            showOrHideWebView(binding.wv.getTitle());
            binding.wv.loadUrl(currentURL);
            fadeOutAndHideView(binding.noInternet);
        } else if (!AndroidUtils.isNetworkAvailable(this)) {
            binding.noInternet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void showOrHideNoInternet() {
        if (!AndroidUtils.isNetworkAvailable(getApplicationContext())) {
            binding.noInternet.setVisibility(View.VISIBLE);
        }
        else {
            binding.noInternet.setVisibility(View.GONE);
        }
    }

    public void showOrHideWebView(String title) {
        try {
            // The constant goes first, so a null title counts as no error and takes the
            // delayed-reveal branch.
            if ("Webpage not available".equalsIgnoreCase(title)) {
                binding.wv.setVisibility(View.GONE);
            }
            else {
                // Each call posts its own runnable, which makes the WebView visible one second
                // later even if a later call has hidden it.
                binding.wv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.wv.setVisibility(View.VISIBLE);
                    }
                }, 1000);
            }
        } catch (Exception e) {
            Log.d(getClass().getName(), e.toString());
        }
    }

}
