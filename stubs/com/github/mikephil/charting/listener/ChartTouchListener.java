// Stand-in for the MPAndroidChart library (not served here): turns touches on a chart into the gestures its OnChartGestureListener is told of.
package com.github.mikephil.charting.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The library's class is abstract, typed by its chart, and implements View.OnTouchListener with
 * onTouch(View, MotionEvent).
 */
public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener {
    private final GestureDetector detector;
    private OnChartGestureListener listener;
    private ChartGesture lastGesture = ChartGesture.NONE;

    public ChartTouchListener(Context context) {
        detector = new GestureDetector(context, this);
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouch(MotionEvent event) {
        if (listener == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            listener.onChartGestureStart(event, lastGesture);
        }
        detector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            listener.onChartGestureEnd(event, lastGesture);
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        lastGesture = ChartGesture.SINGLE_TAP;
        listener.onChartSingleTapped(e);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        lastGesture = ChartGesture.DOUBLE_TAP;
        listener.onChartDoubleTapped(e);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        lastGesture = ChartGesture.LONG_PRESS;
        listener.onChartLongPressed(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        lastGesture = ChartGesture.FLING;
        listener.onChartFling(e1, e2, velocityX, velocityY);
        return true;
    }

    public enum ChartGesture {
        /**
         * The library's enum also has DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM and ROTATE.
         */
        NONE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }
}
