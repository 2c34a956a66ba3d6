/*
 * Backs a RecyclerView with a list of Medication items, binding each one to an item_medication row
 * through data binding and loading its image from the full URL. Row taps go to an OnAction
 * listener with the item found at the holder's current adapter position.
 */
package com.draverio.android.features.medication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemMedicationBinding;
import com.draverio.android.features.medication.model.Medication;

import java.util.List;

public class MedicationAdapter extends RecyclerView.Adapter<MedicationAdapter.ViewHolder> {

    private String constraint = "";
    private List<Medication> list;
    private List<Medication> filteredList;
    private OnAction mListener;

    /**
     * With this constructor mListener stays null, so row taps are ignored.
     */
    public MedicationAdapter(List<Medication> list) {
        this.list = list;
        // Both fields refer to the same list object; rows and taps read from filteredList.
        this.filteredList = list;
        this.mListener = mListener;
    }

    public MedicationAdapter(List<Medication> list, OnAction listener) {
        this.list = list;
        this.filteredList = list;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMedicationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_medication, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Medication item = filteredList.get(position);
        holder.binding.setMedication(item);
        // The image is loaded from the full URL, meaning the base URL plus the stored path.
        holder.binding.ivMedication.setImageURI(item.getMedicineImageUrl());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return filteredList != null ? filteredList.size() : 0;
    }

    public interface OnAction {
        void onTap(Medication medication);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemMedicationBinding binding;

        public ViewHolder(ItemMedicationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Set once per holder; the position is read at click time because the holder is reused
            // for other rows.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();

                    if (mListener != null)
                        mListener.onTap(filteredList.get(position));
                }
            });
        }
    }

}
