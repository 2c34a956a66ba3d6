package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

/**
 * Abstract binding for layout_portions that exposes its root LinearLayout, three ProgressBars and
 * six TextViews as public final fields. Each ProgressBar is paired with two TextViews, and the
 * field names link them by nutrient. The inflate overloads delegate to
 * ViewDataBinding.inflateInternal with R.layout.layout_portions, and the bind overloads wrap an
 * existing tree. The variants without a component use DataBindingUtil.getDefaultComponent(). A
 * subclass fills every field once in the constructor.
 */
public abstract class LayoutPortionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytPortions;

  @NonNull
  public final ProgressBar macroBarCarbs;

  @NonNull
  public final ProgressBar macroBarFats;

  @NonNull
  public final ProgressBar macroBarProteins;

  @NonNull
  public final TextView tvFats;

  @NonNull
  public final TextView tvFatsPercent;

  @NonNull
  public final TextView tvProtiens;

  @NonNull
  public final TextView tvProtiensPercent;

  @NonNull
  public final TextView tvStarches;

  @NonNull
  public final TextView tvStarchesPercent;

  /**
   * Ten views in alphabetical field order; the subclass relies on this order when casting array
   * slots, so renaming a field shifts the expected order.
   */
  protected LayoutPortionsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lytPortions, ProgressBar macroBarCarbs, ProgressBar macroBarFats, ProgressBar macroBarProteins, TextView tvFats, TextView tvFatsPercent, TextView tvProtiens, TextView tvProtiensPercent, TextView tvStarches, TextView tvStarchesPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytPortions = lytPortions;
    this.macroBarCarbs = macroBarCarbs;
    this.macroBarFats = macroBarFats;
    this.macroBarProteins = macroBarProteins;
    this.tvFats = tvFats;
    this.tvFatsPercent = tvFatsPercent;
    this.tvProtiens = tvProtiens;
    this.tvProtiensPercent = tvProtiensPercent;
    this.tvStarches = tvStarches;
    this.tvStarchesPercent = tvStarchesPercent;
  }

  @NonNull
  public static LayoutPortionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPortionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component reaches inflateInternal as given, null included.
    return ViewDataBinding.<LayoutPortionsBinding>inflateInternal(inflater, R.layout.layout_portions, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPortionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPortionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned detached.
    return ViewDataBinding.<LayoutPortionsBinding>inflateInternal(inflater, R.layout.layout_portions, null, false, component);
  }

  public static LayoutPortionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPortionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be a layout_portions root; another layout yields a different
    // binding type.
    return (LayoutPortionsBinding)bind(component, view, R.layout.layout_portions);
  }
}
