/*
 * Runs the blood glucose screen: it lets the user enter a value, pick a tag and time, and log it,
 * and it draws a weekly scatter chart and a daily line chart from readings held in a BGLViewModel
 * shared with the host activity. Readings, the selected day, the week number, tags and the
 * editable time of day all live in that ViewModel, and the fragment redraws from LiveData
 * observers set up in onActivityCreated. Meter sync goes through the singleton
 * OneTouchDeviceManager: each paired device gets a server anchor, then today's records go to
 * SyncReadingsActivity for review and older ones are logged directly. The process-wide AppState
 * syncing flag guards against starting two syncs at once. The raw GATT and BLESSED callbacks write
 * a fixed command to a control characteristic and then read and subscribe to characteristics by
 * UUID.
 */
package com.draverio.android.features.bgl;

import android.Manifest;
import android.app.TimePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daimajia.androidanimations.library.Techniques;
import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.data.Preferences;
import com.draverio.android.data.RemotePrefs;
import com.draverio.android.databinding.FragmentBglBinding;
import com.draverio.android.features.bgl.model.OTR;
import com.draverio.android.features.data.ExportDataActivity;
import com.draverio.android.features.devices.DevicesActivity;
import com.draverio.android.features.glucometer.GlucometerActivity;
import com.draverio.android.model.Anchor;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.PatientReadings;
import com.draverio.android.model.Profile;
import com.draverio.android.model.Reading;
import com.draverio.android.network.Network;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AndroidUtils;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.views.weeklyCalendar.WeekCalendar;
import com.draverio.android.views.weeklyCalendar.Weekday;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.fenvevik.devicesync.enumeration.OneTouchDeviceManagerState;
import com.fenvevik.devicesync.enumeration.OneTouchError;
import com.fenvevik.devicesync.listener.OneTouchDeviceManagerListener;
import com.fenvevik.devicesync.model.BloodGlucoseRecord;
import com.fenvevik.devicesync.model.BloodGlucoseRecordResponse;
import com.fenvevik.devicesync.model.CompletionListener;
import com.fenvevik.devicesync.model.OneTouchDevice;
import com.fenvevik.devicesync.model.OneTouchDeviceManager;
import com.welie.blessed.BluetoothCentralManager;
import com.welie.blessed.BluetoothCentralManagerCallback;
import com.welie.blessed.BluetoothPeripheral;
import com.welie.blessed.BluetoothPeripheralCallback;
import com.welie.blessed.GattStatus;
import com.welie.blessed.PhyType;
import com.welie.blessed.WriteType;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own click handler for every button wired in onActivityCreated, its own
 * device-manager listener, and the listener of both tag grids. The host must be a BGLActivity,
 * because several paths cast getActivity() to it.
 */
public class BGLFragment extends BaseFragment implements View.OnClickListener, OneTouchDeviceManagerListener, TagsAdapter.OnTagsInteraction {

  /**
   * Sent with the storage permission request in getPermission and matched again in
   * onRequestPermissionsResult; any other request code is ignored there.
   */
  private static final int PERMISSION_REQUEST_CODE = 21;
  /**
   * Set in onCreateView; every view access in this class assumes that has already happened.
   */
  FragmentBglBinding binding;
  BGLViewModel sharedViewModel;
  BluetoothGatt bluetoothGatt;
  /**
   * Read once when the fragment is constructed; getDefaultAdapter returns null on hardware without
   * Bluetooth.
   */
  BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
  /**
   * Set to true once a GATT connection is started from a scan result and back to false after
   * services are discovered successfully.
   */
  boolean connecting = false;

