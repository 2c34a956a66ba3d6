/*
 * Abstract binding for the unit list item, exposing its card and name text view. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.item_unit. The
 * subclass instance behind the returned object comes from those library calls.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

/**
 * Holds direct references to the two views so callers skip findViewById.
 */
public abstract class ItemUnitBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvSearch;
    @NonNull
    public final TextView unitName;

    /**
     * The concrete subclass passes the views it mapped from the layout; _localFieldCount is
     * forwarded to ViewDataBinding unchanged.
     */
    protected ItemUnitBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cvSearch, TextView unitName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvSearch = cvSearch;
        this.unitName = unitName;
    }

    /**
     * Uses the process-wide default DataBindingComponent, which may be null when none is
     * installed.
     */
    @NonNull
    public static ItemUnitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUnitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot is passed through, so with true the inflated row is added to root at once.
        return ViewDataBinding.<ItemUnitBinding>inflateInternal(inflater, R.layout.item_unit,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemUnitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so layout params from a parent are not
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemUnitBinding>inflateInternal(inflater, R.layout.item_unit, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view; the view must come from item_unit for the cast to hold.
     */
    public static ItemUnitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUnitBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to ViewDataBinding's static bind, which resolves the binding for the given
        // layout id.
        return (ItemUnitBinding) bind(bindingComponent, view, R.layout.item_unit);
    }
}
