/*
 * Manual portion-logging screen. It reads the activity-scoped `FoodViewModel`, shows its current
 * loggable reading list through `PortionAdapter`, and passes row clicks to the host activity via
 * `OnInteraction`. The week calendar pushes the chosen day into the view model. Observers on the
 * selected day, portions, portion index and loading flag keep the calendar, list and loading state
 * in step. `onAttach` runs before `onActivityCreated` in the fragment lifecycle, so `mListener` is
 * already set when the adapter is built.
 */
package com.draverio.android.features.food;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentPortionListBinding;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.views.weeklyCalendar.WeekCalendar;
import com.draverio.android.views.weeklyCalendar.Weekday;

import java.util.Calendar;
import java.util.List;

public class PortionFoodLoggingFragment extends BaseFragment implements View.OnClickListener {

    PortionAdapter adapter;
    /**
     * Set in `onAttach` only when the host implements `OnInteraction`, and null otherwise.
     */
    OnInteraction mListener;
    FragmentPortionListBinding binding;
    FoodViewModel sharedViewModel;

    public static PortionFoodLoggingFragment newInstance() {
        return new PortionFoodLoggingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_portion_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sharedViewModel = ViewModelProviders.of(getActivity()).get(FoodViewModel.class);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps this exact list reference. The observers below only notify it and
        // never pass it a new list, so the rows show whatever this list holds.
        binding.recyclerView.setAdapter(new PortionAdapter(sharedViewModel.getCurrentLoggableReadingList(), mListener));

        binding.tvHelp.setOnClickListener(this);


        /*
         * Weekly calendar
         */
        binding.weekView.setOnInteractionListener(new WeekCalendar.OnWeekCalendarListener() {
            @Override
            public void onWeekChange(int newWeekIndex) {
            }

            @Override
            public void onSelect(Weekday weekday) {
                // The chosen day goes to the view model. The selected-day observer below then
                // writes it back to the calendar, which also keeps the calendar in sync when the
                // day is set elsewhere.
                sharedViewModel.updateSelectedDay(weekday.getDateTime());
            }
        });

        sharedViewModel.getSelectedDay().observe(this, new Observer<Calendar>() {
            @Override
            public void onChanged(@Nullable Calendar calendar) {
                binding.weekView.setSelectedDate(calendar);
            }
        });

        sharedViewModel.getPortions().observe(this, new Observer<List<LoggableReading>>() {
            @Override
            public void onChanged(@Nullable List<LoggableReading> list) {
                // A null list is ignored. Otherwise every row is redrawn.
                if (list != null) {
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });

        sharedViewModel.getPortionIndex().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer index) {
                // Only the one row at this index is redrawn. The index must be within the
                // adapter's list.
                if (index != null) {
                    binding.recyclerView.getAdapter().notifyItemChanged(index);
                }
            }
        });

        sharedViewModel.getLoadingFood().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loading) {
                // The flag goes straight to the binding, including a null value.
                binding.setLoading(loading);

            }
        });

        binding.thanksView.setType(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.logScreen(getActivity(), "food_logging_manual");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity becomes the listener only if it implements the interface.
        if (context instanceof OnInteraction) {
            mListener = (OnInteraction) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing this does not affect the adapter, which keeps the reference it was given when
        // it was created.
        this.mListener = null;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tvHelp) {
            FoodGuideActivity.start(getActivity());
        }
    }

    @Override
    public void showThankyou() {
        binding.thanksView.show();
    }

    /**
     * Each method receives the row position that `PortionAdapter` stored in the clicked view's
     * tag.
     */
    public interface OnInteraction {

        void onAdd(int pos);

        void onRemove(int pos);

        void onHelp(int pos);

    }
}
