/*
 * Shows the app's home dashboard. It binds a day/night layout and watches the activity-scoped
 * HomeViewModel, so plan, board items, steps, food logs, weekly stats, profile, notifications and
 * weekly goals fill their cards as data arrives. onResume asks the view model to refresh from the
 * server, and the registered observers then redraw the affected cards. Flags kept in Preferences
 * and values from RemotePrefs decide which optional cards appear: welcome video, weekly plan, tip
 * of the day, password reset, grace or on-hold strip, and consultation booking. Taps are handled
 * in one onClick switch or passed to the hosting activity through OnInteraction. A Play Billing
 * client is built once and only connected when the subscription is on hold.
 */
package com.draverio.android.features.homeboard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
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
import com.draverio.android.databinding.FragmentHomeboardDaynightBinding;
import com.draverio.android.features.common.PopupActivity;
import com.draverio.android.features.common.SetNewPasswordActivity;
import com.draverio.android.features.consultation.BookConsultation;
import com.draverio.android.features.consultation.BookConsultationActivity;
import com.draverio.android.features.devices.DevicesActivity;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.home.HomeViewModel;
import com.draverio.android.features.home.PromotionActivity;
import com.draverio.android.features.home.WeeklyPlanActivity;
import com.draverio.android.features.myplan.MyPlanActivity;
import com.draverio.android.features.subscription.UpdateSubscriptionActivity;
import com.draverio.android.features.survey.Survey2Activity;
import com.draverio.android.features.youtube.YoutubeFullScreenActivity;
import com.draverio.android.model.ConsultationConfigs;
import com.draverio.android.model.CurrentPatientPlan;
import com.draverio.android.model.LocalizedText;
import com.draverio.android.model.NotificationMessage;
import com.draverio.android.model.Profile;
import com.draverio.android.model.VideoLinkConfigs;
import com.draverio.android.model.WeeklyGoal;
import com.draverio.android.model.WeeklyInstruction;
import com.draverio.android.model.WeeklyLessonDetail;
import com.draverio.android.model.WeeklyStats;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AndroidUtils;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.StringUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so most clickable views can share the id-based switch in
 * onClick. Implements PurchasesUpdatedListener because the fragment is passed as the listener when
 * the billing client is built.
 */
public class HomeboardFragment extends BaseFragment implements View.OnClickListener, PurchasesUpdatedListener {
    
    
    /**
     * Wraps the same list instance held in the list field. Observers change that list in place and
     * then call notify methods, so the adapter never needs to be replaced.
     */
    private HomeboardAdapter adapter;
    /**
     * Set in onAttach only when the host activity implements OnInteraction, and cleared in
     * onDetach. Callbacks that use it rely on the fragment being attached.
     */
    private OnInteraction mListener;
    private FragmentHomeboardDaynightBinding binding;
    private HomeViewModel sharedViewModel;
    /**
     * Backing list for the main board RecyclerView. It is cleared and refilled on every board
     * update, and then patched item by item for steps, food types and chat badges.
     */
    private List<HomeboardItem> list = new ArrayList<>();
    private List<String> challenges = new ArrayList<>();
    private ChallengesAdapter challengesAdapter;
    /**
     * Reassigned on each showHelpText call, so it refers to the most recently opened info sheet.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * Built once in onActivityCreated. It is connected only from showOnHoldBanner, and only while
     * the subscription is on hold.
     */
    private BillingClient billingClient;

    public HomeboardFragment() {
    }

