/*
 * Shows the product and delivery details of one order. newInstance(Order) keeps the order both in
 * fields and as JSON in the arguments. onActivityCreated uses the fields when they are set and
 * otherwise rebuilds the order and its product from that JSON, then fills each view. An analytics
 * page event is logged when the fragment is made visible to the user.
 */
package com.draverio.android.features.ecommerce;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentOrderDetailBinding;
import com.draverio.android.network.Network;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.JsonUtil;

public class OrderDetailFragment extends BaseFragment {

    Order order;
    Product product;
    EcommerceViewModel sharedViewModel;
    FragmentOrderDetailBinding binding;

    public static OrderDetailFragment newInstance() {
        OrderDetailFragment fragment = new OrderDetailFragment();
        return fragment;
    }

    /**
     * order must be non-null, since its product is read here and cached next to it.
     */
    public static OrderDetailFragment newInstance(Order order) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.order = order;
        fragment.product = order.getProduct();
        // Kept in the arguments too, as a fragment the system recreates gets only those back
        Bundle args = new Bundle();
        args.putString("order", JsonUtil.toJson(order));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_detail, container, false);
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        sharedViewModel = ViewModelProviders.of(getActivity()).get(EcommerceViewModel.class);
        // The fields are null after the system recreates the fragment, because only the arguments
        // survive, so the JSON argument is the source then.
        if (order == null) {
            order = JsonUtil.fromJson(getArguments().getString("order"), Order.class);
            product = order.getProduct();
        }
        // The image path is appended to the base URL as is, with no separator added between the
        // two.
        binding.iv.setImageURI(Uri.parse(Network.getBaseUrl() + product.getImage()));
        binding.iv2.setImageURI(Uri.parse(Network.getBaseUrl() + product.getExtraImage()));
        binding.tvProductName.setText(product.getName());
        binding.tvStatus.setText(order.getStatus());
        binding.tvProductCode.setText(product.getCode());
        binding.tvDescription.setText(product.getDescription());
        binding.tvBenefits.setText(product.getBenefits());
        // For address A, city C and country name N this shows A, a line break, then "C, N".
        binding.tvDeliverTo.setText(order.getAddress() + "\n" + order.getCity() + ", " + order.getCountry().getName());
        binding.tvPrice.setText(product.getOriginalPriceInPreferredCurrencyWithQAR());
        binding.tvVendor.setText(product.getVendorName());


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logged on each call with a true hint; a false hint logs nothing.
        if (isVisibleToUser) {
            AnalyticsUtils.logEvent("page_order_detail");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


}
