/*
 * Shows a list of doctors in a RecyclerView through data-bound item_doctor rows and keeps a single
 * selection by writing a flag on the Doctor objects themselves. Rows are read from filteredList,
 * which the constructor points at the same list it was given. A tap clears the previously selected
 * doctor, marks the tapped one, refreshes both rows and then reports the doctor to the
 * OnDoctorInteraction listener.
 */
package com.draverio.android.features.referral;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemDoctorBinding;
import com.draverio.android.features.referral.model.Doctor;

import java.util.List;

public class DoctorAdapter extends RecyclerView.Adapter<DoctorAdapter.ViewHolder> {

    OnDoctorInteraction mListener;
    private String constraint = "";
    private List<Doctor> list;

    private List<Doctor> filteredList;

    public DoctorAdapter(List<Doctor> list, OnDoctorInteraction listener) {
        this.list = list;
        // Shares the caller's list instead of copying it, so selection flags set here are visible
        // to whoever holds that list.
        filteredList = list;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDoctorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_doctor, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Doctor doctor = filteredList.get(position);
        holder.binding.setDoctor(doctor);
        holder.binding.iv.setImageURI(doctor.getProfileImageUrl());
    }

    @Override
    public int getItemCount() {
        // Reports zero rows instead of failing when no list was given.
        return filteredList != null ? filteredList.size() : 0;
    }

    public interface OnDoctorInteraction {

        void onTap(Doctor doctor);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemDoctorBinding binding;

        public ViewHolder(ItemDoctorBinding itemDoctorBinding) {
            super(itemDoctorBinding.getRoot());
            this.binding = itemDoctorBinding;

            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Stops at the first selected doctor, relying on at most one being flagged;
                    // each clear is followed by notifyItemChanged so that row redraws as
                    // unselected.
                    for (int i = 0; i < filteredList.size(); i++) {
                        if (filteredList.get(i).isSelected()){
                            filteredList.get(i).setSelected(false);
                            notifyItemChanged(i);
                            break;
                        }
                    }
                    filteredList.get(position).setSelected(true);
                    notifyItemChanged(position);
                    // The listener runs after the flags change, so it receives a doctor whose
                    // isSelected is already true.
                    mListener.onTap(filteredList.get(position));
                }
            });
        }
    }
}
