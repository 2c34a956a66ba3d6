/*
 * Shows one product's details and starts an order for it. newInstance(Product) keeps the product
 * as a field and as JSON in the arguments. onCreateView inflates the data-bound layout, and
 * onActivityCreated then reads the product, fills the image and text views, and wires the order
 * button. Analytics is logged when the page becomes visible.
 */
package com.draverio.android.features.ecommerce;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentProductDetailBinding;
import com.draverio.android.network.Network;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.JsonUtil;
import com.draverio.android.utils.FragmentHandler;

public class ProductDetailFragment extends BaseFragment {

    public ProductDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Assigned in onCreateView and read in onActivityCreated, which the framework calls
     * afterwards.
     */
    FragmentProductDetailBinding binding;
    EcommerceViewModel sharedViewModel;

    Product product;

    public static ProductDetailFragment newInstance() {
        return new ProductDetailFragment();
    }

    public static ProductDetailFragment newInstance(Product product) {
        ProductDetailFragment frag = new ProductDetailFragment();
        frag.product = product;
        // Kept in the arguments too, as a fragment the system recreates gets only those back
        Bundle args = new Bundle();
        args.putString("product", JsonUtil.toJson(product));
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the host activity, so other fragments of that activity get this same instance.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(EcommerceViewModel.class);
        // After the system recreates the fragment this field is null, so the product is parsed
        // back from the JSON argument.
        if (product == null) {
            product = JsonUtil.fromJson(getArguments().getString("product"), Product.class);
        }

        // The URI is the base URL with the product's image path appended directly, so no separator
        // is added between them.
        binding.iv.setImageURI(Uri.parse(Network.getBaseUrl() + product.getImage()));
        binding.iv2.setImageURI(Uri.parse(Network.getBaseUrl() + product.getExtraImage()));
        binding.tvProductName.setText(product.getName());
        binding.tvProductCode.setText(product.getCode());
        binding.tvDescription.setText(product.getDescription());
        binding.tvBenefits.setText(product.getBenefits());
        binding.tvPrice.setText(product.getOriginalPriceInPreferredCurrencyWithQAR());
        binding.tvVendor.setText(product.getVendorName());
        binding.btnPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the same Product object to the order screen and adds it over this one with
                // a slide transition.
                FragmentHandler.addFragmentWithSlide(getActivity(), PlaceOrderFragment.newInstance(product));
            }
        });


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs again each time the fragment's visibility hint is set to true, not just the first
        // time.
        if (isVisibleToUser) {
            AnalyticsUtils.logEvent("page_product_detail");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
