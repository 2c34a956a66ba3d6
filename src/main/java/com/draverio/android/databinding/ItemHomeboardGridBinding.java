/*
 * Declares the view holder for the item_homeboard_grid layout: one final field per view with an
 * id, plus a bindable HomeboardItem that a subclass copies into those views. Callers get an
 * instance from the static inflate or bind factories, which pass the layout resource to
 * ViewDataBinding. They then hand it an item through setItem, and getItem returns the item last
 * stored.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.draverio.android.R;
import com.draverio.android.features.homeboard.HomeboardItem;

public abstract class ItemHomeboardGridBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvWeeklyTargets;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final RelativeLayout lytBG;

  @NonNull
  public final LinearLayout lytComingSoon;

  @NonNull
  public final RelativeLayout lytHeader;

  @NonNull
  public final LinearLayout lytLastReading;

  @NonNull
  public final LinearLayout lytProgress;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvComingSoon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLastReading;

  @NonNull
  public final TextView tvLastReadingDate;

  @NonNull
  public final TextView tvPercentageProgress;

  @NonNull
  public final RelativeLayout tvPlus;

  @NonNull
  public final TextView tvProgressDecription;

  @NonNull
  public final TextView tvStayTuned;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the item last passed to setItem and may be null. The subclass reads it once per binding
   * pass, and a null item leaves every local value at its default, which hides the progress,
   * last-reading and badge views.
   */
  @Bindable
  protected HomeboardItem mItem;

  /**
   * Receives views already resolved from the inflated tree, in the fixed order the subclass casts
   * them. _localFieldCount goes to ViewDataBinding, and the subclass passes 0, matching its
   * onFieldChange, which ignores every field.
   */
  protected ItemHomeboardGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvWeeklyTargets, ImageView iv, ImageView ivPlus, RelativeLayout lytBG,
      LinearLayout lytComingSoon, RelativeLayout lytHeader, LinearLayout lytLastReading,
      LinearLayout lytProgress, RoundCornerProgressBar progressBar, TextView tvBadge,
      TextView tvComingSoon, TextView tvDescription, TextView tvLastReading,
      TextView tvLastReadingDate, TextView tvPercentageProgress, RelativeLayout tvPlus,
      TextView tvProgressDecription, TextView tvStayTuned, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvWeeklyTargets = cvWeeklyTargets;
    this.iv = iv;
    this.ivPlus = ivPlus;
    this.lytBG = lytBG;
    this.lytComingSoon = lytComingSoon;
    this.lytHeader = lytHeader;
    this.lytLastReading = lytLastReading;
    this.lytProgress = lytProgress;
    this.progressBar = progressBar;
    this.tvBadge = tvBadge;
    this.tvComingSoon = tvComingSoon;
    this.tvDescription = tvDescription;
    this.tvLastReading = tvLastReading;
    this.tvLastReadingDate = tvLastReadingDate;
    this.tvPercentageProgress = tvPercentageProgress;
    this.tvPlus = tvPlus;
    this.tvProgressDecription = tvProgressDecription;
    this.tvStayTuned = tvStayTuned;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation below stores the item in mItem, sets dirty bit 0x1 and schedules a rebind.
   * A null item is accepted.
   */
  public abstract void setItem(@Nullable HomeboardItem item);

  @Nullable
  public HomeboardItem getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component from DataBindingUtil. When attachToRoot is true the new
   * tree is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemHomeboardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeboardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_homeboard_grid and returns its binding typed as this abstract class,
    // so callers never depend on the concrete subclass.
    return ViewDataBinding.<ItemHomeboardGridBinding>inflateInternal(inflater, R.layout.item_homeboard_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeboardGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeboardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent until
    // the caller adds it to one.
    return ViewDataBinding.<ItemHomeboardGridBinding>inflateInternal(inflater, R.layout.item_homeboard_grid, null, false, component);
  }

  @NonNull
  public static ItemHomeboardGridBinding bind(@NonNull View view) {
    // Builds the binding for a view already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeboardGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class for item_homeboard_grid, and the
    // result is cast to this type.
    return (ItemHomeboardGridBinding)bind(component, view, R.layout.item_homeboard_grid);
  }
}
