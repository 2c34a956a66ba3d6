/*
 * Adapter for one plan section: each row is a BGLRangeBundle showing its weekly frequency above a
 * nested list of its ranges, which BGLPlanRangeAdapter draws. The constructor's list is shown as
 * given, in its original order.
 */
package com.draverio.android.features.bgl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemBglPlanBinding;
import com.draverio.android.features.bgl.model.BGLRangeBundle;
import com.draverio.android.utils.LocaleManager;

import java.util.List;

public class BGLPlanAdapter extends RecyclerView.Adapter<BGLPlanAdapter.ViewHolder> {

    private List<BGLRangeBundle> list;
    /**
     * Starts as the same list object as list, with no copy made; binding and counting both read
     * this field.
     */
    private List<BGLRangeBundle> filteredList;

    private String constraint = "";

    public BGLPlanAdapter(List<BGLRangeBundle> list) {
        this.list = list;
        this.filteredList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemBglPlanBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_bgl_plan, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BGLRangeBundle bundle = filteredList.get(position);
        // The frequency is followed by a space and the localized per-week text, e.g. a frequency
        // of 3 gives "3 " and then that text.
        holder.binding.tvFrequency.setText(bundle.getFrequency() + " " + LocaleManager.getString(R.string.per_week));
        // A new layout manager and nested adapter are set on each bind, so a recycled row drops
        // the ranges of the bundle it showed before and shows only this bundle's get() list.
        holder.binding.rvCurrent.setLayoutManager(new LinearLayoutManager(holder.binding.getRoot().getContext()));
        holder.binding.rvCurrent.setNestedScrollingEnabled(false);
        holder.binding.rvCurrent.setAdapter(new BGLPlanRangeAdapter(bundle.get()));

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return filteredList != null ? filteredList.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBglPlanBinding binding;

        public ViewHolder(@NonNull ItemBglPlanBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
