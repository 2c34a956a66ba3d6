/*
 * Shows a list of timeslots in a RecyclerView with one data-bound item per slot. Each item shows
 * the slot text and uses the view's selected state for slots marked as selected. The adapter keeps
 * the list reference it was given and reads it at bind time, so later changes to that list appear
 * only after the caller notifies the adapter.
 */
package com.draverio.android.features.consultation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemTimeslotBinding;

import java.util.List;

public class TimeslotAdapter extends RecyclerView.Adapter<TimeslotAdapter.ViewHolder> {

    private OnTagsInteraction mListener;
    private List<Timeslot> filteredList;

    public TimeslotAdapter(List<Timeslot> filteredList, OnTagsInteraction listener) {
        this.filteredList = filteredList;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemTimeslotBinding sdb = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_timeslot, viewGroup,
                false);
        return new ViewHolder(sdb);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The position indexes filteredList directly, so the list must not shrink without
        // notifying the adapter, or a stale position can go out of range.
        Timeslot timeslot = filteredList.get(i);
        viewHolder.binding.tv.setText(timeslot.getTimeslot());
        viewHolder.binding.tv.setSelected(timeslot.isSelected());
        // The bound Timeslot is stored as the view's tag, so a click handler can get the slot back
        // from the clicked view without looking up a position.
        viewHolder.binding.tv.setTag(timeslot);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any slots are
        // available.
        return (filteredList != null) ? this.filteredList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemTimeslotBinding binding;

        public ViewHolder(ItemTimeslotBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            this.binding.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i = getLayoutPosition();
                    Timeslot timeslot = (Timeslot) v.getTag();
                }
            });
        }


    }

    public interface OnTagsInteraction {
        void onSelect(Timeslot timeslot);
    }
}
