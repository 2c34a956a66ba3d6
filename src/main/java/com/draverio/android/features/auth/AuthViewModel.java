/*
 * Drives the authentication screens through asynchronous Retrofit calls. It covers sign-up by
 * phone or trial id, password and social sign-in, OTP and invitation-code checks, password reset
 * and deep-link routing, and each callback publishes its result into LiveData fields that a screen
 * observes. The main signal is the auth type: each outcome sets it, and two seconds later it
 * resets itself to DO_NOTHING. A successful sign-in starts a chain: credentials are stored,
 * AppState is updated, then user info is fetched (after skipping the survey for new accounts), and
 * any pending analytics event is logged once that info arrives. startLoading and stopLoading
 * bracket each chain, and the last callback in a chain stops the loader.
 */
package com.draverio.android.features.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.R;
import com.draverio.android.api.AuthServices;
import com.draverio.android.api.PatientServices;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.data.Constants;
import com.draverio.android.data.Preferences;
import com.draverio.android.data.RemotePrefs;
import com.draverio.android.features.auth.model.AuthType;
import com.draverio.android.features.auth.model.Country;
import com.draverio.android.features.auth.model.ForgotPasswordModel;
import com.draverio.android.features.auth.model.GoogleAccessToken;
import com.draverio.android.features.auth.model.GoogleOAuth;
import com.draverio.android.features.auth.model.ResetPasswordModel;
import com.draverio.android.features.auth.model.SignInModel;
import com.draverio.android.features.auth.model.SignUpModel;
import com.draverio.android.features.auth.model.SignUpQDPP;
import com.draverio.android.features.auth.model.SignedUpUser;
import com.draverio.android.features.auth.model.SocialSignInUp;
import com.draverio.android.features.auth.model.UpdatedUser;
import com.draverio.android.features.auth.model.UserExistence;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.model.Auth;
import com.draverio.android.model.Patient;
import com.draverio.android.model.UserInfo;
import com.draverio.android.model.huawei.HuaweiAuth;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.StringUtil;
import com.webengage.sdk.android.User;
import com.webengage.sdk.android.WebEngage;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthViewModel extends BaseViewModel {

    /**
     * Exposed package-privately through getAuthType(); every value written here is followed two
     * seconds later by DO_NOTHING, so an observer that subscribes late receives DO_NOTHING rather
     * than an old result.
     */
    private final MutableLiveData<AuthType> mAuthType = new MutableLiveData<>();
    private final MutableLiveData<Country> mCountry = new MutableLiveData<>();
    private final MutableLiveData<Patient> mPatient = new MutableLiveData<>();
    /**
     * Holds the code carried by a createPassword deep link; the reset code from a resetPassword
     * link goes to mResetCode below.
     */
    private final MutableLiveData<String> mCode = new MutableLiveData<>();
    private final MutableLiveData<String> mResetCode = new MutableLiveData<>();
    /**
     * True for ten seconds after a successful resendCode, then false again.
     */
    private final MutableLiveData<Boolean> mCodeResent = new MutableLiveData<>();
    /**
     * Raised to true only after a reset code validates; nothing here sets it back to false.
     */
    private final MutableLiveData<Boolean> refreshSignUp = new MutableLiveData<>();
    /**
     * Pulsed true then false by updateUserInfo once a post-sign-up user-info fetch succeeds.
     */
    private final MutableLiveData<Boolean> surveySkipped = new MutableLiveData<>();
    /**
     * Holds the referral-code error text, or null after a successful check; exposed as
     * getReferralError().
     */
    private final MutableLiveData<String> mError = new MutableLiveData<>();

    /**
     * Analytics event name ("signed_up" or "signed_in") chosen when an account call succeeds; the
     * next user-info fetch to complete logs it and clears it to null, so it fires once.
     */
    public String pendingEvent = null;
    /**
     * Raw body of the last successful resendCodeViaTwilio response, returned by getTwilioCode;
     * null until then.
     */
    String twilioCode = null;
    /**
     * Used only as the target of showAlert; it stays null when the no-argument constructor is
     * used.
     */
    private Context context;

    /**
     * Holds true when the existence lookup found no account or failed, and false when an account
     * record came back; read through sendOtpForSignUp().
     */
    MutableLiveData<Boolean> userAlreadyExists = new MutableLiveData<>();
    /**
     * Three states: true or false from the creation-date check, null when no account was found or
     * the check failed.
     */
    MutableLiveData<Boolean> showPasswordField = new MutableLiveData<>();

    /**
     * True while checkToShowPasswordField's lookup is in flight, so the screen can block a sign-in
     * attempt until it finishes.
     */
    public MutableLiveData<Boolean> disableSignInButton = new MutableLiveData<>();
    private String referralCode;

    public boolean isNoOTP() {
        return noOTP;
    }

    public void setNoOTP(boolean noOTP) {
        this.noOTP = noOTP;
    }

    /**
     * Mirrors AppState.isOtpNotAllowed(); it is refreshed in both constructors and on every
     * setAuthType call.
     */
    private boolean noOTP;

    /**
     * Field initializers run before this body, so authType is already SIGN_UP here; the call
     * publishes it and schedules its reset.
     */
    public AuthViewModel() {
        setAuthType(authType);
        setNoOTP(AppState.isOtpNotAllowed());
    }

    /**
     * A null authType falls back to the field's initial SIGN_UP; context is stored after
     * setAuthType, which does not read it.
     */
    public AuthViewModel(AuthType authType, Context context) {
        if(authType != null) {
            setAuthType(authType);
        } else {
            setAuthType(this.authType);
        }
        this.context = context;
        setNoOTP(AppState.isOtpNotAllowed());
    }

    /**
     * Both constructors rely on this initializer for the default SIGN_UP state.
     */
    private AuthType authType = AuthType.SIGN_UP;

    /**
     * Publishes with setValue, so it must be called on the main thread. The reset uses postValue
     * and a Handler bound to the calling thread's Looper, so the caller's thread needs a Looper.
     */
    public void setAuthType(AuthType authType) {
        this.authType = authType;
        mAuthType.setValue(this.authType);
        android.os.Handler handler = new android.os.Handler();
        // Reset the auth type after a short delay so the same event is not handled twice
        Runnable r = new Runnable() {
            @Override
            public void run() {
                AuthViewModel.this.authType = AuthType.DO_NOTHING;
                mAuthType.postValue(AuthViewModel.this.authType);
            }
        };
        handler.postDelayed(r, 2000);
        // Re-reading the flag here keeps noOTP current each time the screen changes state.
        setNoOTP(AppState.isOtpNotAllowed());
    }

    public void setPatient(Patient patient) {
        mPatient.setValue(patient);
    }

    public void setCountry(Country country) {
        mCountry.setValue(country);
    }

    public void setCode(String code) {
        mCode.setValue(code);
    }

    public void setResetCode(String code) {
        mResetCode.setValue(code);
    }

    public void setResent(boolean resent) {
        mCodeResent.setValue(resent);
    }

    /**
     * Phone sign-up. With a body, it stores the phone and password as last-known credentials and
     * records the signed_up event. It then skips the survey directly when the response already
     * carries a token, or first signs in with the same credentials and skips from there. Both
     * paths end in updateUserInfo, which stops the loader. A response without a body sets
     * ERROR_SIGN_UP and alerts with the server's error.
     */
    public void signUp(SignUpModel signUpModel) {
        startLoading();
        Call<SignedUpUser> call = Network.getAuthServices().signUp(signUpModel);
        call.enqueue(new Callback<SignedUpUser>() {
            @Override
            public void onResponse(Call<SignedUpUser> call, Response<SignedUpUser> response) {
                SignedUpUser signedUpUser = response.body();
                if(signedUpUser != null) {
                    setLastKnowCredentials(signUpModel.getPhone(), signUpModel.getPassword());
                    AppState.updateSignedUpUser(signedUpUser);
                    pendingEvent = "signed_up";
                    // A token in the response means a session already exists, so the separate
                    // sign-in request is not needed.
                    if(signedUpUser.getTokenResponseModel() != null) {
                        skipSurvey();
                    } else {
                        SignInModel signInILModel = new SignInModel(signUpModel.getPhone(), signUpModel.getPassword());
                        signInAfterSignUp(signInILModel);
                    }
                    // Logged as soon as the account is created, before the follow-up calls finish.
                    AnalyticsUtils.logCompleteRegistrationEvent("phone");
                } else {
                    stopLoading();
                    setAuthType(AuthType.ERROR_SIGN_UP);
                    showAlert(context, NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<SignedUpUser> call, Throwable t) {
                // Network failures only stop the loader; no alert is shown and no auth type is
                // set.
                stopLoading();
            }
        });
    }

    /**
     * Same flow as the phone variant, keyed by the trial id: the id becomes the stored username
     * and the sign-in identifier, and the registration method is logged as trial_id.
     */
    public void signUp(SignUpQDPP signUpModel) {
        startLoading();
        Call<SignedUpUser> call = Network.getAuthServices().signUp(signUpModel);
        call.enqueue(new Callback<SignedUpUser>() {
            @Override
            public void onResponse(Call<SignedUpUser> call, Response<SignedUpUser> response) {
                SignedUpUser signedUpUser = response.body();
                if(signedUpUser != null) {
                    setLastKnowCredentials(signUpModel.getId(), signUpModel.getPassword());
                    AppState.updateSignedUpUser(signedUpUser);
                    pendingEvent = "signed_up";
                    if(signedUpUser.getTokenResponseModel() != null) {
                        skipSurvey();
                    } else {
                        SignInModel signInILModel = new SignInModel(signUpModel.getId(), signUpModel.getPassword());
                        signInAfterSignUp(signInILModel);
                    }
                    AnalyticsUtils.logCompleteRegistrationEvent("trial_id");
                } else {
                    stopLoading();
                    setAuthType(AuthType.ERROR_SIGN_UP);
                    showAlert(context, NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<SignedUpUser> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Checks a referral code without storing it; the outcome goes to mError, where null means
     * valid and the server's error text means rejected. A network failure leaves mError unchanged.
     */
    public void validateReferralCode(String referralCode) {
        startLoading();
        Call<ApiSuccessResponse> call = Network.getAuthServices().validateReferralCode(referralCode);
        call.enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                stopLoading();
                ApiSuccessResponse apiSuccessResponse = response.body();
                // A body whose success flag is false is handled the same as an error response.
                if(apiSuccessResponse != null && apiSuccessResponse.getSuccess()) {
                    setError(null);
                } else {
                    stopLoading();
                    setError(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                stopLoading();
            }
        });
    }

    public void setError(String error) {
        mError.setValue(error);
    }

    /**
     * Reached after a sign-up and when getUserInfo finds the survey neither skipped nor complete.
     * On a body it stops the loader and then chains updateUserInfo, which does not restart it; an
     * error body is shown with showMessage.
     */
    public void skipSurvey() {
        startLoading();
        Call<JSONObject> skipSurveyCall = Network.getSurveyServices().skipSurvey();
        skipSurveyCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                stopLoading();
                JSONObject jsonObject = response.body();
                if(jsonObject != null) {
                    updateUserInfo();
                } else {
                    showMessage(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Follow-up fetch used after skipSurvey. Unlike getUserInfo it runs at once and sets no auth
     * type; it signals completion through the surveySkipped pulse.
     */
    public void updateUserInfo() {
        Call<UserInfo> call = Network.getAuthServices().getUserInfo();
        call.enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                stopLoading();
                UserInfo userInfo = response.body();
                if(userInfo != null) {
                    AppState.updateUserInfo(userInfo);
                    String userType;
                    // A positive hospital id marks a B2B user and anything else gives B2C; for
                    // example, hospitalId 0 sets user_type to B2C.
                    if(userInfo.getPatient().getHospitalId() > 0) {
                        userType = "B2B";
                    } else {
                        userType = "B2C";
                    }
                    AnalyticsUtils.setUserProperty("user_type", userType);
                    if(pendingEvent != null) {
                        AnalyticsUtils.logEvent(pendingEvent);
                        if(pendingEvent.equals("signed_up")) {
                            // Only on a fresh sign-up: when the remote flag social_phone_mandatory
                            // is on and the profile has no phone, the screen is told to ask for
                            // one through isAskForPhoneNumber.
                            if(RemotePrefs.getBoolean("social_phone_mandatory") && StringUtil.isNullOrEmpty(userInfo.getPatient().getPhone())) {
                                setAskForPhoneNumber(true);
                            }
                        }
                        pendingEvent = null;
                    }
                    // Identifies the WebEngage user by patient id, calling setEmail and
                    // setPhoneNumber only for non-null values.
                    User user = WebEngage.get().user();
                    if(user != null) {
                        if(userInfo.getPatient() != null) {
                            user.login(String.valueOf(userInfo.getPatient().getId()));
                            if(userInfo.getPatient().getEmail() != null) {
                                user.setEmail(userInfo.getPatient().getEmail());
                            }
                            if(userInfo.getPatient().getPhone() != null) {
                                user.setPhoneNumber(userInfo.getPatient().getPhone());
                            }
                        }
                    }
                    // setValue delivers to active observers at once, so they see true and the
                    // LiveData is left at false; an observer that attaches later sees only false,
                    // which makes this a one-shot signal.
                    surveySkipped.setValue(true);
                    surveySkipped.setValue(false);
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Returns silently, with no loader or error, when either the identifier or the password is
     * empty. On success it saves the credentials, marks signed_in, stores the Auth and hands off
     * to getUserInfo, which picks the next screen. A response without a body sets ERROR_SIGN_IN
     * and alerts.
     */
    public void signIn(SignInModel signInILModel) {
        if(!StringUtil.isNullOrEmpty(signInILModel.getEmailPhone()) && !StringUtil.isNullOrEmpty(signInILModel.getPassword())) {
            startLoading();
            Call<Auth> call = Network.getAuthServices().signIn(signInILModel);
            call.enqueue(new Callback<Auth>() {
                @Override
                public void onResponse(Call<Auth> call, Response<Auth> response) {
                    Auth auth = response.body();
                    if(auth != null) {
                        setLastKnowCredentials(signInILModel.getEmailPhone(), signInILModel.getPassword());
                        pendingEvent = "signed_in";
                        AppState.updateAuth(auth);
                        getUserInfo();
                    } else {
                        stopLoading();
                        setAuthType(AuthType.ERROR_SIGN_IN);
                        showAlert(context, NetworkHelper.getError(response));
                    }
                }

                @Override
                public void onFailure(Call<Auth> call, Throwable t) {
                    stopLoading();
                }
            });
        }
    }

    /**
     * Differs from signIn in what follows success: it keeps the signed_up event set by the caller
     * and calls skipSurvey instead of getUserInfo, because a new account has not taken the survey.
     */
    public void signInAfterSignUp(SignInModel signInILModel) {
        if(!StringUtil.isNullOrEmpty(signInILModel.getEmailPhone()) && !StringUtil.isNullOrEmpty(signInILModel.getPassword())) {
            startLoading();
            Call<Auth> call = Network.getAuthServices().signIn(signInILModel);
            call.enqueue(new Callback<Auth>() {
                @Override
                public void onResponse(Call<Auth> call, Response<Auth> response) {
                    Auth auth = response.body();
                    if(auth != null) {
                        setLastKnowCredentials(signInILModel.getEmailPhone(), signInILModel.getPassword());
                        AppState.updateAuth(auth);
                        skipSurvey();
                    } else {
                        stopLoading();
                        setAuthType(AuthType.ERROR_SIGN_IN);
                        showAlert(context, NetworkHelper.getError(response));
                    }
                }

                @Override
                public void onFailure(Call<Auth> call, Throwable t) {
                    stopLoading();
                }
            });
        }
    }

    /**
     * Writes the identifier and password under the preference keys that bioLogin reads back and
     * sets the UnPwAVAILABLE flag to true; every successful sign-up and sign-in overwrites them.
     */
    public void setLastKnowCredentials(String username, String password) {
        Preferences.update("UName", username);
        Preferences.update("PWord", password);
        Preferences.update("UnPwAVAILABLE", true);

    }

    /**
     * Replays the stored credentials through signIn; if either stored value is empty, signIn's
     * guard makes this a silent no-op.
     */
    public void bioLogin() {
        String uname = Preferences.getString("UName");
        String pword = Preferences.getString("PWord");
        SignInModel signInILModel = new SignInModel(uname, pword);
        signIn(signInILModel);
    }

    public boolean isAskForPhoneNumber() {
        return askForPhoneNumber;
    }

    public void setAskForPhoneNumber(boolean askForPhoneNumber) {
        this.askForPhoneNumber = askForPhoneNumber;
    }

    /**
     * Set to true by updateUserInfo and never cleared in this class.
     */
    private boolean askForPhoneNumber;

    /**
     * Codes already requested. A code is added before its request and never removed, so each
     * distinct code, even one that was rejected or failed, is sent at most once per view model.
     */
    Map<String, String> invitationCodeMap = new HashMap<>();
    public void validateInvitationCode(String invitationCode) {
        validateInvitationCode(invitationCode, true);
    }

    /**
     * Passing false for progressBar validates in the background without starting the loader;
     * stopLoading still runs on every response.
     */
    public void validateInvitationCode(String invitationCode, boolean progressBar) {
        if(!invitationCodeMap.containsKey(invitationCode)) {
            invitationCodeMap.put(invitationCode, invitationCode);
            if(progressBar) {
                startLoading();
            }
            Call<Patient> call = Network.getAuthServices().validateInviteCode(invitationCode, "codes");
            call.enqueue(new Callback<Patient>() {
                @Override
                public void onResponse(Call<Patient> call, Response<Patient> response) {
                    stopLoading();
                    Patient patient = response.body();
                    if(patient != null) {
                        // The validated patient is published for observers of getPatient().
                        setPatient(patient);
                        AnalyticsUtils.logEvent("invite_code_validated");
                    } else {
                        showAlert(context, NetworkHelper.getError(response));
                    }
                }

                @Override
                public void onFailure(Call<Patient> call, Throwable t) {
                    stopLoading();
                }
            });
        }
    }

    /**
     * Verifies the SMS code. On success it marks the user verified in AppState and fetches user
     * info, which routes to SIGNED_IN or to the survey skip. A false success flag is alerted like
     * an error body.
     */
    public void validateSMSCode(String invitationCode) {
        startLoading();
        Call<ApiSuccessResponse> call = Network.getAuthServices().validateSMSCode(invitationCode);
        call.enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                stopLoading();
                ApiSuccessResponse apiSuccessResponse = response.body();
                if(apiSuccessResponse != null && apiSuccessResponse.getSuccess()) {
                    AppState.setVerified(apiSuccessResponse.getSuccess());
                    getUserInfo();
                    AnalyticsUtils.logEvent("sms_code_validated");
                } else {
                    showAlert(context, NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * On a body it sets CODE_RESENT and raises mCodeResent for ten seconds; a Handler on the
     * calling thread then clears the flag with postValue.
     */
    public void resendCode(String emailPhone) {
        startLoading();
        Call<JSONObject> call = Network.getAuthServices().resendCode(emailPhone);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                stopLoading();
                JSONObject jsonObject = response.body();
                if(jsonObject != null) {
                    setAuthType(AuthType.CODE_RESENT);
                    setResent(true);
                    android.os.Handler handler = new android.os.Handler();
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            mCodeResent.postValue(false);
                        }
                    };
                    handler.postDelayed(r, 10000);

                } else {
                    showAlert(context, NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Stores the response string as twilioCode without publishing it to any LiveData; errors go
     * through showMessage rather than an alert.
     */
    public void resendCodeViaTwilio(String emailPhone) {
        startLoading();
        Call<String> call = Network.getAuthServices().resendCodeFromTwilio(emailPhone);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                stopLoading();
                String jsonObject = response.body();
                if(jsonObject != null) {
                    twilioCode = jsonObject;
                } else {
                    showMessage(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Requests a reset link for an email or phone; success shows a confirmation alert, sets
     * LINK_SENT and logs the event.
     */
    public void forgotPassword(String emailPhone) {
        ForgotPasswordModel forgotPasswordILModel = new ForgotPasswordModel(emailPhone);
        startLoading();
        Call<JSONObject> call = Network.getAuthServices().forgotPassword(forgotPasswordILModel, "codes");
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                stopLoading();
                JSONObject jsonObject = response.body();
                if(jsonObject != null) {
                    showAlert(context, getString(R.string.link_sent_to_email_phone));
                    setAuthType(AuthType.LINK_SENT);
                    AnalyticsUtils.logEvent("password_reset_link_sent");
                } else {
                    showAlert(context, NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Three outcomes: a patient body publishes the patient and raises refreshSignUp; an error body
     * alerts and sets CANT_RESET_PASSWORD; a network failure sends the screen back to
     * FORGOT_PASSWORD.
     */
    public void validateResetCode(String resetCode) {
        startLoading();
        Call<Patient> call = Network.getAuthServices().validateCode(resetCode, "codes");
        call.enqueue(new Callback<Patient>() {
            @Override
            public void onResponse(Call<Patient> call, Response<Patient> response) {
                stopLoading();
                Patient patient = response.body();
                if(patient != null) {
                    setPatient(patient);
                    refreshSignUp.setValue(true);
                } else {
                    showAlert(context, NetworkHelper.getError(response));
                    setAuthType(AuthType.CANT_RESET_PASSWORD);
                }
            }

            @Override
            public void onFailure(Call<Patient> call, Throwable t) {
                stopLoading();
                setAuthType(AuthType.FORGOT_PASSWORD);
            }
        });
    }

    /**
     * Once the server accepts the new password, it signs in with that password, using the phone
     * number when present and otherwise the email. The loader is left running into signIn, which
     * stops it.
     */
    public void resetPassword(ResetPasswordModel resetPasswordILModel) {
        startLoading();
        Call<Patient> call = Network.getAuthServices().resetPassword(resetPasswordILModel);
        call.enqueue(new Callback<Patient>() {
            @Override
            public void onResponse(Call<Patient> call, Response<Patient> response) {
                Patient patient = response.body();
                if(patient != null) {
                    SignInModel signInILModel = new SignInModel();
                    signInILModel.setEmailPhone(!StringUtil.isNullOrEmpty(resetPasswordILModel.getPhoneNo()) ? resetPasswordILModel.getPhoneNo() : resetPasswordILModel.getEmail());
                    signInILModel.setPassword(resetPasswordILModel.getPassword());
                    signIn(signInILModel);
                    AnalyticsUtils.logEvent("password_changed");
                } else {
                    stopLoading();
                    showAlert(context, NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<Patient> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Used after password sign-in, social sign-in and SMS verification. The user-info request is
     * delayed one second by a Handler on the calling thread, while the getHuaweiAuthFromBE request
     * is sent at once. When user info arrives it logs the pending event, then sets SIGNED_IN if
     * the survey was skipped or completed, and otherwise calls skipSurvey.
     */
    public void getUserInfo() {
        startLoading();
        android.os.Handler handler = new android.os.Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Call<UserInfo> call = Network.getAuthServices().getUserInfo();
                call.enqueue(new Callback<UserInfo>() {
                    @Override
                    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                        stopLoading();
                        UserInfo userInfo = response.body();
                        if(userInfo != null) {
                            AppState.updateUserInfo(userInfo);
                            String userType;
                            if(userInfo.getPatient().getHospitalId() > 0) {
                                userType = "B2B";
                            } else {
                                userType = "B2C";
                            }
                            AnalyticsUtils.setUserProperty("user_type", userType);
                            if(pendingEvent != null) {
                                AnalyticsUtils.logEvent(pendingEvent);
                                pendingEvent = null;
                            }
                            User user = WebEngage.get().user();
                            if(user != null) {
                                if(userInfo.getPatient() != null) {
                                    user.login(String.valueOf(userInfo.getPatient().getId()));
                                    if(userInfo.getPatient().getEmail() != null) {
                                        user.setEmail(userInfo.getPatient().getEmail());
                                    }
                                    if(userInfo.getPatient().getPhone() != null) {
                                        user.setPhoneNumber(userInfo.getPatient().getPhone());
                                    }
                                }
                            }
                            // For example, skipped false and complete false leads to skipSurvey
                            // and then updateUserInfo; every other combination sets SIGNED_IN.
                            if(userInfo.isSureveySkipped()) {
                                setAuthType(AuthType.SIGNED_IN);
                            } else {
                                if(!userInfo.isSureveyComplete()) {
                                    skipSurvey();
                                } else {
                                    setAuthType(AuthType.SIGNED_IN);
                                }
                            }
                        } else {
                            showMessage(NetworkHelper.getError(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<UserInfo> call, Throwable t) {
                        stopLoading();
                    }
                });
            }
        };
        handler.postDelayed(r, 1000);
        getHuaweiAuthFromBE();
    }

    /**
     * Fetches the token from getHuaweiToken and saves it in AppState when a body arrives. Error
     * bodies and failures get only a debug log, so the sign-in flow never waits on this call.
     */
    public void getHuaweiAuthFromBE() {
        Call<HuaweiAuth> hweToken = Network.getPatientServices().getHuaweiToken();
        hweToken.enqueue(new Callback<HuaweiAuth>() {
            @Override
            public void onResponse(Call<HuaweiAuth> call, Response<HuaweiAuth> response) {
                HuaweiAuth huaweiAuth = response.body();
                if(huaweiAuth != null) {
                    AppState.saveHuaweiAuth(huaweiAuth);
                }
            }

            @Override
            public void onFailure(Call<HuaweiAuth> call, Throwable t) {
                Log.d("HuaweiAuth", "Failed to get Huawei Auth");
            }
        });
    }
    /**
     * Routes from one of two inputs: a URI whose action query parameter selects the state, or
     * extras and AppState flags when there is no URI. Each setAuthType overwrites the previous
     * one, so later checks win. For example, a logged-in user with a completed survey and
     * LAUNCH_SIGN_IN true gets SIGNED_IN and then SIGN_IN, and SIGN_IN is what remains.
     */
    public void processIntent(Intent intent) {
        Uri data = intent.getData();
        if(data != null) {
            String code = data.getQueryParameter("code");
            String action = data.getQueryParameter("action");
            // An unknown or missing action leaves the auth type unchanged; code may be null and is
            // published as is.
            if(action != null) switch (action) {
                case "unverified":
                    setAuthType(AuthType.NEED_VERIFICATION);
                    break;
                case "resetPassword":
                    setAuthType(AuthType.RESET_PASSWORD);
                    setResetCode(code);
                    break;
                case "createPassword":
                    setAuthType(AuthType.SIGN_UP);
                    setCode(code);
                    break;
            }
        } else {
            if(AppState.isLoggedIn() && intent.hasExtra(Constants.EXTRAS.DEEPLINK)) {
                boolean landOnPhoneField = intent.getStringExtra(Constants.EXTRAS.DEEPLINK).equals("PHONE_UPDATE");
                if(landOnPhoneField) {
                    setAuthType(AuthType.GET_PHONE);
                    // Removing the extra keeps the same intent from reopening the phone step if it
                    // is processed again; the early return skips all other routing.
                    intent.removeExtra(Constants.EXTRAS.DEEPLINK);
                    return;
                }
            }
            if(AppState.isLoggedIn() || AppState.hasSignedUp()) {
                // A skipped survey or an existing in-app state counts as signed in; otherwise only
                // a completed survey does, and everyone else goes to INCOMPLETE_SURVEY.
                if(AppState.hasSkippedSurvey() || AppState.hasInAppState()) {
                    setAuthType(AuthType.SIGNED_IN);
                } else {
                    if(AppState.hasCompletedSurvey()) {
                        setAuthType(AuthType.SIGNED_IN);
                    } else {
                        setAuthType(AuthType.INCOMPLETE_SURVEY);
                    }
                }
            }
            boolean signIn = intent.getBooleanExtra(Constants.EXTRAS.LAUNCH_SIGN_IN, false);
            boolean signUp = intent.getBooleanExtra(Constants.EXTRAS.LAUNCH_SIGN_UP, false);
            if(signIn) {
                setAuthType(AuthType.SIGN_IN);
                // The launch extras are consumed so a re-delivered intent does not force the
                // screen again; sign-in takes priority when both are set.
                intent.removeExtra(Constants.EXTRAS.LAUNCH_SIGN_IN);
            } else if(signUp) {
                setAuthType(AuthType.SIGN_UP);
                intent.removeExtra(Constants.EXTRAS.LAUNCH_SIGN_UP);
            }
        }
    }

    /**
     * Looks up an account's creation time. A body means the account exists and publishes false; no
     * body, an exception while reading it, or a network failure publishes true. The outer catch
     * only covers building and enqueueing the call.
     */
    public void checkIfUserExists(String emailPhone) {
        try {
            startLoading();
            Call<UserExistence> userExistenceCall = Network.getAuthServices().getCreationTime(emailPhone);
            userExistenceCall.enqueue(new Callback<UserExistence>() {
                @Override
                public void onResponse(Call<UserExistence> call, Response<UserExistence> response) {
                    stopLoading();
                    try {
                        UserExistence userExistence = response.body();
                        if (userExistence != null) {
                            setSendOtpForSignUp(false);
                        } else {
                            setSendOtpForSignUp(true);
                        }
                    } catch (Exception ignored) {
                        setSendOtpForSignUp(true);
                    }
                }

                @Override
                public void onFailure(Call<UserExistence> call, Throwable t) {
                    stopLoading();
                    setSendOtpForSignUp(true);
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Writes userAlreadyExists, which callers read under the name sendOtpForSignUp().
     */
    public void setSendOtpForSignUp(Boolean bool) {
        userAlreadyExists.setValue(bool);
    }

    /**
     * Disables the sign-in button while the lookup runs and re-enables it on every outcome.
     * Accounts created before the remote date phone_auth_from (parsed as dd-MM-yyyy) get true,
     * others get false. No account, or any exception such as a date that cannot be parsed, gives
     * null.
     */
    public void checkToShowPasswordField(String emailPhone) {
        try {
            setDisableSignInButton(true);
            Call<UserExistence> userExistenceCall = Network.getAuthServices().getCreationTime(emailPhone);
            userExistenceCall.enqueue(new Callback<UserExistence>() {
                @Override
                public void onResponse(Call<UserExistence> call, Response<UserExistence> response) {
                    stopLoading();
                    try {
                        UserExistence userExistence = response.body();
                        if (userExistence != null) {
                            String phoneAuthFrom = RemotePrefs.getString("phone_auth_from");
                            Date phoneAuthFromDate = DateTimeUtils.parseDate(phoneAuthFrom, "dd-MM-yyyy");
                            // createdAt is compared directly with getTime(), which counts
                            // milliseconds since the epoch, so both must use that unit; for
                            // example, createdAt 1000 against a parsed time of 5000 gives true.
                            if(userExistence.getCreatedAt() < phoneAuthFromDate.getTime()) {
                                setShowPasswordField(true);
                            } else {
                                setShowPasswordField(false);
                            }
                        } else {
                            setShowPasswordField(null);
                        }
                    } catch (Exception ignored) {
                        setShowPasswordField(null);
                    }
                    setDisableSignInButton(false);
                }

                @Override
                public void onFailure(Call<UserExistence> call, Throwable t) {
                    stopLoading();
                    setShowPasswordField(null);
                    setDisableSignInButton(false);
                }
            });
        } catch (Exception ignored) {

        }
    }

    public void setShowPasswordField(Boolean bool) {
        showPasswordField.setValue(bool);
    }

    public void setDisableSignInButton(Boolean bool) {
        disableSignInButton.setValue(bool);
    }

    /**
     * Exchanges the Google authorization code for an access token, using the OAuth values carried
     * by oAuth, through the service built without a base URL. It then signs in with that token as
     * a GOOGLE social login; a response without a body only stops the loader.
     */
    public void signInWithGoogle(GoogleOAuth oAuth) {
        Call<GoogleAccessToken> call = Network.getBaselessServices().getGoogleAccessToken(oAuth.getClientId(), oAuth.getClientSecret(),
                oAuth.getGrantType(), oAuth.getRedirectUri(), oAuth.getCode());
        startLoading();
        call.enqueue(new Callback<GoogleAccessToken>() {
            @Override
            public void onResponse(Call<GoogleAccessToken> call, Response<GoogleAccessToken> response) {
                GoogleAccessToken accessToken = response.body();
                if(accessToken != null) {
                    socialSignInUp(new SocialSignInUp(accessToken.getAccessToken(), "GOOGLE"));
                } else {
                    stopLoading();
                }
            }

            @Override
            public void onFailure(Call<GoogleAccessToken> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Attaches a pending referral code before sending. The server's registration type decides the
     * event: exactly LOGIN means signed_in and goes to getUserInfo; anything else, including null,
     * means signed_up and goes to skipSurvey.
     */
    public void socialSignInUp(SocialSignInUp socialSignInUp) {
        startLoading();
        AuthServices authServices = Network.getAuthServices();
        if(getReferralCode() != null) {
            socialSignInUp.setReferralCode(getReferralCode());
        }
        Call<Auth> call = authServices.socialLogin(socialSignInUp);
        call.enqueue(new Callback<Auth>() {
            @Override
            public void onResponse(Call<Auth> call, Response<Auth> response) {
                Auth socialLoginILResponse = response.body();
                Auth auth = response.body();
                if(auth != null) {
                    pendingEvent = (socialLoginILResponse.getSocialRegistrationType() != null &&
                            "LOGIN".equals(socialLoginILResponse.getSocialRegistrationType())) ? "signed_in" : "signed_up";

                    AppState.updateAuth(auth);

                    if(pendingEvent.equals("signed_up")) {
                        skipSurvey();
                        AnalyticsUtils.logEvent("social_sign_up");
                        AnalyticsUtils.logCompleteRegistrationEvent("social");
                        // Cleared after a social sign-up so the same referral code is not attached
                        // to later requests.
                        referralCode = null;
                    } else {
                        getUserInfo();
                        AnalyticsUtils.logEvent("social_sign_in");
                    }
                } else {
                    stopLoading();
                    setAuthType(AuthType.ERROR_SIGN_IN);
                    showAlert(context, NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<Auth> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Sends a profile update carrying only the phone number, without starting the loader.
     */
    public void updatePhoneNumber(String phoneNumber) {
        PatientServices patientServices = Network.getPatientServices();
        UpdatedUser updatedUser = new UpdatedUser();
        updatedUser.setPhone(phoneNumber);
        Call<ApiSuccessResponse> call = patientServices.updateProfile(updatedUser);
        call.enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                ApiSuccessResponse apiSuccessResponse = response.body();
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Package-private, so only classes in this package can observe the auth type.
     */
    MutableLiveData<AuthType> getAuthType() {
        return mAuthType;
    }

    public MutableLiveData<String> getCode() {
        return mCode;
    }

    public MutableLiveData<Boolean> getCodeResent() {
        return mCodeResent;
    }

    public MutableLiveData<Country> getCountry() {
        return mCountry;
    }

    public MutableLiveData<Boolean> getDisableSignInButton() {
        return disableSignInButton;
    }

    public MutableLiveData<Patient> getPatient() {
        return mPatient;
    }

    /**
     * Set through setReferralCode and attached to the request by socialSignInUp.
     */
    public String getReferralCode() {
        return referralCode;
    }

    public MutableLiveData<String> getReferralError() {
        return mError;
    }

    public MutableLiveData<Boolean> getRefreshSignUp() {
        return refreshSignUp;
    }

    public MutableLiveData<String> getResetCode() {
        return mResetCode;
    }

    public MutableLiveData<Boolean> getSurveySkipped() {
        return surveySkipped;
    }

    public String getTwilioCode() {
        return twilioCode;
    }

    public boolean isTesting() {
        return testing;
    }

    public void setTesting(boolean testing) {
        this.testing = testing;
    }

    private boolean testing;

    /**
     * Returns userAlreadyExists; true means the lookup found no account or did not complete.
     */
    public MutableLiveData<Boolean> sendOtpForSignUp() {
        return userAlreadyExists;
    }

    public MutableLiveData<Boolean> showPasswordField() {
        return showPasswordField;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
}
