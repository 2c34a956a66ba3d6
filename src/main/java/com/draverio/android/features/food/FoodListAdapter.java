/*
 * Shows search results as rows and toggles each Food's selected flag on tap, reporting every
 * change to the listener. The ViewHolder's click handler reads the item's current flag to choose
 * add or remove, flips the flag, and asks for that row to be rebound. onBindViewHolder only hands
 * the Food to the data-binding layout, which renders it, selection state included.
 */
package com.draverio.android.features.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemFoodSearchBinding;
import com.draverio.android.features.food.model.Food;

import java.util.List;

public class FoodListAdapter extends RecyclerView.Adapter<FoodListAdapter.ViewHolder> {

    private List<Food> list;
    private List<Food> filteredList;

    FoodSearchFragment.OnInteraction mListener;

    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemFoodSearchBinding binding;

        public ViewHolder(ItemFoodSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is set once per holder when it is created and reads the position at
            // click time, so a recycled holder always acts on the row it currently shows.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener a tap does nothing at all, and the selected flag stays
                    // as it was.
                    if (mListener != null) {
                        final int position = getLayoutPosition();
                        if (!filteredList.get(position).isSelected()) {
                            // The listener is called before the flag flips, so inside onFoodAdd
                            // the item still reports itself as unselected; the same holds for
                            // onFoodRemove.
                            mListener.onFoodAdd(filteredList.get(position));
                            filteredList.get(position).setSelected(true);
                            // Rebinds only this row so the layout shows the new flag.
                            notifyItemChanged(position);
                        } else {
                            mListener.onFoodRemove(filteredList.get(position));
                            filteredList.get(position).setSelected(false);
                            notifyItemChanged(position);
                        }
                    }
                }
            });
        }
    }

    public FoodListAdapter(Context context, List<Food> list, FoodSearchFragment.OnInteraction mListener) {
        this.list = list;
        // Holds the same reference as list, so selection flags set here are visible through the
        // caller's list.
        this.filteredList = list;
        this.mListener = mListener;
        this.context = context;
    }

    @Override
    public FoodListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFoodSearchBinding itemFoodSearchBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_food_search, parent, false);
        return new FoodListAdapter.ViewHolder(itemFoodSearchBinding);
    }

    @Override
    public void onBindViewHolder(final FoodListAdapter.ViewHolder holder, int position) {
        final Food item = filteredList.get(position);
        holder.binding.setFood(item);
    }

    @Override
    public int getItemCount() {
        return (filteredList != null ? filteredList.size() : 0);
    }

}
