/*
 * Keeps a cached license status up to date by calling a remote license API and storing the result
 * in preferences. fetchLicense is the entry point. It runs only when no call is in flight, the
 * network is up, isSyncDue from the base class allows it, and needsSync finds the stored status
 * absent or stale. On a usable reply, the callback sets the analytics tracking flag, saves the
 * status with its timestamps, and writes the license details as JSON. The syncInProgress flag is
 * shared between fetchLicense and the async callbacks, which clear it on every outcome.
 */
package license;

import app.sync.AnalyticsCollector;
import app.sync.SyncBase;

import android.content.Context;

import app.devicesync.AnalyticsPrefs;
import app.devicesync.LicenseDetailWriter;

import com.fenvevik.devicesync.b.StringType;
import com.fenvevik.devicesync.logging.LoggingService;
import com.fenvevik.devicesync.license.model.LicenseStatus;

import java.time.Duration;
import java.time.Instant;
import java.util.List;

import network.api.RetrofitFactory;
import network.model.ApiResponse;
import network.model.LicenseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance is handed out through getInstance, and the Context passed on its first call is kept
 * for all later calls.
 */
public class LicenseManager extends SyncBase {

    private final Context context4;
    private boolean syncInProgress = false;
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static LicenseManager instance;

    private LicenseManager(Context context) {
        super(context);
        this.context4 = context;
    }

    /**
     * Appends a comma after each item and then drops the last character; for ["a","b"] it builds
     * "a,b," and returns "a,b".
     */
    private String joinWithCommas(List<String> iosBundleIds) {
        StringBuilder sb = new StringBuilder();
        for (String s : iosBundleIds) {
            sb.append(s);
            sb.append(",");
        }
        String str = sb.toString();
        // An empty list yields an empty string, and returning early avoids substring(0, -1), which
        // would throw.
        if (str.isEmpty()) {
            return str;
        }
        String finalBundles = str.substring(0, str.length() - 1);
        return finalBundles;
    }

    public static LicenseManager getInstance(Context context) {
        if (instance == null)
            instance = new LicenseManager(context);
        return instance;
    }

    /**
     * Returns true when no status is stored or when the stored app-update time is later than the
     * last sync time. Otherwise it depends on the status: INACTIVE and EXPIRED sync only within 30
     * days of their change, TERMINATE never syncs, and any other status always does.
     */
    private boolean needsSync() {
        final String status = AnalyticsPrefs.readString(context4, "KEY_LICENSE_STATUS");
        if (status == null) {
            return true;
        } else if (Instant.ofEpochMilli(
                AnalyticsPrefs.readLong(context4, "KEY_LAST_APP_UPDATED"))
                .isAfter(Instant.ofEpochMilli(
                        AnalyticsPrefs.readLong(context4, "KEY_LAST_SYNC_TIME")))) {
            return true; // app has been updated after last license sync.
        } else {
            // valueOf throws IllegalArgumentException if the stored string names no LicenseStatus
            // constant.
            switch (LicenseStatus.valueOf(status)) {
                case INACTIVE:
                case EXPIRED:
                    return isStatusChangedRecently();
                case TERMINATE:
                    return false; // TERMINATION differs to EXPIRED and INACTIVE as sync
                // is not needed.
                default:
                    return true;
            }
        }
    }

    private boolean isStatusChangedRecently() {
        final long statusChangeTime = AnalyticsPrefs.readLong(context4, "KEY_LICENSE_STATUS_CHANGED");
        // toDays truncates, so 30 days and 23 hours still counts as 30 and returns true; only 31
        // or more full days returns false.
        if (Duration.between(Instant.ofEpochMilli(statusChangeTime), Instant.now()).toDays() > 30) {
            return false; // status changed more than 30 days ago.
        }
        return true;
    }

    public void fetchLicense() {
        if (syncInProgress)
            return;
        if (!isNetworkAvailable(context4))
            return;
        if (!isSyncDue())
            return;
        if (!needsSync())
            return;
        // Set before enqueue so that a second call made while the request is pending returns at
        // the first check.
        syncInProgress = true;
        final Call<ApiResponse> apiCall = RetrofitFactory.getLicenseApi().fetchLicense(getHeaders());

        apiCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable e) {
                LoggingService.getInstance().log(context4,
                        String.format(StringType.MCK_LICENSE_ERROR.get(), e.getLocalizedMessage()));
                // Cleared on failure too, so a later fetchLicense call can retry.
                syncInProgress = false;
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Replies that are unsuccessful or lack a body or inner body are ignored, leaving
                // every stored preference unchanged.
                if (response.isSuccessful() && response.body() != null
                        && response.body().getResponseBody() != null) {
                    final LicenseInfo licenseInfo = response.body().getResponseBody();
                    AnalyticsCollector.getInstance(context4)
                            .setTrackingFlag(licenseInfo.getAnalyticsLevel());
                    saveLicenseStatus(licenseInfo.getLicenseStatus());
                    reportLicense(licenseInfo.getExpiryDate(), licenseInfo.getAndroidBundleIds(),
                            licenseInfo.getIosBundleIds(),
                            licenseInfo.getLicenseSignature());
                }
                syncInProgress = false;
            }
        });
    }

    /**
     * Builds a JSON object of the expiry, the joined bundle IDs and the signature, and passes it
     * to LicenseDetailWriter; a null ID list leaves its key out.
     */
    private void reportLicense(String expiry, List<String> androidBundleIds, List<String> iosBundleIds,
                               String licenseSignature) {
        JSONObject body = new JSONObject();
        try {
            body.put("Expires", expiry);
            if (androidBundleIds != null)
                body.put("Android App Identifiers", joinWithCommas(androidBundleIds));
            if (iosBundleIds != null)
                body.put("iOS Bundle Identifiers", joinWithCommas(iosBundleIds));
            body.put("Signature", licenseSignature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new LicenseDetailWriter(context4).writeLicenseDetail(body);
    }

    /**
     * Stores the new status and stamps both the sync time and the app-update time with now. The
     * change time is stamped only when moving from a status other than INACTIVE or EXPIRED into
     * one of those two, and never on the first save. For example, TERMINATE to EXPIRED stamps it,
     * while EXPIRED to INACTIVE keeps the old stamp, so the 30-day window runs from the first
     * lapse.
     */
    private void saveLicenseStatus(String licenseStatus) {
        String currentLicenseStatus = AnalyticsPrefs.readString(context4, "KEY_LICENSE_STATUS");
        if (currentLicenseStatus != null) {
            if ((LicenseStatus.valueOf(licenseStatus).equals(LicenseStatus.INACTIVE) ||
                    LicenseStatus.valueOf(licenseStatus).equals(LicenseStatus.EXPIRED)) &&
                    (!LicenseStatus.valueOf(currentLicenseStatus).equals(LicenseStatus.INACTIVE) &&
                            !LicenseStatus.valueOf(currentLicenseStatus).equals(LicenseStatus.EXPIRED))) {
                AnalyticsPrefs.writeLong(context4, "KEY_LICENSE_STATUS_CHANGED",
                        Instant.now().toEpochMilli());
            }
        }
        AnalyticsPrefs.writeString(context4, "KEY_LICENSE_STATUS", licenseStatus);
        AnalyticsPrefs.writeLong(context4, "KEY_LAST_SYNC_TIME", Instant.now().toEpochMilli());
        // Setting the app-update time equal to the sync time makes the isAfter check in needsSync
        // false until a later KEY_LAST_APP_UPDATED is written elsewhere.
        AnalyticsPrefs.writeLong(context4, "KEY_LAST_APP_UPDATED", Instant.now().toEpochMilli());
    }
}
