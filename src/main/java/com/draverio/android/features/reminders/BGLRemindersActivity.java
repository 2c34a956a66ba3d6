/*
 * Lets the user edit blood glucose reminders, schedule them as alarms and store them under the
 * "REMINDERS_BGL" preference key. When the view model publishes the active plan, the list comes
 * from saved preferences if any exist, otherwise from the plan; the inactive plan drives an
 * add-more popup that appends new reminders. Saving cancels every alarm in the list, re-arms the
 * active ones and stores the list, then the base class resets its change snapshot.
 */
package com.draverio.android.features.reminders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.common.Mapper;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.ActivityBglRemindersBinding;
import com.draverio.android.features.bgl.model.BGLRange;
import com.draverio.android.features.reminders.model.Reminder;
import com.draverio.android.utils.AlarmUtil;

import java.util.Collection;
import java.util.List;

/**
 * Activity class for bgl reminders
 */

public class BGLRemindersActivity extends BaseRemindersActivity implements RemindersAdapter.OnReminderInteraction {

    ActivityBglRemindersBinding binding;
    BGLRemindersViewModel viewModel;

    public static void start(Context context) {
        start(context, false);
    }

    public static void start(Context context, boolean goBack) {
        Intent intent = new Intent(context, BGLRemindersActivity.class);
        intent.putExtra("GO_BACK", goBack);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bgl_reminders);
        viewModel = ViewModelProviders.of(this).get(getViewModel());
        setupUpToolbar(binding.toolbar);
        setStartButton(Type.BACK);
        setTitle(getString(R.string.bgl_reminders));
        list.clear();

        // Saved reminders take priority; the plan payload is ignored whenever a saved list exists.
        // Otherwise each range becomes a reminder with its id and title, a default time looked up
        // from the English title, and the fixed arguments 3 and false. setPreviousList then
        // snapshots the list for change detection.
        viewModel.getRemindersPlan().observe(this, data -> {
            if (Preferences.getList("REMINDERS_BGL")!=null) {
                list.addAll((Collection) Preferences.getList("REMINDERS_BGL"));
                setPreviousList(list);
                adapter.notifyDataSetChanged();
            }else if (data!=null) {
                for (int i=0; i<data.size(); i++) {
                    list.add(new Reminder(data.get(i).getId(), data.get(i).getTitle(), Mapper.getDefaultTime(data.get(i).getTitle().getEn()),3, false));
                }
                setPreviousList(list);
                adapter.notifyDataSetChanged();
            }
        });

        viewModel.getInactivePlan().observe(this, plan -> {
            // The link shows only while at least one inactive range remains; its click reaches
            // onClick, which opens the popup.
            binding.tvAddMore.setVisibility((plan!=null && !plan.isEmpty())?View.VISIBLE:View.GONE);
            binding.tvAddMore.setOnClickListener(this);
        });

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
        return (Class<T>) (Class) BGLRemindersViewModel.class;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tvAddMore) {
            showMoreOptions(view);
        }
    }

    @Override
    public void changeFrequency(int position) {
        // The picker result returns through the base class onActivityResult, which uses the index
        // to update this reminder's weekdays.
        WeekdayPickerActivity.start(this, position, list.get(position).getWeekdays(), getString(R.string.bgl_reminders));
        setTransition(R.anim.slide_in_right);
    }

    @Override
    public void saveReminders() {
        // Returns without touching alarms or storage when nothing differs from the snapshot taken
        // at load or last save.
        if (!changeDetected()) {
            return;
        }
        // All alarms are cancelled first so reminders switched off or moved keep no old alarm;
        // then each pending time becomes the current time and only active reminders are armed
        // again.
        for (int i=0; i<list.size(); i++) {
            AlarmUtil.cancelReminder(this, list.get(i));
        }
        for (int i=0; i<list.size(); i++) {
            list.get(i).setCurrentTime(list.get(i).getNewTime());
            if (list.get(i).isActive()) {
                AlarmUtil.setUpReminder(this, list.get(i));
            }
            Preferences.update("REMINDERS_BGL", list);
        }
        afterReminderSet();
    }

    public void showMoreOptions(View view) {
        // Builds the popup from the current inactive ranges, with each range's id as item id and
        // its index in l as item order. Choosing an item adds a reminder for the range at that
        // order with time "7:0", then removes the range by id from the inactive list, which hides
        // the add-more link once none remain.
        List<BGLRange> l = viewModel.getInactivePlan().getValue();
        PopupMenu popup = new PopupMenu(this, view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int pos = item.getOrder();
                list.add(new Reminder(l.get(pos).getId(), l.get(pos).getTitle(), "7:0", 3, false));
                adapter.notifyItemInserted(list.size()-1);
                viewModel.removeInactiveRange(item.getItemId());
                return false;
            }
        });

        int i = 0;
        for (BGLRange it : l) {
            popup.getMenu().add(0, it.getId(), i++, it.getTitle().localize());
        }

        popup.show();
    }

}
