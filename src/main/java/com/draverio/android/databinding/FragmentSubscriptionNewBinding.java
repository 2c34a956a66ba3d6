/*
 * Exposes the thirty-three views of the fragment_subscription_new layout as typed public fields
 * and supplies static inflate and bind factories for it. Many views come in pairs, such as
 * lytRestore and lytRestore2 or tvTitle and tvTitle2. Each member of a pair is a distinct field
 * with no link to the other here, so changing one leaves its partner untouched. The component-less
 * overloads fetch DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads that
 * pass R.layout.fragment_subscription_new to ViewDataBinding. All fields are set once by the
 * protected constructor, which a concrete subclass calls with views it has already resolved.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;

public abstract class FragmentSubscriptionNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubscribe;

  /**
   * Declared as TextView rather than Button, so only TextView methods are reachable through this
   * field without a cast; btnSubscribeYearly is typed the same way.
   */
  @NonNull
  public final TextView btnSubscribeMonthly;

  @NonNull
  public final TextView btnSubscribeYearly;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout lytDiscountedPackages;

  @NonNull
  public final LinearLayout lytHelp;

  @NonNull
  public final LinearLayout lytHelp2;

  @NonNull
  public final LinearLayout lytNormalPackages;

  /**
   * A CardView, unlike the LinearLayout containers around it; lytPackages2 is likewise a CardView
   * while lytPackages is a LinearLayout, so the layout's element types must match these
   * declarations.
   */
  @NonNull
  public final CardView lytOnHold;

  @NonNull
  public final LinearLayout lytPackages;

  @NonNull
  public final CardView lytPackages2;

  @NonNull
  public final LinearLayout lytRestore;

  @NonNull
  public final LinearLayout lytRestore2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final TextView termsAndConditions2;

  @NonNull
  public final TextView tvAlreadySubscribed;

  @NonNull
  public final TextView tvAlreadySubscribed2;

  @NonNull
  public final TextView tvContactUsByPhone;

  @NonNull
  public final TextView tvContactUsByPhone2;

  @NonNull
  public final TextView tvContactUsByWhatsapp;

  @NonNull
  public final TextView tvContactUsByWhatsapp2;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvOnHold;

  @NonNull
  public final TextView tvOnHoldTitle;

  @NonNull
  public final TextView tvPromoText;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvRestore2;

  @NonNull
  public final TextView tvSaleInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * The views arrive in alphabetical parameter order and are stored one-to-one; because most are
   * TextViews, passing two of them in swapped positions would compile yet attach each field to the
   * wrong widget.
   */
  protected FragmentSubscriptionNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubscribe, TextView btnSubscribeMonthly,
      TextView btnSubscribeYearly, Button btnUpdate, ImageView ivError,
      LinearLayout lytDiscountedPackages, LinearLayout lytHelp, LinearLayout lytHelp2,
      LinearLayout lytNormalPackages, CardView lytOnHold, LinearLayout lytPackages,
      CardView lytPackages2, LinearLayout lytRestore, LinearLayout lytRestore2,
      RecyclerView recyclerView, TextView termsAndConditions, TextView termsAndConditions2,
      TextView tvAlreadySubscribed, TextView tvAlreadySubscribed2, TextView tvContactUsByPhone,
      TextView tvContactUsByPhone2, TextView tvContactUsByWhatsapp, TextView tvContactUsByWhatsapp2,
      TextView tvDescription2, TextView tvDetails, TextView tvOnHold, TextView tvOnHoldTitle,
      TextView tvPromoText, TextView tvRestore, TextView tvRestore2, TextView tvSaleInfo,
      TextView tvTitle, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscribe = btnSubscribe;
    this.btnSubscribeMonthly = btnSubscribeMonthly;
    this.btnSubscribeYearly = btnSubscribeYearly;
    this.btnUpdate = btnUpdate;
    this.ivError = ivError;
    this.lytDiscountedPackages = lytDiscountedPackages;
    this.lytHelp = lytHelp;
    this.lytHelp2 = lytHelp2;
    this.lytNormalPackages = lytNormalPackages;
    this.lytOnHold = lytOnHold;
    this.lytPackages = lytPackages;
    this.lytPackages2 = lytPackages2;
    this.lytRestore = lytRestore;
    this.lytRestore2 = lytRestore2;
    this.recyclerView = recyclerView;
    this.termsAndConditions = termsAndConditions;
    this.termsAndConditions2 = termsAndConditions2;
    this.tvAlreadySubscribed = tvAlreadySubscribed;
    this.tvAlreadySubscribed2 = tvAlreadySubscribed2;
    this.tvContactUsByPhone = tvContactUsByPhone;
    this.tvContactUsByPhone2 = tvContactUsByPhone2;
    this.tvContactUsByWhatsapp = tvContactUsByWhatsapp;
    this.tvContactUsByWhatsapp2 = tvContactUsByWhatsapp2;
    this.tvDescription2 = tvDescription2;
    this.tvDetails = tvDetails;
    this.tvOnHold = tvOnHold;
    this.tvOnHoldTitle = tvOnHoldTitle;
    this.tvPromoText = tvPromoText;
    this.tvRestore = tvRestore;
    this.tvRestore2 = tvRestore2;
    this.tvSaleInfo = tvSaleInfo;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public static FragmentSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated overload below but with the default component, giving a root view
    // with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a detached root view that the caller must add
    // to a container itself.
    return ViewDataBinding.<FragmentSubscriptionNewBinding>inflateInternal(inflater, R.layout.fragment_subscription_new, null, false, component);
  }

  @NonNull
  public static FragmentSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters; with
    // attachToRoot true the inflated view is also added to root.
    return ViewDataBinding.<FragmentSubscriptionNewBinding>inflateInternal(inflater, R.layout.fragment_subscription_new, root, attachToRoot, component);
  }

  public static FragmentSubscriptionNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionNewBinding bind(@NonNull View view, Object component) {
    // Asks the base class to build the binding for the view under the fragment_subscription_new
    // layout id, then casts the ViewDataBinding result to this type.
    return (FragmentSubscriptionNewBinding)bind(component, view, R.layout.fragment_subscription_new);
  }
}
