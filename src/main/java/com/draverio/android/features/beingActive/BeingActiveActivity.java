/*
 * Hosts the being-active screen: it sets up the toolbar, places BeingActiveFragment as the base
 * fragment and shares BeingActiveViewModel with its fragments. It observes the view model to show
 * a thank-you. When the active plan is the default plan, it swaps in the activity survey once per
 * activity instance. Reading edits and removals from the adapter, and callbacks from the survey
 * fragment, are forwarded to the view model or swap fragments. Activity results for the Google Fit
 * permission and for picker selections are routed back to the fragment or the view model.
 */
package com.draverio.android.features.beingActive;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.ActivityBeingActiveBinding;
import com.draverio.android.features.beingActive.model.Devices;
import com.draverio.android.features.picker.PickerActivity;
import com.draverio.android.features.picker.PickerItem;
import com.draverio.android.features.survey.partial.ActivitySurveyFragment;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.ImageUtil;

public class BeingActiveActivity extends ToolbarActivity implements ActivityStepsAdapter.OnReadingInteraction, ActivitySurveyFragment.OnPartialSurveyInteraction {

    /**
     * Matched in onActivityResult to recognise the return from the Google Fit permission request.
     */
    public static final int GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 9011;
    /**
     * Stops the survey being added again each time the active-plan LiveData emits. It is a plain
     * field, so a recreated activity starts with it false.
     */
    boolean hasShownSurvey;
    ActivityBeingActiveBinding binding;
    BeingActiveViewModel viewModel;

    public static void start(Context context) {
        Intent intent = new Intent(context, BeingActiveActivity.class);
        context.startActivity(intent);
    }

    /**
     * Always adds FLAG_ACTIVITY_NEW_TASK, which lets a non-activity context start this screen. The
     * boolean only selects this overload.
     */
    public static void start(Context context, boolean shouldStartNewTask) {
        Intent intent = new Intent(context, BeingActiveActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_being_active);
        viewModel = ViewModelProviders.of(this).get(getViewModel());
        // finish() does not end onCreate, so the setup below still runs before the activity
        // closes.
        if(!AppState.hasActivityGoal()) {
            finish();
        }
        setupUpToolbar(binding.toolbar);
        setStartButton(Type.BACK);
        setTitleIcon(R.drawable.ic_activity);
        setTitle(getString(R.string.title_activity));
        hideEndText();
        setHelp(R.string.hiw_video_activity, R.string.hiw_skip_tooltip);
        FragmentHandler.addBaseFragment(this, BeingActiveFragment.newInstance());

        // The flag is reset after showing, so the value LiveData redelivers to a new observer does
        // not repeat the thank-you.
        viewModel.getSayThankyou().observe(this, aBoolean -> {
            if(aBoolean) {
                showThankyou();
                viewModel.setSayThankyou(false);
            }
        });

        viewModel.getActivePlan().observe(this, activePlan -> {
            //show the survey once while the default plan is active
            if (activePlan != null && activePlan.getBEING_ACTIVE() != null &&
                    activePlan.getBEING_ACTIVE().isDefaultPlan() && !hasShownSurvey) {
                FragmentHandler.addBaseFragment(BeingActiveActivity.this, ActivitySurveyFragment.newInstance());
                hasShownSurvey = true;
            }
        });

        binding.thanksViewFull.setType(2);

        // The block view covers the screen when logging is blocked globally or for activity in
        // particular.
        if (AppState.isBlocked("ALL_LOGGINGS") || AppState.isBlocked("ACTIVITY_LOGGING")) {
            show(binding.blockView);
        }
    }

    @Override public <T extends ViewModel> Class<T> getViewModel() {
        // The cast through the raw Class satisfies the generic return type of the base class.
        return (Class<T>) (Class) BeingActiveViewModel.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == GOOGLE_FIT_PERMISSIONS_REQUEST_CODE) {
                //User has now allowed permissions
                AppState.setPreferredStepCounter(Devices.GOOGLE_FIT);
                // Precondition: the first fragment in the manager is the BeingActiveFragment, as
                // the cast requires.
                BeingActiveFragment fragment = (BeingActiveFragment) getSupportFragmentManager().getFragments().get(0);
                fragment.updateGoogleFitConnected();
            }

            if (requestCode == PickerActivity.RESULT) {
                final PickerItem pickerItem = data.getParcelableExtra(Constants.EXTRAS.PICKED_ITEM);
                // The picked item reaches the view model 500 ms later, posted on the main thread's
                // Handler.
                new Handler().postDelayed(() -> viewModel.setPickedItem(pickerItem), 500);
            }
        }
    }

    @Override public void editReading(LoggableReading reading) {
        viewModel.logReading(reading);
    }

    @Override public void removeReading(LoggableReading reading) {
        // Removal goes by server id only; the adapter locks swiping for readings whose id is null
        // or 0.
        viewModel.removeReading(reading.getId());
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent re-adds the main fragment as the base fragment.
        FragmentHandler.addBaseFragment(this, BeingActiveFragment.newInstance());
    }

    @Override public void showThankyou() {
        // The AppState setting picks either the full-screen animated thank-you or the fragment's
        // own version.
        if (AppState.showPopupThankyou()) {
            binding.thanksViewFull.show(R.anim.grow_from_bottom);
        }
        else {
            getFragment().showThankyou();
        }
    }

    @Override public void onSurveyStart() {

    }

    /**
     * Skipping the survey returns to the main fragment.
     */
    @Override public void onSurveySkip() {
        FragmentHandler.addBaseFragment(this, BeingActiveFragment.newInstance());
    }

    @Override public void onSurveyComplete() {

    }

    @Override public boolean isDefaultPlan() {
        // Any failure along the chain, such as no active plan or no being-active part, counts as
        // not the default plan.
        try {
            return AppState.getActivePlan().getBEING_ACTIVE().isDefaultPlan();
        }
        catch (Exception e) {
            return false;
        }
    }

    @Override public void showSurvey() {
        FragmentHandler.addBaseFragment(this, ActivitySurveyFragment.newInstance());
    }

    @Override public void onImageReceived(Uri uri) {
        // The chosen image URI is turned into a file and sent with the manual-steps request.
        viewModel.sendManualStepsRequest(this, ImageUtil.toFile(this, uri));
    }
}
