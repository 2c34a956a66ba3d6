/*
 * Binds the activity_medical_info tree. It resolves eight view slots, tracks changes to the
 * Profile variable and the included toolbar, and writes the full name of the profile into
 * mboundView2. setVariable and setProfile feed the variable in, and onFieldChange takes toolbar
 * notifications; both set bits in mDirtyFlags under synchronized(this). requestRebind schedules
 * executeBindings, which snapshots and clears the bits. It then updates the name text only when
 * the profile bit or the invalidate-all bit was set, and finally runs the toolbar's bindings.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.BR;
import com.draverio.android.R;
import com.draverio.android.model.Profile;
import com.facebook.drawee.view.SimpleDraweeView;

public class ActivityMedicalInfoBindingImpl extends ActivityMedicalInfoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: 0 is the root, 1 the toolbar include, 2 the name TextView (which has no entry
    // in sViewsWithIds), and 3 to 7 the views listed by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar"},
        new int[] {1},
        new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivProfile, 3);
    sViewsWithIds.put(R.id.lblAboutYou, 4);
    sViewsWithIds.put(R.id.rvAboutYou, 5);
    sViewsWithIds.put(R.id.lblAboutDiabetes, 6);
    sViewsWithIds.put(R.id.rvAboutDiabetes, 7);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public ActivityMedicalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityMedicalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (SimpleDraweeView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[7]
        , (RecyclerView) bindings[5]
        , (LayoutToolbarBinding) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4L is flag 2, the invalidate-all bit. executeBindings tests it together with the
        // profile bit.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than 28 is rejected with false, so the caller can tell the variable was not
    // stored.
    if (28 == variableId) {
      setProfile((com.draverio.android.model.Profile) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProfile(@Nullable Profile Profile) {
    // notifyPropertyChanged informs observers of the profile property of this binding, and
    // requestRebind schedules the pass that applies the new value.
    this.mProfile = Profile;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.profile);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
    // Only a whole-object change of the toolbar (BR._all) sets the toolbar bit; specific property
    // ids are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Profile profile = mProfile;
    java.lang.String profileGetFullName = null;

    // The mask 0x6L combines profile (0x2) and invalidate-all (0x4). For example, after only
    // setProfile, 0x2 & 0x6 = 0x2, so the name is read and written. After only a toolbar change,
    // 0x1 & 0x6 = 0, so the text is left alone. A null profile leaves profileGetFullName null, and
    // that null is written.
    if ((dirtyFlags & 0x6L) != 0) {
      if (profile != null) {
        // read profile.getFullName()
        profileGetFullName = profile.getFullName();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, profileGetFullName);
    }
    // Runs after this layout's own text, so the pending work of the toolbar is applied in the same
    // pass.
    executeBindingsOn(toolbar);
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): profile
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
