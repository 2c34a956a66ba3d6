/*
 * Hosts the main screen as a tabbed pager of seven fragments, switched through a bottom tab bar,
 * with a side drawer and a toolbar. Static start methods pack extras into the launching intent.
 * onCreate, onResume and onNewIntent read those extras and either route to a tab or open another
 * screen. LiveData observers on HomeViewModel keep the drawer, badges and toolbar in step with the
 * profile, the plan and unread counts. The fragments, the bottom tabs, the broadcast receiver and
 * the store listener all call back into this activity through the interfaces it implements. It
 * also schedules background step and weight sync, reads today's Google Fit steps, and can offer
 * Play in-app updates behind a remote flag.
 */
package com.draverio.android.features.home;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.daimajia.androidanimations.library.Techniques;
import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.DrawerActivity;
import com.draverio.android.base.FragmentAdapter;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.data.Badge;
import com.draverio.android.data.Constants;
import com.draverio.android.data.Preferences;
import com.draverio.android.data.RemotePrefs;
import com.draverio.android.databinding.ActivityHomeBinding;
import com.draverio.android.features.beingActive.BeingActiveActivity;
import com.draverio.android.features.beingActive.model.Devices;
import com.draverio.android.features.bgl.BGLActivity;
import com.draverio.android.features.bp.BloodPressureActivity;
import com.draverio.android.features.chat.ChannelActivity;
import com.draverio.android.features.chat.ChatActivity;
import com.draverio.android.features.chat.CoachFragment;
import com.draverio.android.features.chat.model.Conversation;
import com.draverio.android.features.common.BGLUnitActivity;
import com.draverio.android.features.common.DeeplinksActivity;
import com.draverio.android.features.common.InAppBrowserActivity;
import com.draverio.android.features.consent.ConsentActivity;
import com.draverio.android.features.consultation.ConsultationOverviewFragment;
import com.draverio.android.features.ecommerce.EcommerceActivity;
import com.draverio.android.features.feed.FeedFragment;
import com.draverio.android.features.food.FoodActivity;
import com.draverio.android.features.homeboard.HomeFragment;
import com.draverio.android.features.homeboard.HomeboardItem;
import com.draverio.android.features.homeboard.PlansFragment;
import com.draverio.android.features.labtests.LabTestsActivity;
import com.draverio.android.features.lessons.LessonsListFragment;
import com.draverio.android.features.lessons.model.Lesson;
import com.draverio.android.features.medicalInfo.MedicalInfoActivity;
import com.draverio.android.features.medicine.adherence.MedicineActivity;
import com.draverio.android.features.myplan.MyPlanActivity;
import com.draverio.android.features.notifications.NotificationHandlerActivity;
import com.draverio.android.features.notifications.NotificationsFragment;
import com.draverio.android.features.onboardingSubscription.NewOnboardingSubscriptionActivity;
import com.draverio.android.features.onboardingSubscription.OnboardingSubscriptionActivity;
import com.draverio.android.features.plan.PlanFragment;
import com.draverio.android.features.referral.ReferralActivity;
import com.draverio.android.features.survey.GettingStartedActivity;
import com.draverio.android.features.weight.WeightActivity;
import com.draverio.android.jobs.StepsSync;
import com.draverio.android.jobs.WeightSync;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.NotificationMessage;
import com.draverio.android.model.StreamMessage;
import com.draverio.android.model.Unit;
import com.draverio.android.model.UnreadContent;
import com.draverio.android.network.Network;
import com.draverio.android.receivers.HomeReceiver;
import com.draverio.android.utils.AlarmUtil;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.JobUtil;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.StringUtil;
import com.draverio.android.views.BottomTabs;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.skydoves.balloon.ArrowOrientation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The implemented interfaces are how the fragments, the bottom tab bar and the page listener
 * report taps back here. Each onTap overload handles one kind of tapped item.
 */
