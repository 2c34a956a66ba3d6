/*
 * Gives typed access to the six views of the survey layout: a next button, a question container, a
 * scroll view, a separator, an error text and a title. It also offers static entry points that
 * either inflate layout_survey or wrap a view that is already inflated. Every inflate overload
 * ends in ViewDataBinding.inflateInternal, and every bind overload ends in the base bind lookup,
 * each with the same layout resource. The concrete subclass that resolves and stores the views is
 * therefore supplied by the data binding runtime, not created here.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class LayoutSurveyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout lytQuestions;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvScreenTitle;

  /**
   * Only stores the views it is given. The subclass resolves them from the inflated tree and
   * passes them in this parameter order, so reordering the parameters means changing that call
   * too.
   */
  protected LayoutSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, LinearLayout lytQuestions, NestedScrollView scrollView, View separator,
      TextView tvError, TextView tvScreenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.lytQuestions = lytQuestions;
    this.scrollView = scrollView;
    this.separator = separator;
    this.tvError = tvError;
    this.tvScreenTitle = tvScreenTitle;
  }

  @NonNull
  public static LayoutSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component so callers without one need not supply it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSurveyBinding>inflateInternal(inflater, R.layout.layout_survey, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a detached tree, which the caller must attach
    // itself.
    return ViewDataBinding.<LayoutSurveyBinding>inflateInternal(inflater, R.layout.layout_survey, null, false, component);
  }

  public static LayoutSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_survey, because the lookup is made by
    // that layout id.
    return (LayoutSurveyBinding)bind(component, view, R.layout.layout_survey);
  }
}
