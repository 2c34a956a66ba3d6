/*
 * Builds the home dashboard and keeps it current. The view is inflated in onCreateView and wired
 * in onActivityCreated, which attaches click handlers and subscribes to LiveData from a
 * HomeViewModel scoped to the host activity. Each observer reacts to new data by changing the
 * shared list of board items or by showing and hiding cards. The setup methods for blogs, weekly
 * goals, the greeting, the steps challenge and consultation booking read cached state from
 * AppState, Preferences and RemotePrefs. onResume asks the view model to reload data, which flows
 * back through the same observers, and card taps reach the host through OnInteraction, so the host
 * must implement it.
 */
package com.draverio.android.features.homeboard;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.data.Preferences;
import com.draverio.android.data.RemotePrefs;
import com.draverio.android.databinding.FragmentHomepageBinding;
import com.draverio.android.features.beingActive.BeingActiveActivity;
import com.draverio.android.features.beingActive.model.Devices;
import com.draverio.android.features.common.InAppBrowserActivity;
import com.draverio.android.features.common.PopupActivity;
import com.draverio.android.features.common.SetNewPasswordActivity;
import com.draverio.android.features.consultation.BookConsultation;
import com.draverio.android.features.consultation.BookConsultationActivity;
import com.draverio.android.features.devices.DevicesActivity;
import com.draverio.android.features.devices.StepsChallengeActivity;
import com.draverio.android.features.ecommerce.EcommerceActivity;
import com.draverio.android.features.ecommerce.ResponseProduct;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.home.HomeViewModel;
import com.draverio.android.features.home.PromotionActivity;
import com.draverio.android.features.home.WeeklyPlanActivity;
import com.draverio.android.features.leaderboard.LeaderboardActivity;
import com.draverio.android.features.mealplans.MealPlansActivity;
import com.draverio.android.features.myplan.MyPlanActivity;
import com.draverio.android.features.onboardingSubscription.NewOnboardingSubscriptionActivity;
import com.draverio.android.features.qotd.QOTDActivity;
import com.draverio.android.features.survey.Survey2Activity;
import com.draverio.android.features.youtube.YoutubeFullScreenActivity;
import com.draverio.android.model.AvailableChallenges;
import com.draverio.android.model.ConsultationConfigs;
import com.draverio.android.model.CountersMessages;
import com.draverio.android.model.CurrentPatientPlan;
import com.draverio.android.model.HomepageBlogs;
import com.draverio.android.model.HomepageSummary;
import com.draverio.android.model.LocalizedText;
import com.draverio.android.model.NotificationMessage;
import com.draverio.android.model.Profile;
import com.draverio.android.model.UserInfo;
import com.draverio.android.model.VideoLinkConfigs;
import com.draverio.android.model.WeatherReport;
import com.draverio.android.model.WeeklyGoal;
import com.draverio.android.model.WeeklyInstruction;
import com.draverio.android.model.WeeklyLessonDetail;
import com.draverio.android.model.WeeklyStats;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AndroidUtils;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;
import com.draverio.android.views.EmailPopupView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for every view registered with setOnClickListener(this), as the
 * purchase listener of the billing client built in onActivityCreated, and as the blog adapter's
 * callback for opening a blog or the current lesson.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, PurchasesUpdatedListener,
        BlogAdapter.OnBlogInteraction {

    /**
     * Assigned in onCreateView, so any method that touches views needs onCreateView to have run
     * first.
     */
    private FragmentHomepageBinding binding;
    /**
     * Set in onAttach only when the context implements OnInteraction, and cleared in onDetach. It
     * is handed to the adapters and called from click handlers without null checks.
     */
    private OnInteraction mListener;

    /**
     * Taken from the activity's ViewModelProvider, so other components of the same activity get
     * this same instance. Its LiveData drives most updates here.
     */
    private HomeViewModel sharedViewModel;

    /**
     * Vertical adapter over list; gridAdapter below reads the same list object, so one change
     * followed by notifying both keeps the two views in step.
     */
    private HomeboardAdapter adapter;
    private HomeboardGridAdapter gridAdapter;
    private ChallengesAdapter challengesAdapter;

    /**
     * Both board adapters hold this exact instance, which is why the board-list observer clears
     * and refills it in place instead of assigning a new list.
     */
    private List<HomeboardItem> list = new ArrayList<>();
    /**
     * Backing list handed to ChallengesAdapter for rvChallenge.
     */
    private List<String> challenges = new ArrayList<>();

    /**
     * Last selected page of the weekly targets pager. setupWeeklyProgress restores it after
     * swapping adapters, if it is still in range.
     */
    int lastKnownProgressIndex = 0;

    /**
     * Built in onActivityCreated with this fragment as the purchase listener; showOnHoldBanner
     * returns early while it is null.
     */
    private BillingClient billingClient;

    /**
     * Current weekly lesson wrapped as a blog card, or null until weekly stats carrying a lesson
     * arrive while a plan is active. setupBlogs places it in the blog pager.
     */
    HomepageBlogs.Blog lesson = null;

    /**
     * Obtained in onStart and reset to null on disconnect. onLinkTap opens a session on it; while
     * it is null that call throws and the blog falls back to the in-app browser.
     */
    private CustomTabsClient mClientChromeTab;

    /**
     * Needs no arguments; the fragment reads nothing from a Bundle.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves adding the returned root to the container to the
        // fragment manager.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_homepage, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        /**** Attaching ViewModel to this fragment ****/
        sharedViewModel = ViewModelProviders.of(getActivity()).get(HomeViewModel.class);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HomeboardAdapter(list, mListener);
        binding.recyclerView.setAdapter(adapter);

        // Two-column grid over the same list as the vertical adapter; both show the board items.
        binding.recyclerViewGrid.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        gridAdapter = new HomeboardGridAdapter(list, mListener);
        binding.recyclerViewGrid.setAdapter(gridAdapter);


        binding.rvChallenge.setLayoutManager(new LinearLayoutManager(getActivity()));
        challengesAdapter = new ChallengesAdapter(challenges);
        binding.rvChallenge.setAdapter(challengesAdapter);

        // Every view registered with this reaches onClick, which switches on the view id. Views
        // registered elsewhere (consultation, plan dropdown, what-to-do-next, blog arrows) reach
        // the same switch.
        binding.cvChat.setOnClickListener(this);
        binding.cvLesson.setOnClickListener(this);
        binding.optionSurvey.setOnClickListener(this);
        binding.optionDevices.setOnClickListener(this);
        binding.optionPlan.setOnClickListener(this);
        binding.btnGetYourPlan.setOnClickListener(this);
        binding.ivPrevious.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
        binding.tvSubscribe.setOnClickListener(this);
        binding.cvLessonIntro.setOnClickListener(this);
        binding.tvSetPassword.setOnClickListener(this);
        binding.cvPremium.setOnClickListener(this);
        binding.cardLeaderboard.setOnClickListener(this);
        binding.cardQuestionOfTheDay.setOnClickListener(this);
        binding.cardWhatsapp.setOnClickListener(this);
        binding.cardFeed.setOnClickListener(this);
        binding.cardConsulation.setOnClickListener(this);

        // The premium upsell is hidden only for paying subscribers; users on a free trial and
        // non-subscribers see it.
        if (AppState.isSubscribed() && !AppState.isOnFreeTrial()) {
            hide(binding.cvPremium);
        } else {
            show(binding.cvPremium);
            // When a promotion exists and is flagged as Ramadan, the card gets the darker colour
            // and the seasonal texts. Any exception, such as a missing promotion, leaves the
            // default styling.
            try {
                if (AppState.getPromotion().isRamadan()) {
                    binding.lytPremium.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryNewDark));
                    binding.tvPremium.setText(R.string.avail_your_ramadan_plan);
                    binding.tvPremiumDescription.setText(R.string.exclusive_special_offer_for_the_holy_month);
                }
            } catch (Exception ignored) {
            }
        }

        // The product bundles link is shown only when a non-null response holds at least one
        // product; a null or empty one hides it.
        sharedViewModel.getProducts().observe(this, new Observer<ResponseProduct>() {
            @Override
            public void onChanged(ResponseProduct responseProduct) {
                if (responseProduct != null && !responseProduct.getProducts().isEmpty()) {
                    show(binding.tvProductBundles);
                } else {
                    hide(binding.tvProductBundles);
                }
            }
        });
        binding.tvProductBundles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EcommerceActivity.start(getActivity());
                setTransition(R.anim.slide_in_right);
            }
        });

        // Installs an adapter built from an empty WeeklyStats before the indicator is bound to the
        // pager. setupWeeklyProgress later replaces it with one built from real stats.
        WeeklyTargetsAdapter adapter = new WeeklyTargetsAdapter(getActivity(), new WeeklyStats(), mListener);
        binding.vpTargets.setAdapter(adapter);


        binding.indicator.setViewPager(binding.vpTargets);

        // Only non-null plans reach the binding, so a null emission keeps the last plan on screen.
        sharedViewModel.getPlan().observe(this, new Observer<CurrentPatientPlan>() {
            @Override
            public void onChanged(CurrentPatientPlan patientPlan) {
                if (patientPlan != null) {
                    binding.setPlan(patientPlan);
                }
            }
        });

        /**
         * Always listening to the LiveData from the ViewModel
         * for updates. The Observer is attached to the host (Activity/Fragment)
         * For our use case, host is "Fragment"
         */
        sharedViewModel.getBoardList().observe(this, new Observer<List<HomeboardItem>>() {
            @Override
            public void onChanged(List<HomeboardItem> boardItemList) {
                // updateChatBadge writes the badge onto items held in list, so it is run again
                // after the items are replaced. Otherwise the new CHAT item would show no count
                // until the badge LiveData changed.
                if (boardItemList != null) {
                    list.clear();
                    list.addAll(boardItemList);
                    HomeFragment.this.adapter.notifyDataSetChanged();
                    gridAdapter.notifyDataSetChanged();
                    updateChatBadge(sharedViewModel.getChatBadgeCount().getValue());
                }
            }
        });
        sharedViewModel.getChallenges().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> boardItemList) {
            }
        });

        // Any change in today's step count reloads weekly stats, today's counters, progress and
        // temperature. Their results come back through the observers further down.
        sharedViewModel.getStepsToday().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer stepsToday) {
                sharedViewModel.getWeeklyStatsFromAPI();
                sharedViewModel.getCountersForToday();
                sharedViewModel.getProgressForToday();
                sharedViewModel.getTemperatureOfTheDay();
            }
        });

        sharedViewModel.getFoodTypesLoggedToday().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer stepsToday) {
            }
        });

        // Nested scrolling is turned off on all three lists so their scrolling is not handled
        // apart from the parent that holds them.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerViewGrid.setNestedScrollingEnabled(false);
        binding.rvChallenge.setNestedScrollingEnabled(false);

        AnalyticsUtils.logScreen(getActivity(), "home");

        // During a grace period the strip is shown and a popup with a SUBSCRIBE action opens once
        // per onActivityCreated. onResume and the profile and user-info observers show only the
        // strip again.
        if (AppState.isGracePeriodActive()) {
            binding.lytGraceStrip.setVisibility(View.VISIBLE);
            PopupActivity.start(getActivity(), getString(R.string.grace_title), getString(R.string.grace_description), "SUBSCRIBE");
        }

        // Hides the grace strip for this view only; nothing is stored, so the next grace check
        // shows it again.
        binding.ibHideGraceStrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                binding.lytGraceStrip.setVisibility(View.GONE);
            }
        });

        // Hides the password banner for this view only; NEED_PASSWORD_UPDATE is left unchanged, so
        // a later onActivityCreated shows it again.
        binding.ibHidePasswordReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                binding.lytSetNewPassword.setVisibility(View.GONE);
            }
        });

        binding.cvPlan.setOnClickListener(this);
        // With no network the loading spinner gives way to an offline layout. Tapping it restarts
        // HomeActivity only if the network has come back; otherwise the tap does nothing.
        // Exceptions from the check are ignored.
        try {
            if (!AndroidUtils.isNetworkAvailable(getActivity())) {
                binding.lytNoInternet.setVisibility(View.VISIBLE);
                binding.circularProgressBar.setVisibility(View.GONE);
                binding.lytNoInternet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AndroidUtils.isNetworkAvailable(getActivity())) {
                            HomeActivity.startNew(getActivity());
                            setTransition(R.anim.fade_in);
                        }
                    }
                });
            } else {
                binding.lytNoInternet.setVisibility(View.GONE);
                binding.circularProgressBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignore) {
        }

        // The billing library requires enablePendingPurchases before build. Purchase updates are
        // delivered to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(getActivity()).setListener(this).enablePendingPurchases().build();

        // Each unread-count change updates both the CHAT board item and the chat card badge.
        sharedViewModel.getChatBadgeCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer chatBadgeCount) {
                updateChatBadge(chatBadgeCount);
            }
        });

        // Non-null stats get the locally known step target and today's step count before AppState
        // caches them. A failure there, such as a missing step section, is ignored so the lesson
        // and blog steps below still run. Null stats hide the weekly targets card.
        sharedViewModel.getWeeklyStats().observe(this, new Observer<WeeklyStats>() {
            @Override
            public void onChanged(WeeklyStats stats) {
                if (stats != null) {
                    try {
                        stats.getStep().setDailyTargetSteps(AppState.getStepsTarget());
                        stats.getStep().setDailyTotalSteps(sharedViewModel.getStepsToday().getValue());
                        AppState.saveWeeklyStats(stats);
                    } catch (Exception ignore) {
                    }

                    // The lesson card is built only when the stats carry a lesson and a plan is
                    // active. Its thumbnail and details come from lesson details cached per week
                    // number, then setupBlogs rebuilds the pager with it.
                    if (stats.getLesson() != null && AppState.getCurrentPlan() != null) {
                        lesson = new HomepageBlogs.Blog(stats.getLesson());

                        if (lesson != null) {
                            WeeklyLessonDetail currentLessonDetails = AppState.getLessonDetails(getActivity(), stats.getLesson().getWeekNumber());
                            if (currentLessonDetails != null) {
                                lesson.setThumbnail(currentLessonDetails.getImage());
                                lesson.setLessonDetails(currentLessonDetails);
                            }
                        }
                    }

                    setupBlogs();
                } else {
                    hide(binding.cvWeeklyTargets);
                }
            }
        });

        // Counter messages, weather and the homepage summary all lead to setupDynamicMessage,
        // which reads each source's latest value, so whichever arrives last sets the text.
        sharedViewModel.getCounterMessages().observe(this, new Observer<CountersMessages>() {
            @Override
            public void onChanged(CountersMessages stats) {
                if (stats != null) {
                    setupDynamicMessage();
                }
            }
        });

        sharedViewModel.getWeather().observe(this, new Observer<WeatherReport>() {
            @Override
            public void onChanged(WeatherReport stats) {
                if (stats != null) {
                    setupDynamicMessage();
                }
            }
        });

        sharedViewModel.getHomepageSummary().observe(this, new Observer<HomepageSummary>() {
            @Override
            public void onChanged(HomepageSummary summary) {
                if (summary != null) {
                    setupDynamicMessage();
                    // Items are matched by long-term goal key. Steps example: target 6000 with
                    // 4500 taken gives round(4500/6000*100) = 75% and 1500 left; the double cast
                    // keeps the division fractional. The steps and calories cases apply only when
                    // their target is above zero, which avoids dividing by zero.
                    int target = NumberUtil.getRoundInt(summary.getDailyTargetSteps());
                    for (int i = 0; list != null && i < list.size(); i++) {
                        if (list.get(i).getGoal().getLtgGoal().equalsIgnoreCase("BEING_ACTIVE") && target > 0) {
                            list.get(i).setTarget(target);
                            list.get(i).setProgress(summary.getDailyTotalSteps());
                            list.get(i).setPercentDescription(NumberUtil.getRoundInt(((double) summary.getDailyTotalSteps() / target) * 100) + "%");
                            list.get(i).setProgressDescription(getString(R.string.x_steps_left, NumberUtil.getBestValueToShow(target - summary.getDailyTotalSteps())));
                            gridAdapter.notifyItemChanged(i);
                        } else if (list.get(i).getGoal().getLtgGoal().equalsIgnoreCase("EAT_HEALTHY") && summary.getTargetCalories() > 0) {
                            list.get(i).setTarget(NumberUtil.getRoundInt(summary.getTargetCalories()));
                            list.get(i).setProgress(NumberUtil.getRoundInt(summary.getCaloriesTaken()));
                            list.get(i).setPercentDescription(NumberUtil.getRoundInt((summary.getCaloriesTaken() / summary.getTargetCalories()) * 100) + "%");
                            list.get(i).setProgressDescription(getString(R.string.x_calories_left, NumberUtil.getBestValueToShow(NumberUtil.getRoundInt(summary.getTargetCalories() - summary.getCaloriesTaken()))));
                            gridAdapter.notifyItemChanged(i);
                        } else if (list.get(i).getGoal().getLtgGoal().equalsIgnoreCase("BGL_MONITORING")) {
                            list.get(i).setLastReading(summary.getLastBGL());
                            gridAdapter.notifyItemChanged(i);
                        } else if (list.get(i).getGoal().getLtgGoal().equalsIgnoreCase("BLOOD_PRESSURE")) {
                            list.get(i).setLastReading(summary.getLastBP());
                            gridAdapter.notifyItemChanged(i);
                        } else if (list.get(i).getGoal().getLtgGoal().equalsIgnoreCase("LOOSE_WEIGHT")) {
                            list.get(i).setLastReading(summary.getLastWeight());
                            double kgToLose = summary.getWeightToLose();

                            // The kg-to-lose label needs a weight-loss target and a positive
                            // remaining amount. Otherwise it is set to null so an earlier label
                            // does not stay.
                            if (summary.hasWeightLossTarget() && kgToLose > 0) {
                                list.get(i).setPercentDescription(getString(R.string.x_kg_to_lose, NumberUtil.getBestValueToShow(kgToLose)));
                            } else {
                                list.get(i).setPercentDescription(null);
                            }
                            gridAdapter.notifyItemChanged(i);
                        }

                    }
                }
            }
        });

        // A non-null profile triggers get360User and then chooses between the promotion screen and
        // the weekly plan card. The promotion wins when the user is unsubscribed, AppState allows
        // promos and the view model has not suppressed them.
        sharedViewModel.getProfile().observe(this, new Observer<Profile>() {
            @Override
            public void onChanged(Profile userInfo) {
                if (userInfo != null) {
                    sharedViewModel.get360User();

                    if (AppState.isGracePeriodActive()) {
                        binding.lytGraceStrip.setVisibility(View.VISIBLE);
                    }

                    if (!AppState.isSubscribed() && AppState.shouldShowPromo() && !sharedViewModel.isHidePromotion()) {
                        PromotionActivity.start(getActivity());
                        setTransition(R.anim.fade_in);
                    } else if (AppState.getCurrentPlan() != null && AppState.getCurrentPlan().getWeekNumber() <= 16 && Preferences.getInt("LAST_SEEN_WEEKLY_PLAN") != AppState.getCurrentPlan().getWeekNumber() && (((ToolbarActivity) getActivity()).getBallon() == null || !((ToolbarActivity) getActivity()).getBallon().isShowing())) {

                        binding.lblWeeklyPlan.setText(getString(R.string.welcome_to_week_x, String.valueOf(AppState.getCurrentPlan().getWeekNumber())));
                        binding.tvCheckWeeklyActions.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WeeklyPlanActivity.start(getActivity());
                                setTransition(R.anim.slide_in_right);
                            }
                        });

                        binding.ivCloseWeeklyPlan.setOnClickListener(v -> {
                            Preferences.update("LAST_SEEN_WEEKLY_PLAN", AppState.getCurrentPlan().getWeekNumber());
                            hide(binding.cvWeeklyPlan);
                        });
                    } else {
                        hide(binding.cvWeeklyPlan);
                    }

                }

            }
        });
        sharedViewModel.getUserInfoWhenUpdated().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (userInfo != null) {
                    if (AppState.isGracePeriodActive()) {
                        binding.lytGraceStrip.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        sharedViewModel.getNotifications().observe(this, new Observer<List<NotificationMessage>>() {
            @Override
            public void onChanged(List<NotificationMessage> notificationMessages) {

            }
        });


        // The set-new-password banner follows the stored NEED_PASSWORD_UPDATE flag at each view
        // creation.
        if (Preferences.getBoolean("NEED_PASSWORD_UPDATE")) {
            show(binding.lytSetNewPassword);
        } else {
            hide(binding.lytSetNewPassword);
        }

        // These three run once here from cached state; setupBlogs runs again from the weekly stats
        // observer once the lesson is known.
        initWelcomeHome();
        setupWeeklyGoals();
        setupBlogs();


    }

    @Override
    public void onStart() {
        // Binds the custom tabs service of the named browser package on each start and warms it
        // up, so a later blog opens faster. Binding errors are ignored, leaving mClientChromeTab
        // as it was.
        super.onStart();
        try {
            CustomTabsClient.bindCustomTabsService(getActivity(), "com.android.chrome", new CustomTabsServiceConnection() {
                @Override
                public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                    mClientChromeTab = customTabsClient;
                    mClientChromeTab.warmup(0L);
                }

                @Override
                public void onServiceDisconnected(final ComponentName componentName) {
                    mClientChromeTab = null;
                }
            });
        } catch (Exception ignore) {
        }

    }

    @Override
    public void onBlogOpen(HomepageBlogs.Blog item) {
        // Blogs open only for users with an email. Without one, the email popup is animated in:
        // submitting it opens the blog, and closing it just hides the popup.
        if (StringUtil.isNullOrEmpty(AppState.getProfile().getEmail())) {
            AnimUtil.showWithAnimation(getActivity(), binding.emailPopUpView);
            binding.emailPopUpView.setOnInteractionListener(new EmailPopupView.OnInteraction() {
                @Override
                public void onSubmit(View view, String email) {
                    onLinkTap(item);
                }

                @Override
                public void onClose() {
                    AnimUtil.hideWithAnimation(getActivity(), binding.emailPopUpView);
                }
            });
        } else {
            onLinkTap(item);
        }
    }

    @Override
    public void onLessonOpenFromBlogs(WeeklyStats.Lesson lesson) {
        // The lesson card in the blog pager is handed to the host, which shows the current lesson;
        // the lesson argument is not read.
        mListener.onShowCurrentLesson();
    }


    public void onLinkTap(HomepageBlogs.Blog blog) {
        // Logs the event, then opens the URL through launchTab. If mClientChromeTab is still null,
        // newSession throws and the catch opens the URL in InAppBrowserActivity instead.
        AnalyticsUtils.logEvent("blog_opened");
        try {
            final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            CustomTabsSession customTabsSession = mClientChromeTab.newSession(new CustomTabsCallback());

            builder.setSession(customTabsSession);
            builder.setToolbarColor(Color.BLUE);
            builder.setStartAnimations(getActivity(), R.anim.slide_in_right, R.anim.slide_out_left);
            builder.setExitAnimations(getActivity(), R.anim.slide_in_left, R.anim.slide_out_right);

            final CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchTab(Uri.parse(blog.getUrl()));
        } catch (Exception ignore) {
            InAppBrowserActivity.start(getActivity(), "", blog.getUrl());
            setTransition(R.anim.slide_in_right);
        }
    }


    /**
     * Binds a new custom tabs connection for this one URL and launches the tab from the connected
     * callback, with the primary colour toolbar and the page title shown. If binding throws, the
     * URL opens in InAppBrowserActivity with an empty title.
     */
    void launchTab(final Uri uriStr) {
        try {
            CustomTabsServiceConnection mChromeTabsConnection = new CustomTabsServiceConnection() {
                @Override
                public void onCustomTabsServiceConnected(final ComponentName componentName, final CustomTabsClient customTabsClient) {
                    final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    builder.setStartAnimations(getActivity(), R.anim.slide_in_right, R.anim.slide_out_left);
                    builder.setExitAnimations(getActivity(), R.anim.slide_in_left, R.anim.slide_out_right);
                    builder.setShowTitle(true);
                    final CustomTabsIntent customTabsIntent = builder.build();
                    customTabsClient.warmup(0L);
                    customTabsIntent.launchUrl(getActivity(), uriStr);
                }

                @Override
                public void onServiceDisconnected(final ComponentName name) {
                }
            };
            CustomTabsClient.bindCustomTabsService(getActivity(), "com.android.chrome", mChromeTabsConnection);
        } catch (Exception ignore) {
            InAppBrowserActivity.start(getActivity(), "", uriStr.toString());
            setTransition(R.anim.slide_in_right);
        }
    }

    /**
     * Shows the tip card unless the stored LAST_SEEN_INTERVENTION has the same id as today's tip.
     * Closing stores the whole tip, so only a tip with a new id brings the card back. Any
     * exception leaves the card as it was.
     */
    public void updateTipOfTheDay() {
        try {
            NotificationMessage tipOfTheDay = sharedViewModel.getTipOfTheDay();
            NotificationMessage lastIntervention = Preferences.getObject("LAST_SEEN_INTERVENTION", NotificationMessage.class);
            if (tipOfTheDay != null && (lastIntervention == null || !lastIntervention.getId().equals(tipOfTheDay.getId()))) {
                show(binding.cvIntervention);
                binding.tvIntervention.setText(tipOfTheDay.getDescription());
                binding.lblIntervention.setText(tipOfTheDay.getTitle());
                binding.ivCloseIntervention.setOnClickListener(v -> {
                    Preferences.update("LAST_SEEN_INTERVENTION", tipOfTheDay);
                    hide(binding.cvIntervention);
                });
            } else {
                hide(binding.cvIntervention);
            }
        } catch (Exception ignore) {
        }
    }

    public void updateChatBadge(Integer chatBadgeCount) {

        // When the remote flag stream_chat_enabled is on, the method returns at once and the badge
        // and description are left as they are.
        if (RemotePrefs.getBoolean("stream_chat_enabled")) {
            return;
        }

        // Only the first board item with goal CHAT gets the count and the last unread message, and
        // both adapters are notified. The card badge is shown for a count above zero, hidden for
        // zero, and hidden for null.
        if (chatBadgeCount != null) {
            for (int i = 0; list != null && i < list.size(); i++) {
                if (list.get(i).getGoal().getLtgGoal().equalsIgnoreCase("CHAT")) {
                    list.get(i).setBadge(chatBadgeCount);
                    list.get(i).setDescription(sharedViewModel.getLastUnreadMessage());
                    adapter.notifyItemChanged(i);
                    gridAdapter.notifyItemChanged(i);
                    break;
                }
            }
            binding.tvChatBadge.setText(String.valueOf(chatBadgeCount));
            if (chatBadgeCount == 0) {
                hide(binding.tvChatBadge);
            } else {
                show(binding.tvChatBadge);
            }

        } else {
            hide(binding.tvChatBadge);
        }
        // The chat card description is refreshed whether or not a count was given.
        binding.tvChatDesc.setText(sharedViewModel.getLastUnreadMessage());
    }

    @Override
    public void onResume() {
        super.onResume();

        if (AppState.isGracePeriodActive()) {
            binding.lytGraceStrip.setVisibility(View.VISIBLE);
        }

        if (AppState.isGracePeriodActive()) {
            binding.lytGraceStrip.setVisibility(View.VISIBLE);
        }
        // Every resume reloads subscription details, food posts, the active plan and user info.
        // The results arrive through the observers set up in onActivityCreated.
        sharedViewModel.getSubscriptionDetails();
        sharedViewModel.getFoodPostsFromAPI();
        sharedViewModel.getActivePlanFromAPI();
        sharedViewModel.updateUserInfo();
        showOnHoldBanner();

        if (AppState.hasPlanChanged()) {
            // The flag is cleared before HomeActivity restarts, so the new instance's onResume
            // does not restart it again.
            AppState.setIsPlanChanged(false);
            HomeActivity.start(getActivity());
            setTransition(R.anim.fade_in);
        }
        setupStepsChallenge();

        // While the preferred step counter is that device, the alert appears on every resume. Its
        // OK button opens BeingActiveActivity so another tracker can be chosen.
        if (AppState.getPreferredStepCounter() == Devices.DROOBI) {
            new AlertDialog.Builder(getActivity()).setTitle(R.string.steps_tracking_alert)
                    .setMessage(getString(R.string.retiring_droobi_tracker) + " " + getString(R.string.replace_with_GFit))
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            BeingActiveActivity.start(getActivity());
                            setTransition(R.anim.slide_in_right);
                            dialog.cancel();
                        }
                    }).setCancelable(true).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not an OnInteraction leaves mListener null, and the click paths that
        // call it would then throw.
        if (context instanceof OnInteraction) {
            mListener = (OnInteraction) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View view) {
        // Several cases depend on listeners set outside onActivityCreated: the consultation views
        // in initConsultationBooking, planOff in updateProfileCompletionView, cvWhatToDoNext in
        // setupWhatToDoNext and the blog arrows in setupBlogs.
        switch (view.getId()) {
            case R.id.alreadyBookedConsultation:
                AnalyticsUtils.logEvent("booking_already_done");
                // Persisting ALREADY_BOOKED_CONSULTATION stops initConsultationBooking,
                // setupWhatToDoNext and triggerWhatToDoNext from promoting the booking again.
                Preferences.update("ALREADY_BOOKED_CONSULTATION", true);
                hide(binding.cvBookConsultation);
                show(binding.cvVideoConsultationSmall);
                break;

            case R.id.bookConsultation:
            case R.id.cvVideoConsultationSmall:
                AnalyticsUtils.logEvent("book_now_homepage");
                BookConsultationActivity.start(getActivity());
                setTransition(R.anim.slide_in_right);
                break;

            case R.id.cvLesson:
                // A HomeboardItem built from just a goal key lets the host handle standalone cards
                // the same way as board items.
                mListener.onTap(new HomeboardItem(new CurrentPatientPlan.LtgGoals("LESSONS")));
                break;
            case R.id.btnGetYourPlan:
            case R.id.optionSurvey:
            case R.id.optionPlan:
                startProfileCompletion();
                break;
            case R.id.cardQuestionOfTheDay:
                QOTDActivity.start(getActivity());
                break;
            case R.id.cardWhatsapp:
                try {
                    // If no installed app can handle the ACTION_VIEW link, startActivity throws
                    // and a toast is shown instead.
                    Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
                    whatsappIntent.setData(Uri.parse("https://chat.whatsapp.com/YOUR_INVITE_CODE"));
                    startActivity(whatsappIntent);
                } catch (Exception e) {
                    showToast("Whatsapp not installed");
                }
                break;
            case R.id.cardFeed:
                mListener.onTap(new HomeboardItem(new CurrentPatientPlan.LtgGoals("FEED")));
                break;
            case R.id.cardConsulation:
                mListener.onTap(new HomeboardItem(new CurrentPatientPlan.LtgGoals("CONSULTATION")));
                break;
            case R.id.cardLeaderboard:
                LeaderboardActivity.start(getActivity());
                break;
            case R.id.optionDevices:
                DevicesActivity.start(getActivity());
                setTransition(R.anim.slide_in_right);
                break;

            case R.id.tvMoreConsultationInfo:
                AnalyticsUtils.logEvent("booking_more_info");
                showHelpText();
                break;
            case R.id.planOff:
                // Toggles the plan details panel, with the dropdown arrow pointing up while it is
                // open.
                if (binding.planOn.getVisibility() == View.VISIBLE) {
                    AnimUtil.hideWithAnimation(getActivity(), binding.planOn, R.anim.shrink_from_bottom);
                    binding.ivDropdown.setImageResource(R.drawable.ic_dropdown_home);
                } else {
                    binding.ivDropdown.setImageResource(R.drawable.ic_dropdown_up_home);
                    AnimUtil.showWithAnimation(getActivity(), binding.planOn);
                }
                break;
            case R.id.cvWhatToDoNext:
                triggerWhatToDoNext();
                break;
            case R.id.ivPrevious:
                // ViewPager clamps the requested index, so previous on the first page or next on
                // the last leaves the page unchanged.
                binding.vpTargets.setCurrentItem(binding.vpTargets.getCurrentItem() - 1);
                break;
            case R.id.ivNext:
                binding.vpTargets.setCurrentItem(binding.vpTargets.getCurrentItem() + 1);
                break;
            case R.id.tvSetPassword:
                SetNewPasswordActivity.start(getActivity());
                setTransition(R.anim.slide_in_right);
                break;
            case R.id.cvPremium:
            case R.id.tvSubscribe:
                NewOnboardingSubscriptionActivity.start(getActivity(), false);
                setTransition(R.anim.slide_in_right);
                break;
            case R.id.cvLessonIntro:
                mListener.onShowCurrentLesson();
                break;
            case R.id.cvChat:
                mListener.onTap(new HomeboardItem(new CurrentPatientPlan.LtgGoals("CHAT")));
                break;
            case R.id.ivPreviousBlog:
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
                break;
            case R.id.ivNextBlog:
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
                break;
            case R.id.lytGraceStrip:
                AppState.startManagePlayStoreSubscriptions(getActivity());
                setTransition(R.anim.slide_in_right);
                break;
        }

    }

    /**
     * Builds a dialog with a show/hide password field, with margins and padding converted from dp.
     * Pressing Set dismisses the dialog whatever the outcome, so a rejected password must be typed
     * again in a new dialog.
     */
    public void getNewPassword() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.enter_a_new_password);
        final ShowHidePasswordEditText input = new ShowHidePasswordEditText(getActivity());
        input.setBackground(null);
        input.setHint(R.string.enter_password_here);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.avenir));

        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setMargins(AndroidUtils.dpToPx(getActivity(), 16), AndroidUtils.dpToPx(getActivity(), 5), AndroidUtils.dpToPx(getActivity(), 16), 0);
        input.setLayoutParams(linearLayout);
        input.setPaddingRelative(AndroidUtils.dpToPx(getActivity(), 25), AndroidUtils.dpToPx(getActivity(), 15), AndroidUtils.dpToPx(getActivity(), 20), 0);
        builder.setView(input);

