/*
 * Base for the appointment reminder screen: holds the displayed list, the adapter and a goBack
 * flag read from the launching intent, and sends Save clicks to saveReminders, which subclasses
 * override. afterReminderSet resets the baseline, shows a toast, and either closes the screen or
 * redraws the list.
 */
package com.draverio.android.features.reminders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.draverio.android.R;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.features.reminders.model.MedAppointmentReminders;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity class for base reminder
 */

public class BaseMedAppRemindersActivity extends ToolbarActivity {
    /**
     * Read from the "GO_BACK" extra; false when the extra is absent.
     */
    boolean goBack;
    public MedAppRemindersAdapter adapter;
    final List<MedAppointmentReminders.Content> list = new ArrayList<>();
    List<MedAppointmentReminders.Content> previousList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goBack = getIntent().getBooleanExtra("GO_BACK", false);
    }


    public void setPreviousList(List<MedAppointmentReminders.Content> data) {
        previousList.clear();
    }


    /**
     * With goBack set, the screen finishes with a slide-left and fade-out transition after the
     * toast; otherwise it stays open and redraws the list.
     */
    public void afterReminderSet() {
        setPreviousList(list);
        showToast(getString(R.string.reminders_saved));
        if (goBack) {
            finish();
            setTransition(R.anim.slide_in_left, R.anim.fade_out);
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnSave:
                saveReminders();
                break;
        }
    }

    public void saveReminders() {

    }


    public boolean changeDetected() {
        // A change is reported when the sizes differ or List.equals finds an element-wise
        // difference, which depends on the element type's equals.
        if (list.size() != previousList.size() || !list.equals(previousList)) {
            return true;
        }
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public List<MedAppointmentReminders.Content> getPreviousList() {
        return previousList;
    }

}
