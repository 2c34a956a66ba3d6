/*
 * Gives typed access to the six views of the layout_plan_1_weight layout: two Buttons, two
 * LinearLayouts, a Spinner and a TextView. It has no data variables. The constructor fills the
 * final fields once, in alphabetical parameter order. The static factories inflate the layout or
 * bind a view already inflated from it. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which give the layout id to ViewDataBinding.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class LayoutPlan1WeightBinding extends ViewDataBinding {
    @NonNull
    public final Button btnContinue1;
    @NonNull
    public final Button btnSkip1;
    @NonNull
    public final LinearLayout lyt1;
    @NonNull
    public final LinearLayout lytBars;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final TextView tvDesc1;

    /**
     * The parameters are ordered alphabetically by field name, not by their position in the
     * layout. A subclass must pass each mapped and cast view in exactly this order.
     */
    protected LayoutPlan1WeightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnContinue1
        , Button btnSkip1
        , LinearLayout lyt1
        , LinearLayout lytBars
        , Spinner spinner
        , TextView tvDesc1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue1 = btnContinue1;
        this.btnSkip1 = btnSkip1;
        this.lyt1 = lyt1;
        this.lytBars = lytBars;
        this.spinner = spinner;
        this.tvDesc1 = tvDesc1;
    }
    @NonNull
    public static LayoutPlan1WeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPlan1WeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to root. When it is false, root
        // only resolves the layout parameters of the inflated root.
        return ViewDataBinding.<LayoutPlan1WeightBinding>inflateInternal(inflater, R.layout.layout_plan_1_weight, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutPlan1WeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPlan1WeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root's layout_ attributes are not applied
        // until the caller adds the returned root to a container.
        return ViewDataBinding.<LayoutPlan1WeightBinding>inflateInternal(inflater, R.layout.layout_plan_1_weight, null, false, component);
    }
    public static LayoutPlan1WeightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutPlan1WeightBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated layout_plan_1_weight layout. The layout id picks
        // the binding class that is built, which is why the cast to LayoutPlan1WeightBinding
        // holds.
        return (LayoutPlan1WeightBinding)bind(component, view, R.layout.layout_plan_1_weight);
    }
}