// Set up the buttons
        builder.setPositiveButton(R.string.set, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Checks run in order: empty shows one toast, fewer than 6 characters (for example
                // "abc12") shows another, and anything else goes to the view model.
                String pass = input.getText().toString();
                if (StringUtil.isNullOrEmpty(pass)) {
                    showToast(getString(R.string.empty_password));
                } else if (!StringUtil.isNullOrEmpty(pass) && pass.length() < 6) {
                    showToast(getString(R.string.password_invalid_sign_up));
                } else {
                    sharedViewModel.setNewPassword(getActivity(), pass);
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }


    public void startProfileCompletion() {
        // A skipped survey sends the user to the survey. Otherwise MyPlanActivity opens through
        // show(..., true) until GOT_THE_PLAN is set, and through start afterwards.
        if (AppState.hasSkippedSurvey()) {
            Survey2Activity.start(getActivity());
        } else if (!Preferences.getBoolean("GOT_THE_PLAN")) {
            MyPlanActivity.show(getActivity(), true);
        } else {
            MyPlanActivity.start(getActivity());
        }
        setTransition(R.anim.slide_in_right);
    }

    public void initWelcomeHome() {

        // The card is handled only when the video is unseen or the remote config forces it;
        // otherwise its visibility is left as it is. A missing config makes the first dereference
        // throw inside the try, which hides the card.
        VideoLinkConfigs videoLinks = RemotePrefs.getObject("videos_android_configs", VideoLinkConfigs.class);

        if (!Preferences.getBoolean("WELCOME_HOME_VIDEO_SEEN") || (videoLinks != null && videoLinks.getWelcomeHome() != null && videoLinks.getWelcomeHome().isForceShow())) {
            try {
                String introVideo = videoLinks.getWelcomeHome().getVideo().localize();
                String orientation = videoLinks.getWelcomeHome().getOrientation();
                String heading = videoLinks.getWelcomeHome().getHeading().localize();
                String subHeading = videoLinks.getWelcomeHome().getSubHeading().localize();
                // The card shows only when the config's show flag is on; the play button appears
                // only when the localized video value is non-empty.
                if (videoLinks.getWelcomeHome().isShow()) {
                    binding.tvVideoHeading.setText(heading);
                    binding.tvVideoSubHeading.setText(subHeading);

                    // Dismissing stores WELCOME_HOME_VIDEO_SEEN, so the card does not return
                    // unless the remote config forces it, and asks the host for a tooltip.
                    binding.ibHideVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hide(binding.cvWelcome);
                            Preferences.update("WELCOME_HOME_VIDEO_SEEN", true);
                            mListener.showToolTip(getString(R.string.tap_to_see_the_video_anytime));
                        }
                    });
                    if (!StringUtil.isNullOrEmpty(introVideo)) {
                        binding.lytPlayWelcome.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AnalyticsUtils.logEvent("welcome_video_started");
                                // The fragment is passed instead of the activity; onActivityResult
                                // below handles the YoutubeFullScreenActivity.RESULT request.
                                YoutubeFullScreenActivity.start(HomeFragment.this, introVideo, orientation);

                                setTransition(R.anim.grow_from_center);

                            }
                        });
                        show(binding.lytPlayWelcome);
                    } else {
                        hide(binding.lytPlayWelcome);
                    }
                    show(binding.cvWelcome);
                } else {
                    hide(binding.cvWelcome);
                }
            } catch (Exception ignore) {
                hide(binding.cvWelcome);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, both the home screen view and the homepage event
        // are logged.
        if (isVisibleToUser) {
            // fragment is visible and have created
            AnalyticsUtils.logScreen(getActivity(), "home");
            AnalyticsUtils.logEvent("homepage");
        }
    }

    /**
     * Callbacks the host must provide: handling a tap on a board or standalone card, showing the
     * current lesson, and showing a tooltip text.
     */
    public interface OnInteraction {
        void onTap(HomeboardItem item);

        void onShowCurrentLesson();

        void showToolTip(String text);

    }

    private void showOnHoldBanner() {
        // Returns while billingClient is unset, which it is until onActivityCreated builds it.
        // When AppState reports an on-hold subscription, a billing service connection is started.
        if (billingClient == null) {
            return;
        }
        if (AppState.isOnHold()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull final BillingResult billingResult) {
                    billingResult.getResponseCode();
                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });
        }
    }

    public void setupWeeklyProgress(WeeklyStats stats) {
        // A skipped survey replaces the stats view with the get-my-plan prompt.
        if (AppState.hasSkippedSurvey()) {
            hide(binding.statsView);
            show(binding.lytGetMyPlan);
        } else {
            // A new adapter over the given stats replaces the current one, and an offscreen limit
            // equal to the stats size keeps every page alive.
            WeeklyTargetsAdapter adapter = new WeeklyTargetsAdapter(getActivity(), stats, mListener);
            binding.vpTargets.setAdapter(adapter);

            binding.vpTargets.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(final int position) {
                    // Records the page and hides the previous arrow on the first page; the next
                    // arrow is hidden when the position equals the pager's child count minus one.
                    lastKnownProgressIndex = position;
                    if (position == 0) {
                        binding.ivPrevious.setVisibility(View.GONE);
                    } else {
                        binding.ivPrevious.setVisibility(View.VISIBLE);
                    }
                    if (position == binding.vpTargets.getChildCount() - 1) {
                        binding.ivNext.setVisibility(View.GONE);
                    } else {
                        binding.ivNext.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            binding.vpTargets.setOffscreenPageLimit(stats.getSize());
            binding.indicator.setViewPager(binding.vpTargets);

            // The last page is restored only when still in range. Index 2 with 3 pages is
            // restored; with 2 pages the pager stays on the new adapter's first page.
            if (lastKnownProgressIndex < stats.getSize()) {
                binding.vpTargets.setCurrentItem(lastKnownProgressIndex);
            }

            hide(binding.lytGetMyPlan);
            show(binding.statsView);
            show(binding.cvWeeklyTargets);
        }
    }

    public void updateProfileCompletionView() {
        binding.planOff.setOnClickListener(this);
        binding.planOn.setOnClickListener(this);

        // The completion text comes from AppState's count. Each tick is only ever set to filled
        // here, never cleared, for a finished survey, a connected device and a received plan.
        binding.tvCompleteStatus.setText(getString(R.string.x_of_y_complete, String.valueOf(AppState.getProfileCompletionStatus())));
        if (!AppState.hasSkippedSurvey()) {
            binding.ivCompleteProfile.setImageResource(R.drawable.ic_tick_filled);
        }

        if (Preferences.getBoolean("DEVICE_CONNECTED")) {
            binding.ivConnectDevices.setImageResource(R.drawable.ic_tick_filled);
        }

        if (Preferences.getBoolean("GOT_THE_PLAN")) {
            binding.ivGetPlan.setImageResource(R.drawable.ic_tick_filled);
        }
    }

    public void setupWeeklyGoals() {
        try {
            // The card is hidden when the survey was skipped or the plan is past week 16. An
            // exception, such as no current plan, also hides it.
            if (AppState.hasSkippedSurvey() || AppState.getCurrentPlan().getWeekNumber() > 16) {
                hide(binding.cvWeeklyGoals);
            } else {
                show(binding.cvWeeklyGoals);
            }
        } catch (Exception e) {
            hide(binding.cvWeeklyGoals);
        }
        sharedViewModel.getAllWeeklyGoals().observe(this, new Observer<List<WeeklyGoal>>() {
            @Override
            public void onChanged(List<WeeklyGoal> weeklyGoals) {
                // A null or empty goal list hides the card even if the check above showed it.
                if (weeklyGoals != null && weeklyGoals.size() > 0) {
                    initSelectedGoalsList(weeklyGoals);
                    show(binding.lytSelectedGoalsList);

                } else {
                    hide(binding.cvWeeklyGoals);
                }

            }
        });
    }

    public void initSelectedGoalsList(final List<WeeklyGoal> weeklyGoalList) {
        // Rebuilds the goal rows from scratch; removeAllViews keeps repeated emissions from
        // stacking duplicate rows. One row is inflated per weekly instruction across all goals;
        // status 2 shows a filled tick, and the goal icon comes from getGoalIcon.
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding.lytSelectedGoalsList.removeAllViews();
        for (int x = 0; x < weeklyGoalList.size(); x++) {
            if (weeklyGoalList.get(x) != null && weeklyGoalList.get(x).getWeeklyInstructions() != null) {
                List<WeeklyInstruction> list = weeklyGoalList.get(x).getWeeklyInstructions();
                for (int i = 0; list != null && i < list.size(); i++) {
                    final LinearLayout ll = (LinearLayout) layoutInflater.inflate(R.layout.item_weekly_selected_goal, null, false);
                    ((TextView) ll.findViewById(R.id.tvInstruction)).setText(list.get(i).getInstruction().localize());
                    ((TextView) ll.findViewById(R.id.tvInstructionDetails)).setText(list.get(i).getInstruction().localize());
                    ((ImageView) ll.findViewById(R.id.ivCheck)).setImageResource(list.get(i).getStatus() == 2 ? R.drawable.ic_tick_filled : R.drawable.ic_tick_unfilled);
                    ((ImageView) ll.findViewById(R.id.ivGoalCategory)).setImageResource(getGoalIcon(weeklyGoalList.get(x).getLongTermGoal()));

                    // Copies the loop indices into finals so each row's listeners capture that
                    // row's goal and instruction.
                    final int index = i;
                    final int finalX = x;
                    // Expanded state is read from the details text's visibility, so no flag is
                    // kept. A tap flips the arrow, animates the details in or out, and highlights
                    // the row while it is open.
                    ll.findViewById(R.id.lytExpandableView).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TextView tvDetails = ll.findViewById(R.id.tvInstructionDetails);
                            boolean isExpanded = tvDetails.getVisibility() == View.VISIBLE;
                            ((ImageView) v.findViewById(R.id.ivDropDownUp)).setImageResource(isExpanded ? R.drawable.ic_dropdown_home : R.drawable.ic_dropdown_up_home);
                            if (isExpanded) {
                                AnimUtil.hideWithAnimation(getContext(), tvDetails);
                            } else {
                                AnimUtil.showWithAnimation(getContext(), tvDetails, R.anim.grow_from_top);
                            }
                            ll.setBackgroundColor(ContextCompat.getColor(getContext(), isExpanded ? R.color.white : R.color.colorPrimaryBG3));
                        }
                    });

                    ll.findViewById(R.id.ivCheck).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ImageView) v).setImageResource(list.get(index).getStatus() == 2 ? R.drawable.ic_tick_unfilled : R.drawable.ic_tick_filled);
                            // The tick flips at once, and the view model gets the new status: a
                            // current status above 1 sends 1 (undone), anything else sends 2
                            // (done).
                            sharedViewModel.markDoneUndone(weeklyGoalList.get(finalX), list.get(index).getInstructionId(), list.get(index).getStatus() > 1 ? 1 : 2);
                        }
                    });

                    binding.lytSelectedGoalsList.addView(ll);
                }
            }
        }
    }

    public void initConsultationBooking() {
        try {
            // A stored value of -1 means unset, so the first call records the start time and later
            // calls keep it.
            if (Preferences.getLong("CONSULTATION_TIMER_START") == -1) {
                Preferences.update("CONSULTATION_TIMER_START", System.currentTimeMillis());
            }
            String variant = RemotePrefs.getString("varients_consultation");
            try {
                // Users with type PRE_DIABETIC or NO_DIABETIC get a different coach image. A
                // missing profile or type is ignored.
                if (AppState.getProfile().getTypeOfDiabetes().equals("PRE_DIABETIC") || AppState.getProfile().getTypeOfDiabetes().equals("NO_DIABETIC")) {
                    binding.ivCoach.setImageResource(R.drawable.other_lady);
                }
            } catch (Exception ignore) {
            }

            // The full card is set up only for the BIG variant when no booking is recorded. Every
            // other case falls to the small card below.
            if (!Preferences.getBoolean("ALREADY_BOOKED_CONSULTATION") && "BIG".equals(variant)) {
                RemotePrefs.getString("consultation_variant");
                ConsultationConfigs consultationConfigs = RemotePrefs.getObject("consultation_variants_cost", ConsultationConfigs.class);

                Date d = DateTimeUtils.parseDate(consultationConfigs.getHomeCardConfigs().getStartDate(), "yyyy-MM-dd");
                long milliseconds = d.getTime();
                // Whole days since the configured start date, truncated: a start 3.5 days ago
                // gives 3.
                int daysSinceStart = (int) ((System.currentTimeMillis() - milliseconds) / (24 * 60 * 60 * 1000));

                binding.tvTitleLabelConsultation.setText(consultationConfigs.getHomeCardConfigs().getTitleForCard());

                if (consultationConfigs != null) {

                    // The full card shows when it is available to users and either days remain
                    // (days to show minus elapsed above zero) or no day limit applies. Example: 10
                    // days to show with 3 elapsed leaves 7, so it shows.
                    if (consultationConfigs.getHomeCardConfigs().getAvailableForUsers() && (consultationConfigs.getHomeCardConfigs().getDaysToShowCard() - daysSinceStart > 0 || !consultationConfigs.getHomeCardConfigs().getDaysLimitToShowCard())) {
                        show(binding.cvBookConsultation);
                    }


                    show(binding.lytConsultationA);

                    binding.tvStrikedCostA.setText(consultationConfigs.getStrikedOffValueVariantA());
                    // The %@ placeholder becomes the remaining day count, which is also appended
                    // to the bold list.
                    String consultationLabel = consultationConfigs.getHomeCardConfigs().getSubtitleForCard().replace("%@", String.valueOf(consultationConfigs.getHomeCardConfigs().getDaysToShowCard() - daysSinceStart));
                    SpannableStringBuilder consultationLabelStyledText = new SpannableStringBuilder(consultationLabel);
                    List<LocalizedText> boldTexts = consultationConfigs.getHomeCardConfigs().getBoldTexts();
                    boldTexts.add(new LocalizedText(String.valueOf(consultationConfigs.getHomeCardConfigs().getDaysToShowCard() - daysSinceStart), String.valueOf(consultationConfigs.getHomeCardConfigs().getDaysToShowCard() - daysSinceStart)));
                    // The first occurrence of each bold text is made bold and 1.1 times larger.
                    // Example: "Only %@ days left" with 7 remaining becomes "Only 7 days left"
                    // with the 7 emphasised.
                    for (int i = 0; i < boldTexts.size(); i++) {
                        consultationLabelStyledText.setSpan(
                                new StyleSpan(android.graphics.Typeface.BOLD),
                                consultationLabel.indexOf(boldTexts.get(i).localize()),
                                consultationLabel.indexOf(boldTexts.get(i).localize()) + boldTexts.get(i).localize().length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        consultationLabelStyledText.setSpan(new RelativeSizeSpan(1.1f),
                                consultationLabel.indexOf(boldTexts.get(i).localize()),
                                consultationLabel.indexOf(boldTexts.get(i).localize()) + boldTexts.get(i).localize().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    binding.tvLabelsConsultation.setText(consultationLabelStyledText);

                    binding.ibHideConsultation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hide(binding.cvBookConsultation);
                            show(binding.cvVideoConsultationSmall);
                            AnalyticsUtils.logEvent("booking_close");
                        }
                    });
                    // The already-booked link appears only after TRIED_BOOKING_CONSULTATION has
                    // been stored.
                    if (Preferences.getBoolean("TRIED_BOOKING_CONSULTATION")) {
                        show(binding.alreadyBookedConsultation);
                    } else {
                        hide(binding.alreadyBookedConsultation);
                    }
                    binding.bookConsultation.setOnClickListener(this);
                    binding.alreadyBookedConsultation.setOnClickListener(this);
                    binding.tvMoreConsultationInfo.setOnClickListener(this);
                }
            } else {

                // Users outside the full card path see the small card, but only when the config
                // marks it available to users.
                ConsultationConfigs consultationConfigs = RemotePrefs.getObject("consultation_variants_cost", ConsultationConfigs.class);
                if (consultationConfigs.getHomeCardConfigs().getAvailableForUsers()) {
                    show(binding.cvVideoConsultationSmall);
                }
            }
        } catch (Exception e) {
            // Any exception in the setup, such as a missing config or unparsable date, hides the
            // full card. The small card's listener is still set below.
            hide(binding.cvBookConsultation);
        }
        binding.cvVideoConsultationSmall.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // 9777: request code used when the welcome video is launched
        if (resultCode == Activity.RESULT_OK && requestCode == YoutubeFullScreenActivity.RESULT) {
            AnalyticsUtils.logEvent("welcome_video_completed");
            AnimUtil.hideWithAnimation(getActivity(), binding.cvWelcome, R.anim.shrink_from_bottom);
            Preferences.update("WELCOME_HOME_VIDEO_SEEN", true);
            mListener.showToolTip(getString(R.string.tap_to_see_the_video_anytime));
        }
    }


    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {

    }


    /**
     * Holds the info sheet most recently built by showHelpText.
     */
    BottomSheetDialog bottomSheetDialog;

    public void showHelpText() {
        // A new sheet is built on each call from the consultants_list remote config, showing its
        // info title and info list. It can be cancelled by tapping outside or pressing back.
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(R.layout.layout_bottom_sheet_info);
        TextView title = bottomSheetDialog.findViewById(R.id.title);
        TextView info = bottomSheetDialog.findViewById(R.id.info);
        BookConsultation bookConsultation = RemotePrefs.getObject("consultants_list", BookConsultation.class);
        title.setText(bookConsultation.getInfo().getTitle());
        info.setText(bookConsultation.getInfo().getInfoList());
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.show();
    }

    public void setupBlogs() {
        try {
            // Uses the cached homepage blogs, or an empty HomepageBlogs when there are none or
            // they are hidden.
            HomepageBlogs blogs = AppState.getHomepageBlogs();
            if (blogs == null || !blogs.getShow()) {
                blogs = new HomepageBlogs();
            }
            // A lesson from plan week 16 or earlier is put first, so it leads the pager.
            if (lesson != null && lesson.getLesson().getWeekNumber() <= 16) {
                blogs.getData().add(0, lesson);
            } else {
                blogs.getData().add(lesson);
            }

            // The card shows when the list is non-empty and its first item's id differs from
            // LAST_SEEN_BLOG_ID. Closing stores that id, so the card returns only when a different
            // item is first.
            if (blogs.getData() != null && !blogs.getData().isEmpty() && Preferences.getInt("LAST_SEEN_BLOG_ID") != blogs.getData().get(0).getId()) {
                BlogAdapter adapter = new BlogAdapter(getActivity(), blogs.getData(), this);
                binding.viewPager.setAdapter(adapter);
                binding.viewPager.setOffscreenPageLimit(blogs.getData().size());

                if (LocaleManager.isRTL()) {
                    // Padding on the end side lets part of the next page show: 90 with more than
                    // one page, 25 with a single page. It sits on the left for right-to-left
                    // layouts and on the right otherwise.
                    binding.viewPager.setPadding(blogs.getData().size() > 1 ? 90 : 25, 0, AndroidUtils.dpToPx(getContext(), 0), 0);
                } else {
                    binding.viewPager.setPadding(0, 0, AndroidUtils.dpToPx(getContext(), blogs.getData().size() > 1 ? 90 : 25), 0);
                }
                int pageMargin = AndroidUtils.dpToPx(getContext(), 5);
                // With clipping off, pages are drawn into the padding area instead of being cut at
                // it.
                binding.viewPager.setClipToPadding(false);
                //setting a margin between the pages
                binding.viewPager.setPageMargin(pageMargin);

                binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(final int position, final float v, final int i1) {

                    }

                    @Override
                    public void onPageSelected(final int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(final int state) {

                    }
                });
                binding.viewPager.setOffscreenPageLimit(list.size());
                binding.indicator2.setViewPager(binding.viewPager);


                // Effectively-final copy so the close listener can read the list that was shown.
                HomepageBlogs finalBlogs = blogs;
                binding.ivCloseBlogs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Preferences.update("LAST_SEEN_BLOG_ID", finalBlogs.getData().get(0).getId());
                        hide(binding.cvBlog);
                    }
                });
                binding.ivPreviousBlog.setOnClickListener(this);
                binding.ivNextBlog.setOnClickListener(this);
                show(binding.cvBlog);
            } else {
                hide(binding.cvBlog);
            }
        } catch (Exception e) {
            // Any exception, for example from a lesson without details, hides the whole blog card.
            hide(binding.cvBlog);
        }
    }


    public void setupWhatToDoNext() {
        int title = 0;
        int content = 0;
        int icon = R.drawable.wts_free_trial;
        try {
            // Once 7 days (604,800,000 ms, within int range) have passed since the card was first
            // shown, it is hidden for good. Example: first shown 8 days ago hides it, 6 days ago
            // goes on to the checks.
            if (Preferences.getLong("FIRST_TIME_WHAT_TO_DO_SHOWN") != -1 && (Calendar.getInstance().getTimeInMillis() - Preferences.getLong("FIRST_TIME_WHAT_TO_DO_SHOWN")) >= (1000 * 60 * 60 * 24 * 7)) {
                hide(binding.cvWhatToDoNext);
            } else {
                binding.cvWhatToDoNext.setOnClickListener(this);
                // The first matching suggestion wins: free trial, intro call while the plan week
                // is below 2, survey, meal plan, then chat. Each sets the title, text and icon
                // shown below.
                if (!AppState.isOnFreeTrial() && AppState.canHaveFreeTrial() && !AppState.isSubscribed()) {
                    AnimUtil.showWithAnimation(getActivity(), binding.cvWhatToDoNext);
                    title = R.string.wtdn_free_trial;
                    content = R.string.wtdn_free_trial_desc;
                    icon = R.drawable.wts_free_trial;
                } else if (!Preferences.getBoolean("ALREADY_BOOKED_CONSULTATION") && AppState.getCurrentPlan().getWeekNumber() < 2) {
                    AnimUtil.showWithAnimation(getActivity(), binding.cvWhatToDoNext);
                    title = R.string.wtdn_intro_call;
                    content = R.string.wtdn_intro_call_desc;
                    icon = R.drawable.wts_intro_call;
                } else if (AppState.hasSkippedSurvey()) {
                    AnimUtil.showWithAnimation(getActivity(), binding.cvWhatToDoNext);
                    title = R.string.wtdn_survey;
                    content = R.string.wtdn_survey_desc;
                    icon = R.drawable.wts_survey;
                } else if (AppState.isSubscribed() && !Preferences.getBoolean("REQUESTED_MEAL_PLAN")) {
                    AnimUtil.showWithAnimation(getActivity(), binding.cvWhatToDoNext);
                    title = R.string.my_meal_plan;
                    content = R.string.my_meal_plan_desc;
                    icon = R.drawable.wts_meal_plans;
                } else if (AppState.isSubscribed() && !Preferences.getBoolean("SENT_CHAT_MESSAGE")) {
                    AnimUtil.showWithAnimation(getActivity(), binding.cvWhatToDoNext);
                    title = R.string.wtdn_chat;
                    content = R.string.wtdn_chat_desc;
                    icon = R.drawable.wts_chat;
                } else {
                    hide(binding.cvWhatToDoNext);
                }
                binding.tvTitleWhatToDo.setText(title);
                binding.tvContentWhatToDo.setText(content);
                binding.ivWhatToDoNext.setImageResource(icon);
                // The first-shown time is written only once, so the 7-day window counts from the
                // first display.
                if (Preferences.getLong("FIRST_TIME_WHAT_TO_DO_SHOWN") == -1) {
                    Preferences.update("FIRST_TIME_WHAT_TO_DO_SHOWN", Calendar.getInstance().getTimeInMillis());
                }
            }
        } catch (Exception e) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 1000);
        }
    }

    public void triggerWhatToDoNext() {
        // Checks the same conditions in the same order as setupWhatToDoNext, so a tap acts on the
        // suggestion the card shows. If none applies, only the transition runs.
        if (!AppState.isOnFreeTrial() && AppState.canHaveFreeTrial() && !AppState.isSubscribed()) {
            NewOnboardingSubscriptionActivity.start(getActivity(), false);
        } else if (!Preferences.getBoolean("ALREADY_BOOKED_CONSULTATION") && AppState.getCurrentPlan().getWeekNumber() < 2) {
            BookConsultationActivity.start(getActivity());
        } else if (AppState.hasSkippedSurvey()) {
            Survey2Activity.start(getActivity());
        } else if (AppState.isSubscribed() && !Preferences.getBoolean("REQUESTED_MEAL_PLAN")) {
            MealPlansActivity.start(getActivity());
        } else if (AppState.isSubscribed() && !Preferences.getBoolean("SENT_CHAT_MESSAGE")) {
            mListener.onTap(new HomeboardItem(new CurrentPatientPlan.LtgGoals("CHAT")));
        }
        setTransition(R.anim.slide_in_right);
    }


    public void setupDynamicMessage() {
        String message = "";
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String greetings = "";

        try {
            // Greeting by hour: 6 to 11 morning, 12 to 17 afternoon, 18 to 23 evening, and 0 to 5
            // a plain hi, each with the first name.
            if (currentHour >= 6 && currentHour < 12) {
                greetings = getString(R.string.good_morning, AppState.getProfile().getFirstName());
            } else if (currentHour >= 12 && currentHour < 18) {
                greetings = getString(R.string.good_afternoon, AppState.getProfile().getFirstName());
            } else if (currentHour >= 18) {
                greetings = getString(R.string.good_evening, AppState.getProfile().getFirstName());
            } else {
                greetings = getString(R.string.hi_name, AppState.getProfile().getFirstName());
            }

            // From 6 to 9 the message follows the cached weather: 40 or more gives the hot text,
            // below 18 the cold text, anything between the lovely-day text. No report leaves the
            // message empty.
            if (currentHour >= 6 && currentHour < 10) {
                WeatherReport weather = AppState.getWeatherReport();
                if (weather != null) {
                    try {
                        double temp = weather.getMain().getTemp();
                        if (temp >= 40) {
                            message = getString(R.string.temp_message_hot);
                        } else if (temp < 18) {
                            message = getString(R.string.temp_message_cold);
                        } else {
                            message = getString(R.string.temp_message_lovely_day);
                        }
                    } catch (Exception e) {

                    }
                }
            } else if (currentHour >= 10 && currentHour < 14) {
                HomepageSummary summary = sharedViewModel.getHomepageSummary().getValue();
                // From 10 to 13: missing breakfast comes first, then carbs above target, then fats
                // above target, else the food praise text.
                if (!summary.hasLoggedMeal("BREAKFAST")) {
                    message = getString(R.string.do_breakfast);
                } else if (summary.getCarbs() > summary.getTargetCarbs()) {
                    message = getString(R.string.cut_carbs);
                } else if (summary.getFats() > summary.getTargetFat()) {
                    message = getString(R.string.cut_fats);
                } else {
                    message = getString(R.string.yummy_food);
                }

            } else if (currentHour >= 14 && currentHour < 18) {
                HomepageSummary summary = sharedViewModel.getHomepageSummary().getValue();
                // From 14 to 17, users with diabetes get a tracking prompt when no BGL reading is
                // from today, a control prompt when today's reading is out of range, then a lunch
                // prompt. Other users get only the lunch prompt.
                if (AppState.hasDiabetes()) {
                    if (summary.getLastBGL() == null || (summary.getLastBGL() != null && !DateTimeUtils.isToday(summary.getLastBGL().getReadingTimestamp()))) {
                        message = getString(R.string.regularly_track_bgl);
                    } else if (summary.getLastBGL() != null && DateTimeUtils.isToday(summary.getLastBGL().getReadingTimestamp()) && !summary.getLastBGL().isInRange()) {
                        message = getString(R.string.control_your_bgl);
                    } else if (!summary.hasLoggedMeal("LUNCH")) {
                        message = getString(R.string.do_lunch);
                    }
                } else {
                    if (!summary.hasLoggedMeal("LUNCH")) {
                        message = getString(R.string.do_lunch);
                    }
                }
            } else if (currentHour >= 18 && currentHour < 20) {
                HomepageSummary summary = sharedViewModel.getHomepageSummary().getValue();
                // From 18 to 19 the movement prompt appears only when no steps at all are logged;
                // 20 checks for dinner.
                if (summary.getDailyTotalSteps() == 0) {
                    message = getString(R.string.please_move_more);
                }
            } else if (currentHour == 20) {
                HomepageSummary summary = sharedViewModel.getHomepageSummary().getValue();
                if (!summary.hasLoggedMeal("DINNER")) {
                    message = getString(R.string.do_dinner);
                }
            } else {
                // From 21 to 5, every non-empty localized counter message is joined with newlines
                // and trimmed. If that leaves nothing, the view model's message for today's food
                // and activity counters is used when it is non-empty.
                CountersMessages counterMessages = sharedViewModel.getCounterMessages().getValue();
                if (counterMessages != null) {
                    for (Map.Entry<String, LocalizedText> item : counterMessages.getMessages().entrySet()) {
                        if (item.getValue() != null && !StringUtil.isNullOrEmpty(item.getValue().localize())) {
                            message += (item.getValue().localize() + "\n");
                        }
                    }
                    message = message.trim();

                    if (StringUtil.isNullOrEmpty(message) && !StringUtil.isNullOrEmpty(sharedViewModel.getDynamicMessage(counterMessages.getTodayFoodCounter(), counterMessages.getTodayActivityCounter()))) {
                        message = sharedViewModel.getDynamicMessage(counterMessages.getTodayFoodCounter(), counterMessages.getTodayActivityCounter());
                    }
                }
            }
            binding.tvHi.setText(greetings);
            binding.tvDynamicMessage.setText(message);
        } catch (Exception ignore) {
            // Any failure, such as a missing profile or summary, shows the plain hi and leaves the
            // message text as it was.
            binding.tvHi.setText(getString(R.string.hi));
        }
    }

    public void setupStepsChallenge() {

        // Requests challenges and shows the bundled steps animation until one arrives; the
        // observer then swaps in the challenge's own animation.
        sharedViewModel.getAvailableChallengesFromAPI();

        binding.stepsGif.setController(Fresco.newDraweeControllerBuilder().setImageRequest(ImageRequestBuilder.newBuilderWithResourceId(R.raw.steps).build()).setAutoPlayAnimations(true).build());
        sharedViewModel.getAvailableChallenges().observe(this, new Observer<AvailableChallenges>() {
            @Override
            public void onChanged(AvailableChallenges availableChallenges) {
                if (availableChallenges != null && availableChallenges.getChallenge() != null) {
                    AvailableChallenges.Challenge challenge = availableChallenges.getChallenge();
                    if (challenge != null) {
                        show(binding.cvStepsChallenge);
                        binding.tvHeadingSteps.setText(challenge.getBanrHeading().localize());
                        binding.tvSubtextSteps.setText(challenge.getSubtext());
                        // The countdown targets the start date for a joined challenge that starts
                        // later, the end date for a running one, and is hidden otherwise.
                        if (challenge.isJoined() && challenge.isChallengeWillStartLater()) {
                            binding.countdown.setEndTime(getActivity(), challenge.getChallengeStartDate());
                            show(binding.countdown);
                        } else if (challenge.isChallengeOn() && !challenge.hasChallengeEnded()) {
                            binding.countdown.setEndTime(getActivity(), challenge.getChallengeEndDate());
                            show(binding.countdown);
                        } else {
                            hide(binding.countdown);
                        }

                        binding.stepsGif.setController(Fresco.newDraweeControllerBuilder().setImageRequest(ImageRequestBuilder.newBuilderWithResourceId(challenge.getGif()).build()).setAutoPlayAnimations(true).build());
                    } else {
                        hide(binding.cvStepsChallenge);
                    }
                } else {
                    hide(binding.cvStepsChallenge);
                }
            }
        });

        binding.cvStepsChallenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the challenge screen only when one is loaded. A null LiveData value
                    // throws inside the try and the tap is ignored.
                    AvailableChallenges.Challenge challenge = sharedViewModel.getAvailableChallenges().getValue().getChallenge();
                    if (challenge != null) {
                        StepsChallengeActivity.start(getActivity(), challenge);
                    }
                    setTransition(R.anim.slide_in_right);
                } catch (Exception ignore) {
                }
            }
        });
    }


    /**
     * Ids 1, 2 and 4 map to the food, scale and BGL icons; any other id, including 3, gets the
     * activity icon.
     */
    public int getGoalIcon(int goalId) {
        int iconId;
        switch (goalId) {
            case 1:
                iconId = R.drawable.ic_food_new;
                break;
            case 2:
                iconId = R.drawable.ic_scale_new;
                break;
            case 4:
                iconId = R.drawable.ic_bgl_new;
                break;
            default:
                iconId = R.drawable.ic_activity_new;
        }
        return iconId;
    }
}
