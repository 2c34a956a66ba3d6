/*
 * Drives the food screen. It inflates a data-bound layout and gets a FoodViewModel scoped to the
 * host activity, so the activity and this fragment share one set of LiveData. In onActivityCreated
 * it wires click listeners and observers: the observers push the selected day, posts, trackings,
 * portions and the active plan into the binding, and clicks on the day arrows, the week calendar
 * and the photo buttons call into the view model or the FoodActivity host. onResume refetches
 * posts and the plan, and updateCaloriesChart recomputes the calorie goal and intake whenever
 * portions or the plan change. onActivityCreated must run before onResume, because onResume uses
 * the sharedViewModel it assigns.
 */
package com.draverio.android.features.food;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentFoodListBinding;
import com.draverio.android.features.food.model.FoodBundle;
import com.draverio.android.features.food.model.FoodPost;
import com.draverio.android.features.food.model.FoodTracking;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.views.weeklyCalendar.WeekCalendar;
import com.draverio.android.views.weeklyCalendar.Weekday;

import java.util.Calendar;
import java.util.List;

public class FoodFragment extends BaseFragment implements View.OnClickListener {
    FragmentFoodListBinding binding;
    /**
     * Set in onAttach only when the host implements OnInteraction and cleared in onDetach; it
     * stays null for any other host. The value captured in onActivityCreated is the one handed to
     * the tracking adapter.
     */
    OnInteraction mListener;
    FoodViewModel sharedViewModel;
    FoodAdapter adapter;

    public FoodFragment() {
    }