    public static HomeboardFragment newInstance() {
        return new HomeboardFragment();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToParent false so the fragment machinery can attach the root view.
        // The binding is kept so every later method can reach views by field.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_homeboard_daynight, container, false);
        return binding.getRoot();
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // Scoped to the activity, not the fragment, so this fragment shares one HomeViewModel and
        // its LiveData with the host activity and its other screens.
        sharedViewModel = ViewModelProviders.of(getLifecycleActivity()).get(HomeViewModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        // mListener is already set at this point because onAttach runs before onActivityCreated. A
        // host that does not implement OnInteraction leaves it null here.
        adapter = new HomeboardAdapter(list, mListener);
        binding.recyclerView.setAdapter(adapter);
        
        binding.rvChallenge.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        challengesAdapter = new ChallengesAdapter(challenges);
        binding.rvChallenge.setAdapter(challengesAdapter);
        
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
        
        // Gives the targets pager an adapter backed by an empty WeeklyStats before real stats
        // arrive. setupWeeklyProgress replaces it once the weekly stats observer fires.
        WeeklyTargetsAdapter targetsAdapter = new WeeklyTargetsAdapter(getLifecycleActivity(), new WeeklyStats(), mListener);
        binding.vpTargets.setAdapter(targetsAdapter);
        binding.indicator.setViewPager(binding.vpTargets);
        
        // Renders the current plan and its week's lesson card. When the lesson has no image, or
        // the lookup throws, the image is hidden and the title block gets layout weight 2 so it
        // fills the row.
        sharedViewModel.getPlan().observe(this, plan -> {
            if (plan != null) {
                binding.setPlan(plan);
                
                try {
                    WeeklyLessonDetail lesson = AppState.getLessonDetails(getLifecycleActivity(), plan.getWeekNumber());
                    binding.tvLessonDescription.setText(lesson.getDescription());
                    if (!StringUtil.isNullOrEmpty(lesson.getImage())) {
                        binding.ivLessonImage.setImageURI(Uri.parse(lesson.getImage()));
                    } else {
                        hide(binding.ivLessonImage);
                        binding.lytLessonTitles.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2f));
                    }
                } catch (Exception ee) {
                    hide(binding.ivLessonImage);
                    binding.lytLessonTitles.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2f));
                }
                
            }
        });
        // Replaces the board items wholesale. The chat badge is applied again right after, because
        // the new CHAT item would otherwise lose the badge count and last-message text set
        // earlier.
        sharedViewModel.getBoardList().observe(this, boardList -> {
            if (boardList != null) {
                list.clear();
                list.addAll(boardList);
                adapter.notifyDataSetChanged();
                
                updateChatBadge(sharedViewModel.getChatBadgeCount().getValue());
            }
        });
        
        sharedViewModel.getChallenges().observe(this, challengeList -> {
        });
        
        // Puts today's step count on the first BEING_ACTIVE board item, using the stored steps
        // target as its goal. The weekly stats refresh is requested even when steps is null.
        sharedViewModel.getStepsToday().observe(this, steps -> {
            if (steps != null) {
                int target = AppState.getStepsTarget();
                // The loop stops at the first match, so only one BEING_ACTIVE item is ever
                // updated. If no item matches, nothing changes.
                for (int i = 0; list != null && i < list.size(); i++) {
                    if (list.get(i).getGoal().getLtgGoal().equalsIgnoreCase("BEING_ACTIVE")) {
                        list.get(i).setTarget(target);
                        list.get(i).setProgress(steps);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
            sharedViewModel.getWeeklyStatsFromAPI();
        });
    
        // Shows the number of food types logged today against a fixed target of 3 on the first
        // EAT_HEALTHY item. For example, 2 logged types show as 2 of 3.
        sharedViewModel.getFoodTypesLoggedToday().observe(this, foodTypes -> {
            if (foodTypes != null) {
                AppState.getStepsTarget();
                for (int i = 0; list != null && i < list.size(); i++) {
                    if (list.get(i).getGoal().getLtgGoal().equalsIgnoreCase("EAT_HEALTHY")) {
                        list.get(i).setTarget(3);
                        list.get(i).setProgress(foodTypes);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
        
        // Nested scrolling is turned off so both lists scroll with their enclosing scroll
        // container instead of on their own.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.rvChallenge.setNestedScrollingEnabled(false);
        AnalyticsUtils.logScreen(getLifecycleActivity(), "home");
        
        // During a subscription grace period, the strip is shown and a popup opens with the grace
        // text and a "SUBSCRIBE" action.
        if (AppState.isGracePeriodActive()) {
            binding.lytGraceStrip.setVisibility(View.VISIBLE);
            PopupActivity.start(getLifecycleActivity(), getString(R.string.grace_title), getString(R.string.grace_description), "SUBSCRIBE");
        }
        
        binding.ibHideGraceStrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.lytGraceStrip.setVisibility(View.GONE);
            }
        });

        binding.ibHidePasswordReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.lytSetNewPassword.setVisibility(View.GONE);
            }
        });
        
        binding.cvPlan.setOnClickListener(this);
        
        // With no network, the spinner is swapped for a no-internet view. Tapping that view
        // rebuilds HomeActivity, but only once connectivity is back, so taps while still offline
        // do nothing. Any exception in this block is ignored.
        try {
            if (!AndroidUtils.isNetworkAvailable(getLifecycleActivity())) {
                binding.lytNoInternet.setVisibility(View.VISIBLE);
                binding.circularProgressBar.setVisibility(View.GONE);
                
                binding.lytNoInternet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //Check if network is available
                        if (AndroidUtils.isNetworkAvailable(getLifecycleActivity())) {
                            HomeActivity.startNew(getLifecycleActivity());
                            setTransition(R.anim.fade_in);
                        }
                    }
                });
            } else {
                binding.lytNoInternet.setVisibility(View.GONE);
                binding.circularProgressBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){}

        // enablePendingPurchases is called while building the client. The client is only connected
        // later, in showOnHoldBanner.
        billingClient = BillingClient.newBuilder(getLifecycleActivity())
                .setListener(this).enablePendingPurchases().build();
    
        sharedViewModel.getChatBadgeCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer chatCount) {
                updateChatBadge(chatCount);
            }
        });
    
        // A non-null value shows the targets card and fills the pager. A null value hides the
        // card.
        sharedViewModel.getWeeklyStats().observe(this, new Observer<WeeklyStats>() {
            @Override
            public void onChanged(WeeklyStats weeklyStats) {
                if (weeklyStats != null) {
                    show(binding.cvWeeklyTargets);
                    try {
                        // The step section of the server stats is overwritten with the locally
                        // stored daily target and today's live step count before the stats are
                        // cached in AppState. If this throws, the stats are still rendered but not
                        // saved.
                        weeklyStats.getStep().setDailyTargetSteps(AppState.getStepsTarget());
                        weeklyStats.getStep().setDailyTotalSteps(sharedViewModel.getStepsToday().getValue());
                        AppState.saveWeeklyStats(weeklyStats);
                    } catch (Exception e) {
                    
                    }
                    setupWeeklyProgress(weeklyStats);
                    
                    // The lesson intro card is shown only while the current plan is at week 16 or
                    // earlier and the stats include a lesson. Otherwise both lesson cards are
                    // hidden.
                    if(weeklyStats.getLesson() != null && AppState.getCurrentPlan() != null && AppState.getCurrentPlan().getWeekNumber() <= 16) {
                        binding.tvLessonWeekTitle.setText(weeklyStats.getLesson().getTitle());
                        show(binding.cvLessonIntro);
                    } else {
                        hide(binding.cvLesson, binding.cvLessonIntro);
                    }
                } else {
                    hide(binding.cvWeeklyTargets);
                }
            }
        });
    
        sharedViewModel.getProfile().observe(this, new Observer<Profile>() {
            @Override
            public void onChanged(Profile profile) {
                if (profile != null) {
                
                    // Subscribed users, or users for whom no promo is due, see the home cards.
                    // Everyone else is sent to PromotionActivity each time a non-null profile
                    // arrives.
                    if (AppState.isSubscribed() || !AppState.shouldShowPromo()) {
                        // The weekly plan card appears once per plan week. For example, at week 5
                        // with LAST_SEEN_WEEKLY_PLAN stored as 4, it shows. Closing it stores 5,
                        // which keeps it hidden until week 6.
                        if (AppState.getCurrentPlan() != null && AppState.getCurrentPlan().getWeekNumber() <= 16 && Preferences.getInt("LAST_SEEN_WEEKLY_PLAN") != AppState.getCurrentPlan().getWeekNumber()) {
                            // The card is also held back while the toolbar activity is showing its
                            // balloon. This check assumes the host activity is a ToolbarActivity.
                            if (((ToolbarActivity) getLifecycleActivity()).getBallon() == null ||
                                    (((ToolbarActivity) getLifecycleActivity()).getBallon() != null && !((ToolbarActivity) getLifecycleActivity()).getBallon().isShowing())) {
                                show(binding.cvWeeklyPlan);
                                binding.lblWeeklyPlan.setText(getString(R.string.welcome_to_week_x, String.valueOf(AppState.getCurrentPlan().getWeekNumber())));
                                
                                binding.tvCheckWeeklyActions.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        WeeklyPlanActivity.start(getLifecycleActivity());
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
                        } else {
                            hide(binding.cvWeeklyPlan);
                        }
                    } else {
                        PromotionActivity.start(getLifecycleActivity());
                        setTransition(R.anim.fade_in);
                    }
                    updateProfileCompletionView();
    
                    // A completion status below 3 means profile setup is not finished, so the
                    // get-your-plan card stays visible.
                    if (AppState.getProfileCompletionStatus() < 3) {
                        show(binding.cvPlan);
                    } else {
                        hide(binding.cvPlan);
                    }
                }
            }
        });
    
        // Any non-null notifications update cause the tip card to be evaluated again. The tip
        // itself is read from the view model, not from this list.
        sharedViewModel.getNotifications().observe(this, notifications -> {
            if (notifications != null) {
                updateTipOfTheDay();
            }
        });
    
    
        // NEED_PASSWORD_UPDATE is read from Preferences once per view creation to decide whether
        // the set-new-password strip is shown.
        if(Preferences.getBoolean("NEED_PASSWORD_UPDATE")) {
            show(binding.lytSetNewPassword);
        } else {
            hide(binding.lytSetNewPassword);
        }
    
        // These setups run after all observers are registered. setupWeeklyGoals adds three more
        // observers of its own.
        initWelcomeHome();
    
        setupWeeklyGoals();
        initConsultationBooking();
    }
    
    /**
     * While profile setup is incomplete (status below 3), the plan card takes the place of the tip
     * card. Otherwise a tip is shown only when its id differs from the last one the user closed.
     * Closing a tip stores the whole message under LAST_SEEN_INTERVENTION, so that tip stays
     * hidden from then on.
     */
    public void updateTipOfTheDay() {
        if(AppState.getProfileCompletionStatus() < 3) {
            show(binding.cvPlan);
            hide(binding.cvIntervention);
        } else {
            hide(binding.cvPlan);
    
            NotificationMessage notif = sharedViewModel.getTipOfTheDay();
        
            NotificationMessage lastSeen = Preferences.getObject("LAST_SEEN_INTERVENTION", NotificationMessage.class);
        
            if(notif != null &&
                    (lastSeen == null || (lastSeen != null && !lastSeen.getId().equals(notif.getId())))
            ) {
                show(binding.cvIntervention);
                binding.tvIntervention.setText(notif.getDescription());
        
                binding.lblIntervention.setText(notif.getTitle());
        
                binding.ivCloseIntervention.setOnClickListener(v -> {
                    Preferences.update("LAST_SEEN_INTERVENTION", notif);
                    hide(binding.cvIntervention);
                });
        
            } else {
                hide(binding.cvIntervention);
            }
        }
    }
    
    
    /**
     * Does nothing when the remote flag stream_chat_enabled is on. Otherwise it writes the unread
     * count and last unread message onto the first CHAT board item and onto the standalone chat
     * card. The standalone badge is hidden when the count is 0 or null.
     */
    public void updateChatBadge(Integer chatCount) {
    
        if(RemotePrefs.getBoolean("stream_chat_enabled")) return;
    
        if(chatCount != null) {
            for(int i=0; list != null && i<list.size(); i++) {
                if(list.get(i).getGoal().getLtgGoal().equalsIgnoreCase("CHAT")) {
                    list.get(i).setBadge(chatCount);
                    list.get(i).setDescription(sharedViewModel.getLastUnreadMessage());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
    
            binding.tvChatBadge.setText(String.valueOf(chatCount));
            if(chatCount == 0) {
                hide(binding.tvChatBadge);
            } else {
                show(binding.tvChatBadge);
            }
        } else {
            hide(binding.tvChatBadge);
        }
    
        binding.tvChatDesc.setText(sharedViewModel.getLastUnreadMessage());
    }
    
    @Override
    public void onResume() {
        // Each call here only starts a view model refresh. The observers registered in
        // onActivityCreated update the UI when the results post.
        super.onResume();
        
        //Get User Subscription info
        sharedViewModel.getSubscriptionDetails();
        sharedViewModel.getFoodPostsFromAPI();
        sharedViewModel.getActivePlanFromAPI();
        
        sharedViewModel.updateUserInfo();
        
        // Called on every resume so the on-hold strip is checked again, for example after the user
        // returns from managing the subscription.
        showOnHoldBanner();
        
        updateProfileCompletionView();
        
        // The flag is cleared before HomeActivity is relaunched, so the restarted screen does not
        // see a changed plan and relaunch again.
        if(AppState.hasPlanChanged()) {
            AppState.setIsPlanChanged(false);
            HomeActivity.start(getLifecycleActivity());
            setTransition(R.anim.fade_in);
        }
    }
    
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements OnInteraction is captured. With any other host, mListener
        // stays null.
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
    public void onClick(View v) {
        // Views are told apart by resource id. Some of these ids (planOff, lytGraceStrip,
        // bookConsultation, alreadyBookedConsultation, tvMoreConsultationInfo,
        // cvVideoConsultationSmall) get this listener later, from other methods, rather than in
        // onActivityCreated.
        switch (v.getId()) {
            case R.id.cvChat:
                // A synthetic board item with the matching goal key is passed to the host, so
                // tapping the standalone card goes through the same onTap path as tapping a board
                // item of that type.
                mListener.onTap(new HomeboardItem(new CurrentPatientPlan.LtgGoals("CHAT")));
                break;
            case R.id.cvLesson:
                mListener.onTap(new HomeboardItem(new CurrentPatientPlan.LtgGoals("LESSONS")));
                break;
            case R.id.optionSurvey:
            case R.id.optionPlan:
            case R.id.btnGetYourPlan:
                startProfileCompletion();
                break;
            
            case R.id.ivPrevious:
                // ViewPager limits the requested index to the range of its adapter, so pressing
                // previous on the first page or next on the last page leaves the page unchanged.
                binding.vpTargets.setCurrentItem(binding.vpTargets.getCurrentItem()-1);
                break;
            case R.id.ivNext:
                binding.vpTargets.setCurrentItem(binding.vpTargets.getCurrentItem()+1);
                break;
            
            case R.id.tvSubscribe:
                UpdateSubscriptionActivity.start(getLifecycleActivity());
                setTransition(R.anim.slide_in_right);
                break;
            
            case R.id.tvSetPassword:
                SetNewPasswordActivity.start(getLifecycleActivity());
                setTransition(R.anim.slide_in_right);
                break;

            // This click listener is attached only by showOnHoldBanner, so the strip opens Play
            // Store subscription management only in the on-hold state.
            case R.id.lytGraceStrip:
                AppState.startManagePlayStoreSubscriptions(getLifecycleActivity());
                setTransition(R.anim.slide_in_right);
                break;
    
            case R.id.optionDevices:
                DevicesActivity.start(getLifecycleActivity());
                setTransition(R.anim.slide_in_right);
                break;
                
            case R.id.planOff:
                // Tapping toggles the expanded checklist. An expanded list shrinks away and gets
                // the down arrow; a collapsed one animates in and gets the up arrow.
                if(binding.planOn.getVisibility() == View.VISIBLE) {
                    AnimUtil.hideWithAnimation(getLifecycleActivity(), binding.planOn, R.anim.shrink_from_bottom);
                    binding.ivDropdown.setImageResource(R.drawable.ic_dropdown_home);
                } else {
                    binding.ivDropdown.setImageResource(R.drawable.ic_dropdown_up_home);
                    AnimUtil.showWithAnimation(getLifecycleActivity(), binding.planOn);
                }
                break;

            case R.id.cvLessonIntro:
                mListener.onShowCurrentLesson();
                break;

            case R.id.bookConsultation:
            case R.id.cvVideoConsultationSmall:
                AnalyticsUtils.logEvent("book_now_homepage");
                BookConsultationActivity.start(getLifecycleActivity());
                setTransition(R.anim.slide_in_right);
                break;

            case R.id.tvMoreConsultationInfo:
                AnalyticsUtils.logEvent("booking_more_info");
                showHelpText();
                break;

            // Recording ALREADY_BOOKED_CONSULTATION makes initConsultationBooking skip the big
            // card on later visits. The small card is shown in its place right away.
            case R.id.alreadyBookedConsultation:
                AnalyticsUtils.logEvent("booking_already_done");
                Preferences.update("ALREADY_BOOKED_CONSULTATION", true);
                hide(binding.cvBookConsultation);
                show(binding.cvVideoConsultationSmall);
                break;
        }
    }

    /**
     * Opens a dialog with a password field whose visibility the user can toggle. Margins and
     * padding are converted from dp for the current screen density.
     */
    public void getNewPassword() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
        builder.setTitle(R.string.enter_a_new_password);

        // Set up the input
        final EditText input = new ShowHidePasswordEditText(getLifecycleActivity());
        // Specify the type of input expected;
        input.setBackground(null);
        input.setHint(R.string.enter_password_here);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input.setTypeface(ResourcesCompat.getFont(getLifecycleActivity(), R.font.avenir));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(AndroidUtils.dpToPx(getLifecycleActivity(), 16), AndroidUtils.dpToPx(getLifecycleActivity(), 5), AndroidUtils.dpToPx(getLifecycleActivity(), 16), 0);
        input.setLayoutParams(params);
        input.setPaddingRelative(AndroidUtils.dpToPx(getLifecycleActivity(), 25), AndroidUtils.dpToPx(getLifecycleActivity(), 15), AndroidUtils.dpToPx(getLifecycleActivity(), 20), 0);
        builder.setView(input);

        // Set up the buttons
        builder.setPositiveButton(R.string.set, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String newPassword = input.getText().toString();
                // An empty entry and an entry shorter than 6 characters each show a different
                // toast and keep the current password. For example, "abc12" has 5 characters and
                // is rejected. Any other entry is sent to the view model.
                if(StringUtil.isNullOrEmpty(newPassword)) {
                    showToast(getString(R.string.empty_password));
                } else if(!StringUtil.isNullOrEmpty(newPassword) && newPassword.length()<6) {
                    showToast(getString(R.string.password_invalid_sign_up));
                } else {
                    sharedViewModel.setNewPassword(getLifecycleActivity(), newPassword);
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

    /**
     * Sends the user to the first setup step that is not done, checked in this order: skipped
     * survey, then no connected device, then no plan received. When all steps are done, it opens
     * the plan screen normally.
     */
    public void startProfileCompletion() {
        if(AppState.hasSkippedSurvey()) {
            Survey2Activity.start(getLifecycleActivity());
        } else if(!Preferences.getBoolean("DEVICE_CONNECTED")) {
            DevicesActivity.start(getLifecycleActivity(), true);
        } else if(!Preferences.getBoolean("GOT_THE_PLAN")) {
            MyPlanActivity.show(getLifecycleActivity(), true);
        } else {
            MyPlanActivity.start(getLifecycleActivity());
        }
        setTransition(R.anim.slide_in_right);
    }

    /**
     * The card shows while the welcome video has not been seen, or whenever remote config marks it
     * as force-show. If the remote config is missing or incomplete, the lookups throw and the
     * catch hides the card.
     */
    public void initWelcomeHome() {
        VideoLinkConfigs videoLinks = (VideoLinkConfigs) RemotePrefs.getObject("videos_android_configs", VideoLinkConfigs.class);
        if(!Preferences.getBoolean("WELCOME_HOME_VIDEO_SEEN") || (videoLinks != null && videoLinks.getWelcomeHome() != null && videoLinks.getWelcomeHome().isForceShow())) {
            try {
                String url = videoLinks.getWelcomeHome().getVideo().localize();
                String orientation = videoLinks.getWelcomeHome().getOrientation();
                String heading = videoLinks.getWelcomeHome().getHeading().localize();
                String subHeading = videoLinks.getWelcomeHome().getSubHeading().localize();
                if(videoLinks.getWelcomeHome().isShow()) {
                    binding.tvVideoHeading.setText(heading);
                    binding.tvVideoSubHeading.setText(subHeading);
                    binding.ibHideVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hide(binding.cvWelcome);
                            Preferences.update("WELCOME_HOME_VIDEO_SEEN", true);
                            // Closing the card marks the video as seen and shows a tooltip telling
                            // the user where the video can be watched later.
                            mListener.showToolTip(getString(R.string.tap_to_see_the_video_anytime));
                        }
                    });

                    // Without a URL, the card can still show its heading and text, but the play
                    // area is hidden.
                    if(!StringUtil.isNullOrEmpty(url)) {
                        binding.lytPlayWelcome.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AnalyticsUtils.logEvent("welcome_video_started");
                                // Started with this fragment as the caller, so the completion
                                // result comes back to onActivityResult here.
                                YoutubeFullScreenActivity.start(HomeboardFragment.this, url, orientation);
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
            } catch (Exception e) {
                hide(binding.cvWelcome);
            }
        }
    }
    
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Logs the home screen view whenever the fragment becomes visible to the user, for
            // example inside a pager.
            AnalyticsUtils.logScreen(getLifecycleActivity(), "home");
        }
    }
    
    /**
     * Returns early until the billing client exists. The connection is started only while AppState
     * reports the subscription as on hold.
     */
    private void showOnHoldBanner() {
        
        if (null == billingClient) {
            return;
        }
        
        if (AppState.isOnHold()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready. You can query purchases here.
                        
                        Purchase.PurchasesResult queryPurchase = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                        List<Purchase> queryPurchases = queryPurchase.getPurchasesList();
                        // Any active subscription purchase on the device hides the strip. With
                        // none, and the account still on hold, the strip shows the on-hold text
                        // and becomes clickable.
                        if(queryPurchases!=null && queryPurchases.size()>0){
                            binding.lytGraceStrip.setVisibility(View.GONE);
                        } else if (AppState.isOnHold()) {
                            binding.tvBanner.setText(R.string.onhold_homepage);
    
                            binding.lytGraceStrip.setVisibility(View.VISIBLE);
    
                            binding.lytGraceStrip.setOnClickListener(HomeboardFragment.this);
                        }
                    }
                }
                
                @Override
                public void onBillingServiceDisconnected() {
                }
            });
            
        }
        
    }
    
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
    
    }
    
    /**
     * Implemented by the host activity. onTap receives board items or synthetic items, showToolTip
     * shows a short hint, and onShowCurrentLesson opens the current lesson.
     */
    public interface OnInteraction{
        void onTap(HomeboardItem item);
        void showToolTip(String text);
        void onShowCurrentLesson();
    }
    
    /**
     * When the survey was skipped, the stats are replaced by a get-my-plan prompt. Otherwise the
     * placeholder pager adapter is replaced by one built from these stats.
     */
    public void setupWeeklyProgress(WeeklyStats stats) {
        if (AppState.hasSkippedSurvey()) {
            hide(binding.statsView);
            show(binding.lytGetMyPlan);
        } else {
            WeeklyTargetsAdapter targetsAdapter = new WeeklyTargetsAdapter(getLifecycleActivity(), stats, mListener);
            binding.vpTargets.setAdapter(targetsAdapter);
    
            binding.vpTargets.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            
                }
        
                @Override
                public void onPageSelected(int position) {
                    // The selected page is remembered so that the next stats refresh, which
                    // creates a new adapter, reopens the same page.
                    lastKnownProgressIndex = position;
                    if(position == 0) {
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
                public void onPageScrollStateChanged(int state) {
            
                }
            });
    
            // Sets the offscreen page limit to the number of stat pages so every page stays alive
            // next to the current one.
            binding.vpTargets.setOffscreenPageLimit(stats.getSize());
            binding.indicator.setViewPager(binding.vpTargets);
    
            //Start with Last Known Progress
            if (lastKnownProgressIndex < stats.getSize()) {
                binding.vpTargets.setCurrentItem(lastKnownProgressIndex);
            }
    
            hide(binding.lytGetMyPlan);
            show(binding.statsView);
        }
    }
    
    /**
     * Rebuilds the setup checklist. The x-of-y label shows the completion count, and each finished
     * step gets a filled tick. Ticks are only ever set here, never cleared. It ends by checking
     * the tip card again, because that card depends on the same completion status.
     */
    public void updateProfileCompletionView() {
        binding.planOff.setOnClickListener(this);
        binding.planOn.setOnClickListener(this);

        binding.tvCompleteStatus.setText(getString(R.string.x_of_y_complete, String.valueOf(AppState.getProfileCompletionStatus())));
        
        if(!AppState.hasSkippedSurvey()) {
            binding.ivCompleteProfile.setImageResource(R.drawable.ic_tick_filled);
        }
        if(Preferences.getBoolean("DEVICE_CONNECTED")) {
            binding.ivConnectDevices.setImageResource(R.drawable.ic_tick_filled);
        }
        if(Preferences.getBoolean("GOT_THE_PLAN")) {
            binding.ivGetPlan.setImageResource(R.drawable.ic_tick_filled);
        }
        
        updateTipOfTheDay();
    }

    /**
     * Three observers drive the weekly goals card. Offered goals show a picker the user submits.
     * Goal targets show the goals already chosen, with done toggles. A boolean flag shows or hides
     * the whole card.
     */
    public void setupWeeklyGoals() {
        sharedViewModel.getWeeklyGoals().observe(this, new Observer<WeeklyGoal>() {
            @Override
            public void onChanged(WeeklyGoal weeklyGoal) {
                if(weeklyGoal != null) {
                    binding.lblGoals.setText(R.string.title_weekly_goals_home);
                    binding.tvDescGoals.setText(R.string.desc_weekly_goals);
                    show(binding.tvShowGoalOptions);
                    hide(binding.lytGoalsPicker);
                    
                    // Each offered goal becomes a checkbox whose view id is its instruction id.
                    // submitGoals relies on this to read the chosen ids back.
                    initGoalsList(weeklyGoal.getWeeklyInstructions());

                    binding.tvShowGoalOptions.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hide(binding.tvShowGoalOptions);
                            show(binding.lytGoalsPicker);
                            // The done listener is attached only after the picker is opened.
                            binding.tvDoneGoal.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    submitGoals();
                                }
                            });
                        }
                    });

                    binding.ivCloseGoals.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hide(binding.cvWeeklyGoals);
                        }
                    });
                } else {
                    hide(binding.tvShowGoalOptions, binding.lytGoalsPicker);
                }
            }
        });
        sharedViewModel.getWeeklyGoalTargets().observe(this, new Observer<WeeklyGoal>() {
            @Override
            public void onChanged(WeeklyGoal weeklyGoal) {
                if(weeklyGoal != null) {
                    // Once goals are chosen, the picker, its open button and the close icon are
                    // hidden, and the card is relabelled as the user's own weekly goals.
                    hide(binding.ivCloseGoals, binding.tvShowGoalOptions, binding.lytGoalsPicker);
                    binding.lblGoals.setText(R.string.title_my_weekly_goals);
                    binding.tvDescGoals.setText(R.string.title_my_weekly_goals_desc);
                    initSelectedGoalsList(weeklyGoal.getWeeklyInstructions());
                    show(binding.lytSelectedGoalsList);
                }
                
                
            }
        });

        sharedViewModel.getShowWeeklyGoals().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showGoals) {
                if(showGoals) {
                    show(binding.cvWeeklyGoals);
                } else {
                    hide(binding.cvWeeklyGoals);
                }
            }
        });
    }

    public void initGoalsList(List<WeeklyInstruction> list) {
        // Removing all earlier views first means repeated updates replace the checkboxes instead
        // of adding more.
        LayoutInflater inflator = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding.lytGoalsList.removeAllViews();

        for(int i=0; list != null && i<list.size(); i++) {
            // The item layout's root must be an AppCompatCheckBox, because submitGoals casts every
            // child of the list to that type.
            AppCompatCheckBox checkBox = (AppCompatCheckBox) inflator.inflate(R.layout.item_weekly_goal, null, false);
            checkBox.setText(list.get(i).getInstruction().localize());
            checkBox.setId(list.get(i).getInstructionId());

            binding.lytGoalsList.addView(checkBox);
        }
    }

    /**
     * Only goals with status above 0 are listed. Status 2 shows a filled tick and status 1 an
     * unfilled one. The item layout must have the tick image as its first child and the text as
     * its second.
     */
    public void initSelectedGoalsList(List<WeeklyInstruction> list) {
        LayoutInflater inflator = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding.lytSelectedGoalsList.removeAllViews();

        for(int i=0; list != null && i<list.size(); i++) {
            if(list.get(i).getStatus() > 0) {
                LinearLayout layout = (LinearLayout) inflator.inflate(R.layout.item_weekly_selected_goal, null, false);
                ((TextView)layout.getChildAt(1)).setText(list.get(i).getInstruction().localize());
                ((ImageView)layout.getChildAt(0)).setId(list.get(i).getInstructionId());
                ((ImageView)layout.getChildAt(0)).setImageResource(list.get(i).getStatus() == 2 ? R.drawable.ic_tick_filled : R.drawable.ic_tick_unfilled);

                // The index is copied into a local variable because the loop counter cannot be
                // captured by the click listener.
                int index = i;
                ((ImageView)layout.getChildAt(0)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ImageView)v).setImageResource(list.get(index).getStatus() == 1 ? R.drawable.ic_tick_filled : R.drawable.ic_tick_unfilled);
                        // A tap asks for the opposite status: 1 becomes 2 (done) and 2 becomes 1.
                        // The icon is switched at once to match, before the view model replies.
                        sharedViewModel.markDoneUndone(list.get(index).getInstructionId(), list.get(index).getStatus() == 1 ? 2 : 1);
                    }
                });
                binding.lytSelectedGoalsList.addView(layout);
            }
        }
    }

    /**
     * Collects the view ids of checked boxes, which are instruction ids set by initGoalsList. An
     * empty selection shows a toast and nothing is submitted.
     */
    public void submitGoals() {
        List<Integer> goals = new ArrayList<>();
        for(int i=0; i<binding.lytGoalsList.getChildCount(); i++) {
            if(((AppCompatCheckBox)binding.lytGoalsList.getChildAt(i)).isChecked()) {
                goals.add(binding.lytGoalsList.getChildAt(i).getId());
            }
        }
        if(!goals.isEmpty()) {
            sharedViewModel.submitGoals(goals);
        } else {
            showToast("Please select a goals first.");
        }
    }

    /**
     * Kept as long as this fragment instance lives, so the targets pager can reopen the last
     * viewed page after the adapter is replaced.
     */
    int lastKnownProgressIndex = 0; 
    
    /**
     * Logic related to display of consultation feature
     */
    public void initConsultationBooking() {
        try {
            /*
             * Start Timer as user reaches Homepage
             */
            if (Preferences.getLong("CONSULTATION_TIMER_START") == -1) {
                // A stored value of -1 means the consultation timer has not started yet. The first
                // home visit records the current time, and later visits keep that first value.
                Preferences.update("CONSULTATION_TIMER_START", System.currentTimeMillis());
            }
            
            /*
             * Variant is determined for the user
             */
            String variant = RemotePrefs.getString("varients_consultation");
    
            /*
             * Image showing a video consult coach is changed for pre diabetic patients
             */
            try {
                // Users whose diabetes type is PRE_DIABETIC or NO_DIABETIC see a different coach
                // image. If the profile is missing, the exception is ignored and the default image
                // stays.
                if(AppState.getProfile().getTypeOfDiabetes().equals("PRE_DIABETIC") || AppState.getProfile().getTypeOfDiabetes().equals("NO_DIABETIC")) {
                    binding.ivCoach.setImageResource(R.drawable.other_lady);
                }
            } catch (Exception e){
        
            }
            
            /*
             * The big card is shown only for the BIG variant when no consultation is booked yet
             */
            if (!Preferences.getBoolean("ALREADY_BOOKED_CONSULTATION") && "BIG".equals(variant)) {
                    //Variant Big Mode
                    RemotePrefs.getString("consultation_variant");

                    ConsultationConfigs consultConfigs = (ConsultationConfigs) RemotePrefs.getObject("consultation_variants_cost", ConsultationConfigs.class);

                    long dateBookingStart = DateTimeUtils.parseDate(consultConfigs.getHomeCardConfigs().getStartDate(), "yyyy-MM-dd").getTime();
                    // Whole days since the configured start date, using 86,400,000 ms per day. For
                    // example, a start ten days ago gives 10, and with daysToShowCard 14 the card
                    // has 4 days left.
                    int daysElapsed = (int) ((System.currentTimeMillis() - dateBookingStart)/(1000*3600*24));

                    binding.tvTitleLabelConsultation.setText(consultConfigs.getHomeCardConfigs().getTitleForCard());

                    //make sure config is valid
                    if(consultConfigs != null ) {
                        // The big card shows when the config marks it available and either days
                        // remain or no day limit applies. With 14 days to show and 14 days
                        // elapsed, 14 - 14 is not above 0, so it shows only if the day limit is
                        // off.
                        if((consultConfigs.getHomeCardConfigs().getAvailableForUsers()&& (consultConfigs.getHomeCardConfigs().getDaysToShowCard() - daysElapsed > 0 || !consultConfigs.getHomeCardConfigs().getDaysLimitToShowCard() ))) {
                            show(binding.cvBookConsultation);
                        } 
                        
                        show(binding.lytConsultationA);
                        binding.tvStrikedCostA.setText(consultConfigs.getStrikedOffValueVariantA());
                        // The %@ placeholder in the subtitle is replaced by the remaining day
                        // count, for example "4" in the case above.
                        String subtitle = consultConfigs.getHomeCardConfigs().getSubtitleForCard().replace("%@",String.valueOf(consultConfigs.getHomeCardConfigs().getDaysToShowCard()-daysElapsed));

                        SpannableStringBuilder ssb = new SpannableStringBuilder(subtitle);

                        List<LocalizedText> boldTexts = consultConfigs.getHomeCardConfigs().getBoldTexts();
                        // The remaining-days number is added to the list of bold texts, so it is
                        // styled like the configured phrases.
                        boldTexts.add(new LocalizedText(String.valueOf(consultConfigs.getHomeCardConfigs().getDaysToShowCard()-daysElapsed),String.valueOf(consultConfigs.getHomeCardConfigs().getDaysToShowCard()-daysElapsed)));
                        for(int index=0; index<boldTexts.size(); index++) {
                            // Bold and 1.1x size are applied to the first occurrence of each
                            // phrase. A phrase not found in the subtitle makes indexOf return -1,
                            // setSpan then throws, and the outer catch hides the big card.
                            ssb.setSpan(new StyleSpan(Typeface.BOLD),subtitle.indexOf(boldTexts.get(index).localize()), subtitle.indexOf(boldTexts.get(index).localize()) + boldTexts.get(index).localize().length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ssb.setSpan(new RelativeSizeSpan(1.1f),subtitle.indexOf(boldTexts.get(index).localize()),subtitle.indexOf(boldTexts.get(index).localize())+boldTexts.get(index).localize().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        binding.tvLabelsConsultation.setText(ssb);

                        binding.ibHideConsultation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hide(binding.cvBookConsultation);
                                show(binding.cvVideoConsultationSmall);
                                AnalyticsUtils.logEvent("booking_close");
                            }
                        });
                        // The already-booked button appears only after the user has tried booking
                        // once, as recorded in TRIED_BOOKING_CONSULTATION.
                        if(Preferences.getBoolean("TRIED_BOOKING_CONSULTATION")) {
                            show(binding.alreadyBookedConsultation);
                        } else {
                            hide(binding.alreadyBookedConsultation);
                        }
                        binding.bookConsultation.setOnClickListener(this);
                        binding.alreadyBookedConsultation.setOnClickListener(this);
                        binding.tvMoreConsultationInfo.setOnClickListener(this);
                    }
            } else {
                // Users outside the BIG variant, or who said they have already booked, get only
                // the small consultation card, and only when the config marks it available.
                ConsultationConfigs consultConfigs = (ConsultationConfigs) RemotePrefs.getObject("consultation_variants_cost", ConsultationConfigs.class);
                if(consultConfigs.getHomeCardConfigs().getAvailableForUsers()) {
                    show(binding.cvVideoConsultationSmall);
                }
            }
        } catch (Exception e) {
            // Any failure while reading config or building the card hides the big card. The small
            // card's click handler is still attached below.
            hide(binding.cvBookConsultation);
        }
        // Attached on every path, so the small card always opens booking when it is visible.
        binding.cvVideoConsultationSmall.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the YouTube screen counts as watching the video. The card
        // is then animated away and marked as seen, the same as closing it by hand.
        if (resultCode == Activity.RESULT_OK && requestCode == YoutubeFullScreenActivity.RESULT) {
            AnalyticsUtils.logEvent("welcome_video_completed");
            AnimUtil.hideWithAnimation(getLifecycleActivity(), binding.cvWelcome, R.anim.shrink_from_bottom);
            Preferences.update("WELCOME_HOME_VIDEO_SEEN", true);
            mListener.showToolTip(getString(R.string.tap_to_see_the_video_anytime));
        }
    }

    /**
     * Opens a bottom sheet whose title and info text come from the consultants_list remote config
     * object.
     */
    public void showHelpText() {
        bottomSheetDialog = new BottomSheetDialog(getLifecycleActivity());
        bottomSheetDialog.setContentView(R.layout.layout_bottom_sheet_info);

        TextView tvTitle = bottomSheetDialog.findViewById(R.id.title);
        TextView tvInfo = bottomSheetDialog.findViewById(R.id.info);

        BookConsultation consultants = (BookConsultation) RemotePrefs.getObject("consultants_list", BookConsultation.class);

        tvTitle.setText(consultants.getInfo().getTitle());
        tvInfo.setText(consultants.getInfo().getInfoList());
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.show();

    }
}
