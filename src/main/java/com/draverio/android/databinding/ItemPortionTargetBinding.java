/*
 * Declares the typed views of the item_portion_target layout (an image view and two texts), the
 * LoggableReading they show, and the static inflate and bind entry points for that layout. The
 * reading lives in the protected field mLoggableReading. setLoggableReading is abstract, so the
 * concrete subclass decides how storing a reading schedules a refresh, while getLoggableReading
 * returns whatever was last stored. All inflate overloads end in inflateInternal with
 * R.layout.item_portion_target.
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
import com.draverio.android.model.LoggableReading;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemPortionTargetBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView iv;
    @NonNull
    public final TextView tvPortionName;
    @NonNull
    public final TextView tvQuantity;
    @Bindable
    protected LoggableReading mLoggableReading;

    /**
     * The base constructor runs first; the three view fields are then assigned once and are final.
     */
    protected ItemPortionTargetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView iv
        , TextView tvPortionName
        , TextView tvQuantity
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.tvPortionName = tvPortionName;
        this.tvQuantity = tvQuantity;
    }
    /**
     * Implementations must store the value in mLoggableReading, because getLoggableReading reads
     * only that field.
     */
    public abstract void setLoggableReading(@Nullable LoggableReading LoggableReading);
    @Nullable
    public LoggableReading getLoggableReading() {
        return mLoggableReading;
    }
    @NonNull
    public static ItemPortionTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and passes the parent and the attach flag through
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPortionTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPortionTargetBinding>inflateInternal(inflater, R.layout.item_portion_target, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPortionTargetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: null root and attachToRoot false, so no layout params from a
        // parent are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPortionTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPortionTargetBinding>inflateInternal(inflater, R.layout.item_portion_target, null, false, component);
    }
    public static ItemPortionTargetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPortionTargetBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind call which binding type this view belongs to.
        return (ItemPortionTargetBinding)bind(component, view, R.layout.item_portion_target);
    }
}
