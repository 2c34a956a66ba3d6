/*
 * Forwards screen views and events to Firebase Analytics, WebEngage and Facebook app events. Most
 * entry points first call AppState.updateUserProperties. The overloads differ in which backends
 * they reach: the single-name logEvent goes to Firebase, WebEngage and EventsData without
 * lowercasing; the Map version goes only to Firebase; the Bundle version goes to Firebase and
 * EventsData. WebEngage calls are skipped whenever its analytics object is null.
 */
package com.draverio.android.utils;

import android.app.Activity;
import android.os.Bundle;

import com.draverio.android.app.App;
import com.draverio.android.app.AppState;
import com.draverio.android.model.EventsData;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.webengage.sdk.android.Analytics;
import com.webengage.sdk.android.WebEngage;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsUtils {

    public static void logScreen(Activity activity, String screenName){
        AppState.updateUserProperties();
        if (screenName != null) {
            screenName = screenName.toLowerCase();
        }
        // The name may still be null here. The screen class is always sent as null in this
        // overload.
        App.getFirebaseAnalytics().setCurrentScreen(activity, screenName, null);
        logScreenToWebEngage(screenName);
    }

    public static void logScreenToWebEngage(String screenName) {
        Analytics analytics=WebEngage.get().analytics();
        if(analytics!=null)
            analytics.screenNavigated(screenName);
    }

    /**
     * Unlike the two-argument overload, this one does not report the screen to WebEngage.
     */
    public static void logScreen(Activity activity, String screenName, String screenClass){
        AppState.updateUserProperties();
        if (screenName != null) {
            screenName = screenName.toLowerCase();
        }
        App.getFirebaseAnalytics().setCurrentScreen(activity, screenName, screenClass);
    }

    public static void logEvent(String eventName){
        AppState.updateUserProperties();
        App.getFirebaseAnalytics().logEvent(eventName, null);
        logEventToWebEngage(eventName);
        EventsData.add(eventName);
    }

    public static void logEventToWebEngage(String eventName) {
        Analytics analytics=WebEngage.get().analytics();
        if(analytics!=null)
            analytics.track(eventName);
    }

    public static void logEvent(String eventName, Map<String, String> map) {
        // A null event name logs nothing at all, not even the user property refresh.
        if (eventName != null) {
            eventName = eventName.toLowerCase();
            AppState.updateUserProperties();
            //GA
            Bundle bundle = new Bundle();
            // Each map entry becomes a string parameter. A null map sends an empty Bundle.
            if (map != null) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
            }
            App.getFirebaseAnalytics().logEvent(eventName, bundle);
        }
    }

    public static void logEvent(String eventName, Bundle params) {
        if (eventName != null) {
            eventName = eventName.toLowerCase();
            AppState.updateUserProperties();
            App.getFirebaseAnalytics().logEvent(eventName, params);
            EventsData.add(eventName);
        }
    }

    public static void setUserProperty(String propertyName, String value){
        App.getFirebaseAnalytics().setUserProperty(propertyName, value);
    }

    /**
     * Reaches Facebook only, not Firebase or WebEngage.
     */
    public static void logCompleteRegistrationEvent(String method){
        AppEventsLogger logger = AppEventsLogger.newLogger(App.getContext());
        Bundle param = new Bundle();
        param.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, method);
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, param);
    }

    /**
     * Logs a Facebook subscribe event with price as its value, then a WebEngage "Checkout
     * Completed" event that carries orderId as "Product ID" and is marked high reporting priority.
     */
    public static void logSubscribeEvent(String orderId, String currency, double price){
        //FB
        AppEventsLogger logger = AppEventsLogger.newLogger(App.getContext());
        Bundle param = new Bundle();
        param.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, orderId);
        param.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
        logger.logEvent(AppEventsConstants.EVENT_NAME_SUBSCRIBE, price, param);
        //WE
        Analytics analytics=WebEngage.get().analytics();
        Map<String, Object> map = new HashMap<>();
        map.put("Product ID", orderId);
        map.put("Price", price);
        map.put("Currency", currency);
        if(analytics!=null)
            analytics.track("Checkout Completed", map, new Analytics.Options().setHighReportingPriority(true));
    }

}
