/*
 * Drives the activity screen: it shows the day's step count against a target, an editable list of
 * logged exercise readings, a seven-day bar chart of step totals, and bottom sheets for choosing
 * which step source is preferred. All screen state comes from a BeingActiveViewModel scoped to the
 * host activity, which the fragment observes and pushes week, day, reading and device changes back
 * into. Device choices are written to AppState, and the view model is then asked to reload steps.
 * onAttach must run before onActivityCreated so the reading callback exists when the adapter is
 * built. The Google Fit permission request is launched from here against the activity, and
 * updateGoogleFitConnected is called once it succeeds.
 */
package com.draverio.android.features.beingActive;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.app.App;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.data.Excercise;
import com.draverio.android.data.Preferences;
import com.draverio.android.data.RemotePrefs;
import com.draverio.android.databinding.FragmentBeingActiveBinding;
import com.draverio.android.features.beingActive.model.Devices;
import com.draverio.android.features.devices.DevicesActivity;
import com.draverio.android.features.devices.PermissionRationalActivity;
import com.draverio.android.features.picker.PickerActivity;
import com.draverio.android.features.picker.PickerItem;
import com.draverio.android.model.DailySteps;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.Profile;
import com.draverio.android.model.Reading;
import com.draverio.android.model.Unit;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AndroidUtils;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;
import com.draverio.android.views.weeklyCalendar.WeekCalendar;
import com.draverio.android.views.weeklyCalendar.Weekday;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class BeingActiveFragment extends BaseFragment implements View.OnClickListener {

    FragmentBeingActiveBinding binding;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Created by showConnectedGoogleFit and kept so onResume can tell whether a switch sheet is
     * already on screen and updateGoogleFitConnected can dismiss it.
     */
    BottomSheetDialog deviceSwitchSheet;
    /**
     * Taken from the host activity in onAttach when it implements the interface and cleared in
     * onDetach. It stays null otherwise, and the adapter and the new-reading editor then get null.
     */
    ActivityStepsAdapter.OnReadingInteraction mListener;
    BeingActiveViewModel sharedViewModel;
    /**
     * Holds the step source that was preferred when steps were last reloaded. It is read from
     * AppState when the fragment object is built, so onResume can spot a change made elsewhere,
     * for example in DevicesActivity.
     */
    Devices currentDevice = AppState.getPreferredStepCounter();

    public static BeingActiveFragment newInstance() {
        return new BeingActiveFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_being_active, container, false);
        return binding.getRoot();
    }

    /**
     * Wires every view to the shared view model: it sets click handlers and week-calendar
     * callbacks, then registers one LiveData observer per piece of screen state (readings,
     * selected day, target, steps, picked exercise, chart readings). Observers use this fragment
     * as the lifecycle owner.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to the activity gives every fragment of that activity the same view model
        // instance, so state survives switching between them.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(BeingActiveViewModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the view model's current list object. The readings observer below only
        // calls notifyDataSetChanged and never passes a new list, so the adapter shows whatever
        // that list holds.
        binding.recyclerView.setAdapter(new ActivityStepsAdapter(getContext(), sharedViewModel.getCurrentLoggableReadingList(), mListener));
        binding.tvAddMinutes.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
        binding.ivPrevious.setOnClickListener(this);
        binding.tvConnectWithMyDevice.setOnClickListener(this);
        binding.cvManualSteps.setOnClickListener(this);
        binding.tvPreviousSubmissions.setOnClickListener(this);
        binding.ivSubmitSS.setOnClickListener(this);
        // Selecting a day or paging to another week is forwarded to the view model, which then
        // feeds the selected day and readings back through the observers below.
        binding.weekView.setOnInteractionListener(new WeekCalendar.OnWeekCalendarListener() {
            @Override
            public void onSelect(Weekday day) {
                sharedViewModel.updateSelectedDay(day.getDateTime());
            }

            @Override
            public void onWeekChange(int weekNo) {
                sharedViewModel.setWeekNo(weekNo);
            }
        });
        // Runs after the listener is set, so any onSelect or onWeekChange it triggers already
        // reaches the view model.
        binding.weekView.dummySwipe();
        // A null list is ignored. Otherwise the list is redrawn and scrolled to the first row so
        // the newest entry at position 0 is visible.
        sharedViewModel.getLoggableReadings().observe(this, new Observer<List<LoggableReading>>() {
            @Override
            public void onChanged(List<LoggableReading> list) {
                if (list != null) {
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                    binding.recyclerView.scrollToPosition(0);
                }
            }
        });

        sharedViewModel.getSelectedDay().observe(this, new Observer<Calendar>() {
            @Override
            public void onChanged(Calendar calendar) {
                binding.weekView.setSelectedDate(calendar);
            }
        });

        // Only a positive target updates the caption. A null or zero target leaves the text as it
        // was, and the steps observer handles the zero case.
        sharedViewModel.getTarget().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer target) {
                if (target != null && target > 0) {
                    binding.tvTotalSteps.setText(getString(R.string.of_steps, NumberUtil.format(target)));
                    if (target == 0) binding.tvTotalSteps.setText(getString(R.string.steps).toLowerCase());
                }
            }
        });

        // Each new step count redraws the progress ring, the big number and the target caption.
        // When the current target is 0 the caption falls back to the plain lowercase steps word
        // instead of showing a zero target.
        sharedViewModel.getCurrentSteps().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer steps) {
                if (steps != null) {
                    binding.tvUnit.setText(R.string.steps);
                    // The maximum is set before the current progress so the ring scales the new
                    // value against the up-to-date target.
                    binding.stepsChart2.setMaxProgress(sharedViewModel.getCurrentTarget());
                    binding.stepsChart2.setCurrentProgress(steps);
                    binding.tvSteps.setText(NumberUtil.format(steps));
                    binding.tvTotalSteps.setText(getString(R.string.of_steps, NumberUtil.format(sharedViewModel.getCurrentTarget())));
                    if (sharedViewModel.getCurrentTarget() == 0)
                        binding.tvTotalSteps.setText(getString(R.string.steps).toLowerCase());
                    // The edit field shows the automatically counted steps from the view model,
                    // not the observed value, so the two can differ.
                    binding.etSteps.setText(String.valueOf(sharedViewModel.getAutoSteps()));
                    updateAutomaticStepsViews();
                }
            }
        });

        // A picked exercise opens the inline minutes editor and scrolls it into view. Setting the
        // picked item back to null hides the editor and clears its text, which is also how a
        // submitted value resets it.
        sharedViewModel.getPickedItem().observe(this, new Observer<PickerItem>() {
            @Override
            public void onChanged(final PickerItem pickerItem) {
                if (pickerItem != null) {
                    binding.cvNewReading.setVisibility(View.VISIBLE);
                    binding.tvNewReadingTitle.setText(pickerItem.getTitle());
                    requestFocus(binding.etNewReading);
                    binding.scrollView.smoothScrollTo(binding.cvNewReading.getBottom(), binding.cvNewReading.getBottom());
                    // The listener is replaced on every pick so it captures the current pickerItem
                    // id.
                    binding.etNewReading.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_DONE && !StringUtil.isNullOrEmpty(v.getText().toString())) {
                                // Only a Done action with non-empty text submits. The typed number
                                // is sent as a minutes reading for the picked exercise through the
                                // activity callback. The picked item is then cleared, which runs
                                // the null branch above.
                                mListener.editReading(new LoggableReading(NumberUtil.getDouble(v.getText().toString()), 2, pickerItem.getId(), Unit.MINUTES));
                                sharedViewModel.setPickedItem(null);
                                hideKeyboard();
                            }
                            // Returning false lets the keyboard's own Done handling continue after
                            // the reading is submitted.
                            return false;
                        }
                    });
                } else {
                    binding.cvNewReading.setVisibility(View.GONE);
                    binding.etNewReading.setText("");
                }
            }
        });

        updateAutomaticStepsViews();

        // Checking rbTrack animates lytTrack out and lytLogs in. Any other choice does the reverse
        // and asks the view model to reload the weekly readings for the chart.
        binding.rgTrackOrLog.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbTrack) {
                AnimUtil.hideWithAnimation(getActivity(), binding.lytTrack, R.anim.slide_out_down);
                AnimUtil.showWithAnimation(getActivity(), binding.lytLogs, R.anim.grow_from_top);
            } else {
                AnimUtil.showWithAnimation(getActivity(), binding.lytTrack, R.anim.grow_from_top);
                AnimUtil.hideWithAnimation(getActivity(), binding.lytLogs, R.anim.slide_out_down);
                sharedViewModel.getWeeklyReadings();
            }
        });

        // Rebuilds the weekly chart on each new list of readings: day labels, per-day totals, axis
        // range and the target line. A null list leaves the chart untouched.
        sharedViewModel.getChartReadings().observe(this, new Observer<List<Reading>>() {
            @Override
            public void onChanged(List<Reading> readings) {
                if (readings != null) {

                    // The target is read once from AppState for this rebuild. It decides both the
                    // limit line and the default axis height.
                    int target = AppState.getStepsTarget();
                    // A new gesture listener is attached on every rebuild. Only fling is handled,
                    // so the chart doubles as a swipe area for changing weeks.
                    binding.chart.setOnChartGestureListener(new OnChartGestureListener() {

                        @Override
                        public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

                        }

                        @Override
                        public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

                        }

                        @Override
                        public void onChartLongPressed(MotionEvent me) {

                        }

                        @Override
                        public void onChartDoubleTapped(MotionEvent me) {

                        }

                        @Override
                        public void onChartSingleTapped(MotionEvent me) {

                        }

                        // The horizontal distance runs from the fling's start point to its end
                        // point. Flings shorter than 100 pixels are ignored. A positive distance
                        // (finger moved right) calls swipeRight, the same call the next arrow
                        // makes, and a negative one calls swipeLeft.
                        @Override
                        public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
                            float getX = me1.getX();
                            float getY = me2.getX();
                            float diff = getY - getX;
                            if (Math.abs(diff) > 100) {
                                if (diff > 0) {
                                    binding.weekView.swipeRight();
                                } else {
                                    binding.weekView.swipeLeft();
                                }
                            }
                        }

                        @Override
                        public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

                        }

                        @Override
                        public void onChartTranslate(MotionEvent me, float dX, float dY) {

                        }
                    });

                    binding.chart.setDrawBarShadow(false);
                    binding.chart.setDrawValueAboveBar(false);
                    binding.chart.getDescription().setEnabled(false);
                    binding.chart.setDrawGridBackground(false);
                    // Touch stays enabled while drag, scale and pinch are off, so gestures still
                    // reach the fling handler without moving the chart.
                    binding.chart.setTouchEnabled(true);
                    binding.chart.setDragEnabled(false);
                    binding.chart.setScaleEnabled(false);

                    binding.chart.getLegend().setEnabled(false);
                    binding.chart.setMaxVisibleValueCount(60);
                    binding.chart.setPinchZoom(false);
                    binding.chart.setDrawGridBackground(false);
                    binding.chart.setDrawValueAboveBar(false);

                    XAxis xAxis = binding.chart.getXAxis();
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    xAxis.setDrawGridLines(false);
                    xAxis.setGranularity(1f); // only intervals of 1 day
                    xAxis.setLabelCount(7);
                    // X-axis labels are blanked and turned off because the day names are drawn as
                    // TextViews in lytWeekDays above the chart.
                    xAxis.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            return "";
                        }
                    });
                    xAxis.setDrawLabels(false);

                    YAxis leftAxis = binding.chart.getAxisLeft();
                    leftAxis.setLabelCount(10, false);
                    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                    leftAxis.setSpaceTop(10f);
                    leftAxis.setAxisMinimum(0f);
                    leftAxis.setGridColor(ContextCompat.getColor(getActivity(), R.color.new_separator));
                    leftAxis.setDrawTopYLabelEntry(false);

                    // Headroom of 20% above the target
                    float maxValue = 0;
                    // With a target of 10000 this gives 10000 + 100 × 20 = 12000. With no positive
                    // target the starting height is 1000. It can still be raised by a taller bar
                    // below.
                    if (target > 0)
                        maxValue = AppState.getStepsTarget() + ((AppState.getStepsTarget() / 100f) * 20f);
                    else maxValue = 1000;
                    leftAxis.setDrawLimitLinesBehindData(true);
                    leftAxis.setZeroLineColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    leftAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColor));
                    leftAxis.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.avenir));

                    // Existing limit lines are cleared first so repeated rebuilds don't stack
                    // target lines. A new one is added only for a positive target.
                    leftAxis.removeAllLimitLines();
                    if (target > 0)
                        leftAxis.addLimitLine(new LimitLine(target));

                    YAxis rightAxis = binding.chart.getAxisRight();
                    rightAxis.setDrawAxisLine(false);
                    rightAxis.setDrawGridLines(false);
                    rightAxis.setDrawZeroLine(false);
                    rightAxis.setDrawGridLinesBehindData(false);
                    rightAxis.setDrawLabels(false);
                    rightAxis.setDrawTopYLabelEntry(false);

                    ArrayList<BarEntry> values = new ArrayList<BarEntry>();

                    Profile profile = AppState.getProfile();
                    Calendar currentLoop = Calendar.getInstance();
                    // The week starts at the plan start date plus whole weeks for the selected
                    // week number: week 1 starts on the plan start day and week 3 fourteen days
                    // later. Without a profile or plan start date the week starts today.
                    if (profile != null && profile.getPlanStartDate() != null) {
                        long startWeekDate = profile.getPlanStartDate();
                        int weekNo = sharedViewModel.getWeekNo();
                        long millis = startWeekDate + (86400 * 7 * (weekNo - 1) * 1000L);
                        currentLoop.setTimeInMillis(millis);
                    } else currentLoop.setTimeInMillis(Calendar.getInstance().getTimeInMillis());

                    binding.tvWeek.setText(getString(R.string.week) + " " + sharedViewModel.getWeekNo());

                    LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Old labels are removed so each rebuild leaves exactly seven day names.
                    binding.lytWeekDays.removeAllViews();

                    // A weight sum of 7 with one label per day at weight 1 splits the row into
                    // equal columns, shifted 45 dp from the left edge.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 7);
                    layoutParams.setMargins(AndroidUtils.dpToPx(getActivity(), 45f), 0, 0, 0);
                    binding.lytWeekDays.setLayoutParams(layoutParams);

                    // Maps a per-day key from DateTimeUtils.getDayOfMonthUniqueValue to that day's
                    // bar height. Seeding all seven days with 0 makes days without readings still
                    // appear as empty bars.
                    HashMap<Float, Float> daysHashmap = new HashMap<Float, Float>();

                    for (int i = 0; i < 7; i++) {
                        Calendar loopCalendar = Calendar.getInstance();
                        loopCalendar.setTimeInMillis(currentLoop.getTimeInMillis());

                        TextView textViewDay = (TextView) vi.inflate(R.layout.custom_weekday_label, null, false);
                        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        linearLayoutParams.weight = 1;
                        textViewDay.setLayoutParams(linearLayoutParams);
                        SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("EEE", new Locale(LocaleManager.getLocale()));
                        textViewDay.setText(simpleDateFormatDay.format(loopCalendar.getTime()).toUpperCase());

                        binding.lytWeekDays.addView(textViewDay);
                        // The label uses the copy loopCalendar, but the key is taken from
                        // currentLoop before it moves forward one day, so both refer to the same
                        // day.
                        daysHashmap.put(DateTimeUtils.getDayOfMonthUniqueValue(currentLoop.getTimeInMillis()), 0f);
                        currentLoop.add(Calendar.DATE, 1);
                    }

                    // Each reading's value is read as an int and multiplied by 100 before being
                    // added to its day. Readings on the same day are summed, and a reading whose
                    // day is outside the seeded week gets its own key and bar.
                    for (int i = 0; i < readings.size(); i++) {
                        float val = NumberUtil.getInt(readings.get(i).getValue());
                        float startDateStamp = DateTimeUtils.getDayOfMonthUniqueValue(readings.get(i).getReadingTimestamp());
                        if (daysHashmap.containsKey(startDateStamp)) {
                            daysHashmap.put(startDateStamp, daysHashmap.get(startDateStamp) + (val * 100));
                        } else {
                            daysHashmap.put(startDateStamp, val * 100);
                        }
                    }

                    // Each map entry becomes a bar at its day key. HashMap order is not fixed, but
                    // the x position comes from the key, not from the list order. The axis height
                    // grows to fit the tallest bar.
                    for (Map.Entry<Float, Float> entry : daysHashmap.entrySet()) {
                        values.add(new BarEntry(entry.getKey(), entry.getValue()));
                        if (maxValue < entry.getValue()) maxValue = entry.getValue();
                    }

                    // 500 of headroom is added on top. For example, a 12000 target with a tallest
                    // bar of 15000 gives an axis maximum of 15500.
                    leftAxis.setAxisMaximum(maxValue + 500f);

                    leftAxis.setDrawTopYLabelEntry(true);
                    BarDataSet set1 = null;

                    // When the chart already has a data set, only its values are replaced and both
                    // data and chart are notified so ranges are recalculated. A data set is built
                    // only the first time.
                    if (binding.chart.getData() != null && binding.chart.getData().getDataSetCount() > 0) {

                        set1 = (BarDataSet) binding.chart.getData().getDataSetByIndex(0);
                        set1.setValues(values);
                        binding.chart.getData().notifyDataChanged();
                        binding.chart.notifyDataSetChanged();

                    } else {

                        set1 = new BarDataSet(values, "The year 2021");

                        set1.setDrawValues(false);
                        set1.setDrawIcons(false);
                        set1.setColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

                        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                        dataSets.add(set1);

                        BarData data = new BarData(dataSets);
                        data.setValueTextSize(10f);
                        // Bars take half of each one-unit day slot, matching the x granularity of
                        // 1.
                        data.setBarWidth(0.5f);

                        binding.chart.setData(data);
                    }

                    binding.chart.invalidate();
                }
            }
        });

        // The add-minutes button is hidden while the soft keyboard is open and shown again when it
        // closes.
        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                binding.tvAddMinutes.setVisibility(isOpen?View.GONE:View.VISIBLE);
            }
        });

        initHelpViews(binding.howItWorks, getClass().getSimpleName());
        binding.thanksView.setType(2);

        AnalyticsUtils.logScreen(getActivity(), "activity_logging");
    }

    /**
     * Without an active step counter only the connect prompt is shown. Otherwise the steps field
     * and the preferred-device row are shown, with that device's logo, and the row opens the
     * device picker. Called at setup and after every step update.
     */
    public void updateAutomaticStepsViews() {
        if (!sharedViewModel.isStepCounterActive(getActivity())) {
            show(binding.tvConnectWithMyDevice);
            hide(binding.lytEtSteps, binding.lytPreferredDevice);
        } else {
            hide(binding.tvConnectWithMyDevice);
            show(binding.lytEtSteps, binding.lytPreferredDevice);
            binding.ivPreferredDevice.setImageResource(AppState.getPreferredStepCounterLogo());
            binding.lytPreferredDevice.setOnClickListener(this);
        }
    }

    /**
     * On each resume: steps are reloaded if the preferred source changed while away or is DROOBI,
     * the Google Fit switch sheet is offered for DROOBI, and the activity-recognition permission
     * is checked.
     */
    @Override
    public void onResume() {
        super.onResume();

        // currentDevice is updated only after the reload is requested, so the next resume compares
        // against the source just loaded.
        if (currentDevice != AppState.getPreferredStepCounter() || AppState.getPreferredStepCounter() == Devices.DROOBI) {
            sharedViewModel.getActivePlanFromAPI();
            currentDevice = AppState.getPreferredStepCounter();
        }

        // The sheet is opened when none exists yet or the previous one is no longer showing, so a
        // visible sheet is never stacked with a second one.
        if (AppState.getPreferredStepCounter() == Devices.DROOBI && deviceSwitchSheet == null) {
            showConnectedGoogleFit();
        } else if (AppState.getPreferredStepCounter() == Devices.DROOBI && deviceSwitchSheet != null && !deviceSwitchSheet.isShowing()) {
            showConnectedGoogleFit();
        }

        // Checked on every resume while Droobi is preferred on Android Q or later, so the rationale
        // screen reopens each time the fragment resumes without ACTIVITY_RECOGNITION granted.
        if (!AppState.isBelowAndroidQ() && AppState.getPreferredStepCounter() == Devices.DROOBI
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
            PermissionRationalActivity.start(getActivity());
            setTransition(R.anim.slide_in_up);
        }
    }

    /**
     * The view model belongs to the activity and can outlive this fragment, so its steps listener
     * is released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        sharedViewModel.unregisterStepsListener();
    }

    /**
     * Runs before onActivityCreated, so a host activity implementing the callback is in place when
     * the adapter and editor are wired.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ActivityStepsAdapter.OnReadingInteraction) {
            mListener = (ActivityStepsAdapter.OnReadingInteraction) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Handles the screen's buttons plus the connect-another button inside the device bottom sheet.
     * Week arrows go through the calendar so its callbacks update the view model.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddMinutes: {
                PickerActivity.start(getActivity(), Excercise.getAll());
                setTransition(R.anim.slide_in_from_bottom);
                break;
            }
            case R.id.tvPreviousSubmissions: {
                FragmentHandler.addFragment(this, RequestLogsFragment.newInstance());
                break;
            }
            case R.id.ivNext: {
                binding.weekView.swipeRight();
                break;
            }

            case R.id.ivPrevious: {
                binding.weekView.swipeLeft();
                break;
            }

            case R.id.lytPreferredDevice: {
                showConnectedDevices();
                break;
            }

            // Both buttons open the device list. The bottom sheet is dismissed if it is showing,
            // because tvConnectAnotherDevice sits inside it.
            case R.id.tvConnectAnotherDevice:
            case R.id.tvConnectWithMyDevice: {
                DevicesActivity.start(getActivity());
                setTransition(R.anim.slide_in_right);
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) bottomSheetDialog.dismiss();
                break;
            }
            // The host activity must be a BaseActivity. It is asked for gallery permissions for
            // submitting a screenshot.
            case R.id.ivSubmitSS: {
                if ((BaseActivity) getActivity() != null) {
                    ((BaseActivity) getActivity()).getCameraStoragePermissions(BaseActivity.PermissionType.GALLERY);
                }
                break;
            }
        }
    }

    /**
     * Handles device taps in the sheet from showConnectedDevices. Every tap, including a DROOBI
     * tap that is refused, ends by reloading steps and dismissing that sheet. bottomSheetDialog is
     * never null here because only that sheet uses this listener.
     */
    public View.OnClickListener onBottomSheetInteraction = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.deviceDroobi: {
                    // Below Android Q the hardware step counter sensor is looked up and its
                    // presence stored. DROOBI becomes preferred only if the sensor exists;
                    // otherwise a toast is shown and the preference stays as it was.
                    if (AppState.isBelowAndroidQ()) {
                        SensorManager mSensorManager = (SensorManager) App.getContext().getSystemService(Context.SENSOR_SERVICE);
                        Sensor mStepCounter = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
                        AppState.setHasStepSensor(mStepCounter != null);
                        if (AppState.hasStepSensor()) {
                            AppState.setPreferredStepCounter(Devices.DROOBI);
                        } else {
                            showToast(getString(R.string.no_step_sensor));
                        }
                    } else {
                        // On Android Q and later the runtime ACTIVITY_RECOGNITION permission is
                        // required. Without it the rationale screen opens and the preference is
                        // not changed.
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                            PermissionRationalActivity.start(getActivity());
                            setTransition(R.anim.slide_in_up);
                        } else {
                            AppState.setPreferredStepCounter(Devices.DROOBI);
                        }
                    }
                    break;
                }
                case R.id.deviceFitbit: {
                    AppState.setPreferredStepCounter(Devices.FITBIT);
                    break;
                }
                case R.id.deviceWithings: {
                    AppState.setPreferredStepCounter(Devices.WITHINGS);
                    break;
                }
                case R.id.deviceGoogleFit: {
                    AppState.setPreferredStepCounter(Devices.GOOGLE_FIT);
                    break;
                }
                case R.id.deviceHuawei: {
                    AppState.setPreferredStepCounter(Devices.HUAWEI);
                    break;
                }
            }

            // Steps are reloaded for whatever source is now preferred, whether or not it changed.
            sharedViewModel.getSteps();
            bottomSheetDialog.dismiss();
        }
    };

    /**
     * Builds a new device sheet on each call, replacing the stored bottomSheetDialog. When all
     * four services are connected it shows them all and hides the connect-another button;
     * otherwise it shows only the connected ones and leaves the rest as the layout defines them.
     */
    public void showConnectedDevices() {
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(R.layout.layout_devices_bottom_sheet);

        View deviceDroobi = bottomSheetDialog.findViewById(R.id.deviceDroobi);
        View deviceFitbit = bottomSheetDialog.findViewById(R.id.deviceFitbit);
        View deviceGoogleFit = bottomSheetDialog.findViewById(R.id.deviceGoogleFit);
        View deviceWithings = bottomSheetDialog.findViewById(R.id.deviceWithings);
        View deviceHuawei = bottomSheetDialog.findViewById(R.id.deviceHuawei);
        View tvConnectAnotherDevice = bottomSheetDialog.findViewById(R.id.tvConnectAnotherDevice);

        deviceDroobi.setOnClickListener(onBottomSheetInteraction);
        deviceFitbit.setOnClickListener(onBottomSheetInteraction);
        deviceGoogleFit.setOnClickListener(onBottomSheetInteraction);
        deviceWithings.setOnClickListener(onBottomSheetInteraction);
        deviceHuawei.setOnClickListener(onBottomSheetInteraction);
        tvConnectAnotherDevice.setOnClickListener(this);

        if (AppState.isGoogleFitConnected() && AppState.isFitbitConnected() && AppState.isWithingsConnected() && AppState.isHuaweiConnected()) {
            show(deviceGoogleFit, deviceFitbit, deviceWithings, deviceHuawei);
            hide(tvConnectAnotherDevice);
        } else {
            if (AppState.isGoogleFitConnected()) show(deviceGoogleFit);
            if (AppState.isFitbitConnected()) show(deviceFitbit);
            if (AppState.isWithingsConnected()) show(deviceWithings);
            if (AppState.isHuaweiConnected()) show(deviceHuawei);
        }

        bottomSheetDialog.show();
    }

    /**
     * Built in the Google Fit tap handler and read by startGoogleFitFlow, so a permission request
     * needs this field set first.
     */
    FitnessOptions fitnessOptions;

    /**
     * Shows a sheet offering to switch the step source to Google Fit, plus a help video. When the
     * remote flag FORCE_GoogleFit is true the sheet cannot be cancelled.
     */
    public void showConnectedGoogleFit() {
        deviceSwitchSheet = new BottomSheetDialog(getActivity());
        deviceSwitchSheet.setContentView(R.layout.layout_devices_bottom_sheet_switch);

        View deviceGoogleFit = deviceSwitchSheet.findViewById(R.id.cvGoogleFit);

        View watchVideo = deviceSwitchSheet.findViewById(R.id.watchVideo);

        deviceGoogleFit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If Google Fit is already connected, the switch is immediate: the sheet closes,
                // the preference becomes GOOGLE_FIT and steps reload.
                if (AppState.isGoogleFitConnected()) {
                    deviceSwitchSheet.dismiss();
                    AppState.setPreferredStepCounter(Devices.GOOGLE_FIT);
                    sharedViewModel.getSteps();
                } else {
                    try {
                        // Read access to step deltas and their aggregate is requested. Any
                        // exception from building options or the account lookup is swallowed, so
                        // the tap then does nothing.
                        fitnessOptions = FitnessOptions.builder()
                                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                                .build();
                        final GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(getActivity(), fitnessOptions);
                        // With no account for these options the permission flow starts directly.
                        // Otherwise Fit is disabled for that account first, and every outcome of
                        // that task (complete, failure or cancel) leads to the permission request.
                        if (account == null) {
                            startGoogleFitFlow();
                        } else {
                            // Disconnect any previous Fit connection before requesting permissions again
                            Fitness.getConfigClient(getActivity(), account)
                                    .disableFit()
                                    .addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(Task<Void> task) {
                                            startGoogleFitFlow();
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(Exception e) {
                                            startGoogleFitFlow();
                                        }
                                    })
                                    .addOnCanceledListener(new OnCanceledListener() {
                                        @Override
                                        public void onCanceled() {
                                            startGoogleFitFlow();
                                        }
                                    });
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });

        watchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                watchYoutubeVideo("3j7biltcO-c");
            }
        });

        // The sheet stays cancellable unless the remote flag is true.
        deviceSwitchSheet.setCancelable(!RemotePrefs.getBoolean("FORCE_GoogleFit"));

        deviceSwitchSheet.show();
    }

    /**
     * Opens the video in an app that handles the vnd.youtube scheme. When no app handles it, it
     * falls back to the web watch page. Both launches are skipped while the fragment is detached.
     */
    public void watchYoutubeVideo(String id) {
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + id));
        try {
            if (getActivity() != null) getActivity().startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            if (getActivity() != null) getActivity().startActivity(webIntent);
        }
    }

    /**
     * Requests the Fit scopes in fitnessOptions for the last signed-in account. The result comes
     * back to the activity under BeingActiveActivity.GOOGLE_FIT_PERMISSIONS_REQUEST_CODE.
     */
    public void startGoogleFitFlow() {
        GoogleSignIn.requestPermissions(
                getActivity(),
                BeingActiveActivity.GOOGLE_FIT_PERMISSIONS_REQUEST_CODE,
                GoogleSignIn.getLastSignedInAccount(getActivity()),
                fitnessOptions);
    }

    @Override
    public void showThankyou() {
        binding.thanksView.show();
    }

    /**
     * Stores daily step records in Preferences under LOGGED_STEPS_DATA, creating an empty list
     * when none is saved. Only the last record is checked: if it is for the same date it is
     * overwritten with the new count and sync flag, otherwise a new record is appended. Calls are
     * therefore expected in date order, or a date can be recorded twice.
     */
    public void keepLocalRecordOfSteps(Calendar calendar, double steps, boolean uploaded) {
        List<DailySteps> dailySteps = (List<DailySteps>) Preferences.getList("LOGGED_STEPS_DATA");
        if (dailySteps == null) dailySteps = new ArrayList<>();

        // Steps are saved as an int through NumberUtil.getInt, so a fraction in the double is not
        // kept.
        if (dailySteps.size() > 0 && dailySteps.get(dailySteps.size() - 1).isDateSame(calendar)) {
            dailySteps.get(dailySteps.size() - 1).setSynced(uploaded);
            dailySteps.get(dailySteps.size() - 1).setSteps(NumberUtil.getInt(steps));
            Preferences.update("LOGGED_STEPS_DATA", dailySteps);
        } else {
            dailySteps.add(new DailySteps(calendar, NumberUtil.getInt(steps), uploaded));
            Preferences.update("LOGGED_STEPS_DATA", dailySteps);
        }
    }

    /**
     * Called after the Google Fit connection succeeds. It needs the sheet from
     * showConnectedGoogleFit to exist, then closes it and reloads steps.
     */
    public void updateGoogleFitConnected() {
        deviceSwitchSheet.dismiss();
        sharedViewModel.getSteps();
    }
}
