/*
 * Typed view handles for another onboarding layout variant: a container, a ViewPager with a
 * DotsIndicator, create-account and sign-in controls, and English and Arabic labels. The inflate
 * overloads create the tree from R.layout.activity_onboarding_new, and bind wraps one already
 * inflated. All paths go through ViewDataBinding, which returns the concrete subclass with every
 * field set.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.draverio.android.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ActivityOnboardingNewBinding extends ViewDataBinding {
    /**
     * Both action controls here are plain TextViews rather than Buttons, so they are styled and
     * clicked as text views.
     */
    @NonNull
    public final TextView btnCreateAccount;
    @NonNull
    public final TextView btnSignIn;
    @NonNull
    public final DotsIndicator indicator;
    /**
     * The container that wraps the other content, exposed so that callers can reach it directly.
     */
    @NonNull
    public final LinearLayout lytContainer;
    @NonNull
    public final TextView tvArabic;
    @NonNull
    public final TextView tvEnglish;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The parameters follow alphabetical field order. The four TextViews are interchangeable to
     * the compiler, so the subclass must keep its slot order exactly aligned with this list.
     */
    protected ActivityOnboardingNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCreateAccount
        , TextView btnSignIn
        , DotsIndicator indicator
        , LinearLayout lytContainer
        , TextView tvArabic
        , TextView tvEnglish
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreateAccount = btnCreateAccount;
        this.btnSignIn = btnSignIn;
        this.indicator = indicator;
        this.lytContainer = lytContainer;
        this.tvArabic = tvArabic;
        this.tvEnglish = tvEnglish;
        this.viewPager = viewPager;
    }
    @NonNull
    public static ActivityOnboardingNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOnboardingNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root, which also supplies the layout
        // parameters for the root view.
        return ViewDataBinding.<ActivityOnboardingNewBinding>inflateInternal(inflater, R.layout.activity_onboarding_new, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOnboardingNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOnboardingNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached tree with no parent.
        return ViewDataBinding.<ActivityOnboardingNewBinding>inflateInternal(inflater, R.layout.activity_onboarding_new, null, false, component);
    }
    public static ActivityOnboardingNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOnboardingNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree inflated from activity_onboarding_new, because the
        // result is cast to this type.
        return (ActivityOnboardingNewBinding)bind(component, view, R.layout.activity_onboarding_new);
    }
}