public class HomeActivity extends DrawerActivity implements HomeFragment.OnInteraction, LessonsListFragment.OnInteraction,
        CoachFragment.OnInteraction, ViewPager.OnPageChangeListener, BottomTabs.OnInteraction, PurchasesUpdatedListener, NotificationsFragment.OnInteraction {

    ActivityHomeBinding binding;
    /**
     * List order fixes the tab index used everywhere else: 0 home, 1 notifications, 2 feed, 3
     * coach, 4 plans, 5 lessons, 6 consultation. Indices passed to setSelectedIndex and
     * setBadgeCountAt must match this order.
     */
    List<Fragment> fragments;
    FragmentAdapter fragmentAdapter;
    HomeViewModel viewModel;
    /**
     * Replaced by a new receiver on every onResume and unregistered in onPause, so registrations
     * stay one per resumed period.
     */
    HomeReceiver receiver;
    /**
     * Holds goal text waiting to be sent to the coach. setupGoalSharing fills it, and
     * onTap(Conversation) clears it only once it has been handed to ChatActivity.
     */
    String chatMessageToSend = null;
    /**
     * True only between onResume and onPause.
     */
    boolean inFront = false;
    private BillingClient billingClient;
    /**
     * Set when the browser's custom-tabs service connects in onStart and reset to null when it
     * disconnects. openBlog reads it inside a try block, so a missing client does not stop the tab
     * from opening.
     */
    private CustomTabsClient mClient;

    FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Assigned only in initForceUpdate. showInAppUpdate dereferences it directly, so
     * initForceUpdate has to run first.
     */
    AppUpdateManager appUpdateManager;
    Task<AppUpdateInfo> appUpdateInfoTask;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities stacked above an existing HomeActivity and
     * returns to it instead of stacking a second copy.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void start(Context context, String fromSection) {
        start(context,fromSection,false, null);
    }

    public static void start(Context context, String fromSection, boolean shouldShowAlertForPhoneNumber) {
        start(context, fromSection, shouldShowAlertForPhoneNumber, null);
    }

    /**
     * onResume maps the NAVIGATION value to a tab. Recognised values are "COACH", the lesson
     * constant, "HOME", "NOTI", "PLANS" and "SUCCESSFUL_BOOKING", and any other value leaves the
     * current tab alone. The phone-number flag and the chat message are only stored in the intent
     * here.
     */
    public static void start(Context context, String fromSection, boolean shouldShowAlertForPhoneNumber, String chatMessageToSend) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("NAVIGATION", fromSection);
        intent.putExtra("ASK_PHONE_NUMBER",shouldShowAlertForPhoneNumber);
        intent.putExtra("CHAT_MESSAGE_TO_SEND",chatMessageToSend);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called from a context that is not an activity, such as a
     * service or receiver.
     */
    public static void startNew(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * onCreate only checks whether FIRST_LAUNCH is present, not its value, so calling this with
     * false still triggers the one-time referral screen.
     */
    public static void start(Context context, boolean isFirst) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(Constants.EXTRAS.FIRST_LAUNCH, isFirst);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The notification is read in onCreate on a fresh start, or in onNewIntent when CLEAR_TOP
     * brings back an existing instance.
     */
    public static void start(Context context, NotificationMessage notificationMessage) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(Constants.EXTRAS.NOTIFICATION_MESSAGE, notificationMessage);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // getViewModel returns HomeViewModel.class, so the provider keeps one view model per
        // activity across configuration changes.
        viewModel = ViewModelProviders.of(this).get(getViewModel());
        setupUpToolbar(binding.toolbar);
        setStartButton(ToolbarActivity.Type.MENU);
        hideEndText();
        tintTitleIcon(R.color.colorPrimary);

        setUpDrawer();
        setStartButton(ToolbarActivity.Type.MENU);
        // A plan update only matters for the drawer, which is redrawn from the profile cached in
        // AppState rather than from the plan object itself.
        viewModel.getPlan().observe(this, patientPlan -> {
            if (patientPlan != null) {
                updateDrawer(AppState.getProfile());
            }
        });
        // The profile drives the first-run routing, in order. With no gender set the user is sent
        // to the getting-started survey. Otherwise a saved deep link is opened. Failing that, a
        // consent check runs, but only for hospitals that have consent enabled.
        viewModel.getProfile().observe(this, profile -> {
            if (profile != null) {
                AppState.updateWebEngageUserAttributes(profile);
                updateDrawer(profile);
                binding.tvInitials.setText(profile.getInitials());
                binding.ivMedProfile.setImageURI(Uri.parse(Network.getBaseUrl() + profile.getProfilePicture()));
                if (profile.getGender() == null) {
                    GettingStartedActivity.start(this);
                    setTransition(R.anim.slide_in_right);
                } else {
                    // The deep link is saved before the profile is available. Overwriting it with
                    // "" afterwards ensures it is opened once, not on every later profile
                    // emission.
                    String pendingDeeplink = Preferences.getString("PENDING_DEEPLINK");
                    if (!StringUtil.isNullOrEmpty(pendingDeeplink)) {
                        DeeplinksActivity.start(this, pendingDeeplink);
                        Preferences.update("PENDING_DEEPLINK", "");
                    } else {
                        if (AppState.isConsentEnabledHospital(profile.getHospitalId())) {
                            // The result comes back through getShowConsentForm, which opens
                            // ConsentActivity only when the value is true.
                            viewModel.isConsentFilled(profile.getHospitalId());
                        }
                    }
                }
                // With the enhanced-fitness preference set, a bundled logo replaces the hospital
                // logo; otherwise the logo path from the profile is appended to the network base
                // URL.
                if (Preferences.getBoolean(Constants.Prefs.ENHANCED_FITNESS)) {
                    binding.toolbar.hospitalImage.setImageResource(R.drawable.ef_logo);
                } else {
                    binding.toolbar.hospitalImage.setImageURI(Uri.parse(Network.getBaseUrl() + profile.getHospitalLogo()));
                }
            }
        });
        viewModel.getShowConsentForm().observe(this, showForm -> {
            if (showForm != null) {
                if (showForm) {
                    ConsentActivity.start(this);
                    setTransition(R.anim.slide_in_right);
                }
            }
        });
        // Badge slots 0, 1, 3 and 5 are the home, notifications, coach and lessons tabs. The
        // toolbar bell shows the unread icon only when the notification count is present and above
        // zero; otherwise it hides the badge text and shows the read icon.
        viewModel.getBadges().observe(this, badges -> {
            if (badges != null) {
                binding.bottomTabs.setBadgeCountAt(0, badges.get(Badge.Category.HOME));
                binding.bottomTabs.setBadgeCountAt(1, badges.get(Badge.Category.NOTIFICATIONS));
                if (badges.containsKey(Badge.Category.NOTIFICATIONS) && badges.get(Badge.Category.NOTIFICATIONS) > 0) {
                    binding.ivNotifications.setImageResource(R.drawable.ic_noti_new_unread);
                } else {
                    hide(binding.tvNotificationsBadge);
                    binding.ivNotifications.setImageResource(R.drawable.ic_noti_new_read);
                }
                binding.bottomTabs.setBadgeCountAt(3, badges.get(Badge.Category.CHAT));
                binding.bottomTabs.setBadgeCountAt(5, badges.get(Badge.Category.LESSONS));
                updateDrawerBadges(badges);
            }
        });
        // Emitted after getConversationForChat, which the notification handler calls for message
        // type 12, so the chat opens once the conversation has loaded.
        viewModel.getChatFromNotification().observe(this, conversation -> {
            if (conversation != null) {
                ChatActivity.start(this, conversation);
                setTransition(R.anim.slide_in_right);
            }
        });

        // The first page comes from AppState and can be a PlanFragment, which onBackPressed checks
        // for.
        fragments = new ArrayList<>();
        fragments.add(AppState.getHomeFragment());
        fragments.add(NotificationsFragment.newInstance());
        fragments.add(FeedFragment.newInstance());
        fragments.add(CoachFragment.newInstance());
        fragments.add(PlansFragment.newInstance());
        fragments.add(LessonsListFragment.newInstance());
        fragments.add(ConsultationOverviewFragment.newInstance());
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count, 7, so every fragment stays alive while the user
        // switches tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.addOnPageChangeListener(this);

        binding.bottomTabs.setOnInteractionListener(this);
        binding.ivChatWalkthrough.setOnClickListener(this);
        binding.ivNotifications.setOnClickListener(this);
        // This activity is registered as the purchases listener. enablePendingPurchases has to be
        // called before build.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        // The extra is removed after handling so that the same notification is not acted on again
        // if the intent is read later.
        if (getIntent().hasExtra(Constants.EXTRAS.NOTIFICATION_MESSAGE)) {
            NotificationMessage notificationMessage = getIntent().getParcelableExtra(Constants.EXTRAS.NOTIFICATION_MESSAGE);
            if (notificationMessage != null) {
                onTap(notificationMessage);
            }
            getIntent().removeExtra(Constants.EXTRAS.NOTIFICATION_MESSAGE);
        }

        // Stream chat messages are routed the same way as notifications and then removed from the
        // intent.
        if (getIntent().hasExtra(Constants.EXTRAS.STREAM_MESSAGE)) {
            StreamMessage streamMessage = getIntent().getParcelableExtra(Constants.EXTRAS.STREAM_MESSAGE);
            if (streamMessage != null) {
                onTap(streamMessage);
            }
            getIntent().removeExtra(Constants.EXTRAS.STREAM_MESSAGE);
        }
        // Each sync gets its own job id and repeats every 3 × 60 × 60 × 1000 = 10,800,000 ms,
        // which is three hours.
        JobUtil.schedule(this, 7000, StepsSync.class, 3 * 60 * 60 * 1000);
        JobUtil.schedule(this, 7001, WeightSync.class, 3 * 60 * 60 * 1000);
        AlarmUtil.setupMidnightAlarm(this);
        AlarmUtil.setAlarmForSteps(this);
        // The referral screen is opened automatically at most once per install, controlled by the
        // REFERRAL_AUTO_SHOWN preference.
        if (getIntent().hasExtra(Constants.EXTRAS.FIRST_LAUNCH)) {
            if (!Preferences.getBoolean("REFERRAL_AUTO_SHOWN")) {
                ReferralActivity.start(this);
                setTransition(R.anim.slide_in_right);
                Preferences.update("REFERRAL_AUTO_SHOWN", true);
            }
        }

        // Only non-OLD home layouts show the notification bell and make the avatar and initials
        // clickable. DAY_NIGHT additionally tints the menu icon white.
        if (AppState.getHomeType() != AppState.HomeType.OLD) {
            if (AppState.getHomeType() == AppState.HomeType.DAY_NIGHT) {
                binding.toolbar.ivStartIcon.setImageTintList(ContextCompat.getColorStateList(this, R.color.white));
            }
            show(binding.lytNotifications);
            binding.tvInitials.setOnClickListener(this);
            binding.ivMedProfile.setOnClickListener(this);
        }

        // A URL extra opens the in-app browser once; the extra is then removed and a blog event is
        // logged.
        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra(Constants.EXTRAS.URL))) {
            InAppBrowserActivity.start(this, "", getIntent().getStringExtra(Constants.EXTRAS.URL));
            setTransition(R.anim.slide_in_right);
            getIntent().removeExtra(Constants.EXTRAS.URL);
            AnalyticsUtils.logEvent("blog_push_notification");
        }
        setupGoalSharing();
        try {
            // Lessons are cleared once a week
            Long lastLessonsRemoved = Preferences.getLong("LAST_LESSONS_REMOVED");
            // 604,800,000 ms is 7 × 24 × 60 × 60 × 1000, one week. A stored value of -1 also
            // triggers removal. Any exception is swallowed so onCreate keeps going.
            if (lastLessonsRemoved == -1 || (System.currentTimeMillis() - lastLessonsRemoved > 604800000)) {
                AppState.removeLessons();
            }
        } catch (Exception ignored) {
        }

        // The shop screen opens automatically once, the first time a non-empty product list
        // arrives while a profile is loaded.
        viewModel.getProducts().observe(this, productResponse -> {
            if (AppState.getProfile() != null && productResponse != null && !productResponse.getProducts().isEmpty()) {
                if (!Preferences.getBoolean("SEEN_PRODUCT")) {
                    EcommerceActivity.start(HomeActivity.this);
                    Preferences.update("SEEN_PRODUCT", true);
                }
            }
        });

        // The alarm permission is requested only once notification posting is already granted. On
        // a first run it is therefore asked for on a later launch.
        getNotificationsPermission();
        if(this.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED){
            getAlarmPermission();
        }

        AnimUtil.animate(binding.fab, Techniques.Pulse, 1000, 4);

        // The coach tab is always selected. The bot channel, whose id is "bot:bot_" plus the
        // patient id (for example "bot:bot_42"), opens only for subscribers.
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.bottomTabs.setSelectedIndex(3);
                if (AppState.isSubscribed()) {
                    ChannelActivity.start(HomeActivity.this, "bot:bot_" + AppState.getPatientId(), "AI");
                }
            }
        });
    }

    /**
     * Runs only for users who completed the survey without skipping it. It then needs the remote
     * "force_update" flag. If Play reports an available update that allows the IMMEDIATE type, it
     * starts the blocking update flow.
     */
    public void initForceUpdate() {

        if (!AppState.hasSkippedSurvey() && AppState.hasCompletedSurvey()) {
            appUpdateManager = AppUpdateManagerFactory.create(this);
            appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            if (!RemotePrefs.getBoolean("force_update")) {
                return;
            }
            try {
                appUpdateManager = AppUpdateManagerFactory.create(this);
                appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
                appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                    // Both conditions must hold. An update that permits only flexible installs is
                    // not started here.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        try {
                            appUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    AppUpdateType.IMMEDIATE,
                                    this,
                                    911);
                        } catch (Exception e) {
                            //ignore
                        }
                    }
                });
                appUpdateInfoTask.addOnFailureListener(e -> {
                    // Failed to get update info
                });
            } catch (Exception e) {
                //ignore
            }
        }
    }

    /**
     * Resumes an IMMEDIATE update that Play reports as already in progress, so the user cannot
     * return to the app mid-update. Requires appUpdateManager to have been set by initForceUpdate.
     */
    public void showInAppUpdate(){

        if (!RemotePrefs.getBoolean("force_update")) {
            return;
        }

        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(info -> {
                    if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        try {
                            appUpdateManager.startUpdateFlowForResult(
                                    info,
                                    AppUpdateType.IMMEDIATE,
                                    this,
                                    911);
                        } catch (Exception ignored){
                            //ignore
                        }
                    }
                });

    }

    /**
     * The unchecked cast is what lets the generic base class hand back HomeViewModel.class for
     * onCreate's view-model lookup.
     */
    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) HomeViewModel.class;
    }


    /**
     * Called from onResume, so the profile observers in onCreate rerun with fresh server data each
     * time the screen returns.
     */
    @Override
    public void updateProfile() {
        viewModel.getProfileFromApi(this);
    }

    @Override
    public boolean hasProfilePicture() {
        return viewModel.hasProfilePhoto();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Work runs in this order on every resume: server step sync, local Google Fit read, unread
        // counts, subscription check, profile refresh, then receiver registration.
        viewModel.doStepSyncingWithServer();
        inFront = true;
        updateSteps();
        updateStates();
        checkSubscriptionStatus();
        updateProfile();
        IntentFilter filter = new IntentFilter("NEW_NOTIFICATION");
        receiver = new HomeReceiver();
        receiver.setHandler(this);
        // The filter is the action string "NEW_NOTIFICATION". RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts from this app, and HomeReceiver forwards them to this activity
        // through setHandler.
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);

        try {
            // Defaults come from the bundled XML, so flags read before the fetch completes still
            // have values. fetchAndActivate runs asynchronously, and its completion only checks
            // for success.
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
            mFirebaseRemoteConfig.setConfigSettingsAsync(builder.build());

            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_configs_defaults);

            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(Task<Boolean> task) {
                            if (task.isSuccessful()) {
                                boolean updated = task.getResult();
                            }
                        }
                    });
            // Each branch removes NAVIGATION after use, so a later onResume on the same intent
            // does not force the tab again. For example, "PLANS" selects tab 4 once.
            // "SUCCESSFUL_BOOKING" is consumed without changing tabs.
            if(getIntent().hasExtra("NAVIGATION") && getIntent().getStringExtra("NAVIGATION").equals("COACH")){
                binding.bottomTabs.setSelectedIndex(3);
                getIntent().removeExtra("NAVIGATION");
            } else if(getIntent().hasExtra("NAVIGATION") && getIntent().getStringExtra("NAVIGATION").equals(Constants.EXTRAS.LESSON)){
                binding.bottomTabs.setSelectedIndex(5);
                getIntent().removeExtra("NAVIGATION");
            } else if(getIntent().hasExtra("NAVIGATION") && getIntent().getStringExtra("NAVIGATION").equals("HOME")){
                binding.bottomTabs.setSelectedIndex(0);
                getIntent().removeExtra("NAVIGATION");
            } else if(getIntent().hasExtra("NAVIGATION") && getIntent().getStringExtra("NAVIGATION").equals("NOTI")){
                binding.bottomTabs.setSelectedIndex(1);
                getIntent().removeExtra("NAVIGATION");
            } else if(getIntent().hasExtra("NAVIGATION") && getIntent().getStringExtra("NAVIGATION").equals("SUCCESSFUL_BOOKING")){
                getIntent().removeExtra("NAVIGATION");
            } else if(getIntent().hasExtra("NAVIGATION") && getIntent().getStringExtra("NAVIGATION").equals("PLANS")){
                binding.bottomTabs.setSelectedIndex(4);
                getIntent().removeExtra("NAVIGATION");
            }
            boolean hasSeen = Preferences.getBoolean("HAS_SEEN_SURVEY");
        } catch(Exception e) {
            Log.d("ERROR", e.toString());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        try {

            // An image link saved earlier is opened once in the in-app browser and then cleared.
            // Any exception is ignored so onStart continues.
            if(!StringUtil.isNullOrEmpty(Preferences.getString("PENDING_IMAGE_URL"))){
                InAppBrowserActivity.start(HomeActivity.this, "", Preferences.getString("PENDING_IMAGE_URL"), true);
                setTransition(R.anim.slide_in_right);
                Preferences.update("PENDING_IMAGE_URL", "");
            }
        } catch (Exception ignored) {}

        // Binds to the named browser package's custom-tabs service and warms it up so that a later
        // tab opens faster.
        CustomTabsClient.bindCustomTabsService(this, "com.android.chrome", new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                mClient = client;
                mClient.warmup(0L);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mClient = null;
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        inFront = false;
        // Pairs with registerReceiver in onResume. Unregistering a receiver that was never
        // registered would throw.
        unregisterReceiver(receiver);
    }

    public void showSuccessfulBookingPopup() {
        showAlert(getString(R.string.booking_confirm_title), getString(R.string.booking_confirm_description));
    }

    /**
     * Steps are read only when Google Fit is the preferred counter and the last signed-in account
     * already holds read access for both step data types. Otherwise nothing happens, and no
     * permission prompt is shown.
     */
    public void updateSteps() {
        try {
            if (AppState.getPreferredStepCounter() == Devices.GOOGLE_FIT) {
                FitnessOptions fitnessOptions =
                        FitnessOptions.builder()
                                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                                .build();
                if (GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(HomeActivity.this), fitnessOptions)) {
                    readFromGoogleFit();
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void readFromGoogleFit() {
        Calendar today = Calendar.getInstance();
        // The range runs from the start to the end of the current day. With one-day buckets, the
        // response holds a single bucket.
        long endTime = DateTimeUtils.getEndOfDay(today).getTime();
        long startTime = DateTimeUtils.getStartOfDay(today).getTime();
        // Reads the platform's derived, merged step-delta stream rather than a single device's raw
        // data.
        DataSource dataSource =
                new DataSource.Builder()
                        .setAppPackageName("com.google.android.gms")
                        .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                        .setType(DataSource.TYPE_DERIVED)
                        .setStreamName("merge_step_deltas")
                        .build();

        DataReadRequest readRequest =
                new DataReadRequest.Builder()
                        .read(dataSource)
                        .bucketByTime(1, TimeUnit.DAYS)
                        .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                        .build();
        Fitness.getHistoryClient(HomeActivity.this, GoogleSignIn.getLastSignedInAccount(this)).readData(readRequest)
                .addOnSuccessListener(new OnSuccessListener<DataReadResponse>() {
                    @Override
                    public void onSuccess(DataReadResponse dataReadResponse) {
                        try {
                            int totalSteps = 0;

                            // Only the first bucket and its first data set are used. If the
                            // response is empty, the index error is caught below and nothing is
                            // logged.
                            List<DataSet> dataSets = dataReadResponse.getBuckets().get(0).getDataSets();
                            DataSet dataSet = dataSets.get(0);


                            List<DataPoint> dataPoints = dataSet.getDataPoints();
                            // Steps entered manually by the user are not counted
                            for (int i = 0; i < dataPoints.size(); i++) {
                                dataPoints.get(i).getOriginalDataSource().getStreamName();
                                // A point counts only if its original stream is not "user_input".
                                // For example, points of 3000, 500 (user_input) and 1250 give
                                // totalSteps = 4250.
                                if (!dataPoints.get(i).getOriginalDataSource().getStreamName().equals("user_input"))
                                    totalSteps += dataPoints.get(i).getValue(Field.FIELD_STEPS).asInt();
                            }

                            // Zero totals are never sent. The count is divided by 100.0, so 4250
                            // steps is logged as 42.5 with Unit.MINUTES.
                            if (totalSteps > 0)
                                viewModel.logSteps(new LoggableReading(totalSteps / 100.0, Unit.MINUTES, 35, 2));
                        } catch (Exception ignored) {
                        }
                    }
                });
    }

    /**
     * Routes a home-board card by its goal key to the matching screen or tab. Keys not listed fall
     * through with no action except the transition animation after the switch.
     */
    @Override
    public void onTap(HomeboardItem item) {
        switch (item.getGoal().getLtgGoal()) {
            case "BGL_MONITORING":
                AnalyticsUtils.logEvent("page_bgl");
                // Until a blood-glucose unit has been picked, the unit screen opens instead; break
                // skips BGLActivity for that tap.
                if (!Preferences.getBoolean("BGL_UNIT_SELECTED")) {
                    BGLUnitActivity.start(this);
                    break;
                }
                BGLActivity.start(this);
                break;
            case "BLOOD_PRESSURE":
                AnalyticsUtils.logEvent("page_bp");
                BloodPressureActivity.start(this);
                break;
            case "LOOSE_WEIGHT":
                AnalyticsUtils.logEvent("page_weight");
                WeightActivity.start(this);
                break;
            case "BEING_ACTIVE":
                AnalyticsUtils.logEvent("page_activity");
                BeingActiveActivity.start(this);
                break;
            case "EAT_HEALTHY":
                AnalyticsUtils.logEvent("page_food");
                FoodActivity.start(this);
                break;
            case "LAB_TESTS":
                LabTestsActivity.start(this);
                break;
            // The chat and lessons cards are gated on subscription. Non-subscribers get the
            // subscription onboarding, and subscribers get tab 3 or tab 5, with the lessons badge
            // cleared.
            case "CHAT":
                if (!AppState.isSubscribed()) {
                    OnboardingSubscriptionActivity.start(this);
                } else {
                    binding.bottomTabs.setSelectedIndex(3);
                }
                break;
            case "LESSONS":
                if (!AppState.isSubscribed()) {
                    OnboardingSubscriptionActivity.start(this);
                } else {
                    binding.bottomTabs.setSelectedIndex(5);
                    viewModel.clearBadge(Badge.Category.LESSONS);
                }
                break;
            // Consultation and feed are tabs (6 and 2), so they switch pages instead of starting
            // an activity.
            case "CONSULTATION":
                binding.bottomTabs.setSelectedIndex(6);
                break;
            case "MEDICATION":
                MedicineActivity.start(this);
                break;
            case "FEED":
                binding.bottomTabs.setSelectedIndex(2);
                break;
            // The blog URL gets an English language query unless the locale is right-to-left.
            case "READ_BLOG":
                InAppBrowserActivity.start(this, "", "https://health-app.example/blogs".concat(LocaleManager.isRTL() ? "" : "?lang=en"));
                AnalyticsUtils.logEvent("blog");
                break;
        }
        setTransition(R.anim.slide_in_right);
    }

    /**
     * Non-subscribers see the toolbox overlay. A subscriber's lesson loads only if its week is not
     * after the current plan week, or if all lessons are open. With current week 3, a week 5
     * lesson stays closed unless areLessonsOpen is true.
     */
    @Override
    public void onTap(Lesson lesson) {
        if (!AppState.isSubscribed()) {
            viewModel.showToolboxOverlay(true);
        } else {
            int currentWeek = AppState.getCurrentPlan().getWeekNumber();
            if (lesson.getWeekNumber() <= currentWeek || AppState.areLessonsOpen()) {
                viewModel.getLessonFile(lesson);
            }
        }
    }

    /**
     * Back from any non-home page returns to tab 0 and clears the home badge instead of leaving.
     * On the home page, a PlanFragment first gets to handle back and returns true when the
     * activity may close.
     */
    @Override
    public void onBackPressed() {
        if (binding.viewPager.getCurrentItem() > 0) {
            binding.bottomTabs.setSelectedIndex(0);
            viewModel.clearBadge(Badge.Category.HOME);
        } else if (fragments.get(0) instanceof PlanFragment) {
            if(((PlanFragment)fragments.get(0)).onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Without pending goal text this just opens the chat. With pending text and stream chat off,
     * the text goes to ChatActivity and is cleared. With stream chat on, only the coach tab is
     * selected, and the text is kept.
     */
    @Override
    public void onTap(Conversation conversation) {
        if (StringUtil.isNullOrEmpty(chatMessageToSend)) {
            ChatActivity.start(this, conversation);
        } else {
            if(!RemotePrefs.getBoolean("stream_chat_enabled")) {
                ChatActivity.start(this, conversation, chatMessageToSend);
                chatMessageToSend = null;
            } else {
                binding.bottomTabs.setSelectedIndex(3);
            }
        }
        setTransition(R.anim.slide_in_right);
        AnalyticsUtils.logEvent("chat_opened");
    }

    /**
     * Each non-empty goals emission shows the share banner and replaces the button listener, so a
     * click always sends the latest goals.
     */
    public void setupGoalSharing() {
        viewModel.getGoalsToShare().observe(this, goals -> {
            if (!StringUtil.isNullOrEmpty(goals)) {
                show(binding.lytShareGoalsWithCoach);
                binding.btnShareGoalsWithCoach.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is stored before navigating so that onTap(Conversation) can
                        // pick it up.
                        chatMessageToSend = goals;
                        hide(binding.lytShareGoalsWithCoach);
                        if (AppState.isSubscribed()) {
                            // Only a subscriber with exactly one known conversation goes straight
                            // into it. Zero, several or not yet loaded conversations fall back to
                            // the coach tab.
                            if (viewModel.getConversations() != null && viewModel.getConversations().getValue() != null && viewModel.getConversations().getValue().size() == 1) {
                                onTap(viewModel.getConversations().getValue().get(0));
                            } else {
                                binding.bottomTabs.setSelectedIndex(3);
                            }
                        } else {
                            binding.bottomTabs.setSelectedIndex(3);
                        }
                    }
                });
            }
        });
    }

    /**
     * Selecting tab 3 without a subscription opens the subscription onboarding and keeps the
     * current page. Position 7 has no page (the pager holds indices 0 to 6) and opens the new
     * onboarding screen instead.
     */
    @Override
    public void onTabSelected(View v, int position, String tabTitle) {
        if (!AppState.isSubscribed() && position == 3) {
            OnboardingSubscriptionActivity.start(this, position);
            setTransition(R.anim.fade_in);
        } else {
            if(position == 7) {
                NewOnboardingSubscriptionActivity.start(this, true);
                setTransition(R.anim.fade_in);
            } else {
                // Passing false switches pages without the swipe animation.
                binding.viewPager.setCurrentItem(position, false);
                setTitle(binding.bottomTabs.getPageTitle(position));
                setTitleIcon(binding.bottomTabs.getPageIcon(position));
                // Only the home tab shows the menu button and has an unlocked drawer. The hospital
                // logo and the notifications layout are also visible there only.
                setStartButton(position == 0 ? ToolbarActivity.Type.MENU : null);
                setDrawerLock(position > 0);
                updateHomeViews(position > 0);
                if (position == 0) {
                    binding.toolbar.hospitalImage.setVisibility(View.VISIBLE);
                } else {
                    binding.toolbar.hospitalImage.setVisibility(View.GONE);
                }

                // Opening the lessons, notifications or home tab clears that tab's badge. Other
                // tabs keep theirs.
                switch (position) {
                    case 5:
                        viewModel.clearBadge(Badge.Category.LESSONS);
                        break;
                    case 1:
                        viewModel.clearBadge(Badge.Category.NOTIFICATIONS);
                        break;
                    case 0:
                        viewModel.clearBadge(Badge.Category.HOME);
                        binding.toolbar.hospitalImage.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Handles notifications by numeric message type. A null type does nothing.
     */
    @Override
    public void onTap(NotificationMessage messageObject) {
        if (messageObject.getMessageType() != null) {
            switch (messageObject.getMessageType()) {
                // These four types only refresh the current patient plan from the server.
                case 5:
                case 14:
                case 18:
                case 21:
                    viewModel.getCurrentPatientPlanFromAPI();
                    break;
                // Type 12 always selects the coach tab. Subscribers also load the conversation,
                // and getChatFromNotification then opens it.
                case 12:
                    binding.bottomTabs.setSelectedIndex(3);
                    if (AppState.isSubscribed()) {
                        viewModel.getConversationForChat(messageObject);
                    }
                    break;
                case 6:
                    binding.bottomTabs.setSelectedIndex(5);
                    viewModel.clearBadge(Badge.Category.LESSONS);
                    break;
                // Type 23 refreshes the profile, which reruns the profile observers.
                case 23:
                    viewModel.getProfileFromApi(this);
                    break;
                // Any other type is handed to NotificationHandlerActivity.
                default:
                    NotificationHandlerActivity.start(this, messageObject);
                    setTransition(R.anim.fade_in);
            }
        }
    }

    /**
     * Selects the coach tab first, then opens the channel after a 2000 ms delay. The channel id
     * joins the type and id with a colon, so type "x" with id "42" gives "x:42".
     */
    @Override
    public void onTap(StreamMessage streamMessage) {
        binding.bottomTabs.setSelectedIndex(3);
        new Handler().postDelayed(() -> {
            ChannelActivity.start(this, streamMessage.getChannelType() + ":" + streamMessage.getChannelId(), null, false, streamMessage.getSenderName());
            setTransition(R.anim.slide_in_right);
        }, 2000);

    }


    /**
     * Handles extras for an instance brought back by CLEAR_TOP. If both extras are present, only
     * the notification is handled. The notification path also refreshes unread counts.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra(Constants.EXTRAS.NOTIFICATION_MESSAGE)) {
            NotificationMessage notificationMessage = intent.getParcelableExtra(Constants.EXTRAS.NOTIFICATION_MESSAGE);
            if (notificationMessage != null) {
                onTap(notificationMessage);
            }
            intent.removeExtra(Constants.EXTRAS.NOTIFICATION_MESSAGE);
            viewModel.getUnreadContentFromAPI();
        } else if (intent.hasExtra(Constants.EXTRAS.STREAM_MESSAGE)) {
            StreamMessage streamMessage = intent.getParcelableExtra(Constants.EXTRAS.STREAM_MESSAGE);
            if (streamMessage != null) {
                onTap(streamMessage);
            }
            intent.removeExtra(Constants.EXTRAS.STREAM_MESSAGE);
        }
    }

    /**
     * Asynchronous; the callback stores the unread count in AppState only when the response has a
     * body. Failures are ignored and keep the previous value.
     */
    public void getUnreadContentFromAPI() {
        Network.getChatServices().getUnreadContent().enqueue(new Callback<UnreadContent>() {
            @Override
            public void onResponse(Call<UnreadContent> call, Response<UnreadContent> response) {
                UnreadContent unreadContent = response.body();
                if (unreadContent != null) {
                    AppState.setUnreadContent(unreadContent.getUnreadCount());
                }
            }

            @Override
            public void onFailure(Call<UnreadContent> call, Throwable t) {
            }
        });
    }

    /**
     * Delegates to the view model's version, not the activity method above it.
     */
    public void updateStates() {
        viewModel.getUnreadContentFromAPI();
    }

    /**
     * True means the user is off the home tab, where the bell layout is hidden.
     */
    @Override
    public void updateHomeViews(boolean inSubPage) {
        if (!inSubPage) {
            show(binding.lytNotifications);
        } else {
            hide(binding.lytNotifications);
        }
    }

    /**
     * The base class handles its own clicks first, then this switch handles the ids set up in
     * onCreate and in the layout.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The cast assumes index 3 is the CoachFragment. Any failure is swallowed.
            case R.id.ivChatWalkthrough:
                try {
                    ((CoachFragment) fragments.get(3)).showNewChatTutorial(true);
                } catch (Exception ignored) {
                }
                break;
            case R.id.tvNoThanksCoach:
                hide(binding.lytShareGoalsWithCoach);
                break;
            // The avatar and initials only become clickable for non-OLD home types, as set up in
            // onCreate.
            case R.id.ivMedProfile:
            case R.id.tvInitials:
                MedicalInfoActivity.start(this);
                setTransition(R.anim.slide_in_right);
                break;
            case R.id.ivNotifications:
                binding.bottomTabs.setSelectedIndex(1);
                viewModel.clearBadge(Badge.Category.NOTIFICATIONS);
                break;
        }
    }

    /**
     * The tab opens through launchTab, which binds its own service connection. The session attempt
     * needs mClient and is skipped through the catch when it is still null.
     */
    public void openBlog() {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        try {
            builder.setSession(mClient.newSession(new CustomTabsCallback()));
        } catch (Exception e) {

        }
        builder.setToolbarColor(Color.BLUE);
        builder.setStartAnimations(this, R.anim.slide_in_right, R.anim.fade_out);
        builder.setExitAnimations(this, R.anim.fade_in,  R.anim.slide_out_right);
        // Same URL rule as READ_BLOG: an English query unless the locale is right-to-left.
        Uri uri = Uri.parse("https://health-app.example/blogs".concat(LocaleManager.isRTL() ? "" : "?lang=en"));
        launchTab(this, uri);
    }

    void launchTab(Context context, Uri uri) {
        // Opens the tab only after the service connects. If the binding cannot be made, no tab is
        // launched.
        CustomTabsClient.bindCustomTabsService(context, "com.android.chrome", new CustomTabsServiceConnection() {

            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(HomeActivity.this, R.color.colorPrimary));
                builder.setStartAnimations(HomeActivity.this, R.anim.slide_in_right, R.anim.fade_out);
                builder.setExitAnimations(HomeActivity.this, R.anim.fade_in,  R.anim.slide_out_right);
                builder.setShowTitle(true);
                CustomTabsIntent customTabsIntent = builder.build();
                client.warmup(0L);
                customTabsIntent.launchUrl(context, uri);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

    }

    /**
     * startSync and stopSync set and clear the shared AppState syncing flag, so each start should
     * be matched by a stop.
     */
    public void startSync() {
        AppState.setSyncing(true);
    }

    public void stopSync() {
        AppState.setSyncing(false);
    }

    /**
     * Only an OK result from MyPlanActivity is handled. It points a tooltip at the bottom tab
     * bar's fifth child, the plans tab. The data intent must not be null, because it is read
     * before the tooltip.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == MyPlanActivity.RESULT) {
            boolean tooltip = data.getBooleanExtra("SHOW_TOOLTIP", false);
            showToolTipWithDirection(binding.bottomTabs.getChildAt(4), HomeActivity.this.getString(R.string.tooltip_plan), ArrowOrientation.BOTTOM);
            return;
        }
    }

    /**
     * Anchors the tooltip to the toolbar's start icon.
     */
    @Override
    public void showToolTip(String title) {
        showToolTipWith(binding.toolbar.ivStartIcon, title);
    }

    /**
     * Subscribers open the current lesson through onTap(Lesson), which applies the week check.
     * Others go to subscription onboarding with index 5.
     */
    @Override
    public void onShowCurrentLesson() {
        if (AppState.isSubscribed()) {
            onTap(viewModel.getCurrentLesson());
        } else {
            OnboardingSubscriptionActivity.start(this, 5);
            setTransition(R.anim.fade_in);
        }
    }

    /**
     * Animates tab 3 and runs a single 500 ms vibration at default strength. Any failure, such as
     * a missing vibrator service, is ignored.
     */
    public void vibrateAndAnimateChat() {
        try {
            binding.bottomTabs.animate(3);
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 500 milliseconds
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Moves to tab 1 and hides the bell layout, since the notifications page is now showing.
     */
    @Override
    public void showNotifications() {
        super.showNotifications();
        binding.bottomTabs.setSelectedIndex(1);
        updateHomeViews(true);
    }

    /**
     * Called on every onResume, before the profile refresh.
     */
    public void checkSubscriptionStatus() {
    }
}
