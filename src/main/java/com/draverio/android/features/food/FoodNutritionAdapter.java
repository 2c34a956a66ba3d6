/*
 * Lists the nutrients of a logged meal, one row each, with a title-cased label and a quantity
 * followed by its unit. Rows are filled directly on the binding's text views, and the list passed
 * in is used as given, with no filtering.
 */
package com.draverio.android.features.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemNutrientBinding;
import com.draverio.android.features.food.model.LogMealNutritions.Nutrient;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;

import java.util.List;

public class FoodNutritionAdapter extends RecyclerView.Adapter<FoodNutritionAdapter.ViewHolder> {

    private List<Nutrient> list;
    private List<Nutrient> filteredList;

    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemNutrientBinding binding;

        public ViewHolder(ItemNutrientBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public FoodNutritionAdapter(Context context, List<Nutrient> list) {
        this.list = list;
        this.filteredList = list;
        this.context = context;
    }

    @Override
    public FoodNutritionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemNutrientBinding itemNutrientBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_nutrient, parent, false);
        return new FoodNutritionAdapter.ViewHolder(itemNutrientBinding);
    }

    @Override
    public void onBindViewHolder(final FoodNutritionAdapter.ViewHolder holder, int position) {
        final Nutrient item = filteredList.get(position);
        // StringUtil.toTitleCase normalises the capitalisation of the label text.
        holder.binding.tvName.setText(StringUtil.toTitleCase(item.getLabel()));
        // The number formatted by NumberUtil.getBestValueToShow and the unit string are joined
        // with a single space.
        holder.binding.tvQuantity.setText(NumberUtil.getBestValueToShow(item.getQuantity()) + " " + item.getUnit());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return (filteredList != null ? filteredList.size() : 0);
    }

}
