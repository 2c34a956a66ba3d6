/*
 * Runs the weight-logging screen, which offers manual entry, a history list, a weekly or monthly
 * chart and live readings from a Bluetooth body scale. onCreate wires the views and subscribes to
 * LiveData on WeightViewModel. Each active-plan emission sets the target weight, may show the
 * survey fragment, and triggers getWeightReadings; the resulting logs refill the list that backs
 * WeightHistoryAdapter, and chart readings rebuild the chart from scratch. Scale callbacks parse
 * JSON into the shared scanDataResult and pass it to displayTrackyData; confirming a scanned
 * reading posts it through saveTrackyData and then calls refresh. Choosing an "other" category
 * swaps the RecyclerView adapter.
 */
package com.draverio.android.features.weight;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daimajia.androidanimations.library.Techniques;
import com.draverio.android.R;
import com.draverio.android.api.PatientServices;
import com.draverio.android.app.App;
import com.draverio.android.app.AppState;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.blemanager.NativeCallBackEventTrigger;
import com.draverio.android.blemanager.trackyV2.ProfileEntity;
import com.draverio.android.blemanager.trackyV2.ScaleDataResult;
import com.draverio.android.blemanager.trackyV2.TrackyVersionV2;
import com.draverio.android.common.Mapper;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.data.Constants;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.ActivityWeightBinding;
import com.draverio.android.features.reminders.WeightRemindersActivity;
import com.draverio.android.features.survey.partial.WeightSurveyFragment;
import com.draverio.android.features.weight.model.OtherResponse;
import com.draverio.android.features.weight.model.WeightLoggingResponse;
import com.draverio.android.features.youtube.YoutubeActivity;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.model.PostReadingResponse;
import com.draverio.android.model.Profile;
import com.draverio.android.model.Reading;
import com.draverio.android.model.ReadingModel;
import com.draverio.android.model.Unit;
import com.draverio.android.network.Network;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;
import com.draverio.android.views.HowItWorks;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives callbacks from three places: row actions from WeightHistoryAdapter, survey events from
 * WeightSurveyFragment, and OtherHistoryAdapter events. View clicks reach it through the inherited
 * onClick, which is overridden below.
 */
public class WeightActivity extends ToolbarActivity implements WeightHistoryAdapter.OnWeightAction, WeightSurveyFragment.OnPartialSurveyInteraction, OtherHistoryAdapter.OnOtherDataListener {

    /**
     * Shared with WeightHistoryAdapter and never reassigned. The weight-logs observer clears and
     * refills it in place and then calls notifyDataSetChanged, so the adapter always reads this
     * same instance.
     */
    final List<Reading> list = new ArrayList<>();
    ActivityWeightBinding binding;
    HowItWorks howItWorks;
    WeightViewModel viewModel;
    private WeightHistoryAdapter adapter;
    private OtherHistoryAdapter adapter2;
    private String helpKey;
    /**
     * Keeps the survey fragment from being added a second time in this activity instance, because
     * the active-plan observer can fire many times.
     */
    boolean hasShownSurvey;
    /**
     * One instance is reused for every scan callback. Its set(scanResult) call fills it from the
     * JSON, and the value that call returns is what gets displayed.
     */
    ScaleDataResult scanDataResult = new ScaleDataResult();
    /**
     * True while a scanned reading waits for the user to confirm it. While it is set, non-final
     * scale updates leave the popup open. The confirm button clears it.
     */
    boolean weightConfirmed = false;
    boolean fetchingBLEData;

