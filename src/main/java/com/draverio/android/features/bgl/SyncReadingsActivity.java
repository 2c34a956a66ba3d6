/*
 * Hosts the OTR pager and turns each Continue into a logged reading. start puts the OTR list, and
 * optionally a device serial, into the intent. onCreate reads them back, and without a serial it
 * turns anchor logging off in SyncViewModel. The view model's published reading times are copied
 * into SyncAdapter's static list, which feeds the timing popup. onContinue looks up the chosen
 * timing in the active plan to get the range, type and frequency, then hands the reading to
 * SyncViewModel.logReading.
 */
package com.draverio.android.features.bgl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.ActivitySyncReadingsBinding;
import com.draverio.android.features.bgl.model.OTR;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.utils.LocaleManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps through the OTR readings one page at a time. Each Continue logs one reading. After the
 * last page, the activity finishes with RESULT_OK, or RESULT_CANCELED if a reading failed to log.
 */
public class SyncReadingsActivity extends BaseActivity implements View.OnClickListener, SyncAdapter.OnSyncInteraction {
    /**
     * Replaced in onCreate by the list from the intent extra. The adapter is built from that list.
     */
    ArrayList<OTR> list = new ArrayList<>();
    SyncAdapter adapter;
    SyncViewModel viewModel;
    ActivitySyncReadingsBinding binding;
    /**
     * The pager page this activity last moved to. onNext and onPrevious change it, and onContinue
     * compares it with the last index.
     */
    int position = 0;
    /**
     * Request code that both start overloads pass to startActivityForResult.
     */
    public static final int RESULT = 2355;
    String deviceSerial;

    /**
     * Passes the readings and the device serial whose anchor is set after each successful log.
     */
    public static void start(Activity context, ArrayList<OTR> list, String deviceSerial) {
        Intent starter = new Intent(context, SyncReadingsActivity.class);
        starter.putExtra(Constants.EXTRAS.OTR_READINGS, list);
        starter.putExtra(Constants.EXTRAS.DEVICE_SERIAL, deviceSerial);
        context.startActivityForResult(starter, RESULT);
    }

    /**
     * Wraps a single OTR. No serial is passed, so onCreate turns anchor logging off.
     */
    public static void start(Activity context, OTR otr) {
        Intent starter = new Intent(context, SyncReadingsActivity.class);
        ArrayList<OTR> list = new ArrayList<>();
        list.add(otr);
        starter.putExtra(Constants.EXTRAS.OTR_READINGS, list);
        context.startActivityForResult(starter, RESULT);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the locale from LocaleManager before the activity uses it.
        super.attachBaseContext(LocaleManager.updateConfig(newBase));
    }

    @Override
    protected void onCreate(Bundle inState) {
        super.onCreate(inState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sync_readings);
        viewModel = ViewModelProviders.of(this).get(getViewModel());
        // Unchecked cast of the serialized ArrayList put in by start.
        list = (ArrayList<OTR>) getIntent().getSerializableExtra(Constants.EXTRAS.OTR_READINGS);
        if (getIntent().hasExtra(Constants.EXTRAS.DEVICE_SERIAL)) {
            deviceSerial = getIntent().getStringExtra(Constants.EXTRAS.DEVICE_SERIAL);
        } else {
            // Without a serial there is no device to set an anchor for, so only the reading itself
            // is logged.
            viewModel.setLogAnchor(false);
        }

        viewModel.getLoggableReadings().observe(this, new Observer<List<LoggableReading>>() {
            @Override
            public void onChanged(@Nullable List<LoggableReading> loggableReadings) {
                if (loggableReadings != null) {
                    // A null list is ignored so the popup keeps its last entries. The list object
                    // is shared, not copied, so the adapter's picked flags land on the view
                    // model's entries.
                    SyncAdapter.loggableReadings = loggableReadings;
                }
            }
        });
        initViews();
    }

    public void initViews() {
        adapter = new SyncAdapter(this, list, this);
        binding.viewPager.setAdapter(adapter);
        // Keeps every page alive, so timings typed and values recoloured on earlier pages survive
        // paging.
        binding.viewPager.setOffscreenPageLimit(list.size());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) (Class) SyncViewModel.class;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onNext() {
        // Bounds check keeps position within 0 and size minus 1. Next on the last page does
        // nothing.
        if (position + 1 < list.size()) {
            binding.viewPager.setCurrentItem(++position, true);
        }
    }

    @Override
    public void onPrevious() {
        if (position - 1 >= 0) {
            binding.viewPager.setCurrentItem(--position, true);
        }
    }

    @Override
    public void onContinue(OTR otr) {
        // Defaults used when the timing is unset, no plan has loaded or no reading time matches,
        // such as for "other".
        int minValue = 70, maxValue = 200, type = 5000;
        Integer frequency = 0;
        if (otr.getTiming() != null && viewModel.getActivePlan() != null && viewModel.getActivePlan().getValue() != null) {
            List<ActivePlan.ReadingTimes> readingTimes = viewModel.getActivePlan().getValue().getBGL_MONITORING().getReadingTimes();
            try {
                for (int i = 0; i < readingTimes.size(); i++) {
                    // The timing is a menu title, so it is compared with both language titles.
                    // There is no break, so the last match wins. Any exception is logged and stops
                    // the loop, keeping whatever values were set before it.
                    if (otr.getTiming().equals(readingTimes.get(i).getTitle().getEn()) || otr.getTiming().equals(readingTimes.get(i).getTitle().getAr())) {
                        minValue = readingTimes.get(i).getMinValue();
                        maxValue = readingTimes.get(i).getMaxValue();
                        type = readingTimes.get(i).getTypeId();
                        frequency = readingTimes.get(i).getFrequency();
                    }
                }
            } catch (Exception ex) {
                Log.d("OTR_E", ex.toString());
            }
        }
        // Built with category 3, the same category the view model queries, and the deviceSerial,
        // which is null when started without one.
        LoggableReading loggableReading = new LoggableReading(3, minValue, maxValue, type, otr.getValue(), otr, deviceSerial, frequency);
        viewModel.logReading(loggableReading);

        // On the last page, the activity finishes 1500 ms later. It does not wait for the
        // logReading response, so only a failure reported by then withholds RESULT_OK.
        if (position == list.size() - 1) {
            showWaitDialog();
            new Handler().postDelayed(() -> {
                hideWaitDialog();
                Intent data = new Intent();
                setResult(viewModel.isLogFailed() ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
                finish();
            }, 1500);
        }
        // On the last page onNext finds no next page, so only the delayed finish above takes
        // effect.
        onNext();
    }
}
