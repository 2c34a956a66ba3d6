/*
 * Shows subscription packages in a RecyclerView with single selection. Each row binds its
 * SubscriptionPackage through data binding and styles itself from the package's selected flag. A
 * tap on a row's background clears the flag on all packages, sets it on the tapped one, reports it
 * to the OnPackageSelection listener and redraws every row. The adapter keeps the caller's list,
 * so selection changes are written into the caller's package objects.
 */
package com.draverio.android.features.subscription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemSubscriptionNewBinding;
import com.draverio.android.features.subscription.model.SubscriptionPackage;

import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.PlansViewHolder> {


    private OnPackageSelection mListener;
    /**
     * Holds the same reference as list; binding and counting read this field while clicks write
     * through list, so positions line up.
     */
    private List<SubscriptionPackage> filteredList;
    private List<SubscriptionPackage> list;

    public SubscriptionAdapter(List<SubscriptionPackage> list, OnPackageSelection listener) {
        this.list = list;
        this.filteredList = list;
        this.mListener = listener;
    }

    @Override
    public PlansViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        ItemSubscriptionNewBinding itemView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_subscription_new, parent, false);
        return new PlansViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(PlansViewHolder viewHolder, int i) {
        SubscriptionPackage subscriptionPackage = filteredList.get(i);
        viewHolder.binding.setPkg(subscriptionPackage);
        // Both branches set every styled property, so a recycled row that last showed a selected
        // package is fully restyled.
        if (subscriptionPackage.isSelected()) {
            viewHolder.binding.lytBG.setSelected(true);
            viewHolder.binding.tvDiscountPercentage.setBackgroundResource(R.drawable.bg_filled_button_premium);
            viewHolder.binding.tvDiscountPercentage.setTextColor(ContextCompat.getColor(viewHolder.binding.tvDiscountPercentage.getContext(), R.color.white));
        } else {
            viewHolder.binding.lytBG.setSelected(false);
            viewHolder.binding.tvDiscountPercentage.setBackgroundResource(R.drawable.bg_filled_button_disabled_dark);
            viewHolder.binding.tvDiscountPercentage.setTextColor(ContextCompat.getColor(viewHolder.binding.tvDiscountPercentage.getContext(), R.color.black));
        }
        // Packages with an introductory price show the monthly-with-annual cost in the
        // strike-through colour.
        if (subscriptionPackage.hasIntroPrice()) {
            viewHolder.binding.tvMonthlyCostWithAnnual.setTextColor(ContextCompat.getColor(viewHolder.binding.tvMonthlyCostWithAnnual.getContext(), R.color.strike_through));
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return (filteredList != null) ? filteredList.size() : 0;
    }

    public interface OnPackageSelection {
        void onSelect(SubscriptionPackage packageSelection);
    }

    public class PlansViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemSubscriptionNewBinding binding;

        public PlansViewHolder(ItemSubscriptionNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.lytBG.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Position of the tapped row at tap time, used to index the same list that was bound.
            int pos = getAdapterPosition();
            // Clears every package first so at most one stays selected; tapping row 2 of three
            // leaves only index 2 flagged.
            for (int i = 0; i < filteredList.size(); i++) {
                list.get(i).setSelected(false);
            }
            list.get(pos).setSelected(true);
            if (mListener != null) {
                mListener.onSelect(list.get(pos));
            }
            // Full refresh, because both the previously selected row and the new one must be
            // rebound with their new styling.
            notifyDataSetChanged();
        }
    }
}