  /**
   * Connects to the scanned device without auto-connect, routing all GATT events to gattCallback,
   * and then stops the scan. stopLeScan is given this same callback instance, because that is what
   * the platform uses to find the scan to stop.
   */
  BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
      Log.d("BLUETOOTH_ACCU", "onLeScan");
      bluetoothGatt = device.connectGatt(getContext(), false, gattCallback);
      bluetoothGatt.connect();
      connecting = true;
      Log.d("BLUETOOTH_ACCU", "onLeScan: Connecting");
      BluetoothAdapter.getDefaultAdapter().stopLeScan(scanCallback);
    }
  };

  /**
   * Reacts only to bond state broadcasts, and only logs when the device has reached BOND_BONDED.
   * It is registered on the activity from gattCallback once a connection comes up.
   */
  private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        String deviceName = device.getName();
        String deviceHardwareAddress = device.getAddress(); // MAC address
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
          Log.d("BLUETOOTH_ACCU", "broadcast: paired");
        }
      }
    }
  };
  /**
   * Connection handling runs in this order: connected, then the bond receiver is registered and
   * service discovery starts; discovery completes, then a bond is requested, the fixed command is
   * written, and notifications are enabled. Parsing of incoming values happens in
   * onCharacteristicChanged.
   */
  BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
      Log.d("BLUETOOTH_ACCU", "onConnectionStateChange " + status + " " + newState);
      if (newState == BluetoothProfile.STATE_CONNECTED) {
        Log.d("BLUETOOTH_ACCU", "onConnectionStateChange: Writing");
        BluetoothGattService bloodPressureService = gatt.getService(BLOODPRESSURE_SERVICE_UUID);
        // Registration uses the activity's context, so the receiver outlives this fragment's view
        // until the activity unregisters it or is destroyed.
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        getActivity().registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
        boolean status2 = gatt.discoverServices();

      } else if (5 == status || 15 == status) {
        Log.d("BLUETOOTH_ACCU", "onConnectionStateChange: Insufficient Auth");

      } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
        Log.d("BLUETOOTH_ACCU", "onConnectionStateChange: Disconnected");
      }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
      // A bond is requested on every discovery callback, before the status is checked, so a failed
      // discovery still starts bonding.
      gatt.getDevice().createBond();
      Log.d("BLUETOOTH_ACCU", "onServicesDiscovered: " + status);
      if (status == BluetoothGatt.GATT_SUCCESS) {
        Log.d("BLUETOOTH_ACCU", "onServicesDiscovered: status = GATT_SUCCESS");
        // These five bytes are sent unchanged. Setting the value on the shared characteristic
        // object and then calling writeCharacteristic is the older two-step platform write.
        byte[] value = {0x01, 0x03, 0x01, 0x00, 0x00};
        BluetoothGattCharacteristic controlPointCharacteristic = gatt.getService(BLOODPRESSURE_SERVICE_UUID).getCharacteristic(UUID.fromString("00002a52-0000-1000-8000-00805f9b34fb"));
        controlPointCharacteristic.setValue(value);
        boolean status2 = gatt.writeCharacteristic(controlPointCharacteristic);

        // Both characteristics are looked up in the service with UUID 0000180a, while the write
        // above targets the service in BLOODPRESSURE_SERVICE_UUID.
        BluetoothGattService service2 = gatt.getService(UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"));
        BluetoothGattCharacteristic service2char = service2.getCharacteristic(UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb"));
        BluetoothGattCharacteristic service2char2 = service2.getCharacteristic(UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb"));
        gatt.setCharacteristicNotification(service2char, true);
        gatt.setCharacteristicNotification(service2char2, true);

        gatt.setCharacteristicNotification(service2char, true);
        gatt.setCharacteristicNotification(service2char2, true);
        connecting = false;
        // getValue returns the bytes the platform has cached for this characteristic; this
        // callback does not issue a read first.
        byte[] serialNumber = service2char.getValue();
        Log.d("BLUETOOTH_ACCU", serialNumber.toString());
        Toast.makeText(getActivity(), serialNumber.toString(), Toast.LENGTH_LONG).show();
      }
    }


    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
      Log.d("BLUETOOTH_ACCU", "onCharacteristicChanged");
      if (characteristic.getUuid().equals(UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb"))) {
        String serial_number = characteristic.getStringValue(0);

      } else if (characteristic.getUuid().equals(UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb"))) {
        String manufacturer_name = characteristic.getStringValue(0);

      } else if (characteristic.getUuid().equals(UUID.fromString("00002a18-0000-1000-8000-00805f9b34fb"))) {
        // Needs at least 13 bytes, because index 12 is read; a shorter value throws
        // ArrayIndexOutOfBoundsException. Single bytes are signed in Java, so a raw 0xC8 prints as
        // -56.
        byte[] byteData = characteristic.getValue();
        // ByteBuffer reads big-endian by default, so byte 3 is the high half. For example, bytes
        // 0x01 and 0x02 give 0x0102 = 258.
        short high = ByteBuffer.wrap(new byte[]{byteData[3], byteData[4]}).getShort();

        // bit 2 of the flags byte selects the concentration unit
        String text = byteData[6] + " " + byteData[5] + " " + high + " " + byteData[7] + " " + byteData[8] + " " + byteData[9] + " UTC " + ((byteData[0] & 0x04) != 0 ? "mmol/L" : "mg/dL") + " " + byteData[12];
        Log.d("BLUETOOTH_ACCU", text);
        Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
      }
    }
  };
  /**
   * Must be assigned before any discovery reaches bluetoothCentralManagerCallback, which calls
   * stopScan and connectPeripheral on it.
   */
  BluetoothCentralManager central;
  /**
   * Service used for the control write in both callback sets, and for the serial number lookup in
   * onCharacteristicUpdate.
   */
  UUID BLOODPRESSURE_SERVICE_UUID = UUID.fromString("00001808-0000-1000-8000-00805f9b34fb");

  /**
   * The three characteristic UUIDs below are matched against every characteristic of the
   * discovered services, and serviceUUID is the service named in each resulting read or notify
   * request.
   */
  UUID serialNumberCharacteristic = UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb");
  UUID manufacturerCharacteristic = UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb");
  UUID dataCharacteristic = UUID.fromString("00002a18-0000-1000-8000-00805f9b34fb");
  UUID serviceUUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
  /**
   * Stops scanning at the first discovered peripheral and connects to it. Each connection gets its
   * own anonymous peripheral callback, so its state lives only in the calls it makes.
   */
  private final BluetoothCentralManagerCallback bluetoothCentralManagerCallback = new BluetoothCentralManagerCallback() {

    @Override
    public void onDiscoveredPeripheral(BluetoothPeripheral peripheral, ScanResult scanResult) {

      central.stopScan();
      central.connectPeripheral(peripheral, new BluetoothPeripheralCallback() {
        @Override
        public void onServicesDiscovered(BluetoothPeripheral peripheral) {
          super.onServicesDiscovered(peripheral);
          // The write is sent with response only when the peripheral exposes this characteristic.
          // Its completion arrives in onCharacteristicWrite, which issues the same read and notify
          // requests again.
          byte[] value = {0x01, 0x03, 0x01, 0x00, 0x00};
          BluetoothGattCharacteristic bpCharacteristic = peripheral.getCharacteristic(BLOODPRESSURE_SERVICE_UUID, UUID.fromString("00002a52-0000-1000-8000-00805f9b34fb"));
          if (bpCharacteristic != null)
            peripheral.writeCharacteristic(bpCharacteristic, value, WriteType.WITH_RESPONSE);
          // Walks every service whose UUID differs from serviceUUID. For each matching
          // characteristic it requests a read and a subscription, but the requests name
          // serviceUUID rather than the service being walked, so they reach a characteristic only
          // where serviceUUID carries that same UUID.
          for (int i = 0; i < peripheral.getServices().size(); i++) {
            if (!peripheral.getServices().get(i).getUuid().equals(serviceUUID)) {
              for (int j = 0; j < peripheral.getServices().get(i).getCharacteristics().size(); j++) {
                if (peripheral.getServices().get(i).getCharacteristics().get(j).getUuid().equals(dataCharacteristic)) {
                  peripheral.readCharacteristic(serviceUUID, dataCharacteristic);
                  peripheral.setNotify(serviceUUID, dataCharacteristic, true);

                }

                if (peripheral.getServices().get(i).getCharacteristics().get(j).getUuid().equals(serialNumberCharacteristic)) {
                  peripheral.readCharacteristic(serviceUUID, serialNumberCharacteristic);
                  peripheral.setNotify(serviceUUID, serialNumberCharacteristic, true);
                }
              }
            }
          }
        }

        @Override
        public void onNotificationStateUpdate(BluetoothPeripheral peripheral, BluetoothGattCharacteristic characteristic, GattStatus status) {
          super.onNotificationStateUpdate(peripheral, characteristic, status);
        }


        @Override
        public void onCharacteristicUpdate(BluetoothPeripheral peripheral, byte[] value, BluetoothGattCharacteristic characteristic, GattStatus status) {
          super.onCharacteristicUpdate(peripheral, value, characteristic, status);
          peripheral.getCharacteristic(BLOODPRESSURE_SERVICE_UUID, serialNumberCharacteristic).getUuid();
          Log.d("BLUETOOTH_ACCU", characteristic.getStringValue(0));
          if (characteristic.getUuid().equals(UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb"))) {
            // Decodes the raw bytes as UTF-8; for example, bytes 0x41 0x42 give "AB".
            String serial_number = new String(characteristic.getValue(), StandardCharsets.UTF_8);
            Log.d("BLUETOOTH_ACCU", "2A25" + value.toString());
          } else if (characteristic.getUuid().equals(UUID.fromString("00002a18-0000-1000-8000-00805f9b34fb"))) {
            Log.d("BLUETOOTH_ACCU", "2A18" + value.toString());
            // Each field below is taken from one signed byte, so any byte above 0x7F becomes
            // negative. For example, 0xC8 becomes -56.
            byte[] byteData = characteristic.getValue();
            int glucose_value = byteData[2];
            int year = byteData[3];
            int month = byteData[4];
            int day = byteData[5];
            int hour = byteData[6];
            int minute = byteData[7];
            int second = byteData[8];

            int time_offset = byteData[12];

          }
        }

        @Override
        public void onCharacteristicWrite(BluetoothPeripheral peripheral, byte[] value, BluetoothGattCharacteristic characteristic, GattStatus status) {
          super.onCharacteristicWrite(peripheral, value, characteristic, status);
          for (int i = 0; i < peripheral.getServices().size(); i++) {
            if (!peripheral.getServices().get(i).getUuid().equals(serviceUUID)) {
              for (int j = 0; j < peripheral.getServices().get(i).getCharacteristics().size(); j++) {
                if (peripheral.getServices().get(i).getCharacteristics().get(j).getUuid().equals(dataCharacteristic)) {
                  peripheral.readCharacteristic(serviceUUID, dataCharacteristic);
                  peripheral.setNotify(serviceUUID, dataCharacteristic, true);
                  Log.d("BLUETOOTH_ACCU", "NOTI " + dataCharacteristic.toString());
                }

                if (peripheral.getServices().get(i).getCharacteristics().get(j).getUuid().equals(serialNumberCharacteristic)) {
                  peripheral.readCharacteristic(serviceUUID, serialNumberCharacteristic);
                  peripheral.setNotify(serviceUUID, serialNumberCharacteristic, true);


                  Log.d("BLUETOOTH_ACCU", "NOTI " + serialNumberCharacteristic.toString());
                }
              }
            }
          }

        }

        // This override and the ones down to onConnectionUpdated only call the library's default
        // implementation, so they behave exactly as if they were absent.
        @Override
        public void onDescriptorRead(BluetoothPeripheral peripheral, byte[] value, BluetoothGattDescriptor descriptor, GattStatus status) {
          super.onDescriptorRead(peripheral, value, descriptor, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothPeripheral peripheral, byte[] value, BluetoothGattDescriptor descriptor, GattStatus status) {
          super.onDescriptorWrite(peripheral, value, descriptor, status);
        }

        @Override
        public void onBondingStarted(BluetoothPeripheral peripheral) {
          super.onBondingStarted(peripheral);
        }

        @Override
        public void onBondingSucceeded(BluetoothPeripheral peripheral) {
          super.onBondingSucceeded(peripheral);
        }

        @Override
        public void onBondingFailed(BluetoothPeripheral peripheral) {
          super.onBondingFailed(peripheral);
        }

        @Override
        public void onBondLost(BluetoothPeripheral peripheral) {
          super.onBondLost(peripheral);
        }

        @Override
        public void onReadRemoteRssi(BluetoothPeripheral peripheral, int rssi, GattStatus status) {
          super.onReadRemoteRssi(peripheral, rssi, status);
        }

        @Override
        public void onMtuChanged(BluetoothPeripheral peripheral, int mtu, GattStatus status) {
          super.onMtuChanged(peripheral, mtu, status);
        }

        @Override
        public void onPhyUpdate(BluetoothPeripheral peripheral, PhyType txPhy, PhyType rxPhy, GattStatus status) {
          super.onPhyUpdate(peripheral, txPhy, rxPhy, status);
        }

        @Override
        public void onConnectionUpdated(BluetoothPeripheral peripheral, int interval, int latency, int timeout, GattStatus status) {
          super.onConnectionUpdated(peripheral, interval, latency, timeout, status);

        }
      });
    }


  };

  /**
   * Takes no arguments bundle; all of the screen's data comes from the activity-scoped ViewModel.
   */
  public static BGLFragment newInstance() {
    return new BGLFragment();
  }

  OneTouchDeviceManagerListener oneTouchDeviceManagerListener;
  /**
   * The process-wide manager is fetched in onActivityCreated. It is null before that, which is why
   * onResume and syncReadings check for null.
   */
  OneTouchDeviceManager oneTouchDeviceManager;
  /**
   * Set in onAttach only when the host implements the interface, otherwise it stays null, and it
   * is handed to both reading adapters.
   */
  BGLAdapter.OnReadingInteraction mListener;
  BGLAdapter adapter;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment machinery adds the returned root view to the
    // container itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bgl, container, false);
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Scoped to the activity, so any other fragment of the same activity that asks for
    // BGLViewModel works on the same readings, tags, week and time of day.
    sharedViewModel = ViewModelProviders.of(getActivity()).get(BGLViewModel.class);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Both lists get their own adapter over the same list reference from the ViewModel. The
    // observer below therefore only notifies them and does not rebuild them.
    binding.recyclerView.setAdapter(new BGLAdapter(getContext(), sharedViewModel.getCurrentLoggableReadingList(), mListener));
    LinearLayoutManager reverseLayoutManager = new LinearLayoutManager(getActivity());
    reverseLayoutManager.setReverseLayout(true);
    // Reverse layout lays out the same list starting from the bottom, so this second list shows
    // the entries in the opposite order to the first.
    binding.recyclerView2.setLayoutManager(reverseLayoutManager);
    binding.recyclerView2.setAdapter(new BGLAdapter(getContext(), sharedViewModel.getCurrentLoggableReadingList(), mListener));

    binding.tvSync2.setOnClickListener(this);
    binding.fab.setOnClickListener(this);
    binding.tvScan.setOnClickListener(this);
    binding.tvConnectWithMyDevice.setOnClickListener(this);
    binding.tvExportData.setOnClickListener(this);
    binding.tvBGLTime.setOnClickListener(this);
    binding.ivNext.setOnClickListener(this);
    binding.ivPrevious.setOnClickListener(this);
    // Calendar taps feed the ViewModel. The week number set here is what setupScatteredChart and
    // setupLineChart use to find the first day of the plan week.
    binding.weekView.setOnInteractionListener(new WeekCalendar.OnWeekCalendarListener() {
      @Override
      public void onSelect(Weekday weekday) {
        sharedViewModel.updateSelectedDay(weekday.getDateTime());
      }

      @Override
      public void onWeekChange(int newWeekNo) {

        sharedViewModel.setWeekNo(newWeekNo);
      }
    });
    binding.weekView.dummySwipe();
    // Brings ViewModel changes back into the calendar widget, closing the loop with onSelect
    // above.
    sharedViewModel.getSelectedDay().observe(this, calendar -> binding.weekView.setSelectedDate(calendar));
    // A null list is ignored. Otherwise both reading lists are refreshed, the first one scrolls to
    // the top, and both tag grids get fresh adapters over the current tags, with this fragment as
    // their listener.
    sharedViewModel.getLoggableReadings().observe(this, new Observer<List<LoggableReading>>() {
      @Override
      public void onChanged(List<LoggableReading> loggableReadings) {
        if (loggableReadings != null) {
          binding.recyclerView.getAdapter().notifyDataSetChanged();
          binding.recyclerView2.getAdapter().notifyDataSetChanged();
          binding.recyclerView.scrollToPosition(0);
          binding.recyclerViewTags.setAdapter(new TagsAdapter(sharedViewModel.getCurrentTags(), BGLFragment.this));
          binding.recyclerViewTagsPopup.setAdapter(new TagsAdapter(sharedViewModel.getCurrentTags(), BGLFragment.this));
        }
      }
    });

    sharedViewModel.getChartReadings().observe(this, readings -> setupScatteredChart(readings));
    sharedViewModel.getReadingsForDay().observe(this, new Observer<PatientReadings>() {
      @Override
      public void onChanged(PatientReadings readings) {
        // Passes the day's reading list straight to setupLineChart, which treats null or empty as
        // "clear the chart".
        setupLineChart(readings.getData());
      }
    });
    // Shows the "more" option only when optional readings exist. A null list makes isEmpty throw;
    // that exception is caught, so the binding flag keeps its previous value.
    sharedViewModel.getNotRequiredReadingList().observe(this, new Observer<List<LoggableReading>>() {
      @Override
      public void onChanged(List<LoggableReading> readings) {
        try {
          if (readings.isEmpty()) {
            binding.setMore(false);
          } else {

            binding.setMore(true);

          }
        } catch (Exception e) {

        }
      }
    });
    AnalyticsUtils.logScreen(getActivity(), "bgl_logging");
    oneTouchDeviceManager = OneTouchDeviceManager.getInstance(getActivity());
    // Paired with removeListener in onDestroyView; otherwise the singleton would keep calling into
    // a fragment whose view is gone.
    oneTouchDeviceManager.addListener(this);
    // After one second the sync icon spins again if AppState still marks a sync as running, so a
    // sync started before this view existed is still shown as running.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (AppState.isSyncingBGL()) {
          syncAnimation();
        }
      }
    }, 1000);
    initHelpViews(binding.howItWorks, getClass().getSimpleName());
    binding.thanksView.setType(3);
    Intent intent = getActivity().getIntent();
    // A launching intent carrying SENSOR_ON starts the permission check and read flow
    // automatically after one second.
    boolean sensorOn = intent.getBooleanExtra("SENSOR_ON", false);
    if (sensorOn) {
      new Handler().postDelayed(() -> {
        libreFlow();
      }, 1000);

    }
    // The second argument is the id of the checked button. Checking rbTrack reveals the logs
    // layout and hides the track layout; any other id does the reverse.
    binding.rgTrackOrLog.setOnCheckedChangeListener((radioGroup, i) -> {
      if (i == R.id.rbTrack) {
        AnimUtil.hideWithAnimation(getActivity(), binding.lytTrack, R.anim.slide_out_down);
        AnimUtil.showWithAnimation(getActivity(), binding.lytLogs, R.anim.grow_from_top);
      } else {
        AnimUtil.showWithAnimation(getActivity(), binding.lytTrack, R.anim.grow_from_top);
        AnimUtil.hideWithAnimation(getActivity(), binding.lytLogs, R.anim.slide_out_down);
      }
    });
    // Weekly shows the scatter chart, and any other choice shows the daily line chart. Both charts
    // keep their data while hidden.
    binding.rgWeeklyDaily.setOnCheckedChangeListener((radioGroup, i) -> {
      if (i == R.id.rbWeekly) {
        show(binding.chart);
        hide(binding.chart2);
      } else {
        show(binding.chart2);
        hide(binding.chart);
      }
    });
    // The button row is hidden while the soft keyboard is open and shown again when it closes.
    KeyboardVisibilityEvent.setEventListener(
        getActivity(),
        new KeyboardVisibilityEventListener() {
          @Override
          public void onVisibilityChanged(boolean isOpen) {
            if (isOpen) {
              try {
                binding.lytButtons.setVisibility(View.GONE);
              } catch (Exception e) {

              }
            } else {
              binding.lytButtons.setVisibility(View.VISIBLE);
            }
          }
        });
    // Two-column grids are attached here, before the fragment is started, so they are in place
    // when the tag adapters are first set by the LiveData observer.
    binding.recyclerViewTags.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    binding.recyclerViewTagsPopup.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    binding.btnLog.setOnClickListener(this);
    binding.btnLogPopup.setOnClickListener(this);
    binding.ivCloseTimingPopup.setOnClickListener(this);
    // When the ViewModel reports a successful log, the input is cleared and the view switches to
    // the logs tab.
    sharedViewModel.getReadingLogged().observe(this, aBoolean -> {
      if (aBoolean) {
        binding.etBGL.setText("");
        binding.rgTrackOrLog.check(R.id.rbLogs);
      }
    });
    // The remote flag chooses the flow: with it set, the inline timing layout is hidden and btnLog
    // opens the timing popup instead of logging.
    if (RemotePrefs.getBoolean("bgl_timing_popup")) {
      hide(binding.lytTimings);
    }
    // The keyboard's Done action acts like pressing Log, but only in the popup flow.
    binding.etBGL.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_DONE) {
          if (RemotePrefs.getBoolean("bgl_timing_popup")) {
            binding.btnLog.performClick();
          }
        }
        // Returning false leaves the action unconsumed, so the default Done handling still runs
        // after the click.
        return false;
      }
    });
    // With nested scrolling off, both lists move with their scrolling parent rather than scrolling
    // on their own.
    binding.recyclerView.setNestedScrollingEnabled(false);
    binding.recyclerView2.setNestedScrollingEnabled(false);
    binding.syncBLE.setOnClickListener(this);
  }

  /**
   * Draws the weekly view. The y axis is fixed from 0 to 520. Readings are sorted into low, normal
   * and high sets by getRange(), where -1 is low, 0 normal and 1 high, and a reading with any
   * other range is not plotted. Seven transparent points keep all days of the week on the x axis
   * even with no readings. A null list leaves the chart as it was.
   */
  public void setupScatteredChart(List<Reading> readingList) {
    if (readingList != null) {
      binding.tvUnit.setText(AppState.getBGLUnit());
      binding.chart.getDescription().setEnabled(false);
      binding.chart.setOnChartValueSelectedListener(null);
      binding.chart.setDrawGridBackground(false);
      binding.chart.setTouchEnabled(true);
      binding.chart.setMaxHighlightDistance(50f);
      binding.chart.setDragEnabled(false);
      binding.chart.setScaleEnabled(false);
      binding.chart.setMaxVisibleValueCount(500);
      binding.chart.setPinchZoom(false);
      Legend legend = binding.chart.getLegend();
      legend.setEnabled(false);

      YAxis yAxis2 = binding.chart.getAxisLeft();
      yAxis2.setAxisMinimum(0);
      yAxis2.setAxisMaximum(520);
      yAxis2.setDrawGridLines(true);
      yAxis2.setLabelCount(10);
      yAxis2.setDrawAxisLine(false);
      yAxis2.setGridColor(ContextCompat.getColor(getActivity(), R.color.new_separator));
      yAxis2.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColor));
      yAxis2.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.avenir));
      yAxis2.setValueFormatter(new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {

          AppState.getBGLUnit();
          // Unit id 4 shows the default label rounded through NumberUtil.getInt; any other unit
          // converts the axis value with UnitHelper.getPreferredBGLValue.
          return UnitHelper.getBGLUnitId() == 4 ? String.valueOf(NumberUtil.getInt(super.getFormattedValue(value))) : String.valueOf(UnitHelper.getPreferredBGLValue(value));
        }
      });
      binding.chart.getAxisRight().setEnabled(false);
      XAxis xAxis = binding.chart.getXAxis();
      xAxis.setDrawGridLines(true);
      xAxis.setDrawAxisLine(false);
      xAxis.setDrawLabels(false);
      xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
      xAxis.setGridColor(ContextCompat.getColor(getActivity(), R.color.new_separator));
      ArrayList<Entry> invisibleEntries = new ArrayList<>();
      ArrayList<Entry> normalValues = new ArrayList<>();
      ArrayList<Entry> lowValues = new ArrayList<>();
      ArrayList<Entry> highValues = new ArrayList<>();
      ArrayList<Entry> outOfRangeValues = new ArrayList<>();
      Profile profile = AppState.getProfile();
      Calendar dayCal = Calendar.getInstance();
      if (profile != null && profile.getPlanStartDate() != null) {
        // The week starts (weekNo - 1) whole weeks after the plan start date; for example, week 3
        // starts 14 days after it. WEEK_IN_MILLIS is a long, so the product cannot overflow int.
        dayCal.setTimeInMillis(profile.getPlanStartDate() + (sharedViewModel.getWeekNo() - 1) * DateUtils.WEEK_IN_MILLIS);

      } else {
        dayCal.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
      }
      binding.tvWeek.setText(getString(R.string.week) + " " + sharedViewModel.getWeekNo());
      LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      binding.lytWeekDays.removeAllViews();

      // The label row spreads across the full width with a 35 dp left margin, and each label below
      // has weight 1, so the seven labels share the space equally.
      ViewGroup.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 7f);
      LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) layoutParams1;
      p.setMargins(AndroidUtils.dpToPx(getActivity(), 35), 0, 0, 0);
      binding.lytWeekDays.setLayoutParams(p);
      for (int i = 0; i < 7; i++) {
        Calendar forWeekDay = Calendar.getInstance();
        forWeekDay.setTimeInMillis(dayCal.getTimeInMillis());
        TextView t = (TextView) mInflater.inflate(R.layout.custom_weekday_label, null, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1f;
        t.setLayoutParams(layoutParams);
        // Short day names are formatted in the app's chosen locale from LocaleManager, not the
        // device default, and then upper-cased.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE", new Locale(LocaleManager.getLocale()));
        t.setText(sdf.format(forWeekDay.getTime()).toUpperCase());
        binding.lytWeekDays.addView(t);
        // dayCal is read before it moves on, so each label and its invisible point refer to the
        // same day.
        invisibleEntries.add(new Entry(DateTimeUtils.getDayOfMonthUniqueValue(dayCal.getTimeInMillis()), 1));
        dayCal.add(Calendar.DATE, 1);
      }
      for (int index = 0; index < readingList.size(); index++) {
        float reading = NumberUtil.getInt(readingList.get(index).getValue());
        // Each reading sits half a unit to the left of the invisible point that
        // getDayOfMonthUniqueValue gives for its day.
        float xValue = DateTimeUtils.getDayOfMonthUniqueValue(readingList.get(index).getReadingTimestamp()) - 0.5f;
        if (readingList.get(index).getRange() == -1) {
          lowValues.add(new Entry(xValue, reading));
        } else if (readingList.get(index).getRange() == 0) {
          normalValues.add(new Entry(xValue, reading));
        } else if (readingList.get(index).getRange() == 1) {
          // Only high readings are capped. A value of 612 adds (x, 500) to both highValues and
          // outOfRangeValues, so a chevron is drawn over the capped circle. Low and normal values
          // above 500 are not capped.
          if (reading > 500) {
            outOfRangeValues.add(new Entry(xValue, 500));
            highValues.add(new Entry(xValue, 500));
          } else {
            highValues.add(new Entry(xValue, reading));
          }
        }
      }
      // The transparent set goes first, so it is drawn beneath the coloured ones. Sets 3 and 4
      // share the label "High", which never shows because the legend is disabled.
      ScatterDataSet set0 = new ScatterDataSet(invisibleEntries, "Invisible");
      set0.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
      set0.setColor(ContextCompat.getColor(getActivity(), R.color.transparent));
      set0.setScatterShapeSize(25f);
      set0.setDrawValues(false);
      ScatterDataSet set1 = new ScatterDataSet(lowValues, "Low");
      set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
      set1.setColor(ContextCompat.getColor(getActivity(), R.color.red));
      set1.setScatterShapeSize(25f);
      set1.setDrawValues(false);
      ScatterDataSet set2 = new ScatterDataSet(normalValues, "Normal");
      set2.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
      set2.setColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
      set2.setScatterShapeSize(25f);
      set2.setDrawValues(false);
      ScatterDataSet set3 = new ScatterDataSet(highValues, "High");
      set3.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
      set3.setColor(ContextCompat.getColor(getActivity(), R.color.amber));
      set3.setScatterShapeSize(25f);
      set3.setDrawValues(false);
      ScatterDataSet set4 = new ScatterDataSet(outOfRangeValues, "High");
      set4.setScatterShape(ScatterChart.ScatterShape.CHEVRON_UP);
      set4.setColor(ContextCompat.getColor(getActivity(), R.color.amber));
      set4.setScatterShapeSize(25f);
      set4.setDrawValues(false);
      ArrayList<IScatterDataSet> dataSets = new ArrayList<>();
      dataSets.add(set0);
      dataSets.add(set1);
      dataSets.add(set2);
      dataSets.add(set3);
      dataSets.add(set4);

      ScatterData data = new ScatterData(dataSets);
      binding.chart.setData(data);
      binding.chart.invalidate();
    }
  }

  /**
   * Draws one day as a single line, with x as the minute of the day. A null or empty list clears
   * the chart instead of keeping old data.
   */
  public void setupLineChart(List<Reading> readingList) {
    if (readingList == null || readingList.isEmpty()) {
      binding.chart2.clear();
      binding.chart2.invalidate();
      return;
    }
    // Sorts the caller's list in place by timestamp, because the line joins entries in list order.
    // For example, readings taken at 14:00 and then 08:00 are reordered to 08:00 and then 14:00.
    Collections.sort(readingList, new Comparator<Reading>() {
      @Override
      public int compare(Reading reading, Reading t1) {
        return Long.compare(reading.getReadingTimestamp(), t1.getReadingTimestamp());
      }
    });
    binding.tvUnit.setText(AppState.getBGLUnit());
    binding.chart2.getDescription().setEnabled(false);
    binding.chart2.setOnChartValueSelectedListener(null);
    binding.chart2.setDrawGridBackground(false);
    binding.chart2.setTouchEnabled(true);
    binding.chart2.setMaxHighlightDistance(50f);
    binding.chart2.setDragEnabled(true);
    binding.chart2.setScaleEnabled(true);
    binding.chart2.setMaxVisibleValueCount(350);
    binding.chart2.setPinchZoom(true);
    Legend legend = binding.chart2.getLegend();
    legend.setEnabled(false);
    YAxis yAxis2 = binding.chart2.getAxisLeft();
    yAxis2.setAxisMinimum(0);
    yAxis2.setAxisMaximum(350);
    yAxis2.setDrawGridLines(true);
    yAxis2.setLabelCount(10);
    yAxis2.setDrawAxisLine(false);
    yAxis2.setGridColor(ContextCompat.getColor(getActivity(), R.color.new_separator));
    yAxis2.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColor));
    yAxis2.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.avenir));
    yAxis2.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        AppState.getBGLUnit();
        return UnitHelper.getBGLUnitId() == 4 ? String.valueOf(NumberUtil.getInt(super.getFormattedValue(value))) : String.valueOf(UnitHelper.getPreferredBGLValue(value));
      }
    });

    yAxis2.setDrawLimitLinesBehindData(true);
    // Both limit lines are in the same raw units as the plotted values, which are not converted,
    // so they stay at 70 and 180 whatever unit the axis labels show.
    final LimitLine higLimitLine = new LimitLine(180f);
    yAxis2.addLimitLine(higLimitLine);
    final LimitLine lowLimitLine = new LimitLine(70f);
    yAxis2.addLimitLine(lowLimitLine);
    yAxis2.setDrawLimitLinesBehindData(true);
    binding.chart2.setHovered(true);
    binding.chart2.setAutoScaleMinMaxEnabled(true);
    binding.chart2.getAxisRight().setEnabled(false);
    XAxis xAxis = binding.chart2.getXAxis();
    xAxis.setDrawGridLines(true);
    xAxis.setDrawAxisLine(false);
    xAxis.setDrawLabels(true);
    xAxis.setLabelCount(4);
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setGridColor(ContextCompat.getColor(getActivity(), R.color.new_separator));
    xAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColor));
    xAxis.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.avenir));


    // Reads the axis value as a minute of the day. For example, 810 gives hour floor(810 / 60) =
    // 13 and minute floor(810 % 60) = 30, and the "h a" pattern prints "1 PM".
    xAxis.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, NumberUtil.getFloorInt(Double.valueOf(value / 60.0)));
        cal.set(Calendar.MINUTE, NumberUtil.getFloorInt(Double.valueOf(value % 60.0)));
        return DateTimeUtils.formatDate(cal.getTimeInMillis(), "h a");
      }
    });
    ArrayList<Entry> invisibleEntries = new ArrayList<>();
    ArrayList<Entry> normalValues = new ArrayList<>();

    Profile profile = AppState.getProfile();
    Calendar dayCal = Calendar.getInstance();
    if (profile != null && profile.getPlanStartDate() != null) {
      dayCal.setTimeInMillis(profile.getPlanStartDate() + (sharedViewModel.getWeekNo() - 1) * DateUtils.WEEK_IN_MILLIS);

    } else {
      dayCal.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
    }
    binding.tvWeek.setText(getString(R.string.week) + " " + sharedViewModel.getWeekNo());
    LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    binding.lytWeekDays.removeAllViews();
    // The weekday header belongs to the weekly chart, so it is emptied and hidden in this view.
    binding.lytWeekDays.setVisibility(View.GONE);
    for (int index = 0; index < readingList.size(); index++) {
      float reading = NumberUtil.getInt(readingList.get(index).getValue());
      float dayOfTheDay = DateTimeUtils.getMinuteOfTheDay(readingList.get(index).getReadingTimestamp());
      normalValues.add(new Entry(dayOfTheDay, reading));
    }

    // one invisible point per quarter hour keeps the x axis spanning the whole day
    for (int i = 0; i < 96; i++) {
      // 96 × 15 = 1440 minutes, so these points run from 0 to 1425, one every quarter hour.
      invisibleEntries.add(new Entry(15 * i, 0));
    }
    LineDataSet firstDataSet = new LineDataSet(invisibleEntries, "INVISIBLE");
    firstDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
    firstDataSet.setColor(ContextCompat.getColor(getActivity(), R.color.transparent));
    firstDataSet.setDrawValues(false);
    // Being invisible, this set still sets the x range but draws nothing.
    firstDataSet.setVisible(false);


    LineDataSet secondDataSet = new LineDataSet(normalValues, "BGL");
    secondDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
    secondDataSet.setDrawValues(false);

    secondDataSet.setDrawCircles(false);
    secondDataSet.setLineWidth(3f);
    secondDataSet.setHighlightEnabled(true);
    secondDataSet.setDrawHighlightIndicators(true);
    secondDataSet.setGradientColor(R.color.colorPrimary, R.color.red);

    List<ILineDataSet> lineDataSets = new ArrayList<>();
    lineDataSets.add(firstDataSet);
    lineDataSets.add(secondDataSet);
    LineData lineData = new LineData(lineDataSets);
    // Highlighting on tap and on drag lets the user read single points off the line.
    binding.chart2.setHighlightPerDragEnabled(true);
    binding.chart2.setHighlightPerTapEnabled(true);
    binding.chart2.setData(lineData);
    binding.chart2.invalidate();
  }

  /**
   * Hands Bluetooth setup to the host activity through setupBleWithLibrary; the host must be a
   * BGLActivity.
   */
  public void setupBLE() {
    setupBleWithLibrary();
  }

  @Override
  public void onResume() {
    super.onResume();
    // With the preference flag set, only the connect button is hidden. Otherwise the scan button
    // is hidden and, once the manager exists, the connect button shows only when no device is
    // paired, with the sync button taking its place when one is.
    if (Preferences.getBoolean("ACCU_CHECK_PAIRED")) {
      hide(binding.tvConnectWithMyDevice);
    } else {
      hide(binding.tvScan);
      if (oneTouchDeviceManager != null) {
        hide(binding.tvConnectWithMyDevice);
        List<OneTouchDevice> pairedDevices = oneTouchDeviceManager.getPairedDevices();
        if (pairedDevices.isEmpty()) {
          show(binding.tvConnectWithMyDevice);
          hide(binding.tvSync2);
        } else {

          hide(binding.tvConnectWithMyDevice);
          show(binding.tvSync2);
        }
      }
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that does not implement the interface leaves mListener null, and both reading
    // adapters are then built with null.
    if (context instanceof BGLAdapter.OnReadingInteraction) {
      mListener = (BGLAdapter.OnReadingInteraction) context;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The manager is a process-wide singleton; the listener added with this view goes with it.
    if (oneTouchDeviceManager != null) {
      oneTouchDeviceManager.removeListener(this);
    }
  }

  /**
   * Each optional reading becomes a menu item whose id is its tempId, so a tap passes that tempId
   * straight to addReading. Returning false leaves the click unconsumed.
   */
  public void showMoreOptions(View v) {
    PopupMenu popupMenu = new PopupMenu(getActivity(), v);
    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem) {
        sharedViewModel.addReading(menuItem.getItemId());
        return false;
      }
    });
    List<LoggableReading> currentNotRequiredList = sharedViewModel.getCurrentNotRequiredList();
    for (int i = 0; i < currentNotRequiredList.size(); i++) {
      popupMenu.getMenu().add(0, currentNotRequiredList.get(i).getTempId(), 0, currentNotRequiredList.get(i).getName());
    }

    popupMenu.show();

  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {

      // Second step of the popup flow. A missing tag makes the tag grid pulse and stops the log.
      // Otherwise the popup closes, the typed value is stored as mg/dL on the selected tag, and
      // the tag is logged and shown in the host's alert.
      case R.id.btnLogPopup:
        LoggableReading selectedTagPopup = sharedViewModel.getSelectedTag();
        if (selectedTagPopup == null) {
          AnimUtil.animate(binding.recyclerViewTagsPopup, Techniques.Pulse);
          return;
        }
        AnimUtil.hideWithAnimation(getActivity(), binding.lytTimingsPopup);
        selectedTagPopup.setValueInMgdl(NumberUtil.getDouble(binding.etBGL.getText().toString()));
        sharedViewModel.logReading(selectedTagPopup);
        ((BGLActivity) getActivity()).showAlert(selectedTagPopup);
        break;
      case R.id.ivNext:
        binding.weekView.swipeRight();
        break;
      case R.id.ivPrevious:
        binding.weekView.swipeLeft();
        break;

      // A value of 0 or less makes the field pulse and stops the log. With the remote flag set,
      // this step only opens the timing popup showing the current time of day; btnLogPopup then
      // finishes the log.
      case R.id.btnLog:
        if (NumberUtil.getDouble(binding.etBGL.getText()
            .toString()) <= 0) {
          AnimUtil.animate(binding.etBGL, Techniques.Pulse);
          return;
        }
        if (RemotePrefs.getBoolean("bgl_timing_popup")) {
          binding.tvBGLTime.setText(DateTimeUtils.formatTimeWithLocaleForMessages(sharedViewModel.timeOfDay.getTimeInMillis()));
          AnimUtil.showWithAnimation(getActivity(), binding.lytTimingsPopup);
          return;
        }
        LoggableReading selectedTag = sharedViewModel.getSelectedTag();
        if (selectedTag == null) {
          AnimUtil.animate(binding.recyclerViewTags, Techniques.Pulse);
          return;
        }
        // Same steps as the popup branch, but without a popup to close.
        selectedTag.setValueInMgdl(NumberUtil.getDouble(binding.etBGL.getText().toString()));
        sharedViewModel.logReading(selectedTag);
        ((BGLActivity) getActivity()).showAlert(selectedTag);

        break;
      case R.id.ivCloseTimingPopup:
        AnimUtil.hideWithAnimation(getActivity(), binding.lytTimingsPopup);
        break;
      case R.id.tvBGLTime:
        showTimePicker(binding.tvBGLTime);
        break;
      case R.id.tvSync2:
        syncReadings();
        break;
      case R.id.tvAddMore:
        showMoreOptions(view);
        break;
      case R.id.tvConnectWithMyDevice:
        DevicesActivity.start(getActivity());
        setTransition(R.anim.slide_in_right);
        break;
      case R.id.tvExportData:
        ExportDataActivity.start(getActivity());
        setTransition(R.anim.fade_in);
        break;
      // Both the fab and the scan button fall through to the same permission-then-read flow.
      case R.id.fab:
      case R.id.tvScan:
        libreFlow();
        break;
      case R.id.syncBLE:
        setupBLE();
        break;
    }

  }

  /**
   * Opens a 12-hour picker preset to the ViewModel's time of day. The choice is applied to a
   * clone, so a rejected future time leaves the stored time unchanged. For example, with the
   * stored time today at 09:00 and the clock at 14:00, picking 15:30 shows the toast and keeps
   * 09:00. The date part is always taken from the stored time.
   */
  public void showTimePicker(TextView tvTime) {
    Calendar cal = sharedViewModel.timeOfDay;
    int mHour = cal.get(Calendar.HOUR_OF_DAY);
    int mMinute = cal.get(Calendar.MINUTE);
    TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {

      @Override
      public void onTimeSet(TimePicker timePicker, int hr, int min) {
        Calendar picked = (Calendar) cal.clone();
        picked.set(Calendar.HOUR_OF_DAY, hr);
        picked.set(Calendar.MINUTE, min);
        if (picked.after(Calendar.getInstance())) {
          showToast(getString(R.string.no_future_time));
        } else {
          sharedViewModel.timeOfDay = picked;
          tvTime.setText(DateTimeUtils.formatTimeWithLocaleForMessages(picked.getTimeInMillis()));
        }
      }
    }, mHour, mMinute, false);
    timePickerDialog.show();
  }

  public void readFromLibreDevice() {
  }


  /**
   * Does nothing beyond getPermission, which continues into readFromLibreDevice once storage
   * permission is held.
   */
  public void libreFlow() {
    getPermission();
  }

  /**
   * Does nothing if the manager is missing or a sync is already running. With paired devices it
   * sets the syncing flag once and then starts one anchor request per device. With none paired it
   * opens the glucometer screen instead.
   */
  public void syncReadings() {
    if (oneTouchDeviceManager==null) {
      return ;
    }
    List<OneTouchDevice> pairedDevices = oneTouchDeviceManager.getPairedDevices();
    if (pairedDevices != null && pairedDevices.size() > 0 && !AppState.isSyncingBGL()) {
      startSync();
      for (int i = 0; i < pairedDevices.size(); i++) {
        OneTouchDevice oneTouchDeviceTemp = pairedDevices.get(i);
        // Each device's callbacks end in stopSync, so with two devices the shared flag clears as
        // soon as the first device finishes.
        Network.getPatientServices().getAnchor(oneTouchDeviceTemp.getSerialNumber()).enqueue(new Callback<Anchor>() {
          @Override
          public void onResponse(Call<Anchor> call, Response<Anchor> response) {
            Anchor anchor = response.body();
            if (anchor != null) {
              // The stored anchor is parsed to an int and passed as the starting point for the
              // meter read. A null body takes the branch below, which passes 0.
              int anchorValue = NumberUtil.getInt(anchor.getData());
              oneTouchDeviceTemp.operations().getBloodGlucoseRecords(getActivity(), anchorValue, null, new CompletionListener<BloodGlucoseRecordResponse>() {
                @Override
                public void onSuccess(OneTouchDevice oneTouchDevice, BloodGlucoseRecordResponse response) {
                  Log.d("DEBUG", "Found " + response.getBloodGlucoseRecords().size() + " blood glucose records");
                  Log.d("DEBUG", "Anchor of last transferred blood glucose record: " + response.getLastAnchor());
                  List<BloodGlucoseRecord> bloodGlucoseRecordList = response.getBloodGlucoseRecords();
                  if (!bloodGlucoseRecordList.isEmpty()) {
                    List<BloodGlucoseRecord> sublistList = new ArrayList<BloodGlucoseRecord>();
                    int i = 0;
                    // today's records come first; they are shown for review instead of being logged directly
                    for (i = 0; i < bloodGlucoseRecordList.size(); i++) {
                      if (DateUtils.isToday(DateTimeUtils.getRawLongDate(bloodGlucoseRecordList.get(i).getDate()))) {
                        sublistList.add(bloodGlucoseRecordList.get(i));
                      } else {
                        break;
                      }
                    }
                    // subList is a view over the response list, so reversing it also reorders
                    // those records inside the response itself.
                    List<BloodGlucoseRecord> list = response.getBloodGlucoseRecords().subList(i, response.getBloodGlucoseRecords().size());
                    Collections.reverse(list);
                    for (i = 0; i < list.size(); i++) {
                      // Logged one reading at a time in this branch; the branch without an anchor
                      // collects the readings and logs them in one batch.
                      LoggableReading readingLoggable = new LoggableReading(3, 70, 200, 5000, list.get(i).getValue(), new OTR(list.get(i).getValue(), Long.valueOf(list.get(i).getDate()), list.get(i).getAnchor()), oneTouchDevice.getSerialNumber());
                      sharedViewModel.logOtherReading(readingLoggable);
                    }
                    // Today's records are reversed before review; for example, a device order of
                    // [A, B] is shown as [B, A].
                    Collections.reverse(sublistList);
                    ArrayList<OTR> rdings = new ArrayList<>();
                    for (BloodGlucoseRecord r : sublistList) {
                      rdings.add(new OTR(r.getValue(), Long.valueOf(r.getDate()), r.getAnchor()));

                    }
                    if (rdings.size() > 0) {
                      // Today's records go to review with the device serial number and are not
                      // logged here. Nothing opens when every record is older.
                      SyncReadingsActivity.start(getActivity(), rdings, oneTouchDevice.getSerialNumber());
                      setTransition(R.anim.fade_in);
                    }
                    stopSync();
                  } else {
                    // An empty response means the device has nothing newer than the anchor, so the
                    // user is told that everything is synced and the flag is cleared.
                    showPopUpAlert(getString(R.string.all_synced));
                    stopSync();
                  }
                }

                @Override
                public void onFailure(OneTouchError oneTouchError) {
                  stopSync();
                }
              });
            } else {
              // Same handling as the anchored branch, but reading from anchor 0.
              oneTouchDeviceTemp.operations().getBloodGlucoseRecords(getActivity(), 0, null, new CompletionListener<BloodGlucoseRecordResponse>() {
                @Override
                public void onSuccess(OneTouchDevice oneTouchDevice, BloodGlucoseRecordResponse response) {
                  Log.d("DEBUG", "Found " + response.getBloodGlucoseRecords().size() + " blood glucose records");
                  Log.d("DEBUG", "Anchor of last transferred blood glucose record: " + response.getLastAnchor());
                  List<BloodGlucoseRecord> bloodGlucoseRecordList = response.getBloodGlucoseRecords();
                  if (!bloodGlucoseRecordList.isEmpty()) {
                    List<BloodGlucoseRecord> sublistList = new ArrayList<BloodGlucoseRecord>();
                    int i = 0;
                    for (i = 0; i < bloodGlucoseRecordList.size(); i++) {
                      if (DateUtils.isToday(DateTimeUtils.getRawLongDate(bloodGlucoseRecordList.get(i).getDate()))) {
                        sublistList.add(bloodGlucoseRecordList.get(i));
                      } else {
                        break;
                      }
                    }
                    List<BloodGlucoseRecord> list = response.getBloodGlucoseRecords().subList(i, response.getBloodGlucoseRecords().size());
                    Collections.reverse(list);
                    List<LoggableReading> readingList = new ArrayList<>();
                    for (i = 0; i < list.size(); i++) {
                      readingList.add(new LoggableReading(3, 70, 200, 5000, list.get(i).getValue(), new OTR(list.get(i).getValue(), Long.valueOf(list.get(i).getDate()), list.get(i).getAnchor()), oneTouchDevice.getSerialNumber()));
                    }
                    if (!readingList.isEmpty()) {
                      sharedViewModel.logOtherReadingList(readingList);
                    }
                    Collections.reverse(sublistList);
                    ArrayList<OTR> rdings = new ArrayList<>();
                    for (BloodGlucoseRecord r : sublistList) {
                      rdings.add(new OTR(r.getValue(), Long.valueOf(r.getDate()), r.getAnchor()));

                    }
                    if (rdings.size() > 0) {
                      SyncReadingsActivity.start(getActivity(), rdings, oneTouchDevice.getSerialNumber());
                      setTransition(R.anim.fade_in);
                    }
                    stopSync();
                  } else {
                    showPopUpAlert(getString(R.string.all_synced));
                    stopSync();
                  }
                }

                @Override
                public void onFailure(OneTouchError oneTouchError) {
                  stopSync();
                }
              });
            }
          }

          @Override
          public void onFailure(Call<Anchor> call, Throwable t) {
            // A failed anchor request clears the flag without trying the device read.
            stopSync();

          }
        });
      }
    } else if (!AppState.isSyncingBGL()) {
      GlucometerActivity.start(getActivity());
      setTransition(R.anim.slide_in_right);
    }
  }

  public void startSync() {
    // Returns early if a sync is already marked, so a second call neither resets the flag nor
    // restarts the animation.
    if (AppState.isSyncingBGL())
      return;
    AppState.setSyncing(true);
    AnimUtil.animate(binding.ivSync2, Techniques.RotateIn, 3000);

  }

  public void stopSync() {
    // Only clears the shared flag; nothing here stops the spin started in startSync.
    AppState.setSyncing(false);
  }

  public void syncAnimation() {
    // Replays the sync icon spin for a sync that is already running, without touching the flag.
    AnimUtil.animate(binding.ivSync2, Techniques.RotateIn, 2000, 0);
  }

  public void showPopUpAlert(final String message) {
    // Posts to the UI thread so the alert can be requested from device or network callbacks,
    // whatever thread they arrive on.
    getActivity().runOnUiThread(new Runnable() {
      public void run() {
        showAlert(message);
      }
    });
  }


  @Override
  public void showWaitDialog() {
    // Both hooks below toggle the same horizontal progress bar.
    show(binding.horizontalLoading);
  }

  @Override
  public void hideWaitDialog() {
    hide(binding.horizontalLoading);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void showThankyou() {
    // Shows the thanks view set up in onActivityCreated.
    binding.thanksView.show();
  }

  public void getPermission() {

    // Calling the fragment's own requestPermissions sends the result back to this fragment's
    // onRequestPermissionsResult rather than to the activity.
    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {

      requestPermissions(
          new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
          PERMISSION_REQUEST_CODE);
    } else {
      readFromLibreDevice();
    }

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == PERMISSION_REQUEST_CODE) {
      // Continues only if the first permission in the request was granted; a denial or an empty
      // result does nothing.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        readFromLibreDevice();
      }
    }
  }


  /**
   * Device manager events are received here but ignored; sync relies on the CompletionListener
   * callbacks in syncReadings instead.
   */
  @Override
  public void onDeviceConnected(OneTouchDevice oneTouchDevice) {

  }

  @Override
  public void onDeviceFound(OneTouchDevice oneTouchDevice) {

  }

  @Override
  public void onStateChanged(OneTouchDeviceManagerState oneTouchDeviceManagerState) {

  }

  @Override
  public void onScanComplete(List<OneTouchDevice> list, OneTouchError oneTouchError) {

  }

  @Override
  public void onSelect(LoggableReading tag) {
    // Marks a tag as selected exactly when its tempId matches and clears every other tag, so with
    // unique tempIds at most one tag stays selected. Both grids show the ViewModel's tag objects,
    // so both are refreshed.
    for (int i = 0; i < sharedViewModel.getCurrentTags().size(); i++) {
      if (sharedViewModel.getCurrentTags().get(i).getTempId() == tag.getTempId()) {
        sharedViewModel.getCurrentTags().get(i).setSelected(true);
      } else {
        sharedViewModel.getCurrentTags().get(i).setSelected(false);
      }
      binding.recyclerViewTags.getAdapter().notifyDataSetChanged();
      binding.recyclerViewTagsPopup.getAdapter().notifyDataSetChanged();
    }
  }

  @Override
  public void showMoreList(View view) {

    // Opens the same popup of optional readings as the "add more" button.
    showMoreOptions(view);
  }

  /**
   * The host activity owns the Bluetooth setup, so this cast fails if the fragment sits in any
   * other activity.
   */
  private void setupBleWithLibrary() {
      ((BGLActivity) getActivity()).setupBleForRoche();
  }
}
