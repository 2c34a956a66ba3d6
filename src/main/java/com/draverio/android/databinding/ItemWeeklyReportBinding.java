/*
 * Abstract binding for the weekly report item, exposing an image, a title and a description view.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_weekly_report. Overloads without a component argument pass DataBindingUtil's
 * default component; the deprecated ones take it directly. The concrete subclass behind the result
 * fills the three view fields through the protected constructor.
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

import com.draverio.android.R;

/**
 * Callers use these final fields instead of looking the views up by id.
 */
public abstract class ItemWeeklyReportBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iv;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters are in the order image, description, title, and the subclass must pass its mapped
     * views in that order.
     */
    protected ItemWeeklyReportBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iv, TextView tvDescription
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemWeeklyReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWeeklyReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.item_weekly_report and attaches to root only when attachToRoot is
        // true.
        return ViewDataBinding.<ItemWeeklyReportBinding>inflateInternal(inflater,
                R.layout.item_weekly_report, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemWeeklyReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied and nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWeeklyReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The null root and false flag make this the unattached form of the four-argument
        // overload.
        return ViewDataBinding.<ItemWeeklyReportBinding>inflateInternal(inflater,
                R.layout.item_weekly_report, null, false, bindingComponent);
    }

    public static ItemWeeklyReportBinding bind(@NonNull View view) {
        // The view must already be the root of item_weekly_report.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWeeklyReportBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // ViewDataBinding's static bind resolves the binding for the layout id; the result is cast
        // to this type.
        return (ItemWeeklyReportBinding) bind(bindingComponent, view, R.layout.item_weekly_report);
    }
}
