/*
 * Abstract binding for the item_hba1c layout. It holds the four views that carry bindings and one
 * Reading variable, and offers static factories that either inflate the layout or attach to a view
 * already inflated from it. The subclass implements setLog and pushes the Reading's values into
 * the views; getLog just returns what setLog last stored.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.model.Reading;

public abstract class ItemHba1cBinding extends ViewDataBinding {
    @NonNull
    public final TextView etWeight;
    @NonNull
    public final RadioButton rb;
    @NonNull
    public final View timelineAbove;
    @NonNull
    public final View timelineBelow;
    /**
     * Last Reading passed to setLog, null until one is set; read at the start of each rebind pass.
     */
    @Bindable
    protected Reading mLog;

    /**
     * Receives views the subclass has already located in the inflated tree, in this parameter
     * order; _localFieldCount is passed unchanged to the base class.
     */
    protected ItemHba1cBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView etWeight, RadioButton rb, View timelineAbove, View timelineBelow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etWeight = etWeight;
        this.rb = rb;
        this.timelineAbove = timelineAbove;
        this.timelineBelow = timelineBelow;
    }

    public abstract void setLog(@Nullable Reading log);

    @Nullable
    public Reading getLog() {
        return mLog;
    }

    @NonNull
    public static ItemHba1cBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHba1cBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_hba1c under root, adding the new view to it only when attachToRoot is
        // true, and returns the binding created for that layout.
        return ViewDataBinding.<ItemHba1cBinding>inflateInternal(inflater, R.layout.item_hba1c, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHba1cBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHba1cBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view stays detached.
        return ViewDataBinding.<ItemHba1cBinding>inflateInternal(inflater, R.layout.item_hba1c, null, false, component);
    }

    public static ItemHba1cBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHba1cBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of an item_hba1c layout, since bind resolves the
        // binding by that layout id.
        return (ItemHba1cBinding)bind(component, view, R.layout.item_hba1c);
    }
}
