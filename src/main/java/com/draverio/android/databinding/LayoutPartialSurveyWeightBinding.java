/*
 * Gives typed access to the views of the layout_partial_survey_weight layout. Its eleven final
 * fields cover a RelativeLayout root, two LinearLayout sections, a RadioGroup with two
 * RadioButtons, a Spinner, a plain View and three TextViews. The constructor fills them once, from
 * views the subclass has already mapped and cast, and they do not change afterward. The static
 * factories inflate the layout or bind a view already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which give the
 * layout id to ViewDataBinding.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class LayoutPartialSurveyWeightBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout lytQuestions;
    @NonNull
    public final LinearLayout lytTargetWeight;
    /**
     * The subclass passes slot 0, the root of the mapped tree, for main. So main is the same view
     * that was given as the root.
     */
    @NonNull
    public final RelativeLayout main;
    @NonNull
    public final RadioButton rbTargetNo;
    @NonNull
    public final RadioButton rbTargetYes;
    @NonNull
    public final RadioGroup rgAddWeightTarget;
    @NonNull
    public final View separator;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvWeightLossError;
    @NonNull
    public final TextView tvWeightLossErrorDescription;

    /**
     * The parameters follow the alphabetical order of the field names (lytQuestions, then
     * lytTargetWeight, then main, and so on), not the order of the views in the layout. A caller
     * that passes views positionally must keep to this order, or the casts will mismatch.
     */
    protected LayoutPartialSurveyWeightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout lytQuestions
        , LinearLayout lytTargetWeight
        , RelativeLayout main
        , RadioButton rbTargetNo
        , RadioButton rbTargetYes
        , RadioGroup rgAddWeightTarget
        , View separator
        , Spinner spinner
        , TextView tvError
        , TextView tvWeightLossError
        , TextView tvWeightLossErrorDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytQuestions = lytQuestions;
        this.lytTargetWeight = lytTargetWeight;
        this.main = main;
        this.rbTargetNo = rbTargetNo;
        this.rbTargetYes = rbTargetYes;
        this.rgAddWeightTarget = rgAddWeightTarget;
        this.separator = separator;
        this.spinner = spinner;
        this.tvError = tvError;
        this.tvWeightLossError = tvWeightLossError;
        this.tvWeightLossErrorDescription = tvWeightLossErrorDescription;
    }
    @NonNull
    public static LayoutPartialSurveyWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPartialSurveyWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to root. When it is false, root is
        // used only to resolve the root's layout parameters.
        return ViewDataBinding.<LayoutPartialSurveyWeightBinding>inflateInternal(inflater, R.layout.layout_partial_survey_weight, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutPartialSurveyWeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPartialSurveyWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root's layout_ attributes are not resolved
        // until the caller adds the returned root to a container.
        return ViewDataBinding.<LayoutPartialSurveyWeightBinding>inflateInternal(inflater, R.layout.layout_partial_survey_weight, null, false, component);
    }
    public static LayoutPartialSurveyWeightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutPartialSurveyWeightBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated layout_partial_survey_weight layout. The layout id
        // picks the binding class, and that makes this cast valid.
        return (LayoutPartialSurveyWeightBinding)bind(component, view, R.layout.layout_partial_survey_weight);
    }
}
