/*
 * Base for the food and glucose reminder screens: holds the editable reminder list, the adapter
 * showing it, a snapshot used to detect unsaved edits and a goBack flag from the launching intent.
 * Subclasses fill list, call setPreviousList and implement saveReminders, which the Save button
 * triggers. Weekday picker results arrive in onActivityResult and update one reminder in place.
 */
package com.draverio.android.features.reminders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.draverio.android.R;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.features.reminders.model.Reminder;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity class for base reminder
 */

public class BaseRemindersActivity extends ToolbarActivity {
    boolean goBack;
    public RemindersAdapter adapter;
    final List<Reminder> list = new ArrayList<>();
    List<Reminder> previousList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goBack = getIntent().getBooleanExtra("GO_BACK", false);
    }


    /**
     * Copies list rather than data; every caller shown passes list, so the two match.
     */
    public void setPreviousList(List<Reminder> data) {
        // Keep copies so later edits to the list can be detected
        previousList.clear();
        for (Reminder r: list) {
            previousList.add(new Reminder(r));
        }
    }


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
        // Since the snapshot holds copies, this finds edits only through Reminder.equals comparing
        // field values.
        if (list.size() != previousList.size() || !list.equals(previousList)) {
            return true;
        }
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results are handled; the index defaults to -1 when the extra is
        // missing, and the check below skips that case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case WeekdayPickerActivity.RESULT: {
                    int position = data.getIntExtra("REMINDER_INDEX", -1);
                    ArrayList<Integer> weekdays = data.getIntegerArrayListExtra("SELECTED_WEEKDAYS");
                    if (position >= 0) {
                        list.get(position).setWeekdays(weekdays);
                        adapter.notifyItemChanged(position);
                    }
                    break;
                }
            }
        }
    }

    public List<Reminder> getPreviousList() {
        return previousList;
    }

}
