/*
 * Gives typed access to the one text view of the item_timeslot layout and provides static
 * factories that inflate the layout or bind an existing root. The overloads without a component
 * hand DataBindingUtil's default component to the deprecated overloads that take one. Those
 * overloads give the layout id to ViewDataBinding, which builds the concrete binding.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class ItemTimeslotBinding extends ViewDataBinding {
    @NonNull
    public final TextView tv;

    /**
     * The subclass has already mapped and cast tv before it calls this. _localFieldCount is the
     * number of observable objects it tracks.
     */
    protected ItemTimeslotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv = tv;
    }
    @NonNull
    public static ItemTimeslotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTimeslotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is used only to resolve layout parameters and the new
        // view is not added to it.
        return ViewDataBinding.<ItemTimeslotBinding>inflateInternal(inflater, R.layout.item_timeslot, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTimeslotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTimeslotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the returned root's layout_ attributes are not resolved until
        // the caller adds it to a container.
        return ViewDataBinding.<ItemTimeslotBinding>inflateInternal(inflater, R.layout.item_timeslot, null, false, component);
    }
    public static ItemTimeslotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTimeslotBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated item_timeslot layout. The layout id is what makes
        // the cast to ItemTimeslotBinding valid.
        return (ItemTimeslotBinding)bind(component, view, R.layout.item_timeslot);
    }
}
