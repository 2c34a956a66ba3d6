/*
 * Typed view holder for the activity_more_info_onboarding_subscription layout. It exposes a back
 * image, a Fresco SimpleDraweeView header, a RecyclerView and a title TextView as final fields.
 * The layout has no includes and no variables, so the binding only gives typed access to these
 * views. Static inflate and bind overloads supply the default component when none is given and
 * route to the data binding runtime with this layout's id. The runtime then constructs the
 * concrete subclass that fills the fields.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityMoreInfoOnboardingSubscriptionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    /**
     * A Fresco SimpleDraweeView rather than a plain ImageView, so images are set on it through
     * Fresco's own API.
     */
    @NonNull
    public final SimpleDraweeView ivHeader;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvTitleHeader;

    /**
     * Only the concrete subclass calls this, passing views taken from its slot array. The local
     * field count it forwards is 0 because nothing in this layout is observed.
     */
    protected ActivityMoreInfoOnboardingSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , SimpleDraweeView ivHeader
        , RecyclerView rv
        , TextView tvTitleHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivHeader = ivHeader;
        this.rv = rv;
        this.tvTitleHeader = tvTitleHeader;
    }
    @NonNull
    public static ActivityMoreInfoOnboardingSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates to the overload that names the
        // layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMoreInfoOnboardingSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMoreInfoOnboardingSubscriptionBinding>inflateInternal(inflater, R.layout.activity_more_info_onboarding_subscription, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMoreInfoOnboardingSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMoreInfoOnboardingSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root to a
        // container.
        return ViewDataBinding.<ActivityMoreInfoOnboardingSubscriptionBinding>inflateInternal(inflater, R.layout.activity_more_info_onboarding_subscription, null, false, component);
    }
    public static ActivityMoreInfoOnboardingSubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMoreInfoOnboardingSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout; the cast narrows the runtime's ViewDataBinding
        // result.
        return (ActivityMoreInfoOnboardingSubscriptionBinding)bind(component, view, R.layout.activity_more_info_onboarding_subscription);
    }
}
