/*
 * Declares the typed view holder for the fragment_consultation layout: final fields for a block
 * view, a calendar, a done button, two step containers and two lists, with no binding variables.
 * The inflate overloads build it from R.layout.fragment_consultation through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from that layout.
 * Overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones that take one.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.views.BlockView;

/**
 * With no variables or accessors, the binding only exposes views; a subclass supplies the binding
 * methods that ViewDataBinding requires.
 */
public abstract class FragmentConsultationBinding extends ViewDataBinding {
  @NonNull
  public final BlockView blockView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final Button doneBooking;

  @NonNull
  public final LinearLayout lytStep1;

  @NonNull
  public final RelativeLayout lytStep2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTags;

  /**
   * The arguments follow the alphabetical order of the fields. recyclerView and recyclerViewTags
   * share a type, so a swapped order would still compile and would bind the wrong list.
   */
  protected FragmentConsultationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlockView blockView, CalendarView calendarView, Button doneBooking, LinearLayout lytStep1,
      RelativeLayout lytStep2, RecyclerView recyclerView, RecyclerView recyclerViewTags) {
    // The superclass is set up first; each final field below is then assigned once and never
    // replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.blockView = blockView;
    this.calendarView = calendarView;
    this.doneBooking = doneBooking;
    this.lytStep1 = lytStep1;
    this.lytStep2 = lytStep2;
    this.recyclerView = recyclerView;
    this.recyclerViewTags = recyclerViewTags;
  }

  @NonNull
  public static FragmentConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default component; attachToParent true adds the root to parent right away.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsultationBinding>inflateInternal(inflater, R.layout.fragment_consultation, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add getRoot() to a view tree itself.
    return ViewDataBinding.<FragmentConsultationBinding>inflateInternal(inflater, R.layout.fragment_consultation, null, false, component);
  }

  public static FragmentConsultationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsultationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_consultation.
    return (FragmentConsultationBinding)bind(component, view, R.layout.fragment_consultation);
  }
}
