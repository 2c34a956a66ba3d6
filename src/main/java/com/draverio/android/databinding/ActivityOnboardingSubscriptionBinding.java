/*
 * Typed view handles for the onboarding subscription layout: a ViewPager with a DotsIndicator,
 * free-trial and subscribe sections with their actions, a code-entry row, a go-home button and a
 * BottomTabs view. The inflate overloads build the tree from
 * R.layout.activity_onboarding_subscription, and bind wraps an existing tree. Both end in
 * ViewDataBinding, which returns the concrete subclass with all nine fields assigned.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.draverio.android.R;
import com.draverio.android.views.BottomTabs;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ActivityOnboardingSubscriptionBinding extends ViewDataBinding {
    /**
     * The app's own BottomTabs view, found by id like the others.
     */
    @NonNull
    public final BottomTabs bottomTabs;
    @NonNull
    public final Button btnGoHome;
    /**
     * The start-trial and subscribe actions are TextViews, while btnGoHome is a Button. Click
     * listeners work on both types.
     */
    @NonNull
    public final TextView btnStartTrial;
    @NonNull
    public final TextView btnSubscribe;
    /**
     * enterCode and the two section layouts are LinearLayouts. Showing or hiding one of them
     * affects all of its children.
     */
    @NonNull
    public final LinearLayout enterCode;
    @NonNull
    public final DotsIndicator indicator;
    @NonNull
    public final LinearLayout lytFreeTrial;
    @NonNull
    public final LinearLayout lytSubscribe;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Views are passed in alphabetical field order. Same-typed parameters, such as the two
     * TextViews and the three LinearLayouts, would accept each other's views without a compile
     * error, so the subclass must keep its casts aligned with this list.
     */
    protected ActivityOnboardingSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomTabs bottomTabs
        , Button btnGoHome
        , TextView btnStartTrial
        , TextView btnSubscribe
        , LinearLayout enterCode
        , DotsIndicator indicator
        , LinearLayout lytFreeTrial
        , LinearLayout lytSubscribe
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTabs = bottomTabs;
        this.btnGoHome = btnGoHome;
        this.btnStartTrial = btnStartTrial;
        this.btnSubscribe = btnSubscribe;
        this.enterCode = enterCode;
        this.indicator = indicator;
        this.lytFreeTrial = lytFreeTrial;
        this.lytSubscribe = lytSubscribe;
        this.viewPager = viewPager;
    }
    @NonNull
    public static ActivityOnboardingSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOnboardingSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; root also supplies the layout
        // parameters for the new root view.
        return ViewDataBinding.<ActivityOnboardingSubscriptionBinding>inflateInternal(inflater, R.layout.activity_onboarding_subscription, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOnboardingSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOnboardingSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation with no parent; the caller adds the root view to its container.
        return ViewDataBinding.<ActivityOnboardingSubscriptionBinding>inflateInternal(inflater, R.layout.activity_onboarding_subscription, null, false, component);
    }
    public static ActivityOnboardingSubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOnboardingSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree inflated from activity_onboarding_subscription,
        // because the result is cast to this type.
        return (ActivityOnboardingSubscriptionBinding)bind(component, view, R.layout.activity_onboarding_subscription);
    }
}
