/*
 * Exposes the two TextViews of the item_challenge layout plus two bindable values, the challenge
 * text and its number. The subclass's setters store each value and schedule a rebind that writes
 * it into its TextView; the getters return the stored values. Static factories inflate
 * item_challenge or attach to a view already inflated from it.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class ItemChallengeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvChallenge;
    @NonNull
    public final TextView tvChallengeNo;
    /**
     * Stays null until setChallenge or setVariable stores a value; a rebind before then gives
     * tvChallenge a null text.
     */
    @Bindable
    protected String mChallenge;
    /**
     * Starts at 0, so a rebind before setChallengeNo shows "0" in tvChallengeNo.
     */
    @Bindable
    protected int mChallengeNo;

    /**
     * Parameters arrive as tvChallenge then tvChallengeNo, the order the subclass must use when
     * reading its slots.
     */
    protected ItemChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvChallenge
        , TextView tvChallengeNo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvChallenge = tvChallenge;
        this.tvChallengeNo = tvChallengeNo;
    }
    /**
     * Implementations store the text and request a rebind; the getter only returns what was
     * stored.
     */
    public abstract void setChallenge(@Nullable String Challenge);
    @Nullable
    public String getChallenge() {
        return mChallenge;
    }
    /**
     * Implementations store the number and request a rebind; the text view shows it as a decimal
     * string.
     */
    public abstract void setChallengeNo(int ChallengeNo);
    public int getChallengeNo() {
        return mChallengeNo;
    }
    @NonNull
    public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout parameters, as with
        // LayoutInflater.
        return ViewDataBinding.<ItemChallengeBinding>inflateInternal(inflater, R.layout.item_challenge, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the root is unattached and has no container layout parameters.
        return ViewDataBinding.<ItemChallengeBinding>inflateInternal(inflater, R.layout.item_challenge, null, false, component);
    }
    public static ItemChallengeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChallengeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_challenge.
        return (ItemChallengeBinding)bind(component, view, R.layout.item_challenge);
    }
}
