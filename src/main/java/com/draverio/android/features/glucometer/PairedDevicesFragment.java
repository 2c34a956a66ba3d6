/*
 * Lists the paired devices held in the activity-scoped view model and offers an Add Device button.
 * Each time the paired list is posted it builds a new paired-mode GlucometerAdapter and toggles
 * the empty-state text. Button and row actions reach the host activity through OnGlucoInteraction,
 * which is captured in onAttach and cleared in onDetach.
 */
package com.draverio.android.features.glucometer;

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
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentPairedDevicesBinding;
import com.fenvevik.devicesync.model.OneTouchDevice;

import java.util.List;

public class PairedDevicesFragment extends BaseFragment implements View.OnClickListener {

    FragmentPairedDevicesBinding binding;

    GlucometerViewModel sharedViewModel;

    GlucometerAdapter adapter;

    /**
     * Set only when the host implements OnGlucoInteraction; otherwise it stays null.
     */
    OnGlucoInteraction mListener;

    public PairedDevicesFragment() {

    }

    public static PairedDevicesFragment newInstance() {
        return new PairedDevicesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_paired_devices, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Activity scope gives the instance whose paired list the activity posts after
        // startProcess, pairing and unpairing.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(GlucometerViewModel.class);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.btnAddDevice.setOnClickListener(this);

        // A null list leaves the previous adapter and empty-state text as they were.
        sharedViewModel.getPairedDevices().observe(this, new Observer<List<OneTouchDevice>>() {
            @Override
            public void onChanged(List<OneTouchDevice> dataModelList) {
                if(dataModelList!=null){
                    // A new adapter per update picks up the current listener along with the new
                    // list. Passing true hides Connect and enables swipe-to-unpair.
                    binding.recyclerView.setAdapter(new GlucometerAdapter(getContext(), dataModelList, mListener, true));
                    // Zero paired devices shows the no-pairs text; one or more hides it.
                    binding.tvNoPairs.setVisibility(dataModelList.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnAddDevice) {
            mListener.addDevice();
        }
    }
}
