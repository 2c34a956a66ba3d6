/*
 * Shows the user's order history as a vertical list. It asks the activity-scoped
 * EcommerceViewModel to load orders, observes the resulting ResponseOrdersList, and builds a new
 * RecyclerView adapter on every emission. Tapping a row comes back through the
 * OrdersAdapter.OnClick callback and pushes an OrderDetailFragment for that order.
 */
package com.draverio.android.features.ecommerce;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentOrdersBinding;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.FragmentHandler;

public class OrdersFragment extends BaseFragment implements OrdersAdapter.OnClick {

    FragmentOrdersBinding binding;

    EcommerceViewModel sharedViewModel;

    public OrdersFragment() {
        // Required empty public constructor
    }

    public static OrdersFragment newInstance() {
        return new OrdersFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_orders, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so this fragment gets the same view model instance as the other
        // ecommerce screens hosted by that activity.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(EcommerceViewModel.class);
        // The request is fired before observing. LiveData hands its latest value to an observer
        // once it becomes active, so a fast response is not missed.
        sharedViewModel.getOrdersFromAPI();
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed. Each
        // emission creates a new adapter and layout manager instead of updating the existing ones.
        sharedViewModel.getOrders().observe(getViewLifecycleOwner(), new Observer<ResponseOrdersList>() {
            @Override
            public void onChanged(ResponseOrdersList ordersList) {
                OrdersAdapter adapter = new OrdersAdapter(ordersList.getOrders(), OrdersFragment.this);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.recyclerView.setAdapter(adapter);

            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The page view is logged only when the fragment becomes visible to the user, not on every
        // resume.
        if (isVisibleToUser) {
            AnalyticsUtils.logEvent("page_order_history");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called by OrdersAdapter when an order is chosen; the detail screen is added on top of this
     * one.
     */
    @Override
    public void open(Order order) {
        FragmentHandler.addFragment(getActivity(), OrderDetailFragment.newInstance(order));
    }
}
