/*
 * AppState is a static facade over the app's persisted key–value store (Preferences) and remote
 * configuration (RemotePrefs). Most getters read an object or flag stored under a fixed key, and
 * most savers write one back. Derived checks such as subscription status, B2B/B2C, connected step
 * counters and blocked features are recomputed from the stored UserInfo, Profile, subscription and
 * auth objects on every call, so they change as soon as a save lands. updateUserInfo fans out to
 * the patient, verification, survey and program flags, and reset clears those along with lessons,
 * reminders, analytics data and the WebEngage user. The remaining helpers cover links, chat hours,
 * food units and localized labels for lab tests and body measurements.
 */
package com.draverio.android.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;

import androidx.fragment.app.Fragment;

import com.draverio.android.R;
import com.draverio.android.common.Mapper;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.data.Constants;
import com.draverio.android.data.Preferences;
import com.draverio.android.data.RemotePrefs;
import com.draverio.android.features.auth.model.SignedUpUser;
import com.draverio.android.features.beingActive.model.Devices;
import com.draverio.android.features.devices.model.DS360User;
import com.draverio.android.features.devices.model.ResponseDS360DeviceList;
import com.draverio.android.features.eligibility.eligible.model.LTGSummary;
import com.draverio.android.features.food.model.LogMealFood;
import com.draverio.android.features.homeboard.HomeFragment;
import com.draverio.android.features.lessons.model.Lesson;
import com.draverio.android.features.lessons.model.LessonsResponse;
import com.draverio.android.features.reminders.model.Reminder;
import com.draverio.android.features.subscription.model.SubscriptionPackage;
import com.draverio.android.features.survey.model.Survey;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.Auth;
import com.draverio.android.model.BlockedContent;
import com.draverio.android.model.ContactUs;
import com.draverio.android.model.CurrentPatientPlan;
import com.draverio.android.model.DetailsIP;
import com.draverio.android.model.Eligibility;
import com.draverio.android.model.EventsData;
import com.draverio.android.model.FoodCategories;
import com.draverio.android.model.HomepageBlogs;
import com.draverio.android.model.LocalizedText;
import com.draverio.android.model.LogMealToken;
import com.draverio.android.model.Patient;
import com.draverio.android.model.Profile;
import com.draverio.android.model.Promotion;
import com.draverio.android.model.SubscriptionInfo;
import com.draverio.android.model.UnreadCount;
import com.draverio.android.model.UserInfo;
import com.draverio.android.model.WeatherReport;
import com.draverio.android.model.WeeklyLessonDetail;
import com.draverio.android.model.WeeklyStats;
import com.draverio.android.model.fitbit.FitbitAuth;
import com.draverio.android.model.huawei.HuaweiAuth;
import com.draverio.android.model.withinngs.WithingsAuth;
import com.draverio.android.utils.AlarmUtil;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.Reader;
import com.draverio.android.utils.StringUtil;
import com.draverio.android.utils.ZipManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.webengage.sdk.android.Channel;
import com.webengage.sdk.android.User;
import com.webengage.sdk.android.WebEngage;
import com.webengage.sdk.android.utils.Gender;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static and callers use the class directly. Apart from the sync flag, the cached
 * lesson-detail list and the label maps, state is held in Preferences or RemotePrefs rather than
 * in fields.
 */
public class AppState {

    /**
     * Reads the stored daily intake target as a boxed Double. If the read yields null, unboxing it
     * throws, and the catch returns 1.0. Any other read failure also ends in 1.0.
     */
    public static double getRecommendedCalories() {
        try {
            return Preferences.getObject("RECOMMENDED_INTAKE", Double.class);
        } catch (Exception e) {
            return 1.0;
        }
    }

    /**
     * Only positive targets are written. For example, updateRecommendedCalories(0) or a negative
     * value leaves whatever target was stored before.
     */
    public static void updateRecommendedCalories(double recommendedIntake) {
        if (recommendedIntake > 0) {
            Preferences.update("RECOMMENDED_INTAKE", recommendedIntake);
        }
    }

    public static void saveWeatherReport(WeatherReport report) {
        Preferences.update("WEATHER_REPORT", report);
    }

    public static WeatherReport getWeatherReport() {
        return Preferences.getObject("WEATHER_REPORT", WeatherReport.class);
    }

    /**
     * Reads a single stored pairing flag. Nothing in this class writes it, so it reflects whatever
     * other code has stored.
     */
    public static boolean isAccuChekConnected() {
        return Preferences.getBoolean("ACCU_CHECK_PAIRED");
    }

    /**
     * Deserializes USER_INFO again on each of up to three calls. Returns null when there is no
     * user info or it has no patient, and otherwise returns the patient's raw state string.
     */
    public static String getUserState() {
        if (getUserInfo() == null || getUserInfo().getPatient() == null)
            return null;
        else
            return getUserInfo().getPatient().getState();
    }

    /**
     * An unknown state counts as the free plan, so a signed-out user gets true. The comparison
     * ignores case.
     */
    public static boolean hasFreePlan() {
        if (getUserState() == null)
            return true;
        else
            return getUserState().equalsIgnoreCase("FREE_PLAN");
    }

    /**
     * Returns true when the state is unknown. Otherwise it is true only for patients with hospital
     * id 0 whose state is PAYMENT or RENEWAL. For example, hospital id 5 in PAYMENT gives false,
     * and hospital id 0 in PLAN gives false.
     */
    public static boolean needToSubscribe() {
        if (getUserState() == null)
            return true;

        else
            return getUserInfo().getPatient().getHospitalId() == 0 && (getUserState().equalsIgnoreCase("PAYMENT")
                    || getUserState().equalsIgnoreCase("RENEWAL"));
    }

    public static boolean isGracePeriodActive() {
        if (getUserState() == null)
            return false;
        else
            return getUserState().equalsIgnoreCase("GRACE_PERIOD");
    }

    /**
     * True only in RENEWAL while the current time is at or before the subscription expiry plus one
     * calendar month. For example, with expiry on 10 March, a call on 2 April gives true and a
     * call on 15 April gives false. Missing subscription details throw inside the try and give
     * false.
     */
    public static boolean isOnHold() {
        if (getUserState() == null)
            return false;

        boolean isUnderTwoMonths;

        try {
            long subsExpiryDate = getSubscriptionDetails().getSubscriptionExpiryDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(subsExpiryDate);
            // The window ends exactly one calendar month after expiry. Calendar.add handles short
            // months, so 31 January plus one month lands on the last day of February.
            calendar.add(Calendar.MONTH, 1);
            final Calendar cal = Calendar.getInstance();
            isUnderTwoMonths = cal.getTimeInMillis() <= calendar.getTimeInMillis();
        } catch (Exception e) {
            isUnderTwoMonths = false;
        }

        return getUserState().equalsIgnoreCase("RENEWAL") && isUnderTwoMonths;
    }

    /**
     * Uses the same one-month window as isOnHold but with a strict greater-than. For a RENEWAL
     * user with stored subscription details, exactly one of the two methods is true; without
     * details both are false.
     */
    public static boolean isRenewalPeriod() {
        if (getUserState() == null)
            return false;

        boolean isUnderTwoMonths;

        try {
            long subsExpiryDate = getSubscriptionDetails().getSubscriptionExpiryDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(subsExpiryDate);
            calendar.add(Calendar.MONTH, 1);
            final Calendar cal = Calendar.getInstance();
            isUnderTwoMonths = cal.getTimeInMillis() > calendar.getTimeInMillis();
        } catch (Exception e) {
            isUnderTwoMonths = false;
        }

        return getUserState().equalsIgnoreCase("RENEWAL") && isUnderTwoMonths;
    }

    /**
     * Only an exact PLAN state, in any case, counts. GRACE_PERIOD and RENEWAL do not.
     */
    public static boolean hasPlan() {
        if (getUserState() == null)
            return false;
        else
            return getUserState().equalsIgnoreCase("PLAN");
    }

    /**
     * Any non-zero hospital id counts as subscribed whatever the state is. Otherwise only PLAN or
     * GRACE_PERIOD count. A failure while reading the patient gives false.
     */
    public static boolean isSubscribed() {
        if (getUserState() == null)
            return false;
        boolean hospitalId;
        try {
            hospitalId = getUserInfo().getPatient().getHospitalId() != 0 || getUserState().equalsIgnoreCase("PLAN")
                    || getUserState().equalsIgnoreCase("GRACE_PERIOD");
        } catch (Exception e) {
            hospitalId = false;
        }
        return hospitalId;
    }

    /**
     * True only for the two hospital ids checked here. This method checks for user info but not
     * for its patient, so it expects any stored user info to carry a patient.
     */
    public static boolean isOnFreeTrial() {
        if (getUserInfo() == null)
            return false;

        return getUserInfo().getPatient().getHospitalId() == 128 || getUserInfo().getPatient().getHospitalId() == 56;
    }

