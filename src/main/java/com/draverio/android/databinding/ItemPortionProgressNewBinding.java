/*
 * Declares the newer portion-progress row: a RoundCornerProgressBar, four TextViews and a single
 * LoggableReading variable, with no icon or add and remove buttons. The setter is abstract, so a
 * subclass decides how the views follow the reading. The inflate overloads build
 * item_portion_progress_new through inflateInternal, either under a given parent or standalone.
 * The bind overloads wrap a view that is already inflated. Overloads without a component pass
 * DataBindingUtil's default component.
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.draverio.android.R;
import com.draverio.android.model.LoggableReading;

public abstract class ItemPortionProgressNewBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerProgressBar progressPortion;

  @NonNull
  public final TextView tvLoggedPortions;

  @NonNull
  public final TextView tvLoggedPortionsLeft;

  @NonNull
  public final TextView tvLoggedPortionsTotal;

  @NonNull
  public final TextView tvPortionName;

  /**
   * Stays null until the subclass setter stores a reading, and getLoggableReading returns it as
   * held.
   */
  @Bindable
  protected LoggableReading mLoggableReading;

  protected ItemPortionProgressNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundCornerProgressBar progressPortion, TextView tvLoggedPortions,
      TextView tvLoggedPortionsLeft, TextView tvLoggedPortionsTotal, TextView tvPortionName) {
    // The local field count sizes the parent's table of observables watched for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressPortion = progressPortion;
    this.tvLoggedPortions = tvLoggedPortions;
    this.tvLoggedPortionsLeft = tvLoggedPortionsLeft;
    this.tvLoggedPortionsTotal = tvLoggedPortionsTotal;
    this.tvPortionName = tvPortionName;
  }

  /**
   * An implementation is expected to store the reading and schedule a rebind rather than touch the
   * views directly.
   */
  public abstract void setLoggableReading(@Nullable LoggableReading loggableReading);

  @Nullable
  public LoggableReading getLoggableReading() {
    return mLoggableReading;
  }

  @NonNull
  public static ItemPortionProgressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent supplies only layout parameters and the caller adds the
    // returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPortionProgressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which row is built and which binding class the cast yields.
    return ViewDataBinding.<ItemPortionProgressNewBinding>inflateInternal(inflater, R.layout.item_portion_progress_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPortionProgressNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPortionProgressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Built with no parent, so the root's layout parameters are not resolved against a container.
    return ViewDataBinding.<ItemPortionProgressNewBinding>inflateInternal(inflater, R.layout.item_portion_progress_new, null, false, component);
  }

  public static ItemPortionProgressNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPortionProgressNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_portion_progress_new.
    return (ItemPortionProgressNewBinding)bind(component, view, R.layout.item_portion_progress_new);
  }
}
