/*
 * Reads the app's own provider list from PackageManager and creates each provider with Robolectric
 * in descending initOrder. Each provider is attached to its ProviderInfo, so the test application
 * starts with the providers a real launch would already have created.
 */
package com.draverio.android.app;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import java.util.Arrays;
import java.util.Comparator;
import org.robolectric.Robolectric;

/**
 * Android creates the content providers of the manifest before Application.onCreate (Firebase and Facebook
 * initialise themselves that way); Robolectric 4.18 does not. Call this first in a test Application's onCreate.
 */
public final class ManifestProviders {
    private ManifestProviders() {}

    public static void install(Application app) throws Exception {
        PackageInfo pi = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        // An app that declares no providers has nothing to create.
        if (pi.providers == null) return;
        // Sorted on a copy, so the PackageInfo array keeps manifest order.
        ProviderInfo[] ps = pi.providers.clone();
        // Highest initOrder first: values 100, 0 and 50 run as 100, 50, 0. Equal values keep
        // manifest order, because Arrays.sort on objects is stable.
        Arrays.sort(ps, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());   // as Android does
        for (ProviderInfo p : ps) {
            // Class.forName throws ClassNotFoundException for a missing class, and asSubclass
            // throws ClassCastException for a class that is not a ContentProvider. install passes
            // both up.
            Class<? extends ContentProvider> c = Class.forName(p.name).asSubclass(ContentProvider.class);
            // create(p) attaches the provider with its ProviderInfo and calls its onCreate.
            Robolectric.buildContentProvider(c).create(p);
        }
    }
}
