/*
 * Typed view handles for the first onboarding layout: a ViewPager with a DotsIndicator, back, skip
 * and next controls, a create-account button, and language labels. The static inflate overloads
 * create the tree from R.layout.activity_onboarding, and bind wraps an existing tree. Both go
 * through ViewDataBinding, which returns the concrete subclass with every field set.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.draverio.android.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCreateAccount;
    @NonNull
    public final ImageButton ibBack;
    /**
     * The indicator is a separate view from viewPager, and this binding does not connect the two.
     */
    @NonNull
    public final DotsIndicator indicator;
    @NonNull
    public final TextView tvArabic;
    @NonNull
    public final TextView tvEnglish;
    @NonNull
    public final TextView tvLanguage;
    /**
     * This is a Button despite the tv prefix. Code that treats it as a TextView still works,
     * because Button extends TextView.
     */
    @NonNull
    public final Button tvNext;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Views arrive in alphabetical field order, so the subclass must order its array slots to
     * match. The four plain TextViews are interchangeable as far as the compiler is concerned, so
     * a wrong order would compile and silently swap them.
     */
    protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCreateAccount
        , ImageButton ibBack
        , DotsIndicator indicator
        , TextView tvArabic
        , TextView tvEnglish
        , TextView tvLanguage
        , Button tvNext
        , TextView tvSkip
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreateAccount = btnCreateAccount;
        this.ibBack = ibBack;
        this.indicator = indicator;
        this.tvArabic = tvArabic;
        this.tvEnglish = tvEnglish;
        this.tvLanguage = tvLanguage;
        this.tvNext = tvNext;
        this.tvSkip = tvSkip;
        this.viewPager = viewPager;
    }
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root, which also supplies the layout
        // parameters for the root view.
        return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached tree with no parent; the caller adds the root view.
        return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, null, false, component);
    }
    public static ActivityOnboardingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree inflated from activity_onboarding, because the
        // result is cast to this type.
        return (ActivityOnboardingBinding)bind(component, view, R.layout.activity_onboarding);
    }
}
