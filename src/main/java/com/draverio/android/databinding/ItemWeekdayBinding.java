/*
 * View binding for the weekday row: it inflates item_weekday and then looks up a check box and a
 * weekday label by id. inflate always inflates unattached and, when asked, adds the root to the
 * parent itself, then hands off to bind. bind looks up each child in turn and fails fast with the
 * resource name of the first one it cannot find.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;

/**
 * Plain view binding with no data variables or rebind cycle, so fields are set once and never
 * change.
 */
public final class ItemWeekdayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatCheckBox cb;

    @NonNull
    public final TextView tvWeekday;

    /**
     * Private so instances come only from bind, which has checked each view.
     */
    private ItemWeekdayBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatCheckBox cb,
            @NonNull TextView tvWeekday) {
        this.rootView = rootView;
        this.cb = cb;
        this.tvWeekday = tvWeekday;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeekdayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the row root, not the parent.
        View root = inflater.inflate(R.layout.item_weekday, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeekdayBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets either failed lookup jump to the shared error path while id
        // still holds the id that was missing.
        missingId:
        {
            id = R.id.cb;
            AppCompatCheckBox cb = ViewBindings.findChildViewById(rootView, R.id.cb);
            if (cb == null) {
                break missingId;
            }

            id = R.id.tvWeekday;
            TextView tvWeekday = ViewBindings.findChildViewById(rootView, R.id.tvWeekday);
            if (tvWeekday == null) {
                break missingId;
            }

            // The cast assumes the root of item_weekday is a RelativeLayout; another root type
            // throws ClassCastException.
            return new ItemWeekdayBinding(((RelativeLayout) rootView), cb, tvWeekday
            );
        }
        // Turns the numeric id into its resource name so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
