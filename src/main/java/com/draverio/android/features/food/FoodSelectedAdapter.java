/*
 * Lists the foods the user has picked, one data-bound row each. The adapter shares the caller's
 * list object, and its remove button deletes the entry from that list itself. It then updates the
 * RecyclerView and passes the removed food to the host, in that order. Tapping a row sends its
 * current position to the host for editing. With saveMinimum set, the last remaining item cannot
 * be removed.
 */
package com.draverio.android.features.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemFoodSelectedBinding;
import com.draverio.android.features.food.model.Food;

import java.util.List;

public class FoodSelectedAdapter extends RecyclerView.Adapter<FoodSelectedAdapter.ViewHolder> {

    /*package private*/ FoodSearchFragment.OnInteraction mListener;
    private Context context;
    /**
     * Same object as the caller's list. In FoodSearchFragment that is the view model's
     * selected-food list, so removing here changes that list directly.
     */
    private List<Food> list, filteredList;
    /**
     * When true, a remove tap on the only remaining row is ignored, so the list never drops to
     * zero items through this button.
     */
    boolean saveMinimum;
    /**
     * Default row layout. A replacement must inflate to ItemFoodSelectedBinding, because
     * onCreateViewHolder assigns the result to that type.
     */
    int layout = R.layout.item_food_selected;

    public FoodSelectedAdapter(Context context, List<Food> list,
                               FoodSearchFragment.OnInteraction mListener) {
        this.list = list;
        this.filteredList = list;
        this.mListener = mListener;
        this.context = context;
    }

    public FoodSelectedAdapter(Context context, List<Food> list,
                               FoodSearchFragment.OnInteraction mListener,
                               boolean saveMinimum) {
        this.list = list;
        this.filteredList = list;
        this.mListener = mListener;
        this.context = context;
        this.saveMinimum = saveMinimum;

    }

    public FoodSelectedAdapter(Context context, List<Food> list,
                               FoodSearchFragment.OnInteraction mListener,
                               boolean saveMinimum, int layout) {
        this.list = list;
        this.filteredList = list;
        this.mListener = mListener;
        this.context = context;
        this.saveMinimum = saveMinimum;
        this.layout = layout;
    }

    @Override
    public FoodSelectedAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ItemFoodSelectedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                layout, parent, false);
        return new FoodSelectedAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final FoodSelectedAdapter.ViewHolder holder, final int position) {
        Food item = filteredList.get(position);
        holder.binding.setFood(item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return filteredList != null ? filteredList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemFoodSelectedBinding binding;

        public ViewHolder(final ItemFoodSelectedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        if (saveMinimum) {
                            //Check for count. If only one remove option should not be shown.
                            if (filteredList.size() == 1)
                                return;
                        }
                        // Reads the position at click time rather than at bind time, so it already
                        // accounts for earlier removals. NO_POSITION, which can occur while the
                        // row is being removed, ends the click.
                        int pos = getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION)
                            return;
                        // The food is fetched before removal so the host receives the removed
                        // object. For example, with [A, B, C], tapping B gives pos 1. The list
                        // becomes [A, C], row 1 animates out, and onFoodRemove(B) follows.
                        Food obj = filteredList.get(pos);
                        filteredList.remove(pos);
                        // The list is changed before notifyItemRemoved so the item count the
                        // RecyclerView sees afterwards matches the list.
                        notifyItemRemoved(pos);
                        mListener.onFoodRemove(obj);
                    }
                }
            });

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        int pos = getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION)
                            return;
                        // The host gets only the position and must look the food up in the same
                        // list itself.
                        mListener.onFoodEdit(pos);
                    }
                }
            });
        }
    }
}
