/*
 * Typed view holder for the weekdays-picker layout: a save button, the lytWeekDays LinearLayout,
 * the included toolbar's binding, and one bindable WeightLoggingResponse variable. A concrete
 * subclass supplies setData and fills the final fields once through the protected constructor.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_weekdays_picker. When the caller gives no component, DataBindingUtil's default
 * component is passed in its place.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.features.weight.model.WeightLoggingResponse;

public abstract class ActivityWeekdaysPickerBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSave;
    @NonNull
    public final LinearLayout lytWeekDays;
    @NonNull
    public final LayoutToolbarBinding toolbar;
    /**
     * Holds whatever the subclass stores through setData. getData returns it as-is, so it is null
     * until a value is set.
     */
    @Bindable
    protected WeightLoggingResponse mData;

    protected ActivityWeekdaysPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSave
        , LinearLayout lytWeekDays
        , LayoutToolbarBinding toolbar
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.lytWeekDays = lytWeekDays;
        this.toolbar = toolbar;
    }
    /**
     * getData reads mData, so an implementation must store the value there for the two to agree.
     */
    public abstract void setData(@Nullable WeightLoggingResponse Data);
    @Nullable
    public WeightLoggingResponse getData() {
        return mData;
    }
    @NonNull
    public static ActivityWeekdaysPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWeekdaysPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<ActivityWeekdaysPickerBinding>inflateInternal(inflater, R.layout.activity_weekdays_picker, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWeekdaysPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWeekdaysPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached.
        return ViewDataBinding.<ActivityWeekdaysPickerBinding>inflateInternal(inflater, R.layout.activity_weekdays_picker, null, false, component);
    }
    public static ActivityWeekdaysPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWeekdaysPickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_weekdays_picker. bind looks up the
        // binding for that layout id.
        return (ActivityWeekdaysPickerBinding)bind(component, view, R.layout.activity_weekdays_picker);
    }
}
