/*
 * Declares Retrofit calls that post form-encoded fields to a remote measurement service and to its
 * OAuth2 endpoint. Each method returns an unexecuted Call whose response body is converted into
 * the named model class. The relative paths resolve against the base URL of whichever Retrofit
 * instance builds this interface. The two token methods share one path and differ only in the
 * fields they send.
 */
package com.draverio.android.api;

import com.draverio.android.model.withinngs.WithingWeightLogs;
import com.draverio.android.model.withinngs.WithingsAuth;
import com.draverio.android.model.withinngs.WithingsDailyActivity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WithingsServices {


    @FormUrlEncoded
    @POST("measure")
    Call<WithingWeightLogs> getWeight(
            @Field("action") String action,
            @Field("meastype") String meastype,
            @Field("category") String startdate,
            @Field("lastupdate") String enddate,
            @Field("access_token") String access_token);

    @FormUrlEncoded
    @POST("v2/measure")
    Call<WithingsDailyActivity> getSteps(
            @Field("action") String action,
            @Field("startdateymd") String startdateymd,
            @Field("enddateymd") String enddateymd,
            @Field("data_fields") String data_fields,
            @Field("access_token") String access_token);

    /**
     * Exchanges an authorization code for tokens; the caller supplies the action and grant_type
     * strings, since none are fixed here.
     */
    @FormUrlEncoded
    @POST("v2/oauth2")
    Call<WithingsAuth> getAuthToken(
            @Field("action") String action,
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret,
            @Field("code") String code,
            @Field("grant_type") String grant_type,
            @Field("redirect_uri") String redirect_uri);

    /**
     * Posts to the same path as getAuthToken but sends refresh_token in place of code and
     * redirect_uri, and its response maps to the same WithingsAuth model.
     */
    @FormUrlEncoded
    @POST("v2/oauth2")
    Call<WithingsAuth> getRefreshToken(
            @Field("action") String action,
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret,
            @Field("refresh_token") String refresh_token,
            @Field("grant_type") String grant_type);

}
