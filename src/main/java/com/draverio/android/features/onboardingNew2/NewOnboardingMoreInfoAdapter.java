/*
 * Binds each MoreInfo into an item_more_info row through data binding. The generated binding is
 * kept in the ViewHolder so rows are filled without view lookups. The adapter uses the list
 * reference passed to its constructor directly.
 */
package com.draverio.android.features.onboardingNew2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemMoreInfoBinding;
import com.draverio.android.features.food.PortionFoodLoggingFragment;
import com.draverio.android.utils.StringUtil;

import java.util.List;

/**
 * Adapter class used to load List of Info about the subscription
 */
public class NewOnboardingMoreInfoAdapter extends RecyclerView.Adapter<NewOnboardingMoreInfoAdapter.ViewHolder> {

    private List<MoreInfo> filteredList;

    PortionFoodLoggingFragment.OnInteraction mListener;


    public NewOnboardingMoreInfoAdapter(List<MoreInfo> filteredList) {
        this.filteredList = filteredList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemMoreInfoBinding binding;

        public ViewHolder(ItemMoreInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    @Override
    public NewOnboardingMoreInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMoreInfoBinding v = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_more_info, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final NewOnboardingMoreInfoAdapter.ViewHolder holder, int position) {
        final MoreInfo currentItem = filteredList.get(position);

        holder.binding.tvTitle.setText(currentItem.getTitle());

        // Visibility is set in both branches because rows are recycled: a row that hid an empty
        // title must show it again when bound to an item that has one.
        if (StringUtil.isNullOrEmpty(currentItem.getTitle()))
            holder.binding.tvTitle.setVisibility(View.GONE);
        else
            holder.binding.tvTitle.setVisibility(View.VISIBLE);

        holder.binding.tvDescription.setText(currentItem.getDescription());

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return filteredList != null ?
                filteredList.size() : 0;
    }

}
