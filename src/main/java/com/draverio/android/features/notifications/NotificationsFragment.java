/*
 * Shows the notifications list on a page of the home screen, sharing HomeViewModel with its host
 * activity. onActivityCreated starts a fetch from the API and observes the notifications LiveData.
 * Each non-null emission builds a new NotificationsAdapter and toggles the empty-state text. Taps
 * go to the host activity if it implements OnInteraction; the listener is captured in onAttach and
 * cleared in onDetach.
 */
package com.draverio.android.features.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentNotificationsBinding;
import com.draverio.android.features.home.HomeViewModel;
import com.draverio.android.features.lessons.LessonsAdapter;
import com.draverio.android.model.NotificationMessage;
import com.draverio.android.model.StreamMessage;
import com.draverio.android.utils.AnalyticsUtils;

public class NotificationsFragment extends BaseFragment {

    LessonsAdapter adapter;
    OnInteraction mListener;
    HomeViewModel sharedViewModel;
    FragmentNotificationsBinding binding;

    public static NotificationsFragment newInstance() {
        return new NotificationsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoping the view model to the activity gives this fragment the same HomeViewModel
        // instance as the host and its other fragments.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(HomeViewModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The fetch is only started here; its results arrive through the LiveData observed below.
        sharedViewModel.getNotificationsFromAPI();
        // With the fragment as lifecycle owner, updates stop once the fragment is destroyed.
        sharedViewModel.getNotifications().observe(this, notifications -> {
            if (notifications != null) {
                // The adapter takes mListener as it is at this moment, which is null when the host
                // does not implement OnInteraction.
                NotificationsAdapter adapter = new NotificationsAdapter(notifications, mListener);
                binding.recyclerView.setAdapter(adapter);
                // An empty list shows the no-notifications text. A null emission is skipped
                // entirely and leaves the previous adapter and text in place.
                binding.tvNoNotificationsYet.setVisibility(notifications != null && notifications.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Screen and page events are logged each time the page is reported visible, not just the
        // first time.
        if (isVisibleToUser) {
            AnalyticsUtils.logScreen(getActivity(), "notification");
            AnalyticsUtils.logEvent("page_notifications");
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host activity implements the interface.
        if (context instanceof NotificationsFragment.OnInteraction) {
            mListener = (NotificationsFragment.OnInteraction) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Has one callback for notification messages from this list and an overload for StreamMessage
     * items.
     */
    public interface OnInteraction {
        void onTap(NotificationMessage item);

        void onTap(StreamMessage message);
    }
}
