/*
 * Abstract binding for the item_homeboard_flat layout, with the same image, split-view container,
 * progress bar and three text views as the item_homeboard binding, plus one HomeboardItem
 * variable. Static inflate overloads create the layout and its binding together, and bind wraps a
 * view already inflated from that layout. The subclass implements setItem to copy item values into
 * the views; getItem returns what was last stored.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.draverio.android.R;
import com.draverio.android.features.homeboard.HomeboardItem;

public abstract class ItemHomeboardFlatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iv;
    @NonNull
    public final LinearLayout lytSplitview;
    @NonNull
    public final RoundCornerProgressBar progressBar;
    @NonNull
    public final TextView tvBadge;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTitle;
    /**
     * Holds the item from the latest setItem call, or null if none has been set yet.
     */
    @Bindable
    protected HomeboardItem mItem;

    /**
     * Stores the views the subclass located, in this parameter order, as public final references.
     */
    protected ItemHomeboardFlatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iv, LinearLayout lytSplitview, RoundCornerProgressBar progressBar,
            TextView tvBadge, TextView tvDescription, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.lytSplitview = lytSplitview;
        this.progressBar = progressBar;
        this.tvBadge = tvBadge;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public abstract void setItem(@Nullable HomeboardItem item);

    @Nullable
    public HomeboardItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemHomeboardFlatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and forwards to the overload taking one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeboardFlatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_homeboard_flat under root, attaching only when attachToRoot is true, and
        // returns the binding made for that layout.
        return ViewDataBinding.<ItemHomeboardFlatBinding>inflateInternal(inflater, R.layout.item_homeboard_flat, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeboardFlatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeboardFlatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the inflated root comes back detached from any container.
        return ViewDataBinding.<ItemHomeboardFlatBinding>inflateInternal(inflater, R.layout.item_homeboard_flat, null, false, component);
    }

    public static ItemHomeboardFlatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeboardFlatBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when view is the root of an item_homeboard_flat layout, because
        // bind resolves the binding by that layout id.
        return (ItemHomeboardFlatBinding)bind(component, view, R.layout.item_homeboard_flat);
    }
}
