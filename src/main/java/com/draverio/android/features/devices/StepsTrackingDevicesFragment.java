/*
 * Lets the user pick a step tracker for a steps challenge and then join it. onActivityCreated
 * wires the cards and the Next button and reads the challenge from the activity's intent. When the
 * intent carries a Fitbit redirect, it also stores the returned tokens and makes Fitbit the
 * preferred counter. updateConnections ticks each tracker that AppState or Google Sign-In reports
 * as connected, and it runs on every resume so returns from permission screens show up. Next asks
 * the shared DevicesViewModel to join, and that view model's joined-challenge LiveData then opens
 * the done screen. Fitbit and Huawei taps go to the host activity through OnConnect.
 */
package com.draverio.android.features.devices;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.FragmentTrackingDevicesBinding;
import com.draverio.android.features.beingActive.model.Devices;
import com.draverio.android.model.AvailableChallenges;
import com.draverio.android.model.fitbit.FitbitAuth;
import com.draverio.android.utils.FragmentHandler;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public class StepsTrackingDevicesFragment extends BaseFragment implements View.OnClickListener {
    FragmentTrackingDevicesBinding binding;
    DevicesViewModel sharedViewModel;
    /**
     * Set only when the host activity implements OnConnect, and cleared again in onDetach.
     */
    OnConnect mListener;
    /**
     * Read from the activity intent's STEPS_CHALLENGE extra; it supplies the heading texts and is
     * the challenge passed to joinStepsChallenge.
     */
    AvailableChallenges.Challenge challenge;
    /**
     * Read access to step count deltas and their aggregates; this one instance is used when
     * checking for, resetting and requesting Google Fit permission.
     */
    FitnessOptions fitnessOptions;
    boolean surveyFlow = false;
    /**
     * Counts Next presses on this fragment instance, starting at 0 whenever the fragment is
     * created anew.
     */
    int counter = 0;

    public static StepsTrackingDevicesFragment newInstance() {
        return new StepsTrackingDevicesFragment();
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tracking_devices, container, false);
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so other fragments of the same activity share this view model
        // and its joined-challenge state.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(DevicesViewModel.class);
        challenge = (AvailableChallenges.Challenge) getActivity().getIntent().getSerializableExtra("STEPS_CHALLENGE");
        binding.cvDroobiStepTracker.setOnClickListener(this);
        binding.cvFitbit.setOnClickListener(this);
        binding.cvGoogleFit.setOnClickListener(this);

        fitnessOptions =
                FitnessOptions.builder()
                        .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                        .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                        .build();


        // Non-null when the activity was opened by the Fitbit redirect.
        Uri uri = getActivity().getIntent().getData();

        if (uri != null) {
            try {
                // Fitbit returns the tokens in the fragment; turn it into a query to read them
                uri = Uri.parse(uri.toString().replace("#","?"));
                // A state value that AppState does not accept stops the parse here, before any
                // token is read or saved.
                if (!AppState.takeFitbitState(uri.getQueryParameter("state")))
                    throw new IllegalArgumentException("Unexpected state");

                String user_id = uri.getQueryParameter("user_id");
                String tokenType = uri.getQueryParameter("token_type");
                String refreshToken = uri.getQueryParameter("refresh_token");
                String expiry = uri.getQueryParameter("expires_in");
                String accessToken = uri.getQueryParameter("access_token");

                // Long.valueOf throws on a missing or non-numeric expires_in; like a state
                // mismatch, that lands in the catch below, and nothing is saved.
                FitbitAuth auth = new FitbitAuth(user_id, tokenType, refreshToken, Long.valueOf(expiry), accessToken);
                AppState.saveFitbitAuth(auth);
                AppState.setPreferredStepCounter(Devices.FITBIT);
                // Refreshes the ticks right away so the Fitbit one appears without waiting for a
                // resume.
                updateConnections();
            } catch (Exception e) {

            }
        }
        AppState.getProfile();


        // Bound to the view's lifecycle, so updates stop once the view is destroyed; a true value
        // adds StepChallengeDoneFragment on top.
        sharedViewModel.getJoinedChallenge().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    FragmentHandler.addBaseFragment(StepsTrackingDevicesFragment.this.getActivity(), StepChallengeDoneFragment.newInstance());
                }
            }
        });


        binding.tvTitle.setText(challenge.getBanrHeading().localize());
        binding.tvDescription.setText(challenge.getBanrChlTitle().localize());

        binding.btnNext.setOnClickListener(this);

    }




    @Override
    public void onResume() {
        super.onResume();
        updateConnections();
    }

    /**
     * Ticks are only shown here, never hidden, except Huawei's, which follows the connection both
     * ways. The built-in tracker counts as connected when the device has a step sensor or
     * ACTIVITY_RECOGNITION is granted.
     */
    public void updateConnections() {
        if (AppState.hasStepSensor() || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED) {
            show(binding.tickDroobi);
        }
        if (AppState.isFitbitConnected()) {
            show(binding.tickFitbit);
        }

        if (AppState.isHuaweiConnected()) {
            show(binding.tickHuawei);
        }else {
            hide(binding.tickHuawei);
        }

        if (GoogleSignIn.hasPermissions(
                GoogleSignIn.getLastSignedInAccount(getActivity()),
                fitnessOptions)) {

            show(binding.tickGoogleFit);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement OnConnect, mListener stays null, yet the Fitbit and
        // Huawei cards call it.
        if (context instanceof OnConnect) {
            mListener = (OnConnect) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.cvDroobiStepTracker:
                // Before Android Q a device without a step sensor cannot use the built-in tracker,
                // so only a message is shown; otherwise the permission rationale screen opens with
                // a slide-up transition.
                if (AppState.isBelowAndroidQ() && !AppState.hasStepSensor()) {
                    showToast(getString(R.string.no_step_sensor));
                } else {
                    PermissionRationalActivity.start(getActivity());
                    setTransition(R.anim.slide_in_up);
                }
                break;

            case R.id.cvFitbit:
                mListener.fitbit();
                break;


            case R.id.cvHuawei:
                mListener.onHuawei();
                break;

            case R.id.cvGoogleFit:

                // When an account for these options exists, Fit access is first disabled and then
                // requested anew. The complete, failure and cancel callbacks each start the
                // request, so the flow goes on whatever the outcome of disableFit.
                GoogleSignInAccount googleFitAccount = GoogleSignIn.getAccountForExtension(getActivity(),
                        fitnessOptions);
                if (googleFitAccount!=null) {
                    Fitness.getConfigClient(getActivity(), googleFitAccount)
                            .disableFit()
                            .addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    startGoogleFitFlow();
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    startGoogleFitFlow();
                                }
                            })
                            .addOnCanceledListener(new OnCanceledListener() {
                                @Override
                                public void onCanceled() {
                                    startGoogleFitFlow();
                                }
                            });

                } else {
                    // No account yet, so the permission is requested directly.
                    startGoogleFitFlow();
                }
                break;

            case R.id.btnNext:
                counter += 1;
                // The join is held back only when the DEVICE_CONNECTED preference is unset and
                // none of the four trackers is detected, using the same built-in check as
                // updateConnections. The first two such presses (counter 1 and 2) show a message
                // and stop; on the third, counter is 3, so it falls through and joins.
                if (!Preferences.getBoolean("DEVICE_CONNECTED")
                        && (AppState.isFitbitConnected() == false)
                        && (AppState.isHuaweiConnected() == false)
                        && (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(getActivity()), fitnessOptions))
                        && (!AppState.hasStepSensor() && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED)) {
                    // after the third attempt the user may join without a tracker
                    if (counter < 3) {
                        showToast("Please connect a step tracker to continue");
                        break;
                    }
                } else {
                    // Remembered so that later presses skip the tracker checks entirely.
                    Preferences.update("DEVICE_CONNECTED", true);
                }
                sharedViewModel.joinStepsChallenge(challenge);
                break;
        }
    }

    /**
     * The result goes to the activity's onActivityResult under StepsChallengeActivity's request
     * code; if access was granted, the tick appears when onResume calls updateConnections again.
     */
    public void startGoogleFitFlow(){
        // 9012: request code for the Google Fit permission result
        GoogleSignIn.requestPermissions(
                getActivity(),
                StepsChallengeActivity.GOOGLE_FIT_PERMISSIONS_REQUEST_CODE,
                GoogleSignIn.getLastSignedInAccount(getActivity()),
                fitnessOptions);
    }

}
