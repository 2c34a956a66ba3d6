/*
 * Shows a meal-plan prompt inflated from one layout, with a close icon and a submit button. Both
 * clicks go to an optional listener, and without one either click just hides the view.
 */
package com.draverio.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draverio.android.R;

public class GetMealPlanView extends RelativeLayout {
    ImageView ivClose;
    Button btnSubmit;
    OnInteraction mListener;

    public GetMealPlanView(Context context) {
        super(context);
        makeViews();

    }

    public GetMealPlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeViews();

    }

    public void makeViews() {
        LayoutInflater mInflater;
        mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final RelativeLayout layout = (RelativeLayout) mInflater.inflate(R.layout.layout_get_meal_plan, null, false);

        btnSubmit = layout.findViewById(R.id.btnSubmit);
        ivClose = layout.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClose();
                } else {
                    GetMealPlanView.this.setVisibility(GONE);
                }
            }
        });
        // Unlike EmailPopupView there is no input to check, so a submit always reaches the
        // listener, with onClose first and onSubmit second.
        btnSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClose();
                    mListener.onSubmit(v);
                } else {
                    GetMealPlanView.this.setVisibility(GONE);
                }
            }
        });

        this.addView(layout);
    }

    public OnInteraction getListener() {
        return mListener;
    }

    /**
     * Setting this to null again returns both buttons to hiding the view themselves.
     */
    public void setOnInteractionListener(OnInteraction mListener) {
        this.mListener = mListener;
    }

    public interface OnInteraction {
        void onClose();

        void onSubmit(View v);
    }
}
