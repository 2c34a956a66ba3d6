/*
 * Holds typed references to the home screen's views and its nested toolbar binding, with static
 * factories that inflate R.layout.activity_home or bind an existing view of it. The views are a
 * bottom tab bar, a view pager, a floating action button, a profile image with an initials label,
 * a notifications icon with a badge, and a share-goals prompt with its button and decline label.
 * The short overloads fill in the default component and forward to the overloads that name the
 * layout. A subclass passes the mapped views into the protected constructor.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.draverio.android.R;
import com.draverio.android.views.BottomTabs;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    /**
     * A custom tab bar type from the app's own views package.
     */
    @NonNull
    public final BottomTabs bottomTabs;
    @NonNull
    public final Button btnShareGoalsWithCoach;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ImageView ivChatWalkthrough;
    /**
     * A SimpleDraweeView, which loads images through the Fresco library's pipeline.
     */
    @NonNull
    public final SimpleDraweeView ivMedProfile;
    @NonNull
    public final ImageView ivNotifications;
    /**
     * The container that holds the notifications icon and its badge.
     */
    @NonNull
    public final RelativeLayout lytNotifications;
    @NonNull
    public final LinearLayout lytShareGoalsWithCoach;
    /**
     * This is the included toolbar's own binding, not a plain view.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TextView tvInitials;
    @NonNull
    public final TextView tvNoThanksCoach;
    @NonNull
    public final TextView tvNotificationsBadge;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameters are in alphabetical order, from bottomTabs to viewPager, rather than layout
     * order. The subclass must therefore map each array slot to the right position.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomTabs bottomTabs
        , Button btnShareGoalsWithCoach
        , FloatingActionButton fab
        , ImageView ivChatWalkthrough
        , SimpleDraweeView ivMedProfile
        , ImageView ivNotifications
        , RelativeLayout lytNotifications
        , LinearLayout lytShareGoalsWithCoach
        , LayoutToolbarBinding toolbar
        , TextView tvInitials
        , TextView tvNoThanksCoach
        , TextView tvNotificationsBadge
        , ViewPager viewPager
    ) {
        // The fields are assigned only after super returns, so they are null while the
        // ViewDataBinding constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTabs = bottomTabs;
        this.btnShareGoalsWithCoach = btnShareGoalsWithCoach;
        this.fab = fab;
        this.ivChatWalkthrough = ivChatWalkthrough;
        this.ivMedProfile = ivMedProfile;
        this.ivNotifications = ivNotifications;
        this.lytNotifications = lytNotifications;
        this.lytShareGoalsWithCoach = lytShareGoalsWithCoach;
        this.toolbar = toolbar;
        this.tvInitials = tvInitials;
        this.tvNoThanksCoach = tvNoThanksCoach;
        this.tvNotificationsBadge = tvNotificationsBadge;
        this.viewPager = viewPager;
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated detached.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
    }
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by the activity_home layout id, so view must be the root of that
        // layout.
        return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
    }
}
