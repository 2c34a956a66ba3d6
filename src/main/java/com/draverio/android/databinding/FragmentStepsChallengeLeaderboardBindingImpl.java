/*
 * Maps the thirty views of the steps-challenge leaderboard layout onto the typed fields of its
 * parent binding and runs the binding's dirty-flag cycle. The public constructor has mapBindings
 * walk the inflated view tree once and fill a 31-slot array. Slot 0 is the root, and slots 1 to 30
 * follow the id table below. The private constructor casts each slot and passes it up to the
 * parent. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under this
 * object's lock: it is set, then queried, then cleared, and there are no variables to apply.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draverio.android.R;
import com.draverio.android.views.CountDownView;
import com.facebook.drawee.view.SimpleDraweeView;

public class FragmentStepsChallengeLeaderboardBindingImpl extends FragmentStepsChallengeLeaderboardBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts take part, so mapBindings looks only at views declared in this layout.
    sIncludes = null;
    // Each id gets a fixed slot in the bindings array, and the private constructor reads those
    // same indexes. Changing a number here without changing the matching cast there hands a field
    // the wrong view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swiperefresh, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.lytCounter, 3);
    sViewsWithIds.put(R.id.countdown, 4);
    sViewsWithIds.put(R.id.rgLeaderboardOrTeam, 5);
    sViewsWithIds.put(R.id.rbLeaderboard, 6);
    sViewsWithIds.put(R.id.rbTeam, 7);
    sViewsWithIds.put(R.id.cvTopRanks, 8);
    sViewsWithIds.put(R.id.rank2, 9);
    sViewsWithIds.put(R.id.iv2, 10);
    sViewsWithIds.put(R.id.tvInitials2, 11);
    sViewsWithIds.put(R.id.tvName2, 12);
    sViewsWithIds.put(R.id.tvSteps2, 13);
    sViewsWithIds.put(R.id.rank1, 14);
    sViewsWithIds.put(R.id.iv1, 15);
    sViewsWithIds.put(R.id.tvInitials1, 16);
    sViewsWithIds.put(R.id.tvName1, 17);
    sViewsWithIds.put(R.id.tvSteps1, 18);
    sViewsWithIds.put(R.id.rank3, 19);
    sViewsWithIds.put(R.id.iv3, 20);
    sViewsWithIds.put(R.id.tvInitials3, 21);
    sViewsWithIds.put(R.id.tvName3, 22);
    sViewsWithIds.put(R.id.tvSteps3, 23);
    sViewsWithIds.put(R.id.tvCurrentRank, 24);
    sViewsWithIds.put(R.id.tvCurrentSteps, 25);
    sViewsWithIds.put(R.id.tvStepsOrScore, 26);
    sViewsWithIds.put(R.id.tvStepsOrScore2, 27);
    sViewsWithIds.put(R.id.cvRanks, 28);
    sViewsWithIds.put(R.id.recyclerView, 29);
    sViewsWithIds.put(R.id.tvLoadMore, 30);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public FragmentStepsChallengeLeaderboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 31 is the slot count: the root at index 0 plus the 30 ids above, whose highest index is 30
    // (tvLoadMore). A smaller count would leave no room for the last ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  /**
   * The casts below follow the parent constructor's parameter order, not slot order. For example,
   * bindings[4] (countdown) is passed first and bindings[2] (tvTitle) last. A view of another type
   * under one of these ids makes its cast throw ClassCastException. The 0 means no observable
   * local fields are tracked.
   */
  private FragmentStepsChallengeLeaderboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CountDownView) bindings[4]
        , (CardView) bindings[28]
        , (CardView) bindings[8]
        , (SimpleDraweeView) bindings[15]
        , (SimpleDraweeView) bindings[10]
        , (SimpleDraweeView) bindings[20]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[19]
        , (RadioButton) bindings[6]
        , (RadioButton) bindings[7]
        , (RecyclerView) bindings[29]
        , (RadioGroup) bindings[5]
        , (SwipeRefreshLayout) bindings[1]
        , (TextView) bindings[24]
        , (TextView) bindings[25]
        , (TextView) bindings[16]
        , (TextView) bindings[11]
        , (TextView) bindings[21]
        , (TextView) bindings[30]
        , (TextView) bindings[17]
        , (TextView) bindings[12]
        , (TextView) bindings[22]
        , (TextView) bindings[18]
        , (TextView) bindings[13]
        , (TextView) bindings[23]
        , (TextView) bindings[26]
        , (TextView) bindings[27]
        , (TextView) bindings[2]
        );
    // Slot 0 is the layout's root, so the root view must be a RelativeLayout.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // After the root's tag is cleared, setRootTag attaches this binding to the root view, so later
    // binding lookups on that view return this instance.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  /**
   * Java runs the field initializer before the constructor body, so the call from the constructor
   * replaces the all-ones start value with 0x1 and then schedules a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Uses the same lock as invalidateAll and executeBindings, so it reports true from construction
   * until executeBindings has run.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The layout declares no variables: both arguments are ignored and true comes back for any id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * With no observed fields, no change notice ever triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Takes and clears the flags in one locked step. No expressions are pushed into views, so they
   * keep whatever the fragment sets on them.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
  //end
}
