/*
 * Draws a horizontal progress bar of tick icons joined by short line segments, rebuilding every
 * child whenever the step count, current step or colour changes. Each setter stores its value and
 * calls updateView, which clears the layout and adds totalSteps icons with one line between each
 * neighbouring pair, every child given equal weight.
 */
package com.draverio.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.draverio.android.R;
import com.draverio.android.utils.AndroidUtils;

public class StepsView2 extends LinearLayout {
    int totalSteps = 6;
    /**
     * Zero-based index of the last completed step; -1 means no icon is filled.
     */
    int currentStep = 0;
    boolean isRed = false;

    public StepsView2(Context context) {
        super(context);
        updateView();
    }

    public StepsView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateView();
    }

    public StepsView2(Context context, AttributeSet attrs, int totalSteps) {
        super(context, attrs);
        this.totalSteps = totalSteps;
        updateView();
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
        updateView();
    }

    /**
     * Takes a one-based step, clamps it to 0..totalSteps and stores it minus one, so 3 becomes
     * index 2 and 0 becomes -1.
     */
    public void setCurrentStep(int currentStep) {
        if(currentStep<0) {
            currentStep = 0;
        }
        if(currentStep>this.totalSteps) {
            currentStep = this.totalSteps;
        }
        this.currentStep = currentStep-1;
        updateView();
    }

    int checked_icon = R.drawable.ic_tick_filled;
    int unchecked_icon = R.drawable.ic_tick_unfilled;
    /**
     * Red drawables are picked only when val is true, and icons and lines switch together on the
     * rebuild that follows.
     */
    public void setRed(boolean val) {
        isRed = val;
        if(isRed) {
            checked_icon = R.drawable.ic_tick_filled_red;
            unchecked_icon = R.drawable.ic_tick_unfilled_red;
        }
        updateView();
    }

    public void updateView() {
        removeAllViews();
        setOrientation(HORIZONTAL);
        // One weight unit per icon plus one per connecting line, so 6 steps give 6 + 5 = 11 and
        // each child takes one eleventh of the width.
        setWeightSum(totalSteps+totalSteps-1);
        for(int currStep = 0; currStep<totalSteps; currStep++) {
            ImageView icon = new ImageView(getContext());
            // Icons up to and including currentStep are filled; with currentStep 2 and 6 steps,
            // icons 0, 1 and 2 are filled and 3 to 5 stay empty.
            icon.setImageResource(currStep<currentStep || currStep==currentStep ? checked_icon : unchecked_icon);
            icon.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            addView(icon);
            if((currStep+1)<totalSteps) {
                View line = new View(getContext());
                LayoutParams lp = new LayoutParams(0, AndroidUtils.dpToPx(getContext(), 4), 1.0f);
                lp.gravity = Gravity.CENTER_VERTICAL;
                line.setLayoutParams(lp);
                // The line after icon i is dark only when i is below currentStep, so with
                // currentStep 2 the lines after icons 0 and 1 are dark and the rest light.
                line.setBackgroundResource(currStep<currentStep ? R.drawable.line_primary : R.drawable.line_primary_light);
                if(isRed) {
                    line.setBackgroundResource(currStep<currentStep ? R.drawable.line_primary_red : R.drawable.line_primary_light_red);
                }
                addView(line);
            }
        }
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public int getTotalSteps() {
        return totalSteps;
    }
}
