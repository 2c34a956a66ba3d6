/*
 * Provides the binding type for fragment_leaderboard_rules, a layout with no id-bearing views, so
 * the class holds no view fields and only the root view is reachable through the binding. Its
 * inflate and bind overloads all end in ViewDataBinding, which uses the layout id to build the
 * concrete subclass.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class FragmentLeaderboardRulesBinding extends ViewDataBinding {

    /**
     * Carries no views; only the component, root and observed-field count go to ViewDataBinding.
     */
    protected FragmentLeaderboardRulesBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static FragmentLeaderboardRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLeaderboardRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLeaderboardRulesBinding>inflateInternal(inflater, R.layout.fragment_leaderboard_rules, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLeaderboardRulesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the view detached for the caller to attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLeaderboardRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLeaderboardRulesBinding>inflateInternal(inflater, R.layout.fragment_leaderboard_rules, null, false, component);
    }
    public static FragmentLeaderboardRulesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLeaderboardRulesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having been inflated from fragment_leaderboard_rules.
        return (FragmentLeaderboardRulesBinding)bind(component, view, R.layout.fragment_leaderboard_rules);
    }
}
