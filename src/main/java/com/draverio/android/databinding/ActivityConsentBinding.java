/*
 * Abstract binding for activity_consent that exposes twelve form views as final fields. They are a
 * Button btnConsent, CheckBoxes chTerms and chValidInfo, EditTexts etName, etEmail, etCountryCode
 * and etPhoneNumber, an ImageView flag, a RelativeLayout lytFlag, a SimpleDraweeView iv and
 * TextViews tvInfo and tvViewFull. The constructor only stores views that a subclass has already
 * found. The static inflate and bind overloads route to ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_consent. The component defaults to DataBindingUtil.getDefaultComponent().
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityConsentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConsent;
    @NonNull
    public final CheckBox chTerms;
    @NonNull
    public final CheckBox chValidInfo;
    @NonNull
    public final EditText etCountryCode;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhoneNumber;
    @NonNull
    public final ImageView flag;
    /**
     * A Fresco SimpleDraweeView, so Fresco has to be initialized before this layout is inflated.
     */
    @NonNull
    public final SimpleDraweeView iv;
    @NonNull
    public final RelativeLayout lytFlag;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvViewFull;

    /**
     * Arguments are positional, and several share a type (four EditTexts, two CheckBoxes, two
     * TextViews), so a swapped argument would still compile but bind the wrong view to a field.
     */
    protected ActivityConsentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnConsent
        , CheckBox chTerms
        , CheckBox chValidInfo
        , EditText etCountryCode
        , EditText etEmail
        , EditText etName
        , EditText etPhoneNumber
        , ImageView flag
        , SimpleDraweeView iv
        , RelativeLayout lytFlag
        , TextView tvInfo
        , TextView tvViewFull
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConsent = btnConsent;
        this.chTerms = chTerms;
        this.chValidInfo = chValidInfo;
        this.etCountryCode = etCountryCode;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPhoneNumber = etPhoneNumber;
        this.flag = flag;
        this.iv = iv;
        this.lytFlag = lytFlag;
        this.tvInfo = tvInfo;
        this.tvViewFull = tvViewFull;
    }
    /**
     * root supplies layout params for the inflated tree; with attachToRoot the tree is also added
     * under it.
     */
    @NonNull
    public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityConsentBinding>inflateInternal(inflater, R.layout.activity_consent, root, attachToRoot, component);
    }
    /**
     * Detached inflation; the caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityConsentBinding>inflateInternal(inflater, R.layout.activity_consent, null, false, component);
    }
    /**
     * The view must come from activity_consent; the component overload casts the found binding to
     * this type.
     */
    public static ActivityConsentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityConsentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityConsentBinding)bind(component, view, R.layout.activity_consent);
    }
}