    public static FoodFragment newInstance() {
         return new FoodFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_food_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to getActivity() rather than to this fragment means the host activity, and any
        // fragment of it, get the same FoodViewModel instance and observe the same LiveData.
        this.sharedViewModel = ViewModelProviders.of(getActivity()).get(FoodViewModel.class);
        binding.recyclerViewTrack.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds the view model's tracking list object itself. The getFoodTrackings
        // observer below only calls notifyDataSetChanged, so new rows reach the screen through
        // this shared list, not through the observed value.
        binding.recyclerViewTrack.setAdapter(new FoodTrackingAdapter(getActivity(), sharedViewModel.getFoodTrackingsList(), mListener));
        binding.ivNextDay.setOnClickListener(this);
        binding.ivPreviousDay.setOnClickListener(this);

        binding.btnAddPhotoFromCamera.setOnClickListener(this);
        binding.btnAddPhotoFromGallery.setOnClickListener(this);
        binding.weekView.setOnInteractionListener( new WeekCalendar.OnWeekCalendarListener() {
            @Override
            public void onWeekChange(int weekNumber) {

            }

            @Override
            public void onSelect(Weekday selection) {
                // A calendar tap only tells the view model the new date; the highlight and header
                // text change when getSelectedDay emits back to the observer below.
                sharedViewModel.updateSelectedDay(selection.getDateTime());
            }
        });

        // Arrow clicks and calendar taps both change the day through the view model, and they
        // reach the calendar, the header and the next arrow only through this observer.
        sharedViewModel.getSelectedDay().observe(this, new Observer<Calendar>() {
            @Override
            public void onChanged(Calendar runDay) {
                binding.weekView.setSelectedDate(runDay);
                // The header takes one of three forms: the "today" string, the weekday name for
                // recent days, or day and month otherwise, e.g. a date ten days back shows as "3
                // March".
                if(DateTimeUtils.isToday(runDay)){
                    binding.tvDay.setText(getString(R.string.today_new));
                } else if(runDay.getTimeInMillis() > (Calendar.getInstance().getTimeInMillis() - 518400000L)){
                    // within the last six days: show the weekday name
                    binding.tvDay.setText(DateTimeUtils.formatDate(runDay.getTimeInMillis(), "EEEE"));
                }  else {
                    binding.tvDay.setText(DateTimeUtils.formatDate(runDay.getTimeInMillis(), "d MMMM"));
                }
                //grey out the right arrow when today is selected
                binding.ivNextDay.setImageTintList(ContextCompat.getColorStateList(getContext(), DateTimeUtils.isToday(runDay) ? R.color.grey_light : R.color.colorGray));
                //disable next button for future dates
                binding.ivNextDay.setEnabled(!DateTimeUtils.isToday(runDay));
            }
        });

        // A null message is skipped, so the thumbnail and text already on screen stay as they are.
        sharedViewModel.getWelcomeMessage().observe(this, (message)->{
            if(message!=null) {
                binding.ivHCP.setImageURI(message.getThumbnail());
                binding.tvMessage.setText(message.getMessage().localize());
            }
        });

        sharedViewModel.getFoodPosts().observe(this, new Observer<List<FoodBundle>>() {
            @Override
            public void onChanged(List<FoodBundle> posts) {
                if(posts!=null) {
                    // The list goes into the binding variable and the layout renders it; a null
                    // emission keeps the list currently shown.
                    binding.setFoodList(posts);
                }
            }
        });

        sharedViewModel.getFoodTrackings().observe(this, new Observer<List<FoodTracking>>() {
            @Override
            public void onChanged(List<FoodTracking> foodTrackings) {
                if(foodTrackings!=null) {
                    binding.recyclerViewTrack.getAdapter().notifyDataSetChanged();
                }
            }
        });

        sharedViewModel.getLoadingFood().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                binding.setLoading(loading);
            }
        });

        // Help views are keyed by this class's simple name.
        initHelpViews(binding.howItWorks, this.getClass().getSimpleName());

        binding.thanksView.setType(1);

        // Switches between the tracking and logging panels. The Track id fades tracking in and
        // slides logs down, and any other checked id does the reverse. The calorie buttons in
        // updateCaloriesChart call performClick on these radio buttons, so they get the same
        // animations.
        binding.rgTrackOrLog.setOnCheckedChangeListener((radioGroup, id) -> {
            if(id == R.id.rbTrack){
                AnimUtil.showWithAnimation(getActivity(), binding.lytTrack, R.anim.fade_in);
                AnimUtil.hideWithAnimation(getActivity(), binding.lytLogs, R.anim.slide_out_down);
                hide(binding.lytLogs);
            } else {
                AnimUtil.hideWithAnimation(getActivity(), binding.lytTrack, R.anim.fade_out);
                AnimUtil.showWithAnimation(getActivity(), binding.lytLogs, R.anim.slide_in_up);
            }
        });

        sharedViewModel.getMealPosted().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSentSuccessfully) {
                if(isSentSuccessfully!=null) {
                    isSentSuccessfully.booleanValue();
                }
            }
        });

        sharedViewModel.getPostUploaded().observe(getViewLifecycleOwner(), (uploaded) -> {
            if(uploaded!=null && uploaded) {
            }
        });

        //logging
        binding.recyclerViewPortions.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Portions show in a three-column grid backed by the view model's current reading list.
        // The portion index observer redraws one cell of it, and updateCaloriesChart redraws all
        // of them.
        binding.recyclerViewPortions.setAdapter(new PortionProgressAdapter(sharedViewModel.getCurrentLoggableReadingList()));

        // Any non-null portions emission recomputes the calorie chart and its labels.
        sharedViewModel.getPortions().observe(this, new Observer<List<LoggableReading>>() {
            @Override
            public void onChanged(List<LoggableReading> loggableReadingList) {
                if(loggableReadingList!=null) {
                    updateCaloriesChart(loggableReadingList);
                }
            }
        });

        sharedViewModel.getPortionIndex().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer index) {
                if(index!=null) {
                    // Only the changed position is rebound instead of the whole grid.
                    binding.recyclerViewPortions.getAdapter().notifyItemChanged(index);
                }
            }
        });

        sharedViewModel.getLoadingFood().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                binding.setLoading(loading);
            }
        });

        //if default plan -> show widget to get plan
        //if not default plan -> show calorie tracking chart
        sharedViewModel.getActivePlan().observe(this, new Observer<ActivePlan>() {
            @Override
            public void onChanged(ActivePlan activePlan) {
                // A null plan falls into the else branch, so the calorie summary is shown until a
                // default plan is reported. The get-plan buttons get their click listener only in
                // the default-plan case.
                if(activePlan!=null && activePlan.getHealthPlan().isDefaultPlan()){
                    hide(binding.lytPortions, binding.lytUserWithPlanSummary);
                    show(binding.lytGetMyPlan, binding.lytUserWithoutPlanTodo);
                    binding.btnGetYourPlan.setOnClickListener(FoodFragment.this);
                    binding.btnGetYourPlan2.setOnClickListener(FoodFragment.this);
                } else {
                    // Recomputes from the current readings so that the chart holds fresh numbers
                    // before it becomes visible.
                    updateCaloriesChart(sharedViewModel.getCurrentLoggableReadingList());
                    show(binding.lytPortions, binding.lytUserWithPlanSummary);
                    hide(binding.lytUserWithoutPlanTodo, binding.lytGetMyPlan);
                }
            }
        });

        binding.tvHelp.setOnClickListener(this);

    }

    /**
     * Takes the goal from getCalories and the intake from getCaloriesTaken, then fills the
     * circular chart, the calorie labels and the progress bar from those two ints. For example, a
     * goal of 2000 with 2300 eaten shows -300 remaining and turns the bar, the remaining label,
     * the count and the chart red. The click listeners are attached again on every call. Any
     * exception is caught and ignored, so a failure part way leaves the updates made before it in
     * place.
     */
    public void updateCaloriesChart(List<LoggableReading> currentReading){
        try {
            int calories = getCalories();
            int caloriesTaken = getCaloriesTaken();

            binding.chart.setMaxProgress(calories);
            binding.chart.setCurrentProgress(caloriesTaken);
            binding.tvCalories.setText(NumberUtil.format(caloriesTaken));
            binding.tvTotalCalories.setText(getString(R.string.of_calories, NumberUtil.format(calories)));
            binding.tvCaloriesGoal.setText(NumberUtil.format(calories));
            binding.tvCaloriesGoalNew.setText(NumberUtil.format(calories));
            binding.tvCaloriesLogged.setText(NumberUtil.format(caloriesTaken));
            binding.tvCaloriesRemaining.setText(NumberUtil.format(calories - caloriesTaken));
            binding.caloriesBar.setMax(calories);
            binding.caloriesBar.setProgressText(String.valueOf(caloriesTaken));
            // Percent of the goal eaten, e.g. 250 of 2000 gives 12.5. Because the division is on
            // doubles, a zero goal yields Infinity or NaN here rather than throwing.
            final double percent = caloriesTaken / (double) calories * 100;
            try {
                int per = NumberUtil.getInt(Double.valueOf(percent));
                // A nonzero fill up to 15 percent uses text_color_3 for the bar text and anything
                // else uses white; if the conversion above throws, white is used.
                binding.caloriesBar.setTextProgressColor(per != 0 && per <= 15
                        ? ContextCompat.getColor(getActivity(), R.color.text_color_3) : ContextCompat.getColor(getActivity(), R.color.white));
            } catch (Exception e){
                binding.caloriesBar.setTextProgressColor(ContextCompat.getColor(getActivity(), R.color.white));
            }
            binding.caloriesBar.setProgress(caloriesTaken);
            // Going over the goal switches the bar and the remaining label to red, and staying at
            // or under it uses the primary colours.
            if(caloriesTaken > calories){
                binding.caloriesBar.setProgressColor(ContextCompat.getColor(getActivity(), R.color.red));
                binding.tvCaloriesRemaining.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
            } else {
                binding.caloriesBar.setProgressColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                binding.tvCaloriesRemaining.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryNewDark));
            }

            binding.btnCaloriesShowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the radio button, rather than swapping views here, routes through
                    // the radio group listener so the logs panel appears with its animation.
                    binding.rbLogs.performClick();
                }
            });

            binding.tvNotUpdated.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The subscribed wording is the default, and only non-subscribers see the
                    // other message.
                    String alertMessage = getString(R.string.no_calories_subscribed);
                    boolean isSubscribed = AppState.isSubscribed();
                    if(!isSubscribed){
                        alertMessage = getString(R.string.no_calories_not_subscribed);
                    }
                    showAlert(alertMessage);

                }
            });

            binding.ivCloseCalories.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes back to the tracking panel through the same radio group listener.
                    binding.rbTrack.performClick();
                }
            });

            // With a zero goal the "of N calories" label is hidden instead of showing a goal of 0.
            if(calories==0){
                hide(binding.tvTotalCalories);
            }

            if(caloriesTaken > calories){
                binding.tvCalories.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                binding.chart.setDotColor(ContextCompat.getColor(getActivity(), R.color.red));
                binding.chart.setProgressColor(ContextCompat.getColor(getActivity(), R.color.red));
            } else {
                binding.tvCalories.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                binding.chart.setDotColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                binding.chart.setProgressColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            }

            // Rebinds the whole portion grid and forces the chart to redraw with the new values.
            binding.recyclerViewPortions.getAdapter().notifyDataSetChanged();
            binding.chart.invalidate();
        } catch (Exception e){

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        updateTitle();
        // Each resume refetches posts and the active plan, and the results arrive through the
        // observers registered in onActivityCreated.
        sharedViewModel.getFoodPostsFromAPI();
        sharedViewModel.getActivePlanFromAPI();
        AnalyticsUtils.logScreen(getActivity(), "food_logging");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        // Serves every view registered with this as its listener. The host casts assume the
        // activity is a FoodActivity and throw ClassCastException otherwise.
        switch (v.getId()){
            case R.id.btnAddPhotoFromCamera:
                ((FoodActivity)getActivity()).getCameraStoragePermissions(BaseActivity.PermissionType.CAMERA);
                AnalyticsUtils.logScreen(getActivity(), "food_logging_camera");
                break;
            // Quick-log mode is set on the host before the gallery permission is requested; the
            // camera branch does not set it.
            case R.id.btnAddPhotoFromGallery:
                ((FoodActivity)getActivity()).setQuickLog(true);
                ((FoodActivity)getActivity()).getCameraStoragePermissions(BaseActivity.PermissionType.GALLERY);
                AnalyticsUtils.logScreen(getActivity(), "food_logging_gallery");
                break;
            case R.id.btnGetYourPlan:
            case R.id.btnGetYourPlan2:
                ((FoodActivity)getActivity()).showSurvey();
                break;
            case R.id.ivNextDay:
                // The arrow is already disabled on today, and this check also stops advancing past
                // today if a click still arrives.
                if(!DateTimeUtils.isToday(sharedViewModel.getSelectedDay().getValue())){
                    sharedViewModel.goToNextDay();
                }
                break;
            case R.id.ivPreviousDay:
                sharedViewModel.goToPreviousDay();
                break;
            case R.id.tvHelp:
                FoodGuideActivity.start(getActivity());
                setTransition(R.anim.slide_in_right);
                break;
        }
    }

    /**
     * Uses the view model's recommended total for the selected day, falls back to the stored
     * AppState value when that is 0, and writes the chosen value back so it becomes the next
     * fallback. For example, 0 from the view model with 1800 stored keeps 1800, while 2100 from
     * the view model replaces the stored value with 2100. If anything throws, the stored value is
     * returned.
     */
    public int getCalories(){
        try {
            double calories = sharedViewModel.getTotalRecommendedCaloriesForDay();
            if(calories==0){
                calories = AppState.getRecommendedCalories();
            }
            AppState.updateRecommendedCalories(calories);
            return NumberUtil.getRoundInt(calories);
        } catch (Exception e){
            return NumberUtil.getRoundInt(AppState.getRecommendedCalories());
        }
    }

    /**
     * Intake is the day's total from the posts held in the view model, converted with
     * NumberUtil.getInt.
     */
    public int getCaloriesTaken(){
        return NumberUtil.getInt(Double.valueOf(sharedViewModel.getTotalCaloriesTakenForDayFromPosts()));
    }

    @Override
    public void showThankyou(){
        binding.thanksView.show();
    }

    /**
     * Callbacks the host activity implements; onAttach picks them up and passes them through
     * mListener to the tracking adapter.
     */
    public interface OnInteraction{
        void onTap(FoodPost foodPost);
        void onEdit(FoodTracking foodTracking);
        void onDelete(FoodPost deletedFoodPost);
    }

    /**
     * If the host is not a FoodActivity the cast throws and is ignored, leaving the title as it
     * is.
     */
    public void updateTitle(){
        try {
            ((FoodActivity) getActivity()).setTitle(getString(R.string.food));
        } catch (Exception e){

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The catch covers calls made before onActivityCreated has assigned sharedViewModel, when
        // the reset below would hit a null reference.
        if (isVisibleToUser){
            try {
                updateTitle();
                sharedViewModel.resetFoodLoggingData();
            } catch (Exception e){

            }
        }
    }
}
