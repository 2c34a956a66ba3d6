/*
 * Shared base for the sync singletons. It builds request headers, decides from stored preferences
 * which analytics labels are recorded, and checks timing and connectivity. shouldTrack reads
 * IS_ANALYTICS_FLAG_ENABLED and ANALYTICS_TRACKING_FLAG, which AnalyticsCollector.setTrackingFlag
 * writes, and every track method consults it before recording. ServerSyncUploader uses the headers
 * and the network check before posting.
 */
package app.sync;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.devicesync.AesEncryptor;
import app.devicesync.AnalyticsPrefs;

import com.fenvevik.devicesync.analytics.enums.AnalyticsEventLabel;
import com.fenvevik.devicesync.analytics.enums.AnalyticsTrackingFlag;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class SyncBase {
    /**
     * Context used for preference reads and package lookups; subclasses also keep their own copy.
     */
    private final Context context;

    protected SyncBase(Context context) {
        this.context = context;
    }

    // The package name is sent in encrypted form; an empty string is used if encryption fails.
    private String getBundleId() {
        String bundleId = null;
        try {
            bundleId = AesEncryptor.encrypt(context.getApplicationContext().getApplicationInfo().packageName);
        } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        // A successful result is trimmed before it goes into the header.
        return bundleId != null ? bundleId.trim() : "";
    }

    /**
     * A new map is built on every call, so the encrypted bundle id is computed again for each
     * request.
     */
    protected Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("platform", "ANDROID");
        headers.put("bundleId", getBundleId());
        return headers;
    }

    /**
     * toHours truncates, so 23 hours 59 minutes since KEY_LAST_SYNC_TIME gives 23 and returns
     * false, while exactly 24 hours returns true.
     */
    protected boolean isSyncDue() {
        Instant now = Instant.now();
        Instant lastSync = Instant.ofEpochMilli(AnalyticsPrefs.readLong(context, "KEY_LAST_SYNC_TIME"));
        return Duration.between(lastSync, now).toHours() >= 24L;
    }

    /**
     * Returns false for every label while tracking is disabled, and for any label not listed in
     * the switch.
     */
    boolean shouldTrack(AnalyticsEventLabel label) {
        boolean shouldTrack = false;
        String flag = AnalyticsPrefs.readString(context, "ANALYTICS_TRACKING_FLAG");
        if (AnalyticsPrefs.readBoolean(context, "IS_ANALYTICS_FLAG_ENABLED")) {
            // When tracking is enabled but no level is stored, LOW_BANDWIDTH is assumed, which
            // admits only APP_INFO and the always-tracked labels.
            AnalyticsTrackingFlag trackingFlag = AnalyticsTrackingFlag.valueOf(flag != null ? flag : AnalyticsTrackingFlag.LOW_BANDWIDTH.toString());
            switch (label) {
                // DEBUG appears in every group, so under DEBUG all listed labels are tracked.
                case FIRMWARE_VERSION:
                case BLUETOOTH_MANAGER_STATE:
                case DEVICE_TIME_ZONE:
                    shouldTrack = trackingFlag.equals(AnalyticsTrackingFlag.DEBUG);
                    break;
                case METER_CONNECTION_TIME:
                case METER_DISCONNECTION_TIME:
                case DEVICE_INFO:
                case TARGET_RANGES:
                case TARGET_RANGE_LOW:
                case TARGET_RANGE_HIGH:
                case BEFORE_MEAL_LOW:
                case BEFORE_MEAL_HIGH:
                case AFTER_MEAL_LOW:
                case AFTER_MEAL_HIGH:
                    // For example, under HIGH_BANDWIDTH, DEVICE_INFO is tracked but BG_RECORD_INFO
                    // and APP_INFO are not.
                    shouldTrack = trackingFlag.equals(AnalyticsTrackingFlag.HIGH_BANDWIDTH) || trackingFlag.equals(AnalyticsTrackingFlag.HIGH_BANDWIDTH_BLOOD_GLUCOSE) || trackingFlag.equals(AnalyticsTrackingFlag.DEBUG);
                    break;
                case BG_RECORD_INFO:
                    shouldTrack = trackingFlag.equals(AnalyticsTrackingFlag.HIGH_BANDWIDTH_BLOOD_GLUCOSE) || trackingFlag.equals(AnalyticsTrackingFlag.LOW_BANDWIDTH_BLOOD_GLUCOSE) || trackingFlag.equals(AnalyticsTrackingFlag.DEBUG);
                    break;
                case APP_INFO:
                    // APP_INFO is tracked only at LOW_BANDWIDTH and DEBUG, not at either
                    // HIGH_BANDWIDTH level.
                    shouldTrack = trackingFlag.equals(AnalyticsTrackingFlag.LOW_BANDWIDTH) || trackingFlag.equals(AnalyticsTrackingFlag.DEBUG);
                    break;
                case CONNECTION_SCREEN_LAUNCH_TIME:
                case METER_TYPE:
                case ERROR:
                case SERVER_SYNC_TIME:
                case DONE_CLICKED_TIME:
                case METER_PAIR_CONTROL_TRANSFER:
                case OTR_ACCOUNT_CONNECT_CONTROL_TRANSFER:
                case OTR_ACCOUNT_CONNECT_TIME:
                case OTR_ACCOUNT_DISCONNECTED_TIME:
                case OTR_ACCOUNT_SKIP_TIME:
                case METER_PAIRING_SKIP_TIME:
                case OTR_ACCOUNT_LAUNCHED_TIME:
                case OTR_ACCOUNT_CONNECTIVITY_ERROR:
                case UNPAIR_METER_TIME:
                case SYNC_NOW_SUCCESSFUL:
                case SYNC_NOW_TAP:
                case SYNC_TO_OTR_CLOUD:
                case FIRST_TIME_SYNC_SUCCESSFUL:
                case LOCAL_STORAGE:
                case PARTNER_INFO:
                case INSULIN_RECORD:
                case SYNC_TO_OTR_CLOUD_FAIL:
                    // These labels are tracked at every level once tracking is enabled.
                    shouldTrack = true;
                    break;
            }
        }
        return shouldTrack;
    }

    /**
     * Counts a network as available only when it is the active network and reports Wi-Fi,
     * cellular, Ethernet or Bluetooth transport. A null context, no active network or missing
     * capabilities all give false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isAvailable = false;
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = manager.getActiveNetwork();
            if (network == null) {
                return false;
            }
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            if (capabilities != null) {
                isAvailable = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);
            }
        }
        return isAvailable;
    }
}
