/*
 * Declares the view references and the bindable Food for the item_library_food_quantity layout,
 * plus static factories that inflate or bind that layout. Only tvName is filled from the Food, by
 * the concrete ItemLibraryFoodQuantityBindingImpl. The value field, its TextInputLayout, the unit
 * text and the two linear layouts are exposed as plain references for callers to drive. Each
 * factory without a component hands DataBindingUtil's default component to its deprecated
 * overload, and that overload calls ViewDataBinding with the layout resource.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.features.food.model.Food;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ItemLibraryFoodQuantityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView etUnit;
    @NonNull
    public final TextInputEditText etValue;
    @NonNull
    public final LinearLayout lytName;
    @NonNull
    public final LinearLayout lytQuantityUnit;
    @NonNull
    public final TextInputLayout tilValue;
    @NonNull
    public final TextView tvName;
    /**
     * Set only by the subclass's setFood; getFood returns the last value, which may be null.
     */
    @Bindable
    protected Food mFood;

    protected ItemLibraryFoodQuantityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView etUnit
        , TextInputEditText etValue
        , LinearLayout lytName
        , LinearLayout lytQuantityUnit
        , TextInputLayout tilValue
        , TextView tvName
    ) {
        // Each view field is final and assigned once here; _localFieldCount is 0 in
        // ItemLibraryFoodQuantityBindingImpl, so no observable field is watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.etUnit = etUnit;
        this.etValue = etValue;
        this.lytName = lytName;
        this.lytQuantityUnit = lytQuantityUnit;
        this.tilValue = tilValue;
        this.tvName = tvName;
    }
    public abstract void setFood(@Nullable Food Food);
    @Nullable
    public Food getFood() {
        return mFood;
    }
    @NonNull
    public static ItemLibraryFoodQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLibraryFoodQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is typed by the generic argument and trusted to match because the layout
        // resource fixed here belongs to this class.
        return ViewDataBinding.<ItemLibraryFoodQuantityBinding>inflateInternal(inflater, R.layout.item_library_food_quantity, root, attachToRoot, component);
    }
    @NonNull
    public static ItemLibraryFoodQuantityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLibraryFoodQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemLibraryFoodQuantityBinding>inflateInternal(inflater, R.layout.item_library_food_quantity, null, false, component);
    }
    /**
     * view must be the root of an inflated item_library_food_quantity layout, or the cast to this
     * type can fail.
     */
    public static ItemLibraryFoodQuantityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLibraryFoodQuantityBinding bind(@NonNull View view, @Nullable Object component) {
        // The component is used as given, and may be null.
        return (ItemLibraryFoodQuantityBinding)bind(component, view, R.layout.item_library_food_quantity);
    }
}
