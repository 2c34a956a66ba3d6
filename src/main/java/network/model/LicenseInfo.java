/*
 * Gson model of the license details: expiry, analytics level, signature, status and the bundle ids
 * allowed on each platform. All values stay as the raw strings received, and any field missing
 * from the JSON is null.
 */
package network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LicenseInfo {


    @SerializedName("expiryDate")
    @Expose
    private String expiryDate;


    @SerializedName("analyticsLevel")
    @Expose
    private String analyticsLevel;


    @SerializedName("licenseSignature")
    @Expose
    private String licenseSignature;


    /**
     * The JSON key is singular but holds a list of ids, and androidBundleId below works the same
     * way.
     */
    @SerializedName("iosBundleId")
    @Expose
    private List<String> iosBundleIds;


    @SerializedName("androidBundleId")
    @Expose
    private List<String> androidBundleIds;


    @SerializedName("licenseStatus")
    @Expose
    private String licenseStatus;

    /**
     * The getters return the stored references, so callers receive the same list instances that
     * Gson created.
     */
    public String getAnalyticsLevel() {
        return analyticsLevel;
    }

    public List<String> getAndroidBundleIds() {
        return androidBundleIds;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public List<String> getIosBundleIds() {
        return iosBundleIds;
    }

    public String getLicenseSignature() {
        return licenseSignature;
    }

    public String getLicenseStatus() {
        return licenseStatus;
    }
}
