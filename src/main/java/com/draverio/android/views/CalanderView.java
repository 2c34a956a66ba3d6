/*
 * A LinearLayout that registers as CalanderViewAdapter's day-selection listener; makeViews builds
 * nothing, onChange ignores the day, and only the attribute constructor calls makeViews.
 */
package com.draverio.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Calendar;

public class CalanderView extends LinearLayout implements CalanderViewAdapter.OnSelectedDayChanged {

    public CalanderView(Context context) {
        super(context);
    }

    public CalanderView(final Context outerContext, AttributeSet attrs) {
        super(outerContext, attrs);
        makeViews();
    }

    public void makeViews() {}

    @Override
    public void onChange(View v, Calendar day) {

    }
}
