/*
 * Declares the separator, label and value views and the bindable MedicalInfo for the
 * item_medical_info layout, along with static factories that inflate or bind that layout. setInfo
 * is abstract; a subclass stores the value in mInfo, which getInfo returns. Each factory without a
 * component passes DataBindingUtil's default component to its deprecated overload, and that
 * overload calls ViewDataBinding with R.layout.item_medical_info.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.features.medicalInfo.model.MedicalInfo;

public abstract class ItemMedicalInfoBinding extends ViewDataBinding {
    @NonNull
    public final View separator;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvValue;
    /**
     * Written only by a subclass through setInfo; getInfo may return null until one is set.
     */
    @Bindable
    protected MedicalInfo mInfo;

    protected ItemMedicalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View separator
        , TextView tvLabel
        , TextView tvValue
    ) {
        // Each view field is final and assigned once; _localFieldCount tells the base class how
        // many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.separator = separator;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
    }
    public abstract void setInfo(@Nullable MedicalInfo Info);
    @Nullable
    public MedicalInfo getInfo() {
        return mInfo;
    }
    @NonNull
    public static ItemMedicalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMedicalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource given here decides the binding that is returned, which is why it can
        // be typed as ItemMedicalInfoBinding.
        return ViewDataBinding.<ItemMedicalInfoBinding>inflateInternal(inflater, R.layout.item_medical_info, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMedicalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMedicalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMedicalInfoBinding>inflateInternal(inflater, R.layout.item_medical_info, null, false, component);
    }
    /**
     * view must be the root of an inflated item_medical_info layout, or the cast to this type can
     * fail.
     */
    public static ItemMedicalInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMedicalInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMedicalInfoBinding)bind(component, view, R.layout.item_medical_info);
    }
}
