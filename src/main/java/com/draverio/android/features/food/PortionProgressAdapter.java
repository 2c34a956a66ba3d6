/*
 * Read-only list that shows, for each loggable reading, a progress bar of the logged value against
 * a per-item maximum derived from the recommended calories. The recommended calories are read once
 * from `AppState` in the constructor, so later changes appear only in a new adapter. The bar and
 * the logged text turn red when the value exceeds the maximum and use the primary color otherwise.
 */
package com.draverio.android.features.food;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.databinding.ItemPortionProgressNewBinding;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.utils.NumberUtil;

import java.util.List;

public class PortionProgressAdapter extends RecyclerView.Adapter<PortionProgressAdapter.ViewHolder> {

    private String constraint = "";
    private double recommendedCalories = 0;
    private List<LoggableReading> list;
    private List<LoggableReading> filteredList;

    public PortionProgressAdapter(List<LoggableReading> list) {
        this.list = list;
        this.filteredList = list;
        // Captured once here and reused for every row bound.
        this.recommendedCalories = AppState.getRecommendedCalories();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPortionProgressNewBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_portion_progress_new, parent, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LoggableReading item = filteredList.get(position);
        holder.binding.setLoggableReading(item);

        holder.binding.tvPortionName.setTag(position);
        // Each item computes its own maximum from the shared calorie figure, as an int.
        final int finalMax = item.getNutrientGrams(recommendedCalories);

        holder.binding.progressPortion.setMax(finalMax);
        // The logged value is a double and is converted to float for the progress view.
        holder.binding.progressPortion.setProgress(NumberUtil.doubleToFloat(item.getValue()));

        // The comparison is strict, and the int maximum is widened to double. With a maximum of
        // 50, a value of 50 stays primary and 50.5 turns red.
        if (item.getValue() > finalMax) {
            holder.binding.progressPortion.setProgressColor(ContextCompat.getColor(holder.binding.progressPortion.getContext(), R.color.red));
            holder.binding.tvLoggedPortions.setTextColor(ContextCompat.getColor(holder.binding.progressPortion.getContext(), R.color.red));
        } else {
            // Both branches set the colors because a recycled holder may still show red from the
            // row it displayed before.
            holder.binding.progressPortion.setProgressColor(ContextCompat.getColor(holder.binding.progressPortion.getContext(), R.color.colorPrimary));
            holder.binding.tvLoggedPortions.setTextColor(ContextCompat.getColor(holder.binding.progressPortion.getContext(), R.color.colorPrimary));

        }
    }

    @Override
    public int getItemCount() {
        return filteredList != null ? filteredList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemPortionProgressNewBinding binding;

        public ViewHolder(ItemPortionProgressNewBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
