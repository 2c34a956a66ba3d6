/*
 * Lists the ranges of one bundle; each row shows a localized title and a "min - max unit" text,
 * with a separator between rows. The unit is read from UnitHelper at bind time, not stored in the
 * adapter, so the numbers follow whatever unit is set when the row is bound.
 */
package com.draverio.android.features.bgl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.databinding.ItemBglPlanSlotBinding;
import com.draverio.android.features.bgl.model.BGLRange;
import com.draverio.android.utils.LocaleManager;

import java.util.List;

public class BGLPlanRangeAdapter extends RecyclerView.Adapter<BGLPlanRangeAdapter.ViewHolder> {

    private List<BGLRange> list;
    private List<BGLRange> filteredList;

    private String constraint = "";

    public BGLPlanRangeAdapter(List<BGLRange> list) {
        this.list = list;
        this.filteredList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemBglPlanSlotBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_bgl_plan_slot, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BGLRange bglRange = filteredList.get(position);
        holder.binding.tvTitle.setText(bglRange.getTitle().localize());

        // Unit id 4 uses getMinimum/getMaximum and every other id the double getters; e.g. minimum
        // 4 and maximum 10 give the localized range label, then "4 - 10", then the unit text.
        if (UnitHelper.getBGLUnitId() == 4) {
            holder.binding.tvRange.setText(LocaleManager.getString(R.string.range) + " " + bglRange.getMinimum() + " - " + bglRange.getMaximum() + " " + UnitHelper.getBGLUnit());
        } else {
            holder.binding.tvRange.setText(LocaleManager.getString(R.string.range) + " " + bglRange.getMinimumDouble() + " - " + bglRange.getMaximumDouble() + " " + UnitHelper.getBGLUnit());
        }

        // The separator shows on every row but the last: with 3 ranges, positions 0 and 1 show it
        // and position 2 hides it. Both branches set visibility because recycled holders keep
        // their old state.
        if (position < filteredList.size()-1) {
            holder.binding.separator.setVisibility(View.VISIBLE);
        } else {
            holder.binding.separator.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return filteredList != null ? filteredList.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBglPlanSlotBinding binding;

        public ViewHolder(@NonNull ItemBglPlanSlotBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
