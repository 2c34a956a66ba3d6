/*
 * Horizontal day strip covering 52 weeks before the profile's plan start date (or now), plus the
 * current plan's getWeekNumber() weeks, with one Weekday per day. It is shown through
 * WeekdayAdapter in a RecyclerView with a SnapToBlock helper attached. The weekdays list is shared
 * with the adapter, so selection changes are made on its entries in place and then pushed with
 * notifyDataSetChanged. Snap callbacks store the snapped index in snapPosition and turn it into a
 * week number for the listener, and the swipe methods scroll seven positions away from that stored
 * index. In right-to-left locales the list is reversed, so index 0 holds the newest day.
 */
package com.draverio.android.views.weeklyCalendar;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.model.CurrentPatientPlan;
import com.draverio.android.model.Profile;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.LocaleManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class WeekCalendar extends LinearLayout implements WeekdayAdapter.OnWeekdayInteraction {
    RecyclerView recyclerView;
    WeekdayAdapter adapter;
    /**
     * Filled only in makeViews and handed by reference to the adapter; entries are toggled with
     * setSelected and never replaced.
     */
    final List<Weekday> weekdays = new ArrayList<>();
    /**
     * Adapter index of the last snapped block, set by onBlockSnap; starts at the newest day chosen
     * at the end of makeViews.
     */
    int snapPosition = 0;

    OnWeekCalendarListener mListener;
    int RTL = -1;

    /**
     * Builds no child views; makeViews has to run before the selection and swipe methods, which
     * use recyclerView and adapter.
     */
    public WeekCalendar(final Context context) {
        super(context);

        RTL = LocaleManager.isRTL() ? -1 : 1;
    }

    public WeekCalendar(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        makeViews();
    }

    public void makeViews() {
        LayoutInflater inflator = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout view = (LinearLayout) inflator.inflate(R.layout.calander_view, null, false);

        recyclerView = (RecyclerView) view.getChildAt(0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        SnapToBlock snapToBlock = new SnapToBlock(1);
        snapToBlock.attachToRecyclerView(recyclerView);

        snapToBlock.setSnapBlockCallback(new SnapToBlock.SnapBlockCallback() {
            @Override
            public void onBlockSnap(int snapPosition) {
                CurrentPatientPlan plan = AppState.getCurrentPlan();
                int currentWeek = 0;
                if (plan != null) {
                    currentWeek = plan.getWeekNumberWithOffset(52);
                    // In right-to-left order index 0 is the newest day, so each seven positions
                    // from it is one week before W = getWeekNumberWithOffset(52): snapPosition 0
                    // keeps W, 1 to 7 give W-1, and 8 gives offset 1 and W-2.
                    if (LocaleManager.isRTL()) {
                        if (snapPosition > 0) {
                            int offset = (snapPosition - 1) / 7;
                            currentWeek = (plan.getWeekNumberWithOffset(52) - offset) - 1;
                        }
                    } else {
                        // In left-to-right order the expression reduces to offset + 1, counting
                        // weeks up from index 0: snapPosition 14 gives offset 2 and week 3.
                        int offset = (snapPosition) / 7;
                        currentWeek = (plan.getWeekNumberWithOffset(52) - (plan.getWeekNumberWithOffset(52) - offset)) + 1;
                    }

                    if (mListener != null)
                        mListener.onWeekChange(currentWeek);

                }
                // Stored even when there is no plan and no week is reported, so the swipe methods
                // start from the latest snapped index.
                WeekCalendar.this.snapPosition = snapPosition;
            }

            @Override
            public void onBlockSnapped(int snapPosition) {

            }
        });

        Profile patient = AppState.getProfile();

        CurrentPatientPlan plan = AppState.getCurrentPlan();
        Calendar startDate = Calendar.getInstance();
        // Without a profile start date the range is anchored on the current time.
        if (patient != null && patient.getPlanStartDate() != null) {
            startDate.setTimeInMillis(patient.getPlanStartDate());
        } else {
            startDate.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
        }
        // Go back 52 weeks to load previous weeks
        int daysBack = (52 * 7);
        startDate.add(Calendar.DATE, -daysBack);

        Calendar now = Calendar.getInstance();
        // 364 days of history plus seven per plan week, e.g. getWeekNumber() of 3 gives 364 + 21 =
        // 385 days; with no plan only the 364 days before the start date are built.
        int numberDays = ((52 * 7) + ((plan != null ? plan.getWeekNumber() : 0) * 7));
        for (int i = 0; i < (numberDays); i++) {
            // Each Weekday keeps the Calendar it is given, so a fresh instance is copied from
            // startDate, which the loop keeps advancing a day at a time.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startDate.getTimeInMillis());
            Weekday weekday = new Weekday(calendar);
            weekdays.add(weekday);
            // Today is matched by year and day of year, ignoring the time, and becomes the initial
            // selection.
            if (calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                weekdays.get(i).setSelected(true);
            }
            startDate.add(Calendar.DAY_OF_MONTH, 1);
        }

        if (LocaleManager.isRTL()) {
            Collections.reverse(weekdays);
        }

        adapter = new WeekdayAdapter(weekdays, WeekCalendar.this);

        recyclerView.setAdapter(adapter);

        // scroll to end


        if (LocaleManager.isRTL())
            recyclerView.scrollToPosition(0);
        else
            recyclerView.scrollToPosition(weekdays.size() - 1);


        addView(view);

        // Scroll target and snapPosition both point at the newest day: index 0 after the
        // right-to-left reversal, otherwise the last index.
        if (LocaleManager.isRTL()) {
            snapPosition = 0;
        } else {
            snapPosition = weekdays.size() - 1;
        }
    }

    /**
     * Called by the adapter on a click; days after the end of today are ignored, otherwise every
     * entry is cleared, the clicked one selected, the whole list rebound and the listener told.
     */
    @Override
    public void onSelect(final int pos, final Weekday weekday) {
        if (weekday.getDateTime().getTimeInMillis() <= DateTimeUtils.getEndOfDay(Calendar.getInstance()).getTime()) {
            for (int i = 0; i < weekdays.size(); i++) {
                weekdays.get(i).setSelected(false);
            }
            weekdays.get(pos).setSelected(true);
            adapter.notifyDataSetChanged();
            if (mListener != null)
                mListener.onSelect(weekday);
        }
    }

    /**
     * Selects each entry on the same year and day of year as currentCalendar; a date after the end
     * of today leaves the selection untouched, and a date outside the range leaves nothing
     * selected.
     */
    public void setSelectedDate(Calendar currentCalendar) {
        if (currentCalendar.getTimeInMillis() <= DateTimeUtils.getEndOfDay(Calendar.getInstance()).getTime()) {
            for (int i = 0; i < weekdays.size(); i++) {
                weekdays.get(i).setSelected(false);
                if (weekdays.get(i).getDateTime().get(Calendar.YEAR) == (currentCalendar).get(Calendar.YEAR) && weekdays.get(i).getDateTime().get(Calendar.DAY_OF_YEAR) == (currentCalendar).get(Calendar.DAY_OF_YEAR)) {
                    weekdays.get(i).setSelected(true);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Left-to-right only: jumps seven positions toward index 0, then 200 ms later nudges the list
     * 50 px and calls swipeNext, which reads snapPosition as it is at that moment.
     */
    public void dummySwipe() {
        if (!LocaleManager.isRTL()) {
            recyclerView.scrollToPosition(snapPosition - 7);

            new Handler().postDelayed(() -> {
                recyclerView.smoothScrollBy(50, 0);
                swipeNext();
            }, 200);
        }
    }

    /**
     * Gesture direction is mirrored in right-to-left order because the list is reversed there.
     */
    public void swipeLeft() {
        if (LocaleManager.isRTL())
            swipeBack();
        else
            swipeNext();
    }

    public void swipeRight() {
        if (LocaleManager.isRTL())
            swipeNext();
        else
            swipeBack();
    }

    /**
     * scrollToPosition jumps without animation and a small smooth scroll follows 200 ms later;
     * snapPosition itself changes only when onBlockSnap reports a snap.
     */
    private void swipeBack() {
        recyclerView.scrollToPosition(snapPosition + 7);

        new Handler().postDelayed(() -> recyclerView.smoothScrollBy(50, 0), 200);
    }

    /**
     * Does nothing at index 0; otherwise targets seven positions toward index 0, with a 1 px nudge
     * instead of swipeBack's 50 px.
     */
    private void swipeNext() {
        if (snapPosition > 0) {
            recyclerView.scrollToPosition(snapPosition - 7);

            new Handler().postDelayed(() -> recyclerView.smoothScrollBy(1, 0), 200);
        }
    }

    public OnWeekCalendarListener getListener() {
        return mListener;
    }

    public void setOnInteractionListener(OnWeekCalendarListener listener) {
        this.mListener = listener;
    }

    /**
     * onSelect receives the chosen Weekday; onWeekChange receives the week number derived in
     * onBlockSnap.
     */
    public interface OnWeekCalendarListener {
        void onSelect(Weekday weekday);

        void onWeekChange(int currentWeek);
    }

}
