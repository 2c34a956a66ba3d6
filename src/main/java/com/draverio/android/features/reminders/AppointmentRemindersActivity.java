/*
 * Shows appointment reminders in a list that a radio group switches between upcoming and past
 * entries. onCreate subscribes to the view model's plan, sets up the adapter over the base class
 * list, then asks the view model to load appointments. Each plan it emits is split into the
 * upcoming and past lists, and list, which the adapter displays, is refilled from whichever one is
 * chosen. Tapping join opens the chosen entry's URL in a browser.
 */
package com.draverio.android.features.reminders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.databinding.ActivityAppointmentRemindersBinding;
import com.draverio.android.features.reminders.model.MedAppointmentReminders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Activity class for med app reminders
 */

public class AppointmentRemindersActivity extends BaseMedAppRemindersActivity
        implements MedAppRemindersAdapter.OnReminderInteraction {

    /**
     * Both are rebuilt on every plan emission and are the sources the radio group copies into
     * list.
     */
    final List<MedAppointmentReminders.Content> upcoming = new ArrayList<>();
    final List<MedAppointmentReminders.Content> past = new ArrayList<>();

    ActivityAppointmentRemindersBinding binding;
    MedAppRemindersViewModel viewModel;

    /**
     * Starts the screen with the GO_BACK extra false; the base class reads that extra in onCreate.
     */
    public static void start(Context context) {
        start(context, false);
    }

    public static void start(Context context, boolean goBack) {
        Intent intent = new Intent(context, AppointmentRemindersActivity.class);
        intent.putExtra("GO_BACK", goBack);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appointment_reminders);
        viewModel = ViewModelProviders.of(this).get(getViewModel());
        setupUpToolbar(binding.toolbar);
        setStartButton(Type.BACK);
        setTitle(getString(R.string.appointments));

        list.clear();

        // The observer is registered before the adapter is assigned below; LiveData delivers
        // values only once the activity is at least started, which happens after onCreate returns.
        viewModel.getRemindersPlan().observe(this, new Observer<List<MedAppointmentReminders.Content>>() {
            @Override
            public void onChanged(List<MedAppointmentReminders.Content> plan) {
                if (plan!=null) {
                    upcoming.clear();
                    past.clear();
                    list.clear();
                    // Entries with a reference id are removed from plan itself, and i is stepped
                    // back so the element that shifts into slot i is still visited, e.g. with
                    // [a(ref), b], removing a moves b to index 0 and i-- makes the loop check it.
                    // The others go to upcoming or past by isUpcoming.
                    for (int i=0; i <plan.size(); i++ )
                    {
                        if (plan.get(i).getReferenceId()!=null) {
                            plan.remove(i);
                            i--;
                        }else {
                            if (plan.get(i).isUpcoming()) {
                                upcoming.add(plan.get(i));
                            }else {
                                past.add(plan.get(i));
                            }
                        }
                    }
                    // Past entries are reversed from the received order; list is then filled from
                    // upcoming after every load, whichever radio button is checked.
                    Collections.reverse(past);
                    list.addAll(upcoming);
                    adapter.notifyDataSetChanged();

                    // plan is the filtered list here, so the message also appears when every entry
                    // had a reference id.
                    if (plan.isEmpty()) {
                        show(binding.tvNoReminders);
                        binding.tvNoReminders.setText(R.string.no_upcoming_appointments);
                    }
                }else {
                    // Reached only when plan is null, so the message shows whenever no plan value
                    // exists.
                    if(plan == null || plan.isEmpty()) {
                        show(binding.tvNoReminders);
                        binding.tvNoReminders.setText(R.string.no_upcoming_appointments);
                    }
                }
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MedAppRemindersAdapter(this, list, this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);

        viewModel.getAppointments();

        // Swaps the shown entries between upcoming and past, sets the empty-state text for that
        // tab and shows it only when the chosen list is empty.
        binding.rgAppointments.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbUpcoming) {
                list.clear();
                list.addAll(upcoming);
                adapter.notifyDataSetChanged();
                binding.tvNoReminders.setText(R.string.no_upcoming_appointments);
            }else {
                list.clear();
                list.addAll(past);
                adapter.notifyDataSetChanged();
                binding.tvNoReminders.setText(R.string.no_past_appointments);
            }
            if (list.isEmpty()) {
                show(binding.tvNoReminders);
            }else {
                hide(binding.tvNoReminders);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) (Class) MedAppRemindersViewModel.class;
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
    }

    @Override
    public void joinAppointment(int position) {
        // position indexes list, which holds the selected tab's entries; the URL opens through
        // ACTION_VIEW in the device's browser.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(position).getUrl()));
        startActivity(browserIntent);
    }

    @Override
    public void saveReminders() {
    }

    public void showMoreOptions(View view) {
    }
}
