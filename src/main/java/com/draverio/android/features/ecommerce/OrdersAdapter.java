/*
 * Turns a list of orders into item_order rows showing the product image, name, creation date,
 * status and price. A tap on a row reports that row's order through OnClick.open. The list is kept
 * as the reference passed in, so the caller's changes show after the adapter is notified.
 */
package com.draverio.android.features.ecommerce;

import android.app.Service;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.app.App;
import com.draverio.android.databinding.ItemOrderBinding;
import com.draverio.android.network.Network;
import com.draverio.android.utils.DateTimeUtils;

import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {
    private List<Order> filteredList;
    OnClick mListener;
    LayoutInflater inflater;

    public OrdersAdapter(List<Order> filteredList, OnClick listener) {
        this.filteredList = filteredList;
        this.mListener = listener;
        inflater = (LayoutInflater) App.getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemOrderBinding binding;

        public ViewHolder(ItemOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemOrderBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_order, viewGroup, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The order is captured in a final local, so the click listener reports the order bound
        // here, not a position read later.
        final Order item = filteredList.get(position);

        // The product image path is relative and is prefixed with the API base URL, as on the
        // detail screen.
        holder.binding.iv.setImageURI(Uri.parse(Network.getBaseUrl() + item.getProduct().getImage()));
        holder.binding.tvProductName.setText(item.getProduct().getName());
        // The creation time is formatted for the current locale by DateTimeUtils.
        holder.binding.tvDate.setText(DateTimeUtils.formatTimeWithLocale(item.getCreatedAt()));
        holder.binding.tvStatus.setText(item.getStatus());
        holder.binding.tvPrice.setText(item.getProduct().getOriginalPriceInPreferredCurrency());

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.open(item);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before any orders arrive.
        return (filteredList != null) ? filteredList.size() : 0;
    }

    /**
     * Implemented by the screen holding the list, which receives the tapped order.
     */
    public interface OnClick {
        void open(Order order);
    }

}
