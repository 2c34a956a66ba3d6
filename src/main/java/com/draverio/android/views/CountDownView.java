package com.draverio.android.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverio.android.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows the days, hours, minutes and seconds left until endTime, redrawn every second by a Timer
 * until the time runs out or the view is detached.
 */
public class CountDownView extends LinearLayout {


    /**
     * Epoch milliseconds, compared with System.currentTimeMillis(). It stays 0 until setEndTime,
     * so the first updateView calls find no time left and schedule nothing.
     */
    long endTime;

    Timer timer = new Timer();
    Activity activity;

    public CountDownView(Context context) {
        super(context);
        updateView();

    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateView();

    }

    /**
     * The activity is needed because timer ticks run off the UI thread and post their text updates
     * through runOnUiThread. With a null activity the ticks still compute but never update the
     * screen.
     */
    public void setEndTime(Activity activity, long endTime) {
        this.activity = activity;
        this.endTime = endTime;
        updateView();
    }

    // Current time in milliseconds

    long currentTime;

    // Time left in milliseconds

    long timeLeft;

    // Time components

    int days, hours, minutes, seconds;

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

    /**
     * Inflates a new layout on every call and swaps it in, so views from earlier calls are
     * dropped.
     */
    public void updateView() {
        LayoutInflater mInflater;
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final RelativeLayout layout = (RelativeLayout) mInflater.inflate(R.layout.layout_countdown, null, false);

        // Current time in milliseconds
        currentTime = System.currentTimeMillis();
        // Time left in milliseconds
        timeLeft = endTime - currentTime;
        if (timeLeft >= 0) {
            // Time components
            // Convert milliseconds into days
            days = (int) (timeLeft / (1000 * 60 * 60 * 24));
            // Each remainder carries into the next unit, e.g. 90,061,000 ms = 1 day, remainder
            // 3,661,000 = 1 h, remainder 61,000 = 1 min, remainder 1,000 = 1 s.
            timeLeft = timeLeft % (1000 * 60 * 60 * 24);

            // Convert milliseconds into hours
            hours = (int) (timeLeft / (1000 * 60 * 60));
            timeLeft = timeLeft % (1000 * 60 * 60);

            // Convert milliseconds into minutes
            minutes = (int) (timeLeft / (1000 * 60));
            timeLeft = timeLeft % (1000 * 60);

            // Convert milliseconds into seconds
            seconds = (int) (timeLeft) / 1000;

            final TextView
                    tvDays = (TextView) layout.findViewById(R.id.tvDays),
                    tvHours = (TextView) layout.findViewById(R.id.tvHours),
                    tvMinutes = (TextView) layout.findViewById(R.id.tvMinutes),
                    tvSeconds = (TextView) layout.findViewById(R.id.tvSeconds);

            tvDays.setText(String.valueOf(days));
            tvHours.setText(String.valueOf(hours));
            tvMinutes.setText(String.valueOf(minutes));
            tvSeconds.setText(String.valueOf(seconds));

            // Cancel the earlier timer so repeated calls never leave two timers ticking. A
            // cancelled Timer cannot be rescheduled, hence the new instance.
            timer.cancel();
            timer = new Timer();
            // First tick runs at once, then every 1000 ms at a fixed rate.
            timer.scheduleAtFixedRate(new TimerTask() {
                TextView
                        tvDays = (TextView) layout.findViewById(R.id.tvDays),
                        tvHours = (TextView) layout.findViewById(R.id.tvHours),
                        tvMinutes = (TextView) layout.findViewById(R.id.tvMinutes),
                        tvSeconds = (TextView) layout.findViewById(R.id.tvSeconds);

                public void run() {
                    try {
                        // Current time in milliseconds
                        currentTime = System.currentTimeMillis();
                        // Time left in milliseconds

                        timeLeft = endTime - currentTime;
                        if (timeLeft >= 0) {
                            // Time components
                            // Convert milliseconds into days
                            days = (int) (timeLeft / (1000 * 60 * 60 * 24));
                            timeLeft = timeLeft % (1000 * 60 * 60 * 24);

                            // Convert milliseconds into hours
                            hours = (int) (timeLeft / (1000 * 60 * 60));
                            timeLeft = timeLeft % (1000 * 60 * 60);

                            // Convert milliseconds into minutes
                            minutes = (int) (timeLeft / (1000 * 60));
                            timeLeft = timeLeft % (1000 * 60);

                            // Convert milliseconds into seconds
                            seconds = (int) (timeLeft) / 1000;
                            if (activity != null)
                                activity.runOnUiThread(() -> {
                                    // Looks the labels up again if they were not found when the
                                    // task was created.
                                    if (tvDays == null) {
                                        tvDays = (TextView) layout.findViewById(R.id.tvDays);
                                        tvHours = (TextView) layout.findViewById(R.id.tvHours);
                                        tvMinutes = (TextView) layout.findViewById(R.id.tvMinutes);
                                        tvSeconds = (TextView) layout.findViewById(R.id.tvSeconds);
                                    }
                                    tvDays.setText(String.valueOf(days));
                                    tvHours.setText(String.valueOf(hours));
                                    tvMinutes.setText(String.valueOf(minutes));
                                    tvSeconds.setText(String.valueOf(seconds));
                                });
                        } else {
                            // Once the end time has passed the timer stops itself, and the last
                            // values shown stay on screen.
                            timer.cancel();
                        }
                    } catch (Exception e) {
                        // Logged rather than rethrown, because an uncaught exception in a
                        // TimerTask kills the Timer thread.
                        Log.d("CountDownView", e.toString());
                    }

                }
            }, 0, 1000);
        }
        // Replace the previous content with the freshly inflated layout.
        this.removeAllViews();
        this.addView(layout);
    }

}
