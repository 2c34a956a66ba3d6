/*
 * Application subclass that runs process-wide setup once in onCreate. It picks the locale from a
 * saved preference, starts imaging, analytics, deep-linking and marketing SDKs, registers a
 * package-replaced receiver and starts a Bluetooth scale SDK. It keeps a static reference to
 * itself so that getContext and getFirebaseAnalytics work from code that has no Context. The push
 * token lookup is asynchronous, so the chat client assigned to ChannelActivity.client exists only
 * after that callback succeeds.
 */
package com.draverio.android.app;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.draverio.android.R;
import com.draverio.android.data.Constants;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.chat.ChannelActivity;
import com.draverio.android.receivers.ResetAlarmsReceiver;
import com.draverio.android.utils.CrashUtil;
import com.draverio.android.utils.LocaleManager;
import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.qn.device.listener.QNResultCallback;
import com.qn.device.out.QNBleApi;
import com.webengage.sdk.android.LocationTrackingStrategy;
import com.webengage.sdk.android.WebEngage;
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks;
import com.webengage.sdk.android.WebEngageConfig;

import io.branch.referral.Branch;
import io.getstream.chat.android.client.ChatClient;
import io.getstream.chat.android.client.logger.ChatLogLevel;

import java.util.Locale;

public class  App extends Application {
    ChatClient client;
    /**
     * Static so that getFirebaseAnalytics can create it lazily when it is read before onCreate has
     * set it.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;

    private static Application context;
    @Override
    public void onCreate() {
        super.onCreate();
        Branch.enableLogging();
        Branch.getAutoInstance(this);
        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO);
        // Stored before the SDK setup below so that callbacks calling getContext, such as the
        // token listener, see a non-null value.
        context = this;
        Preferences.setContext(this);
        // Defaults to "ar" when the device locale's language is Arabic (for example
        // "ar_eg"), otherwise "en". A saved KEY_PREFERRED_LANGUAGE value takes precedence over
        // this default.
        String lang  = "ar".equals(Locale.getDefault().getLanguage()) ? "ar" : "en";
        LocaleManager.setLocale(Preferences.getString("KEY_PREFERRED_LANGUAGE", lang));
        // Applies the chosen locale to the current configuration; onConfigurationChanged repeats
        // this with each new configuration.
        LocaleManager.updateConfig(this, getBaseContext().getResources().getConfiguration());
        // Initialize Fresco
        Fresco.initialize(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        registerResetAlarmBroadcastReceiver();
        initWebEngage();
        initTracky();
    }
    public void initTracky(){
        final QNBleApi qnApi = QNBleApi.getInstance(App.this);

        qnApi.initSdk("123456789", "file:///android_asset/123456789.qn", new QNResultCallback() {

            @Override
            public void onResult(int code, String desc) {
                // A code of 0 is treated as success, and any other code logs desc as the failure
                // reason; the two log lines after this run in both cases.
                if (code == 0) {
                    Log.d("Tracky_init","SDK initialized.");
                } else {
                    Log.e("Tracky_init","SDK init failed: " + desc);
                }
                Log.d("Tracky_BaseApplication","Init sdk Success callback message >>>" + desc);
                Log.d("Tracky_BaseApplication","Init Sdk Success states states >>>" + qnApi.getCurSystemBleState());
            }
        });
    }
    public void initWebEngage(){

        // Create WebEngageConfig Object with WebEngage license Code
        WebEngageConfig webEngageConfig = new WebEngageConfig.Builder()
                .setWebEngageKey(getString(R.string.webengage_key))
                .setDebugMode(false)                                // Enabling will print all logs from webengage sdk
                .setLocationTrackingStrategy(LocationTrackingStrategy.ACCURACY_CITY)         // Setting Location Strategy here
                .build();
        // From here on, the SDK observes the lifecycle of each activity that starts.
        registerActivityLifecycleCallbacks(new WebEngageActivityLifeCycleCallbacks(this, webEngageConfig));
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                // getResult throws when the token task failed, so the catch also skips the
                // WebEngage and chat client setup, and nothing retries it.
                try {
                    String registrationId = task.getResult();
                    // Passing Firebase Push token to WebEngage SDK
                    WebEngage.get().setRegistrationID(registrationId);
                    // Replaces any existing static client each time this callback fires, with
                    // logging set to the most verbose level.
                    ChannelActivity.client = new ChatClient.Builder(Constants.StreamApiKey.get(), getContext())
                            .logLevel(ChatLogLevel.ALL)
                            .build();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleManager.updateConfig(this, newConfig);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
    /**
     * @return the FirebaseAnalytics singleton
     */
    public static FirebaseAnalytics getFirebaseAnalytics() {
        // Creates the instance on first use if onCreate has not set it yet, using the stored
        // application context.
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        }
        return mFirebaseAnalytics;
    }
    public void registerResetAlarmBroadcastReceiver() {
        try {
            ResetAlarmsReceiver receiver = new ResetAlarmsReceiver();
            IntentFilter filters = new IntentFilter();
            // Only the package-replaced action is matched, and the receiver is registered at
            // runtime, so it fires after an app update only while this process holds the
            // registration.
            filters.addAction("android.intent.action.MY_PACKAGE_REPLACED");
            registerReceiver(receiver, filters);
        } catch (Exception e) {
            CrashUtil.log(e);
        }
    }
    public static Application getContext(){
        return context;
    }
}
