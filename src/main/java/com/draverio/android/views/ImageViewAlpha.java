/*
 * Image view whose opacity follows its activated state: fully opaque when activated, 30% opaque
 * otherwise, on top of any effect the super call has.
 */
package com.draverio.android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewAlpha extends AppCompatImageView {

    public ImageViewAlpha(Context context) {
        super(context);
    }

    public ImageViewAlpha(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        this.setAlpha(activated ? 1.0f : 0.3f);
    }

}
