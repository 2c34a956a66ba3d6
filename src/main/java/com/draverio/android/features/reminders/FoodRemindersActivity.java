/*
 * Lets the user edit meal reminders, schedule them as alarms and store them under the
 * "REMINDERS_FOOD" preference key. It needs no network data: onCreate loads the saved list or, if
 * none exists, four default meal reminders, and takes the change-detection snapshot before the
 * adapter is set up. Saving follows the same cancel, re-arm and store sequence as the glucose
 * screen, then lets the base class reset the snapshot.
 */
package com.draverio.android.features.reminders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.ActivityFoodRemindersBinding;
import com.draverio.android.features.reminders.model.Reminder;
import com.draverio.android.utils.AlarmUtil;

import java.util.Collection;

/**
 * Activity class for food reminders
 */

public class FoodRemindersActivity extends BaseRemindersActivity implements RemindersAdapter.OnReminderInteraction {

    ActivityFoodRemindersBinding binding;
    FoodRemindersViewModel viewModel;

    public static void start(Context context) {
        start(context, false);
    }

    public static void start(Context context, boolean goBack) {
        Intent intent = new Intent(context, FoodRemindersActivity.class);
        intent.putExtra("GO_BACK", goBack);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_food_reminders);
        viewModel = ViewModelProviders.of(this).get(getViewModel());
        setupUpToolbar(binding.toolbar);
        setStartButton(Type.BACK);
        setTitle(getString(R.string.food_reminders));
        list.clear();

        // Saved reminders replace the defaults entirely; only a null result falls back to them.
        if (Preferences.getList("REMINDERS_FOOD")!=null) {
            list.addAll((Collection) Preferences.getList("REMINDERS_FOOD"));
        }else {
            // Defaults use fixed ids 901 to 904, each paired with a meal string resource.
            list.add(new Reminder(901, R.string.food_breakfast, "8:0", 1, false));
            list.add(new Reminder(902, R.string.food_lunch, "12:0", 1, false));
            list.add(new Reminder(903, R.string.food_dinner, "18:0", 1, false));
            list.add(new Reminder(904, R.string.food_snack, "16:0", 1, false));
        }
        // The snapshot is taken right after loading, so saving with no edits does nothing.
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
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) (Class) FoodRemindersViewModel.class;
    }

    @Override
    public void saveReminders() {
        if (!changeDetected()) {
            return;
        }
        // Every alarm is cancelled before any is set again, so a reminder turned off or moved
        // leaves no alarm at its old time; then each pending time is committed and only active
        // reminders are armed again.
        for (int i=0; i<list.size(); i++) {
            AlarmUtil.cancelReminder(this, list.get(i));
        }
        for (int i=0; i<list.size(); i++) {
            list.get(i).setCurrentTime(list.get(i).getNewTime());
            if (list.get(i).isActive()) {
                AlarmUtil.setUpReminder(this, list.get(i));
            }
            Preferences.update("REMINDERS_FOOD", list);
        }
        afterReminderSet();
    }

    @Override
    public void changeFrequency(int position) {
        // The index lets the base class apply the picked weekdays to the same reminder when the
        // picker returns.
        WeekdayPickerActivity.start(this, position, list.get(position).getWeekdays(), getString(R.string.food_reminders));
        setTransition(R.anim.slide_in_right);
    }
}
