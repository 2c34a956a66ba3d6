/*
 * Declares the typed view fields for the ineligible screen layout, together with the static entry
 * points that inflate or bind it. Every inflate and bind overload ends in ViewDataBinding using
 * R.layout.fragment_ineligible. The overloads without a component argument supply
 * DataBindingUtil's default component. The four fields are final and set once, from views that a
 * subclass constructor has already found and cast.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class FragmentIneligibleBinding extends ViewDataBinding {

    public final Button btnRetake;

    public final ImageView headerBg;

    public final TextView tvDescription;

    public final TextView tvTitle;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The views are only stored here.
     */
    protected FragmentIneligibleBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRetake, ImageView headerBg, TextView tvDescription, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRetake = btnRetake;
        this.headerBg = headerBg;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot true the inflated tree is added to root. root may be null.
     */
    @NonNull
    public static FragmentIneligibleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIneligibleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentIneligibleBinding>inflateInternal(inflater, R.layout.fragment_ineligible, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout parameters are applied.
     */
    @NonNull
    public static FragmentIneligibleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIneligibleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentIneligibleBinding>inflateInternal(inflater, R.layout.fragment_ineligible, null, false, component);
    }

    /**
     * view must be the root of an inflated fragment_ineligible layout. The result of the internal
     * bind is cast to this type.
     */
    public static FragmentIneligibleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIneligibleBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentIneligibleBinding)bind(component, view, R.layout.fragment_ineligible);
    }
}
