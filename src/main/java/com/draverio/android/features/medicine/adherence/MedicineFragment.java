/*
 * Builds the medication adherence screen inside MedicineActivity: a list of medication reminders,
 * a week calendar for picking a day, a track/log switch and a loading bar. It shares
 * MedicineViewModel with its activity, asks it to fetch reminders, and redraws from the
 * medication-list and selected-day LiveData. Reminder taps go to the activity, which the fragment
 * keeps as its MedicineAdherenceAdapter.OnInteraction listener from onAttach until onDetach.
 * onAttach runs before onActivityCreated, so the listener is already set when the first adapter is
 * built.
 */
package com.draverio.android.features.medicine.adherence;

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
import com.draverio.android.databinding.FragmentMedicineAdherenceBinding;
import com.draverio.android.features.reminders.model.MedAppointmentReminders;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.views.weeklyCalendar.WeekCalendar;
import com.draverio.android.views.weeklyCalendar.Weekday;

import java.util.Calendar;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class MedicineFragment extends BaseFragment implements View.OnClickListener {
    FragmentMedicineAdherenceBinding fragmentBinding;
    MedicineViewModel sharedViewModel;
    MedicineAdherenceAdapter adapter;
    MedicineAdherenceAdapter.OnInteraction mListener;
    private static final int PERMISSION_REQUEST_CODE = 27;

    public MedicineFragment() {
    }

    public static MedicineFragment newInstance() {
        return new MedicineFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_medicine_adherence, container, false);
        return fragmentBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity rather than the fragment, so this is the same instance
        // MedicineActivity holds, including the timeOfDay that its time picker writes.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(MedicineViewModel.class);

        //---------------------------------------------------------------------------------------------------------
        // RecyclerView usual stuff
        //---------------------------------------------------------------------------------------------------------
        fragmentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //---------------------------------------------------------------------------------------------------------
        // Try fetching patient's active reminders
        //---------------------------------------------------------------------------------------------------------
        sharedViewModel.getMedicationReminders();
        // Each change builds a new adapter over the current list and attaches it, so the selection
        // icons come from the items' own flags. The no-medications text shows for a null or empty
        // list.
        sharedViewModel.getMedicationList().observe(this, new Observer<List<MedAppointmentReminders.Content>>() {
            @Override
            public void onChanged(List<MedAppointmentReminders.Content> contents) {
                adapter = new MedicineAdherenceAdapter(sharedViewModel.getMedicationList().getValue(), mListener);
                fragmentBinding.recyclerView.setAdapter(adapter);

                if (contents == null || contents.isEmpty())
                    show(fragmentBinding.tvNoMeds);
                else
                    hide(fragmentBinding.tvNoMeds);
            }
        });

        //---------------------------------------------------------------------------------------------------------
        // Week View setup stuff
        //---------------------------------------------------------------------------------------------------------
        fragmentBinding.ivNext.setOnClickListener(this);
        fragmentBinding.ivPrevious.setOnClickListener(this);

        // Choosing a day passes its date to the view model, and paging the calendar stores the new
        // week number there.
        fragmentBinding.weekView.setOnInteractionListener(new WeekCalendar.OnWeekCalendarListener() {
            @Override
            public void onSelect(Weekday weekday) {
                sharedViewModel.updateSelectedDay(weekday.getDateTime());
            }

            @Override
            public void onWeekChange(int weekNo) {
                sharedViewModel.setWeekNo(weekNo);
            }
        });
        fragmentBinding.weekView.dummySwipe();

        // The highlighted date follows the view model's selected day, so the day chosen in
        // onSelect comes back through this observer.
        sharedViewModel.getSelectedDay().observe(this, new Observer<Calendar>() {
            @Override
            public void onChanged(Calendar calendar) {
                fragmentBinding.weekView.setSelectedDate(calendar);
            }
        });

        AnalyticsUtils.logScreen(getActivity(), "bp_logging");
        // Checking rbTrack hides lytTrack and shows lytLogs; any other checked id does the
        // reverse. Both animations in a branch start together.
        fragmentBinding.rgTrackOrLog.setOnCheckedChangeListener((checkedGroup, checkedId) -> {
            if (checkedId == R.id.rbTrack) {
                AnimUtil.hideWithAnimation(getActivity(), fragmentBinding.lytTrack, R.anim.slide_out_down);
                AnimUtil.showWithAnimation(getActivity(), fragmentBinding.lytLogs, R.anim.grow_from_top);
            }

            else {
                AnimUtil.showWithAnimation(getActivity(), fragmentBinding.lytTrack, R.anim.grow_from_top);
                AnimUtil.hideWithAnimation(getActivity(), fragmentBinding.lytLogs, R.anim.slide_out_down);
            }
        });

        // While the soft keyboard is open, the button bar is set to GONE so it takes no space, and
        // it becomes visible again when the keyboard closes. Only the hide path swallows
        // exceptions.
        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen)
                    try { fragmentBinding.lytButtons.setVisibility(View.GONE); } catch (Exception ignore) { }
                else
                    fragmentBinding.lytButtons.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is taken only when the host implements the interface; otherwise it stays
        // null and is handed to the adapter as null.
        if (context instanceof MedicineAdherenceAdapter.OnInteraction) {
            mListener = (MedicineAdherenceAdapter.OnInteraction) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a detached activity; an adapter built
        // earlier still holds its own reference.
        mListener = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivNext:
                fragmentBinding.weekView.swipeRight();
                break;

            case R.id.ivPrevious:
                fragmentBinding.weekView.swipeLeft();
                break;
        }
    }

    @Override
    public void showWaitDialog(){
        // MedicineActivity's showWaitDialog and hideWaitDialog reach these through getFragment(),
        // so this horizontal bar is the screen's loading indicator.
        show(fragmentBinding.horizontalLoading);
    }
    @Override
    public void hideWaitDialog(){
        hide(fragmentBinding.horizontalLoading);
    }
    @Override
    public void showThankyou(){ }
}
