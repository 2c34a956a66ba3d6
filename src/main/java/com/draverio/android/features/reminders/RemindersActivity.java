/*
 * Entry screen linking to four reminder categories: BGL, food, medication and weight. Tapping a
 * card opens the matching screen with isFinishRequired set to true and then applies a slide-in
 * transition. The BGL card is hidden when AppState reports that the patient has no diabetes.
 */
package com.draverio.android.features.reminders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.databinding.ActivityRemindersBinding;

public class RemindersActivity extends ToolbarActivity {
    ActivityRemindersBinding binding;

    public static void start(Context context) {
        Intent starter = new Intent(context, RemindersActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reminders);
        setupUpToolbar(binding.toolbar);
        setStartButton(Type.BACK);
        setTitle(getString(R.string.reminders));
        // The card keeps its layout visibility unless the patient has no diabetes.
        if (!AppState.hasDiabetes()) {
            hide(binding.cvBGLReminders);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.cvBGLReminders:
                BGLRemindersActivity.start(this, true);
                break;
            case R.id.cvFood:
                FoodRemindersActivity.start(this, true);
                break;
            case R.id.cvMedication:
                MedicationRemindersActivity.start(this, true);
                break;
            case R.id.cvWeight:
                WeightRemindersActivity.start(this, true);
                break;
            default:
                break;
        }
        // Runs after every click that reaches this method, including clicks that match no case.
        setTransition(R.anim.slide_in_left);
    }

}
