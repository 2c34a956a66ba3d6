/*
 * Exposes the consultant card's views as public fields, alongside static factories for the
 * item_consultant layout. The views are a booking button, an image, an image toggle, three
 * LinearLayout containers and five text views. The inflate overloads differ only in whether a
 * parent and attach flag are given and whether DataBindingUtil's default component is used. bind
 * wraps a view already inflated from that layout. No bindable variable is declared, so callers
 * fill these views directly through the fields.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemConsultantBinding extends ViewDataBinding {
    @NonNull
    public final Button bookConsultation;
    @NonNull
    public final SimpleDraweeView iv;
    @NonNull
    public final ImageView ivShowProfile;
    @NonNull
    public final LinearLayout lytCertificateImages;
    @NonNull
    public final LinearLayout lytProfile;
    @NonNull
    public final LinearLayout showProfile;
    @NonNull
    public final TextView tvBackground;
    @NonNull
    public final TextView tvCoachName;
    @NonNull
    public final TextView tvLanguagesString;
    @NonNull
    public final TextView tvQualification;
    @NonNull
    public final TextView tvShowMore;
    @NonNull
    public final TextView tvTitle;

    /**
     * Views arrive in alphabetical field order, and the subclass passes each one from its own
     * array slot. Adding a view therefore means changing both this parameter list and that
     * mapping.
     */
    protected ItemConsultantBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button bookConsultation
        , SimpleDraweeView iv
        , ImageView ivShowProfile
        , LinearLayout lytCertificateImages
        , LinearLayout lytProfile
        , LinearLayout showProfile
        , TextView tvBackground
        , TextView tvCoachName
        , TextView tvLanguagesString
        , TextView tvQualification
        , TextView tvShowMore
        , TextView tvTitle
    ) {
        // ItemConsultantBindingImpl passes 0 for _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.bookConsultation = bookConsultation;
        this.iv = iv;
        this.ivShowProfile = ivShowProfile;
        this.lytCertificateImages = lytCertificateImages;
        this.lytProfile = lytProfile;
        this.showProfile = showProfile;
        this.tvBackground = tvBackground;
        this.tvCoachName = tvCoachName;
        this.tvLanguagesString = tvLanguagesString;
        this.tvQualification = tvQualification;
        this.tvShowMore = tvShowMore;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ItemConsultantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConsultantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is passed unchanged to ViewDataBinding, which creates the binding
        // for item_consultant.
        return ViewDataBinding.<ItemConsultantBinding>inflateInternal(inflater, R.layout.item_consultant, root, attachToRoot, component);
    }
    @NonNull
    public static ItemConsultantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConsultantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root must be added to a
        // container by the caller.
        return ViewDataBinding.<ItemConsultantBinding>inflateInternal(inflater, R.layout.item_consultant, null, false, component);
    }
    public static ItemConsultantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemConsultantBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for item_consultant on the given view and casts it to this type.
        return (ItemConsultantBinding)bind(component, view, R.layout.item_consultant);
    }
}
