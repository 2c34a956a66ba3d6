/*
 * Decides whether the app may run as licensed. A package name in the fixed list passes at once;
 * any other package needs both a native verification against the app's assets and a stored status
 * that is ACTIVE or absent. Each failed part is written to the logging service, and any exception
 * during the check is logged and treated as unlicensed.
 */
package com.fenvevik.devicesync.license;

import android.content.Context;
import android.util.Log;

import com.fenvevik.devicesync.b.StringType;
import com.fenvevik.devicesync.logging.LoggingService;
import com.fenvevik.devicesync.license.model.LicenseStatus;

import java.util.Arrays;
import java.util.List;

import app.devicesync.AnalyticsPrefs;
import app.devicesync.ToggleFlags;
import license.LicenseManager;

public final class LicenseChecker {
    /**
     * Matched by exact package name only; a variant not listed here goes through the full check.
     */
    static List<String> revealPackages = Arrays.asList(
            "com.fenvevik.reveal.dev",
            "com.fenvevik.reveal.demo",
            "com.fenvevik.reveal.prestage",
            "com.fenvevik.reveal.stage",
            "com.fenvevik.reveal.stagehf",
            "com.fenvevik.reveal.adhoctest",
            "com.fenvevik.reveal",
            "com.fenvevik.norfolk",
            "com.fenvevik.norfolk.development",
            "com.fenvevik.norfolk.demo",
            "com.fenvevik.norfolk.stage",
            "com.fenvevik.norfolk.adhoctest");

    public static boolean isLicensed(Context context) {
        String packageName = context.getPackageName();

        if(revealPackages.contains(packageName)) {
            return true;
        } else {
            // When either flag call returns true, a license fetch is started before the stored
            // status is checked.
            if (ToggleFlags.alwaysTrue() || ToggleFlags.alwaysFalse()) {
                LicenseManager.getInstance(context).fetchLicense();
            }
            try {
                Log.i("NativeLicenseChecker", "Return response isLicenseValidAndActive");
                return checkLicense(context);
            } catch (Exception e) {
                // The message template takes the exception's localized message as its one
                // argument.
                LoggingService.getInstance().log(context, String.format(StringType.MCK_LICENSE_ERROR.get(), e.getLocalizedMessage()));
                Log.i("NativeLicenseChecker", "Return false");
                return false;
            }
        }
    }

    private static boolean checkLicense(Context context) {
        boolean isValid = NativeLicense.verify(context, context.getAssets());
        // Both checks run even when the first fails, so each failure is logged separately.
        boolean isActive = isLicenseActive(context);
        if (!isValid) {
            LoggingService.getInstance().log(context, String.format(StringType.MCK_LICENSE_ERROR.get(), "Invalid license"));
        }
        if (!isActive) {
            LoggingService.getInstance().log(context, String.format(StringType.MCK_LICENSE_ERROR.get(), "Status is not active"));
        }
        Log.i("NativeLicenseChecker", "isValid: " + isValid);
        Log.i("NativeLicenseChecker", "isActive: " + isActive);
        Log.i("NativeLicenseChecker", "Return: " + (isValid && isActive));
        return isValid && isActive;
    }

    private static boolean isLicenseActive(Context context) {
        // Reads the persisted status string stored under KEY_LICENSE_STATUS.
        String status = AnalyticsPrefs.readString(context, "KEY_LICENSE_STATUS");
        if (status != null) {
            // valueOf throws IllegalArgumentException for a name not in LicenseStatus; the
            // exception reaches isLicensed, which then returns false.
            return LicenseStatus.valueOf(status).equals(LicenseStatus.ACTIVE);
        } else {
            // A missing status counts as active, so the native verification alone decides the
            // result.
            return true;
        }
    }
}
