/*
 * Runs the add-device flow. Ready to Connect starts a scan, found devices appear in a scan-mode
 * adapter over the view model's shared list, and each row's Connect asks the activity to pair. It
 * observes three view-model values: the scanning flag drives the loading state and the Ready
 * button, the scan list triggers a refresh, and the paired flag is copied into the binding. Done
 * goes back to the paired list and resets the paired flag.
 */
package com.draverio.android.features.glucometer;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentScanningBinding;
import com.draverio.android.model.DetailsIP;
import com.fenvevik.devicesync.model.OneTouchDevice;

import java.util.List;

public class ScanningFragment extends BaseFragment implements View.OnClickListener {

    FragmentScanningBinding binding;

    GlucometerViewModel sharedViewModel;

    GlucometerAdapter adapter;

    OnGlucoInteraction mListener;

    public static ScanningFragment newInstance() {
        return new ScanningFragment();
    }

    public ScanningFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scanning, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        sharedViewModel = ViewModelProviders.of(getActivity()).get(GlucometerViewModel.class);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter holds the view model's own list, so addGlucometer's append followed by
        // notifyDataSetChanged shows new devices without replacing the adapter.
        binding.recyclerView.setAdapter(new GlucometerAdapter(getContext(), sharedViewModel.getScannedDevices(), mListener, false));

        binding.btnReadyToConnect.setOnClickListener(this);
        binding.btnDone.setOnClickListener(this);

        // Tied to the view lifecycle, so updates stop once the view is destroyed. The instructions
        // hide on any update, including the false posted when the activity pauses.
        sharedViewModel.getScanning().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable final Boolean isScanning) {
                binding.setLoading(isScanning);
                // The Ready button is hidden while a scan runs and comes back when it ends, which
                // allows another scan.
                binding.btnReadyToConnect.setVisibility(isScanning ? View.GONE : View.VISIBLE);
                binding.lytInstructions.setVisibility(View.GONE);
            }
        });

        sharedViewModel.getNewlyScannedDevices().observe(getViewLifecycleOwner(), new Observer<List<OneTouchDevice>>() {
            @Override
            public void onChanged(@Nullable final List<OneTouchDevice> dataModelModelList) {
                if (dataModelModelList != null) {
                    binding.setDevices(dataModelModelList);
                    // Refreshes every row because the list object is the same one the adapter
                    // already holds.
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });

        sharedViewModel.getPaired().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable final Boolean paired) {
                if (paired)
                    binding.setPaired(true);
                else
                    binding.setPaired(false);
            }
        });

        // With no DetailsIP the image stays visible. Otherwise it is kept only when the country
        // code is found in the comma-separated string: "AE" is found and the image stays, while
        // "US" is not and the image is hidden.
        DetailsIP detailsIP = AppState.getDetailsIP();
        if(detailsIP!=null) {
            String countryCode = detailsIP.getCountryCode();
            if (!"QA,OM,AE,SA,KW,BH".contains(countryCode)) {
                hide(binding.ivGulf);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // getDefaultAdapter gives null on a device without Bluetooth, in which case nothing is
        // done.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter != null) {

            if (!bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.enable();
            }

        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnGlucoInteraction) {
            mListener = (OnGlucoInteraction) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Ready starts a scan through the activity. Done pops this fragment by back press, then resets
     * the paired flag. The view model outlives this fragment, so without the reset the next
     * ScanningFragment would be handed the earlier true as soon as it observes.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btnReadyToConnect:
                mListener.scan();
                break;
            case R.id.btnDone:
                getActivity().onBackPressed();
                sharedViewModel.setPaired(false);
                break;
        }
    }

    /**
     * Re-binds the shared scan list and refreshes every row. It needs the view to exist, because
     * binding is set in onCreateView.
     */
    public void updateList() {
        binding.setDevices(sharedViewModel.getScannedDevices());
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }
}
