/*
 * Lists tracked meals, one data-bound row each, with a thumbnail when the meal's post has an
 * image. The adapter itself is the click listener for every row. onBindViewHolder writes the row's
 * position into the root view's tag, and onClick reads that tag back to find the item and pass it
 * to the host's onEdit. The list is the caller's own object, not a copy.
 */
package com.draverio.android.features.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemTrackFoodBinding;
import com.draverio.android.features.food.model.FoodTracking;

import java.util.List;

public class FoodTrackingAdapter extends RecyclerView.Adapter<FoodTrackingAdapter.ViewHolder>
        implements View.OnClickListener {

    /**
     * Host callbacks. A null value makes row taps do nothing.
     */
    FoodFragment.OnInteraction mListener;
    private Context context;
    private List<FoodTracking> list, filteredList;

    public FoodTrackingAdapter(Context context, List<FoodTracking> list,
                               FoodFragment.OnInteraction mListener) {
        this.list = list;
        this.filteredList = list;
        this.mListener = mListener;
        this.context = context;
    }

    @Override
    public FoodTrackingAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ItemTrackFoodBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_track_food, parent, false);
        return new FoodTrackingAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final FoodTrackingAdapter.ViewHolder holder, final int position) {
        FoodTracking item = filteredList.get(position);
        holder.binding.setFoodTrack(item);
        // The tag is rewritten on every bind, so a recycled row always carries the position it was
        // last bound to. onClick depends on this tag.
        holder.binding.getRoot().setTag(position);
        holder.binding.getRoot().setOnClickListener(this);
        // Both branches set visibility because rows are recycled. Without the GONE branch, a row
        // reused for a meal without an image would keep the previous thumbnail.
        if (item.getFoodPost() != null && item.getFoodPost().getImage() != null) {
            holder.binding.ivThumbnail.setImageURI(item.getFoodPost().getImage());
            holder.binding.ivThumbnail.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivThumbnail.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return filteredList != null ? filteredList.size() : 0;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // Unboxes the Integer tag stored during binding and uses it as the index into the
            // shared list.
            int pos = (int) v.getTag();
            FoodTracking item = filteredList.get(pos);
            mListener.onEdit(item);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemTrackFoodBinding binding;

        public ViewHolder(final ItemTrackFoodBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