    /**
     * Same state test as isSubscribed but without the hospital-id shortcut, so a B2B patient in
     * FREE_PLAN is false here and true there.
     */
    public static boolean isSubscribedForReal() {
        return getUserState() != null && (getUserState().equalsIgnoreCase("PLAN") || getUserState().equalsIgnoreCase("GRACE_PERIOD"));
    }

    public static UserInfo getUserInfo() {
        return Preferences.getObject("USER_INFO", UserInfo.class);
    }

    /**
     * Any failure along the user-info-to-patient chain, such as no stored user info, yields true.
     * A signed-out user therefore counts as BTC and not as BTB.
     */
    public static boolean isBTC() {
        try {
            return getUserInfo().getPatient().getHospitalId() == 0;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Needs a strictly positive hospital id, so a negative id makes the user neither BTB nor BTC.
     * A missing link in the chain gives false.
     */
    public static boolean isBTB() {
        try {
            return getUserInfo().getPatient().getHospitalId() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Verified when the flag is set, or when a signed-up user exists whose state is anything other
     * than SMS, ignoring case. A signed-up user with a null state is not verified by the second
     * test.
     */
    public static boolean isVerifiedPatient() {
        return Preferences.getBoolean("IS_VERIFIED") || (getSignedUpUser() != null && getSignedUpUser().getUserState() != null && !getSignedUpUser().getUserState().equalsIgnoreCase("SMS"));
    }

    public static boolean hasSignedUp() {
        return getSignedUpUser() != null;
    }

    /**
     * True when the completed flag is set or the skipped flag is not set. The only case that reads
     * as incomplete is skipped set with completed unset.
     */
    public static boolean hasCompletedSurvey() {
        return Preferences.getBoolean("SURVEY_COMPLETED") || !Preferences.getBoolean("SURVEY_SKIPPED");
    }

    /**
     * Because hasCompletedSurvey already covers every case where skipped is unset, this returns
     * true only when skipped is set and completed is not.
     */
    public static boolean hasSkippedSurvey() {
        if (hasCompletedSurvey()) {
            return false;
        }
        return Preferences.getBoolean("SURVEY_SKIPPED");
    }

    /**
     * Uses case-sensitive equals, unlike the other state checks, so "plan" does not match here. A
     * null state throws inside the try and leaves the result false. The hospital-id test is
     * reached only when none of the listed states matches.
     */
    public static boolean hasInAppState() {
        boolean hospitalId = false;
        try {
            String userState = getUserState();
            hospitalId = userState.equals("FREE_PLAN")
                    || userState.equals("PLAN")
                    || userState.equals("RENEWAL")
                    || userState.equals("GRACE_PERIOD")
                    || getUserInfo().getPatient().getHospitalId() > 0;
        } catch (Exception ignored) {

        }
        return hospitalId;
    }

    public static boolean hasCompletedProgram() {
        return Preferences.getBoolean("PROGRAM_COMPLETED");
    }

    /**
     * Both branches store the argument as given. The auth is then replaced by the user's token
     * model, or cleared when the user is null, so the signed-up user is always written before the
     * auth.
     */
    public static void updateSignedUpUser(SignedUpUser aUser) {
        if (aUser != null) {
            Preferences.update("SIGNED_UP_USER_STATE", aUser);
            updateAuth(aUser.getTokenResponseModel());
        } else {
            Preferences.update("SIGNED_UP_USER_STATE", aUser);
            updateAuth(null);
        }
    }

    public static boolean isLoggedIn() {
        return getUserInfo() != null;
    }

    public static SignedUpUser getSignedUpUser() {
        return Preferences.getObject("SIGNED_UP_USER_STATE", SignedUpUser.class);
    }

    /**
     * The verified flag tracks whether a patient object was stored. Passing null clears both.
     */
    public static void updatePatient(Patient patient) {
        if (patient != null) {
            Preferences.update("PATIENT", patient);
            Preferences.update("IS_VERIFIED", true);
        } else {
            Preferences.update("PATIENT", patient);
            Preferences.update("IS_VERIFIED", false);
        }
    }

    public static Patient getPatient() {
        return Preferences.getObject("PATIENT", Patient.class);
    }

    public static boolean hasActivityGoal() {
        return Preferences.getBoolean("HAS_ACTIVITY_GOAL");
    }

    /**
     * Order matters here. updatePatient first sets IS_VERIFIED from the patient, and the next line
     * forces it to true whenever user info exists, even if its patient is null. Null user info
     * clears the patient and all four flags.
     */
    public static void updateUserInfo(UserInfo userInfo) {
        Preferences.update("USER_INFO", userInfo);
        if (userInfo != null) {
            updatePatient(userInfo.getPatient());
            Preferences.update("IS_VERIFIED", true);
            // Survey completion is stored as complete or not skipped, which is the same rule
            // hasCompletedSurvey applies to the flags.
            Preferences.update("SURVEY_COMPLETED", userInfo.isSureveyComplete() || !userInfo.isSureveySkipped());
            Preferences.update("SURVEY_SKIPPED", userInfo.isSureveySkippedForReal());
            Preferences.update("PROGRAM_COMPLETED", userInfo.getIs16WeekPlanComplete());
        } else {
            updatePatient(null);
            Preferences.update("IS_VERIFIED", false);
            Preferences.update("SURVEY_COMPLETED", false);
            Preferences.update("SURVEY_SKIPPED", false);
            Preferences.update("PROGRAM_COMPLETED", false);
        }
    }

    public static void saveSurvey(Survey survey) {
        Preferences.update("SURVEY", survey);
    }

    /**
     * Builds "<tokenType> <accessToken>", for example "Bearer abc123". Returns an empty string
     * when no auth is stored.
     */
    public static String getAuthHeader() {
        Auth auth = Preferences.getObject("AUTH", Auth.class);
        if (auth != null)
            return auth.getTokenType() + " " + auth.getAccessToken();
        else
            return "";
    }

    /**
     * Prefers the signed-up user's phone, then the stored patient's phone, and otherwise returns
     * an empty string. A signed-up user with a null phone returns null rather than falling
     * through.
     */
    public static String getPatientPhone() {
        return getSignedUpUser() != null ? getSignedUpUser().getPhone() : getPatient() != null ? getPatient().getPhone() : "";
    }

    public static boolean wasLaunchedBefore() {
        return Preferences.getBoolean("LAUNCHED_BEFORE");
    }

    public static void saveEligibility(Eligibility eligibility) {
        Preferences.update("ELIGIBILITY", eligibility);
    }

    public static Eligibility getEligibility() {
        return Preferences.getObject("ELIGIBILITY", Eligibility.class);
    }

    /**
     * Requires stored eligibility, because a null read throws here.
     */
    public static boolean isEligible() {
        return getEligibility().getEligible();
    }

    /**
     * True when an LTG summary is stored. Otherwise the stored user info decides through its
     * program-complete flag, so it must be present when no summary exists.
     */
    public static boolean hasSelectedLTG() {
        return getLTGSummary() != null || getUserInfo().getIs16WeekPlanComplete();
    }

    public static void saveLTGSummary(LTGSummary ltgSummary) {
        Preferences.update("LTG_SUMMARY", ltgSummary);
    }

    public static LTGSummary getLTGSummary() {
        return Preferences.getObject("LTG_SUMMARY", LTGSummary.class);
    }

    public static void setVerified(boolean verified) {
        Preferences.update("IS_VERIFIED", verified);
    }

    /**
     * Uses the stored PATIENT first and falls back to the patient inside USER_INFO. Returns 0 when
     * neither can be read.
     */
    public static int getPatientId() {
        try {
            if (getPatient() == null) {
                return getUserInfo().getPatient().getId();
            }
            return getPatient().getId();
        } catch (Exception ignored) {

        }
        return 0;
    }

    /**
     * Same lookup as getPatientId, but it returns null instead of 0 when no id can be read.
     */
    public static Integer getPatientIdForEvents() {
        try {
            if (getPatient() == null) {
                return getUserInfo().getPatient().getId();
            }
            return getPatient().getId();
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Saving also pushes analytics user properties. A null profile clears the stored one and skips
     * the analytics push.
     */
    public static void saveProfile(Profile profile) {
        Preferences.update("PROFILE", profile);
        updateUserProperties(profile);
    }

    public static void saveSubscriptionDetails(SubscriptionInfo info) {
        Preferences.update(Constants.Data.SUBSCRIPTION_DETAILS, info);
    }

    public static SubscriptionInfo getSubscriptionDetails() {
        return Preferences.getObject(Constants.Data.SUBSCRIPTION_DETAILS, SubscriptionInfo.class);
    }

    /**
     * Opens the store's subscription management page for the stored product sku and this package.
     * Requires stored subscription details and a context that can start an activity.
     */
    public static void startManagePlayStoreSubscriptions(Context context) {
        final String url = "https://play.google.com/store/account/subscriptions?sku=" + getSubscriptionDetails().getProduct() + "&package=com.draverio.android";
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    public static Profile getProfile() {
        return Preferences.getObject("PROFILE", Profile.class);
    }

    public static boolean isSelectingPlan() {
        return Preferences.getBoolean(Constants.Prefs.PLAN_SELECTION_IN_PROGRESS);
    }

    public static void setSelectingPlan(boolean selectingPlan) {
        Preferences.update(Constants.Prefs.PLAN_SELECTION_IN_PROGRESS, selectingPlan);
    }

    /**
     * Clears the session-bound state. updateUserInfo(null) runs after the auth, patient and
     * signed-up user are cleared, so its flag writes are the last word. Some keys, such as
     * IS_VERIFIED, are written several times, which has no further effect.
     */
    public static void reset() {
        setVerified(false);
        saveEligibility(null);
        saveLTGSummary(null);
        saveProfile(null);
        saveSurvey(null);
        updateAuth(null);
        updatePatient(null);
        updateSignedUpUser(null);
        updateUserInfo(null);

        // Deletes the downloaded lesson folder and the saved lesson keys, and records when this
        // happened.
        removeLessons();

        setSelectingPlan(false);
        Preferences.update("REFERRAL_AUTO_SHOWN", false);
        Preferences.update("TOOLTIP_SHOWN_FOR_PLAN", false);

        // Cancels scheduled reminder alarms before their stored lists are deleted.
        removeReminders();

        Preferences.update("SURVEY_SKIPPED", false);
        Preferences.update("DEVICE_CONNECTED", false);
        Preferences.update("GOT_THE_PLAN", false);

        Preferences.update("GOT_STARTED", false);

        Preferences.update("HAS_SEEN_SURVEY", false);

        // Deleting the last promotion time makes shouldShowPromo treat the promotion as never
        // shown.
        Preferences.delete("LAST_PROMO_TIME");

        Preferences.update("WELCOME_HOME_VIDEO_SEEN", false);
        Preferences.update("LAST_SEEN_WEEKLY_PLAN", 0);
        Preferences.update("ALREADY_BOOKED_CONSULTATION", false);
        Preferences.update("CONSULTATION_TIMER_START", -1L);
        Preferences.update("HAS_SEEN_NEW_CHAT_INTRO", false);
        Preferences.update("SENT_CHAT_MESSAGE", false);

        // Local state is cleared first. Analytics data is then reset and the WebEngage user is
        // logged out, if the SDK has one.
        App.getFirebaseAnalytics().resetAnalyticsData();

        User user = WebEngage.get().user();
        if (user != null) {
            user.logout();
        }
    }

    /**
     * Each stored reminder's alarm is cancelled first, because the cancel calls need the reminder
     * objects that the deletes below remove. A missing list is skipped by the null check in its
     * loop condition.
     */
    public static void removeReminders() {
        List<Reminder> remindersFood = (List) Preferences.getList("REMINDERS_FOOD");
        List<Reminder> remindersBGL = (List) Preferences.getList("REMINDERS_BGL");
        List<Reminder> remindersWeight = (List) Preferences.getList("REMINDERS_WEIGHT");

        for (int i = 0; remindersFood != null && i < remindersFood.size(); i++) {
            AlarmUtil.cancelReminder(App.getContext(), remindersFood.get(i));
        }

        for (int i = 0; remindersBGL != null && i < remindersBGL.size(); i++) {
            AlarmUtil.cancelReminder(App.getContext(), remindersBGL.get(i));
        }

        for (int i = 0; remindersWeight != null && i < remindersWeight.size(); i++) {
            AlarmUtil.cancelReminder(App.getContext(), remindersWeight.get(i));
        }

        Preferences.delete("REMINDERS_FOOD");
        Preferences.delete("REMINDERS_BGL");
        Preferences.delete("REMINDERS_WEIGHT");

        // Clears the reinforcement toast and popup timestamps for suffixes 1 through 4.
        for (int i = 1; i <= 4; i++) {
            Preferences.delete("LAST_REINFORCEMENT_TOAST_" + i);
            Preferences.delete("LAST_REINFORCEMENT_POPUP_" + i);
        }
    }

    public static void updateAuth(Auth auth) {
        Preferences.update("AUTH", auth);
    }

    public static void setSurveyCompleted(boolean val) {
        Preferences.update("SURVEY_COMPLETED", val);
    }

    public static void saveCurrentPlan(CurrentPatientPlan currentPatientPlan) {
        Preferences.update(Constants.Data.CURRENT_PLAN, currentPatientPlan);
    }

    public static CurrentPatientPlan getCurrentPlan() {
        return Preferences.getObject(Constants.Data.CURRENT_PLAN, CurrentPatientPlan.class);
    }

    /**
     * True if any goal in the current plan matches the given state, ignoring case. Requires a
     * stored current plan with a goal list.
     */
    public static boolean isPlanBy(String state) {
        for (CurrentPatientPlan.LtgGoals goal : getCurrentPlan().getLtgGoals()) {
            if (goal.getLtgGoal().equalsIgnoreCase(state)) {
                return true;
            }
        }
        return false;
    }

    public static void saveLessons(LessonsResponse lessonsResponse) {
        Preferences.update(Constants.Data.LESSONS, lessonsResponse);
    }

    /**
     * Keyed by lesson id. getLesson looks lessons up by week number, so a lesson stored here is
     * found there only when its id and week number are equal.
     */
    public static Lesson saveLesson(Lesson lesson) {
        Preferences.update(Constants.Data.SAVED_LESSON + lesson.getLessonId(), lesson);
        return lesson;
    }

    /**
     * Records the folder on the lesson before storing it under its week number, which is the key
     * getLesson reads.
     */
    public static Lesson saveLesson(Lesson lesson, File file) {
        lesson.setPathFolder(file);
        Preferences.update(Constants.Data.SAVED_LESSON + lesson.getWeekNumber(), lesson);
        return lesson;
    }

    /**
     * Returns null both when nothing is stored for the week and when the stored lesson has no
     * folder. Only lessons saved with a folder are returned.
     */
    public static Lesson getLesson(Lesson lesson) {
        Lesson lesson1 = Preferences.getObject(Constants.Data.SAVED_LESSON + lesson.getWeekNumber(), Lesson.class);
        if (lesson1 == null || lesson1.getPathFolder() == null) {
            return null;
        }
        return lesson1;
    }

    /**
     * The cache folder is removed first. Then the saved-lesson keys for weeks 1 to 50 are deleted,
     * each delete guarded on its own so that one failure does not stop the rest. The removal time
     * is stored last.
     */
    public static void removeLessons() {
        ZipManager.delete(new File(App.getContext().getCacheDir() + "/Lessons"));

        for (int i = 1; i <= 50; i++) {
            try {
                Preferences.delete(Constants.Data.SAVED_LESSON + i);
            } catch (Exception ignored) {
            }
        }

        Preferences.update("LAST_LESSONS_REMOVED", System.currentTimeMillis());
    }

    public static void saveActivePlan(ActivePlan plan) {
        Preferences.update(Constants.Data.ACTIVE_PLAN, plan);
    }

    public static ActivePlan getActivePlan() {
        return Preferences.getObject(Constants.Data.ACTIVE_PLAN, ActivePlan.class);
    }

    public static void saveStepsTarget(int target) {
        Preferences.update("STEPS_TARGET", target);
    }

    /**
     * A stored value of -1 is reported as 0.
     */
    public static int getStepsTarget() {
        int stepsTarget = Preferences.getInt("STEPS_TARGET");

        if (stepsTarget == -1) {
            return 0;
        }

        return stepsTarget;
    }

    public static void setIsPlanChanged(boolean planChanged) {
        Preferences.update("PLAN_CHANGED", planChanged);
    }

    public static boolean hasPlanChanged() {
        return Preferences.getBoolean("PLAN_CHANGED");
    }

    public static void setUnreadContent(List<UnreadCount> unreadCounts) {
        Preferences.update(Constants.Data.UNREAD_COUNTS, unreadCounts);
    }

    public static List<UnreadCount> getUnreadCounts() {
        return (List) Preferences.getList(Constants.Data.UNREAD_COUNTS);
    }

    public static boolean isTrialPeriod() {
        return RemotePrefs.getBoolean("show_trial_subs");
    }

    public static List<SubscriptionPackage> getPackagesSku(Eligibility eligibility) {
        return getPackagesSku(eligibility, false);
    }

    /**
     * With the intro check, the list holds only the introductory monthly pack. Otherwise the
     * enhanced-fitness flag picks the annual and monthly ef packs, and the default path picks
     * annual plus monthly. For example, with the flag off, the list is [annual_subscription_pack,
     * monthly_subscription_pack], because hasIntroductoryOfferAvailable returns false.
     */
    public static List<SubscriptionPackage> getPackagesSku(Eligibility eligibility, boolean shouldCheckIfIntroOfferAvailable) {
        List<SubscriptionPackage> skuList = new ArrayList<>();

        if (shouldCheckIfIntroOfferAvailable) {
            SubscriptionPackage introMonthly = new SubscriptionPackage("monthly_subscription_introductory_pack", null, null, 1, true);
            skuList.add(introMonthly);
        } else {
            if (Preferences.getBoolean(Constants.Prefs.ENHANCED_FITNESS)) {
                SubscriptionPackage annual = new SubscriptionPackage("annual_subscription_pack_ef", "20", "monthly_subscription_pack_ef",
                    12, true);
                SubscriptionPackage monthly = new SubscriptionPackage("monthly_subscription_pack_ef", "20", null, 1);

                skuList.add(annual);
                skuList.add(monthly);
            } else {

                if (hasIntroductoryOfferAvailable("monthly_subscription_introductory_pack")) {
                    SubscriptionPackage introMonthly = new SubscriptionPackage("monthly_subscription_introductory_pack", null, null, 1, true);
                    skuList.add(introMonthly);
                }
                SubscriptionPackage annual = new SubscriptionPackage("annual_subscription_pack", null, "monthly_subscription_pack",
                    12, true);

                skuList.add(annual);

                if (!hasIntroductoryOfferAvailable("monthly_subscription_introductory_pack")) {
                    SubscriptionPackage monthly = new SubscriptionPackage("monthly_subscription_pack", null, null, 1);
                    skuList.add(monthly);
                }
            }
            // Only index 0 is touched, so the first package in the list always ends up selected.
            // The intro-check branch returns before this loop and relies on its constructor
            // arguments instead.
            for (int i = 0; i < skuList.size(); i++) {
                if (i == 0) {
                    if (!skuList.get(i).isSelected()) {
                        skuList.get(i).setSelected(true);
                    }
                }
            }
        }

        return skuList;
    }

    /**
     * Returns false for every sku. In getPackagesSku, the introductory pack is never added on the
     * default path and the plain monthly pack always is.
     */
    public static boolean hasIntroductoryOfferAvailable(String sku) {
        return false;
    }

    public static Promotion getPromotion() {
        return RemotePrefs.getObject("promotion_android", Promotion.class);
    }

    public static void updateUserProperties() {
        updateUserProperties(getProfile());
    }

    /**
     * Pushes profile fields as analytics user properties, labelling users with a positive hospital
     * id B2B and all others B2C. The hospital id is sent only for B2B users.
     */
    public static void updateUserProperties(Profile profile) {
        if (profile != null) {
            AnalyticsUtils.setUserProperty("diabetes_type", profile.getTypeOfDiabetes());
            AnalyticsUtils.setUserProperty("user_type", profile.getHospitalId() > 0 ? "B2B" : "B2C");
            if (profile.getHospitalId() > 0) {
                AnalyticsUtils.setUserProperty("hospital_id", String.valueOf(profile.getHospitalId()));
            }
            AnalyticsUtils.setUserProperty("age_group", profile.getAgeGroup());
            AnalyticsUtils.setUserProperty("patient_id", String.valueOf(profile.getUserId()));
            AnalyticsUtils.setUserProperty("sex", profile.getSex());

            try {
                if (!StringUtil.isNullOrEmpty(AppState.getUserState())) {
                    AnalyticsUtils.setUserProperty("user_state", AppState.getUserState());
                }

                final boolean didSurvey = AppState.hasCompletedSurvey();

                AnalyticsUtils.setUserProperty("completed_survey", AppState.hasCompletedSurvey() ? "Yes" : "No");

                // Each plan flag reads "No" only when that plan is still the default and the
                // survey is not complete. A missing activity plan counts as default. A failure
                // anywhere in this block skips the remaining plan properties, while the subscribed
                // property below is still sent.
                ActivePlan activePlan = AppState.getActivePlan();
                if (activePlan != null) {
                    AnalyticsUtils.setUserProperty("plan_bgl", activePlan.getBGL_MONITORING().isDefaultPlan() && !didSurvey ? "No" : "Yes");
                    AnalyticsUtils.setUserProperty("plan_activity", (activePlan.getBEING_ACTIVE() != null
                            && !activePlan.getBEING_ACTIVE().isDefaultPlan()) || didSurvey ? "Yes" : "No");
                    AnalyticsUtils.setUserProperty("plan_food_weight", activePlan.getHealthPlan().isDefaultPlan() && !didSurvey ? "No" : "Yes");
                }
            } catch (Exception ignored) {
            }
            AnalyticsUtils.setUserProperty("subscribed", !isSubscribedForReal() ? "No" : "Yes");
        }
    }

    /**
     * Logs the WebEngage user in under the profile's user id before setting attributes, so the
     * attributes attach to that id. Any failure stops the remaining attributes.
     */
    public static void updateWebEngageUserAttributes(Profile profile) {
        if (profile != null) {
            try {
                User user = WebEngage.get().user();

                if (user != null) {
                    user.login(String.valueOf(profile.getUserId()));
                    if (!StringUtil.isNullOrEmpty(profile.getEmail())) {
                        user.setEmail(profile.getEmail());
                    }
                    if (profile.getPhone() != null) {
                        user.setPhoneNumber(profile.getPhone());
                    }
                    if (profile.getDobTimeStamp() != null && profile.getDobTimeStamp() != 0L) {
                        user.setBirthDate(DateTimeUtils.formatDate(profile.getDobTimeStamp(), "yyyy-MM-dd"));
                    }

                    if (!StringUtil.isNullOrEmpty(profile.getGenderConstant())) {
                        // Any gender constant other than MALE, including unexpected values, is
                        // sent as female.
                        user.setGender(profile.getGenderConstant().equals("MALE") ? Gender.MALE : Gender.FEMALE);
                    }

                    if (!StringUtil.isNullOrEmpty(profile.getFirstName())) {
                        user.setFirstName(profile.getFirstName());
                    }

                    if (!StringUtil.isNullOrEmpty(profile.getLastName())) {
                        user.setLastName(profile.getLastName());
                    }

                    user.setOptIn(Channel.WHATSAPP, true);
                    user.setAttribute("language", LocaleManager.getSimpleLanguageCode());

                    user.setAttribute("diabetes_type", profile.getTypeOfDiabetes());
                    user.setAttribute("user_type", profile.getHospitalId() > 0 ? "B2B" : "B2C");

                    if (profile.getHospitalId() > 0) {
                        user.setAttribute("hospital_id", profile.getHospitalId());
                    }
                    user.setAttribute("age_group", profile.getAgeGroup());
                    user.setAttribute("patient_id", profile.getUserId());

                    // Reads a preference keyed by the introductory pack's sku name.
                    user.setAttribute("used_intro_offer",
                            Preferences.getBoolean("monthly_subscription_introductory_pack"));

                    // The subscribed attribute is true only for an exact, case-sensitive PLAN
                    // state. The analytics property above uses isSubscribedForReal, which also
                    // accepts GRACE_PERIOD.
                    if (!StringUtil.isNullOrEmpty(AppState.getUserState())) {
                        user.setAttribute("user_state", AppState.getUserState());
                        user.setAttribute("subscribed", AppState.getUserState().equals("PLAN"));
                    }

                    final boolean didSurvey = AppState.hasCompletedSurvey();

                    user.setAttribute("completed_survey", AppState.hasCompletedSurvey());

                    ActivePlan activePlan = AppState.getActivePlan();
                    if (activePlan != null) {
                        // Same rule as the analytics plan flags, but sent as booleans: true unless
                        // the plan is default and the survey is incomplete.
                        user.setAttribute("plan_bgl", !activePlan.getBGL_MONITORING().isDefaultPlan() || didSurvey);
                        user.setAttribute("plan_activity",
                                (activePlan.getBEING_ACTIVE() != null && !activePlan.getBEING_ACTIVE().isDefaultPlan()) || didSurvey);
                        user.setAttribute("plan_food_weight", !activePlan.getHealthPlan().isDefaultPlan() || didSurvey);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Null and empty emails are ignored. A missing SDK user skips the update.
     */
    public static void updateEmailInWebEngage(String email) {
        if (email != null) {
            try {
                User user = WebEngage.get().user();

                if (user != null) {
                    if (!StringUtil.isNullOrEmpty(email)) {
                        user.setEmail(email);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    public static String getBGLUnit() {
        return Mapper.localize(UnitHelper.getBGLUnit());
    }

    public static void saveFitbitAuth(FitbitAuth fitbitAuth) {
        Preferences.update(Constants.Data.FITBIT_AUTH, fitbitAuth);
    }

    public static FitbitAuth getFitbitAuth() {
        return Preferences.getObject(Constants.Data.FITBIT_AUTH, FitbitAuth.class);
    }

    /** A fresh state for a Fitbit sign-in, kept until the sign-in's redirect brings it back. */
    public static String newFitbitState() {
        String state = UUID.randomUUID().toString();
        Preferences.update("FITBIT_STATE", state);
        return state;
    }

    /** Whether a redirect's state is the one the last sign-in sent; a state is taken only once. */
    public static boolean takeFitbitState(String state) {
        boolean sent = state != null && state.equals(Preferences.getString("FITBIT_STATE"));
        if (sent) Preferences.delete("FITBIT_STATE");
        return sent;
    }

    public static boolean isOneTouchPaired() {
        return Preferences.getBoolean("ONE_TOUCH_PAIRED");
    }

    public static void saveWithingsAuth(WithingsAuth withingsAuth) {
        Preferences.update(Constants.Data.WITHINGS_AUTH, withingsAuth);
    }

    public static void saveDetailsIP(DetailsIP detailsIP) {
        Preferences.update("IP_DETAILS", detailsIP);
    }

    public static void saveLastRecognizedFood(LogMealFood logMealFood) {
        Preferences.update("LAST_RECOGNIZED_FOOD", logMealFood);
    }

    public static LogMealFood getLastRecognizedFood() {
        return Preferences.getObject("LAST_RECOGNIZED_FOOD", LogMealFood.class);
    }

    public static DetailsIP getDetailsIP() {
        return Preferences.getObject("IP_DETAILS", DetailsIP.class);
    }

    public static WithingsAuth getWithingsAuth() {
        return Preferences.getObject(Constants.Data.WITHINGS_AUTH, WithingsAuth.class);
    }

    /**
     * Returns null when the auth, its body or the token is missing, because the catch turns any
     * break in the chain into null.
     */
    public static String getWithingsAuthToken() {
        String accessToken;
        try {
            accessToken = getWithingsAuth().getBody().getAccess_token();
        } catch (Exception e) {
            accessToken = null;
        }
        return accessToken;
    }

    public static String getWithingsRefreshToken() {
        String refreshToken;
        try {
            refreshToken = getWithingsAuth().getBody().getRefresh_token();
        } catch (Exception e) {
            refreshToken = null;
        }
        return refreshToken;
    }

    /**
     * Connected means the last signed-in Google account holds permission for both step-count data
     * types, at access level 0, the library's read access. With no signed-in account, the
     * hasPermissions call decides.
     */
    public static boolean isGoogleFitConnected() {
        FitnessOptions fitnessOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, 0)
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, 0)
                .build();

        boolean googleSignedIn = GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(App.getContext()), fitnessOptions);

        return googleSignedIn;
    }

    public static void saveHuaweiAuth(HuaweiAuth authModel) {
        Preferences.update(Constants.Data.HUAWEI_AUTH, authModel);
    }

    public static void disconnectHuawei() {
        Preferences.delete(Constants.Data.HUAWEI_AUTH);
    }

    public static HuaweiAuth getHuaweiAuth() {
        return Preferences.getObject(Constants.Data.HUAWEI_AUTH, HuaweiAuth.class);
    }

    public static String getHuaweiAuthToken() {
        String accessToken;
        try {
            accessToken = getHuaweiAuth().getAccess_token();
        } catch (Exception e) {
            accessToken = null;
        }
        return accessToken;
    }

    /**
     * In-memory only, so it starts false in every new process and is shared by all callers.
     */
    public static boolean isSyncing;

    public static boolean isSyncingBGL() {
        return isSyncing;
    }

    public static void setSyncing(boolean sync) {
        isSyncing = sync;
    }

    /**
     * Any stored Fitbit auth counts as connected, without checking its token.
     */
    public static boolean isFitbitConnected() {
        return getFitbitAuth() != null;
    }

    /**
     * Connected only when the stored auth has a body with a non-null access token.
     */
    public static boolean isWithingsConnected() {
        return getWithingsAuth() != null && getWithingsAuth().getBody() != null && getWithingsAuth().getBody().getAccess_token() != null;
    }

    public static boolean isHuaweiConnected() {
        return getHuaweiAuth() != null && getHuaweiAuthToken() != null;
    }

    /**
     * True only when the profile's diabetes type equals GESTATIONAL, ignoring case. A missing
     * profile or type gives false.
     */
    public static boolean isGestational() {
        boolean gestational;
        try {
            gestational = (AppState.getProfile().getTypeOfDiabetes().equalsIgnoreCase("GESTATIONAL"));
        } catch (Exception ignored) {
            gestational = false;
        }
        return gestational;
    }

    public static boolean isQABuild() {
        return false;
    }

    /**
     * Open for gestational users, or when the profile's hospital id is in the remote
     * openLessonClients list. The list elements are cast to Double, so a remote [3, 24] with
     * hospital id 24 gives true. A missing list or a bad element gives false for the hospital
     * part.
     */
    public static boolean areLessonsOpen() {
        boolean isHospitalLessonsOpen;

        try {
            ArrayList openClients = RemotePrefs.getObject("openLessonClients", ArrayList.class);
            isHospitalLessonsOpen = false;

            for (int i = 0; i < openClients.size(); i++) {
                if (NumberUtil.getInt((Double) openClients.get(i)) == AppState.getProfile().getHospitalId()) {
                    isHospitalLessonsOpen = true;
                    break;
                }
            }
        } catch (Exception ignored) {
            isHospitalLessonsOpen = false;
        }

        boolean gestational;
        try {
            gestational = AppState.isGestational();
        } catch (Exception e) {
            return false;
        }

        return gestational || (isHospitalLessonsOpen);
    }

    public static boolean isURL(String url) {
        return Pattern.compile("^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$").matcher(url).find();
    }

    public static boolean isBelowAndroidQ() {
        return false;
    }

    /**
     * Collects every substring that the platform's WEB_URL pattern finds, in order of appearance.
     * Returns an empty array when none is found.
     */
    public static String[] extractLinks(String text) {
        List<String> links = new ArrayList<String>();
        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            String url = m.group();
            links.add(url);
        }
        return links.toArray(new String[links.size()]);
    }

    /**
     * Returns only the first WEB_URL match, or null when the text holds none.
     */
    public static String getLink(String text) {
        List<String> links = new ArrayList<String>();
        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            String url = m.group();
            links.add(url);
        }
        if (links.size() > 0) {
            return links.get(0);
        } else {
            return null;
        }
    }

    public static String getSchemedLink(String text) {
        String link = getLink(text);
        if (link != null) try {
            if (!link.toLowerCase().startsWith("http")
                    && !link.toLowerCase().startsWith("https")) {
                link = "https://" + link;
            }
            link = link.replace("Http", "http");
            link = link.replace("Www", "www");
        } catch (Exception e) {
            link = link.toLowerCase();
        }
        return link;
    }

    /**
     * True as soon as one WEB_URL match exists, without collecting it.
     */
    public static boolean hasLink(String text) {
        return Patterns.WEB_URL.matcher(text).find();
    }

    public enum HomeType {
        OLD, DAY_NIGHT, WHITE
    }

    public static HomeType getHomeType() {
        return HomeType.WHITE;
    }

    public static Fragment getHomeFragment() {
        return HomeFragment.newInstance();
    }

    /**
     * True for a user with a known state who has not completed the program.
     */
    public static boolean isGoalState() {
        return getUserState() != null && !hasCompletedProgram();
    }

    /**
     * A hospital id enables consent when it appears in either id list below.
     */
    public static boolean isConsentEnabledHospital(int id) {
        for (int i = 0; i < SEIB_INSURANCE_IDS.length; i++) {
            if (id == SEIB_INSURANCE_IDS[i]) {
                return true;
            }
        }
        for (int i = 0; i < PHCC_IDS.length; i++) {
            if (id == PHCC_IDS[i]) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSEIB(int id) {
        for (int i = 0; i < SEIB_INSURANCE_IDS.length; i++) {
            if (id == SEIB_INSURANCE_IDS[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hospital id lists read by isConsentEnabledHospital and isSEIB.
     */
    public static int[] SEIB_INSURANCE_IDS = new int[]{3, 24};
    public static int[] PHCC_IDS = new int[]{8, 9, 10, 25, 26, 27, 28, 29, 30};

    /**
     * True for the NO_DIABETIC and PRE_DIABETIC types, ignoring case. A missing profile or type
     * gives false.
     */
    public static boolean isNonPreDiabetic() {
        boolean isNonPreDiabetic;
        try {
            Profile profile = getProfile();
            if (profile != null && profile.getTypeOfDiabetes() != null) {
                isNonPreDiabetic = profile.getTypeOfDiabetes().equalsIgnoreCase("NO_DIABETIC") || profile.getTypeOfDiabetes().equalsIgnoreCase("PRE_DIABETIC");
            } else {
                isNonPreDiabetic = false;
            }
        } catch (Exception ignored) {
            isNonPreDiabetic = false;
        }
        return isNonPreDiabetic;
    }

    /**
     * Defaults to true when the type is unknown, and false only for NO_DIABETIC.
     */
    public static boolean hasDiabetes() {
        boolean hasDiabetes = true;
        try {
            Profile profile = getProfile();
            if (profile != null && profile.getTypeOfDiabetes() != null) {
                hasDiabetes = !profile.getTypeOfDiabetes().equalsIgnoreCase("NO_DIABETIC");
            }
        } catch (Exception ignored) {
        }
        return hasDiabetes;
    }

    /**
     * True only when the remote style equals POP_UP exactly. A null string would make the switch
     * throw, so the remote key is expected to be set.
     */
    public static boolean showPopupThankyou() {
        final String reinforcementStyle = RemotePrefs.getString("reinforcement_style");

        switch (reinforcementStyle) {
            case "POP_UP":
                return true;
            default:
                return false;
        }
    }

    /**
     * True when any reminder in the list stored under the key is active. A missing list gives
     * false.
     */
    public static boolean isReminderOnFor(String key) {
        List<Reminder> reminders = (List) Preferences.getList(key);
        for (int i = 0; reminders != null && i < reminders.size(); i++) {
            if (reminders.get(i).isActive()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts three independent steps, so the result is 0 to 3. For example, a survey not skipped
     * plus a connected device gives 2.
     */
    public static int getProfileCompletionStatus() {
        int profileCompletionStatus = 0;
        if (!AppState.hasSkippedSurvey()) {
            profileCompletionStatus++;
        }

        if (Preferences.getBoolean("DEVICE_CONNECTED")) {
            profileCompletionStatus++;
        }

        if (Preferences.getBoolean("GOT_THE_PLAN")) {
            profileCompletionStatus++;
        }
        return profileCompletionStatus;
    }

    /**
     * A stored -1 counts as never shown. A promotion is shown only if one is configured remotely
     * and its getRamadan flag is true.
     */
    public static boolean shouldShowPromo() {
        Promotion promotion = getPromotion();
        // show again only after two days since the last promotion
        return (Preferences.getLong("LAST_PROMO_TIME") == -1 || (Calendar.getInstance().getTimeInMillis() - Preferences.getLong("LAST_PROMO_TIME") >= 172800000L)) && promotion != null && promotion.getRamadan();
    }

    /**
     * Parses the remote "HH:mm" strings, for example "09:00" and "17:30", and places both on
     * today's date, keeping the current seconds. The check is strict at both ends, so the window
     * counts only when start comes before end on the same day.
     */
    public static boolean isChatActiveTime() {
        String onlineTimeStart = RemotePrefs.getString("chat_start_time");
        String onlineTimeEnd = RemotePrefs.getString("chat_end_time");
        final String[] onlineTimeStartSplit = onlineTimeStart.split(":");
        final String[] onlineTimeEndSplit = onlineTimeEnd.split(":");

        final int startHour = NumberUtil.getInt(onlineTimeStartSplit[0]);
        final int startMinutes = NumberUtil.getInt(onlineTimeStartSplit[1]);
        final int endHour = NumberUtil.getInt(onlineTimeEndSplit[0]);
        final int endMinutes = NumberUtil.getInt(onlineTimeEndSplit[1]);


        Calendar calendar = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();

        start.set(Calendar.HOUR_OF_DAY, startHour);
        start.set(Calendar.MINUTE, startMinutes);

        end.set(Calendar.HOUR_OF_DAY, endHour);
        end.set(Calendar.MINUTE, endMinutes);


        return calendar.after(start) && calendar.before(end);
    }

    /**
     * Builds the same start and end times as isChatActiveTime and returns them formatted for
     * display, start first and end second.
     */
    public static String[] getAvailableTime() {
        String onlineTimeStart = RemotePrefs.getString("chat_start_time");
        String onlineTimeEnd = RemotePrefs.getString("chat_end_time");
        final String[] onlineTimeStartSplit = onlineTimeStart.split(":");
        final String[] onlineTimeEndSplit = onlineTimeEnd.split(":");

        final int startHour = NumberUtil.getInt(onlineTimeStartSplit[0]);
        final int startMinutes = NumberUtil.getInt(onlineTimeStartSplit[1]);
        final int endHour = NumberUtil.getInt(onlineTimeEndSplit[0]);
        final int endMinutes = NumberUtil.getInt(onlineTimeEndSplit[1]);


        Calendar calendar = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();

        start.set(Calendar.HOUR_OF_DAY, startHour);
        start.set(Calendar.MINUTE, startMinutes);

        end.set(Calendar.HOUR_OF_DAY, endHour);
        end.set(Calendar.MINUTE, endMinutes);

        String[] availableTime = new String[2];

        availableTime[0] = DateTimeUtils.formatTime(start.getTimeInMillis());
        availableTime[1] = DateTimeUtils.formatTime(end.getTimeInMillis());

        return availableTime;
    }

    /**
     * Both free-trial checks apply the same rule: the remote switch is on and this device has not
     * recorded a used trial.
     */
    public static boolean canHaveFreeTrial() {
        return RemotePrefs.getBoolean("free_trials_enabled") && !Preferences.getBoolean("FREE_TRIAL_USED");
    }

    public static boolean canHaveFreeTrialIfNoOffering() {
        return RemotePrefs.getBoolean("free_trials_enabled") && !Preferences.getBoolean("FREE_TRIAL_USED");
    }

    public static void setFreeTrialUsed(boolean value) {
        Preferences.update("FREE_TRIAL_USED", value);
    }

    /**
     * Reads the lesson list again on every call. Returns the first entry for the week whose
     * condition contains the profile's diabetes type, or null. A stored profile is required.
     */
    public static WeeklyLessonDetail getLessonDetails(Context context, int week) {
        List<WeeklyLessonDetail> lessonList = Reader.getWeeklyLessonList(context);
        Profile profile = getProfile();

        if (!StringUtil.isNullOrEmpty(profile.getTypeOfDiabetes())) {
            for (int i = 0; i < lessonList.size(); i++) {
                if (lessonList.get(i).getWeek() == week) {
                    if (lessonList.get(i).getCondition().contains(profile.getTypeOfDiabetes())) {
                        return lessonList.get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Filled on first use by getLessonDetails(int), and reloaded whenever it is empty.
     */
    public static List<WeeklyLessonDetail> lessonDetailsList = new ArrayList<>();

    /**
     * Same match as the context overload but backed by the cached list. Any failure, such as no
     * stored profile, gives null.
     */
    public static WeeklyLessonDetail getLessonDetails(int week) {
        WeeklyLessonDetail weeklyLessonDetail = null;
        try {
            Profile profile;

            if (lessonDetailsList == null || lessonDetailsList.isEmpty()) {
                lessonDetailsList = Reader.getWeeklyLessonList(App.getContext());
            }

            profile = AppState.getProfile();
            if (!StringUtil.isNullOrEmpty(profile.getTypeOfDiabetes())) {
                for (int i = 0; i < lessonDetailsList.size(); i++) {
                    if (lessonDetailsList.get(i).getWeek() == week) {
                        if (lessonDetailsList.get(i).getCondition().contains(profile.getTypeOfDiabetes())) {
                            weeklyLessonDetail = lessonDetailsList.get(i);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            weeklyLessonDetail = null;
        }

        return weeklyLessonDetail;
    }

    /**
     * When nothing is stored, picks the first connected source in this order: Google Fit, Fitbit,
     * Withings, Huawei, otherwise NO_DEVICE. The choice is then persisted, so later calls return
     * it even after connections change.
     */
    public static Devices getPreferredStepCounter() {
        Devices stepCounter = Preferences.getObject("PREFERRED_STEP_COUNTER", Devices.class);
        if (stepCounter == null) {

            if (AppState.isGoogleFitConnected()) {
                stepCounter = Devices.GOOGLE_FIT;
            } else if (AppState.isFitbitConnected()) {
                stepCounter = Devices.FITBIT;
            } else if (AppState.isWithingsConnected()) {
                stepCounter = Devices.WITHINGS;
            } else if (AppState.isHuaweiConnected()) {
                stepCounter = Devices.HUAWEI;
            } else {
                stepCounter = Devices.NO_DEVICE;
            }
            setPreferredStepCounter(stepCounter);
        }
        return stepCounter;
    }

    /**
     * Maps the stored choice to a backend name without persisting anything. Any other stored
     * value, including WITHINGS and NO_DEVICE, gives an empty string, and the fallback chain used
     * when nothing is stored omits Withings.
     */
    public static String getPreferredStepCounterWithMapping() {
        Devices stepCounter = Preferences.getObject("PREFERRED_STEP_COUNTER", Devices.class);
        String resultDevices = "";
        if (stepCounter == null) {

            if (AppState.isGoogleFitConnected()) {
                resultDevices = "GOOGLEFIT";
            } else if (AppState.isFitbitConnected()) {
                resultDevices = "FITBIT";
            } else if (AppState.isHuaweiConnected()) {
                resultDevices = "HUAWEI";
            }
        } else {
            switch (stepCounter) {

                case GOOGLE_FIT:
                    resultDevices = "GOOGLEFIT";
                    break;
                case FITBIT:
                    resultDevices = "FITBIT";
                    break;
                case HUAWEI:
                    resultDevices = "HUAWEI";
                    break;
                case DROOBI:
                    resultDevices = "DROOBITRACKER";
                    break;

            }
        }

        return resultDevices;
    }

    public static void setPreferredStepCounter(Devices devices) {
        Preferences.update("PREFERRED_STEP_COUNTER", devices);
    }

    /**
     * Falls back to the app's own icon when nothing is stored or the stored device has no logo
     * branch.
     */
    public static int getPreferredStepCounterLogo() {
        int logo = R.drawable.droobi_icon;
        Devices stepCounter = Preferences.getObject("PREFERRED_STEP_COUNTER", Devices.class);
        if (stepCounter != null) {
            if (stepCounter == Devices.GOOGLE_FIT) {
                logo = R.drawable.google_fit_logo;
            } else if (stepCounter == Devices.FITBIT) {
                logo = R.drawable.fitbit_logo;
            } else if (stepCounter == Devices.WITHINGS) {
                logo = R.drawable.ic_withings;
            } else if (stepCounter == Devices.HUAWEI) {
                logo = R.drawable.ic_huawei;
            }
        }
        return logo;
    }

    public static void setHasStepSensor(boolean hasStepSensor) {
        Preferences.update("HAS_STEP_SENSOR", hasStepSensor);
    }

    public static boolean hasStepSensor() {
        return Preferences.getBoolean("HAS_STEP_SENSOR");
    }

    /**
     * Returns the milliseconds elapsed since the stored time. For example, a value stored 5000 ms
     * ago gives 5000.
     */
    public static long timeSinceLastTime(String key) {
        long timeSince = Preferences.getLong(key);
        Calendar calendar = Calendar.getInstance();
        if (timeSince == -1) {
            // never set: report one day
            timeSince = 86400000L;
        } else {
            // A clock change that moves the time back can make this negative.
            timeSince = calendar.getTimeInMillis() - timeSince;
        }
        return timeSince;
    }

    /**
     * Stores the current time in milliseconds, which timeSinceLastTime and getLastTime read back.
     */
    public static void setLastTime(String key) {
        Preferences.update(key, Calendar.getInstance().getTimeInMillis());
    }

    public static long getLastTime(String key) {
        return Preferences.getLong(key);
    }

    public static void saveWeeklyStats(WeeklyStats weeklyStats) {
        Preferences.update("WEEKLY_STATS", weeklyStats);
    }

    public static WeeklyStats getWeeklyStats() {
        return Preferences.getObject("WEEKLY_STATS", WeeklyStats.class);
    }

    public static void updateLogMealToken(LogMealToken logMealToken) {
        Preferences.update("LOGMEAL_TOKEN", logMealToken);
    }

    public static LogMealToken getLogMealToken() {
        return Preferences.getObject("LOGMEAL_TOKEN", LogMealToken.class);
    }

    /**
     * Ages 1 to 17 get the underage blog set. An age of 0, a missing profile or a read failure
     * keeps the default key.
     */
    public static HomepageBlogs getHomepageBlogs() {
        String prefKey = "homepage_blogs_new";
        try {
            if (AppState.getProfile() != null) {
                if (AppState.getProfile().getAgeYears() < 18 && AppState.getProfile().getAgeYears() > 0) {
                    prefKey = "homepage_blogs_underage_new";
                }
            }
        } catch (Exception ignored) {
        }
        return RemotePrefs.getObject(prefKey, HomepageBlogs.class);
    }

    /**
     * Only B2B users can be blocked. The first remote entry for the user's hospital decides, and a
     * later entry with the same id is never read. A missing list or any failure gives false.
     */
    public static boolean isBlocked(String key) {
        try {
            if (AppState.isBTB()) {
                int hospitalId = AppState.getProfile().getHospitalId();
                BlockedContent response = RemotePrefs.getObject("restricted_features", BlockedContent.class);

                if (response != null && response.getData() != null && !response.getData().isEmpty()) {
                    List<BlockedContent.Data> dataList = response.getData();
                    for (int j = 0; j < dataList.size(); j++) {
                        if (dataList.get(j).getHospitalId() == hospitalId) {
                            for (int z = 0; z < dataList.get(j).getBlockedFeatures().size(); z++) {
                                if (dataList.get(j).getBlockedFeatures().get(z).equals(key)) {
                                    return true;
                                }
                            }
                            return false;
                        }
                    }
                }
            }
        } catch (Exception ignored) {  }

        return false;
    }

    public static ContactUs getContactUs() {
        return RemotePrefs.getObject("ContactUs", ContactUs.class);
    }

    /**
     * Inverts the remote OTP switch.
     */
    public static boolean isOtpNotAllowed() {
        return !RemotePrefs.getBoolean("OTP");
    }

    public static void saveFoodCategories(List<FoodCategories> categories) {
        Preferences.update("FOOD_CATEGORIES", categories);
    }

    public static List<FoodCategories> getFoodCategories() {
        return (List) Preferences.getList("FOOD_CATEGORIES");
    }

    /**
     * Returns the unit labels of the last category whose id matches, or a single gram label when
     * there is no match or the units are empty. Stored categories are required.
     */
    public static List<String> getFoodUnitsFor(int id) {
        List<FoodCategories> categories = getFoodCategories();
        List<String> localizedUnits = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            if (id == categories.get(i).getId()) {
                localizedUnits = categories.get(i).getUnitsList();
            }
        }
        if (localizedUnits.isEmpty()) {
            localizedUnits.add(LocaleManager.getString(R.string.unit_food_gram));
        }
        return localizedUnits;
    }

    /**
     * Same lookup as getFoodUnitsFor, but it uses the quick-add unit list.
     */
    public static List<String> getFoodUnitsForQuickAdd(int id) {
        List<FoodCategories> categories = getFoodCategories();
        List<String> localizedUnits = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            if (id == categories.get(i).getId()) {
                localizedUnits = categories.get(i).getUnitsListForQuickAdds();
            }
        }
        if (localizedUnits.isEmpty()) {
            localizedUnits.add(LocaleManager.getString(R.string.unit_food_gram));
        }
        return localizedUnits;
    }

    /**
     * Reverse lookup from a localized unit label to its unit key. The default is "G" for id 0 and
     * "PC" otherwise. For example, id 7 with an unknown label gives "PC". If several entries
     * match, the last one in map order wins.
     */
    public static String getFoodUnitEnum(int id, String localizedName) {
        List<FoodCategories> categories = getFoodCategories();
        String unitEnum;
        unitEnum = id == 0 ? "G" : "PC";
        for (int i = 0; i < categories.size(); i++) {
            if (id == categories.get(i).getId()) {
                for (Map.Entry<String, LocalizedText> entry : categories.get(i).getUnits().entrySet()) {
                    if (entry.getValue().localize().equals(localizedName)) {
                        unitEnum = entry.getKey();
                    }
                }
            }
        }
        return unitEnum;
    }

    /**
     * Maps a unit key to its localized label, and falls back to the literal "G" when the category
     * or key is not found.
     */
    public static String getFoodUnitName(int id, String unitEnum) {
        List<FoodCategories> categories = getFoodCategories();
        String unitName = "G";

        for (int i = 0; i < categories.size(); i++) {
            if (id == categories.get(i).getId()) {
                for (Map.Entry<String, LocalizedText> entry : categories.get(i).getUnits().entrySet()) {
                    if (entry.getKey().equals(unitEnum)) {
                        unitName = entry.getValue().localize();
                    }
                }
            }
        }

        return unitName;
    }

    public static List<EventsData.Event> getAppEvents() {
        return (List) Preferences.getList("EVENTS");
    }

    public static void saveAppEvents(List<EventsData.Event> events) {
        Preferences.update("EVENTS", events);
    }

    public static DS360User getDS360User() {
        return Preferences.getObject(Constants.Prefs.DS360_USER, DS360User.class);
    }

    public static void saveDS360User(DS360User ds360User) {
        Preferences.update(Constants.Prefs.DS360_USER, ds360User);
    }

    public static void saveDS360Devices(List<ResponseDS360DeviceList.DS360Provider> devices) {
        Preferences.update("DS_DEVICES_LIST", devices);
    }

    public static List<ResponseDS360DeviceList.DS360Provider> getDS360Devices() {
        return (List) Preferences.getList("DS_DEVICES_LIST");
    }

    /**
     * Connected when any stored provider's name equals the given value exactly.
     */
    public static boolean isDS360DeviceConnected(String deviceEnum) {
        List<ResponseDS360DeviceList.DS360Provider> devices = AppState.getDS360Devices();
        if (devices != null) {
            for (ResponseDS360DeviceList.DS360Provider ds360Provider : devices) {
                if (ds360Provider.getProvider().equals(deviceEnum)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the provider id of the first stored provider whose name equals the constant checked
     * in the loop, or null.
     */
    public static String getDS360DeviceId(String deviceEnum) {
        List<ResponseDS360DeviceList.DS360Provider> devices = AppState.getDS360Devices();
        if (devices != null) {
            for (ResponseDS360DeviceList.DS360Provider ds360Provider : devices) {
                if (ds360Provider.getProvider().equals("FREESTYLELIBRE")) {
                    return ds360Provider.getProviderId();
                }
            }
        }

        return null;
    }

    /**
     * Lab-test codes mapped to English and Arabic labels. Both maps share the same keys and are
     * filled once in the static block.
     */
    private final static Map<String, String> ENGLISH_MAP = new HashMap<>();
    private final static Map<String, String> ARABIC_MAP = new HashMap<>();

    static {
        ENGLISH_MAP.put("CBC", "Complete Blood Count / (CBC)");
        ENGLISH_MAP.put("SERUM", "Serum Electrolytes");
        ENGLISH_MAP.put("UCS", "Urine Culture (Urine C/S)");
        ENGLISH_MAP.put("THYROID_PROFILE", "Thyroid Profile (T3, T4, UTSH)");
        ENGLISH_MAP.put("PPBS", "Post Prandial Blood Sugar PPBS");
        ENGLISH_MAP.put("FERRITIN", "Ferritin");
        ENGLISH_MAP.put("LFT", "Liver Function Test (LFT)");
        ENGLISH_MAP.put("HBA1C", "HBA1c (Glycosylated Hemoglobin)");
        ENGLISH_MAP.put("BLOOD_GROUP", "Blood Group");
        ENGLISH_MAP.put("URIC_ACID", "Uric Acid");
        ENGLISH_MAP.put("KETONES", "Blood Ketones");
        ENGLISH_MAP.put("STOOL", "Stool Analysis");
        ENGLISH_MAP.put("D_DIMER", "D-dimer");
        ENGLISH_MAP.put("IRON", "Serum Iron");
        ENGLISH_MAP.put("RFT", "Renal Function Test (RFT)");
        ENGLISH_MAP.put("TRIGLYCERIDES_SERUM", "Triglycerides Serum");
        ENGLISH_MAP.put("CUE", "Complete Urine Examination (CUE)");
        ENGLISH_MAP.put("LIPID_PROFILE", "Lipid Profile");
        ENGLISH_MAP.put("THYROID_FUNCTION", "Thyroid Function Test (TFT)");
        ENGLISH_MAP.put("OTHER", "Other");

        ARABIC_MAP.put("CBC", "تحليل الدم الكامل (CBC)");
        ARABIC_MAP.put("SERUM", "فحص الالكتروليتات/ تحليل الأملاح والمعادن");
        ARABIC_MAP.put("UCS", "تحليل مزرعة البول (Urine C/S)");
        ARABIC_MAP.put("THYROID_PROFILE", "فحص شامل للغدة الدرقية  (T3, T4, TSH)");
        ARABIC_MAP.put("PPBS", "سكر الدم بعد الوجبات PPBS");
        ARABIC_MAP.put("FERRITIN", "تحليل مخزون الحديد");
        ARABIC_MAP.put("LFT", "اختبار وظائف الكبد (LFT)");
        ARABIC_MAP.put("HBA1C", "مخزون السكر التراكمي");
        ARABIC_MAP.put("BLOOD_GROUP", "فصيلة الدم");
        ARABIC_MAP.put("URIC_ACID", "تحليل حمض اليوريك في الدم");
        ARABIC_MAP.put("KETONES", "كيتونات الدم");
        ARABIC_MAP.put("STOOL", "تحليل البراز");
        ARABIC_MAP.put("D_DIMER", "D-dimer تحليل دي دايمر");
        ARABIC_MAP.put("IRON", "فحص الحديد في الدم");
        ARABIC_MAP.put("RFT", "اختبار وظائف الكلى (RFT)");
        ARABIC_MAP.put("TRIGLYCERIDES_SERUM", "تحليل الدهون الثلاثية");
        ARABIC_MAP.put("CUE", "تحليل البول الشامل (CUE)");
        ARABIC_MAP.put("LIPID_PROFILE", "تحليل الكوليسترول الكامل");
        ARABIC_MAP.put("THYROID_FUNCTION", "تحليل وظائف الغدة الدرقية (TFT)");
        ARABIC_MAP.put("OTHER", "أخرى");
    }

    /**
     * Picks the Arabic label for right-to-left locales and the English label otherwise. An unknown
     * code gives null.
     */
    public static String getLabTestLabel(String type) {
        if (LocaleManager.isRTL()) {
            return ARABIC_MAP.get(type);
        } else {
            return ENGLISH_MAP.get(type);
        }
    }

    /**
     * Both are HashMaps, so the list follows hash iteration order rather than the order the labels
     * were added.
     */
    public static List<String> getLabTestLabelsList() {
        List<String> list = new ArrayList<>();
        if (LocaleManager.isRTL()) {
            for (String key : ARABIC_MAP.values()) {
                list.add(key);
            }
        } else {
            for (String key : ENGLISH_MAP.values()) {
                list.add(key);
            }
        }

        return list;
    }

    /**
     * Reverse lookup that expects the label in the current direction's language. For example,
     * "Blood Group" in a left-to-right locale gives "BLOOD_GROUP", while the same text in a
     * right-to-left locale gives null.
     */
    public static String getLabTestCode(String type) {
        if (LocaleManager.isRTL()) {
            for (Map.Entry<String, String> entry : ARABIC_MAP.entrySet()) {
                if (entry.getValue().equals(type)) {
                    return entry.getKey();
                }
            }
        } else {
            for (Map.Entry<String, String> entry : ENGLISH_MAP.entrySet()) {
                if (entry.getValue().equals(type)) {
                    return entry.getKey();
                }
            }
        }

        return null;
    }

    /**
     * Labels are resolved through LocaleManager once, when the class is initialized, so they stay
     * in the language active at that moment.
     */
    private final static Map<String, String> MAP_OTHERS = new HashMap<>();

    static {
        MAP_OTHERS.put("WEIGHT", LocaleManager.getString(R.string.weight));
        MAP_OTHERS.put("BMI", LocaleManager.getString(R.string.bmi));
        MAP_OTHERS.put("BMR", LocaleManager.getString(R.string.bmr));
        MAP_OTHERS.put("BODY_FAT", LocaleManager.getString(R.string.body_fat));
        MAP_OTHERS.put("BODY_WATER", LocaleManager.getString(R.string.water_rate));
        MAP_OTHERS.put("BONE_MASS", LocaleManager.getString(R.string.bone_mass));
        MAP_OTHERS.put("HEALTH_SCORE", LocaleManager.getString(R.string.health_score));
        MAP_OTHERS.put("LEAN_BODY_WEIGHT", LocaleManager.getString(R.string.lean_body_weight));
        MAP_OTHERS.put("METABOLIC_AGE", LocaleManager.getString(R.string.metabolic_age));
        MAP_OTHERS.put("MUSCLE_MASS", LocaleManager.getString(R.string.muscle_mass));
        MAP_OTHERS.put("MUSCLE_RATE", LocaleManager.getString(R.string.muscle_rate));
        MAP_OTHERS.put("PROTEIN", LocaleManager.getString(R.string.protein));
        MAP_OTHERS.put("SUBCUTANEOUS_FAT", LocaleManager.getString(R.string.subcutaneous_fat));
        MAP_OTHERS.put("VISCERAL_FAT", LocaleManager.getString(R.string.visceral_fat));
        MAP_OTHERS.put("RESISTANCE_50KHZ", LocaleManager.getString(R.string.resistance_50khz));
        MAP_OTHERS.put("RESISTANCE_500KHZ", LocaleManager.getString(R.string.resistance_500khz));
    }

    /**
     * Both branches read the same map, so the result does not depend on the layout direction.
     */
    public static String getOtherLabel(String type) {
        if (LocaleManager.isRTL()) {
            return MAP_OTHERS.get(type);
        } else {
            return MAP_OTHERS.get(type);
        }
    }

    /**
     * Returns every label in HashMap iteration order, the same list in either direction.
     */
    public static List<String> getOtherLabelsList() {
        List<String> list = new ArrayList<>();
        if (LocaleManager.isRTL()) {
            for (String key : MAP_OTHERS.values()) {
                list.add(key);
            }
        } else {
            for (String key : MAP_OTHERS.values()) {
                list.add(key);
            }
        }

        return list;
    }

    /**
     * Reverse lookup from a label to its code. It gives null when the text does not exactly equal
     * one of the labels resolved at class load.
     */
    public static String getOtherCode(String type) {
        if (LocaleManager.isRTL()) {
            for (Map.Entry<String, String> entry : MAP_OTHERS.entrySet()) {
                if (entry.getValue().equals(type)) {
                    return entry.getKey();
                }
            }
        } else {
            for (Map.Entry<String, String> entry : MAP_OTHERS.entrySet()) {
                if (entry.getValue().equals(type)) {
                    return entry.getKey();
                }
            }
        }

        return null;
    }
}
