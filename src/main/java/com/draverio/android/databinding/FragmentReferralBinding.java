/*
 * Gives typed access to the seventeen views of the fragment_referral layout: eight buttons, a code
 * field with its error label, five container layouts named lyt1 to lyt5, a list and a hospital
 * label. Each field is final and filled once by a subclass constructor. Callers get an instance
 * through inflate, which builds a new view tree from the layout, or through bind, which wraps a
 * tree that already exists. Both routes reach the base class with R.layout.fragment_referral and
 * DataBindingUtil's default component unless one is passed explicitly.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;

public abstract class FragmentReferralBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDocNotFound;
    @NonNull
    public final Button btnDone;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final Button btnNo;
    @NonNull
    public final Button btnSelectDoctor;
    @NonNull
    public final Button btnSkip;
    @NonNull
    public final Button btnVerify;
    @NonNull
    public final Button btnYes;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final RelativeLayout lyt1;
    @NonNull
    public final RelativeLayout lyt2;
    @NonNull
    public final LinearLayout lyt3;
    @NonNull
    public final LinearLayout lyt4;
    @NonNull
    public final LinearLayout lyt5;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvHospital;

    /**
     * Parameters come in alphabetical field order; because many share a type, a subclass that
     * passes two buttons or two layouts in swapped order still compiles but binds the wrong view.
     */
    protected FragmentReferralBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnDocNotFound
        , Button btnDone
        , Button btnNext
        , Button btnNo
        , Button btnSelectDoctor
        , Button btnSkip
        , Button btnVerify
        , Button btnYes
        , EditText etCode
        , RelativeLayout lyt1
        , RelativeLayout lyt2
        , LinearLayout lyt3
        , LinearLayout lyt4
        , LinearLayout lyt5
        , RecyclerView recyclerView
        , TextView tvError
        , TextView tvHospital
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDocNotFound = btnDocNotFound;
        this.btnDone = btnDone;
        this.btnNext = btnNext;
        this.btnNo = btnNo;
        this.btnSelectDoctor = btnSelectDoctor;
        this.btnSkip = btnSkip;
        this.btnVerify = btnVerify;
        this.btnYes = btnYes;
        this.etCode = etCode;
        this.lyt1 = lyt1;
        this.lyt2 = lyt2;
        this.lyt3 = lyt3;
        this.lyt4 = lyt4;
        this.lyt5 = lyt5;
        this.recyclerView = recyclerView;
        this.tvError = tvError;
        this.tvHospital = tvHospital;
    }
    @NonNull
    public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is null, attachToRoot has nothing to attach to and the tree is returned without
        // a parent.
        return ViewDataBinding.<FragmentReferralBinding>inflateInternal(inflater, R.layout.fragment_referral, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same inflation with no parent, for callers that add the returned root view themselves
        // later.
        return ViewDataBinding.<FragmentReferralBinding>inflateInternal(inflater, R.layout.fragment_referral, null, false, component);
    }
    public static FragmentReferralBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReferralBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree instead of inflating a new one; the view should be the root
        // of a fragment_referral tree so the slot mapping matches.
        return (FragmentReferralBinding)bind(component, view, R.layout.fragment_referral);
    }
}
