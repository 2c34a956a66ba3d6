/*
 * Hosts the medication adherence screen: it sets up the toolbar, adds a MedicineFragment as the
 * base fragment and shares one MedicineViewModel with it, because both get the view model scoped
 * to this activity. Row taps in the fragment's list reach this activity through
 * MedicineAdherenceAdapter.OnInteraction. The fragment takes the activity as that listener when it
 * is attached. Adding a medication first asks for a time in a picker, while removing one goes
 * straight to the view model. showAlert turns a glucose reading and the profile's diabetes type
 * into a title, a description and a colour, then opens BGLAlertActivity, whose result comes back
 * through onActivityResult.
 */
package com.draverio.android.features.medicine.adherence;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.databinding.ActivityMedicationAdherenceBinding;
import com.draverio.android.features.common.BGLAlertActivity;
import com.draverio.android.features.reminders.model.MedAppointmentReminders;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.utils.FragmentHandler;

import java.util.Calendar;

public class MedicineActivity extends ToolbarActivity
                             implements MedicineAdherenceAdapter.OnInteraction {

    ActivityMedicationAdherenceBinding activityBinding;
    MedicineViewModel viewModel;

    public static void start(final Context context) {
        context.startActivity(new Intent(context, MedicineActivity.class));
    }
    /**
     * Same as start(Context), but the boolean is also stored in the intent under the key
     * "SENSOR_ON".
     */
    public static void start(final Context context, final boolean isConfirmation) {
        Intent intent = new Intent(context, MedicineActivity.class);
        intent.putExtra("SENSOR_ON", isConfirmation);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_medication_adherence);
        // The class comes from getViewModel, and the fragment later asks
        // ViewModelProviders.of(getActivity()) for the same class, so both end up with this one
        // instance and share its state, such as timeOfDay.
        viewModel = ViewModelProviders.of(this).get(getViewModel());

        setupUpToolbar(activityBinding.toolbar);
        setStartButton(Type.BACK);
        setTitleIcon(R.drawable.ic_medication_new);
        setTitle(getString(R.string.medication));
        hideEndText();

        // The fragment owns the list, the week calendar and the loading bar; the wait-dialog
        // methods below forward to it.
        FragmentHandler.addBaseFragment(this, MedicineFragment.newInstance());

        //---------------------------------------------------------------------------------------------------------
        // Show BlockView if logging is blocked
        //---------------------------------------------------------------------------------------------------------
        if (AppState.isBlocked("ALL_LOGGINGS") || AppState.isBlocked("BP_LOGGING")) show(activityBinding.blockView);
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // The cast is unchecked; whatever class is returned here decides which view model onCreate
        // creates.
        return (Class<T>) MedicineViewModel.class;
    }

    /**
     * Picks the alert texts by comparing getValueMgdl with the reading's own min and max and with
     * fixed limits of 54, 250 and 350. It then starts BGLAlertActivity with a last argument that
     * is true only when the value is below min or above max. For example, with a range of 70 to
     * 180, a value of 60 or 200 passes true and 120 passes false.
     */
    public void showAlert(LoggableReading reading) {
        String alertTitle, alertDescription;
        // bgl_low is the default because the plain "low" branches in both types set no colour of
        // their own.
        int color = R.color.bgl_low;

        // Type 1
        if (AppState.getProfile().getTypeOfDiabetes().equalsIgnoreCase("TYPE_1")) {
            // The checks run top to bottom, so an in-range value counts as normal before any limit
            // is tried, and very low (54 or less) wins over low. With min 70 and max 180: 50 is
            // very low, 60 is low, 200 is high and 260 is very high.
            if (reading.getValueMgdl() >= reading.getMinValue() && reading.getValueMgdl() <= reading.getMaxValue()) {
                alertTitle = getString(R.string.title_bgl_normal);
                alertDescription = getString(R.string.description_bgl_normal);
                color = R.color.bgl_normal;
            } else if (reading.getValueMgdl() <= 54) {
                alertTitle = getString(R.string.title_bgl_very_low);
                alertDescription = getString(R.string.description_bgl_very_low);
                color = R.color.bgl_very_low;
            } else if (reading.getValueMgdl() < reading.getMinValue()) {
                alertTitle = getString(R.string.title_bgl_low);
                alertDescription = getString(R.string.description_bgl_low);
            } else if (reading.getValueMgdl() < 250) {
                alertTitle = getString(R.string.title_bgl_high);
                alertDescription = getString(R.string.description_bgl_high);
                color = R.color.bgl_high;
            } else if (reading.getValueMgdl() >= 250) {
                alertTitle = getString(R.string.title_bgl_very_high);
                alertDescription = getString(R.string.description_bgl_very_high);
                color = R.color.bgl_very_high;
            } else {
                alertTitle = getString(R.string.title_bgl_else);
                alertDescription = getString(R.string.description_bgl_else);
                color = R.color.bgl_else;
            }
        }

        // Type 2
        else {
            // For Type 2 with max 180, a value of 300 gets the high title with the high
            // colour. A value of 351 falls through to the else texts.
            if (reading.getValueMgdl() >= reading.getMinValue() && reading.getValueMgdl() <= reading.getMaxValue()) {
                // Type 2 shares the titles and colours of Type 1 but uses the _t2 descriptions,
                // and its high band reaches up to 350 instead of stopping below 250.
                alertTitle = getString(R.string.title_bgl_normal);
                alertDescription = getString(R.string.description_bgl_normal_t2);
                color = R.color.bgl_normal;
            } else if (reading.getValueMgdl() <= 54) {
                alertTitle = getString(R.string.title_bgl_very_low);
                alertDescription = getString(R.string.description_bgl_very_low_t2);
                color = R.color.bgl_very_low;
            } else if (reading.getValueMgdl() < reading.getMinValue()) {
                alertTitle = getString(R.string.title_bgl_low);
                alertDescription = getString(R.string.description_bgl_low_t2);
            } else if (reading.getValueMgdl() <= 350) {
                alertTitle = getString(R.string.title_bgl_high);
                alertDescription = getString(R.string.description_bgl_high_t2);
                color = R.color.bgl_high;
            } else {
                alertTitle = getString(R.string.title_bgl_else);
                alertDescription = getString(R.string.description_bgl_else_t2);
                color = R.color.bgl_else;
            }
        }

        // Start alert
        BGLAlertActivity.start(this, alertTitle, alertDescription,
                color, reading.getValueMgdl() < reading.getMinValue() || reading.getValueMgdl() > reading.getMaxValue() ? true : false);
        // Called right after the alert is started, so the slide_in_from_bottom animation goes with
        // that launch.
        setTransition(R.anim.slide_in_from_bottom);
    }

    //-----------------------------------------------------------------------------------------------------------------------------
    // Activity Override
    //-----------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2355 makes the view model fetch the active plan again. The alert's own
        // RESULT code leads to showThankyou instead.
        if (requestCode == 2355) {
            viewModel.getActivePlanFromAPI();
        } else if(requestCode == BGLAlertActivity.RESULT){
            showThankyou();
        }
    }

    @Override
    public void showWaitDialog(){
        try {
            // Delegates to the base fragment's loading bar; any Exception thrown on the way is
            // swallowed, so callers are not interrupted.
            getFragment().showWaitDialog();
        } catch (Exception ignore) {}
    }

    @Override
    public void hideWaitDialog(){
        try {
            // Mirrors showWaitDialog and swallows exceptions the same way.
            getFragment().hideWaitDialog();
        } catch (Exception ignore) {}
    }

    @Override
    public void showThankyou(){}


    //---------------------------------------------------------------------------------
    // on RecyclerView Item Click
    //---------------------------------------------------------------------------------
    @Override
    public void onAddMedication(MedAppointmentReminders.Content item) {
        // Selecting a row writes nothing until a time is accepted in the picker.
        showTimePicker(item);
    }

    @Override
    public void onRemoveMedication(MedAppointmentReminders.Content item) {
        // Deselecting removes the item at once, with no picker or confirmation step.
        viewModel.removeMedication(item);
    }


    //---------------------------------------------------------------------------------
    // Show Medication Reminder Time Picker
    //---------------------------------------------------------------------------------
    public void showTimePicker(MedAppointmentReminders.Content item) {
        // A copy of the view model's Calendar, so a time that is then rejected leaves timeOfDay
        // unchanged. Only an accepted time is written back.
        Calendar currentTime = (Calendar) viewModel.timeOfDay.clone();
        // The picker opens at the hour and minute currently held in the view model's timeOfDay.
        int hour = currentTime.get(Calendar.HOUR_OF_DAY);
        int minute = currentTime.get(Calendar.MINUTE);

        // The last constructor argument, false, makes the dialog show a 12-hour clock with AM/PM
        // rather than a 24-hour one.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
                // Only the hour and minute are replaced; the copy keeps the date of timeOfDay, so
                // the check below compares that date plus the chosen time with now.
                currentTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                currentTime.set(Calendar.MINUTE, minuteOfHour);

                // A moment later than now is refused with a toast. At 10:00 on the same day as
                // timeOfDay, picking 10:30 is refused and 09:30 is accepted.
                if (currentTime.after(Calendar.getInstance())) {
                    showToast(getString(R.string.no_future_time));
                }
                else {
                    // The accepted copy is stored before addMedication is called, so the view
                    // model already holds the chosen time when the add starts.
                    viewModel.timeOfDay = currentTime;
                    viewModel.addMedication(item);
                }
            }
        }, hour, minute, false);
        timePickerDialog.show();
    }
}
