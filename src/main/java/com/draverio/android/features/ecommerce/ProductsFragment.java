/*
 * Shows the product catalogue as a vertical list and routes taps to the product detail and order
 * history screens. Its view model is taken from the host activity, so other fragments of that
 * activity share it. Each time the fragment's activity is created, the fragment asks that model to
 * load products and then observes the result for as long as the view lives. Each emitted response
 * replaces the list's layout manager and adapter with a fresh ProductsAdapter, which reports taps
 * back to this fragment through book.
 */
package com.draverio.android.features.ecommerce;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentProductsBinding;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.FragmentHandler;

public class ProductsFragment extends BaseFragment implements ProductsAdapter.OnBooking {
    FragmentProductsBinding binding;
    EcommerceViewModel sharedViewModel;

    public static ProductsFragment newInstance() {
        return new ProductsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_products, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        sharedViewModel = ViewModelProviders.of(getActivity()).get(EcommerceViewModel.class);
        sharedViewModel.getProductsFromAPI();

        // The observer is tied to the view lifecycle, so it stops receiving updates once the view
        // is destroyed and does not pile up when the view is recreated.
        sharedViewModel.getProducts().observe(getViewLifecycleOwner(), new Observer<ResponseProduct>() {
            @Override
            public void onChanged(ResponseProduct product) {
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.recyclerView.setAdapter(new ProductsAdapter(product.getProducts(),ProductsFragment.this));
            }
        });

        binding.tvOrderHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentHandler.addFragmentWithSlide(getActivity(), OrdersFragment.newInstance());
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs the page view each time the fragment is marked visible, and not when it is hidden.
        if (isVisibleToUser) {
            AnalyticsUtils.logEvent("page_product_list");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void book(Product item) {
        FragmentHandler.addFragmentWithSlide(getActivity(), ProductDetailFragment.newInstance(item));
    }
}
