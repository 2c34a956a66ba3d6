/*
 * Gives typed access to the views of the item_onboarding_pager_subscription_new layout and the
 * static entry points that create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. In both cases the base library builds the concrete subclass, which hands
 * its looked-up views to the protected constructor. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent(), so callers normally use those.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class ItemOnboardingPagerSubscriptionNewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout extraImages;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvMoreInfo;
    @NonNull
    public final TextView tvPageOutOfTotal;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores each view once in a final field. The subclass passes them already found in the
     * inflated tree, so these references stay fixed for the binding's lifetime.
     */
    protected ItemOnboardingPagerSubscriptionNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout extraImages
        , ImageView ivImage
        , TextView tvContent
        , TextView tvMoreInfo
        , TextView tvPageOutOfTotal
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extraImages = extraImages;
        this.ivImage = ivImage;
        this.tvContent = tvContent;
        this.tvMoreInfo = tvMoreInfo;
        this.tvPageOutOfTotal = tvPageOutOfTotal;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ItemOnboardingPagerSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is not null it supplies layout parameters for the inflated view, which is
        // added to root only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOnboardingPagerSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOnboardingPagerSubscriptionNewBinding>inflateInternal(inflater, R.layout.item_onboarding_pager_subscription_new, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOnboardingPagerSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOnboardingPagerSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root has no parent
        // and the caller must add getRoot() to a container.
        return ViewDataBinding.<ItemOnboardingPagerSubscriptionNewBinding>inflateInternal(inflater, R.layout.item_onboarding_pager_subscription_new, null, false, component);
    }
    public static ItemOnboardingPagerSubscriptionNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOnboardingPagerSubscriptionNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from item_onboarding_pager_subscription_new.
        return (ItemOnboardingPagerSubscriptionNewBinding)bind(component, view, R.layout.item_onboarding_pager_subscription_new);
    }
}
