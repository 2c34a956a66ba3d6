/*
 * Runs the screen for linking step trackers and glucose meters: a click on each card starts a
 * link, or offers to undo it, and tick marks show which links are active. onActivityCreated wires
 * the clicks, reads the launching intent for a survey flag and a possible auth redirect, and
 * subscribes to the view model shared through the activity. updateConnections rebuilds the ticks
 * from AppState and Google sign-in permissions; it runs on each resume and whenever the view model
 * posts true on its update signal. Fitbit, Withings, OneTouch and Huawei sign-in go to the host
 * through OnConnect, while Google Fit permissions are requested directly.
 */
package com.draverio.android.features.devices;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.FragmentDevicesBinding;
import com.draverio.android.features.beingActive.model.Devices;
import com.draverio.android.features.bgl.BGLActivity;
import com.draverio.android.features.myplan.MyPlanActivity;
import com.draverio.android.model.fitbit.FitbitAuth;
import com.draverio.android.utils.AnimUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public class DevicesFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; every other method reads it, so none of them may run before the view
     * exists.
     */
    FragmentDevicesBinding binding;
    /**
     * Taken from the activity's provider, so the host activity and any fragment asking the same
     * activity get this same instance.
     */
    DevicesViewModel sharedViewModel;

    /**
     * Host callback for the provider sign-ins; it is set in onAttach only when the host implements
     * OnConnect, and cleared in onDetach.
     */
    OnConnect mListener;

    public static DevicesFragment newInstance() {
        return new DevicesFragment();
    }

    /**
     * Read access to raw and aggregated step-count deltas. It is built in onActivityCreated and is
     * null before that; the Google Fit tick check and the permission request both depend on it.
     */
    FitnessOptions fitnessOptions;

    /**
     * Comes from the intent extra "SURVEY_FLOW" and defaults to false; when true, the Next button
     * and the step-two title appear.
     */
    boolean surveyFlow = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_devices, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        sharedViewModel = ViewModelProviders.of(getActivity()).get(DevicesViewModel.class);

        binding.cvDroobiStepTracker.setOnClickListener(this);
        binding.cvFitbit.setOnClickListener(this);
        binding.cvGoogleFit.setOnClickListener(this);
        binding.cvWithings.setOnClickListener(this);
        binding.cvAccuChek.setOnClickListener(this);
        binding.cvOnetouch.setOnClickListener(this);
        binding.cvDexcom.setOnClickListener(this);
        binding.cvHuawei.setOnClickListener(this);
        binding.cvFreestyle.setOnClickListener(this);

        surveyFlow = getActivity().getIntent().getBooleanExtra("SURVEY_FLOW", false);

        fitnessOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .build();

        // The intent carries data when the activity was opened by the Fitbit auth redirect.
        Uri data = getActivity().getIntent().getData();
        if (data != null) {
            try {
                // The auth redirect carries its values after '#'; turn them into query parameters to read them
                String link = data.toString();
                // Every '#' is replaced. For example, a link ending in
                // #access_token=a&expires_in=3600 becomes ?access_token=a&expires_in=3600, so
                // expires_in reads as 3600.
                link = link.replace("#", "?");
                Uri uri = Uri.parse(link);
                // If AppState.takeFitbitState rejects the returned state value, the exception
                // skips the save below, so no token is stored.
                if (!AppState.takeFitbitState(uri.getQueryParameter("state")))
                    throw new IllegalArgumentException("Unexpected state");
                // Long.valueOf throws NumberFormatException when expires_in is missing or not
                // numeric; the catch below swallows it and nothing is saved.
                FitbitAuth fitbitAuth = new FitbitAuth(uri.getQueryParameter("user_id"), uri.getQueryParameter("token_type"),
                        uri.getQueryParameter("refresh_token"), Long.valueOf(uri.getQueryParameter("expires_in")),
                        uri.getQueryParameter("access_token"));
                AppState.saveFitbitAuth(fitbitAuth);
                // A successful Fitbit link also makes Fitbit the preferred step counter.
                AppState.setPreferredStepCounter(Devices.FITBIT);
                // Refreshes the ticks at once; onResume will refresh them again.
                updateConnections();
            } catch (Exception e) {
            }
        }

        if (surveyFlow) {
            show(binding.btnNext);
            binding.btnNext.setOnClickListener(this);
            binding.tvTitle.setText(R.string.step_2_connect_devices);
        } else {
            binding.tvTitle.setText(R.string.connect_a_device);
        }

        // The tracker card is hidden only below Android Q on phones without a step sensor. The
        // click handler repeats this check.
        if (AppState.isBelowAndroidQ()) {
            if (!AppState.hasStepSensor())
                hide(binding.cvDroobiStepTracker);
        }

        // Only this observer touches tickLibre, because updateConnections leaves it out of its
        // reset.
        sharedViewModel.getLibreLinked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean linked) {
                if (linked) show(binding.tickLibre);
                else hide(binding.tickLibre);
            }
        });

        // A true value rebuilds the ticks; a false value does nothing.
        sharedViewModel.getUpdateDevicesState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean update) {
                if (update) {
                    updateConnections();
                }
            }
        });

        // When the value is true, the Huawei card takes the BGL tracking background and shows the
        // broken marker. When it is false, the white background returns and the marker is hidden.
        sharedViewModel.checkHuaweiAuth().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean sessionValid) {
                if (sessionValid) {
                    binding.cvHuawei.setCardBackgroundColor(getResources().getColor(R.color.tracking_bg_bgl));
                    show(binding.brokenHuawei);
                } else {
                    hide(binding.brokenHuawei);
                    binding.cvHuawei.setCardBackgroundColor(getResources().getColor(R.color.white));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after the user comes back from permission, sign-in or pairing screens, so the ticks
        // show the new state.
        updateConnections();

        // The DS360 device list is refreshed only when a DS360 user is stored.
        if (AppState.getDS360User() != null) {
            sharedViewModel.getDS360Devices();
        }
    }

    /**
     * Clears the ticks first and then shows each one whose link is active, so a link removed since
     * the last call loses its tick. The Libre tick is outside this reset.
     */
    public void updateConnections() {
        hide(binding.tickHuawei, binding.tickDroobi, binding.tickFitbit,
                binding.tickGoogleFit, binding.tickWithings, binding.tickOneTouch, binding.tickAccuChek);

        // The built-in tracker counts as connected when the device has a step sensor or the
        // activity-recognition permission is granted.
        if (AppState.hasStepSensor() || ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED) {
            show(binding.tickDroobi);
        }

        if (AppState.isFitbitConnected()) {
            show(binding.tickFitbit);
        } else {
            hide(binding.tickFitbit);
        }

        if (AppState.isWithingsConnected()) {
            show(binding.tickWithings);
        }

        if (GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(getActivity()), fitnessOptions)) {
            show(binding.tickGoogleFit);
        }

        if (AppState.isOneTouchPaired()) {
            show(binding.tickOneTouch);
        }

        if (AppState.isHuaweiConnected()) {
            show(binding.tickHuawei);
        }

        if (AppState.isAccuChekConnected()) {
            show(binding.tickAccuChek);
        }

        // DEVICE_CONNECTED is set to true when any of these five links is active. This method
        // never sets it to false, and Accu-Chek and the built-in tracker are not part of the
        // check.
        if (AppState.isFitbitConnected() || AppState.isWithingsConnected() || AppState.isHuaweiConnected() ||
                GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(getActivity()), fitnessOptions)
                || AppState.isOneTouchPaired()) {
            Preferences.update("DEVICE_CONNECTED", true);
        }

        // While Huawei is connected, each refresh fetches the Huawei auth from the backend and
        // checks the HealthKit connection.
        if (AppState.isHuaweiConnected()) {
            sharedViewModel.getHuaweiAuthFromBE();
            sharedViewModel.checkHuaweiHealthKitConnection();
        }

        // Replaces any listener set by an earlier call, so the marker keeps a single handler.
        binding.brokenHuawei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlert("It looks like there was an issue with Huawei Health. Please try logging out and logging back in to resolve it.");
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                // Next marks a device as connected even when none was linked, opens My Plan and
                // finishes this activity.
                Preferences.update("DEVICE_CONNECTED", true);

                MyPlanActivity.show(getActivity(), true);
                setTransition(R.anim.slide_in_right);
                getActivity().finish();
                break;

            case R.id.cvDroobiStepTracker:
                // This is the same sensor check used when the card was hidden; when it passes, the
                // permission rationale screen opens.
                if (AppState.isBelowAndroidQ()) {
                    if (!AppState.hasStepSensor()) {
                        showToast(getString(R.string.no_step_sensor));
                        break;
                    }
                }

                PermissionRationalActivity.start(getActivity());
                setTransition(R.anim.slide_in_up);
                break;

            case R.id.cvFreestyle:
                // With a DS360 user and no Libre link, a click starts linking. With a Libre link,
                // it offers to disconnect. Without a DS360 user and without a link, the click does
                // nothing.
                if (AppState.getDS360User() != null && !AppState.isDS360DeviceConnected("FREESTYLELIBRE")) {
                    sharedViewModel.connectWithFreeStyleLibre(getActivity());
                } else if (AppState.isDS360DeviceConnected("FREESTYLELIBRE")) {
                    showDisconnectAlert("FREESTYLELIBRE", getString(R.string.do_you_want_to_logout_from_freestyle_libre));
                }
                break;

            case R.id.cvDexcom:
                // Dexcom cannot be linked here; the click only pulses the coming-soon label.
                AnimUtil.pulsate(binding.tvComingSoon);
                break;

            case R.id.cvGoogleFit:
                // When an account is returned, Fit is disabled first, and the permission request
                // runs from the complete, failure or cancel callback.
                GoogleSignInAccount gsa = GoogleSignIn.getAccountForExtension(getActivity(), fitnessOptions);
                if (gsa != null) {
                    Fitness.getConfigClient(getActivity(), gsa).disableFit()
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
                    startGoogleFitFlow();
                }
                break;

            case R.id.cvFitbit:
                mListener.fitbit();
                break;

            case R.id.cvWithings:
                mListener.withings();
                break;

            case R.id.cvOnetouch:
                mListener.ontouch();
                break;

            case R.id.cvAccuChek:
                // The Roche meter screen opens only from OK; a cancel just closes the
                // instructions.
                new AlertDialog.Builder(getActivity())
                        .setTitle("Steps to connect Accu-Chek")
                        .setMessage("1. Turn on the device using the bottom button for 3-5 seconds.\n\n" +
                                "2. Once device is in pairing mode, check the notification tray/pop-up to connect your device using PIN\n\n" +
                                "3. Once device is paired, you will see 'Ok' on your device. Turn on the device again to sync the readings\n\n" +
                                "4. You have to do these steps only once. Later on, just turn on the device and open Blood Blucose page in the app to sync readings.")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                BGLActivity.startForRoche(getActivity());
                                setTransition(R.anim.slide_in_right);
                                dialog.cancel();
                            }
                        })
                        .setCancelable(true)
                        .show();
                break;

            case R.id.cvHuawei:
                // A connected Huawei account offers a logout; otherwise the host starts the Huawei
                // sign-in.
                if (AppState.isHuaweiConnected()) {
                    showDisconnectAlert("HUAWEI", getString(R.string.do_you_want_to_logout_from_huawei));
                } else {
                    mListener.onHuawei();
                }
                break;
        }
    }

    /**
     * Asks for the step-count permissions on the last signed-in account. The result goes to the
     * host activity under DevicesActivity.GOOGLE_FIT_PERMISSIONS_REQUEST_CODE.
     */
    public void startGoogleFitFlow() {
        GoogleSignIn.requestPermissions(
                getActivity(),
                DevicesActivity.GOOGLE_FIT_PERMISSIONS_REQUEST_CODE,
                GoogleSignIn.getLastSignedInAccount(getActivity()),
                fitnessOptions);
    }

    /**
     * Acts on two device keys, "FREESTYLELIBRE" and "HUAWEI"; any other key only closes the dialog
     * on Yes. device must not be null, because equals is called on it.
     */
    public void showDisconnectAlert(String device, String message) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.already_connected_title)
                .setMessage(message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (device.equals("FREESTYLELIBRE")) {
                            sharedViewModel.disconnect360Device("FREESTYLELIBRE");
                        } else if (device.equals("HUAWEI")) {
                            sharedViewModel.logoutHuawei();
                        }
                        // The dialog closes after the disconnect or logout call has been issued,
                        // without waiting for its outcome.
                        dialog.cancel();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setCancelable(true)
                .show();
    }
}
