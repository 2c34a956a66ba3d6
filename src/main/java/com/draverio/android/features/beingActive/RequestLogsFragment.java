/*
 * Shows the user's requests in a list. Once the activity exists, it gets the activity-scoped
 * BeingActiveViewModel and starts a load. Each non-null ResponseListSS the view model emits
 * replaces the RecyclerView's adapter with a new RequestAdapter over its content. Because the view
 * model is shared with the host activity, the request data lives beyond this fragment.
 */
package com.draverio.android.features.beingActive;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentRequestsBinding;
import com.draverio.android.features.beingActive.model.Devices;
import com.draverio.android.model.ResponseListSS;

public class RequestLogsFragment extends BaseFragment implements View.OnClickListener {
    FragmentRequestsBinding binding;
    /**
     * Read from AppState once, when the fragment object is constructed.
     */
    Devices currentDevice = AppState.getPreferredStepCounter();
    BeingActiveViewModel sharedViewModel;

    public RequestLogsFragment() { }
    public static RequestLogsFragment newInstance() {
        return new RequestLogsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_requests, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so this is the same view model instance the host activity uses.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(BeingActiveViewModel.class);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Starts the fetch before observing; results arrive through the getMyRequests LiveData.
        // Observing with this fragment as owner stops updates after it is destroyed.
        sharedViewModel.getMyRequestsFromAPI();

        sharedViewModel.getMyRequests().observe(this, new Observer<ResponseListSS>() {
            @Override public void onChanged(ResponseListSS responseListSS) {
                // Null emissions are skipped, so the previous adapter stays on screen.
                if(responseListSS != null) {
                    binding.recyclerView.setAdapter(new RequestAdapter(responseListSS.getContent()));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters the steps listener on the shared view model, which outlives this fragment.
        sharedViewModel.unregisterStepsListener();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override public void onDetach() {
        super.onDetach();
    }

    @Override public void onClick(View v) {
        v.getId();
    }
}
