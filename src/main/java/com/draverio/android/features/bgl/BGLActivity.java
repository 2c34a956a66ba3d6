/*
 * Hosts the glucose log screen and two other jobs: choosing feedback for a logged reading, and
 * taking readings from a Bluetooth meter. onCreate adds the log fragment and registers two
 * receivers, which stay registered until onDestroy. It also watches the active plan, adding the
 * survey fragment when the profile lacks data. onResume starts the Bluetooth chain: enable the
 * adapter, get runtime permissions, check location services, then start BluetoothHandler.
 * Measurement broadcasts go through logReading, which sends a reading only when its sequence
 * number is above the per-serial anchor kept in BGLViewModel.anchors, fetching the anchor from the
 * API on a cache miss.
 */
package com.draverio.android.features.bgl;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.api.PatientServices;
import com.draverio.android.app.AppState;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.common.BluetoothHandler;
import com.draverio.android.common.GlucoseMeasurement;
import com.draverio.android.databinding.ActivityBglBinding;
import com.draverio.android.features.bgl.model.OTR;
import com.draverio.android.features.common.BGLAlertActivity;
import com.draverio.android.features.reminders.BGLRemindersActivity;
import com.draverio.android.features.survey.partial.BGLSurveyFragment;
import com.draverio.android.model.Anchor;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.Profile;
import com.draverio.android.network.Network;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;
import com.welie.blessed.BluetoothPeripheral;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class BGLActivity extends ToolbarActivity implements BGLAdapter.OnReadingInteraction, BGLSurveyFragment.OnPartialSurveyInteraction {

    private final DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);

    /**
     * onActivityResult never checks this code; once Bluetooth is on, the next onResume finds the
     * adapter enabled and moves on to the permission step.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    ActivityBglBinding binding;
    BGLViewModel viewModel;
    /**
     * Static, so it is shared by all instances. The glucose receiver shows the "Syncing data..."
     * toast only while this is below 3. Every reading posts a reset to 0 ten seconds later.
     */
    public static int syncTimeShown = 0;

    /**
     * onRequestPermissionsResult ignores the request code, so this code and the 21 used in
     * getBluetoothPermissionsForAccuChek lead to the same handling.
     */
    private static final int ACCESS_LOCATION_REQUEST = 2;

    /**
     * Keeps the plan observer from adding the survey fragment again when the LiveData emits more
     * than once.
     */
    boolean hasShownSurvey;

    /**
     * With no extras, onResume starts Bluetooth setup only if AppState already reports an
     * Accu-Chek connection.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, BGLActivity.class));
    }

    public static void start(Context context, boolean sensorOn) {
        Intent intent = new Intent(context, BGLActivity.class);
        intent.putExtra("SENSOR_ON", sensorOn);
        context.startActivity(intent);
    }

    /**
     * The CONNECT_ACCU_CHECK extra makes onResume run the Bluetooth enable and permission flow
     * even when no meter has been connected yet.
     */
    public static void startForRoche(FragmentActivity context) {
        Intent intent = new Intent(context, BGLActivity.class);
        intent.putExtra("CONNECT_ACCU_CHECK", true);
        context.startActivity(intent);
    }

    /**
     * Unchecked cast so the generic signature can return BGLViewModel; onCreate passes it to
     * ViewModelProviders.
     */
    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) BGLViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupUpToolbar, which reads binding.toolbar.
        binding = DataBindingUtil.setContentView(BGLActivity.this, R.layout.activity_bgl);
        viewModel = ViewModelProviders.of(this).get(getViewModel());

        setupUpToolbar(binding.toolbar);
        setStartButton(Type.BACK);
        setTitleIcon(R.drawable.ic_bgl);
        setTitle(getString(R.string.title_bgl));
        hideEndText();
        setHelp(R.string.hiw_video_bgl, R.string.hiw_skip_tooltip);

        // The log fragment goes in first; the plan observer below may later put the survey
        // fragment in its place.
        FragmentHandler.addBaseFragment(this, BGLFragment.newInstance());

        // Nothing happens for a null plan or a null BGL_MONITORING section. The survey is added
        // only for a default plan whose profile has an empty diabetes type or an empty gender.
        viewModel.getActivePlan().observe(this, plan -> {
            if (plan != null) {
                if (plan.getBGL_MONITORING() != null) {
                    Profile profile = AppState.getProfile();
                    if (plan.getBGL_MONITORING().isDefaultPlan()) {
                        if (StringUtil.isNullOrEmpty(profile.getTypeOfDiabetes()) || StringUtil.isNullOrEmpty(profile.getGenderConstant())) {
                            if (!hasShownSurvey) {
                                FragmentHandler.addBaseFragment(this, BGLSurveyFragment.newInstance());
                                hasShownSurvey = true;
                            }
                        }
                    }
                }
            }
        });

        // Either the global key or the glucose-specific key is enough to show the block view.
        if (AppState.isBlocked("ALL_LOGGINGS") || AppState.isBlocked("BGL_LOGGING")) {
            show(binding.blockView);
        }

        // Location mode changes re-run the permission check. Glucose measurements arrive on the
        // "blessed.measurement.glucose" action, which is registered as not exported.
        registerReceiver(locationServiceStateReceiver, new IntentFilter(LocationManager.MODE_CHANGED_ACTION), RECEIVER_EXPORTED);
        registerReceiver(glucoseDataReceiver, new IntentFilter("blessed.measurement.glucose"), RECEIVER_NOT_EXPORTED);
    }

    /**
     * Adapter callback after an in-place edit: saves through the view model, then opens the alert
     * for the new value.
     */
    @Override
    public void editReading(LoggableReading loggableReading) {
        viewModel.logReading(loggableReading);

        showAlert(loggableReading);
    }

    /**
     * Chooses the title, description and color from the mg/dL value and the reading's own min and
     * max, with separate wording for TYPE_1 profiles. The in-range test runs first, so it wins
     * over the fixed cut-offs. For a TYPE_1 profile with min 70 and max 180: 50 is very low, 60 is
     * low, 200 is high and 260 is very high. For other profiles, 300 is high and 360 falls into
     * the last branch.
     */
    public void showAlert(LoggableReading reading) {
        String title, description;
        // The low branches never set a color, so they keep this default.
        @ColorRes int color = R.color.bgl_low;
        if ("TYPE_1".equalsIgnoreCase(AppState.getProfile().getTypeOfDiabetes())) {
            if (reading.getValueMgdl() >= reading.getMinValue() && reading.getValueMgdl() <= reading.getMaxValue()) {
                /* within defined limits */
                title = getString(R.string.title_bgl_normal);
                description = getString(R.string.description_bgl_normal);
                color = R.color.bgl_normal;
            } else if (reading.getValueMgdl() <= 54) {
                /* very low */
                title = getString(R.string.title_bgl_very_low);
                description = getString(R.string.description_bgl_very_low);
                color = R.color.bgl_very_low;
            } else if (reading.getValueMgdl() < reading.getMinValue()) {
                /* low */
                title = getString(R.string.title_bgl_low);
                description = getString(R.string.description_bgl_low);
            } else if (reading.getValueMgdl() < 250) {
                /* high */
                title = getString(R.string.title_bgl_high);
                description = getString(R.string.description_bgl_high);
                color = R.color.bgl_high;
            } else if (reading.getValueMgdl() >= 250) {
                /* very high */
                title = getString(R.string.title_bgl_very_high);
                description = getString(R.string.description_bgl_very_high);
                color = R.color.bgl_very_high;
            } else {
                title = getString(R.string.title_bgl_else);
                description = getString(R.string.description_bgl_else);
                color = R.color.bgl_else;
            }
        } else { // if not type 1 (type 2 etc)
            if (reading.getValueMgdl() >= reading.getMinValue() && reading.getValueMgdl() <= reading.getMaxValue()) {
                /* within defined limits */
                title = getString(R.string.title_bgl_normal);
                description = getString(R.string.description_bgl_normal_t2);
                color = R.color.bgl_normal;
            } else if (reading.getValueMgdl() <= 54) {
                /* very low */
                title = getString(R.string.title_bgl_very_low);
                description = getString(R.string.description_bgl_very_low_t2);
                color = R.color.bgl_very_low;
            } else if (reading.getValueMgdl() < reading.getMinValue()) {
                /* low */
                title = getString(R.string.title_bgl_low);
                description = getString(R.string.description_bgl_low_t2);
            } else if (reading.getValueMgdl() <= 350) {
                /* high */
                title = getString(R.string.title_bgl_high);
                description = getString(R.string.description_bgl_high_t2);
                color = R.color.bgl_high;
            } else {
                title = getString(R.string.title_bgl_else); /* very high */
                description = getString(R.string.description_bgl_else_t2);
                color = R.color.bgl_else;
            }
        }

        // Worked out apart from the branch above: true whenever the value lies outside min..max,
        // for example 200 with a max of 180.
        boolean isOutOfBounds = reading.getValueMgdl() < reading.getMinValue() || reading.getValueMgdl() > reading.getMaxValue();
        BGLAlertActivity.start(this, title, description, color, isOutOfBounds);
        setTransition(R.anim.slide_in_from_bottom);
    }

    @Override
    public void removeReading(LoggableReading loggableReading) {
        // Only the id is handed over, so the view model removes the reading by id.
        viewModel.removeReading(loggableReading.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the sync screen reloads the active plan from the API.
        if (requestCode == SyncReadingsActivity.RESULT) {
            viewModel.getActivePlanFromAPI();
        } else if (requestCode == BGLAlertActivity.RESULT) {
            showThankyou();
        }
    }

    @Override
    public void showWaitDialog() {
        // Does nothing when no fragment is attached.
        if (getFragment() != null) {
            getFragment().showWaitDialog();
        }
    }

    @Override
    public void hideWaitDialog() {
        if (getFragment() != null) {
            getFragment().hideWaitDialog();
        }
    }

    @Override
    public void showThankyou() {
        if (getFragment() != null) {
            getFragment().showThankyou();
        }
    }

    @Override
    public void showReminders() {
        BGLRemindersActivity.start(this);
        setTransition(R.anim.slide_in_right);
    }

    @Override
    public void onSurveyStart() {

    }

    @Override
    public void onSurveySkip() {
        // Skipping puts a fresh log fragment in place of the survey.
        FragmentHandler.addBaseFragment(this, BGLFragment.newInstance());
    }

    @Override
    public void onSurveyComplete() {

    }

    @Override
    public boolean isDefaultPlan() {
        // Any exception in the chain, such as a missing plan or monitoring section, counts as not
        // default.
        try {
            return AppState.getActivePlan().getBGL_MONITORING().isDefaultPlan();
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public void showSurvey() {
        FragmentHandler.addBaseFragment(this, BGLSurveyFragment.newInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isAccuChekConnected = AppState.isAccuChekConnected();
        // Bluetooth setup runs either on the explicit Roche launch or when a meter is already
        // connected. Because this is in onResume, it runs again each time the screen returns to
        // the foreground.
        if (getIntent().getBooleanExtra("CONNECT_ACCU_CHECK", false) || isAccuChekConnected) {

            final BluetoothManager bluetoothManager = getBluetoothManager();
            // A null adapter means no Bluetooth hardware, and the flow stops with a log entry.
            if (bluetoothManager.getAdapter() != null) {
                // The enable prompt comes first; once the user returns with Bluetooth on, this
                // branch leads to the permission request.
                if (!isBluetoothEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                } else getBluetoothPermissionsForAccuChek();
            } else {
                Timber.e("This device has no Bluetooth hardware");
            }
        }
    }

    /**
     * On Android 12 (S) and later it checks the three Bluetooth runtime permissions; below that,
     * only fine location. If everything is already granted it goes straight to setupBLE; otherwise
     * onRequestPermissionsResult continues once the user answers.
     */
    public void getBluetoothPermissionsForAccuChek() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // One missing permission is enough to request all three again.
            if (checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.BLUETOOTH_ADVERTISE) != PackageManager.PERMISSION_GRANTED) {
                permissions = new String[]{
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_ADVERTISE
                };
                this.requestPermissions(permissions, 21);
            } else setupBLE();
        } else {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                this.requestPermissions(permissions, 21);
            } else setupBLE();
        }
    }


    private boolean isBluetoothEnabled() {
        final BluetoothAdapter adapter = getBluetoothManager().getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    private void initBluetoothHandler() {
        BluetoothHandler.getInstance(this);
    }

    private BluetoothManager getBluetoothManager() {
        // Fails with a NullPointerException carrying this message if the system returns no
        // Bluetooth service.
        return Objects.requireNonNull((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE), "cannot get BluetoothManager");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both receivers were registered in onCreate, so they stay active while the activity is
        // paused or stopped and are removed only here.
        unregisterReceiver(locationServiceStateReceiver);
        unregisterReceiver(glucoseDataReceiver);
    }

    private final BroadcastReceiver locationServiceStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action != null) {
                if (action.equals(LocationManager.MODE_CHANGED_ACTION)) {
                    boolean isEnabled = areLocationServicesEnabled();
                    Timber.i("Location service state changed to: %s", isEnabled ? "on" : "off");
                    // Turning location on from the settings screen ends up here, which lets
                    // Bluetooth setup resume after the location dialog.
                    checkPermissions();
                }
            }
        }
    };

    private final BroadcastReceiver glucoseDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The address is resolved through the BluetoothHandler singleton's central.
            BluetoothPeripheral peripheral = getPeripheral(intent.getStringExtra("blessed.measurement.peripheral"));
            GlucoseMeasurement measurement = (GlucoseMeasurement) intent.getSerializableExtra("blessed.measurement.glucose.extra");

            GlucoseMeasurement glucoseMeasurement = measurement;
            if (glucoseMeasurement != null) {
                // Three readings in quick succession show three toasts; from the fourth on, none
                // appear until a reset runs.
                if (syncTimeShown < 3)
                    Toast.makeText(BGLActivity.this, "Syncing data...", Toast.LENGTH_SHORT).show();
                syncTimeShown++;
                try {
                    // The handler uses this thread's looper; the receiver runs on the main thread,
                    // so the reset runs there too.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            syncTimeShown = 0;
                        }
                    }, 10000);
                } catch (Exception ignored) {

                }
                // Logging happens for every non-null measurement, whatever the toast counter says.
                logReading(glucoseMeasurement, peripheral);

            }
        }
    };

    /**
     * Sends a reading only if its sequence number is strictly above the device serial's anchor.
     * For example, with an anchor of 41, sequence 42 is logged and 41 is dropped. A cached anchor
     * decides at once; otherwise the anchor is fetched. Several readings that arrive before the
     * first response each start their own request.
     */
    public void logReading(GlucoseMeasurement glucoseMeasurement, BluetoothPeripheral peripheral) {
        LoggableReading reading = new LoggableReading(3, 70, 200, 5000, glucoseMeasurement.value, new OTR(NumberUtil.getInt(glucoseMeasurement.value), glucoseMeasurement.timestamp.getTime(), glucoseMeasurement.sequenceNumber), BGLViewModel.currentAccuCheckDevice, true);

        PatientServices service = Network.getPatientServices();
        if (BGLViewModel.anchors.containsKey(reading.getOtrReading().getDeviceSerial())) {
            if (glucoseMeasurement.sequenceNumber > BGLViewModel.anchors.get(reading.getOtrReading().getDeviceSerial())) {
                viewModel.logOtherReading(reading);
            }

        } else {
            // On a cache miss, the anchor for this serial is fetched from the API.
            service.getAnchor(reading.getOtrReading().getDeviceSerial()).enqueue(new Callback<Anchor>() {
                @Override
                public void onResponse(Call<Anchor> call, Response<Anchor> response) {
                    Anchor anchor = response.body();
                    // An empty response body logs the reading without caching anything, so the
                    // next reading for that serial fetches again.
                    if (anchor != null) {
                        int seq = NumberUtil.getInt(anchor.getData());
                        // Caching the anchor lets later readings from this serial skip the network
                        // call.
                        BGLViewModel.anchors.put(reading.getOtrReading().getDeviceSerial(), seq);
                        if (glucoseMeasurement.sequenceNumber > seq) {
                            viewModel.logOtherReading(reading);
                        }
                    } else {
                        viewModel.logOtherReading(reading);

                    }
                }

                // A failed anchor request logs nothing and caches nothing, so the next reading
                // for that serial fetches again. The user is told the reading was not synced.
                @Override
                public void onFailure(Call<Anchor> call, Throwable t) {
                    viewModel.showMessage(R.string.something_went_wrong_404);
                }
            });
        }
    }


    private BluetoothPeripheral getPeripheral(final String peripheralAddress) {
        return BluetoothHandler.getInstance(this).central.getPeripheral(peripheralAddress);
    }

    /**
     * Requests only the permissions still missing for this SDK and target, or continues to setup
     * when none are missing.
     */
    private void checkPermissions() {
        String[] missingPermissions = getMissingPermissions(getRequiredPermissions());
        if (missingPermissions.length > 0) {
            requestPermissions(missingPermissions, ACCESS_LOCATION_REQUEST);
        } else {
            permissionsGranted();
        }
    }

    private String[] getMissingPermissions(String[] requiredPermissions) {
        List<String> missingPermissions = new ArrayList<>();
        for (String requiredPermission : requiredPermissions) {
            if (getApplicationContext().checkSelfPermission(requiredPermission)
                    != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(requiredPermission);
            }
        }
        // Returns an empty array when everything is granted, which checkPermissions treats as
        // ready.
        return missingPermissions.toArray(new String[0]);
    }

    /**
     * Both the device and the target must be S or later to use the Bluetooth pair. Otherwise,
     * targets from Q onward need fine location and older targets coarse location; a target-33 app
     * on an Android 11 device gets fine location.
     */
    private String[] getRequiredPermissions() {
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S &&
                targetSdkVersion >= android.os.Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        } else if (targetSdkVersion >= android.os.Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        } else {
            return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
        }
    }

    /**
     * Location services are checked only when the device or the target is below S. If they are
     * off, the handler is not started now; the mode-change receiver brings the flow back here
     * later.
     */
    private void permissionsGranted() {

        // Check if Location services are on because they are required to make scanning work for SDK < 31
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S || targetSdkVersion < android.os.Build.VERSION_CODES.S) {
            if (checkLocationServices()) {
                initBluetoothHandler();
            }
        } else {
            initBluetoothHandler();
        }
    }

    private boolean areLocationServicesEnabled() {
        LocationManager locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            Timber.e("could not get location manager");
            return false;
        }
        return locationManager.isLocationEnabled();
    }

    /**
     * Returns false straight after showing the dialog. The Enable button only opens the location
     * settings; setup continues through the location receiver.
     */
    private boolean checkLocationServices() {
        if (!areLocationServicesEnabled()) {
            new AlertDialog.Builder(this)
                    .setTitle("Location services are not enabled")
                    .setMessage("Scanning for Bluetooth peripherals requires locations services to be enabled.")
                    .setPositiveButton("Enable", (dialogInterface, i) -> {
                        dialogInterface.cancel();
                        // if this button is clicked, open location services settings
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    })
                    .setNegativeButton("Cancel", (dialog, which) -> {
                        // if this button is clicked, just close
                        // the dialog box and do nothing
                        dialog.cancel();
                    })
                    .create()
                    .show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * An empty grantResults array, as when a request is interrupted, leaves allGranted true and
     * goes on to setup.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Check if all permission were granted
        boolean allGranted = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }

        if (allGranted) {
            permissionsGranted();
        } else {
            // Retry runs checkPermissions, which asks for the set from getRequiredPermissions and
            // not the set requested in getBluetoothPermissionsForAccuChek.
            new AlertDialog.Builder(this)
                    .setTitle("Permission is required for scanning Bluetooth peripherals")
                    .setMessage("Please grant permissions")
                    .setPositiveButton("Retry", (dialogInterface, i) -> {
                        dialogInterface.cancel();
                        checkPermissions();
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Starts the handler directly, with no permission or location checks.
     */
    public void setupBleForRoche() {
        initBluetoothHandler();
    }

    @Override
    public void setupBLE() {
        // Goes through permissionsGranted so the location-services check still applies below S.
        permissionsGranted();
    }
}
