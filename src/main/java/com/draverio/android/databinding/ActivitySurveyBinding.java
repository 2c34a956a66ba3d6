/*
 * Declares the typed view holder for the activity_survey layout: a back image, a top
 * RelativeLayout, the binding of an included weight layout, a section TextView and a ViewPager.
 * All five are final and set once by the subclass constructor. The static inflate and bind
 * overloads pass the activity_survey resource id to the superclass helpers, and those without a
 * component use DataBindingUtil's default.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.draverio.android.R;

public abstract class ActivitySurveyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ibBack;
    @NonNull
    public final RelativeLayout lytTop;
    /**
     * A nested binding for the included weight layout. It reaches that layout's own views instead
     * of being a view itself.
     */
    @NonNull
    public final LayoutSurveyWeightBinding lytWeight;
    @NonNull
    public final TextView tvSection;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The field order here is fixed. The subclass casts its bindings array into exactly these
     * positions.
     */
    protected ActivitySurveyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ibBack
        , RelativeLayout lytTop
        , LayoutSurveyWeightBinding lytWeight
        , TextView tvSection
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.lytTop = lytTop;
        this.lytWeight = lytWeight;
        this.tvSection = tvSection;
        this.viewPager = viewPager;
    }
    @NonNull
    public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_survey into root only when attachToRoot is true. Otherwise root
        // supplies only the layout parameters.
        return ViewDataBinding.<ActivitySurveyBinding>inflateInternal(inflater, R.layout.activity_survey, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument overload uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment.
        return ViewDataBinding.<ActivitySurveyBinding>inflateInternal(inflater, R.layout.activity_survey, null, false, component);
    }
    public static ActivitySurveyBinding bind(@NonNull View view) {
        // Binds a view that already exists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySurveyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_survey.
        return (ActivitySurveyBinding)bind(component, view, R.layout.activity_survey);
    }
}
