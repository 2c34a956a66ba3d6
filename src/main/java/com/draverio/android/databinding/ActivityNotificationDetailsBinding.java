/*
 * Exposes the notification details layout as typed view references: title, description and footer
 * texts, a weekly-report section holding a RecyclerView, a background container and a continue
 * button. Instances come from the static inflate overloads, which build the tree from
 * R.layout.activity_notification_details, or from bind, which wraps an already inflated tree. All
 * paths end in ViewDataBinding, which returns the concrete subclass with every field filled.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;

public abstract class ActivityNotificationDetailsBinding extends ViewDataBinding {
    /**
     * All fields are final and assigned once in the constructor from views the subclass found by
     * id. There are no setters, so each field refers to the same view for the life of the binding.
     */
    @NonNull
    public final Button btnContinue;
    @NonNull
    public final LinearLayout lytBackground;
    @NonNull
    public final LinearLayout lytWeeklyReport;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvFooter;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow alphabetical field order, not layout order, so the subclass must pass its
     * array slots in this order. If it passes two same-typed views in the wrong order, such as the
     * three TextViews or the two LinearLayouts, the code still compiles but the views are silently
     * swapped.
     */
    protected ActivityNotificationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnContinue
        , LinearLayout lytBackground
        , LinearLayout lytWeeklyReport
        , RecyclerView recyclerView
        , TextView tvDescription
        , TextView tvFooter
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.lytBackground = lytBackground;
        this.lytWeeklyReport = lytWeeklyReport;
        this.recyclerView = recyclerView;
        this.tvDescription = tvDescription;
        this.tvFooter = tvFooter;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, the same one the single-argument bind uses.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; root also provides the layout
        // parameters for the new root view.
        return ViewDataBinding.<ActivityNotificationDetailsBinding>inflateInternal(inflater, R.layout.activity_notification_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This is detached inflation: there is no parent and nothing is attached, so the caller
        // places the root view itself.
        return ViewDataBinding.<ActivityNotificationDetailsBinding>inflateInternal(inflater, R.layout.activity_notification_details, null, false, component);
    }
    public static ActivityNotificationDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNotificationDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of a tree inflated from activity_notification_details,
        // because the result is cast to this type.
        return (ActivityNotificationDetailsBinding)bind(component, view, R.layout.activity_notification_details);
    }
}
