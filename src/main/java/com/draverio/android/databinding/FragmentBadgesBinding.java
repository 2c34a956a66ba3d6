/*
 * Abstract binding for the badges layout that exposes its root LinearLayout and its RecyclerView.
 * Static factories either inflate R.layout.fragment_badges or attach to a view already inflated
 * from it. Each overload without a component passes DataBindingUtil's default component to the
 * deprecated overload that takes one, and that overload calls into ViewDataBinding.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;

public abstract class FragmentBadgesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bgView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass in views they have already found in the layout, and this constructor only
   * stores them.
   */
  protected FragmentBadgesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bgView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root supplies only
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBadgesBinding>inflateInternal(inflater, R.layout.fragment_badges, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentBadgesBinding>inflateInternal(inflater, R.layout.fragment_badges, null, false, component);
  }

  public static FragmentBadgesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBadgesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_badges.
    return (FragmentBadgesBinding)bind(component, view, R.layout.fragment_badges);
  }
}
