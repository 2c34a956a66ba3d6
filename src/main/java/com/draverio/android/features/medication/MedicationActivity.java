/*
 * Shows medication in two lists, current and previous, from data fetched by MedicationViewModel.
 * onCreate binds the layout, sets up the toolbar and observes the view model's LiveData. Each
 * response it receives goes to the binding and to two new MedicationAdapters, with this activity
 * as their tap listener.
 */
package com.draverio.android.features.medication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.data.Badge;
import com.draverio.android.databinding.ActivityMedicationBinding;
import com.draverio.android.features.common.ImageViewerActivity;
import com.draverio.android.features.medication.model.Medication;
import com.draverio.android.features.medication.model.MedicationResponse;
import com.draverio.android.utils.AnalyticsUtils;

public class MedicationActivity extends ToolbarActivity implements MedicationAdapter.OnAction {
    ActivityMedicationBinding binding;
    MedicationViewModel viewModel;


    /**
     * Uses an explicit intent with no extras, so all data comes from the view model's own request.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MedicationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_medication);

        // ViewModelProviders keeps one view model per activity across configuration changes, so a
        // rotation reuses it and does not repeat the request made in its constructor.
        viewModel = ViewModelProviders.of(this).get(getViewModel());
        setupUpToolbar(binding.toolbar);
        setStartButton(Type.BACK);
        setTitle(getString(R.string.medication));
        hideEndText();

        // Runs for each new response and, after a rotation, again with the last stored value;
        // every run replaces both adapters instead of updating them.
        viewModel.getMedications().observe(this, new Observer<MedicationResponse>() {
            @Override
            public void onChanged(MedicationResponse medications) {
                binding.setMeds(medications);

                binding.rvCurrent.setLayoutManager(new LinearLayoutManager(MedicationActivity.this));
                binding.rvPrevious.setLayoutManager(new LinearLayoutManager(MedicationActivity.this));

                binding.rvCurrent.setNestedScrollingEnabled(false);
                binding.rvPrevious.setNestedScrollingEnabled(false);

                binding.rvCurrent.setAdapter(new MedicationAdapter(medications.getCurrentMedication(), MedicationActivity.this));
                binding.rvPrevious.setAdapter(new MedicationAdapter(medications.getPreviousMedication(), MedicationActivity.this));
            }
        });
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) MedicationViewModel.class;
    }

    @Override
    public void onTap(Medication medication) {
        // The image URL already includes the base URL added by Medication; the fade-in transition
        // is set after the start call.
        ImageViewerActivity.start(this, medication.getMedicineName(), medication.getMedicineImageUrl());
        setTransition(R.anim.fade_in);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the image viewer, so the badge is cleared
        // and the screen logged each time.
        baseViewModel.clearBadge(Badge.Category.MEDICATION);
        AnalyticsUtils.logScreen(this, "medications");
    }
}
