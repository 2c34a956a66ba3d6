/*
 * Lists food recognition results for the user to confirm, binding each result into the row layout
 * through data binding. Tapping a row toggles the result's selected flag and reports the addition
 * or removal to the recognition fragment's listener.
 */
package com.draverio.android.features.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemFoodConfirmationBinding;
import com.draverio.android.features.food.model.LogMealRecognitionResult;

import java.util.List;

public class FoodConfirmationAdapter extends RecyclerView.Adapter<FoodConfirmationAdapter.ViewHolder> {

    FoodRecognitionFragment.OnInteraction mListener;
    private List<LogMealRecognitionResult> list;
    /**
     * filteredList is the same list object as list, so rows and selection flags are read from and
     * written to the caller's data.
     */
    private List<LogMealRecognitionResult> filteredList;
    private Context context;

    public FoodConfirmationAdapter(Context context, List<LogMealRecognitionResult> list, FoodRecognitionFragment.OnInteraction listener) {
        this.list = list;
        this.filteredList = list;
        this.mListener = listener;
        this.context = context;
    }


    @Override
    public FoodConfirmationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFoodConfirmationBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_food_confirmation, parent, false);
        return new FoodConfirmationAdapter.ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(final FoodConfirmationAdapter.ViewHolder holder, final int position) {
        LogMealRecognitionResult item = filteredList.get(position);
        // Drawing the row is left to the layout's binding expressions on the result.
        holder.binding.setFood(item);
    }

    @Override
    public int getItemCount() {
        return filteredList != null ?
                filteredList.size() :
                0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemFoodConfirmationBinding binding;

        public ViewHolder(ItemFoodConfirmationBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;

            // The listener is set once per holder and reads the position at click time, because a
            // holder is reused for different rows.
            itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener the tap is ignored and the flag is not toggled.
                    if (mListener != null) {
                        int position = getLayoutPosition();

                        // The listener is told before the flag changes, so onFoodAdd sees the
                        // result still unselected and onFoodRemove sees it still selected.
                        // notifyItemChanged then rebinds the row.
                        if(!filteredList.get(position).isSelected()){
                            mListener.onFoodAdd(filteredList.get(position));
                            filteredList.get(position).setSelected(true);
                            notifyItemChanged(position);
                        }else{
                            mListener.onFoodRemove(filteredList.get(position));
                            filteredList.get(position).setSelected(false);
                            notifyItemChanged(position);
                        }

                    }
                }
            });
        }
    }
}
