/*
 * Gson model of the license response envelope. Only the body is exposed; error and timestamp are
 * parsed but have no getters.
 */
package network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @SerializedName("responseBody")
    @Expose
    private LicenseInfo responseBody;

    @SerializedName("error")
    @Expose
    private Object error;

    @SerializedName("timestamp")
    @Expose
    private String timestamp;

    public LicenseInfo getResponseBody() {
        return responseBody;
    }
}
