/*
 * Typed view holder for the full-screen YouTube layout, exposing only its YouTubePlayerView and
 * declaring no variables. A subclass sets that final field once through the protected constructor.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_youtube_fullscreen. DataBindingUtil's default component is supplied when the
 * caller gives none.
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
import com.google.android.youtube.player.YouTubePlayerView;

public abstract class ActivityYoutubeFullscreenBinding extends ViewDataBinding {
    @NonNull
    public final YouTubePlayerView youtubePlayerView;

    protected ActivityYoutubeFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , YouTubePlayerView youtubePlayerView
    ) {
        // _localFieldCount, the number of observed fields the subclass tracks, is passed straight
        // to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.youtubePlayerView = youtubePlayerView;
    }
    @NonNull
    public static ActivityYoutubeFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityYoutubeFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<ActivityYoutubeFullscreenBinding>inflateInternal(inflater, R.layout.activity_youtube_fullscreen, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityYoutubeFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityYoutubeFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the inflated root detached and without container layout parameters.
        return ViewDataBinding.<ActivityYoutubeFullscreenBinding>inflateInternal(inflater, R.layout.activity_youtube_fullscreen, null, false, component);
    }
    public static ActivityYoutubeFullscreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityYoutubeFullscreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_youtube_fullscreen.
        return (ActivityYoutubeFullscreenBinding)bind(component, view, R.layout.activity_youtube_fullscreen);
    }
}
