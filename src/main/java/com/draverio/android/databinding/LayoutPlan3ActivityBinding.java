package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

/**
 * Abstract binding for layout_plan_3_activity. It exposes its root LinearLayout, a RadioGroup, a
 * TextView, a Button and a second LinearLayout as public final fields. Inflating goes through
 * ViewDataBinding.inflateInternal with this layout's id. Binding an existing view goes through
 * ViewDataBinding.bind with the same id. The two-argument and four-argument inflate overloads and
 * the one-argument bind fill in the default component from DataBindingUtil. The subclass supplies
 * every view through the protected constructor before any caller sees the object.
 */
public abstract class LayoutPlan3ActivityBinding extends ViewDataBinding {
    @NonNull
    public final Button btnContinue3;
    @NonNull
    public final LinearLayout lyt3;
    @NonNull
    public final LinearLayout lytBars;
    @NonNull
    public final RadioGroup rgActivity;
    @NonNull
    public final TextView tvDesc3;

    /**
     * Parameters follow the field names' alphabetical order; the subclass must pass views in this
     * exact order, or a view lands in the wrong field.
     */
    protected LayoutPlan3ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnContinue3
        , LinearLayout lyt3
        , LinearLayout lytBars
        , RadioGroup rgActivity
        , TextView tvDesc3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue3 = btnContinue3;
        this.lyt3 = lyt3;
        this.lytBars = lytBars;
        this.rgActivity = rgActivity;
        this.tvDesc3 = tvDesc3;
    }
    @NonNull
    public static LayoutPlan3ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPlan3ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutPlan3ActivityBinding>inflateInternal(inflater, R.layout.layout_plan_3_activity, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutPlan3ActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPlan3ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the three-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<LayoutPlan3ActivityBinding>inflateInternal(inflater, R.layout.layout_plan_3_activity, null, false, component);
    }
    public static LayoutPlan3ActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutPlan3ActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails on the cast if view belongs to a different layout, since the lookup is keyed on
        // layout_plan_3_activity.
        return (LayoutPlan3ActivityBinding)bind(component, view, R.layout.layout_plan_3_activity);
    }
}
