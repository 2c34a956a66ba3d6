/*
 * A horizontal bar of tabs built from string and icon array resources named by XML attributes,
 * with defaults when they are absent. The constructor reads the resource IDs and the selected
 * index, then makeViews inflates one bottom_tab per title and wires each click to mark that tab
 * selected and notify the OnInteraction listener. The tabs at positions 1 and 7 are hidden, and
 * tab 7 gets styling that depends on the subscription state. The secondary titles and icons build
 * no tabs; they are only handed back through getPageTitle and getPageIcon.
 */
package com.draverio.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.utils.AnimUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BottomTabs extends LinearLayout {

    /**
     * Set through setOnInteractionListener; clicks still update the selection without it, just
     * with no notification.
     */
    OnInteraction mListener;

    int selectedIndex = 0;
    int titleIds;
    int iconIds;
    int secondaryTitleIds;
    int secondaryIconIds;
    List<String> titles;
    /**
     * These typed arrays stay open after construction because getIcon and getPageIcon read from
     * them on demand.
     */
    TypedArray icons;
    List<String> secondaryTitles;
    TypedArray secondaryIcons;
    List<Integer> badgeCount = new ArrayList<>();

    public BottomTabs(Context context) {
        this(context, null);
    }

    public BottomTabs(final Context outerContext, AttributeSet attrs) {
        super(outerContext, attrs);
        // Load attributes
        final TypedArray a = outerContext.getTheme().obtainStyledAttributes(
                attrs, R.styleable.BottomTabs, 0, 0);

        try {
            // Attributes are read by position within the BottomTabs styleable, so these indices
            // must follow the order of that declaration.
            titleIds = a.getResourceId(4, R.array.home_tabs);
            iconIds = a.getResourceId(0, R.array.home_tabs_icons);
            secondaryTitleIds = a.getResourceId(2, R.array.home_tabs_page_titles);
            secondaryIconIds = a.getResourceId(1, R.array.home_tabs_page_icons);
            // The attribute counts from 1: the default of 1 becomes index 0, the first tab.
            selectedIndex = a.getInteger(3, 1) - 1;

            titles = Arrays.asList(outerContext.getResources().getStringArray(titleIds));
            icons = getResources().obtainTypedArray(iconIds);

            secondaryTitles = Arrays.asList(outerContext.getResources().getStringArray(secondaryTitleIds));
            secondaryIcons = getResources().obtainTypedArray(secondaryIconIds);
        } finally {
            a.recycle();
        }
        makeViews();
    }

    public void makeViews() {
        setOrientation(HORIZONTAL);
        // Each child has weight 1 and the tabs at 1 and 7 are GONE; with ten titles, eight stay
        // visible and a sum of eight makes them fill the width.
        setWeightSum(titles.size() - 2);
        setClipToPadding(true);

        setBackground(getResources().getDrawable(R.drawable.bg_top_border, getContext().getTheme()));

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A single params object is shared by the tabs: zero width with weight 1 splits the width
        // evenly.
        LayoutParams params1 = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

        // Clears the earlier tabs, so a repeated call rebuilds the bar instead of appending to it.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            badgeCount.add(0);
            RelativeLayout tabView = (RelativeLayout) inflater.inflate(R.layout.bottom_tab, null, false);
            tabView.setLayoutParams(params1);

            ((ImageView) tabView.findViewById(R.id.iv)).setImageDrawable(icons.getDrawable(i));
            // Tab 7 skips the common tint, so the image and colors set for it further down are not
            // tinted over.
            if (i != 7)
                ((ImageView) tabView.findViewById(R.id.iv)).setImageTintList(ContextCompat.getColorStateList(getContext(), R.color.bottom_nav_icon_tint));
            ((TextView) tabView.findViewById(R.id.tv)).setText(titles.get(i));
            ((TextView) tabView.findViewById(R.id.tv)).setTextColor(ContextCompat.getColorStateList(getContext(), R.color.bottom_nav_icon_tint));

            ((TextView) tabView.findViewById(R.id.tvBadge)).setText("0");
            // On a first build the count read here is 0, so the badge starts hidden.
            tabView.findViewById(R.id.tvBadge).setVisibility(badgeCount.get(i) == 0 ? GONE : VISIBLE);

            // Set Selected Item
            if (i == selectedIndex) {
                tabView.setSelected(true);
                tabView.findViewById(R.id.iv).setSelected(true);
                tabView.findViewById(R.id.tv).setSelected(true);
            } else {
                tabView.setSelected(false);
                tabView.findViewById(R.id.iv).setSelected(false);
                tabView.findViewById(R.id.tv).setSelected(false);
            }

            // A copy of i for the click listener, which runs after the loop has finished.
            int index = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selection is set again on the children other than 7, so the clicked tab, its
                    // icon and its label show as selected and the rest are cleared.
                    for (int j = 0; j < getChildCount(); j++) {
                        if (j != 7) {
                            getChildAt(j).setSelected(j == index);
                            getChildAt(j).findViewById(R.id.iv).setSelected(j == index);
                            getChildAt(j).findViewById(R.id.tv).setSelected(j == index);
                        }
                    }
                    selectedIndex = index;
                    if (mListener != null)
                        mListener.onTabSelected(view, selectedIndex, titles.get(selectedIndex));
                }
            });

            badgeCount.add(0);

            if (i == 1 || i == 7)
                tabView.setVisibility(GONE);

            if (i == 7) {
                int color;
                int image;
                // The subscription state is read only while building; a later change shows only
                // after makeViews runs again.
                if (AppState.isSubscribed()) {
                    color = R.color.premium;
                    image = R.drawable.ic_droobi_logo_golden;
                } else {
                    color = R.color.premium_red;
                    image = R.drawable.ic_premium_droobi_logo;
                }
                ((ImageView) tabView.findViewById(R.id.iv)).setImageResource(image);
                ((TextView) tabView.findViewById(R.id.tv)).setTextColor(ContextCompat.getColorStateList(getContext(), color));
                ((TextView) tabView.findViewById(R.id.tv)).setTypeface(((TextView) tabView.findViewById(R.id.tv)).getTypeface(), Typeface.BOLD);
            }

            addView(tabView);
        }
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // performClick runs that tab's listener, which sets the selection again and notifies
        // mListener; index must be below the child count.
        getChildAt(index).performClick();
    }

    public void animate(int index) {
        // Shakes the badge view of that tab through AnimUtil.
        AnimUtil.animate(getChildAt(index).findViewById(R.id.tvBadge), Techniques.Shake);
    }

    public String getTitle(int index) {
        return titles.get(index);
    }

    public Drawable getIcon(int index) {
        return this.icons.getDrawable(index);
    }

    public String getPageTitle(int index) {
        return secondaryTitles.get(index);
    }

    public int getPageIcon(int index) {
        // Gives the resource ID at that position of the secondary icon array, or 0 when the entry
        // is not a resource.
        return this.secondaryIcons.getResourceId(index, 0);
    }

    public void setBadgeCountAt(int index, Integer count) {
        // A null count is shown as 0, which also hides the badge.
        if (count == null) count = 0;
        badgeCount.add(index, count);
        ((TextView) (getChildAt(index).findViewById(R.id.tvBadge))).setText(String.valueOf(count));
        getChildAt(index).findViewById(R.id.tvBadge).setVisibility(count == 0 ? GONE : VISIBLE);
    }

    public OnInteraction getListener() {
        return mListener;
    }

    public void setOnInteractionListener(OnInteraction listener) {
        mListener = listener;
    }

    public interface OnInteraction {
        void onTabSelected(View v, int index, String title);
    }

}
