/*
 * Runs the glucometer pairing screen. It shows the paired-devices list first and requests location
 * and storage permissions, plus the Bluetooth scan and connect permissions on Android 12 and
 * above. Once those are granted it gets the OneTouchDeviceManager and registers itself as its
 * listener. The two fragments call back into it through OnGlucoInteraction to scan, pair, unpair
 * or open the scanning screen, and each of these does nothing until the manager exists. Manager
 * callbacks feed the activity-scoped GlucometerViewModel, which the fragments observe.
 */
package com.draverio.android.features.glucometer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.ActivityGlucometerBinding;
import com.draverio.android.utils.FragmentHandler;
import com.fenvevik.devicesync.enumeration.OneTouchDeviceManagerState;
import com.fenvevik.devicesync.enumeration.OneTouchError;
import com.fenvevik.devicesync.listener.OneTouchDeviceManagerListener;
import com.fenvevik.devicesync.model.CompletionListener;
import com.fenvevik.devicesync.model.OneTouchDevice;
import com.fenvevik.devicesync.model.OneTouchDeviceManager;

import java.util.Calendar;
import java.util.List;

public class GlucometerActivity extends ToolbarActivity implements OnGlucoInteraction, OneTouchDeviceManagerListener {

    ActivityGlucometerBinding binding;
    GlucometerViewModel viewModel;
    /**
     * Stays null until startProcess runs after the permissions are granted, and every action
     * method checks it before use.
     */
    OneTouchDeviceManager oneTouchDeviceManager;
    OneTouchDeviceManagerListener oneTouchDeviceManagerListener;
    ScanningFragment scanningFragment;

    /**
     * Lets onRequestPermissionsResult tell apart the result of this class's own permission
     * request.
     */
    private static final int PERMISSION_REQUEST_CODE = 20;

    /**
     * Opens the screen with a plain explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GlucometerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_glucometer);
        // Scoped to this activity, so both fragments get this same instance when they call
        // ViewModelProviders.of(getActivity()).
        viewModel = ViewModelProviders.of(this).get(getViewModel());

        setupUpToolbar(binding.toolbar);
        setStartButton(Type.BACK);
        setTitle(getString(R.string.my_devices));
        hideEndText();

        // The paired list is the base screen. addDevice stacks the scanning fragment over it, and
        // the Done button's back press returns here.
        FragmentHandler.addBaseFragment(this, PairedDevicesFragment.newInstance());

        // Runs after the view model is assigned, because startProcess goes on to
        // updatePairedDevices, which writes to viewModel.
        getPermissions();

    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) GlucometerViewModel.class;
    }

    /**
     * Shows a hint toast, then asks the manager to pair. On success it sets the paired flag
     * (mirrored by ScanningFragment), refreshes the paired list and the stored flag, and syncs the
     * device clock. A failure is only logged.
     */
    @Override
    public void pair(OneTouchDevice device) {
        if (oneTouchDeviceManager != null) {
            showToast(getString(R.string.check_noti_to_pair_device));
            oneTouchDeviceManager.pair(
                    this,
                    device,
                    new CompletionListener<Void>() {
                        @Override
                        public void onSuccess(OneTouchDevice device) {
                            Log.d("PAIRING", "Paired with: " + device.getName() + " : " + device.getSerialNumber());
                            viewModel.setPaired(true);
                            updatePairedDevices();

                            // Update devices clock
                            oneTouchDeviceManager.setAutoClockSync(true);
                            // Uses the outer activity reference because plain this here would be
                            // the anonymous listener. The empty CompletionListener means the
                            // result of setting the clock is ignored.
                            device.operations().setClock(
                                GlucometerActivity.this,
                                    Calendar.getInstance().getTimeInMillis(),
                                    new CompletionListener<>()
                            );
                        }

                        @Override
                        public void onFailure(OneTouchError error) {
                            Log.d("PAIRING", "Unable to pair: " + error.toString());
                        }
                    });
        }
    }

