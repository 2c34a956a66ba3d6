/*
 * A RecyclerView adapter that shows portion rows. Each row binds its reading, sets the icon from
 * the reading's image resource, and shows a gram quantity computed from the recommended calories.
 * Those calories are read once from AppState when the adapter is constructed.
 */
package com.draverio.android.features.myplan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.databinding.ItemPortionTargetBinding;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.utils.LocaleManager;

import java.util.List;

public class PortionTargetsAdapter extends RecyclerView.Adapter<PortionTargetsAdapter.ViewHolder> implements View.OnClickListener {

    private List<LoggableReading> list;
    private List<LoggableReading> filteredList;
    /**
     * This stays at 1 if reading the value from AppState throws.
     */
    private double recommendedCalories = 1;
    private String constraint = "";

    public PortionTargetsAdapter(List<LoggableReading> list) {
        this.list = list;
        // Both fields point to the same list instance, and binding and the item count read
        // filteredList.
        this.filteredList = list;
        try {
            recommendedCalories = AppState.getRecommendedCalories();
        } catch (Exception ignore) {
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemPortionTargetBinding binding;

        public ViewHolder(ItemPortionTargetBinding v) {
            super(v.getRoot());
            binding = v;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder vh = new ViewHolder((DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_portion_target, viewGroup, false)));
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holderMain, int position) {
        LoggableReading plan = filteredList.get(position);
        holderMain.binding.setLoggableReading(plan);
        holderMain.binding.iv.setImageResource(plan.getImage());
        // The tag holds the row position.
        holderMain.binding.tvPortionName.setTag(position);
        try {
            // If the gram calculation throws, tvQuantity keeps whatever text the recycled view
            // last held.
            int q = plan.getNutrientGrams(recommendedCalories);
            holderMain.binding.tvQuantity.setText(q + LocaleManager.getString(R.string.g));
        } catch (Exception ignore) {
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return filteredList != null ? filteredList.size() : 0;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

}
