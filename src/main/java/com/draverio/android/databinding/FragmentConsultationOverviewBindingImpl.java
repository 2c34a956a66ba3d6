/*
 * Binds the consultation overview layout and, on each rebind, chooses a promo image, a background
 * gradient and which of two linear layouts shows. Each choice depends on whether
 * LocaleManager.isRTL() reports a right-to-left locale. The constructor maps nine slots: the ids
 * in sViewsWithIds fill slots 5 to 8 for the superclass fields, while slots 0 to 4 are held
 * privately and have their tags cleared. invalidateAll sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock and updates the views only when that
 * bit was set.
 */
package com.draverio.android.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.draverio.android.R;
import com.draverio.android.utils.LocaleManager;

public class FragmentConsultationOverviewBindingImpl extends FragmentConsultationOverviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only views with ids take slots 5 to 8. Slots 1 to 4 hold the views this class updates, which
    // the private constructor reads from the same array.
    sViewsWithIds.put(R.id.lytStep1, 5);
    sViewsWithIds.put(R.id.cardEnhancedFitness, 6);
    sViewsWithIds.put(R.id.cardDroobiCoaches, 7);
    sViewsWithIds.put(R.id.ivDroobiNurse, 8);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final RelativeLayout mboundView2;

  @NonNull
  private final LinearLayout mboundView3;

  @NonNull
  private final LinearLayout mboundView4;

  /**
   * All bits stay set until the constructor's invalidateAll narrows them to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentConsultationOverviewBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots cover indices 0 to 8, the highest being ivDroobiNurse's slot 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentConsultationOverviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[7]
        , (CardView) bindings[6]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[5]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing inside the lock means an invalidateAll that arrives while views are
      // being updated sets a fresh bit. That bit triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    long dirtyFlagsLocaleManager = dirtyFlags & 0x1L;
    if (dirtyFlagsLocaleManager != 0) {
      if (dirtyFlagsLocaleManager != 0) {
        if (LocaleManager.isRTL()) {
          dirtyFlags |= 0x4L | 0x40L | 0x100L;
        } else {
          dirtyFlags |= 0x2L | 0x20L | 0x80L;
        }
      }
      if ((dirtyFlags & 0x1L) != 0) {
        if (LocaleManager.isRTL()) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
    }
    // Bit 0x1 is the only bit invalidateAll sets, so every requested rebind reaches this block and
    // reapplies all locale-dependent values.
    if ((dirtyFlags & 0x1L) != 0) {
      // localized promo image
      Context mboundView1Context;
      int mboundView1DrawableId;
      if (LocaleManager.isRTL()) {
        mboundView1Context = this.mboundView1.getContext();
        mboundView1DrawableId = R.drawable.ef_generic_ar;
      } else {
        mboundView1Context = this.mboundView1.getContext();
        mboundView1DrawableId = R.drawable.ef_generic_en;
      }
      // The drawable is resolved with the image view's own context, so that view's theme applies
      // to it.
      ImageViewBindingAdapter.setImageDrawable(this.mboundView1,
          AppCompatResources.getDrawable(mboundView1Context, mboundView1DrawableId));

      // gradient direction follows the layout direction
      Context mboundView2Context;
      int mboundView2BackgroundId;
      if (LocaleManager.isRTL()) {
        mboundView2Context = this.mboundView2.getContext();
        mboundView2BackgroundId = R.drawable.bg_primary_gradient_consultations_reverse;
      } else {
        mboundView2Context = this.mboundView2.getContext();
        mboundView2BackgroundId = R.drawable.bg_primary_gradient_consultations;
      }
      ViewBindingAdapter.setBackground(this.mboundView2,
          AppCompatResources.getDrawable(mboundView2Context, mboundView2BackgroundId));

      // When isRTL() returns true, mboundView3 becomes GONE and mboundView4 VISIBLE. When it
      // returns false, the two are reversed.
      this.mboundView3.setVisibility(!LocaleManager.isRTL() ? View.VISIBLE : View.GONE);
      this.mboundView4.setVisibility(!LocaleManager.isRTL() ? View.GONE : View.VISIBLE);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable field is registered, so no field change schedules a
    // rebind.
    return false;
  }
}
