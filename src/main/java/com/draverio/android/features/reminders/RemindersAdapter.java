/*
 * Lists local reminders, each with an on/off switch, an expandable time picker and a repeat area.
 * onBindViewHolder loads the stored time into the picker and attaches listeners that write switch
 * and time changes straight into the shared list. ViewHolder.onClick sends repeat taps to the
 * OnReminderInteraction listener, and top taps toggle expansion and call notifyItemChanged so the
 * row rebinds. Edited times go into each Reminder's new-time field while its current time stays
 * unchanged, leaving the owner to copy one into the other when saving.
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
import com.draverio.android.databinding.ItemReminderBinding;
import com.draverio.android.features.reminders.model.Reminder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RemindersAdapter extends RecyclerView.Adapter<RemindersAdapter.ViewHolder> {
    Context context;
    OnReminderInteraction mListener;
    private String constraint = "";
    private List<Reminder> list;
    private static final int TIME_PICKER_INTERVAL = 1;

    public RemindersAdapter(Context context, List<Reminder> list, OnReminderInteraction listener) {
        this.context = context;
        this.list = list;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemReminderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_reminder, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int index) {
        Reminder reminder = list.get(index);
        viewHolder.binding.setReminder(reminder);
        // Cleared first so that the programmatic setHour and setMinute below do not trigger the
        // time listener and overwrite the reminder's pending new time with a half-updated value.
        viewHolder.binding.timePicker.setOnTimeChangedListener(null);
        viewHolder.binding.timePicker.setHour(reminder.getCurrentTime().get(Calendar.HOUR_OF_DAY));
        viewHolder.binding.timePicker.setMinute(reminder.getCurrentTime().get(Calendar.MINUTE));

        // Switching on both activates and expands the row, and switching off deactivates and
        // collapses it. The position is read when the event fires, not captured at bind time.
        viewHolder.binding.sw.setOnCheckedChangeListener((v, isChecked) -> {
            int which = viewHolder.getLayoutPosition();
            Reminder reminderLocal = list.get(which);
            reminderLocal.setActive(isChecked);
            reminderLocal.setExpanded(isChecked);
            list.set(which, reminderLocal);
            notifyItemChanged(which);
        });

        // Builds today's date with the picked hour and minute; seconds and milliseconds come from
        // the moment of the change. Example: picking 7:30 at 14:05:12 gives today at 07:30:12.
        viewHolder.binding.timePicker.setOnTimeChangedListener((timePicker, hour, minute) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            list.get(viewHolder.getLayoutPosition()).setNewTime(calendar);
        });

        // Runs after the listeners are set and rebuilds the minute range and labels.
        setTimePickerInterval(viewHolder.binding.timePicker);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Limits the minute picker to 0 to 59 with labels "00" to "59" for an interval of 1, the label
     * count matching the range; any failure is only printed.
     */
    private void setTimePickerInterval(TimePicker timePicker) {
        try {
            NumberPicker minutePicker = (NumberPicker) timePicker.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));

            minutePicker.setMinValue(0);
            minutePicker.setMaxValue((60 / TIME_PICKER_INTERVAL) - 1);

            List<String> displayedValues = new ArrayList<String>();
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
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemReminderBinding binding;

        public ViewHolder(@NonNull ItemReminderBinding v) {
            super(v.getRoot());
            this.binding = v;
            binding.lytRepeat.setOnClickListener(this);
            binding.lytTop.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, so it follows the row if it has moved.
            int which = getLayoutPosition();
            switch (view.getId()) {
                case R.id.lytRepeat:
                    // Frequency changes are left to the listener; with no listener, the tap does
                    // nothing.
                    if (mListener != null) {
                        mListener.changeFrequency(which);
                    }
                    break;
                case R.id.lytTop:
                    // Flips the expanded flag and rebinds the row so its layout reflects the new
                    // state.
                    Reminder reminder = list.get(which);
                    reminder.setExpanded(!list.get(which).isExpanded());
                    list.set(which, reminder);
                    notifyItemChanged(which);
                    break;
                default:
                    break;
            }
        }
    }
}
