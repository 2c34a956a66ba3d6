/*
 * Gives typed, final access to the fourteen id-bearing views of the fragment_leaderboard layout:
 * three cards, a radio group with three radio buttons, a list, an image and several text views.
 * Instances come only from the static inflate and bind methods, which hand the layout id to
 * ViewDataBinding so it builds the matching concrete binding. That subclass fills these fields
 * through the protected constructor. Field names are the layout's view ids, so renaming an id in
 * the layout changes which field callers read.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentLeaderboardBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardBadges;
    @NonNull
    public final CardView cardMyRank;
    @NonNull
    public final CardView cardTopPerformers;
    @NonNull
    public final SimpleDraweeView iv;
    @NonNull
    public final RadioButton rbAllTime;
    @NonNull
    public final RadioButton rbCurrent;
    @NonNull
    public final RadioButton rbLastMonth;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RadioGroup rgLeaderboards;
    @NonNull
    public final TextView tvCurrentPoints;
    @NonNull
    public final TextView tvInitials;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNoTopPerformers;
    @NonNull
    public final TextView tvYourRank;

    /**
     * The concrete subclass passes views in this exact parameter order, so the two lists must
     * change together. _localFieldCount tells ViewDataBinding how many observable fields to track.
     */
    protected FragmentLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardBadges
        , CardView cardMyRank
        , CardView cardTopPerformers
        , SimpleDraweeView iv
        , RadioButton rbAllTime
        , RadioButton rbCurrent
        , RadioButton rbLastMonth
        , RecyclerView recyclerView
        , RadioGroup rgLeaderboards
        , TextView tvCurrentPoints
        , TextView tvInitials
        , TextView tvName
        , TextView tvNoTopPerformers
        , TextView tvYourRank
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBadges = cardBadges;
        this.cardMyRank = cardMyRank;
        this.cardTopPerformers = cardTopPerformers;
        this.iv = iv;
        this.rbAllTime = rbAllTime;
        this.rbCurrent = rbCurrent;
        this.rbLastMonth = rbLastMonth;
        this.recyclerView = recyclerView;
        this.rgLeaderboards = rgLeaderboards;
        this.tvCurrentPoints = tvCurrentPoints;
        this.tvInitials = tvInitials;
        this.tvName = tvName;
        this.tvNoTopPerformers = tvNoTopPerformers;
        this.tvYourRank = tvYourRank;
    }
    @NonNull
    public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_leaderboard, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_leaderboard, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from fragment_leaderboard, using the default
     * component.
     */
    public static FragmentLeaderboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLeaderboardBinding bind(@NonNull View view, @Nullable Object component) {
        // Casting to this class relies on the view coming from fragment_leaderboard, since the
        // layout id chooses which binding ViewDataBinding creates.
        return (FragmentLeaderboardBinding)bind(component, view, R.layout.fragment_leaderboard);
    }
}
