/*
 * Shows the days, hours, minutes and seconds left until endTime, in epoch milliseconds, and
 * refreshes them every second. Each updateView call inflates a fresh layout_countdown_hourly,
 * fills it from the current time, replaces any earlier timer with a new one and swaps the new
 * layout in. Ticks compute on the Timer's thread and push text to the UI thread through the
 * Activity given to setEndTime; without one, the numbers are computed but not shown. The
 * constructors run with endTime 0, so until setEndTime is called they only inflate the layout.
 */
package com.draverio.android.views;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverio.android.R;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownHourlyView extends LinearLayout {

    long endTime;
    /**
     * These fields are shared by the UI thread and the timer thread; each tick overwrites them
     * before posting them.
     */
    int days;
    int hours;
    int minutes;
    int seconds;
    long currentTime;
    long timeLeft;
    Timer timer = new Timer();
    /**
     * Used only to reach the UI thread from timer ticks; setEndTime sets it.
     */
    Activity activity;

    public CountDownHourlyView(Context context) {
        super(context);
        updateView();
    }

    public CountDownHourlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateView();
    }

    public void setEndTime(Activity currentActivity, long endTime) {
        this.activity = currentActivity;
        this.endTime = endTime;
        updateView();
    }

    public void updateView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout newView = (RelativeLayout) inflater.inflate(R.layout.layout_countdown_hourly, null, false);

        currentTime = System.currentTimeMillis();
        timeLeft = endTime - currentTime;
        // A past endTime leaves the newly inflated texts as the layout defines them and schedules
        // no new timer.
        if (timeLeft >= 0) {
            // Splits the remainder unit by unit: 90,061,000 ms gives 1 day and leaves 3,661,000 ms
            // for 1 hour, then 61,000 ms gives 1 minute and the last 1,000 ms gives 1 second.
            this.days = (int) (timeLeft / DateUtils.DAY_IN_MILLIS);
            timeLeft %= DateUtils.DAY_IN_MILLIS;
            this.hours = (int) (timeLeft / DateUtils.HOUR_IN_MILLIS);
            timeLeft %= DateUtils.HOUR_IN_MILLIS;
            this.minutes = (int) (timeLeft / DateUtils.MINUTE_IN_MILLIS);
            timeLeft %= DateUtils.MINUTE_IN_MILLIS;
            // timeLeft is under a minute here, so casting it to int cannot overflow.
            this.seconds = (int) (timeLeft) / 1000;

            TextView tvDays = (TextView) newView.findViewById(R.id.tvDays);
            TextView tvHours = (TextView) newView.findViewById(R.id.tvHours);
            TextView tvMinutes = (TextView) newView.findViewById(R.id.tvMinutes);
            TextView tvSeconds = (TextView) newView.findViewById(R.id.tvSeconds);

            tvDays.setText(String.valueOf(this.days));
            tvHours.setText(String.valueOf(this.hours));
            tvMinutes.setText(String.valueOf(this.minutes));
            tvSeconds.setText(String.valueOf(this.seconds));

            // A cancelled java.util.Timer takes no new tasks, so a new Timer is created after the
            // previous countdown is stopped.
            timer.cancel();
            timer = new Timer();

            // Runs once right away, then every 1000 ms on the timer's own thread, which is why
            // views are touched only inside runOnUiThread.
            timer.scheduleAtFixedRate(new TimerTask() {
                TextView tvDays = (TextView) newView.findViewById(R.id.tvDays);
                TextView tvHours = (TextView) newView.findViewById(R.id.tvHours);
                TextView tvMinutes = (TextView) newView.findViewById(R.id.tvMinutes);
                TextView tvSeconds = (TextView) newView.findViewById(R.id.tvSeconds);

                @Override
                public void run() {
                    try {
                        currentTime = System.currentTimeMillis();
                        timeLeft = endTime - currentTime;
                        if (timeLeft >= 0) {
                            days = (int) (timeLeft / DateUtils.DAY_IN_MILLIS);
                            timeLeft %= DateUtils.DAY_IN_MILLIS;
                            hours = (int) (timeLeft / DateUtils.HOUR_IN_MILLIS);
                            timeLeft %= DateUtils.HOUR_IN_MILLIS;
                            minutes = (int) (timeLeft / DateUtils.MINUTE_IN_MILLIS);
                            timeLeft %= DateUtils.MINUTE_IN_MILLIS;
                            seconds = (int) (timeLeft) / 1000;

                            if (activity != null)
                                activity.runOnUiThread(() -> {
                                    if (tvDays == null) {
                                        tvDays = (TextView) newView.findViewById(R.id.tvDays);
                                        tvHours = (TextView) newView.findViewById(R.id.tvHours);
                                        tvMinutes = (TextView) newView.findViewById(R.id.tvMinutes);
                                        tvSeconds = (TextView) newView.findViewById(R.id.tvSeconds);
                                    }
                                    tvDays.setText(String.valueOf(days));
                                    tvHours.setText(String.valueOf(hours));
                                    tvMinutes.setText(String.valueOf(minutes));
                                    tvSeconds.setText(String.valueOf(seconds));
                                });
                        } else {
                            // The task cancels its own timer once endTime has passed, ending the
                            // ticks.
                            timer.cancel();
                        }
                    } catch (Exception e) {
                        Log.d("CountDownHourlyView", e.toString());
                    }
                }
            }, 0, 1000);
        }

        // Each call swaps out the whole child layout, so TextViews held by an earlier timer are no
        // longer on screen.
        removeAllViews();
        addView(newView);
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the ticking that onDetachedFromWindow stopped again, with the time left now. Once
        // endTime has passed, the last values shown stay.
        if (endTime >= System.currentTimeMillis())
            updateView();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Otherwise the timer's thread ticks on until endTime, holding the activity and this view.
        timer.cancel();
        super.onDetachedFromWindow();
    }
}