    /**
     * Convenience launcher that opens this screen with no extras.
     */
    public static void start (Context context) {
        Intent starter = new Intent(context, WeightActivity.class);

        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_weight);
        // The ViewModel is scoped to this activity, so it outlives configuration changes.
        // getViewModel supplies WeightViewModel as its class.
        viewModel = ViewModelProviders.of(this).get(getViewModel());
        setupUpToolbar(binding.toolbar);
        setStartButton(ToolbarActivity.Type.BACK);
        setTitle(getString(R.string.title_weight));
        setTitleIcon(R.drawable.weight);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the shared list, and this activity as its OnWeightAction, so edit and
        // remove calls come back to editWeight and removeWeight.
        adapter = new WeightHistoryAdapter(this, list, WeightActivity.this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.ivNext.setOnClickListener(this);
        binding.ivPrevious.setOnClickListener(this);
        binding.btnAddWeight.setOnClickListener(this);
        binding.etOthers.setOnClickListener(this);
        // With no input type and no focus, a tap on the category field never opens the keyboard.
        // It reaches onClick instead, which opens the category popup.
        binding.etOthers.setInputType(InputType.TYPE_NULL);
        binding.etOthers.setFocusable(false);
        binding.etOthers.setOnClickListener(this);
        // The IME "done" key on the inline new-weight field saves the text only when it parses
        // above zero, and shows a toast otherwise. Returning false lets the keyboard carry on with
        // its default handling.
        binding.layoutNewWeight.etWeight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    if (NumberUtil.getDouble(v.getText().toString()) <=0){
                        showToast(R.string.invalid_weight);
                    }else {
                        viewModel.saveWeight(v.getText().toString());
                    }
                }
                return handled;
            }
        });

        binding.etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cleans the main weight field as the user types. "72..5" becomes "72.5", "-70"
                // becomes "70", and non-empty text that parses to zero or less, such as "0", is
                // cleared. Each setText fires this watcher again, so the second pass sees the
                // cleaned text. The cursor is moved to the end so it does not jump to the start.
                if (s.toString().contains("..")){
                    CharSequence st = s.toString().replace("..", ".");
                    binding.etWeight.setText(st);
                    binding.etWeight.setSelection(st.length());
                } else if (s.toString().contains("-")){
                    CharSequence st = s.toString().replace("-", "");
                    binding.etWeight.setText(st);
                    binding.etWeight.setSelection(st.length());
                }else {
                    double weight = NumberUtil.getDouble(s.toString());
                    if (s.length()>0 && weight <=0){
                        binding.etWeight.setText("");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The flag is reset to false after the thank-you shows, so a value the LiveData delivers
        // again, for example on re-subscription, does not show it twice. The logs tab is then
        // selected.
        viewModel.getSayThankyou().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    showThankyou();
                    viewModel.setSayThankyou(false);
                    binding.rgTrackOrLog.check(R.id.rbLogs);
                }
            }
        });

        // A null response is ignored. Otherwise the list is always cleared, and it is refilled
        // only when hasWeightLogs is true, so a response without logs empties the history.
        viewModel.getWeightLogs().observe(this, new Observer<WeightLoggingResponse>() {
            @Override
            public void onChanged(WeightLoggingResponse data) {
                if (data != null){
                    binding.setData(data);
                    list.clear();
                    if (data.hasWeightLogs()) list.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });

        viewModel.getActivePlan().observe(this, new Observer<ActivePlan>() {
            @Override
            public void onChanged(ActivePlan plan) {
                if (plan!=null){
                    // The target is shown only when a positive target loss exists. The kilogram
                    // value is the default; the pounds value replaces it when the profile's weight
                    // unit matches the pounds label, ignoring case. The unit text comes from the
                    // profile, or from a localized "KG" when there is no profile.
                    if (plan.getHealthPlan()!=null && plan.getHealthPlan().getTargetWeightLoss()!=null && plan.getHealthPlan().getTargetWeightLoss()>0) {
                        int tw = NumberUtil.getInt(plan.getHealthPlan().getTargetWeightLossInKG());
                        if (AppState.getProfile()!=null && AppState.getProfile().getWeightUnit().equalsIgnoreCase(UnitHelper.get(Unit.POUNDS))) {
                            tw = NumberUtil.getInt(plan.getHealthPlan().getTargetWeightLoss());
                        }

                        String unit = AppState.getProfile() != null ? AppState.getProfile().getWeightUnit() : Mapper.localize("KG");
                        binding.setTargetWeight(tw+" "+unit);
                    } else{
                        binding.setTargetWeight("-");
                    }

                }else {
                    binding.setTargetWeight("-");
                }


                // The survey appears only for a default plan, and only once: the normal view is
                // hidden and the fragment added. Otherwise the normal view is shown only if no
                // fragment is attached, so it stays hidden while the survey is on screen.
                if (plan !=null && plan.getHealthPlan() !=null) {
                    if (plan.getHealthPlan().isDefaultPlan() && !hasShownSurvey){
                        hide(binding.normalView);
                        FragmentHandler.addBaseFragment(WeightActivity.this, WeightSurveyFragment.newInstance());
                        hasShownSurvey = true;
                    } else if (getSupportFragmentManager().getFragments().size() == 0){
                        show(binding.normalView);
                    }
                }

                // The readings are fetched after the plan is handled, on every plan emission, so
                // the logs always load after the plan has arrived.
                viewModel.getWeightReadings();
            }
        });

        // A null or true value hides the inline entry form and the toolbar end text. False shows
        // the form prefilled with the view model's temporary weight and moves focus to its field.
        viewModel.getNewWeightAdded().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean ==null){
                    binding.layoutNewWeight.getRoot().setVisibility(View.GONE);
                    hideEndText();
                } else if (aBoolean){
                    binding.layoutNewWeight.getRoot().setVisibility(View.GONE);
                    hideEndText();
                }else {
                    binding.layoutNewWeight.setLog(viewModel.getTempWeight());
                    binding.layoutNewWeight.getRoot().setVisibility(View.VISIBLE);
                    requestFocus(binding.layoutNewWeight.etWeight);
                }
            }
        });

        setHelp(R.string.hiw_video_weight, R.string.hiw_skip_weight);
        initHelpViews(binding.howItWorks, getClass().getSimpleName());

        binding.thanksView.setType(4);
        binding.thanksViewFull.setType(4);

        OnShowHelp();

        // Either block flag covers the screen with the block view. Nothing else here is disabled.
        if (AppState.isBlocked("ALL_LOGGINGS") || AppState.isBlocked("WEIGHT_LOGGING")) {
            show(binding.blockView);
        }
        // TRACKY SCANNING
        new TrackyVersionV2(getApplicationContext(), new ProfileEntity(), new NativeCallBackEventTrigger() {
            @Override
            public void scanResultData(JSONObject scanResult) {
                Log.d("Tracky_ScannedData","" +scanResult.toString());
                displayTrackyData(scanDataResult.set(scanResult));
            }

        });
    }

    /**
     * Stores the help view and its key. The key builds two preference names: STRIP_SHOWN_ controls
     * whether the explainer strip appears, and TOOLTIP_SHOWN_ makes the tooltip show only once.
     * Any exception in the help part is swallowed. The tab listeners and the chart observer after
     * the try block are always registered, so this must run after viewModel is assigned.
     */
    public void initHelpViews(HowItWorks root, String name) {
        try {
            howItWorks = root;
            helpKey = name;
            if (howItWorks != null) {
                howItWorks.setOnInteractionListener(new HowItWorks.OnInteraction() {
                    @Override
                    public void onPlay(View view) {
                        // Playing the video marks the strip as seen. The strip itself is hidden
                        // only when the video screen returns RESULT_OK in onActivityResult.
                        YoutubeActivity.start(WeightActivity.this, getHelpVideoId());
                        setTransition(R.anim.fade_in);
                        Preferences.update(Constants.EXTRAS.STRIP_SHOWN_ + helpKey, true);
                    }

                    @Override
                    public void onSkip(View view) {
                        Preferences.update(Constants.EXTRAS.STRIP_SHOWN_ + helpKey, true);
                        Preferences.update(Constants.EXTRAS.TOOLTIP_SHOWN_ + helpKey, true);
                        hide(howItWorks);
                        OnShowHelp();
                        OnShowHelpToolTip(howItWorks.getSkipToolTip());
                    }
                });

                if (!Preferences.getBoolean(Constants.EXTRAS.STRIP_SHOWN_ + helpKey)) {
                    //showing how it works
                    show(howItWorks);
                } else {
                    //will show tool
                    OnShowHelp();
                    if (!Preferences.getBoolean(Constants.EXTRAS.TOOLTIP_SHOWN_ + helpKey)) {
                        //showing tooltip
                        OnShowHelpToolTip();
                        Preferences.update(Constants.EXTRAS.TOOLTIP_SHOWN_ + helpKey, true);
                    }
                }
            }
        } catch (Exception e) {

        }

        // rbTrack shows lytLogs, and any other id shows lytTrack. So refresh and the thank-you
        // path, which both check rbLogs, end up showing lytTrack.
        binding.rgTrackOrLog.setOnCheckedChangeListener((radioGroup, id) -> {
            if (id == R.id.rbTrack) {
                hide(binding.lytTrack);
                show(binding.lytLogs);
            } else {
                show(binding.lytTrack);
                hide(binding.lytLogs);
            }
        });

        // Both branches reload through the same getWeeklyReadings call and differ only in the flag
        // set just before it, so the flag has to be set first.
        binding.rgWeeklyMonthly.setOnCheckedChangeListener((radioGroup, id) -> {
            if (id == R.id.rbWeekly) {
                viewModel.setWeekly(true);
                viewModel.getWeeklyReadings();
            } else {
                viewModel.setWeekly(false);
                viewModel.getWeeklyReadings();
            }
        });

        // Rebuilds the whole chart on every non-null emission: it configures the axes, builds a
        // placeholder series for each day of the period, keeps one reading per day, sorts both
        // series and sets the data.
        viewModel.getChartReadings().observe(this, new Observer<List<Reading>>() {
            @Override
            public void onChanged(List<Reading> readings) {
                if (readings != null) {

                    String unit = "Kgs";
                    binding.tvUnit.setText(Mapper.localize(unit));

                    binding.chart.getDescription().setEnabled(false);

                    binding.chart.setTouchEnabled(false);
                    binding.chart.setDragDecelerationFrictionCoef(0.9f);

                    binding.chart.setDragEnabled(false);
                    binding.chart.setScaleEnabled(false);
                    binding.chart.setDrawGridBackground(false);
                    binding.chart.setHighlightPerDragEnabled(false);

                    binding.chart.setPinchZoom(true);

                    binding.chart.animateX(500);

                    binding.chart.getLegend().setEnabled(false);

                    SimpleDateFormat sdf = new SimpleDateFormat("MMMM", new Locale(LocaleManager.getLocale()));
                    binding.tvMonthName.setText(sdf.format(viewModel.getCurrentMonthDate()).toUpperCase());
                    binding.chart.setDrawGridBackground(false);

                    XAxis xAxis = binding.chart.getXAxis();
                    xAxis.setTypeface(ResourcesCompat.getFont(WeightActivity.this, R.font.avenir));
                    xAxis.setTextSize(11f);
                    xAxis.setDrawGridLines(false);
                    xAxis.setDrawAxisLine(true);
                    // X values are the day keys from getDayOfMonthUniqueValue. The label converts
                    // the float to text and then to an int, maps it back to a date with
                    // getDateFromDayOfTheYear for the view model's current year, and prints that
                    // date's day of month through getInEnglishNumbers.
                    xAxis.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            SimpleDateFormat sdf = new SimpleDateFormat("d", new Locale(LocaleManager.getLocale()));
                            Date beginDate = DateTimeUtils.getDateFromDayOfTheYear(NumberUtil.getInt(String.valueOf(value)), viewModel.getCurrentYear());
                            return DateTimeUtils.getInEnglishNumbers(sdf.format(beginDate.getTime()).toUpperCase());
                        }

                    });
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    xAxis.setDrawLabels(true);

                    xAxis.setTextColor(ContextCompat.getColor(WeightActivity.this, R.color.textColor));
                    xAxis.setTypeface(ResourcesCompat.getFont(WeightActivity.this, R.font.avenir));

                    YAxis leftAxis = binding.chart.getAxisLeft();
                    leftAxis.setTypeface(ResourcesCompat.getFont(WeightActivity.this, R.font.avenir));
                    leftAxis.setLabelCount(10, false);
                    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                    // The left axis always starts at zero, so readings are drawn against an
                    // absolute scale rather than zoomed to their range.
                    leftAxis.setAxisMinimum(0f);
                    leftAxis.setGridColor(ContextCompat.getColor(WeightActivity.this, R.color.new_separator));
                    leftAxis.setDrawTopYLabelEntry(false);
                    leftAxis.setDrawLimitLinesBehindData(true);
                    leftAxis.setDrawZeroLine(false);
                    leftAxis.setTextColor(ContextCompat.getColor(WeightActivity.this, R.color.textColor));
                    leftAxis.setTypeface(ResourcesCompat.getFont(WeightActivity.this, R.font.avenir));
                    // This later call overrides the false set a few lines above, so the top label
                    // is drawn.
                    leftAxis.setDrawTopYLabelEntry(true);


                    YAxis rightAxis = binding.chart.getAxisRight();
                    rightAxis.setDrawAxisLine(false);
                    rightAxis.setDrawGridLines(false);
                    rightAxis.setDrawZeroLine(false);
                    rightAxis.setDrawGridLinesBehindData(false);
                    rightAxis.setDrawLabels(false);
                    rightAxis.setDrawTopYLabelEntry(false);

                    // values holds invisible placeholder points at y = 50, one for each day of the
                    // week or month, so every day stays on the x axis even when it has no reading.
                    // values1 holds the real readings.
                    ArrayList<Entry> values = new ArrayList<>();
                    ArrayList<Entry> values1 = new ArrayList<>();

                    final Profile profile = AppState.getProfile();

                    // The week start is the plan start plus (weekNo - 1) weeks of 604800 seconds,
                    // in milliseconds. For week 3 that adds 2 × 604800 × 1000 = 1,209,600,000 ms,
                    // which is 14 days. The 1000L makes the product a long; as an int it would
                    // overflow from the fourth added week on. Without a plan start the week begins
                    // now.
                    Calendar dayPointer = Calendar.getInstance();
                    if (profile != null && profile.getPlanStartDate() != null) {
                        //get current week
                        dayPointer.setTimeInMillis(profile.getPlanStartDate() + ((viewModel.getWeekNo() - 1) * 604800 * 1000L));
                    } else {
                        dayPointer.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
                    }
                    binding.tvWeek.setText(getString(R.string.week) + " " + viewModel.getWeekNo());

                    LayoutInflater inflater = (LayoutInflater) App.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    Map<Float, Reading> dateWiseWeight = new HashMap<>();

                    // Monthly mode starts its placeholders at the view model's current month date
                    // and steps one calendar day at a time. Weekly mode takes 7 steps from
                    // dayPointer.
                    if (binding.rbMonthly.isChecked()) {

                        Calendar dayPointerMonth = Calendar.getInstance();
                        dayPointerMonth.setTime(new Date(viewModel.getCurrentMonthDate()));
                        int noOfDays = DateTimeUtils.getMonthNoOfDays(dayPointerMonth.getTimeInMillis());
                        for (int i = 0; i < noOfDays - 1; i++) {
                            Calendar today = Calendar.getInstance();
                            today.setTimeInMillis(dayPointerMonth.getTimeInMillis());
                            //MONTHLY
                            values.add(new Entry(DateTimeUtils.getDayOfMonthUniqueValue(dayPointerMonth.getTimeInMillis()), 50f));
                            dayPointerMonth.add(Calendar.DATE, 1);
                        }
                    } else {
                        for (int i = 0; i < 7; i++) {
                            Calendar today = Calendar.getInstance();
                            today.setTimeInMillis(dayPointer.getTimeInMillis());
                            //WEEKLY
                            values.add(new Entry(DateTimeUtils.getDayOfMonthUniqueValue(dayPointer.getTimeInMillis()), 50f));
                            dayPointer.add(Calendar.DATE, 1);
                        }
                    }


                    // keep the latest reading of each day
                    for (int i = 0; i < readings.size(); i++) {

                        int weight = NumberUtil.getInt(readings.get(i).getValue());

                        float dateTime = DateTimeUtils.getDayOfMonthUniqueValue(readings.get(i).getReadingTimestamp());

                        Reading existingReading = dateWiseWeight.get(dateTime);
                        if (dateWiseWeight.containsKey(dateTime) && existingReading.getReadingTimestamp() > readings.get(i).getReadingTimestamp()) {
                            continue;
                        } else {
                            dateWiseWeight.put(dateTime, readings.get(i));
                        }
                    }

                    // HashMap iteration order is unspecified, which is why the pairwise sort below
                    // is needed before charting. Each Y is the reading's raw value as a float.
                    for (Map.Entry<Float, Reading> entry : dateWiseWeight.entrySet()) {
                        float kg = (float) (entry.getValue().getValue() * 1.0);
                        values1.add(new Entry(entry.getKey(), kg));
                    }
                    // sort both series by x
                    for(int i = 0; i<values1.size();i++){
                        for(int j = i+1; j<values1.size();j++){
                            if(values1.get(i).getX()> values1.get(j).getX()){
                                Entry tempVal = new Entry(values1.get(i).getX(),  values1.get(i).getY());
                                values1.set(i, values1.get(j));
                                values1.set(j, tempVal);
                            }
                        }
                    }
                    for(int i = 0; i<values.size();i++){
                        for(int j = i+1; j<values.size();j++){
                            if(values.get(i).getX()> values.get(j).getX()){
                                Entry tempVal = new Entry(values.get(i).getX(),  values.get(i).getY());
                                values.set(i, values.get(j));
                                values.set(j, tempVal);
                            }
                        }
                    }

                    // create a dataset and give it a type
                    LineDataSet set12 = new LineDataSet(values1, "DataSet 1");
                    set12.setAxisDependency(YAxis.AxisDependency.LEFT);
                    set12.setColor(ContextCompat.getColor(WeightActivity.this, R.color.colorPrimary));
                    set12.setCircleColor(ContextCompat.getColor(WeightActivity.this, R.color.colorPrimary));
                    set12.setLineWidth(2f);
                    set12.setCircleRadius(6f);
                    set12.setFillColor(ContextCompat.getColor(WeightActivity.this, R.color.colorPrimary));
                    set12.setDrawCircleHole(true);
                    set12.setCircleHoleColor(Color.WHITE);
                    set12.setDrawValues(false);

                    // The placeholder series is drawn fully transparent. It only fixes the x-axis
                    // span.
                    LineDataSet set1 = new LineDataSet(values, "DataSet 0");
                    set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                    set1.setColor(ContextCompat.getColor(WeightActivity.this, R.color.transparent));
                    set1.setCircleColor(ContextCompat.getColor(WeightActivity.this, R.color.transparent));
                    set1.setLineWidth(2f);
                    set1.setCircleRadius(6f);
                    set1.setFillColor(ContextCompat.getColor(WeightActivity.this, R.color.transparent));
                    set1.setDrawCircleHole(true);
                    set1.setCircleHoleColor(Color.TRANSPARENT);
                    set1.setDrawValues(false);

                    // create a data object with the data sets
                    LineData data = new LineData(set1, set12);
                    data.setValueTextColor(Color.RED);
                    data.setValueTextSize(9f);

                    // set data
                    binding.chart.setData(data);
                    binding.chart.invalidate();
                }
            }
        });
    }

    /**
     * Shows the tooltip once if the help strip is already gone but the tooltip has not been shown.
     * This covers coming back from the video: onActivityResult hides the strip before onResume
     * runs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (howItWorks != null && howItWorks.getVisibility() == View.GONE) {
                if (!Preferences.getBoolean(Constants.EXTRAS.TOOLTIP_SHOWN_ + helpKey)) {
                    //showing tooltip
                    OnShowHelp();
                    OnShowHelpToolTip();
                    Preferences.update(Constants.EXTRAS.TOOLTIP_SHOWN_ + helpKey, true);
                }
            }
        } catch (Exception e) {
        }
        AnalyticsUtils.logScreen(this, "weight_logging");
    }

    /**
     * The unchecked cast is needed because the generic return type cannot be checked at runtime
     * for a class literal.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) WeightViewModel.class;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // An empty field makes it pulse, a value at or below zero shows a toast, and anything
            // else goes to saveWeight as text.
            case R.id.btnAddWeight:
                if (!StringUtil.isNullOrEmpty(binding.etWeight.getText().toString())) {
                    if (NumberUtil.getDouble(binding.etWeight.getText().toString()) <= 0) {
                        showToast(R.string.invalid_weight);
                    } else {
                        viewModel.saveWeight(binding.etWeight.getText().toString());
                    }
                } else {
                    AnimUtil.animate(binding.etWeight, Techniques.Pulse);
                }
                break;
            // The arrows only ask the view model to move to the next or previous period.
            case R.id.ivNext:
                viewModel.getNextStats();
                break;
            case R.id.ivPrevious:
                viewModel.getPreviousStats();
                break;
            case R.id.etOthers:
                showOtherCategories(binding.etOthers, binding.etOthers);
                break;
        }
    }

    /**
     * Prefills the inline form with an existing reading and shows a toolbar "save" action; tapping
     * it lands in onEndTextClicked.
     */
    public void addWeight(Reading data) {
        binding.layoutNewWeight.setLog(data);
        binding.layoutNewWeight.getRoot().setVisibility(View.VISIBLE);
        setEndText(getString(R.string.save));
    }

    @Override
    public void editWeight(Reading data) {
        // Passes the whole Reading to saveWeight, unlike the text-based saves elsewhere.
        viewModel.saveWeight(data);
    }

    @Override
    public void removeWeight(Reading data) {
        viewModel.deleteReading(data.getId());
    }

    @Override
    public void onEndTextClicked() {
        // Validates the inline form's field with the same rule as the done key: only values above
        // zero are saved.
        if (NumberUtil.getDouble(binding.layoutNewWeight.etWeight.getText().toString()) <=0){
            showToast(R.string.invalid_weight);
        }else {
            viewModel.saveWeight(binding.layoutNewWeight.etWeight.getText().toString());
        }

    }

    @Override
    public void showThankyou() {
        // AppState decides between the full-screen thank-you with a grow animation and the compact
        // one.
        if (AppState.showPopupThankyou()){
            binding.thanksViewFull.show(R.anim.grow_from_bottom);
        }else {
            binding.thanksView.show();
        }

    }

    @Override
    public void onSurveyStart() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a finished video, with RESULT_OK on the YouTube request code, hides the help strip.
        // Cancelling leaves it visible.
        if (requestCode == YoutubeActivity.RESULT && resultCode == RESULT_OK) {
            //hide skip permanently
            hide(howItWorks);
        }
    }

    @Override
    public void showReminders() {
        WeightRemindersActivity.start(this);
        setTransition(R.anim.slide_in_right);
    }

    @Override
    public void onSurveyComplete() {
        show(binding.normalView);
    }

    @Override
    public void onSurveySkip() {
        // Pops the survey fragment, passing a fresh instance, and then restores the normal view.
        FragmentHandler.pop(this, WeightSurveyFragment.newInstance());
        show(binding.normalView);
    }

    @Override
    public boolean isDefaultPlan() {
        // Any exception along the chain, such as a missing plan or health plan, yields false.
        try {
            return AppState.getActivePlan().getHealthPlan().isDefaultPlan();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void showSurvey() {
        FragmentHandler.addBaseFragment(this, WeightSurveyFragment.newInstance());
        hide(binding.normalView);
    }

    @Override
    public void refresh() {
        // Reloads both the history list and the chart, then selects the logs tab; its listener
        // then shows lytTrack.
        viewModel.getWeightReadings();
        viewModel.getWeeklyReadings();

        binding.rgTrackOrLog.check(R.id.rbLogs);
    }


    /**
     * Readings that are null or have zero or negative weight are ignored. A reading counts as
     * scanned when its scan field is "1" and as final when its status is not "4". A final reading
     * opens the popup with the meter and a kg value. If it is also scanned, it shows the
     * body-composition text and a confirm button. A non-final reading closes the popup unless a
     * scanned weight is waiting for confirmation. Exceptions are swallowed, so a malformed scan
     * never crashes the screen.
     */
    void displayTrackyData(ScaleDataResult scaleData) {
       try {
           if (scaleData != null && scaleData.getBodyWeight() > 0.0) {
               double weight = scaleData.getBodyWeight();
               boolean isScanned = scaleData.getScan().equals("1");
               boolean isFinal = !scaleData.getStatus().equals("4");
           if (scaleData != null) {
               if (isFinal) {
                   binding.lytWeightPopup.setVisibility(View.VISIBLE);
                   binding.dataValue.setText(String.valueOf(weight));
                   binding.meter.setMaxValue(180);
                   binding.meter.setValue((float) weight);
                   binding.tvWeightScaleValue.setText(NumberUtil.getBestValueToShow(weight) + " " + Mapper.localize("kg"));
                   if (isScanned) {
                       weightConfirmed = true;
                       showFullScannedData(this, scaleData);
                       findViewById(R.id.btnConfirmWeight).setVisibility(View.VISIBLE);
                       // The listener is replaced on each scanned reading, so confirming saves the
                       // reading whose listener was set most recently. It then hides the button
                       // and popup and clears weightConfirmed.
                       findViewById(R.id.btnConfirmWeight).setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               saveTrackyData(scaleData);
                               binding.btnConfirmWeight.setVisibility(View.GONE);
                               binding.lytWeightPopup.setVisibility(View.GONE);
                               weightConfirmed = false;
                           }
                       });

                       fetchingBLEData = false;
                   } else {
                       binding.btnConfirmWeight.setVisibility(View.GONE);
                   }

               } else {
                   if (!weightConfirmed) {
                       binding.lytWeightPopup.setVisibility(View.GONE);
                       binding.tvTrackyData.setText("");
                   }
               }
           }
           }
           // The close listener is attached again on every call; it only hides the popup.
           binding.ivCloseWeightPopup.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   binding.lytWeightPopup.setVisibility(View.GONE);
               }
           });
       }catch (Exception e){

       }
    }

    /**
     * Builds one "label: value" line per composition metric, puts the text in tvTrackyData and
     * returns the same text.
     */
    public String showFullScannedData(Context context, ScaleDataResult scaleData) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getString(R.string.bmi)).append(": ").append(scaleData.getBodyBmi()).append("\n");
        stringBuilder.append(getString(R.string.body_fat_percentage)).append(": ").append(scaleData.getBodyFatRatio()).append("\n");
        stringBuilder.append(getString(R.string.body_fat)).append(": ").append(scaleData.getBodyFat()).append("\n");
        stringBuilder.append(getString(R.string.subcutaneous_fat)).append(": ").append(scaleData.getSubcutaneousFat()).append("\n");
        stringBuilder.append(getString(R.string.visceral_fat)).append(": ").append(scaleData.getVisceralFat()).append("\n");
        stringBuilder.append(getString(R.string.water_rate)).append(": ").append(scaleData.getWaterContent()).append("\n");
        stringBuilder.append(getString(R.string.muscle_rate)).append(": ").append(scaleData.getBodyMuscle()).append("\n");
        stringBuilder.append(getString(R.string.bone_mass)).append(": ").append(scaleData.getBoneMass()).append("\n");
        stringBuilder.append(getString(R.string.bmr)).append(": ").append(scaleData.getBodyBmr()).append("\n");
        stringBuilder.append(getString(R.string.protein)).append(": ").append(scaleData.getBodyProtein()).append("\n");
        stringBuilder.append(getString(R.string.lean_body_weight)).append(": ").append(scaleData.getLbm()).append("\n");
        stringBuilder.append(getString(R.string.muscle_mass)).append(": ").append(scaleData.getMuscleWeight()).append("\n");
        stringBuilder.append(getString(R.string.metabolic_age)).append(": ").append(scaleData.getMetabolicAge()).append("\n");
        stringBuilder.append(getString(R.string.health_score)).append(": ").append(scaleData.getScore()).append("\n");
        stringBuilder.append(getString(R.string.resistance_50khz)).append(": ").append(scaleData.getResistence50()).append("\n");
        stringBuilder.append(getString(R.string.resistance_500khz)).append(": ").append(scaleData.getResistence500()).append("\n");
        binding.tvTrackyData.setText(stringBuilder.toString());
        return stringBuilder.toString();
    }

    void saveTrackyData(ScaleDataResult scaleData) {
        Log.d("WIGHT_SCALE", String.valueOf(scaleData.getBodyWeight()));
        // Sends two independent requests with no order between them: the plain weight reading, and
        // the full composition list through submitTracky. Only a non-null body from the reading
        // post logs analytics, refreshes the screen and clears the composition text. A null body,
        // as on an error status, is ignored silently. The submitTracky result is only logged.
        ReadingModel model = new ReadingModel(null, scaleData.getBodyWeight());
        PatientServices services = Network.getPatientServices();
        services.updateReading(model).enqueue(new Callback<PostReadingResponse>() {
            @Override
            public void onResponse(Call<PostReadingResponse> call, Response<PostReadingResponse> response) {
                PostReadingResponse mResponse = response.body();
                if (mResponse != null) {
                    AnalyticsUtils.logEvent("weight_logged");
                    AnalyticsUtils.logEvent("weight_logged_auto");
                    AnalyticsUtils.logEvent("active_engagement");

                    Log.d("WIGHT_SCALE", "Logged: Success");
                    refresh();
                    TextView tv = findViewById(R.id.tvTrackyData);
                    tv.setText("");
                }
            }


            @Override
            public void onFailure(Call<PostReadingResponse> call, Throwable t) {
                Log.d("WIGHT_SCALE", "Logged: FAILED");
            }
        });

        services.submitTracky(ScaleDataResult.getListForAPI(scaleData)).enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                Log.d("TRACKY", "Logged: Success");
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                Log.d("TRACKY", "Logged: FAILED");
            }
        });
    }

    /**
     * Menu item ids are the list indices. A tap writes the label into the field, maps the label to
     * its code with getOtherCode, and loads that category. Returning false leaves the menu's
     * default handling in place.
     */
    public void showOtherCategories(View view, EditText etCategory) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                etCategory.setText(item.getTitle().toString());
                updateOtherList(AppState.getOtherCode(item.getTitle().toString()));
                return false;
            }
        });

        List<String> catList = AppState.getOtherLabelsList();
        for (int i = 0; i < catList.size(); i++) {
            String title = catList.get(i);
            // Add menu item
            popupMenu.getMenu().add(i, i, 0, title);

        }
        popupMenu.show();
    }

    public void updateOtherList(String categoryId) {
        // "WEIGHT", compared ignoring case, restores the weight history adapter without a request.
        // Any other code fetches its data and installs a new OtherHistoryAdapter only when the
        // body and its content are non-null. A failure or an empty body keeps the current adapter.
        if (categoryId.equalsIgnoreCase("WEIGHT")) {
            binding.recyclerView.setAdapter(adapter);
        }else {
            Network.getPatientServices().getTrackyData(categoryId).enqueue(new Callback<OtherResponse>() {
                @Override
                public void onResponse(Call<OtherResponse> call, Response<OtherResponse> response) {
                    OtherResponse body = response.body();
                    if (body != null && body.getContent() != null) {
                        adapter2 = new OtherHistoryAdapter(WeightActivity.this, body.getContent(),WeightActivity.this);
                        binding.recyclerView.setAdapter(adapter2);
                    }
                }

                @Override
                public void onFailure(Call<OtherResponse> call, Throwable t) {
                    Log.d("TRACKY LOGS", "COULDNT GET");
                }
            });
        }

    }
}
