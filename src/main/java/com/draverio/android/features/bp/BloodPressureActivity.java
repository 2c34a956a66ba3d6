/*
 * Hosts the blood pressure screen: it sets up the toolbar, installs BPFragment as the base
 * fragment, and covers the screen with a block view when all loggings or blood pressure logging is
 * blocked in AppState. Adapter callbacks that remove or edit a reading go straight to
 * BloodPressureViewModel, and wait dialog calls are passed to the current fragment. showAlert
 * picks a glucose alert title, message and color from a reading and opens BGLAlertActivity, whose
 * result is handled in onActivityResult along with request code 2355.
 */
package com.draverio.android.features.bp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.databinding.ActivityBpBinding;
import com.draverio.android.features.common.BGLAlertActivity;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.Reading;
import com.draverio.android.utils.FragmentHandler;

public class BloodPressureActivity extends ToolbarActivity implements BloodPressureAdapter.OnReadingInteraction {

    ActivityBpBinding binding;
    BloodPressureViewModel viewModel;

    public static void start(Context context) {
        Intent starter = new Intent(context, BloodPressureActivity.class);
        context.startActivity(starter);
    }

    /**
     * This overload adds a SENSOR_ON boolean extra; the plain start sends no extra.
     */
    public static void start(Context context, boolean sensorOn) {
        Intent starter = new Intent(context, BloodPressureActivity.class);
        starter.putExtra("SENSOR_ON", sensorOn);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bp);
        // The view model must exist before any adapter callback or onActivityResult runs, because
        // those methods call it directly.
        viewModel = ViewModelProviders.of(this).get(getViewModel());

        setupUpToolbar(binding.toolbar);
        setStartButton(Type.BACK);
        setTitleIcon(R.drawable.ic_bp_new);
        setTitle(getString(R.string.title_bp));

        hideEndText();

        FragmentHandler.addBaseFragment(this, BPFragment.newInstance());

        // Either block flag alone is enough to show the block view, and the fragment is still
        // added underneath it.
        if (AppState.isBlocked("ALL_LOGGINGS") || AppState.isBlocked("BP_LOGGING")) {
            show(binding.blockView);
        }
    }

    @Override
    public void showThankyou() {
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // This is an unchecked cast: the class object is returned as whatever ViewModel type the
        // caller infers.
        return (Class<T>) BloodPressureViewModel.class;
    }

    /**
     * The in-range check runs first. After it comes the very low limit of 54 mg/dL, which is
     * checked before the plan minimum, so a value of 50 with a minimum of 70 counts as very low,
     * not low. For TYPE_1, a value of 200 with a range of 70 to 180 is high because it is under
     * 250, and 260 is very high. Other diabetes types use the _t2 descriptions and a 350 cutoff:
     * 300 is high, and 360 falls through to the else message.
     */
    public void showAlert(LoggableReading loggableReading) {

        int color = R.color.bgl_low;
        String title;
        String description;

        // The type string is compared case-insensitively, and any value other than TYPE_1 takes
        // the second branch.
        if (AppState.getProfile().getTypeOfDiabetes().equalsIgnoreCase("TYPE_1")) {
            if (loggableReading.getValueMgdl() >= loggableReading.getMinValue() && loggableReading.getValueMgdl() <= loggableReading.getMaxValue()) {
                title = getString(R.string.title_bgl_normal);
                description = getString(R.string.description_bgl_normal);
                color = R.color.bgl_normal;
            } else {
                if (loggableReading.getValueMgdl() <= 54) {
                    title = getString(R.string.title_bgl_very_low);
                    description = getString(R.string.description_bgl_very_low);
                    color = R.color.bgl_very_low;
                } else if (loggableReading.getValueMgdl() < loggableReading.getMinValue()) {
                    title = getString(R.string.title_bgl_low);
                    description = getString(R.string.description_bgl_low);
                    color = R.color.bgl_low;
                } else if (loggableReading.getValueMgdl() < 250) {
                    title = getString(R.string.title_bgl_high);
                    description = getString(R.string.description_bgl_high);
                    color = R.color.bgl_high;
                } else if (loggableReading.getValueMgdl() >= 250) {
                    title = getString(R.string.title_bgl_very_high);
                    description = getString(R.string.description_bgl_very_high);
                    color = R.color.bgl_very_high;
                } else {
                    title = getString(R.string.title_bgl_else);
                    description = getString(R.string.description_bgl_else);
                    color = R.color.bgl_else;
                }
            }

        } else {
            if (loggableReading.getValueMgdl() >= loggableReading.getMinValue() && loggableReading.getValueMgdl() <= loggableReading.getMaxValue()) {
                title = getString(R.string.title_bgl_normal);
                description = getString(R.string.description_bgl_normal_t2);
                color = R.color.bgl_normal;
            } else {
                if (loggableReading.getValueMgdl() <= 54) {
                    title = getString(R.string.title_bgl_very_low);
                    description = getString(R.string.description_bgl_very_low_t2);
                    color = R.color.bgl_very_low;
                } else if (loggableReading.getValueMgdl() < loggableReading.getMinValue()) {
                    title = getString(R.string.title_bgl_low);
                    description = getString(R.string.description_bgl_low_t2);
                    color = R.color.bgl_low;
                } else if (loggableReading.getValueMgdl() <= 350) {
                    title = getString(R.string.title_bgl_high);
                    description = getString(R.string.description_bgl_high_t2);
                    color = R.color.bgl_high;
                } else {
                    title = getString(R.string.title_bgl_else);
                    description = getString(R.string.description_bgl_else_t2);
                    color = R.color.bgl_else;
                }
            }
        }

        // The last argument is true only when the value lies outside the min to max range, which
        // is the normal branch's condition inverted.
        BGLAlertActivity.start(this, title, description, color, (loggableReading.getValueMgdl() < loggableReading.getMinValue()) || loggableReading.getValueMgdl() > loggableReading.getMaxValue());
        setTransition(R.anim.slide_in_from_bottom);
    }

    @Override
    public void removeReading(Reading reading) {
        viewModel.removeReading(reading.getId());
    }

    @Override
    public void editReading(Reading reading) {
        viewModel.editReadingReading(reading);
    }

    @Override
    public void showWaitDialog() {
        // Any exception thrown while reaching the fragment or its dialog is swallowed, so in that
        // case the call does nothing.
        try {
            getFragment().showWaitDialog();
        } catch (Exception e) { }
    }

    @Override
    public void hideWaitDialog() {
        try {
            getFragment().hideWaitDialog();
        } catch (Exception e) { }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2355 is compared as a literal; when it matches, the active plan is fetched again from
        // the API through the view model.
        if (requestCode == 2355) {
            viewModel.getActivePlanFromAPI();
        } else if(requestCode == BGLAlertActivity.RESULT) {
            // showThankyou is empty in this class, so the alert result has no visible effect here.
            showThankyou();
        }
    }
}
