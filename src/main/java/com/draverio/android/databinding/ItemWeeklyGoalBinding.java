/*
 * View binding for the weekly goal item, whose layout root is itself the check box, so there are
 * no child views to look up. inflate always inflates unattached, adds the root to the parent when
 * asked, then passes it to bind, which only checks for null and casts.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.draverio.android.R;

/**
 * Exposes only the root, as the layout has a single view.
 */
public final class ItemWeeklyGoalBinding implements ViewBinding {
    @NonNull
    private final AppCompatCheckBox rootView;

    private ItemWeeklyGoalBinding(@NonNull AppCompatCheckBox rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatCheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeeklyGoalBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the check box is returned without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeeklyGoalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the check box itself comes back; attaching happens below.
        View root = inflater.inflate(R.layout.item_weekly_goal, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeeklyGoalBinding bind(@NonNull View rootView) {
        // Explicit null check gives a clear message instead of a failure deeper in the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be an AppCompatCheckBox, otherwise the cast throws ClassCastException.
        return new ItemWeeklyGoalBinding((AppCompatCheckBox) rootView);
    }
}
