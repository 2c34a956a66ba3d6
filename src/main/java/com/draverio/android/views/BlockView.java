/*
 * A RelativeLayout that inflates layout_block_view in either constructor and adds it as a child;
 * makeViews is public, and each further call adds another copy.
 */
package com.draverio.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.draverio.android.R;

public class BlockView extends RelativeLayout {

    public BlockView(Context context) {
        super(context);
        makeViews();
    }

    public BlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeViews();
    }

    public void makeViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout newContainer = (RelativeLayout) inflater.inflate(R.layout.layout_block_view, null, false);
        addView(newContainer);
    }
}
