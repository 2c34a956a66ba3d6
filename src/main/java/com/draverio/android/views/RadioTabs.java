/*
 * Builds a row of equal-width text tabs on a CardView from two parallel string arrays named in XML
 * attributes: one holds labels, the other the values reported for them. Exactly one tab is marked
 * selected at a time, on both the tab container and its TextView, so selector colors and
 * backgrounds follow the state. Taps and the select method go through the same click handler,
 * which updates selectedIndex and tells the listener the tapped tab's value.
 */
package com.draverio.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.draverio.android.R;
import com.draverio.android.utils.AndroidUtils;

import java.util.Arrays;
import java.util.List;

public class RadioTabs extends CardView {

    OnTabInteration mListener;
    /**
     * The items and values fields hold array resource ids; selectedIndex is a 0-based position in
     * the lists.
     */
    int items, values, selectedIndex = 0;
    List<String> list,listValues;

    public RadioTabs(Context context) {
        super(context);

    }

    /**
     * Only this constructor builds tabs, and listValues must be at least as long as list, or
     * listValues.get(i) in the loop throws.
     */
    public RadioTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.RadioTabs,
                0, 0);
        try {
            // Indices into the RadioTabs styleable: 2 = items, 1 = values, 0 = selected position (1-based)
            items = a.getResourceId(2, R.array.food_type);
            values = a.getResourceId(1, R.array.food_type_values);
            // The attribute is 1-based, so a value of 2 selects index 1; when it is absent the
            // default 1 selects the first tab.
            selectedIndex = a.getInteger(0, 1) - 1;
            list = Arrays.asList(context.getResources().getStringArray(items));
            listValues = Arrays.asList(context.getResources().getStringArray(values));

        }
        finally {
            a.recycle();
        }
        final LinearLayout mainLinearLayout = new LinearLayout(context);
        mainLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // A weight sum equal to the tab count, with each tab at weight 1 and width 0, gives equal
        // widths; with 3 tabs each gets a third of the row.
        mainLinearLayout.setWeightSum(list.size());
        mainLinearLayout.setBackgroundResource(R.drawable.rounded_rectangle);
        mainLinearLayout.setClipToPadding(true);

        final LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        textViewParams.gravity = Gravity.CENTER;
        AndroidUtils.dpToPx(context, 5.0f);
        final int pxOfPadding = AndroidUtils.dpToPx(context, 5.0f);
        final LayoutParams itemParams = new LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This is a 1-pixel-wide vertical divider added after each tab's text.
        final LayoutParams lineParams = new FrameLayout.LayoutParams(1, LayoutParams.MATCH_PARENT);
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(textViewParams);
            TextView textView = new TextView(context);
            textView.setPadding(pxOfPadding, pxOfPadding, pxOfPadding, pxOfPadding);
            textView.setLayoutParams(itemParams);
            textView.setGravity(Gravity.CENTER);
            if (i == selectedIndex) {
                textView.setSelected(true);
                linearLayout.setSelected(true);
            }

            textView.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_radio_tabs_text));
            textView.setText(list.get(i));
            linearLayout.addView(textView);
            linearLayout.setBackgroundResource(R.drawable.selector_radio_tabs_text_inverse);
            View line = new View(context);
            line.setLayoutParams(lineParams);
            line.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            linearLayout.addView(line);
            // The value is kept as the tag so the handler can report it and select can find this
            // tab with findViewWithTag.
            linearLayout.setTag(listValues.get(i));
            linearLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab that is already selected does nothing and does not call the
                    // listener again.
                    if (!v.isSelected()) {
                        // Every tab and its TextView are cleared first, so exactly one tab stays
                        // selected afterwards.
                        for (int i = 0; i < mainLinearLayout.getChildCount(); i++) {
                            ((LinearLayout) (mainLinearLayout.getChildAt(i))).getChildAt(0).setSelected(false);
                            ((LinearLayout) (mainLinearLayout.getChildAt(i))).setSelected(false);
                        }
                        ((LinearLayout) v).getChildAt(0).setSelected(true);
                        v.setSelected(true);
                        selectedIndex = index;
                        if (mListener != null)
                            mListener.onSelect(v, (String) v.getTag());
                    }
                }
            });
            mainLinearLayout.addView(linearLayout);
        }

        this.addView(mainLinearLayout);

    }

    /**
     * This returns the value from listValues, not the label shown on the tab.
     */
    public String getSelectedValue(){
        return listValues.get(selectedIndex);
    }

    /**
     * Matching ignores case, and a value with no match changes nothing. Because performClick runs
     * the tab's click handler, the listener is notified unless that tab was already selected. A
     * null argument throws NullPointerException at equalsIgnoreCase.
     */
    public void select(String time) {
        for (int i = 0; i < listValues.size(); i++) {
            if(time.equalsIgnoreCase(listValues.get(i))){
                // This looks the tab up by the exact stored value, so for duplicate values the
                // first tab carrying that tag is clicked.
                View v = this.findViewWithTag(listValues.get(i));
                v.performClick();
            }
        }
    }

    public OnTabInteration getListener() {
        return mListener;
    }

    public void setOnInteractionListener(OnTabInteration mListener) {
        this.mListener = mListener;
    }


    public interface OnTabInteration {
        void onSelect(View v, String value);
    }
}
