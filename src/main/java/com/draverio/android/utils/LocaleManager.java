/*
 * Keeps the app's chosen language, English or Arabic, in one static locale and derives from it the
 * direction flag, display label, language codes and localized strings. setLocale(String)
 * normalizes its input, saves it in Preferences, sets the JVM default and rebuilds a shared
 * locale-bound context that the resource-id getString overloads read. Every query method reads
 * sLocale, so a setLocale overload must run first.
 */
package com.draverio.android.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import com.draverio.android.R;
import com.draverio.android.app.App;
import com.draverio.android.data.Preferences;

import java.util.Locale;

public class LocaleManager {

    public static final String LANGUAGE_EN = "en";
    public static final String LANGUAGE_AR = "ar";
    public static final String LANGUAGE_ARABIC = "عربى";
    public static final String LANGUAGE_ENGLISH = "English";

    public static final String KEY_LANGUAGE = "KEY_LANGUAGE";
    public static final String KEY_PREFERRED_LANGUAGE = "KEY_PREFERRED_LANGUAGE";

    /**
     * Active locale shared by every method; the language tests use contains("ar"), so any language
     * code containing "ar" counts as Arabic.
     */
    private static Locale sLocale;

    /**
     * Built only by setContextIndependentLocale, so it stays null until that has run.
     */
    private static Context contextWithLocale;

    /**
     * Neither saves the language nor rebuilds contextWithLocale, so the getString(int, ...)
     * overloads keep the previous language until setContextIndependentLocale runs; a null locale
     * leaves the JVM default unchanged.
     */
    public static void setLocale(Locale locale) {
        sLocale = locale;
        if(sLocale != null) {
            Locale.setDefault(sLocale);
        }
    }

    public static boolean isRTL() {
        return (sLocale.getLanguage().contains(LANGUAGE_AR) ? true : false);
    }

    /**
     * Returns the label of the language to switch to: "English" while Arabic is active, the
     * Arabic-script label otherwise.
     */
    public static String getLanuageName() {
        return (sLocale.getLanguage().contains(LANGUAGE_AR) ? LANGUAGE_ENGLISH : LANGUAGE_ARABIC);
    }

    public static String getLocale() {
        return (sLocale.getLanguage().contains(LANGUAGE_AR) ? LANGUAGE_AR : LANGUAGE_EN);
    }

    public static String getLanguageCode() {
        return (sLocale.getLanguage().contains(LANGUAGE_AR) ? "ar_QA" : "en_US");
    }

    /**
     * Always the opposite of getLanguageCode: "en_US" under Arabic, "ar_QA" otherwise.
     */
    public static String getSecondaryLanguageCode() {
        return (sLocale.getLanguage().contains(LANGUAGE_AR) ? "en_US" : "ar_QA");
    }

    public static String getSimpleLanguageCode() {
        return (sLocale.getLanguage().contains(LANGUAGE_AR) ? LANGUAGE_AR : LANGUAGE_EN);
    }

    /**
     * Case-insensitive mapping: "English", "en" or the empty string give "en", and anything else,
     * such as "ar", gives "ar"; the code is saved under both keys before the locale and shared
     * context change.
     */
    public static void setLocale(String lang) {

        String language = lang.equalsIgnoreCase(LANGUAGE_ENGLISH) ? LANGUAGE_EN :
                (lang.equalsIgnoreCase(LANGUAGE_EN) ? LANGUAGE_EN :
                        (lang.equalsIgnoreCase("") ? LANGUAGE_EN : LANGUAGE_AR));

        Preferences.update(KEY_LANGUAGE, language);
        Preferences.update(KEY_PREFERRED_LANGUAGE, language);

        sLocale = new Locale(language);

        Locale.setDefault(sLocale);

        setContextIndependentLocale();

    }

    public static void toggleLanguage() {
        setLocale(sLocale.getLanguage().contains(LANGUAGE_AR) ? LANGUAGE_EN : LANGUAGE_AR);
    }

    public static void toggleLanguage(Activity activity) {
        setLocale(sLocale.getLanguage().contains(LANGUAGE_AR) ? LANGUAGE_EN : LANGUAGE_AR);
        // Finishing and relaunching with the same intent inflates the screen again under the new
        // locale, with a fade transition.
        activity.finish();
        activity.startActivity(activity.getIntent());
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The new configuration carries only sLocale; with no locale set the given context is returned
     * as is.
     */
    public static Context updateConfig(Context context) {
        if(sLocale != null) {
            Configuration configuration = new Configuration();
            configuration.setLocale(sLocale);
            context = context.createConfigurationContext(configuration);
        }
        return context;
    }

    public static Context updateConfig(final Application app, final Configuration configuration) {
        return app;
    }

    /**
     * Builds a new context on each call, replacing only the locale list with a bare "ar" or "en"
     * locale, so any region in sLocale is dropped.
     */
    public static String getString(Context context, int id) {
        Resources resources = context.getResources();
        Configuration newConfig = new Configuration(resources.getConfiguration());
        Locale locale = new Locale(isRTL() ? LANGUAGE_AR : LANGUAGE_EN);

        newConfig.setLocales(new LocaleList(locale));
        Context context2 = context.createConfigurationContext(newConfig);
        String text = context2.getString(id);
        return text;
    }

    public static String getString(int resId) {
        return contextWithLocale.getString(resId);
    }

    public static String getString(int resId, String formatArg) {
        return contextWithLocale.getString(resId, formatArg);
    }

    public static String getString(int resId, String formatArg1, String formatArg2) {
        return contextWithLocale.getString(resId, formatArg1, formatArg2);
    }

    public static String getString(int resId, String formatArg1, String formatArg2, String formatArg3) {
        return contextWithLocale.getString(resId, formatArg1, formatArg2, formatArg3);
    }

    public static String getString(int resId, int formatArg1) {
        return contextWithLocale.getString(resId, formatArg1);
    }

    /**
     * Needs App.getContext() to be available.
     */
    public static void setContextIndependentLocale() {
        Context context = App.getContext();
        Resources resources = context.getResources();
        Configuration newConfig = new Configuration(resources.getConfiguration());
        newConfig.setLocales(new LocaleList(sLocale));
        contextWithLocale = context.createConfigurationContext(newConfig);
    }
}
