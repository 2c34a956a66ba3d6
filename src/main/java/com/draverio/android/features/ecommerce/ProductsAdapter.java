/*
 * Binds a list of Product items into rows of a RecyclerView, each row inflated from item_product
 * through data binding. The hosting screen passes the list and an OnBooking callback when it
 * builds the adapter. Tapping a row hands that row's Product to the callback, which the products
 * screen uses to open a detail view.
 */
package com.draverio.android.features.ecommerce;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.app.App;
import com.draverio.android.databinding.ItemProductBinding;
import com.draverio.android.network.Network;

import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ViewHolder>{
    private List<Product> filteredList;
    OnBooking mListener;
    LayoutInflater inflater;

    public ProductsAdapter(List<Product> filteredList,OnBooking listener){
        this.filteredList=filteredList;
        this.mListener = listener;
        inflater = (LayoutInflater)App.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemProductBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_product,parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Product item = filteredList.get(position);

        // The product's image path is appended to the network base URL as is, with no separator
        // added, so the stored path must already fit that base.
        holder.binding.iv.setImageURI(Uri.parse(Network.getBaseUrl()+item.getImage()));
        holder.binding.tvProductName.setText(item.getName());
        holder.binding.tvDescription.setText(item.getDescription());
        holder.binding.tvPrice.setText(item.getOriginalPriceInPreferredCurrency());
        // The listener captures the item bound at this position. Rebinding a recycled holder
        // replaces the old listener, so a tap reports the row currently shown.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.book(item);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return filteredList!=null ? filteredList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemProductBinding binding;

        public ViewHolder(@NonNull ItemProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnBooking{
        void book(Product item);
    }
}
