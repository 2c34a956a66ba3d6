/*
 * Typed view handles for a second onboarding layout variant: a ViewPager with a DotsIndicator,
 * create-account and sign-in controls, and English and Arabic labels. The inflate overloads build
 * the tree from R.layout.activity_onboarding_new2, and bind wraps an existing one. Both end in
 * ViewDataBinding, which returns the concrete subclass with every field assigned.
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
import androidx.viewpager.widget.ViewPager;

import com.draverio.android.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ActivityOnboardingNew2Binding extends ViewDataBinding {
    @NonNull
    public final Button btnCreateAccount;
    /**
     * btnSignIn is a TextView, while btnCreateAccount is a Button. Click listeners work the same
     * on both.
     */
    @NonNull
    public final TextView btnSignIn;
    @NonNull
    public final DotsIndicator indicator;
    @NonNull
    public final TextView tvArabic;
    @NonNull
    public final TextView tvEnglish;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The parameter order is alphabetical by field name. The subclass must keep its slot casts
     * aligned with it, because the three TextViews would accept each other's views without a
     * compile error.
     */
    protected ActivityOnboardingNew2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCreateAccount
        , TextView btnSignIn
        , DotsIndicator indicator
        , TextView tvArabic
        , TextView tvEnglish
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreateAccount = btnCreateAccount;
        this.btnSignIn = btnSignIn;
        this.indicator = indicator;
        this.tvArabic = tvArabic;
        this.tvEnglish = tvEnglish;
        this.viewPager = viewPager;
    }
    @NonNull
    public static ActivityOnboardingNew2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOnboardingNew2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; root also supplies the layout
        // parameters for the new root view.
        return ViewDataBinding.<ActivityOnboardingNew2Binding>inflateInternal(inflater, R.layout.activity_onboarding_new2, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOnboardingNew2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOnboardingNew2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached tree; the caller is responsible for adding the root view to a
        // container.
        return ViewDataBinding.<ActivityOnboardingNew2Binding>inflateInternal(inflater, R.layout.activity_onboarding_new2, null, false, component);
    }
    public static ActivityOnboardingNew2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOnboardingNew2Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_onboarding_new2, because the result is cast to this
        // type.
        return (ActivityOnboardingNew2Binding)bind(component, view, R.layout.activity_onboarding_new2);
    }
}
