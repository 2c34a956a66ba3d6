/*
 * Groups Retrofit endpoints whose annotations carry full URLs, so each request goes to the host
 * written in its annotation, whatever base URL the Retrofit instance has. The one exception is the
 * @Url overload, which sends to the URL the caller passes. The endpoints cover an IP-based
 * location lookup and current weather by coordinates. They also cover exchanging a Google
 * authorization code for a token, a food image recognition and nutrition flow, and health-data
 * access, step aggregation and consent removal.
 */
package com.draverio.android.api;

import com.draverio.android.features.auth.model.GoogleAccessToken;
import com.draverio.android.features.food.model.LogMealConfirmFood;
import com.draverio.android.features.food.model.LogMealConfirmQuantity;
import com.draverio.android.features.food.model.LogMealFood;
import com.draverio.android.features.food.model.LogMealFoodGroups;
import com.draverio.android.features.food.model.LogMealGetInfoForImage;
import com.draverio.android.features.food.model.LogMealIngredients;
import com.draverio.android.features.food.model.LogMealNutritions;
import com.draverio.android.features.food.model.LogMealRequestId;
import com.draverio.android.features.food.model.ResponseLogMealConfirmFood;
import com.draverio.android.features.food.model.ResponseLogMealOK;
import com.draverio.android.model.DetailsIP;
import com.draverio.android.model.WeatherReport;
import com.draverio.android.model.huawei.HuaweiStepsResponse;
import com.draverio.android.model.huawei.RequestSteps;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface BaselessServices {
    /**
     * Takes no arguments, so the lookup is for the address the request itself comes from.
     */
    @GET("http://ip-api.com/json")
    Call<DetailsIP> getDetailsByIP();

    /**
     * Retrofit appends lat and lon after the fixed query parameters, so latitude 52.5 and
     * longitude 13.4 add &lat=52.5&lon=13.4.
     */
    @GET("https://api.openweathermap.org/data/2.5/weather?units=metric&APPID=YOUR_OPENWEATHERMAP_APP_ID")
    Call<WeatherReport> getTemperature(@Query("lat") double latitude, @Query("lon") double longitude);

    /**
     * The five fields go out as an application/x-www-form-urlencoded body, the form an OAuth 2.0
     * token request uses. A null field is omitted.
     */
    @FormUrlEncoded
    @POST("https://oauth2.googleapis.com/token")
    Call<GoogleAccessToken> getGoogleAccessToken(@Field("client_id") String clientId, @Field("client_secret") String clientSecret,
                                                 @Field("grant_type") String grantType, @Field("redirect_uri") String redirectUri,
                                                 @Field("code") String code);

    // LogMeal Nutrition Calling
    @Multipart
    @POST("https://api.logmeal.es/v2/recognition/complete")
    Call<LogMealFood> recognizeFood(@Part MultipartBody.Part filePart, @Query("language") String language);

    @POST("https://api.logmeal.es/v2/image/confirm/dish")
    Call<ResponseLogMealConfirmFood> confirmFood(@Body LogMealConfirmFood confirmFood);

    @POST("https://api.logmeal.es/v2/nutrition/confirm/quantity")
    Call<ResponseLogMealOK> confirmFoodQuantity(@Body LogMealConfirmQuantity confirmQuantity);

    /**
     * Here language=eng is fixed in the URL, whereas recognizeFood takes the language as a
     * parameter.
     */
    @POST("https://api.logmeal.es/v2/dataset/foodGroupsFromDish?language=eng")
    Call<LogMealFoodGroups> getFoodGroups(@Body LogMealRequestId foodGroupsRequestModel);

    /**
     * This and the next method take the same request model and differ only in path,
     * nutritionalInfo versus ingredients.
     */
    @POST("https://api.logmeal.es/v2/nutrition/recipe/nutritionalInfo")
    Call<LogMealNutritions> getNutientssInfo(@Body LogMealGetInfoForImage infoRequestModel);

    @POST("https://api.logmeal.es/v2/nutrition/recipe/ingredients")
    Call<LogMealIngredients> getIngedientsInfo(@Body LogMealGetInfoForImage infoRequestModel);


    // Huawei work these below lines

    @GET("https://health-api.cloud.huawei.com/healthkit/v2/profile/privacyRecords")
    Call<Void> huaweiHealthKitAccess();

    @POST("https://health-api.cloud.huawei.com/healthkit/v1/sampleSet:polymerize")
    Call<HuaweiStepsResponse> getDailySteps(@Body RequestSteps requestSteps);

    @POST
    Call<HuaweiStepsResponse> getDailySteps(@Url String url, @Body RequestSteps requestSteps);

    /**
     * Only clientId varies per call; deleteData=false stays fixed in the query string.
     */
    @DELETE("https://health-api.cloud.huawei.com/healthkit/v2/consents/{clientId}?deleteData=false")
    Call<Void> logoutHuawei(@Path("clientId") String clientId);

}
