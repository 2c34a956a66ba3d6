/*
 * Lists plain description strings in a RecyclerView, one data-bound row per string, with no click
 * handling or selection.
 */
package com.draverio.android.features.subscription;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemSubscriptionDescriptionBinding;

import java.util.List;

public class SubscriptionDescriptionAdapter extends RecyclerView.Adapter<SubscriptionDescriptionAdapter.PlansViewHolder> {


    /**
     * Points at the same list as list; only this reference is read for binding and counting.
     */
    private List<String> filteredList;
    private List<String> list;

    public SubscriptionDescriptionAdapter(List<String> list) {
        this.list = list;
        this.filteredList = list;
    }

    @Override
    public PlansViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        ItemSubscriptionDescriptionBinding itemView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_subscription_description, parent, false);
        return new PlansViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(PlansViewHolder viewHolder, int i) {
        String description = filteredList.get(i);
        // The string is handed to the row layout's description binding variable, which renders it.
        viewHolder.binding.setDescription(description);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return (filteredList != null) ? filteredList.size() : 0;
    }

    public class PlansViewHolder extends RecyclerView.ViewHolder {
        private ItemSubscriptionDescriptionBinding binding;

        public PlansViewHolder(ItemSubscriptionDescriptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
