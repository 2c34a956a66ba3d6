/*
 * Gives fragments typed access to the eight views of fragment_feed: a SimpleDraweeView, an
 * ImageView, two RecyclerViews, a SwipeRefreshLayout and three TextViews, each in a final field
 * set once by the constructor. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_feed, and the bind overloads wrap an existing view. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draverio.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentFeedBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView iv;
    @NonNull
    public final ImageView postOptions;
    @NonNull
    public final TextView postText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView rvCategory;
    @NonNull
    public final SwipeRefreshLayout swiperefresh;
    @NonNull
    public final TextView tvInitials;
    @NonNull
    public final TextView tvNoFeedYet;

    /**
     * Parameter order must match the casts in FragmentFeedBindingImpl, which passes bindings[1],
     * [4], [3], [7], [5], [0], [2], [6] in that order. Swapping two arguments of the same type,
     * such as recyclerView and rvCategory or postText and tvInitials, still compiles but wires the
     * fields to the wrong views.
     */
    protected FragmentFeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView iv
        , ImageView postOptions
        , TextView postText
        , RecyclerView recyclerView
        , RecyclerView rvCategory
        , SwipeRefreshLayout swiperefresh
        , TextView tvInitials
        , TextView tvNoFeedYet
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.postOptions = postOptions;
        this.postText = postText;
        this.recyclerView = recyclerView;
        this.rvCategory = rvCategory;
        this.swiperefresh = swiperefresh;
        this.tvInitials = tvInitials;
        this.tvNoFeedYet = tvNoFeedYet;
    }
    @NonNull
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root leaves the view detached; attachToRoot is only honoured when a parent is
        // given.
        return ViewDataBinding.<FragmentFeedBinding>inflateInternal(inflater, R.layout.fragment_feed, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the caller must add the returned root to a
        // container.
        return ViewDataBinding.<FragmentFeedBinding>inflateInternal(inflater, R.layout.fragment_feed, null, false, component);
    }
    public static FragmentFeedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFeedBinding bind(@NonNull View view, @Nullable Object component) {
        // With the component as the first argument, this resolves to ViewDataBinding's static
        // three-argument bind, not to this method.
        return (FragmentFeedBinding)bind(component, view, R.layout.fragment_feed);
    }
}
