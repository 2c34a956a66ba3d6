/*
 * Shows medication and appointment reminders in a RecyclerView, one data-bound row per
 * MedAppointmentReminders.Content. onBindViewHolder fills each row and shows or hides its
 * description, repeat and join-now views according to the reminder's type, frequency, URL and
 * date. It then resets the row's minute picker through setTimePickerInterval. Taps on the join-now
 * view go to the OnReminderInteraction listener with the bound position. The adapter keeps the
 * caller's list reference, so the owner edits that list and then calls a notify method to refresh
 * the rows.
 */
package com.draverio.android.features.reminders;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemReminderMedicationBinding;
import com.draverio.android.features.reminders.model.MedAppointmentReminders;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MedAppRemindersAdapter extends RecyclerView.Adapter<MedAppRemindersAdapter.ViewHolder> {
    Context context;
    OnReminderInteraction mListener;
    private String constraint = "";
    /**
     * Stored by reference, not copied, so the activity that builds this adapter can clear and
     * refill the same list before notifying.
     */
    private List<MedAppointmentReminders.Content> list;
    /**
     * Minute step used by setTimePickerInterval; with 1, every minute from 00 to 59 is offered.
     */
    private static final int TIME_PICKER_INTERVAL = 1;


    public MedAppRemindersAdapter(Context context, List<MedAppointmentReminders.Content> list, OnReminderInteraction listener) {
        this.context = context;
        this.list = list;
        this.mListener = listener;

    }

    @NonNull
    @Override
    public MedAppRemindersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemReminderMedicationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_reminder_medication, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MedAppRemindersAdapter.ViewHolder viewHolder, int i) {
        MedAppointmentReminders.Content reminder = list.get(i);
        viewHolder.binding.setReminder(reminder);
        setTimePickerInterval(viewHolder.binding.timePicker);
        // Each visibility is set in both branches because a recycled holder keeps whatever the
        // previous reminder left visible.
        if (StringUtil.isNullOrEmpty(reminder.getDescription())) {
            viewHolder.binding.tvDescription.setVisibility(View.GONE);
        } else {
            viewHolder.binding.tvDescription.setVisibility(View.VISIBLE);
        }
        // Appointment rows never show the repeat label. Their join-now view stays visible only
        // when the URL is non-empty and DateTimeUtils.isToday accepts the remind date passed
        // through Long.valueOf.
        if (reminder.getType().equalsIgnoreCase("REMINDER_APPOINTMENT")) {
            viewHolder.binding.tvRepeat.setVisibility(View.GONE);
            viewHolder.binding.tvJoinNow.setVisibility(View.VISIBLE);

            if (StringUtil.isNullOrEmpty(reminder.getUrl()) || (!DateTimeUtils.isToday(Long.valueOf(reminder.getRemindDate())))) {
                viewHolder.binding.tvJoinNow.setVisibility(View.GONE);
            }

            // The callback passes the position this row was bound at, and the listener decides
            // what joining does.
            viewHolder.binding.tvJoinNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.joinAppointment(i);
                }
            });
        } else {
            viewHolder.binding.tvRepeat.setVisibility(View.VISIBLE);
            viewHolder.binding.tvJoinNow.setVisibility(View.GONE);
            // Any other type shows the repeat label unless the frequency equals "ONEOFF" exactly;
            // this match is case-sensitive, unlike the type check above.
            if (reminder.getFrequency().equals("ONEOFF")) {
                viewHolder.binding.tvRepeat.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return list == null ? 0 : list.size();
    }

    /**
     * Finds the framework's minute NumberPicker by its resource name and replaces its range and
     * labels. With an interval of 1, the range is 0 to 60 / 1 - 1 = 59 and the labels are the 60
     * strings "00" to "59", so the label count matches the range. If the lookup yields no view,
     * the call on it throws and the exception is only printed.
     */
    private void setTimePickerInterval(TimePicker timePicker) {
        try {
            NumberPicker minutePicker = timePicker.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));

            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(60 / TIME_PICKER_INTERVAL - 1);

            List<String> displayedValues = new ArrayList();
            for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                displayedValues.add(String.format("%02d", i));
            }

            minutePicker.setDisplayedValues(displayedValues.toArray(new String[0]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnReminderInteraction {
        void changeFrequency(int which);

        void joinAppointment(int which);

    }

    /**
     * Click listeners are set once per holder in the constructor, so rebinding adds none; onClick
     * reads the layout position at tap time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemReminderMedicationBinding binding;

        public ViewHolder(@NonNull ItemReminderMedicationBinding v) {
            super(v.getRoot());
            this.binding = v;
            binding.lytRepeat.setOnClickListener(this);
            binding.lytTop.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getLayoutPosition();
            switch (view.getId()) {
                case R.id.lytRepeat:
                    break;
                case R.id.lytTop:
                    break;
                default:
                    break;
            }
        }
    }

}
