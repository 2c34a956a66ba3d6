/*
 * Shows food recognition results as a list, one data-bound row per LogMealRecognitionResult. All
 * three constructors keep the caller's list object itself rather than a copy, so a change the
 * caller makes to that list shows up after a notify call. The constructors differ only in whether
 * saveMinimum is set and whether the default row layout is replaced. Binding a row only hands the
 * item to the generated binding class, which fills the views.
 */
package com.draverio.android.features.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemFoodRecognizedNewBinding;
import com.draverio.android.features.food.model.LogMealRecognitionResult;

import java.util.List;

public class FoodRecognizedNewAdapter extends RecyclerView.Adapter<FoodRecognizedNewAdapter.ViewHolder> {

    /**
     * Host callbacks passed in by the creator. The adapter stores the value it is given and never
     * updates it, so it does not follow later changes to the caller's own field.
     */
    FoodSearchFragment.OnInteraction mListener;
    private Context context;
    /**
     * Both names point at the same list object, so getItemCount and onBindViewHolder read the
     * caller's current contents.
     */
    private List<LogMealRecognitionResult> list, filteredList;
    boolean saveMinimum;
    /**
     * Row layout to inflate. A replacement given to the five-argument constructor must inflate to
     * ItemFoodRecognizedNewBinding, because onCreateViewHolder assigns the result to that type.
     */
    int layout = R.layout.item_food_recognized_new;

    public FoodRecognizedNewAdapter(Context context, List<LogMealRecognitionResult> list,
                                    FoodSearchFragment.OnInteraction mListener) {
        this.list = list;
        this.filteredList = list;
        this.mListener = mListener;
        this.context = context;
    }

    public FoodRecognizedNewAdapter(Context context, List<LogMealRecognitionResult> list,
                                    FoodSearchFragment.OnInteraction mListener,
                                    boolean saveMinimum) {
        this.list = list;
        this.filteredList = list;
        this.mListener = mListener;
        this.context = context;
        this.saveMinimum = saveMinimum;
    }

    public FoodRecognizedNewAdapter(Context context, List<LogMealRecognitionResult> list,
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
    public FoodRecognizedNewAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ItemFoodRecognizedNewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                layout, parent, false);
        return new FoodRecognizedNewAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final FoodRecognizedNewAdapter.ViewHolder holder, final int position) {
        // Position indexes straight into the shared list, so the list must not shrink between a
        // notify call and the bind.
        LogMealRecognitionResult item = filteredList.get(position);
        holder.binding.setFood(item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return filteredList != null ? filteredList.size() : 0;
    }

    /**
     * Keeps the binding so onBindViewHolder can set a new item on a recycled row without looking
     * up views again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemFoodRecognizedNewBinding binding;

        public ViewHolder(final ItemFoodRecognizedNewBinding binding) {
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
                    }
                }
            });
        }
    }
}
