/*
 * Declares the typed view holder for the activity_survey_intro layout: a continue Button and two
 * TextViews, tvArabic and tvEnglish. The subclass sets these final fields from the views it finds.
 * The static inflate overloads pass the activity_survey_intro resource id to the superclass, and
 * bind wraps a view that is already inflated. Overloads without a component use DataBindingUtil's
 * default one.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class ActivitySurveyIntroBinding extends ViewDataBinding {
    @NonNull
    public final Button btnContinue;
    @NonNull
    public final TextView tvArabic;
    @NonNull
    public final TextView tvEnglish;

    /**
     * The argument order (button, then Arabic text, then English text) is what the subclass's
     * casts must follow.
     */
    protected ActivitySurveyIntroBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnContinue
        , TextView tvArabic
        , TextView tvEnglish
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.tvArabic = tvArabic;
        this.tvEnglish = tvEnglish;
    }
    @NonNull
    public static ActivitySurveyIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and passes on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySurveyIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root supplies only layout parameters.
        return ViewDataBinding.<ActivitySurveyIntroBinding>inflateInternal(inflater, R.layout.activity_survey_intro, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySurveyIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySurveyIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attachment leaves the returned root without parent layout
        // parameters.
        return ViewDataBinding.<ActivitySurveyIntroBinding>inflateInternal(inflater, R.layout.activity_survey_intro, null, false, component);
    }
    public static ActivitySurveyIntroBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySurveyIntroBinding bind(@NonNull View view, @Nullable Object component) {
        // This cast only holds for a view inflated from activity_survey_intro.
        return (ActivitySurveyIntroBinding)bind(component, view, R.layout.activity_survey_intro);
    }
}
