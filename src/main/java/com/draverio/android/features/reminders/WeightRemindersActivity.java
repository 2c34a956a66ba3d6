/*
 * Screen for weight reminders built on BaseRemindersActivity and RemindersAdapter. onCreate fills
 * the shared list from the saved REMINDERS_WEIGHT preference, or with a single inactive default
 * when none is saved, and displays it. saveReminders applies the edits: it cancels the existing
 * alarms, promotes each reminder's new time to its current time, schedules the active reminders
 * and stores the list. Frequency taps open WeekdayPickerActivity for the tapped reminder.
 */
package com.draverio.android.features.reminders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.ActivityWeightRemindersBinding;
import com.draverio.android.features.reminders.model.Reminder;
import com.draverio.android.utils.AlarmUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class WeightRemindersActivity extends BaseRemindersActivity implements RemindersAdapter.OnReminderInteraction {
    ActivityWeightRemindersBinding binding;

    public static void start(Context context) {
        start(context, false);
    }

    public static void start(Context context, boolean isFinishRequired) {
        Intent starter = new Intent(context, WeightRemindersActivity.class);
        starter.putExtra("GO_BACK", isFinishRequired);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_weight_reminders);
        setupUpToolbar(binding.toolbar);
        setStartButton(ToolbarActivity.Type.BACK);
        setTitle(getString(R.string.weight_reminder));
        list.clear();

        // The default reminder has time "8:0", is inactive and has the weekdays list [1].
        if (Preferences.getList("REMINDERS_WEIGHT") != null)
            list.addAll((Collection) Preferences.getList("REMINDERS_WEIGHT"));
        else
            list.add(new Reminder(921, R.string.weight_reminder, "8:0", 4 * 1, false, new ArrayList<Integer>(Arrays.asList(new Integer[]{1}))));

        // setPreviousList receives the list as loaded, before any edit.
        setPreviousList(list);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RemindersAdapter(this, list, this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.btnSave.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void saveReminders() {
        // Nothing is cancelled, scheduled or stored when changeDetected reports no change.
        if (!changeDetected()) return;

        // cancelReminder runs for every reminder before any setUpReminder call, so reminders that
        // were switched off or moved are also cancelled.
        for (int i = 0; i < list.size(); i++) {
            AlarmUtil.cancelReminder(this, list.get(i));
        }

        for (int i = 0; i < list.size(); i++) {
            // The picked time becomes the current time only here; inactive reminders take it too
            // but get no alarm.
            list.get(i).setCurrentTime(list.get(i).getNewTime());
            if (list.get(i).isActive())
                AlarmUtil.setUpReminder(this, list.get(i));
            Preferences.update("REMINDERS_WEIGHT", list);
        }
        afterReminderSet();
    }

    @Override
    public void changeFrequency(int which) {
        // Passes the reminder's current weekdays, so the picker opens with them ticked, along with
        // the weight reminder title.
        WeekdayPickerActivity.start(this, which, list.get(which).getWeekdays(), getString(R.string.weight_reminder));
        setTransition(R.anim.slide_in_right);
    }


}
