/*
 * Declares the typed view holder for the activity_survey_skipped_intro layout: a continue Button,
 * a back ImageView and a RecyclerView. All three are final and set by the subclass constructor.
 * The static inflate and bind overloads go to the superclass helpers with the
 * activity_survey_skipped_intro resource id, and those without a component use DataBindingUtil's
 * default. The layout itself fills no data into the RecyclerView; any adapter must be set on the
 * recyclerView field by the caller.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;

public abstract class ActivitySurveySkippedIntroBinding extends ViewDataBinding {
    @NonNull
    public final Button btnContinue;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Views come in as button, back image, then list. The subclass passes slots 3, 1 and 2 in that
     * order.
     */
    protected ActivitySurveySkippedIntroBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnContinue
        , ImageView ivBack
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static ActivitySurveySkippedIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component for the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySurveySkippedIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and attaches it to root only when attachToRoot is true.
        return ViewDataBinding.<ActivitySurveySkippedIntroBinding>inflateInternal(inflater, R.layout.activity_survey_skipped_intro, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySurveySkippedIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySurveySkippedIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns an unattached root view.
        return ViewDataBinding.<ActivitySurveySkippedIntroBinding>inflateInternal(inflater, R.layout.activity_survey_skipped_intro, null, false, component);
    }
    public static ActivitySurveySkippedIntroBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySurveySkippedIntroBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of activity_survey_skipped_intro for the cast to succeed.
        return (ActivitySurveySkippedIntroBinding)bind(component, view, R.layout.activity_survey_skipped_intro);
    }
}
