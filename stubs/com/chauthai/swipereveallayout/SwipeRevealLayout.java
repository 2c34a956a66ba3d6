// Stand-in for the SwipeRevealLayout library (not served here): a row whose top (last) child slides aside on a swipe to reveal the child beneath it.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private boolean opened;
    private boolean dragLocked;
    private float downX;
    private OnStateChangeListener stateChangeListener;

    public SwipeRevealLayout(Context context) {
        super(context);
    }

    /**
     * The attributes go only to FrameLayout, so the library's own ones, such as dragEdge and mode,
     * are not read here.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animation) {
        setOpened(true, animation);
    }

    public void close(boolean animation) {
        setOpened(false, animation);
    }

    public void setLockDrag(boolean lock) {
        dragLocked = lock;
    }

    public boolean isDragLocked() {
        return dragLocked;
    }

    void setOnStateChangeListener(OnStateChangeListener listener) {
        stateChangeListener = listener;
    }

    private View mainView() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    /** How far the top child moves: the width of the child beneath it. */
    private float revealWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    private void setOpened(boolean open, boolean animation) {
        boolean changed = opened != open;
        opened = open;
        View main = mainView();
        if (main != null) {
            float x = open ? revealWidth() * (getLayoutDirection() == LAYOUT_DIRECTION_RTL ? -1 : 1) : 0;
            if (animation && isLaidOut()) {
                main.animate().translationX(x).setDuration(200).start();
            } else {
                main.setTranslationX(x);
            }
        }
        if (changed && stateChangeListener != null) {
            stateChangeListener.onStateChanged(this, open);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setOpened(opened, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (dragLocked || mainView() == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Unlike the library, where the top child follows the finger during a drag, nothing moves here
     * until ACTION_UP, which then snaps open or shut past half the reveal width.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragLocked || mainView() == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = (event.getX() - downX) * (getLayoutDirection() == LAYOUT_DIRECTION_RTL ? -1 : 1);
            if (Math.abs(dx) > revealWidth() / 2f) {
                setOpened(dx > 0, true);
            }
        }
        return true;
    }

    interface OnStateChangeListener {
        void onStateChanged(SwipeRevealLayout layout, boolean opened);
    }
}
