/*
 * Declares Retrofit endpoints for a health provider's OAuth token exchange, token refresh and step
 * aggregation, plus form-encoded step and weight queries for a tracker service. The token and
 * measure paths are relative, so the host they reach depends on this interface's base URL, while
 * getDailySteps carries its own absolute URL.
 */
package com.draverio.android.api;

import com.draverio.android.model.huawei.HuaweiAuth;
import com.draverio.android.model.huawei.RequestSteps;
import com.draverio.android.model.withinngs.WithingWeightLogs;
import com.draverio.android.model.withinngs.WithingsDailyActivity;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

//Huawei
public interface HuaweiServices {

    /**
     * Uses the same URL and body as BaselessServices.getDailySteps, but leaves the response as a
     * JSONObject instead of a typed model.
     */
    @POST("https://health-api.cloud.huawei.com/healthkit/v1/sampleSet:polymerize")
    Call<JSONObject> getDailySteps(@Body RequestSteps requestSteps);


    /**
     * Posts to the same path as getRefreshToken. This call trades an authorization code and
     * redirect URL, while that one trades a refresh token.
     */
    @FormUrlEncoded
    @POST("oauth2/v3/token")
    Call<HuaweiAuth> getAuthToken(
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("code") String code,
            @Field("grant_type") String grantType,
            @Field("redirect_uri") String redirectUrl
    );

    @FormUrlEncoded
    @POST("oauth2/v3/token")
    Call<HuaweiAuth> getRefreshToken(
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("refresh_token") String refreshToken,
            @Field("grant_type") String grantType
    );


    //Tracker App
    //Withings
    @FormUrlEncoded
    @POST("v2/measure")
    Call<WithingsDailyActivity> getSteps(@Field("action") String action, @Field("startdateymd") String startDate,
                                         @Field("enddateymd") String endDate, @Field("data_fields") String dataFields,
                                         @Field("access_token") String accessToken);

    /**
     * The path is measure, without the v2 prefix getSteps uses. Every value, the access token
     * included, travels in the form body.
     */
    @FormUrlEncoded
    @POST("measure")
    Call<WithingWeightLogs> getWeight(@Field("action") String action, @Field("meastype") String measureType,
                                       @Field("category") String category, @Field("lastupdate") String lastUpdate,
                                       @Field("access_token") String accessToken);


}
