/*
 * Shows medication reminders as rows with a name, a time and a selection icon, and turns a tap on
 * a row into an add or remove call on OnInteraction. The selected flag is stored on each
 * MedAppointmentReminders.Content, so it survives rebinding. onBindViewHolder picks the icon from
 * that flag, and the click handler flips the flag after notifying the listener. MedicineFragment
 * builds this adapter with its host activity as the listener.
 */
package com.draverio.android.features.medicine.adherence;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemMedicineAdherenceBinding;
import com.draverio.android.features.reminders.model.MedAppointmentReminders;
import com.draverio.android.utils.DateTimeUtils;

import java.util.List;

public class MedicineAdherenceAdapter extends RecyclerView.Adapter<MedicineAdherenceAdapter.ViewHolder> {

    OnInteraction mListener;
    private List<MedAppointmentReminders.Content> list, filteredList;
    private String constraint = "";

    //---------------------------------------------------------------------------------
    // RecyclerView Constructor
    //---------------------------------------------------------------------------------
    public MedicineAdherenceAdapter(List<MedAppointmentReminders.Content> list, OnInteraction mListener) {
        this.list = list;
        // filteredList is the same list object as list; every read and every toggle goes through
        // filteredList.
        this.filteredList = list;
        this.mListener = mListener;
    }

    //---------------------------------------------------------------------------------
    // Registering required interactions
    //---------------------------------------------------------------------------------
    public interface OnInteraction {
        void onAddMedication(MedAppointmentReminders.Content item);
        void onRemoveMedication(MedAppointmentReminders.Content item);
    }

    //---------------------------------------------------------------------------------
    // On Create View Holder
    //---------------------------------------------------------------------------------
    @Override
    public MedicineAdherenceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMedicineAdherenceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_medicine_adherence, parent, false);
        return new ViewHolder(binding);
    }

    //---------------------------------------------------------------------------------
    // On Bind the view with Logs
    //---------------------------------------------------------------------------------
    @Override
    public void onBindViewHolder(MedicineAdherenceAdapter.ViewHolder holder, int position) {
        MedAppointmentReminders.Content item = filteredList.get(position);
        // The reminder's note is used as the displayed medicine name, and its remind date is
        // formatted as a locale-aware time.
        holder.binding.tvMedicineName.setText(item.getNote());
        holder.binding.tvTime.setText(DateTimeUtils.formatTimeWithLocaleForMessages(item.getRemindDate()));
        // The icon is set on every bind, in both branches, so a recycled view never keeps the icon
        // of the row it showed before.
        if (item.isSelected()) holder.binding.iv.setImageResource(R.drawable.ic_radio_check);
        else holder.binding.iv.setImageResource(R.drawable.ic_unchecked);
    }


    @Override
    public int getItemCount() {
        return filteredList != null ? filteredList.size() : 0;
    }


    //---------------------------------------------------------------------------------
    // ViewHolder
    //---------------------------------------------------------------------------------
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemMedicineAdherenceBinding binding;

        public ViewHolder(ItemMedicineAdherenceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Taps are handled on the whole row; the icon is swapped at once without calling
            // notifyItemChanged.
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Step -1) Change icon for selection
                    binding.iv.setImageResource(filteredList.get(getAdapterPosition()).isSelected() ? R.drawable.ic_unchecked : R.drawable.ic_radio_check);

                    // Step -2) Call interaction callbacks for action
                    if (filteredList.get(getAdapterPosition()).isSelected()) {
                        // The listener sees the state before the toggle: a selected row triggers
                        // onRemoveMedication here, and an unselected one triggers onAddMedication
                        // below.
                        mListener.onRemoveMedication(filteredList.get(getAdapterPosition()));
                    } else {
                        // Called while isSelected is still false; the flag is set to true right
                        // after this call returns.
                        mListener.onAddMedication(filteredList.get(getAdapterPosition()));
                    }

                    // Step - 3) Maintain boolean value
                    filteredList.get(getAdapterPosition()).setSelected(!filteredList.get(getAdapterPosition()).isSelected());
                }
            });
        }
    }
}
