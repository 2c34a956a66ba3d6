/*
 * Shows a list of ManualEntry items in a RecyclerView, each bound to its item layout through data
 * binding, with a remove button on each row. A tap on remove deletes the entry from the list,
 * animates the row out and passes the entry to a FoodSearchFragment.OnInteraction listener. Both
 * list fields hold the caller's list object, so removals change that list too.
 */
package com.draverio.android.features.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemFoodSelectedNewBinding;
import com.draverio.android.features.food.model.ManualEntry;

import java.util.List;

public class FoodQuickSelectedAdapter extends RecyclerView.Adapter<FoodQuickSelectedAdapter.ViewHolder> {

    private List<ManualEntry> list;
    /**
     * The list that is bound and counted. It starts as the same object as list.
     */
    private List<ManualEntry> filteredList;
    FoodSearchFragment.OnInteraction mListener;
    /**
     * When true, a remove tap is ignored while only one item remains.
     */
    boolean saveMinimum;
    private Context context;
    /**
     * Must be a layout whose binding class is ItemFoodSelectedNewBinding, because
     * onCreateViewHolder assigns the inflated binding to that type.
     */
    int layout;

    public FoodQuickSelectedAdapter(Context context, List<ManualEntry> list, FoodSearchFragment.OnInteraction listener) {
        // Each constructor picks a layout. This one and the two-flag one use item_food_selected_new,
        // and the last takes the caller's layout.
        layout = R.layout.item_food_selected_new;
        this.list = list;
        this.filteredList = list;
        this.mListener = listener;
        this.context = context;
    }

    public FoodQuickSelectedAdapter(Context context, List<ManualEntry> list, FoodSearchFragment.OnInteraction listener, boolean saveMinimum) {

        this.list = list;
        this.filteredList = list;
        this.mListener = listener;
        this.context = context;
        this.saveMinimum = saveMinimum;
        layout = R.layout.item_food_selected_new;
    }


    public FoodQuickSelectedAdapter(Context context, List<ManualEntry> list, FoodSearchFragment.OnInteraction listener, boolean saveMinimum, int layout) {

        this.list = list;
        this.filteredList = list;
        this.mListener = listener;
        this.context = context;
        this.saveMinimum = saveMinimum;
        this.layout = layout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFoodSelectedNewBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), layout, parent, false);

        ViewHolder holder = new ViewHolder(itemBinding);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ManualEntry entry = filteredList.get(position);
        holder.binding.setFood(entry);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero items.
        return filteredList != null ? filteredList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemFoodSelectedNewBinding binding;

        public ViewHolder(ItemFoodSelectedNewBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            // Does nothing without a listener. With saveMinimum set and one item left, for
            // example, the tap has no effect.
            binding.ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // keep at least one item when saveMinimum is set
                        if (saveMinimum && filteredList.size() == 1) {
                            return;
                        }
                        // Reads the position at tap time, since earlier removals shift rows.
                        // NO_POSITION, which occurs while the row is being laid out or removed,
                        // ends the tap.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION)
                            return;
                        ManualEntry entry = filteredList.get(position);
                        // Removes from the list before notifyItemRemoved so the count matches the
                        // animation. The listener then receives the removed entry.
                        filteredList.remove(position);
                        notifyItemRemoved(position);
                        mListener.onFoodRemove(entry);
                    }
                }
            });
        }
    }
}
