/*
 * A RecyclerView adapter that shows each entry of a list of drawable resource IDs as an image in
 * an item_simple_image row. The constructor keeps the caller's list reference, and
 * onBindViewHolder sets one ID per position on the row's image view.
 */
package com.draverio.android.features.common;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemSimpleImageBinding;
import com.draverio.android.features.food.PortionFoodLoggingFragment;

import java.util.List;

public class SimpleImageAdapter extends RecyclerView.Adapter<SimpleImageAdapter.ViewHolder> {

    private List<Integer> filteredList;
    PortionFoodLoggingFragment.OnInteraction mListener;

    public SimpleImageAdapter(List<Integer> filteredList) {
        this.filteredList = filteredList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching to the parent, since RecyclerView adds the row itself.
        ItemSimpleImageBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_simple_image, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each entry must be a non-null drawable resource ID, because it is unboxed into the int
        // that setImageResource takes.
        final Integer simpleDrawable = filteredList.get(position);
        holder.binding.iv.setImageResource(simpleDrawable);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return filteredList != null ? filteredList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the row binding so onBindViewHolder can set the image directly.
         */
        private ItemSimpleImageBinding binding;

        public ViewHolder(ItemSimpleImageBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }

}
