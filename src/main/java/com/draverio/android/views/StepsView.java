/*
 * Draws a row of tick icons, one per step, over a dotted-line background, with the icons up to the
 * current step filled. updateView rebuilds all icons from totalSteps and the stored index, while
 * setCurrentStep only swaps icon images on the existing children.
 */
package com.draverio.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.draverio.android.R;
import com.nex3z.flowlayout.FlowLayout;

public class StepsView extends FlowLayout {
    int totalSteps = 3;
    /**
     * The field holds a 0-based index; at its initial 0 the first icon is already filled.
     */
    int currentStep = 0;

    int checked_icon = R.drawable.ic_tick_filled;

    int unchecked_icon = R.drawable.ic_tick_unfilled;


    public StepsView(Context context) {
        super(context);
        updateView();

    }

    public StepsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateView();

    }

    /**
     * totalSteps is assigned after the field initializer has run, so updateView builds this many
     * icons instead of 3.
     */
    public StepsView(Context context, AttributeSet attrs, int totalSteps) {
        super(context, attrs);
        this.totalSteps = totalSteps;
        updateView();

    }

    public int getCurrentStep() {
        return currentStep;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
        updateView();
    }
    /**
     * The argument is 1-based and values above totalSteps are clamped. With totalSteps 3,
     * setCurrentStep(2) stores 1 and fills the first two icons; setCurrentStep(0) stores -1 and
     * leaves all three unfilled.
     */
    public void setCurrentStep(int currentStep) {
        if(currentStep>totalSteps){
            currentStep =  totalSteps;
        }
        this.currentStep = currentStep-1;
        for (int i = 0; i < getChildCount(); i++) {
            ImageView imageView = ((ImageView) this.getChildAt(i));
            imageView.setImageResource(i < this.currentStep||i==this.currentStep ? checked_icon : unchecked_icon);
        }
    }


    public void updateView() {
        this.setBackgroundResource(R.drawable.dotted_line_primary);
        this.removeAllViews();

        for (int i = 0; i < totalSteps; i++) {
            ImageView imageView = new ImageView(this.getContext());
            imageView.setImageResource(i < currentStep||i==currentStep ? checked_icon : unchecked_icon);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Only the first two icons get the line background, whatever totalSteps is.
            if (i < 2) {
                imageView.setBackgroundResource(R.drawable.line_primary);
            }
            this.addView(imageView);
        }
    }

}
