/*
 * Shows and records blood pressure readings for one plan week, with its state kept in a
 * BloodPressureViewModel shared across the host activity. onCreateView inflates the layout.
 * onActivityCreated then wires the week calendar and arrow buttons to the view model's selected
 * day and week number, and observes its chart readings to refresh the reading list and rebuild a
 * combined chart. The chart draws one colored dot per reading, circles for systolic and squares
 * for diastolic, over shaded candles that span each day's lowest to highest value. Two numeric
 * fields clean their input as it is typed, and the log button checks the pair before passing it to
 * logReading. Once the view model reports a logged reading, the fields are cleared.
 */
package com.draverio.android.features.bp;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daimajia.androidanimations.library.Techniques;
import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.common.Mapper;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.databinding.FragmentBpBinding;
import com.draverio.android.features.bgl.BGLAdapter;
import com.draverio.android.model.Profile;
import com.draverio.android.model.Reading;
import com.draverio.android.model.Unit;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AndroidUtils;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.views.weeklyCalendar.WeekCalendar;
import com.draverio.android.views.weeklyCalendar.Weekday;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public class BPFragment extends BaseFragment implements View.OnClickListener {

    BGLAdapter adapter;

    /**
     * The host activity's callback for list rows. It is set in onAttach only when the host
     * implements the interface, otherwise it stays null, and it is cleared in onDetach.
     */
    BloodPressureAdapter.OnReadingInteraction mListener;

    private static final int PERMISSION_REQUEST_CODE = 27;

    public static BPFragment newInstance() {
        return new BPFragment();
    }

    /**
     * Obtained with the activity as scope, so other fragments of the same activity see the same
     * readings, week number and selected day.
     */
    BloodPressureViewModel sharedViewModel;

    /**
     * Assigned in onCreateView and read by every later callback. Nothing here may touch it before
     * the view exists.
     */
    FragmentBpBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bp, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onAttach has already run by this point, so the adapter receives either the host listener
        // or null.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(BloodPressureViewModel.class);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(new BloodPressureAdapter(getContext(), sharedViewModel.getReadings(), mListener));
        binding.ivNext.setOnClickListener(this);
        binding.ivPrevious.setOnClickListener(this);
        // Day taps and week swipes on the calendar only push values into the view model. The
        // observers below then redraw the view from those values.
        binding.weekView.setOnInteractionListener(new WeekCalendar.OnWeekCalendarListener() {
            @Override
            public void onSelect(Weekday day) {
                sharedViewModel.updateSelectedDay(day.getDateTime());
            }

            @Override
            public void onWeekChange(int week) {
                sharedViewModel.setWeekNo(week);
            }
        });

        binding.weekView.dummySwipe();

        // Keeps the calendar's highlighted date in step when the view model changes the selected
        // day.
        sharedViewModel.getSelectedDay().observe(this, calendar -> {
            binding.weekView.setSelectedDate(calendar);
        });

        // The list adapter was given the view model's readings collection, so a change in chart
        // readings only needs a full refresh here.
        sharedViewModel.getChartReadings().observe(this, readings -> {
            if(readings != null) {
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            }
        });

        // Rebuilds the whole chart on each non-null emission. A null list leaves the previous
        // chart in place.
        sharedViewModel.getChartReadings().observe(this, readingList -> {
            if (readingList != null) {
                binding.tvUnit.setText(Mapper.localize(UnitHelper.get(Unit.mmHg)));
                binding.chart.getDescription().setEnabled(false);
                // Removing the selection listener and disabling drag, scale and pinch means a
                // touch can only highlight a point within 50 dp, and the week view never pans or
                // zooms.
                binding.chart.setOnChartValueSelectedListener(null);

                binding.chart.setDrawGridBackground(false);
                binding.chart.setTouchEnabled(true);
                binding.chart.setMaxHighlightDistance(50f);
                binding.chart.setDragEnabled(false);
                binding.chart.setScaleEnabled(false);
                binding.chart.setMaxVisibleValueCount(500);
                binding.chart.setPinchZoom(false);
                binding.chart.getLegend().setEnabled(false);
                YAxis leftAxis = binding.chart.getAxisLeft();
                // The left axis always starts at zero. Its top is set after the readings are
                // scanned, further down.
                leftAxis.setAxisMinimum(0f);
                leftAxis.setDrawGridLines(true);
                leftAxis.setLabelCount(10);
                leftAxis.setDrawAxisLine(false);

                leftAxis.setGridColor(ContextCompat.getColor(getActivity(), R.color.new_separator));
                leftAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColor));
                Typeface face = ResourcesCompat.getFont(getActivity(), R.font.avenir);
                leftAxis.setTypeface(face);
                // Draws each left-axis label as a whole number by passing the default formatted
                // text through NumberUtil.getInt.
                leftAxis.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        AppState.getBGLUnit();
                        return String.valueOf(NumberUtil.getInt(super.getFormattedValue(value)));
                    }
                });

                // All data sets use the left axis, so the right axis is hidden.
                YAxis rightAxis = binding.chart.getAxisRight();
                rightAxis.setEnabled(false);

                XAxis xAxis = binding.chart.getXAxis();
                xAxis.setDrawGridLines(true);
                xAxis.setDrawAxisLine(false);
                // The x axis shows grid lines but no labels. The day names come from the label row
                // built below instead.
                xAxis.setDrawLabels(false);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setGridColor(ContextCompat.getColor(getActivity(), R.color.new_separator));
                xAxis.setCenterAxisLabels(true);

                //x axis filler readings
                List<Entry> entriesclearfillerEntries = new ArrayList<>();

                // There is one list per range code for each measure, so each range can get its own
                // color and shape.
                List<Entry> entriesLowSystolicSeries = new ArrayList<>();
                List<Entry> entriesNormalSystolicSeries = new ArrayList<>();
                List<Entry> entriesHighSystolicSeries = new ArrayList<>();
                List<Entry> entriesOutOfHighSystolicSeries = new ArrayList<>();

                List<Entry> entriesLowDiastolicSeries = new ArrayList<>();
                List<Entry> entriesNormalDiastolicSeries = new ArrayList<>();
                List<Entry> entriesHighDiastolicSeries = new ArrayList<>();
                List<Entry> entriesOutOfHighDiastolicSeries = new ArrayList<>();

                //Candle data
                List<ICandleDataSet> candleDataSets = new ArrayList<>();

                //To start calendar from planStartDate
                Profile profile = AppState.getProfile();
                Calendar calendar = Calendar.getInstance();
                // The week's first day is the plan start plus one week per week number past the
                // first, where 604800 is the number of seconds in a week. For example, week 3
                // starts 2 × 604800 × 1000 ms after the plan start. Without a profile or a plan
                // start, the week starts today.
                if (profile != null && profile.getPlanStartDate() != null)
                    calendar.setTimeInMillis(profile.getPlanStartDate() + (sharedViewModel.getWeekNo() - 1) * 604800 * 1000L);
                else
                    calendar.setTimeInMillis(Calendar.getInstance().getTimeInMillis());

                binding.tvWeek.setText(getString(R.string.week) + " " + sharedViewModel.getWeekNo());

                // The layout inflater comes from the fragment's context and is used for the
                // weekday label views.
                LayoutInflater inflater = (LayoutInflater)  getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Old labels are removed because this block runs on every emission, and each run
                // would otherwise add seven more labels.
                binding.lytWeekDays.removeAllViews();
                // The label row gets a weight sum of 7 and a 35 dp left margin, so its seven
                // equal-weight labels sit side by side, offset from the left edge.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 7);
                params.setMargins(AndroidUtils.dpToPx(getActivity(), 35), 0, 0, 0);

                binding.lytWeekDays.setLayoutParams(params);

                // Runs eight times, one day further each time. All eight days get an invisible
                // filler point, but only the first seven get a label, so the chart's x range
                // reaches one day past the labelled week.
                for (int index = 0; index < 8; index++) {
                    Calendar filler = Calendar.getInstance();
                    filler.setTimeInMillis(calendar.getTimeInMillis());

                    TextView view = (TextView) inflater.inflate(R.layout.custom_weekday_label, null, false);
                    LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tvParams.weight = 1;
                    view.setLayoutParams(tvParams);
                    // Each label is the short day name in the app's locale, in upper case.
                    view.setText((new SimpleDateFormat("EEE", new Locale(LocaleManager.getLocale())).format(filler.getTime())).toUpperCase());
                    if (index < 7)
                        binding.lytWeekDays.addView(view);
                    // The filler point sits at height 1 on that day's x value, which makes the
                    // chart reserve a slot even for days without readings.
                    entriesclearfillerEntries.add(new Entry(DateTimeUtils.getDayOfMonthUniqueValue(calendar.getTimeInMillis()), 1));
                    calendar.add(Calendar.DATE, 1);
                }

                // The candle color is read once here. The candle loop below sets the same resource
                // color again on each set.
                int color = ContextCompat.getColor(getActivity(), R.color.colorGraphCandle);

                //adding systolic and diastolic
                Map<Float, Float> diastolicMinValueMap = new HashMap<>();
                Map<Float, Float> diastolicMaxValueMap = new HashMap<>();
                Map<Float, Float> systolicMinValueMap = new HashMap<>();
                Map<Float, Float> systolicMaxValueMap = new HashMap<>();
                // The chart height starts at 280 and only grows from there. A reading of 310 would
                // raise it to 310, giving an axis maximum of 330.
                float topValue = 280f;
                for (int index = 0; index < readingList.size(); index++) {
                    float systolicValue = 0f;
                    float diastolicValue = 0f;

                    // Both values go through NumberUtil.getInt, so any fraction is dropped before
                    // plotting.
                    systolicValue = NumberUtil.getInt(readingList.get(index).getValue());
                    diastolicValue = NumberUtil.getInt(readingList.get(index).getValueTwo());
                    //x position of the reading, shifted half a day to the left
                    float indexValue = DateTimeUtils.getDayOfMonthUniqueValue(readingList.get(index).getReadingTimestamp()) - 0.5f;

                    // Range codes -1, 0, 1 and 2 choose the color series. Any other code adds no
                    // dot, but the reading still feeds the daily min/max and the chart height
                    // below.
                    if (readingList.get(index).getBloodPressureRange() == -1) {
                        //Low
                        entriesLowSystolicSeries.add(new Entry(indexValue, systolicValue));
                        entriesLowDiastolicSeries.add(new Entry(indexValue, diastolicValue));
                    } else if (readingList.get(index).getBloodPressureRange() == 0) {
                        //Good
                        entriesNormalSystolicSeries.add(new Entry(indexValue, systolicValue));
                        entriesNormalDiastolicSeries.add(new Entry(indexValue, diastolicValue));
                    } else if (readingList.get(index).getBloodPressureRange() == 1) {
                        //High
                        entriesHighSystolicSeries.add(new Entry(indexValue, systolicValue));
                        entriesHighDiastolicSeries.add(new Entry(indexValue, diastolicValue));
                    } else if (readingList.get(index).getBloodPressureRange() == 2) {
                        //Out Of High
                        entriesOutOfHighSystolicSeries.add(new Entry(indexValue, systolicValue));
                        entriesOutOfHighDiastolicSeries.add(new Entry(indexValue, diastolicValue));
                    }

                    try {
                        //adding systoloic
                        if (systolicMinValueMap.containsKey(indexValue) && systolicMinValueMap.get(indexValue) > systolicValue) {
                            systolicMinValueMap.put(indexValue, systolicValue);
                        } else if (!systolicMinValueMap.containsKey(indexValue))
                            systolicMinValueMap.put(indexValue, systolicValue);

                        if (systolicMaxValueMap.containsKey(indexValue) && systolicMaxValueMap.get(indexValue) < systolicValue) {
                            systolicMaxValueMap.put(indexValue, systolicValue);
                        } else if (!systolicMaxValueMap.containsKey(indexValue))
                            systolicMaxValueMap.put(indexValue, systolicValue);

                        //adding Diastolic
                        if (diastolicMinValueMap.containsKey(indexValue) && diastolicMinValueMap.get(indexValue) > diastolicValue) {
                            diastolicMinValueMap.put(indexValue, diastolicValue);
                        } else if (!diastolicMinValueMap.containsKey(indexValue))
                            diastolicMinValueMap.put(indexValue, diastolicValue);

                        if (diastolicMaxValueMap.containsKey(indexValue) && diastolicMaxValueMap.get(indexValue) < diastolicValue) {
                            diastolicMaxValueMap.put(indexValue, diastolicValue);
                        } else if (!diastolicMaxValueMap.containsKey(indexValue))
                            diastolicMaxValueMap.put(indexValue, diastolicValue);

                        //Compare two values to get maxChart

                        if (systolicValue > topValue)
                            topValue = systolicValue;
                        if (diastolicValue > topValue)
                            topValue = diastolicValue;
                    } catch (Exception ignore) {
                    }
                }

                // The 20-unit headroom keeps the highest dot from touching the top edge. The axis
                // maximum is never below 300.
                leftAxis.setAxisMaximum(topValue + 20f);

                //Setting dummy readings which are there for all days to have space in all days
                ScatterDataSet clearSet = new ScatterDataSet(entriesclearfillerEntries, "Invisible");
                clearSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
                clearSet.setColor(ContextCompat.getColor(getActivity(), R.color.transparent));
                // The filler set uses the same shape size as the real dots, so each day reserves
                // the same space, but it is drawn transparent.
                clearSet.setScatterShapeSize(25f);
                clearSet.setDrawValues(false);

                //Setting systolic readings
                ScatterDataSet systolicLowSet = new ScatterDataSet(entriesLowSystolicSeries, "Low");
                systolicLowSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
                systolicLowSet.setColor(ContextCompat.getColor(getActivity(), R.color.red));
                systolicLowSet.setScatterShapeSize(25f);
                systolicLowSet.setDrawValues(false);

                ScatterDataSet systolicNormalSet = new ScatterDataSet(entriesNormalSystolicSeries, "Normal");
                systolicNormalSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
                systolicNormalSet.setColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                systolicNormalSet.setScatterShapeSize(25f);
                systolicNormalSet.setDrawValues(false);

                ScatterDataSet systolicHighSet = new ScatterDataSet(entriesHighSystolicSeries, "High");
                systolicHighSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
                systolicHighSet.setColor(ContextCompat.getColor(getActivity(), R.color.amber));
                systolicHighSet.setScatterShapeSize(25f);
                systolicHighSet.setDrawValues(false);

                ScatterDataSet systolicOutOfHighSet = new ScatterDataSet(entriesOutOfHighSystolicSeries, "High");
                systolicOutOfHighSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
                systolicOutOfHighSet.setColor(ContextCompat.getColor(getActivity(), R.color.red));
                systolicOutOfHighSet.setScatterShapeSize(25f);
                systolicOutOfHighSet.setDrawValues(false);

                //Setting Diastolic

                ScatterDataSet diastolicLowSet = new ScatterDataSet(entriesLowDiastolicSeries, "Low");
                diastolicLowSet.setScatterShape(ScatterChart.ScatterShape.SQUARE);
                diastolicLowSet.setColor(ContextCompat.getColor(getActivity(), R.color.red));
                diastolicLowSet.setScatterShapeSize(25f);
                diastolicLowSet.setDrawValues(false);

                ScatterDataSet diastolicNormalSet = new ScatterDataSet(entriesNormalDiastolicSeries, "Normal");
                diastolicNormalSet.setScatterShape(ScatterChart.ScatterShape.SQUARE);
                diastolicNormalSet.setColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                diastolicNormalSet.setScatterShapeSize(25f);
                diastolicNormalSet.setDrawValues(false);

                ScatterDataSet diastolicHighSet = new ScatterDataSet(entriesHighDiastolicSeries, "High");
                diastolicHighSet.setScatterShape(ScatterChart.ScatterShape.SQUARE);
                diastolicHighSet.setColor(ContextCompat.getColor(getActivity(), R.color.amber));
                diastolicHighSet.setScatterShapeSize(25f);
                diastolicHighSet.setDrawValues(false);

                ScatterDataSet diastolicOutOfHighSet = new ScatterDataSet(entriesOutOfHighDiastolicSeries, "High");
                diastolicOutOfHighSet.setScatterShape(ScatterChart.ScatterShape.SQUARE);
                diastolicOutOfHighSet.setColor(ContextCompat.getColor(getActivity(), R.color.red));
                diastolicOutOfHighSet.setScatterShapeSize(25f);
                diastolicOutOfHighSet.setDrawValues(false);

                // The filler set is added first, followed by the four systolic sets and then the
                // four diastolic sets.
                ScatterData scatterData = new ScatterData();
                scatterData.addDataSet(clearSet);
                scatterData.addDataSet(systolicLowSet);
                scatterData.addDataSet(systolicNormalSet);
                scatterData.addDataSet(systolicHighSet);
                scatterData.addDataSet(systolicOutOfHighSet);

                scatterData.addDataSet(diastolicLowSet);
                scatterData.addDataSet(diastolicNormalSet);
                scatterData.addDataSet(diastolicHighSet);
                scatterData.addDataSet(diastolicOutOfHighSet);

                // Each day gets its own candle set per measure. The day's min and max are passed
                // as both the shadow and the body bounds, so the filled bar covers exactly the
                // day's range. If an exception is thrown, it is swallowed, and only the candles
                // built up to that point are kept.
                try {
                    for (Map.Entry<Float, Float> systolicEntry : systolicMinValueMap.entrySet()) {
                        CandleDataSet dataSet = new CandleDataSet(Arrays.asList(new CandleEntry(systolicEntry.getKey(), systolicEntry.getValue(), systolicMaxValueMap.get(systolicEntry.getKey()), systolicEntry.getValue(), systolicMaxValueMap.get(systolicEntry.getKey())), new CandleEntry(systolicEntry.getKey(), systolicEntry.getValue(), systolicMaxValueMap.get(systolicEntry.getKey()), systolicEntry.getValue(), systolicMaxValueMap.get(systolicEntry.getKey()))), "");
                        dataSet.setDecreasingColor(color);
                        candleDataSets.add(dataSet);
                    }

                    for (Map.Entry<Float, Float> diastolicEntry : diastolicMinValueMap.entrySet()) {
                        CandleDataSet dataSet = new CandleDataSet(Arrays.asList(new CandleEntry(diastolicEntry.getKey(), diastolicEntry.getValue(), diastolicMaxValueMap.get(diastolicEntry.getKey()), diastolicEntry.getValue(), diastolicMaxValueMap.get(diastolicEntry.getKey())), new CandleEntry(diastolicEntry.getKey(), diastolicEntry.getValue(), diastolicMaxValueMap.get(diastolicEntry.getKey()), diastolicEntry.getValue(), diastolicMaxValueMap.get(diastolicEntry.getKey()))), "");
                        dataSet.setDecreasingColor(color);
                        candleDataSets.add(dataSet);
                    }
                } catch (Exception e) {
                }

                CandleData candleData = new CandleData();
                // Every candle set gets the same style: a fill color whether it rises or falls,
                // bar spacing of 0.4, a shadow width of 0.6, no value text, and the left axis.
                for (int index = 0; index < candleDataSets.size(); index++) {
                    ((CandleDataSet) candleDataSets.get(index)).setAxisDependency(YAxis.AxisDependency.LEFT);
                    ((CandleDataSet) candleDataSets.get(index)).setIncreasingColor(ContextCompat.getColor(getActivity(), R.color.colorGraphCandle));
                    ((CandleDataSet) candleDataSets.get(index)).setDecreasingColor(ContextCompat.getColor(getActivity(), R.color.colorGraphCandle));
                    ((CandleDataSet) candleDataSets.get(index)).setDecreasingPaintStyle(Paint.Style.FILL);
                    ((CandleDataSet) candleDataSets.get(index)).setIncreasingPaintStyle(Paint.Style.FILL);
                    ((CandleDataSet) candleDataSets.get(index)).setShadowColor(ContextCompat.getColor(getActivity(), R.color.colorGraphCandle));
                    ((CandleDataSet) candleDataSets.get(index)).setBarSpace(0.4f);
                    ((CandleDataSet) candleDataSets.get(index)).setShadowWidth(0.6f);
                    ((CandleDataSet) candleDataSets.get(index)).setValueTextSize(10f);
                    ((CandleDataSet) candleDataSets.get(index)).setDrawValues(false);
                    candleData.addDataSet(candleDataSets.get(index));
                }

                // The candle data and the scatter data are combined so that both layers share one
                // chart and one set of axes.
                CombinedData combinedData = new CombinedData();
                combinedData.setData(candleData);
                combinedData.setData(scatterData);
                // A failure while setting or redrawing the data is ignored, and the chart keeps
                // whatever it showed before.
                try {
                    binding.chart.setData(combinedData);
                    binding.chart.invalidate();
                } catch (Exception ignore) {
                }
            }
        });

        // Records that this screen was opened, under the name bp_logging.
        AnalyticsUtils.logScreen(getActivity(), "bp_logging");

        // Checking rbTrack hides lytTrack and shows lytLogs. Any other checked id shows lytTrack
        // and hides lytLogs, each with its own animation.
        binding.rgTrackOrLog.setOnCheckedChangeListener((radioGroup, id) -> {
            if (id == R.id.rbTrack) {
                AnimUtil.hideWithAnimation(getActivity(), binding.lytTrack, R.anim.slide_out_down);
                AnimUtil.showWithAnimation(getActivity(), binding.lytLogs, R.anim.grow_from_top);
            } else {
                AnimUtil.showWithAnimation(getActivity(), binding.lytTrack, R.anim.grow_from_top);
                AnimUtil.hideWithAnimation(getActivity(), binding.lytLogs, R.anim.slide_out_down);
            }
        });

        // The button row is hidden while the soft keyboard is open and shown again when it closes.
        KeyboardVisibilityEvent.setEventListener(getActivity(), isOpen -> {
            if (isOpen) {
                try {
                    binding.lytButtons.setVisibility(View.GONE);
                } catch (Exception ignore) {
                }
            } else
                binding.lytButtons.setVisibility(View.VISIBLE);
        });

        binding.btnLog.setOnClickListener(this);

        // After a successful log, both fields are emptied and rbLogs is checked. That check runs
        // the listener above, which shows lytTrack and hides lytLogs.
        sharedViewModel.getReadingLogged().observe(this, logged -> {
            if (logged) {
                binding.etSystolic.setText("");
                binding.etDiastolic.setText("");

                binding.rgTrackOrLog.check(R.id.rbLogs);

            }
        });

        // Decimal points and minus signs are removed as they are typed, so the field only ever
        // holds a non-negative whole number. For example, typing "12.5" leaves "125". Calling
        // setText runs this watcher again on the cleaned text, and the cursor is moved to the end.
        binding.etSystolic.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    String string = s.toString().replace(".", "");
                    binding.etSystolic.setText(string);
                    binding.etSystolic.setSelection(string.length());
                } else if (s.toString().contains("-")) {
                    String string = s.toString().replace("-", "");
                    binding.etSystolic.setText(string);
                    binding.etSystolic.setSelection(string.length());
                } else {
                    double number;
                    number = NumberUtil.getDouble(s.toString());
                    // A non-empty value of zero or less is cleared. For example, typing "0" or
                    // "00" empties the field at once.
                    if (s.length() > 0 && number <= 0) {
                        binding.etSystolic.setText("");
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Applies the same cleaning rules as the systolic field to the diastolic field.
        binding.etDiastolic.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    String string = s.toString().replace(".", "");
                    binding.etDiastolic.setText(string);
                    binding.etDiastolic.setSelection(string.length());
                } else if (s.toString().contains("-")) {
                    String string = s.toString().replace("-", "");
                    binding.etDiastolic.setText(string);
                    binding.etDiastolic.setSelection(string.length());
                } else {
                    double number;
                    number = NumberUtil.getDouble(s.toString());
                    if (s.length() > 0 && number <= 0) {
                        binding.etDiastolic.setText("");
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements the listener interface is kept. Any other host leaves the
        // listener null, and that null is what the adapter receives.
        if (context instanceof BloodPressureAdapter.OnReadingInteraction) {
            mListener =  (BloodPressureAdapter.OnReadingInteraction) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is dropped so the fragment no longer keeps a reference to the detached
        // activity.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        // Handles the log button and the two week arrows, which all share this fragment as their
        // click listener.
        switch (v.getId()) {
            case R.id.btnLog:
                // The checks run in this order and stop at the first failure: each field must be
                // above zero, and a failing field pulses. Neither value may exceed 300. Diastolic
                // may not exceed systolic. For example, 120/130 shows the wrong-reading alert,
                // while 120/120 passes.
                if (NumberUtil.getDouble(binding.etSystolic.getText().toString()) <= 0) {
                    AnimUtil.animate(binding.etSystolic, Techniques.Pulse);
                    return;
                }
                if (NumberUtil.getDouble(binding.etDiastolic.getText().toString()) <= 0) {
                    AnimUtil.animate(binding.etDiastolic, Techniques.Pulse);
                    return;
                }
                if (NumberUtil.getDouble(binding.etSystolic.getText().toString()) > 300 || NumberUtil.getDouble(binding.etDiastolic.getText().toString()) > 300) {
                    showAlert(getString(R.string.bp_error_300));
                    return;
                }
                if (NumberUtil.getDouble(binding.etDiastolic.getText().toString()) > NumberUtil.getDouble(binding.etSystolic.getText().toString())) {
                    showAlert(getString(R.string.bp_error_wrong_reading));
                    return;
                }
                // The fields are parsed again here, and the view model receives the checked pair
                // as doubles.
                sharedViewModel.logReading(NumberUtil.getDouble(binding.etSystolic.getText().toString()), NumberUtil.getDouble(binding.etDiastolic.getText().toString()));
                break;

            case R.id.ivNext:
                // The next arrow swipes the calendar forward and the previous arrow swipes it
                // back. The calendar's onWeekChange callback then updates the view model's week
                // number.
                binding.weekView.swipeRight();
                break;

            case R.id.ivPrevious:
                binding.weekView.swipeLeft();
                break;
        }
    }

    /**
     * The alert is posted to the UI thread, so this method can be called from a background thread.
     * It needs the fragment to still be attached, because it calls getActivity.
     */
    public void showPopUpAlert(String message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAlert(message);
            }
        });
    }

    /**
     * The wait indicator is the horizontal loading bar in this layout, shown and hidden through
     * the base fragment's helpers.
     */
    @Override
    public void showWaitDialog() {
        show(binding.horizontalLoading);
    }

    @Override
    public void hideWaitDialog() {
        hide(binding.horizontalLoading);
    }

    @Override
    public void showThankyou() {

    }
}
