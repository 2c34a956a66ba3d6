/*
 * Gives typed access to the views of the activity_in_app_browser layout: a WebView, two
 * ProgressBars, a RelativeLayout, a LinearLayout, a plain View, and the binding of an included
 * toolbar. The inflate overloads build a new tree from that layout, and the bind overloads wrap an
 * existing tree. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. The concrete subclass passes
 * every view to the protected constructor, which stores each one once in a final field.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class ActivityInAppBrowserBinding extends ViewDataBinding {
    @NonNull
    public final View backInvisible;
    @NonNull
    public final ProgressBar circularProgressBar;
    /**
     * This is the included toolbar's binding, not a View, and the subclass observes it as a local
     * field.
     */
    @NonNull
    public final LayoutToolbarBinding layoutToolbar;
    @NonNull
    public final RelativeLayout lytProgress;
    @NonNull
    public final LinearLayout noInternet;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView wv;

    /**
     * Arguments arrive in field-name order. The subclass passes 1 as _localFieldCount because the
     * toolbar binding is observed.
     */
    protected ActivityInAppBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View backInvisible
        , ProgressBar circularProgressBar
        , LayoutToolbarBinding layoutToolbar
        , RelativeLayout lytProgress
        , LinearLayout noInternet
        , ProgressBar progressBar
        , WebView wv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backInvisible = backInvisible;
        this.circularProgressBar = circularProgressBar;
        this.layoutToolbar = layoutToolbar;
        this.lytProgress = lytProgress;
        this.noInternet = noInternet;
        this.progressBar = progressBar;
        this.wv = wv;
    }
    @NonNull
    public static ActivityInAppBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the new tree is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInAppBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInAppBrowserBinding>inflateInternal(inflater, R.layout.activity_in_app_browser, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInAppBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree is inflated without a parent, so the root element's layout params take effect
        // only after attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInAppBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal uses this layout id to build the tree and its binding, so the returned
        // object is of this type.
        return ViewDataBinding.<ActivityInAppBrowserBinding>inflateInternal(inflater, R.layout.activity_in_app_browser, null, false, component);
    }
    public static ActivityInAppBrowserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInAppBrowserBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the view and casts it, so the view must come
        // from activity_in_app_browser.
        return (ActivityInAppBrowserBinding)bind(component, view, R.layout.activity_in_app_browser);
    }
}
