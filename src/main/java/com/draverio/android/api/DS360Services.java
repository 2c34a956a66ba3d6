/*
 * Declares Retrofit endpoints for a DS360 user service: posting auth data to get a user, listing
 * that user's devices, requesting a device connection URL and removing a device. The last three
 * are keyed by a user id in the {id} path segment. Their paths have no leading slash, so they are
 * appended to the base URL's path.
 */
package com.draverio.android.api;

import com.draverio.android.features.devices.model.DS360Auth;
import com.draverio.android.features.devices.model.DS360Device;
import com.draverio.android.features.devices.model.DS360User;
import com.draverio.android.features.devices.model.ResponseDS360DeviceList;
import com.draverio.android.features.devices.model.ResponseDeviceConnectionURL;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DS360Services {

    @POST("api/v1/users")
    Call<DS360User> get360User(@Body DS360Auth auth360Model);

    @GET("api/v1/terra/user/{id}/device/list")
    Call<ResponseDS360DeviceList> get360UserDevices(@Path("id") String userID);

    @POST("api/v1/terra/user/{id}/authenticate")
    Call<ResponseDeviceConnectionURL> connectWith360Device(@Path("id") String userID, @Body DS360Device device);

    @DELETE("api/v1/terra/user/{id}/device/remove/{device}")
    Call<JSONObject> logout360User(@Path("id") String userID, @Path("device") String selectedDevice);


}
