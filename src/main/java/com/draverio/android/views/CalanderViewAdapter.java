/*
 * Pages through a list of weeks in a ViewPager, one page for each inner list of days. Each page
 * inflates item_weekly_calander, hands its week to the WeekView inside, and passes that WeekView's
 * day selections on to the OnSelectedDayChanged listener given at construction. The page view
 * itself is the key object returned to the pager, which isViewFromObject relies on.
 */
package com.draverio.android.views;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.draverio.android.R;

import java.util.Calendar;
import java.util.List;

public class CalanderViewAdapter extends PagerAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    private List<List<Calendar>> weeks;
    private OnSelectedDayChanged mListener;

    public CalanderViewAdapter(Context context, List<List<Calendar>> weeks, OnSelectedDayChanged mListener) {
        this.context = context;
        this.weeks = weeks;
        this.mListener = mListener;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        // A failure while building a page is logged, and the view is returned anyway as the key,
        // possibly null or never added to the container.
        try {
            view = layoutInflater.inflate(R.layout.item_weekly_calander, null, false);
            final WeekView weekView = (WeekView) view.findViewById(R.id.wv);
            weekView.setWeekdays(weeks.get(position));
            weekView.setOnInteractionListener(new WeekView.OnWeekDayListener() {
                @Override
                public void onSelect(View v, Calendar d) {
                    // The WeekView, not the tapped day cell, is passed as v; mListener must be
                    // non-null by the time a day is selected.
                    mListener.onChange(weekView, d);
                }
            });
            container.addView(view);
        } catch (Exception e) {
            Log.d("ERRORRR", e.toString());
        }

        return view;
    }

    @Override
    public int getCount() {
        // A null week list counts as zero pages.
        return weeks != null ? weeks.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface OnSelectedDayChanged {
        void onChange(View v, Calendar day);
    }

}