    /**
     * Re-reads the paired list after unpairing so that PairedDevicesFragment rebuilds its adapter
     * and ONE_TOUCH_PAIRED stays in step.
     */
    @Override
    public void unpair(OneTouchDevice device) {
        if (oneTouchDeviceManager != null) {
            oneTouchDeviceManager.unpair(device);
            updatePairedDevices();
        }
    }

    /**
     * Found devices arrive one by one in onDeviceFound. The scanning flag set here is cleared in
     * onScanComplete, onPause or onStop.
     */
    @Override
    public void scan() {
        if (oneTouchDeviceManager != null) {
            oneTouchDeviceManager.scanForDevices(this, null);
            viewModel.setScanning(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Clearing the flag brings back the Ready to Connect button in ScanningFragment if the
        // screen pauses mid-scan.
        if (oneTouchDeviceManager != null) {
            viewModel.setScanning(false);
            oneTouchDeviceManager.removeListener(oneTouchDeviceManagerListener);
        }
    }

    @Override
    public void addDevice() {
        scanningFragment = ScanningFragment.newInstance();
        FragmentHandler.addFragment(this, scanningFragment);

    }

    /**
     * On API 31 (S) and above, BLUETOOTH_SCAN and BLUETOOTH_CONNECT are checked along with fine
     * location and external storage; below that only the latter two are checked. If all are held
     * it starts at once, otherwise it requests them and continues in onRequestPermissionsResult.
     */
    public void getPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED ) {
                startProcess();
            } else {
                requestPermissions(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT}, PERMISSION_REQUEST_CODE);
            }
        } else {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startProcess();
            } else {
                requestPermissions(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * Checks results by index, in the same order getPermissions requested them. Any denial leaves
     * the manager null, so scan, pair and unpair stay inert until the screen is opened again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (grantResults.length > 1 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[2] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[3] == PackageManager.PERMISSION_GRANTED) {
                    startProcess();
                }
            } else {
                if (grantResults.length > 1 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    startProcess();
                }
            }
        }
    }


    /**
     * Gets the manager through getInstance and subscribes this activity to device-found, state and
     * scan-complete callbacks, then loads the current paired list.
     */
    private void startProcess() {

        oneTouchDeviceManager = OneTouchDeviceManager.getInstance(this);
        oneTouchDeviceManager.addListener(this);

        updatePairedDevices();
    }

    /**
     * Posts the paired list to the view model and stores ONE_TOUCH_PAIRED. For example, two paired
     * devices store true, while an empty or null list stores false.
     */
    private void updatePairedDevices() {
        if (oneTouchDeviceManager != null) {
            viewModel.setPairedDevices(oneTouchDeviceManager.getPairedDevices());
            if (oneTouchDeviceManager.getPairedDevices() != null && oneTouchDeviceManager.getPairedDevices().size() > 0) {
                Preferences.update("ONE_TOUCH_PAIRED", true);
            } else {
                Preferences.update("ONE_TOUCH_PAIRED", false);
            }
        }
    }

    /**
     * addGlucometer appends without checking for duplicates, so a device reported twice is listed
     * twice.
     */
    @Override
    public void onDeviceFound(OneTouchDevice device) {
        viewModel.addGlucometer(device);
    }

    @Override
    public void onDeviceConnected(OneTouchDevice oneTouchDevice) {
    }

    @Override
    public void onStateChanged(OneTouchDeviceManagerState oneTouchDeviceManagerState) {
        Log.d("ScanState", oneTouchDeviceManagerState.toString());
    }

    /**
     * Ends the loading state whether or not an error is reported. The list argument is not read
     * because the devices already came through onDeviceFound.
     */
    @Override
    public void onScanComplete(List<OneTouchDevice> list, OneTouchError error) {
        Log.d("ScanComplete", "Yes");
        viewModel.setScanning(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (oneTouchDeviceManager != null) {
            viewModel.setScanning(false);
            oneTouchDeviceManager.removeListener(oneTouchDeviceManagerListener);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so that the manager stops calling into the finished
        // activity.
        if (oneTouchDeviceManager != null) {
            oneTouchDeviceManager.removeListener(this);
        }
        super.onDestroy();
    }
}
