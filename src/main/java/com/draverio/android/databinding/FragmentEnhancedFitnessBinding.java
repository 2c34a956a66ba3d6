/*
 * Gives fragments a typed handle on the fragment_enhanced_fitness layout: one Button and one
 * CardView, each held in a final field that the subclass constructor fills once. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and both bind overloads
 * wrap a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally use those.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class FragmentEnhancedFitnessBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBookEnhancedFitness;
    @NonNull
    public final CardView btnBookEnhancedFitnessCard;

    /**
     * FragmentEnhancedFitnessBindingImpl finds the views before calling this; _localFieldCount,
     * the number of observed fields, goes straight to ViewDataBinding and is 0 for this layout.
     */
    protected FragmentEnhancedFitnessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnBookEnhancedFitness
        , CardView btnBookEnhancedFitnessCard
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBookEnhancedFitness = btnBookEnhancedFitness;
        this.btnBookEnhancedFitnessCard = btnBookEnhancedFitnessCard;
    }
    @NonNull
    public static FragmentEnhancedFitnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEnhancedFitnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root gives a detached view, and attachToRoot only matters when a parent is
        // supplied, as with LayoutInflater.inflate.
        return ViewDataBinding.<FragmentEnhancedFitnessBinding>inflateInternal(inflater, R.layout.fragment_enhanced_fitness, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentEnhancedFitnessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEnhancedFitnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates with no parent and attachToRoot false, so the caller must add the
        // returned root view to a container itself.
        return ViewDataBinding.<FragmentEnhancedFitnessBinding>inflateInternal(inflater, R.layout.fragment_enhanced_fitness, null, false, component);
    }
    public static FragmentEnhancedFitnessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEnhancedFitnessBinding bind(@NonNull View view, @Nullable Object component) {
        // Putting the component first resolves to ViewDataBinding's three-argument bind helper
        // rather than recursing into this two-argument method.
        return (FragmentEnhancedFitnessBinding)bind(component, view, R.layout.fragment_enhanced_fitness);
    }
}
