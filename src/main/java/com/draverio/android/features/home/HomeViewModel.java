/*
 * Backs the home screen: the constructor starts a batch of asynchronous Retrofit requests, and
 * each callback stores what it gets in AppState or Preferences and publishes it through a
 * MutableLiveData field that the UI observes. The plan request drives a chain: plan, then
 * homeboard and lessons, then active plan, then today's steps. Most failures only call
 * stopLoading, while the plan request falls back to the cached plan and retries. A 401 on the
 * profile request leads to a new sign-in with stored credentials, or to an automatic sign-out when
 * none are stored. Several fields emit a value and then null, so they act as one-shot events.
 */
package com.draverio.android.features.home;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.draverio.android.R;
import com.draverio.android.api.AuthServices;
import com.draverio.android.api.BaselessServices;
import com.draverio.android.api.PatientServices;
import com.draverio.android.app.App;
import com.draverio.android.app.AppState;
import com.draverio.android.base.DrawerViewModel;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.data.Badge;
import com.draverio.android.data.Constants;
import com.draverio.android.data.Excercise;
import com.draverio.android.data.Preferences;
import com.draverio.android.data.RemotePrefs;
import com.draverio.android.features.auth.AuthActivity;
import com.draverio.android.features.auth.model.ResetPasswordModel;
import com.draverio.android.features.auth.model.SignInModel;
import com.draverio.android.features.beingActive.model.Devices;
import com.draverio.android.features.bgl.model.BGLRangeBundle;
import com.draverio.android.features.bgl.model.BGLResponse;
import com.draverio.android.features.chat.model.Conversation;
import com.draverio.android.features.devices.model.DS360Auth;
import com.draverio.android.features.devices.model.DS360User;
import com.draverio.android.features.ecommerce.ResponseProduct;
import com.draverio.android.features.eligibility.eligible.model.LTGSummary;
import com.draverio.android.features.eligibility.eligible.model.PlanRequestModel;
import com.draverio.android.features.food.model.FoodBundle;
import com.draverio.android.features.food.model.FoodPost;
import com.draverio.android.features.homeboard.HomeboardItem;
import com.draverio.android.features.lessons.model.Lesson;
import com.draverio.android.features.lessons.model.LessonsResponse;
import com.draverio.android.features.notifications.model.NotificationMessagesResponseModel;
import com.draverio.android.features.notifications.model.NotificationMesssagesRequestModel;
import com.draverio.android.features.plan.LTGPlanModel;
import com.draverio.android.features.splash.SplashActivity;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.jobs.StepsSync;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.Anchor;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.model.Auth;
import com.draverio.android.model.AuthRefresh;
import com.draverio.android.model.AvailableChallenges;
import com.draverio.android.model.CountersMessages;
import com.draverio.android.model.CurrentPatientPlan;
import com.draverio.android.model.DetailsIP;
import com.draverio.android.model.DynamicMessage;
import com.draverio.android.model.Eligibility;
import com.draverio.android.model.HomepageSummary;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.NotificationMessage;
import com.draverio.android.model.Patient;
import com.draverio.android.model.PatientReadings;
import com.draverio.android.model.Profile;
import com.draverio.android.model.Reading;
import com.draverio.android.model.ReadingRequestModel;
import com.draverio.android.model.ReferralCode;
import com.draverio.android.model.Setting;
import com.draverio.android.model.SubscriptionInfo;
import com.draverio.android.model.Unit;
import com.draverio.android.model.UnreadContent;
import com.draverio.android.model.UnreadCount;
import com.draverio.android.model.UserInfo;
import com.draverio.android.model.WeatherReport;
import com.draverio.android.model.WeeklyGoal;
import com.draverio.android.model.WeeklyStats;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.Reader;
import com.draverio.android.utils.StringUtil;
import com.draverio.android.utils.ZipManager;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import io.getstream.chat.android.client.models.Channel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeViewModel extends DrawerViewModel {

    /**
     * Plan last set by setPlan, from the server or the AppState cache; createHomeboard reads it
     * directly and needs it to be non-null.
     */
    CurrentPatientPlan currentPatientPlan;
    /**
     * Mirror of mProfile's value, kept so hasProfilePhoto can check it without going through
     * LiveData.
     */
    Profile profile;
    LessonsResponse lessonsResponse;
    /**
     * Rebuilt by setConversationList on every coach-list response; it holds only conversations
     * that are not archived.
     */
    final List<Conversation> hcpList = new ArrayList<>();
    /**
     * Counterpart of hcpList holding the archived conversations from the same response.
     */
    final List<Conversation> archivedHcpList = new ArrayList<>();
    /**
     * Shared by every retryPlan call and never reset here, so retries stop for good once it passes
     * 5, even after a later success.
     */
    int retryCount = 0;
    /**
     * Filled once in the constructor from Reader and searched by getDynamicMessage; final, so only
     * its contents change.
     */
    final
    List<DynamicMessage> dynamicMessages = new ArrayList<>();

    /**
     * Every request below is asynchronous, so the order here sets only the order in which they are
     * sent, not the order their callbacks run. Dynamic messages are loaded synchronously in
     * between, so they are ready before any callback runs.
     */
    public HomeViewModel() {
        getCurrentPatientPlanFromAPI();
        getCoachListFromAPI();
        getUnreadContentFromAPI();
        updateUserInfo();
        registerForPushNotifications();
        getNotificationsFromAPI();
        getSubscriptionDetails();
        getFoodPostsFromAPI();
        getWeeklyGoalsFromAPI();
        getChatTokenFromAPI();
        updateFreeTrialUsed();
        dynamicMessages.clear();
        dynamicMessages.addAll(Reader.getDynamicMessages());
        getProductsFromAPI();
    }

    /**
     * Requests counters only between 21:00 and 05:59; at other hours it returns without a request
     * and counterMessages keeps its old value.
     */
    public void getCountersForToday() {
        Calendar cal = Calendar.getInstance();
        if (cal.get(Calendar.HOUR_OF_DAY) >= 21 || cal.get(Calendar.HOUR_OF_DAY) < 6) {
            // counters are taken at 6 PM of today, or of yesterday when it is already past midnight
            Calendar evening = Calendar.getInstance();
            // Example: at 02:30 the date moves back one day, so the request uses 18:xx yesterday;
            // at 22:10 it uses 18:10 today. Minutes and seconds keep the current clock values
            // because only the hour is set.
            if (evening.get(Calendar.HOUR_OF_DAY) < 6) {
                evening.add(Calendar.DATE, -1);
            }
            evening.set(Calendar.HOUR_OF_DAY, 18);
            Call<CountersMessages> call = Network.getPatientServices().getCountersAndMessages(evening.getTimeInMillis());
            call.enqueue(new Callback<CountersMessages>() {
                @Override
                public void onResponse(Call<CountersMessages> call, Response<CountersMessages> response) {
                    CountersMessages resp = response.body();

                    // A null body, such as an error status, and a failed request both publish
                    // null, so observers must handle a missing value.
                    if (resp != null) {

                        setCounterMessages(resp);

                    } else {
                        setCounterMessages(null);
                    }

                }

                @Override
                public void onFailure(Call<CountersMessages> call, Throwable l) {

                    stopLoading();
                    setCounterMessages(null);
                }
            });
        }
    }

    /**
     * State has no constants, so this field can only ever hold null.
     */
    private final MutableLiveData<State> mState = new MutableLiveData<>();
    private final MutableLiveData<Profile> mProfile = new MutableLiveData<>();

    private final MutableLiveData<UserInfo> mUserInfo = new MutableLiveData<>();

    private final MutableLiveData<CurrentPatientPlan> mCurrentPatientPlan = new MutableLiveData<>();
    /**
     * Ordered list of tiles built by createHomeboard.
     */
    private final MutableLiveData<List<HomeboardItem>> homeboardList = new MutableLiveData<>();
    private final MutableLiveData<List<Lesson>> lessonsList = new MutableLiveData<>();
    /**
     * One-shot event: setLessonToBeViewed emits a lesson and clears it right away.
     */
    private final MutableLiveData<Lesson> lessonToBeViewed = new MutableLiveData<>();
    /**
     * Localized weekly instructions from all plan goals, collected in createHomeboard.
     */
    private final MutableLiveData<List<String>> challenges = new MutableLiveData<>();
    private final MutableLiveData<List<Conversation>> conversationList = new MutableLiveData<>();
    /**
     * Notifications from the first page of 50; getTipOfTheDay scans it.
     */
    private final MutableLiveData<List<NotificationMessage>> mNotificaitonsList = new MutableLiveData<>();
    /**
     * Per-category unread counts. setBadges replaces the map, and the updateChatBadge overloads
     * change its CHAT entry in place.
     */
    private final MutableLiveData<Map<Badge.Category, Integer>> badges = new MutableLiveData<>();
    /**
     * One-shot event set by getConversationForChat, then cleared.
     */
    private final MutableLiveData<Conversation> conversationForChat = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showToolboxOverlay = new MutableLiveData<>();
    /**
     * Total step count for today computed by getSteps, with values logged in MINUTES scaled back
     * to steps.
     */
    private final MutableLiveData<Integer> stepsToday = new MutableLiveData<>();
    /**
     * Number of meal-type groups logged today that are not snacks, from getFoodPostsFromAPI.
     */
    private final MutableLiveData<Integer> foodTypesLoggedToday = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showConsentForm = new MutableLiveData<>();
    /**
     * Chat badge count emitted alongside the CHAT entry in badges, so observers can watch chat
     * alone.
     */
    private final MutableLiveData<Integer> chatBadgeCount = new MutableLiveData<>();

            /**
             * Uses setValue, so it must run on the main thread; the Retrofit callbacks that call
             * it are delivered there on Android.
             */
            public void setCounterMessages(CountersMessages resp) {
                counterMessages.setValue(resp);
            }

            /**
             * Set by getNewPlan: true when the server returned a new plan body, false when it did
             * not.
             */
            private MutableLiveData<Boolean> newPlanAvailable = new MutableLiveData<>();
    private MutableLiveData<WeeklyStats> weeklyStats = new MutableLiveData<>();
    private MutableLiveData<CountersMessages> counterMessages = new MutableLiveData<>();
    private MutableLiveData<HomepageSummary> homepageSummary = new MutableLiveData<>();
    /**
     * One-shot event written by setGoalsToShare.
     */
    private MutableLiveData<String> goalsToShare = new MutableLiveData<>();
    private MutableLiveData<String> chatToken = new MutableLiveData<>();

    /**
     * Filled only by getTemperatureOfTheDay, and only during the morning window that method
     * checks.
     */
    MutableLiveData<WeatherReport> weatherReportMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<AvailableChallenges> availableChallengesMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<BGLRangeBundle>> mBGLPlan = new MutableLiveData<>();
    private final MutableLiveData<List<BGLRangeBundle>> mPreviousBGLPlan = new MutableLiveData<>();
    /**
     * Plain flag with no LiveData, read and written by the screen through isHidePromotion and
     * setHidePromotion.
     */
    private boolean hidePromotion = false;
    MutableLiveData<Eligibility> eligibilityMutableLiveData = new MutableLiveData<>();
    MutableLiveData<List<WeeklyGoal>> allWeeklyGoals = new MutableLiveData<>();

    private final MutableLiveData<ResponseProduct> mProducts = new MutableLiveData<>();

    /**
     * Requests the summary as of 18:xx today at every hour, even after midnight, unlike
     * getCountersForToday, which also looks at yesterday.
     */
    public void getProgressForToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 18);

        Call<HomepageSummary> call = Network.getPatientServices().getCurrentProgress(cal.getTimeInMillis());
        call.enqueue(new Callback<HomepageSummary>() {
            @Override
            public void onResponse(Call<HomepageSummary> call, Response<HomepageSummary> response) {
                HomepageSummary resp = response.body();

                // A null body and a network failure both publish null, so an observer sees the old
                // summary cleared instead of kept.
                if (resp != null) {
                    setHomepageSummary(resp);
                } else {
                    setHomepageSummary(null);
                }
            }

            @Override
            public void onFailure(Call<HomepageSummary> call, Throwable l) {
                stopLoading();
                setHomepageSummary(null);
            }
        });
    }

    public void setHomepageSummary(HomepageSummary resp) {
        homepageSummary.setValue(resp);
    }

    /**
     * A missing body and a failure both publish null to the challenges LiveData; only the failure
     * path also stops the loading state.
     */
    public void getAvailableChallengesFromAPI() {
        Call<AvailableChallenges> call = Network.getPatientServices().getAvailableChallenges();
        call.enqueue(new Callback<AvailableChallenges>() {
            @Override
            public void onResponse(Call<AvailableChallenges> call, Response<AvailableChallenges> response) {
                AvailableChallenges resp = response.body();
                if (resp != null) {
                    availableChallengesMutableLiveData.setValue(resp);
                } else {
                    availableChallengesMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<AvailableChallenges> call, Throwable l) {
                stopLoading();
                availableChallengesMutableLiveData.setValue(null);
            }
        });
    }

    /**
     * StepsSync.updateResetData runs first, on every call, before deciding whether to upload
     * anything.
     */
    public void doStepSyncingWithServer() {
        StepsSync.updateResetData();

        // Uploads only when the preferred counter is DROOBI and it is 01:00 or later; during the
        // first hour after midnight nothing is logged. The value sent is the tracked steps plus
        // the restart offset, e.g. 4200 + 800 = 5000.
        if (AppState.getPreferredStepCounter() == Devices.DROOBI)
            if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 1)
                logSteps(Preferences.getInt("CURRENT_TRACKED_STEPS") + Preferences.getInt("STEPS_OFFSET_FOR_RESTART_NEW_NEW"));
    }

    // Logs the steps unless today's step reading on the server is already higher
    private void getReadingsFromAPI(double steps) {
        // Noon is fixed first so that the start-of-day and end-of-day bounds are both taken from
        // today's date, whatever the current time.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 12);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Call<PatientReadings> call = Network.getPatientServices().getPatientReadings(2, DateTimeUtils.getStartOfDay(cal).getTime(), DateTimeUtils.getEndOfDay(cal).getTime());
        call.enqueue(new Callback<PatientReadings>() {
            @Override
            public void onResponse(Call<PatientReadings> call, Response<PatientReadings> response) {
                PatientReadings resp = response.body();
                if (resp != null) {
                    try {
                        for (int i = 0; i < resp.getData().size(); i++) {
                            Reading reading = resp.getData().get(i);
                            // Server values are stored divided by 100, so they are multiplied back
                            // here: a stored 52 means 5200 steps, and a local 5000 then returns
                            // without logging. Only readings typed STEPS can stop the upload.
                            if (steps < reading.getValue() * 100 && reading.getTypeId() == Excercise.STEPS) {
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // fall back to logging the steps
                    }
                    // Reached when no higher STEPS reading was found, or after an exception while
                    // scanning; a null body logs nothing.
                    logSteps(steps);
                }
            }

            @Override
            public void onFailure(Call<PatientReadings> call, Throwable l) {
                // A failed lookup still uploads, so steps are not lost when the check cannot run.
                logSteps(steps);
            }
        });
    }

    /**
     * Zero or negative counts log only a message and send nothing.
     */
    public void logSteps(double steps) {
        if (steps > 0) {
            AppState.setLastTime("LT_STEPS_LOGGED");
            try {
                // Steps are scaled down by 100 and sent under the MINUTES unit; getSteps
                // multiplies MINUTES values by 100 again. Example: 5000 steps go out as 50.0.
                LoggableReading logReading = new LoggableReading(steps / 100, Unit.MINUTES, 35, 2);
                PatientServices service = Network.getPatientServices();
                Calendar cal = Calendar.getInstance();
                // Every upload of the day is stamped at 19:xx:00 today; minutes keep the current
                // clock value and milliseconds are not reset.
                cal.set(Calendar.HOUR_OF_DAY,19);
                cal.set(Calendar.SECOND,0);
                logReading.setReadingTimestamp(cal.getTimeInMillis());
                Call<JSONObject> call = service.updateSteps(logReading);
                call.enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        JSONObject resp = response.body();
                        // After a response of any status, the total is read back from the server
                        // so stepsToday shows the stored value.
                        getSteps();
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable l) {
                        Log.d("STEPSSYNC", "Job finished with exception");
                    }
                });
            } catch (Exception e) {
                Log.d("STEPSSYNC", e.toString());
            }
        } else {
            Log.d("STEPSSYNC", "Job finished");
        }
    }

    /**
     * Matches food and activity ignoring case and returns the first matching message; with no
     * match it returns an empty string. A message whose food or activity is null would throw,
     * because equalsIgnoreCase is called on it.
     */
    public String getDynamicMessage(String food, String activity) {
        for (int i = 0; dynamicMessages != null && i < dynamicMessages.size(); i++) {
            if (dynamicMessages.get(i).getFood().equalsIgnoreCase(food) && dynamicMessages.get(i).getActivity().equalsIgnoreCase(activity)) {
                return dynamicMessages.get(i).getMessage();
            }
        }
        return "";
    }

    public void showToolboxOverlay(boolean show) {
        showToolboxOverlay.setValue(show);
    }

    public void setShowConsentForm(boolean show) {
        showConsentForm.setValue(show);
    }

    /**
     * Uses the last profile received through setProfile; before the first profile response it
     * returns false.
     */
    public boolean hasProfilePhoto() {
        if (profile != null) {
            return !StringUtil.isNullOrEmpty(profile.getProfilePicture());
        } else {
            return false;
        }
    }

    /**
     * Returns the first notification in list order whose message type is 3 or 4, or null when the
     * list has not loaded or has no such entry.
     */
    public NotificationMessage getTipOfTheDay() {
        if (mNotificaitonsList != null && mNotificaitonsList.getValue() != null) {
            for (int i = 0; i < mNotificaitonsList.getValue().size(); i++) {
                if (mNotificaitonsList.getValue().get(i).getMessageType() == 3 || mNotificaitonsList.getValue().get(i).getMessageType() == 4)
                    return mNotificaitonsList.getValue().get(i);
            }
        }
        return null;
    }

    public void getNotificationsFromAPI() {
        NotificationMesssagesRequestModel requestModel = new NotificationMesssagesRequestModel();
        // Requests page 1 with 50 entries and an empty request model; only a non-null body
        // replaces the list, so an error response keeps the previous one.
        Call<NotificationMessagesResponseModel> call = Network.getPatientServices().getNotifications(requestModel, 1, 50);
        call.enqueue(new Callback<NotificationMessagesResponseModel>() {
            @Override
            public void onResponse(Call<NotificationMessagesResponseModel> call, Response<NotificationMessagesResponseModel> response) {
                NotificationMessagesResponseModel resp = response.body();
                if (resp != null) {
                    mNotificaitonsList.setValue(resp.getList());
                }
            }

            @Override
            public void onFailure(Call<NotificationMessagesResponseModel> call, Throwable l) {
                stopLoading();
            }
        });
    }

    /**
     * Fetches the coach list again instead of reading conversationList, so the lookup works even
     * before the constructor's request has finished.
     */
    public void getConversationForChat(NotificationMessage m) {
        Call<List<Conversation>> call = Network.getChatServices().getHCPList();
        call.enqueue(new Callback<List<Conversation>>() {
            @Override
            public void onResponse(Call<List<Conversation>> call, Response<List<Conversation>> response) {
                List<Conversation> resp = response.body();

                if (resp != null) {
                    for (Conversation conversation : resp) {
                        // The notification's item id is compared with the conversation id; equals
                        // is called on the conversation's id, so a conversation with a null id
                        // would throw.
                        if (conversation.getConversationId().equals(m.getItemId())) {
                            // Emitting and then clearing means active observers get the
                            // conversation once, and an observer that attaches later sees null
                            // instead of reopening the chat.
                            conversationForChat.setValue(conversation);
                            conversationForChat.setValue(null);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Conversation>> call, Throwable l) {
                stopLoading();
            }
        });
    }

    /**
     * The activity is only needed for the 401 path, where bioLogin may start a sign-in or sign-out
     * flow with it.
     */
    public void getProfileFromApi(Activity context) {

        Call<Profile> call = Network.getPatientServices().getProfile();
        call.enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                stopLoading();
                Profile resp = response.body();
                if (resp != null) {
                    // Order matters: the profile is saved to AppState before
                    // getWeeklyBPReadingsCount runs, because that method reads the plan start date
                    // from AppState.getProfile.
                    AppState.saveProfile(resp);
                    updateSettings();
                    setProfile(resp);
                    getWeeklyBPReadingsCount();
                } else {
                    // Only a 401 starts re-authentication; other errors with an empty body are
                    // ignored.
                    if (response.code() == 401) {
                        bioLogin(context);
                    }
                }
            }

            @Override
            public void onFailure(Call<Profile> call, Throwable l) {
                stopLoading();
            }
        });
    }

    /**
     * Sends the device list as one colon-separated string: the mapped step counter, then ONETOUCH
     * and ACCUCHECK when each is connected, e.g. "<counter>:ONETOUCH:ACCUCHECK". The response is
     * not checked, and any exception while building the request is swallowed.
     */
    public void updateSettings() {

        PatientServices service = Network.getPatientServices();
        try {
            String devicesString = AppState.getPreferredStepCounterWithMapping();
            if (AppState.isOneTouchPaired()) devicesString = devicesString + ":ONETOUCH";
            if (AppState.isAccuChekConnected()) devicesString = devicesString + ":ACCUCHECK";

            Call<ApiSuccessResponse> call = service.updateSettings(new Setting(devicesString));
            call.enqueue(new Callback<ApiSuccessResponse>() {
                @Override
                public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                    ApiSuccessResponse resp = response.body();

                }

                @Override
                public void onFailure(Call<ApiSuccessResponse> call, Throwable l) {
                    stopLoading();

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Shows the consent form only when the server answers with success set to false; a missing
     * body hides it, and a network failure leaves showConsentForm unchanged.
     */
    public void isConsentFilled(int formId) {

        Call<ApiSuccessResponse> call = Network.getPatientServices().isConsentFilled(formId);
        call.enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                stopLoading();
                ApiSuccessResponse resp = response.body();
                if (resp != null) {
                    if (!resp.getSuccess()) {
                        setShowConsentForm(true);
                    } else {
                        setShowConsentForm(false);
                    }
                } else {
                    setShowConsentForm(false);
                }

            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable l) {
                stopLoading();
            }
        });
    }

    /**
     * With a null activity it returns at once, because the success path needs one to restart
     * HomeActivity.
     */
    public void refreshAuthToken(Activity context) {
        if (context == null) return;
        Call<Auth> call = Network.getAuthServices().refreshToken(new AuthRefresh());
        call.enqueue(new Callback<Auth>() {
            @Override
            public void onResponse(Call<Auth> call, Response<Auth> response) {
                Auth resp = response.body();
                if (resp != null) {
                    // The new auth is stored before the restart so the new HomeActivity starts
                    // with the refreshed token.
                    AppState.updateAuth(resp);
                    HomeActivity.startNew(context);
                } else {
                    stopLoading();
                }
            }

            @Override
            public void onFailure(Call<Auth> call, Throwable l) {
                stopLoading();

            }
        });
    }

    /**
     * Replays the last credentials stored by setLastKnowCredentials. When either one is missing,
     * the user is signed out instead.
     */
    public void bioLogin(Activity context) {

        String username = Preferences.getString("UName");
        String password = Preferences.getString("PWord");

        if (username != null && password != null) {
            SignInModel auth = new SignInModel(username, password);
            signIn(context, auth);
        } else {
            signOutUserAutomatically(context);
        }
    }

    /**
     * Resets the password to the user's phone-or-email value, marks NEED_PASSWORD_UPDATE, and then
     * signs in again with that value.
     */
    public void setDefaultPassword(Activity context) {
        if (context == null) return;

        try {
            ResetPasswordModel resetRequestModel = new ResetPasswordModel();
            resetRequestModel.setPassword(AppState.getUserInfo().getPhoneOrEmail());
            // Prefers the phone number as the account identifier and falls back to email only when
            // no phone is set.
            if (AppState.getUserInfo().getPatient().getPhone() == null)
                resetRequestModel.setEmail(AppState.getUserInfo().getPatient().getEmail());
            else resetRequestModel.setPhoneNo(AppState.getUserInfo().getPatient().getPhone());

            Call<Patient> call = Network.getAuthServices().resetPasswordWithoutAuth(resetRequestModel);
            call.enqueue(new Callback<Patient>() {
                @Override
                public void onResponse(Call<Patient> call, Response<Patient> response) {
                    Patient resp = response.body();
                    if (resp != null) {
                        Preferences.update("NEED_PASSWORD_UPDATE", true);
                        SignInModel clientAuth = new SignInModel();
                        // Signs in with whichever identifier was put in the request: the phone
                        // when non-empty, otherwise the email.
                        clientAuth.setEmailPhone(!StringUtil.isNullOrEmpty(resetRequestModel.getPhoneNo()) ? resetRequestModel.getPhoneNo() : resetRequestModel.getEmail());
                        clientAuth.setPassword(resetRequestModel.getPassword());
                        signIn(context, clientAuth);
                        AnalyticsUtils.logEvent("password_changed_default");
                    } else {
                        stopLoading();
                        showAlert(context, NetworkHelper.getError(response));
                    }
                }

                @Override
                public void onFailure(Call<Patient> call, Throwable l) {
                    stopLoading();

                }
            });
        } catch (Exception e) {
            // Any exception while building the request, for example missing user info, signs the
            // user out.
            signOutUserAutomatically(context);
        }
    }

    /**
     * Same flow as setDefaultPassword but with a password chosen by the user. It clears
     * NEED_PASSWORD_UPDATE instead of setting it, and an exception here is ignored instead of
     * signing out.
     */
    public void setNewPassword(Activity context, String password) {
        if (context == null) return;
        try {
            ResetPasswordModel resetRequestModel = new ResetPasswordModel();
            resetRequestModel.setPassword(password);
            if (AppState.getUserInfo().getPatient().getPhone() == null)
                resetRequestModel.setEmail(AppState.getUserInfo().getPatient().getEmail());
            else resetRequestModel.setPhoneNo(AppState.getUserInfo().getPatient().getPhone());

            Call<Patient> call = Network.getAuthServices().resetPasswordWithoutAuth(resetRequestModel);
            call.enqueue(new Callback<Patient>() {
                @Override
                public void onResponse(Call<Patient> call, Response<Patient> response) {
                    Patient resp = response.body();
                    if (resp != null) {
                        Preferences.update("NEED_PASSWORD_UPDATE", false);
                        SignInModel clientAuth = new SignInModel();
                        clientAuth.setEmailPhone(!StringUtil.isNullOrEmpty(resetRequestModel.getPhoneNo()) ? resetRequestModel.getPhoneNo() : resetRequestModel.getEmail());
                        clientAuth.setPassword(resetRequestModel.getPassword());
                        signIn(context, clientAuth);
                        AnalyticsUtils.logEvent("password_changed");
                    } else {
                        stopLoading();
                        showAlert(context, NetworkHelper.getError(response));
                    }
                }

                @Override
                public void onFailure(Call<Patient> call, Throwable l) {
                    stopLoading();

                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * An empty identifier or password returns at once without calling loading callbacks or showing
     * an error.
     */
    public void signIn(Activity context, SignInModel auth) {
        if (StringUtil.isNullOrEmpty(auth.getEmailPhone()) || StringUtil.isNullOrEmpty(auth.getPassword())) {
            return;
        } else {
            Call<Auth> call = Network.getAuthServices().signIn(auth);
            call.enqueue(new Callback<Auth>() {
                @Override
                public void onResponse(Call<Auth> call, Response<Auth> response) {
                    Auth resp = response.body();
                    if (resp != null) {
                        // Credentials are stored only after the server accepts them, so bioLogin
                        // replays a pair that worked.
                        setLastKnowCredentials(auth.getEmailPhone(), auth.getPassword());
                        AppState.updateAuth(resp);
                        // Relaunches through the splash screen and finishes the current activity,
                        // so the app starts again with the new auth.
                        SplashActivity.start(context);
                        context.finish();
                    } else {
                        // Any response without a body, including a wrong password, signs the user
                        // out; a network failure only stops loading.
                        signOutUserAutomatically(context);
                    }
                }

                @Override
                public void onFailure(Call<Auth> call, Throwable l) {
                    stopLoading();
                }
            });
        }
    }

    /**
     * Sets UnPwAVAILABLE to true together with the name and password, so a reader of that flag can
     * expect both keys to be present.
     */
    public void setLastKnowCredentials(String name, String pwd) {
        Preferences.update("UName", name);
        Preferences.update("PWord", pwd);
        Preferences.update("UnPwAVAILABLE", true);
    }

    /**
     * Clears AppState and sends a null FCM token before opening the auth screen; a null activity
     * makes the navigation throw, which is only logged.
     */
    public void signOutUserAutomatically(Activity context) {
        try {
            AppState.reset();
            sendFCMToken(null);
            AuthActivity.startNew(context, true);
            context.finish();
        } catch (Exception e) {
         Log.d("ERROR", e.toString());
        }
    }

    /**
     * Saves the subscription into AppState on success; an empty body shows the server's error text
     * as a message.
     */
    public void getSubscriptionDetails() {
        Call<SubscriptionInfo> call = Network.getPatientServices().getSubscriptionInfo();
        call.enqueue(new Callback<SubscriptionInfo>() {
            @Override
            public void onResponse(Call<SubscriptionInfo> call, Response<SubscriptionInfo> response) {
                SubscriptionInfo resp = response.body();
                if (resp != null) {
                    AppState.saveSubscriptionDetails(resp);
                } else {
                    showMessage(NetworkHelper.getError(response));

                }
            }

            @Override
            public void onFailure(Call<SubscriptionInfo> call, Throwable l) {
                stopLoading();
            }
        });
    }

    /**
     * Each call schedules one attempt 3 seconds later on the calling thread's Looper. The count is
     * checked and then increased inside that attempt, so counts 0 to 4 refetch and every later
     * attempt only increments it. Example: the sixth failure schedules a run that sees 5 and
     * stops.
     */
    public void retryPlan() {
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (retryCount < 5) getCurrentPatientPlanFromAPI();
            retryCount++;
        }, 3000);

    }

    /**
     * Keeps the field and the LiveData in step, so hasProfilePhoto and the observers see the same
     * profile.
     */
    private void setProfile(Profile profile) {
        this.profile = profile;
        mProfile.setValue(profile);
    }

    /**
     * On success the plan is cached and the homeboard and lessons are built from it. On an empty
     * body or failure the cached plan, if any, is shown and a retry is scheduled, so an offline
     * user still gets a homeboard.
     */
    public void getCurrentPatientPlanFromAPI(){
        Call<CurrentPatientPlan> call= Network.getPatientServices().getCurrentPlan();
        call.enqueue(new Callback<CurrentPatientPlan>() {
            @Override
            public void onResponse(Call<CurrentPatientPlan> call, Response<CurrentPatientPlan> response){
                stopLoading();
                CurrentPatientPlan resp = response.body();
                // createHomeboard must run after setPlan because it reads the currentPatientPlan
                // field.
                if(resp != null){
                    AppState.saveCurrentPlan(resp);
                    setPlan(resp);
                    createHomeboard();
                    getLessonsFromAPI();
                }
                else{
                    if(AppState.getCurrentPlan() != null){
                        setPlan(AppState.getCurrentPlan());
                        createHomeboard();
                        getLessonsFromAPI();
                    }
                    retryPlan();
                }
            }

            @Override
            public void onFailure(Call<CurrentPatientPlan> call, Throwable l){
                stopLoading();
                if(AppState.getCurrentPlan() != null) {
                    setPlan(AppState.getCurrentPlan());
                    createHomeboard();
                    getLessonsFromAPI();
                }
                retryPlan();
            }
        });
    }
    private void setPlan(CurrentPatientPlan currentPatientPlan) {
        this.currentPatientPlan = currentPatientPlan;
        mCurrentPatientPlan.setValue(currentPatientPlan);
    }

    /**
     * Needs currentPatientPlan to be set; every caller in this class calls setPlan just before.
     */
    public void createHomeboard() {
        List<HomeboardItem> homeboardItems = new ArrayList<>();
        // Adds one extra goal to the plan's own goal list before sorting: EAT_HEALTHY with 2 when
        // the plan is by LOOSE_WEIGHT, otherwise LOOSE_WEIGHT with 4. The list belongs to the plan
        // object, so the goal stays on that plan after this call.
        if (AppState.isPlanBy("LOOSE_WEIGHT"))
            currentPatientPlan.getLtgGoals().add(new CurrentPatientPlan.LtgGoals("EAT_HEALTHY", 2));
        else currentPatientPlan.getLtgGoals().add(new CurrentPatientPlan.LtgGoals("LOOSE_WEIGHT", 4));
        // Sorting uses the natural ordering of LtgGoals, so the tile order that follows comes from
        // that ordering, not from the server order.
        Collections.sort(currentPatientPlan.getLtgGoals());
        List<CurrentPatientPlan.LtgGoals> list = currentPatientPlan.getLtgGoals();
        List<String> temp = new ArrayList<>();
        for (CurrentPatientPlan.LtgGoals ltgGoals : list) {
            // Goal names other than the four listed here add no tile.
            switch (ltgGoals.getLtgGoal()) {
                case "EAT_HEALTHY":
                    homeboardItems.add(
                            new HomeboardItem(new CurrentPatientPlan.LtgGoals("EAT_HEALTHY", 1), getString(R.string.food), getString(R.string.home_d_track_food), R.drawable.ic_food_new,
                                    true, R.color.colorPrimary,
                                    true));
                    break;
                case "BEING_ACTIVE":
                    if (currentPatientPlan.getWeekNumber() > Constants.LTG.TOTAL_LESSONS)
                        homeboardItems.add(new HomeboardItem(new CurrentPatientPlan.LtgGoals("BEING_ACTIVE", 2),
                                getString(R.string.activity), getString(R.string.home_d_stay_active), R.drawable.ic_activity_new, true, R.color.purple));
                    else
                        homeboardItems.add(new HomeboardItem(new CurrentPatientPlan.LtgGoals("BEING_ACTIVE", 2),
                                getString(R.string.activity), getString(R.string.home_d_get_moving), R.drawable.ic_activity_new, true, R.color.purple));
                    // Saves the step target scaled by 100, e.g. a target of 70 becomes 7000 steps,
                    // matching the way steps are stored divided by 100.
                    AppState.saveStepsTarget(NumberUtil.getInt(ltgGoals.getTarget()) * 100);
                    break;
                case "BGL_MONITORING":
                    homeboardItems.add(
                            new HomeboardItem(new CurrentPatientPlan.LtgGoals("BGL_MONITORING", 3), getString(R.string.blood_glucose),
                                    getString(R.string.home_d_check_bgl), R.drawable.ic_bgl_new, false, R.color.tracking_bg_bgl));
                    break;
                case "LOOSE_WEIGHT":
                    homeboardItems.add(
                            new HomeboardItem(new CurrentPatientPlan.LtgGoals("LOOSE_WEIGHT", 5), getString(R.string.weight),
                                    getString(R.string.home_d_weigh_in), R.drawable.ic_scale_new, false, R.color.tracking_bg_weight));
                    break;
            }
        }

        // Blood pressure gets a tile whether or not the plan has that goal.
        homeboardItems.add(
                new HomeboardItem(new CurrentPatientPlan.LtgGoals("BLOOD_PRESSURE", 4), getString(R.string.label_blood_pressure), "", R.drawable.ic_bp_new,
                        false, R.color.tracking_bg_bp));
        boolean bailout=false;
        // Stops at the first BEING_ACTIVE goal; HAS_ACTIVITY_GOAL then records whether the plan
        // includes activity.
        for (CurrentPatientPlan.LtgGoals ltgGoals : list) {

            if((ltgGoals.getLtgGoal()).equals("BEING_ACTIVE")) {
                bailout = true;
                break;
            }
        }

        Preferences.update("HAS_ACTIVITY_GOAL",bailout);
        String lessonTitle = getString(R.string.home_read_lesson) + " " + currentPatientPlan.getWeekNumberLocalized();
        String lessonDescription = getString(R.string.home_d_read_lesson);
        if (currentPatientPlan.getWeekNumber() > Constants.LTG.TOTAL_LESSONS) {
            lessonTitle = getString(R.string.home_review_lesson);
            lessonDescription = getString(R.string.home_d_review_lesson);
        }
        LTGSummary userLTG = AppState.getLTGSummary();
        if (userLTG != null && userLTG.getBglMonitoring() != null && userLTG.getBglMonitoring().getReadingTimes() != null
                && userLTG.getBglMonitoring().getReadingTimes().size() > 0)
            lessonDescription = getString(R.string.home_d_learn_healthy_habits);
        // Goals without a weekly goal add nothing; every instruction of the others is localized
        // and added to the challenges list.
        for (CurrentPatientPlan.LtgGoals ltgGoals : currentPatientPlan.getLtgGoals()) {
            if (ltgGoals.getWeeklyGoal() != null) {
                for (CurrentPatientPlan.WeeklyInstructions w : ltgGoals.getWeeklyGoal().getWeeklyInstructions()) {
                    temp.add(w.getInstruction().localize());
                }
            }
        }
        // MEDICATION and LAB_TESTS are added after the sort, so they always come last, in that
        // order, whatever their ordering values.
        Collections.sort(homeboardItems);
        homeboardItems.add(new HomeboardItem(new CurrentPatientPlan.LtgGoals("MEDICATION", 5), getString(R.string.medication), "", R.drawable.ic_medication_new, false, R.color.red));
        homeboardItems.add(new HomeboardItem(new CurrentPatientPlan.LtgGoals("LAB_TESTS", 6), getString(R.string.lab_tests), "", R.drawable.ic_bgl_new, false, R.color.red));
        homeboardList.setValue(homeboardItems);
        challenges.setValue(temp);

        // Starts the active-plan request, which in turn refreshes today's steps.
        getActivePlanFromAPI();
    }

    /**
     * Only a non-null body replaces the lessons; on error the last list, if any, stays in place.
     */
    public void getLessonsFromAPI() {
        Call<LessonsResponse> call = Network.getPatientServices().getLessons();

        call.enqueue(new Callback<LessonsResponse>() {
            @Override
            public void onResponse(Call<LessonsResponse> call, Response<LessonsResponse> response) {
                stopLoading();
                LessonsResponse resp = response.body();
                if (resp != null) {
                    AppState.saveLessons(resp);
                    setLessons(resp);
                }
            }

            @Override
            public void onFailure(Call<LessonsResponse> call, Throwable l) {
                stopLoading();
            }
        });
    }

    /**
     * Sorts the response's own list in place with Lesson's natural ordering before publishing it.
     */
    private void setLessons(LessonsResponse resp) {
        this.lessonsResponse = resp;
        Collections.sort(this.lessonsResponse.getLessons());
        lessonsList.setValue(this.lessonsResponse.getLessons());
    }


    /**
     * Picks the lesson whose week number equals the cached plan's week. Any exception, such as
     * lessons not loaded yet or no cached plan, gives null, as does no match.
     */
    public Lesson getCurrentLesson() {
        try {

            for (int i = 0; i < lessonsList.getValue().size(); i++) {
                if (AppState.getCurrentPlan().getWeekNumber() == lessonsList.getValue().get(i).getWeekNumber())
                    return lessonsList.getValue().get(i);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Uses the copy saved by AppState.getLesson when its filename matches; otherwise it downloads
     * the zip, extracts it and saves the new folder, so the next call hits the saved copy.
     */
    public void getLessonFile(Lesson lesson) {
        Lesson tempLesson = AppState.getLesson(lesson);
        if (tempLesson != null && tempLesson.getPathFolder().toString() != null && tempLesson.getFilename().equalsIgnoreCase(lesson.getFilename())) {
            setLessonToBeViewed(tempLesson);
        } else {
            startLoading();
            Call<ResponseBody> call = Network.getPatientServices().getLessonFile(lesson.getLessonId());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response != null) {
                        File lessonFile;
                        try {
                            File lessonDirectory = ZipManager.createFolder(App.getContext(), "Lessons");
                            // The zip and its folder are named by week number, e.g. lesson3.zip
                            // extracted into a Lesson3 folder under Lessons, so a new file for the
                            // same week replaces the old one at the same path.
                            lessonFile = new File(lessonDirectory, "lesson" + lesson.getWeekNumber() + ".zip");
                            FileOutputStream fOut = new FileOutputStream(lessonFile);
                            byte[] bytesFromApi = response.body().bytes();

                            IOUtils.write(bytesFromApi, fOut);
                            File dir = ZipManager.createFolderInPath(App.getContext(), lessonDirectory.getPath(), "Lesson" + lesson.getWeekNumber());
                            ZipManager.extract(lessonFile, dir);
                            // The saved lesson returned by AppState is emitted, not the one passed
                            // in, so the viewer gets the local folder.
                            Lesson tempLesson = AppState.saveLesson(lesson, dir);
                            setLessonToBeViewed(tempLesson);

                        } catch (Exception e) {
                        }
                    } else {
                        showMessage(NetworkHelper.getError(response));
                    }
                    stopLoading();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable l) {
                    stopLoading();
                }
            });
        }
    }

    /**
     * Emits the lesson and then clears it, so only observers active at that moment open it, once.
     */
    public void setLessonToBeViewed(Lesson lesson) {
        lessonToBeViewed.setValue(lesson);
        lessonToBeViewed.setValue(null);
    }

    /**
     * Only a non-null body updates the conversation list and the chat badge; errors leave both
     * unchanged.
     */
    public void getCoachListFromAPI() {
        Call<List<Conversation>> call = Network.getChatServices().getHCPList();
        call.enqueue(new Callback<List<Conversation>>() {
            @Override
            public void onResponse(Call<List<Conversation>> call, Response<List<Conversation>> response) {
                List<Conversation> resp = response.body();
                if (resp != null) {
                    setConversationList(resp);

                    updateChatBadge(resp);
                }
            }

            @Override
            public void onFailure(Call<List<Conversation>> call, Throwable l) {
                stopLoading();

            }
        });
    }

    /**
     * Splits by the archived flag into hcpList and archivedHcpList, but publishes the full list,
     * archived entries included.
     */
    public void setConversationList(List<Conversation> accounts) {

        hcpList.clear();
        archivedHcpList.clear();
        for (int i = 0; i < accounts.size(); i++) {
            if (!accounts.get(i).getIsArchived()) {
                hcpList.add(accounts.get(i));
            } else {
                archivedHcpList.add(accounts.get(i));
            }
        }

        conversationList.setValue(accounts);
    }

    public MutableLiveData<List<HomeboardItem>> getBoardList() {
        return homeboardList;
    }

    public MutableLiveData<List<Lesson>> getLessons() {
        return lessonsList;
    }

    public MutableLiveData<CurrentPatientPlan> getPlan() {
        return mCurrentPatientPlan;
    }

    public MutableLiveData<Lesson> getLessonToBeViewed() {
        return lessonToBeViewed;
    }

    public MutableLiveData<List<String>> getChallenges() {
        return challenges;
    }

    public MutableLiveData<List<Conversation>> getConversations() {
        return conversationList;
    }

    /**
     * Returns the first conversation, in list order, whose fromId equals the numeric user id of
     * any channel member. A null list, no match or any exception gives null.
     */
    public Conversation getConversation(Channel channel) {
        List<Conversation> list = conversationList.getValue();
        try {
            for (int i = 0; list != null && i < list.size(); i++) {
                for (int j = 0; j < channel.getMembers().size(); j++) {
                    if (list.get(i).getFromId().equals(NumberUtil.getInt(channel.getMembers().get(j).getUserId()))) {
                        return list.get(i);
                    }
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Falls back to the other member's name when the channel has no name; with several other
     * members the last one wins. Any exception gives null.
     */
    public String getConversationTitle(Channel channel) {
        try {
            String name = channel.getName();
            if (StringUtil.isNullOrEmpty(name)) {
                for (int i = 0; i < channel.getMembers().size(); i++) {
                    // Members are compared by their numeric user id against the patient id, so the
                    // patient's own name is never chosen.
                    if (NumberUtil.getInt(channel.getMembers().get(i).getUserId()) != AppState.getPatientId()) {
                        name = channel.getMembers().get(i).getUser().getName();
                    }
                }
            }
            return name;
        } catch (Exception e) {
            return null;
        }
    }

    public LiveData<List<NotificationMessage>> getNotifications() {
        return mNotificaitonsList;
    }

    public MutableLiveData<Conversation> getChatFromNotification() {
        return conversationForChat;
    }

    @Override
    public void getUnreadContentFromAPI() {
        Call<UnreadContent> call = Network.getChatServices().getUnreadContent();
        call.enqueue(new Callback<UnreadContent>() {
            @Override
            public void onResponse(Call<UnreadContent> call, Response<UnreadContent> response) {
                UnreadContent resp = response.body();

                if (resp != null) {

                    // The counts are saved to AppState before the badge map is rebuilt.
                    AppState.setUnreadContent(resp.getUnreadCount());
                    setBadges(resp.getUnreadCount());
                }
            }

            @Override
            public void onFailure(Call<UnreadContent> call, Throwable l) {

                stopLoading();
            }
        });
    }

    public MutableLiveData<Map<Badge.Category, Integer>> getBadges() {
        return badges;
    }

    /**
     * Rebuilds every category from the unread counts but keeps the previous CHAT value, because
     * chat counts come from updateChatBadge and not from this response. When a CHAT value is kept,
     * chatBadgeCount is re-emitted unchanged to notify its observers.
     */
    public void setBadges(List<UnreadCount> unreads) {
        Map<Badge.Category, Integer> badges = this.badges.getValue();
        Map<Badge.Category, Integer> map = Badge.getBadges(unreads);
        if (badges != null && badges.containsKey(Badge.Category.CHAT)) {
            map.put(Badge.Category.CHAT, badges.get(Badge.Category.CHAT));
            chatBadgeCount.setValue(chatBadgeCount.getValue());
        }
        this.badges.setValue(map);
    }

    /**
     * Used only when stream_chat_enabled is off; it counts conversations with at least one unread
     * message. Free-plan users always get 1. Example: unread counts 0, 3 and 1 give 2.
     */
    public void updateChatBadge(List<Conversation> resp) {
        if (RemotePrefs.getBoolean("stream_chat_enabled")) return;
        int count = 0;
        if (AppState.hasFreePlan())
            count = 1;
        else {
            for (Conversation con : resp) {
                if (con.getUnReadMessageCount() != null
                        && con.getUnReadMessageCount() > 0)
                    count++;
            }
        }

        Map<Badge.Category, Integer> badges = this.badges.getValue();
        // Nothing is written until setBadges has created the map, so a coach list that arrives
        // before the unread counts does not set a chat badge.
        if (badges != null) {
            badges.put(Badge.Category.CHAT, count);
            this.badges.setValue(badges);
            chatBadgeCount.setValue(count);
        }
    }

    /**
     * Counterpart of the list version, used only when stream_chat_enabled is on; it takes the
     * count directly. Free-plan users are still forced to 1, and nothing is written before the map
     * exists.
     */
    public void updateChatBadge(int count) {
        if (!RemotePrefs.getBoolean("stream_chat_enabled")) return;
        if (AppState.hasFreePlan())
            count = 1;

        Map<Badge.Category, Integer> badges = this.badges.getValue();
        if (badges != null) {
            badges.put(Badge.Category.CHAT, count);
            this.badges.setValue(badges);
            chatBadgeCount.setValue(count);
        }
    }

    public MutableLiveData<Integer> getChatBadgeCount() {
        return chatBadgeCount;
    }

    /**
     * Returns the last message body of the first conversation with unread messages, or the prompt
     * text when there are none or the list is not loaded.
     */
    public String getLastUnreadMessage() {
        String message = getString(R.string.say_something_to_coach);
        if (conversationList.getValue() != null) {

            for (Conversation c : conversationList.getValue()) {
                if (c.getUnReadMessageCount() != null && c.getUnReadMessageCount() > 0) {
                    message =  c.getLastMessage().getLastMessageBody();
                    break;
                }
            }
        }
        return message;
    }

    /**
     * Updates AppState before emitting, so observers reading AppState see the new info; failures
     * are ignored.
     */
    public void updateUserInfo() {
        Call<UserInfo> call = Network.getAuthServices().getUserInfo();
        call.enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                UserInfo resp = response.body();
                if (resp != null) {
                    AppState.updateUserInfo(resp);
                    mUserInfo.setValue(resp);
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable l) {
            }
        });
    }

    public MutableLiveData<UserInfo> getUserInfoWhenUpdated() {
        return mUserInfo;
    }

    /**
     * Unlike logSteps(double), it sends the reading as given, stamped with the current time, and
     * does not refresh stepsToday afterwards.
     */
    public void logSteps(LoggableReading reading) {

        try {
            PatientServices service = Network.getPatientServices();
            reading.setReadingTimestamp(Calendar.getInstance().getTimeInMillis());
            Call<JSONObject> call = service.updateSteps(reading);
            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    stopLoading();
                    JSONObject resp = response.body();

                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable l) {
                    stopLoading();
                }
            });
        } catch (Exception e) {
            Log.d(HomeViewModel.class.getName(), e.toString());
        }
    }

    /**
     * On success it saves the active plan and then refreshes today's steps; an empty body does
     * nothing.
     */
    public void getActivePlanFromAPI() {
        Call<ActivePlan> call = Network.getPatientServices().getActivePlan();
        call.enqueue(new Callback<ActivePlan>() {
            @Override
            public void onResponse(Call<ActivePlan> call, Response<ActivePlan> response) {
                ActivePlan resp = response.body();
                if (resp != null) {
                    AppState.saveActivePlan(resp);
                    getSteps();
                }
            }

            @Override
            public void onFailure(Call<ActivePlan> call, Throwable l) {

                stopLoading();
            }
        });
    }

    public void getSteps() {
        // Reads all of today's readings of the requested type from start to end of day.
        Call<PatientReadings> call = Network.getPatientServices().getPatientReadings(2, DateTimeUtils.getStartOfDay(Calendar.getInstance()).getTime(), DateTimeUtils.getEndOfDay(Calendar.getInstance()).getTime());
        call.enqueue(new Callback<PatientReadings>() {
            @Override
            public void onResponse(Call<PatientReadings> call, Response<PatientReadings> response) {
                stopLoading();
                PatientReadings resp = response.body();
                if (resp != null) {
                    int stepsToday = 0;
                    for (int i = 0; resp.getData() != null && i < resp.getData().size(); i++) {
                        // Values in MINUTES are steps divided by 100 and are scaled back; other
                        // units are added as-is. Example: 50.0 in MINUTES plus 200 in another unit
                        // gives 5200. The compound assignment truncates to int.
                        if (resp.getData().get(i).getUnitId().equals(UnitHelper.getId(Unit.MINUTES)))
                            stepsToday += resp.getData().get(i).getValue() * 100;
                        else
                            stepsToday += resp.getData().get(i).getValue();
                    }
                    HomeViewModel.this.stepsToday.setValue(stepsToday);
                }
            }

            @Override
            public void onFailure(Call<PatientReadings> call, Throwable l) {

                stopLoading();
            }
        });
    }

    public MutableLiveData<Integer> getStepsToday() {
        return stepsToday;
    }

    public MutableLiveData<Boolean> getToolboxOverlay() {
        return showToolboxOverlay;
    }

    /**
     * Shows loading for this request, caches the eligibility in AppState and emits it only on a
     * non-null body.
     */
    public void getEligibility() {
        AuthServices service = Network.getAuthServices();
        startLoading();
        Call<Eligibility> call = service.getEligibility();
        call.enqueue(new Callback<Eligibility>() {
            @Override
            public void onResponse(Call<Eligibility> call, Response<Eligibility> response) {
                stopLoading();
                Eligibility resp = response.body();
                if (resp != null) {
                    AppState.saveEligibility(resp);
                    eligibilityMutableLiveData.setValue(resp);
                }
            }

            @Override
            public void onFailure(Call<Eligibility> call, Throwable l) {
                stopLoading();
            }
        });
    }

    /**
     * Asks for the food posts of the current date and time, then groups them by meal type.
     */
    public void getFoodPostsFromAPI() {
        Call<List<FoodPost>> call = Network.getPatientServices().getFoodPosts(Calendar.getInstance().getTimeInMillis());
        call.enqueue(new Callback<List<FoodPost>>() {
            @Override
            public void onResponse(Call<List<FoodPost>> call, Response<List<FoodPost>> response) {
                List<FoodPost> resp = response.body();
                if (resp != null) {
                    List<FoodBundle> foodPosts = new ArrayList<>();
                    for (int i = 0; i < resp.size(); i++) {
                        boolean added = false;
                        for (int j = 0; j < foodPosts.size(); j++) {
                            // A post joins the first group whose first post has the same meal
                            // type, ignoring case; otherwise it starts a new group. Example:
                            // breakfast, lunch, breakfast, snack makes three groups.
                            if (foodPosts.get(j).getSize() > 0 && foodPosts.get(j).get().get(0).getMealType().equalsIgnoreCase(resp.get(i).getMealType())) {
                                foodPosts.get(j).add(resp.get(i));
                                added = true;
                                break;
                            }
                        }
                        if (!added) foodPosts.add(new FoodBundle().add(resp.get(i)));
                    }
                    int count = 0;
                    for (int i = 0; i < foodPosts.size(); i++) {
                        // Counts the groups whose first post's type is not SNACK. Only the first
                        // post of each group is checked, so the example above gives 2.
                        if (!foodPosts.get(i).get().get(0).getType().equalsIgnoreCase("SNACK"))
                            count++;
                    }
                    foodTypesLoggedToday.setValue(count);
                }
            }

            @Override
            public void onFailure(Call<List<FoodPost>> call, Throwable l) {
                stopLoading();
            }
        });
    }

    public MutableLiveData<Integer> getFoodTypesLoggedToday() {
        return foodTypesLoggedToday;
    }

    /**
     * A reading without an id is created, and one with an id is updated.
     */
    public void logOtherReading(LoggableReading logReading) {

        PatientServices service = Network.getPatientServices();

        Call<JSONObject> call = logReading.getId() == null ? service.logReading(new ReadingRequestModel(logReading)) :
                service.updateReading(logReading);

        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject resp = response.body();
                // After the reading is saved, the device serial and anchor are sent so the server
                // records this device's position; the result of that call is ignored.
                if (resp != null) {
                    Network.getPatientServices().setAnchor(new Anchor(logReading.getOtrReading().getDeviceSerial(),
                            logReading.getOtrReading().getDeviceAnchor())).enqueue(new Callback<ApiSuccessResponse>() {
                        @Override
                        public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {

                        }

                        @Override
                        public void onFailure(Call<ApiSuccessResponse> call, Throwable l) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable l) {
                stopLoading();
            }
        });
    }

    /**
     * On success it saves the LTG summary, then starts requests for user info, the BGL plan and
     * the profile. The profile request gets a null activity, so it has none to use on its 401
     * path.
     */
    public void sendSelectedPlan(String weeklyPlan, Integer monthlyPlan) {

        startLoading();
        Call<LTGSummary> call = Network.getAuthServices().submitLTGPlan(new PlanRequestModel(weeklyPlan, monthlyPlan));
        call.enqueue(new Callback<LTGSummary>() {
            @Override
            public void onResponse(Call<LTGSummary> call, Response<LTGSummary> response) {

                stopLoading();
                LTGSummary resp = response.body();
                if (resp != null) {
                    AppState.saveLTGSummary(resp);
                    updateUserInfo();
                    getBGLPlanFromAPI();
                    getProfileFromApi(null);
                    AnalyticsUtils.logEvent("ltg_selected");
                } else {
                    showMessage(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<LTGSummary> call, Throwable l) {
                stopLoading();
            }
        });
    }

    /**
     * Groups the BGL ranges of the first plan entry by frequency; an empty plan list gives an
     * empty result.
     */
    public void getBGLPlanFromAPI() {
        startLoading();
        Call<BGLResponse> call = Network.getPatientServices().getBGLPlan();
        call.enqueue(new Callback<BGLResponse>() {
            @Override
            public void onResponse(Call<BGLResponse> call, Response<BGLResponse> response) {
                stopLoading();
                BGLResponse resp = response.body();
                if (resp != null) {
                    List<BGLRangeBundle> bundles = new ArrayList<>();
                    for (int i = 0; resp.getPlan().size() > 0 && i < resp.getPlan().get(0).getBglRanges().size(); i++) {

                        boolean added = false;

                        for (int j = 0; j < bundles.size(); j++) {
                            // Ranges join the first bundle with an equal frequency; a range with a
                            // null or 0 frequency never starts a bundle, and since no bundle with
                            // those values exists, such ranges are dropped.
                            if (bundles.get(j).getFrequency().equals(resp.getPlan().get(0).getBglRanges().get(i).getFrequency())) {
                                bundles.get(j).add(resp.getPlan().get(0).getBglRanges().get(i));
                                added = true;
                                break;
                            }
                        }
                        if (!added && resp.getPlan().get(0).getBglRanges().get(i).getFrequency() != null && resp.getPlan().get(0).getBglRanges().get(i).getFrequency() != 0) {
                            bundles.add(new BGLRangeBundle(resp.getPlan().get(0).getBglRanges().get(i).getFrequency()).add(resp.getPlan().get(0).getBglRanges().get(i)));
                        }
                    }

                    setPlan(bundles);

                } else {
                    showMessage(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<BGLResponse> call, Throwable l) {
                stopLoading();
            }
        });
    }

    /**
     * Adds frequency times range count for each bundle and divides the weekly total by 7 through
     * NumberUtil.getInt. Example: frequency 7 with 2 ranges and frequency 3 with 1 range give 17,
     * so 17/7 ≈ 2.43 is passed on.
     */
    public int perDayFrequency(List<BGLRangeBundle> bundles) {
        int count = 0;
        for (int i = 0; i < bundles.size(); i++) {
            count += bundles.get(i).getFrequency() * bundles.get(i).getBundle().size();
        }
        return NumberUtil.getInt(count / 7d);
    }

    /**
     * Builds one bulleted line per range, each ending in a newline, in bundle order; empty input
     * gives an empty string.
     */
    public String bglTimings(List<BGLRangeBundle> bundles) {
        String title = "";
        for (int i = 0; i < bundles.size(); i++) {

            for (int j = 0; j < bundles.get(i).getBundle().size(); j++) {
                title += "•  " + bundles.get(i).getBundle().get(j).getTitle().localize() + "\n";
            }
        }
        return title;
    }

    /**
     * Overloads setPlan(CurrentPatientPlan) by parameter type, but publishes the BGL bundles, not
     * the patient plan.
     */
    private void setPlan(List<BGLRangeBundle> bundles) {
        mBGLPlan.setValue(bundles);
    }

    /**
     * Sends the goal change and only stops loading; the response is not checked and nothing is
     * refreshed.
     */
    public void setLTGPlan(LTGPlanModel model) {
        startLoading();
        Call<ApiSuccessResponse> call = Network.getPatientServices().changeLTG(model);
        call.enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                stopLoading();
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable l) {
                stopLoading();
            }
        });
    }

    public void getNewPlan(PartialPlanRequestModel model) {
        startLoading();
        Call<JSONObject> call = Network.getPatientServices().getNewPlan(model);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                stopLoading();
                JSONObject resp = response.body();
                // Any non-null body counts as a new plan; its contents are not read here.
                if (resp != null) {

                    setNewPlanAvailable(true);
                } else {
                    setNewPlanAvailable(false);
                    showMessage(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable l) {
                stopLoading();
            }
        });
    }

    public MutableLiveData<Boolean> getNewPlanAvailable() {
        return newPlanAvailable;
    }

    public void setNewPlanAvailable(boolean isNew) {
        newPlanAvailable.setValue(isNew);
    }

    public void getWeeklyStatsFromAPI() {
        Call<WeeklyStats> call = Network.getPatientServices().getWeeklyStats();
        call.enqueue(new Callback<WeeklyStats>() {
            @Override
            public void onResponse(Call<WeeklyStats> call, Response<WeeklyStats> response) {
                WeeklyStats resp = response.body();
                // Publishes null on an empty body or a failure, so observers clear the weekly
                // stats instead of keeping old ones.
                if (resp != null) {
                    setWeeklyStats(resp);
                } else {
                    setWeeklyStats(null);
                }
            }

            @Override
            public void onFailure(Call<WeeklyStats> call, Throwable l) {
                stopLoading();
                setWeeklyStats(null);
            }
        });
    }

    public void setWeeklyStats(WeeklyStats resp) {
        weeklyStats.setValue(resp);
    }

    public MutableLiveData<WeeklyStats> getWeeklyStats() {
        return weeklyStats;
    }

    public MutableLiveData<CountersMessages> getCounterMessages() {
        return counterMessages;
    }

    public MutableLiveData<HomepageSummary> getHomepageSummary() {
        return homepageSummary;
    }

    public void getWeeklyGoalsFromAPI() {
        Call<List<WeeklyGoal>> call = Network.getPatientServices().getWeeklyGoals();
        call.enqueue(new Callback<List<WeeklyGoal>>() {
            @Override
            public void onResponse(Call<List<WeeklyGoal>> call, Response<List<WeeklyGoal>> response) {
                List<WeeklyGoal> resp = response.body();
                if (resp != null) {
                    setAllWeeklyGoals(resp);
                } else {
                    // An empty body publishes null, but a failure leaves the last goals in place.
                    setAllWeeklyGoals(null);
                }
            }

            @Override
            public void onFailure(Call<List<WeeklyGoal>> call, Throwable l) {
                stopLoading();
            }
        });
    }

    public MutableLiveData<List<WeeklyGoal>> getAllWeeklyGoals() {
        return allWeeklyGoals;
    }

    public void setAllWeeklyGoals(List<WeeklyGoal> weeklyGoals) {
        allWeeklyGoals.setValue(weeklyGoals);
    }

    /**
     * Changes the status of the first instruction with a matching id on the passed goal object
     * itself, then sends the whole goal. An id that is not found still sends the unchanged goal,
     * and the server result is not used.
     */
    public void markDoneUndone(WeeklyGoal w, int instructionId, int status) {
        for (int i = 0; i < w.getWeeklyInstructions().size(); i++) {
            if (instructionId == w.getWeeklyInstructions().get(i).getInstructionId()) {
                w.getWeeklyInstructions().get(i).setStatus(status);
                break;
            }
        }
        Call<ApiSuccessResponse> call = Network.getPatientServices().submitWeeklyGoals(w);
        call.enqueue(new Callback<ApiSuccessResponse>() {
                         @Override
                         public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {

                             boolean resp = response.body() != null && response.body().getSuccess();
                             stopLoading();
                         }

                         @Override
                         public void onFailure(Call<ApiSuccessResponse> call, Throwable l) {
                             stopLoading();
                         }
                     });

    }

    public MutableLiveData<String> getGoalsToShare() {
        return goalsToShare;
    }

    /**
     * Emits the title and clears it, so the share action fires once per call.
     */
    public void setGoalsToShare(String title) {
        goalsToShare.setValue(title);
        goalsToShare.setValue(null);
    }

    public void getWeeklyBPReadingsCount() {
        try {
            PatientServices service = Network.getPatientServices();
            // The week window is counted from the start of the plan start day. For week n it
            // begins (n-1) × 7 days later plus 5 hours and ends 7 days after the week start.
            // Example: week 3 covers day 14 at 05:00 to day 21 at 00:00.
            long currentTime = AppState.getProfile().getPlanStartDate();

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(currentTime);
            currentTime = DateTimeUtils.getStartOfDay(cal).getTime();
            long week = (AppState.getCurrentPlan().getWeekNumber() - 1) * (86400 * 7) * 1000L;
            long from = currentTime + week + (5 * 60 * 60 * 1000);
            long to = currentTime + week + (7 * 24 * 60 * 60 * 1000);

            Call<List<Reading>> call = service.getTimeSpanReadingsWithTypeId(4, from, to, 34);
            call.enqueue(new Callback<List<Reading>>() {
                @Override
                public void onResponse(Call<List<Reading>> call, Response<List<Reading>> response) {
                    stopLoading();
                    List<Reading> readings = response.body();

                    if (readings != null) {
                        // Stores how many readings came back for that window; an error response
                        // leaves the stored count as it was.
                        Preferences.update("BP_READINGS_LOGGED", readings.size());
                    }
                }

                @Override
                public void onFailure(Call<List<Reading>> call, Throwable l) {
                    stopLoading();
                }
            });
        } catch (Exception e) {

        }
    }

    public void getChatTokenFromAPI() {
        Call<ApiSuccessResponse> call = Network.getChatServices().getChatToken();
        call.enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                ApiSuccessResponse resp = response.body();
                // Only a non-null token is published, so observers never get null from this path.
                if (resp != null && resp.getToken() != null) {
                    setChatToken(resp.getToken());
                }
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable l) {
                stopLoading();
            }
        });
    }

    public MutableLiveData<String> getChatToken() {
        return chatToken;
    }

    public void setChatToken(String title) {
        chatToken.setValue(title);
    }

    /**
     * Marks the free trial as used when Firestore has at least one referral_codes document whose
     * userid is the patient id. A failed query leaves the flag untouched.
     */
    public void updateFreeTrialUsed() {
        List<ReferralCode> reflist = new ArrayList<>();

        FirebaseFirestore.getInstance().collection("referral_codes").whereEqualTo("userid", String.valueOf(AppState.getPatientId())).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reflist.clear();
                for (QueryDocumentSnapshot snap : task.getResult()) {
                    // A document whose fields cannot be read is skipped but does not block the
                    // others.
                    try {
                        reflist.add(new ReferralCode(snap.getId(), String.valueOf(snap.get("code"))));
                    } catch (Exception e) {

                    }
                }
                if(reflist.isEmpty()){
                    AppState.setFreeTrialUsed(false);
                }else{
                    AppState.setFreeTrialUsed(true);
                }
            }
        });
    }

    /**
     * Runs only between 06:00 and 09:59. It looks up coordinates from the device's IP, caches
     * them, then requests the weather for those coordinates.
     */
    public void getTemperatureOfTheDay(){
        Calendar cal = Calendar.getInstance();
        if(cal.get(Calendar.HOUR_OF_DAY)>=6 && cal.get(Calendar.HOUR_OF_DAY)<10){
            BaselessServices service = Network.getBaselessServices();
            service.getDetailsByIP().enqueue(new Callback<DetailsIP>() {
                @Override
                public void onResponse(Call<DetailsIP> call, Response<DetailsIP> response) {
                    DetailsIP model = response.body();
                    if(model!=null){
                        AppState.saveDetailsIP(model);
                        service.getTemperature(model.getLat(),model.getLon()).enqueue(new Callback<WeatherReport>() {
                            @Override
                            public void onResponse(Call<WeatherReport> call, Response<WeatherReport> response) {
                                WeatherReport model1 = response.body();
                                if(model1!=null){
                                    AppState.saveWeatherReport(model1);
                                    weatherReportMutableLiveData.setValue(model1);
                                }
                            }

                            @Override
                            public void onFailure(Call<WeatherReport> call, Throwable l) {
                                stopLoading();
                            }
                        });
                    }
                }
                @Override
                public void onFailure(Call<DetailsIP> call, Throwable l) {
                    stopLoading();
                }
            });
        }
    }

    public MutableLiveData<WeatherReport> getWeather() {
        return weatherReportMutableLiveData;
    }



    public void getProductsFromAPI() {
        Call<ResponseProduct> call = Network.getPatientServices().getProducts();
        call.enqueue(new Callback<ResponseProduct>() {
            @Override
            public void onResponse(Call<ResponseProduct> call, Response<ResponseProduct> response) {
                ResponseProduct resp = response.body();
                // An empty product list is treated like a missing body and publishes null, so
                // observers only see a response that has products.
                if (resp != null && !resp.getProducts().isEmpty()) {
                    setProductsList(resp);
                } else {
                    setProductsList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseProduct> call, Throwable l) {
                stopLoading();
                setProductsList(null);
            }
        });
    }

    public void setProductsList(ResponseProduct resp) {
        mProducts.setValue(resp);
    }

    public MutableLiveData<ResponseProduct> getProducts() {
        return mProducts;
    }

    public boolean isHidePromotion() {
        return hidePromotion;
    }

    public void setHidePromotion(boolean hidePromotion) {
        this.hidePromotion = hidePromotion;
    }

    /**
     * Builds the request from the cached profile and saves whatever body comes back, null
     * included.
     */
    public void get360User(){
        DS360Auth auth = new DS360Auth(String.valueOf(AppState.getProfile().getUserId()),AppState.getProfile().getFullName(),AppState.getProfile().getEmail());
        Network.getDS360Services().get360User(auth).enqueue(new Callback<DS360User>() {
            @Override
            public void onResponse(Call<DS360User> call, Response<DS360User> response) {
                DS360User ds360User = response.body();
                AppState.saveDS360User(ds360User);
            }

            @Override
            public void onFailure(Call<DS360User> call, Throwable l) {
                stopLoading();
            }
        });
    }

    /**
     * Returns the live list that setConversationList rebuilds, not a copy, so callers see later
     * updates.
     */
    public List<Conversation> getArchivedHcpList() {
        return archivedHcpList;
    }

    public MutableLiveData<AvailableChallenges> getAvailableChallenges() {
        return availableChallengesMutableLiveData;
    }

    public MutableLiveData<List<BGLRangeBundle>> getBGLPlan() {
        return mBGLPlan;
    }

    public MutableLiveData<Eligibility> getEligibilityMutableLiveData() {
        return eligibilityMutableLiveData;
    }

    /**
     * Same live list sharing as getArchivedHcpList, holding the conversations that are not
     * archived.
     */
    public List<Conversation> getHCPList() {
        return hcpList;
    }

    public MutableLiveData<Profile> getProfile() {
        return mProfile;
    }

    public MutableLiveData<Boolean> getShowConsentForm() {
        return showConsentForm;
    }

    MutableLiveData<State> getState() {
        return mState;
    }

    enum State{

    }
}
