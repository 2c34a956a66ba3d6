/*
 * Shows feed categories as a strip of chips in a RecyclerView, each with a localized name.
 * Selected chips are drawn white on the primary dark colour, the rest the other way round. A tap
 * sends the category at the holder's current position to OnInteraction. The adapter never changes
 * selection itself: the listener must update isSelected and notify the adapter to redraw.
 */
package com.draverio.android.features.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemCategoryBinding;
import com.draverio.android.features.feed.model.FeedCategory;

import java.util.List;

public class FeedCategoryAdapter extends RecyclerView.Adapter<FeedCategoryAdapter.ViewHolder> {

    OnInteraction mListener;

    private List<FeedCategory> list;
    /**
     * Holds the same list object as list; binding, counting and taps all read from it.
     */
    private List<FeedCategory> filteredList;
    private String constraint = "";

    public FeedCategoryAdapter(List<FeedCategory> list, OnInteraction listener) {
        this.list = list;
        this.filteredList = list;
        mListener = listener;
    }

    @NonNull
    @Override
    public FeedCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCategoryBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_category,
                parent, false
        );
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The label text comes from the category's localized name.
        FeedCategory category = filteredList.get(position);
        holder.binding.categoryLabel.setText(category.getName().localize());
        // Both branches set the text and background colours, so a recycled chip never keeps the
        // previous category's styling.
        if (category.isSelected()) {
            holder.binding.categoryLabel.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.white));
            holder.binding.categoryLabel.setBackgroundColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.colorPrimaryNewDark));
        } else {
            holder.binding.categoryLabel.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.colorPrimaryNewDark));
            holder.binding.categoryLabel.setBackgroundColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no chips.
        return null != filteredList ? filteredList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemCategoryBinding binding;

        public ViewHolder(@NonNull ItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click reads the holder's position when tapped, so recycled holders report the
            // category they show at that moment.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onTapCategory(filteredList.get(getAdapterPosition()));
                }
            });
        }

    }

    public interface OnInteraction {
        void onTapCategory(FeedCategory category);
    }

}
