/*
 * Gives typed access to the views of the item_survey_skipped layout and provides static factories
 * that inflate that layout or bind a root that already exists. The image view and text view are
 * stored in final fields by the constructor and never change after that. Each overload without a
 * component passes DataBindingUtil's default component to the deprecated overload that takes one.
 * That overload then gives the layout id to ViewDataBinding, which builds the concrete binding for
 * that layout.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemSurveySkippedBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView iv;
    @NonNull
    public final TextView tv;

    /**
     * Subclasses call this after they have mapped the view tree, so the views arrive already cast.
     * _localFieldCount is the number of observable objects the binding watches.
     */
    protected ItemSurveySkippedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView iv
        , TextView tv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.tv = tv;
    }
    @NonNull
    public static ItemSurveySkippedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSurveySkippedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to root. When it is false, root is
        // used only to resolve the layout parameters of the inflated root.
        return ViewDataBinding.<ItemSurveySkippedBinding>inflateInternal(inflater, R.layout.item_survey_skipped, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSurveySkippedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSurveySkippedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the root's layout_ attributes are not
        // resolved against a parent. The caller must add the returned root to a container itself.
        return ViewDataBinding.<ItemSurveySkippedBinding>inflateInternal(inflater, R.layout.item_survey_skipped, null, false, component);
    }
    public static ItemSurveySkippedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSurveySkippedBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated item_survey_skipped layout. The layout id decides
        // which binding type is built, and that is why the cast holds.
        return (ItemSurveySkippedBinding)bind(component, view, R.layout.item_survey_skipped);
    }
}
