/*
 * Implements the sign-in binding, whose only bound behaviour is the text alignment of
 * etPhoneNumber. The constructor locates 33 views into a bindings array, passes 32 of them to the
 * parent, keeps the root as mboundView0, then calls invalidateAll. That sets the single input bit
 * 0x1. The next executeBindings pass takes and clears it under the lock and, on API 17 or later,
 * sets the alignment of etPhoneNumber. There are no variables, so only invalidateAll sets the
 * dirty bit.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.utils.LocaleManager;

public class FragmentSignInBindingImpl extends FragmentSignInBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps ids to slots 2–32; slot 0 is the root and slot 1 is etPhoneNumber, the one view located
    // outside this map.
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.tvSignIn, 3);
    sViewsWithIds.put(R.id.btnByPhone, 4);
    sViewsWithIds.put(R.id.btnByEmail, 5);
    sViewsWithIds.put(R.id.phoneLayout, 6);
    sViewsWithIds.put(R.id.lytFlag, 7);
    sViewsWithIds.put(R.id.cvFlag, 8);
    sViewsWithIds.put(R.id.flag, 9);
    sViewsWithIds.put(R.id.tilCountryCode, 10);
    sViewsWithIds.put(R.id.etCountryCode, 11);
    sViewsWithIds.put(R.id.tilPhoneNumber, 12);
    sViewsWithIds.put(R.id.tilEmailPhone, 13);
    sViewsWithIds.put(R.id.etEmailPhone, 14);
    sViewsWithIds.put(R.id.tilTrialID, 15);
    sViewsWithIds.put(R.id.etTrialID, 16);
    sViewsWithIds.put(R.id.lytPassword, 17);
    sViewsWithIds.put(R.id.tilPassword, 18);
    sViewsWithIds.put(R.id.etPassword, 19);
    sViewsWithIds.put(R.id.btnForgotPassword, 20);
    sViewsWithIds.put(R.id.lytBioLogin, 21);
    sViewsWithIds.put(R.id.ivFingerprint, 22);
    sViewsWithIds.put(R.id.tvEnaleBio, 23);
    sViewsWithIds.put(R.id.swBioLogin, 24);
    sViewsWithIds.put(R.id.lytSocials, 25);
    sViewsWithIds.put(R.id.loginGoogle, 26);
    sViewsWithIds.put(R.id.loginFacebook, 27);
    sViewsWithIds.put(R.id.lytBottom, 28);
    sViewsWithIds.put(R.id.btnSignIn, 29);
    sViewsWithIds.put(R.id.lytNotRegistered, 30);
    sViewsWithIds.put(R.id.notRegistered, 31);
    sViewsWithIds.put(R.id.btnSignUp, 32);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentSignInBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 33 is the array length: the root plus the 32 views passed to the parent.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }

  private FragmentSignInBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[20],
        (android.widget.Button) bindings[29],
        (android.widget.TextView) bindings[32],
        (androidx.cardview.widget.CardView) bindings[8],
        (com.google.android.material.textfield.TextInputEditText) bindings[11],
        (com.google.android.material.textfield.TextInputEditText) bindings[14],
        (com.google.android.material.textfield.TextInputEditText) bindings[19],
        (com.google.android.material.textfield.TextInputEditText) bindings[1],
        (com.google.android.material.textfield.TextInputEditText) bindings[16],
        (android.widget.ImageView) bindings[9],
        (android.widget.ImageView) bindings[2],
        (android.widget.ImageView) bindings[22],
        (android.widget.ImageView) bindings[27],
        (android.widget.ImageView) bindings[26],
        (android.widget.RelativeLayout) bindings[21],
        (android.widget.RelativeLayout) bindings[28],
        (android.widget.RelativeLayout) bindings[7],
        (android.widget.RelativeLayout) bindings[30],
        (android.widget.LinearLayout) bindings[17],
        (android.widget.LinearLayout) bindings[25],
        (android.widget.TextView) bindings[31],
        (android.widget.LinearLayout) bindings[6],
        (android.widget.Switch) bindings[24],
        (com.google.android.material.textfield.TextInputLayout) bindings[10],
        (com.google.android.material.textfield.TextInputLayout) bindings[13],
        (com.google.android.material.textfield.TextInputLayout) bindings[18],
        (com.google.android.material.textfield.TextInputLayout) bindings[12],
        (com.google.android.material.textfield.TextInputLayout) bindings[15],
        (android.widget.TextView) bindings[23],
        (android.widget.TextView) bindings[3]
        );
    // Only etPhoneNumber and the root have tags to clear, matching the two slots not listed in
    // sViewsWithIds.
    this.etPhoneNumber.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only input bit, so setting it marks everything dirty and is the sole trigger
        // for executeBindings to do work.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so every id is reported as set and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change is handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock so that an invalidateAll arriving during this pass is
      // picked up by the next pass rather than lost.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        // Records the RTL branch in bit 0x4 or 0x2 of the local copy; no later test reads those
        // bits.
        dirtyFlags |= LocaleManager.isRTL() ? 0x4L : 0x2L;
    }
    if ((dirtyFlags & 0x1L) != 0) {

        // View.setTextAlignment exists from API 17, so older devices skip the call and keep
        // whatever alignment the field already has.
        if (getBuildSdkInt() >= 17) {

            // Both branches give TEXT_ALIGNMENT_GRAVITY, so the field aligns by its gravity
            // whether or not LocaleManager.isRTL() returns true, though isRTL() is still called.
            this.etPhoneNumber.setTextAlignment(LocaleManager.isRTL() ? View.TEXT_ALIGNMENT_GRAVITY : View.TEXT_ALIGNMENT_GRAVITY);
        }
    }
  }

  // dirty flag
  private   long mDirtyFlags = 0xffffffffffffffffL;
}
