/*
 * Lets the user tick days of the week for a reminder and returns the choice to the launching
 * activity. start opens the screen for a result, passing the reminder index, a title and the days
 * already chosen. onCreate inflates one checkbox row per entry of weekdays and pre-ticks the days
 * in the incoming list. saveFrequency reads the boxes back in the same order, returns the days and
 * the unchanged index with RESULT_OK, and closes the screen.
 */
package com.draverio.android.features.reminders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;

import com.draverio.android.R;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.ActivityWeekdaysPickerBinding;
import com.draverio.android.utils.DateTimeUtils;

import java.util.ArrayList;

public class WeekdayPickerActivity extends ToolbarActivity {
    /**
     * Request code used when launching, so the caller can tell this screen's result apart from
     * others.
     */
    public static final int RESULT = 8833;
    ActivityWeekdaysPickerBinding binding;
    Toast toast;
    /**
     * Day numbers passed to DateTimeUtils.getWeekdayFullName and returned in the result; the row
     * added at index i stands for weekdays[i].
     */
    int[] weekdays = {1, 2, 3, 4, 5, 6, 7};
    ArrayList<Integer> selectedWeekDays = new ArrayList<>();

    public static void start(Activity from, int which, ArrayList<Integer> active, String title) {
        Intent starter = new Intent(from, WeekdayPickerActivity.class);
        starter.putExtra("REMINDER_INDEX", which);
        starter.putExtra(Constants.EXTRAS.TITLE, title);
        starter.putIntegerArrayListExtra("SELECTED_WEEKDAYS", active);
        from.startActivityForResult(starter, RESULT);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_weekdays_picker);
        String title = getIntent().getStringExtra(Constants.EXTRAS.TITLE);
        setupUpToolbar(binding.toolbar);
        setStartButton(Type.BACK);
        setTitle(title);
        selectedWeekDays = getIntent().getIntegerArrayListExtra("SELECTED_WEEKDAYS");
        // A missing extra leaves every box unticked.
        if (selectedWeekDays == null) {
            selectedWeekDays = new ArrayList<>();
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < weekdays.length; i++) {
            // Rows are added in array order, which saveFrequency relies on to map a child index
            // back to a day.
            RelativeLayout v = (RelativeLayout) inflater.inflate(R.layout.item_weekday, null, false);
            AppCompatCheckBox cb = v.findViewById(R.id.cb);
            cb.setChecked(isSelected(weekdays[i]));
            ((TextView) v.findViewById(R.id.tvWeekday)).setText(DateTimeUtils.getWeekdayFullName(weekdays[i]));
            binding.lytWeekDays.addView(v);
        }
        binding.btnSave.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnSave:
                saveFrequency();
                break;
            default:
                break;
        }
    }

    /**
     * Linear search; each element is unboxed for the comparison, so equal day numbers match.
     */
    public boolean isSelected(int weekday) {
        for (int j = 0; j < selectedWeekDays.size(); j++) {
            if (selectedWeekDays.get(j) == weekday) {
                return true;
            }
        }
        return false;
    }

    public void saveFrequency() {
        // Rebuilt from the checkbox states alone, so a day unticked here is dropped. Example: with
        // only the first and third boxes ticked, the result holds 1 and 3.
        selectedWeekDays.clear();
        for (int i = 0; i < binding.lytWeekDays.getChildCount(); i++) {
            AppCompatCheckBox cb = binding.lytWeekDays.getChildAt(i).findViewById(R.id.cb);
            if (cb.isChecked()) {
                selectedWeekDays.add(weekdays[i]);
            }
        }
        Intent intent = new Intent();
        intent.putIntegerArrayListExtra("SELECTED_WEEKDAYS", selectedWeekDays);
        // Echoes the index the caller sent, or -1 if none was sent, so the caller knows which
        // reminder to update.
        intent.putExtra("REMINDER_INDEX", getIntent().getIntExtra("REMINDER_INDEX", -1));

        setResult(RESULT_OK, intent);
        finish();
        // Called after finish so that these animations apply to the closing.
        setTransition(R.anim.fade_in, R.anim.slide_out_right);
    }


}
