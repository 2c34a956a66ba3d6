/*
 * Hosts the booking screen. start() launches it with a boolean extra, and onCreate reads that
 * extra to add either the enhanced-fitness fragment or the consultant list fragment as the base
 * fragment. The activity also sets up a toolbar with a back button, an empty title and no end
 * text, and gets a BaseViewModel through the class that getViewModel() returns.
 */
package com.draverio.android.features.consultation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.ActivityBookConsultationBinding;
import com.draverio.android.utils.FragmentHandler;

public class BookConsultationActivity extends ToolbarActivity implements View.OnClickListener {

    BaseViewModel viewModel;
    ActivityBookConsultationBinding binding;
    BookConsultation bookConsultation;

    /**
     * Same as start(context, false), which opens the consultant list.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BookConsultationActivity.class);
        intent.putExtra(Constants.EXTRAS.ENHANCED_FITNESS, false);
        context.startActivity(intent);
    }

    public static void start(Context context, boolean enhanceFitness) {
        Intent intent = new Intent(context, BookConsultationActivity.class);
        intent.putExtra(Constants.EXTRAS.ENHANCED_FITNESS, enhanceFitness);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupUpToolbar, which takes binding.toolbar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_consultation);
        viewModel = ViewModelProviders.of(this).get(getViewModel());
        setupUpToolbar(binding.toolbar);
        setStartButton(Type.BACK);
        setTitle("");
        hideEndText();
        // The default is false when the extra is absent, so an intent built without start() also
        // opens the consultant list.
        if (getIntent().getBooleanExtra(Constants.EXTRAS.ENHANCED_FITNESS, false)) {
            FragmentHandler.addBaseFragment(this, EnhanceFitnessFragment.newInstance());
        } else {
            FragmentHandler.addBaseFragment(this, ConsultationFragment.newInstance());
        }
    }


    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // The cast is unchecked. The BaseViewModel class is returned for any T, and onCreate
        // passes it to ViewModelProviders.
        return (Class<T>) BaseViewModel.class;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
