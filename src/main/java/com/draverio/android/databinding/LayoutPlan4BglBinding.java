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

import com.draverio.android.R;

/**
 * Abstract binding for layout_plan_4_bgl that exposes a Button, the root LinearLayout and a
 * TextView as public final fields. Callers either inflate a new tree through one of four inflate
 * overloads or wrap an existing view through bind. All of these route to ViewDataBinding with
 * R.layout.layout_plan_4_bgl. When no component is given, DataBindingUtil.getDefaultComponent() is
 * used.
 */
public abstract class LayoutPlan4BglBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDone4;
    @NonNull
    public final LinearLayout lyt4;
    @NonNull
    public final TextView tvReadingTimings;

    /**
     * Only the generated subclass calls this, after resolving each view from the inflated tree.
     */
    protected LayoutPlan4BglBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnDone4
        , LinearLayout lyt4
        , TextView tvReadingTimings
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDone4 = btnDone4;
        this.lyt4 = lyt4;
        this.tvReadingTimings = tvReadingTimings;
    }
    @NonNull
    public static LayoutPlan4BglBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form that adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPlan4BglBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutPlan4BglBinding>inflateInternal(inflater, R.layout.layout_plan_4_bgl, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutPlan4BglBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPlan4BglBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutPlan4BglBinding>inflateInternal(inflater, R.layout.layout_plan_4_bgl, null, false, component);
    }
    public static LayoutPlan4BglBinding bind(@NonNull View view) {
        // Works only on a view inflated from layout_plan_4_bgl, since the returned binding is cast
        // to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutPlan4BglBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutPlan4BglBinding)bind(component, view, R.layout.layout_plan_4_bgl);
    }
}
