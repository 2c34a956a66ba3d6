/*
 * Screen listing medication reminders fetched by MedAppRemindersViewModel. onCreate sets up the
 * toolbar, the observer and the adapter, then asks the view model for data. Each non-empty update
 * is copied into the inherited list that MedAppRemindersAdapter displays. The activity also serves
 * as the adapter's OnReminderInteraction listener and handles the add-more tap in onClick.
 */
package com.draverio.android.features.reminders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.databinding.ActivityMedicationRemindersBinding;
import com.draverio.android.features.reminders.model.MedAppointmentReminders;

import java.util.List;

public class MedicationRemindersActivity extends BaseMedAppRemindersActivity implements MedAppRemindersAdapter.OnReminderInteraction {
    ActivityMedicationRemindersBinding binding;
    MedAppRemindersViewModel viewModel;

    /**
     * Starts the screen with GO_BACK set to false.
     */
    public static void start(Context context) {
        start(context, false);
    }

    /**
     * isFinishRequired travels in the launching Intent under the GO_BACK key.
     */
    public static void start(Context context, boolean isFinishRequired) {
        Intent starter = new Intent(context, MedicationRemindersActivity.class);
        starter.putExtra("GO_BACK", isFinishRequired);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_medication_reminders);
        // The provider returns the view model instance scoped to this activity, which survives
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(getViewModel());
        setupUpToolbar(binding.toolbar);
        setStartButton(ToolbarActivity.Type.BACK);
        setTitle(getString(R.string.med_reminders));
        // Empties the inherited list before the adapter is built over it, so the first display
        // starts empty.
        list.clear();

        // New values replace what is already shown, they are not appended to it. A null or
        // empty value only reveals the empty-state text.
        viewModel.getRemindersPlan().observe(this, new Observer<List<MedAppointmentReminders.Content>>() {
            @Override
            public void onChanged(List<MedAppointmentReminders.Content> reminders) {
                if (reminders == null || reminders.isEmpty()) {
                    show(binding.tvNoReminders);
                    return;
                }
                list.clear();
                list.addAll(reminders);
                adapter.notifyDataSetChanged();
            }
        });
        // The adapter is created after the observer is registered. This works because LiveData
        // delivers values only once the activity has started, after onCreate has assigned the
        // adapter.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this same list, so the observer's edits appear after
        // notifyDataSetChanged.
        adapter = new MedAppRemindersAdapter(this, list, this);


        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Requested last, once the RecyclerView already has its adapter.
        viewModel.getMedicationReminders();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The unchecked cast means callers must expect MedAppRemindersViewModel as T.
     */
    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) MedAppRemindersViewModel.class;
    }

    @Override
    public void onClick(View view) {
        // Base handling runs first; only the add-more view is handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tvAddMore:
                showMoreOptions(view);
                break;
            default:
                break;
        }
    }


    @Override
    public void changeFrequency(int which) {

    }

    @Override
    public void joinAppointment(int which) {

    }

    @Override
    public void saveReminders() {
    }

    public void showMoreOptions(View view) {

    }

}
