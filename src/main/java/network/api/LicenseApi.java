/*
 * Retrofit interface for fetching the license and uploading analytics events. Its paths resolve
 * against the base URL set in RetrofitFactory, and headers are passed with each call as a map.
 */
package network.api;

import java.util.List;
import java.util.Map;

import network.model.ApiResponse;
import com.fenvevik.devicesync.network.model.AnalyticsEvent;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface LicenseApi {

    @GET("mck/v1/license/bundleId")
    Call<ApiResponse> fetchLicense(@HeaderMap Map<String, String> headers);

    /**
     * Sends the list as a JSON array body. The Void result means only the HTTP status carries an
     * outcome.
     */
    @POST("mck/v1/analytics")
    Call<Void> uploadAnalytics(@HeaderMap Map<String, String> headers, @Body List<AnalyticsEvent> analyticsEvents);
}
