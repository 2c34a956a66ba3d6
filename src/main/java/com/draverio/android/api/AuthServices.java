/*
 * Declares the backend's account and onboarding endpoints for Retrofit: eligibility, profile,
 * registration, token sign-in and refresh, password reset, code validation, push-token upload, SMS
 * codes, purchase receipts, plan submission and referral checks. Retrofit builds an implementation
 * from these annotations. Every method returns an unexecuted Call that the caller runs with
 * execute or enqueue, and the interface holds no state beyond two string constants.
 */
package com.draverio.android.api;

import com.draverio.android.fcm.FCMToken;
import com.draverio.android.features.auth.model.ForgotPasswordModel;
import com.draverio.android.features.auth.model.ResetPasswordModel;
import com.draverio.android.features.auth.model.SignInModel;
import com.draverio.android.features.auth.model.SignUpModel;
import com.draverio.android.features.auth.model.SignUpQDPP;
import com.draverio.android.features.auth.model.SignedUpUser;
import com.draverio.android.features.auth.model.SocialSignInUp;
import com.draverio.android.features.auth.model.UserExistence;
import com.draverio.android.features.eligibility.eligible.model.LTGSummary;
import com.draverio.android.features.eligibility.eligible.model.PlanRequestModel;
import com.draverio.android.features.subscription.model.ReceiptRequestModel;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.model.Auth;
import com.draverio.android.model.AuthRefresh;
import com.draverio.android.model.Eligibility;
import com.draverio.android.model.Patient;
import com.draverio.android.model.UserInfo;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AuthServices {
    /**
     * A path that starts with a slash replaces the whole path of the base URL, while one without a
     * slash, like the next, is appended to it. The two forms resolve to the same place only when
     * the base URL ends in a bare host slash.
     */
    @GET("/v1/api/patients/eligibility")
    Call<Eligibility> getEligibility();

    @GET("v1/api/patients/current")
    Call<UserInfo> getUserInfo();

    @POST("v3/api/registration")
    Call<SignedUpUser> signUp(@Body SignUpModel signUpModel);

    /**
     * This overloads signUp, and the Java parameter type picks the endpoint: a SignUpQDPP argument
     * posts to the dqpp path instead of v3.
     */
    @POST("v1/api/dqpp/registration")
    Call<SignedUpUser> signUp(@Body SignUpQDPP signUpQDPP);

    @POST("v1/api/oauth/token")
    Call<Auth> signIn(@Body SignInModel signInModel);

    @POST("/v1/api/social/registration")
    Call<Auth> socialLogin(@Body SocialSignInUp socialSignInUp);

    @POST("v1/api/oauth/refresh-token")
    Call<Auth> refreshToken(@Body AuthRefresh authRefresh);

    /**
     * The resources argument fills {resources} and is URL-encoded, so passing "links" gives
     * v1/api/links/generation. A null value fails when the call is built.
     */
    @POST("v1/api/{resources}/generation")
    Call<JSONObject> forgotPassword(@Body ForgotPasswordModel forgotPasswordModel,
                                    @Path("resources") String resources);

    @PUT("v1/api/passwords/reset-password")
    Call<Patient> resetPassword(@Body ResetPasswordModel resetPasswordModel);

    @PUT("v1/api/oauth/reset-password")
    Call<Patient> resetPasswordWithoutAuth(@Body ResetPasswordModel resetPasswordModel);

    /**
     * The code travels in a temp-password request header rather than the URL. The v2 method below
     * differs only in its version prefix.
     */
    @GET("v1/api/{resources}/validation")
    Call<Patient> validateCode(@Header("temp-password") String tempPassword,
                               @Path("resources") String resources);

    @GET("v2/api/{resources}/validation")
    Call<Patient> validateInviteCode(@Header("temp-password") String tempPassword,
                                     @Path("resources") String resources);

    @PUT("/v1/api/patients/fcm/notification")
    Call<ApiSuccessResponse> sendFCMToken(@Body FCMToken fcmToken);

    @PATCH("v2/api/patients/sms/resend/{phone}")
    Call<JSONObject> resendCode(@Path("phone") String phoneNumberWithCountryCode);

    @GET("/v2/api/codes/otp/{phone}")
    Call<String> resendCodeFromTwilio(@Path("phone") String phoneNumberWithCountryCode);

    @PUT("/v2/api/patients/subscriptions")
    Call<JSONObject> sendPurchaseReceipt(@Body ReceiptRequestModel receiptRequestModel);

    @POST("/v1/api/patients/ltg/summery")
    Call<LTGSummary> submitLTGPlan(@Body PlanRequestModel requestModel);

    @PATCH("v2/api/patients/sms/validation")
    Call<ApiSuccessResponse> validateSMSCode(@Header("code") String code);

    @GET("/v1/api/referral-code/validate")
    Call<ApiSuccessResponse> validateReferralCode(@Query("referral-code") String code);

    @GET("/v1/api/registration-date")
    Call<UserExistence> getCreationTime(@Query("phone") String numberWithCountryCode);

    @GET("/v1/api/patients/referral-code/verify")
    Call<ApiSuccessResponse> verifyReferralCode(@Query("referral-code") String code);

    /**
     * Interface fields are implicitly public static final. Either one can be passed as a
     * {resources} value, for example giving v1/api/codes/validation.
     */
    String LINKS = "links";
    String CODES = "codes";
}
