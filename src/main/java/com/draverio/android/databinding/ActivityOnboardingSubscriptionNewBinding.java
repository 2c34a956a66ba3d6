/*
 * Holds typed references to the views of the activity_onboarding_subscription_new layout and
 * creates them through the androidx data binding runtime. The static inflate overloads build a new
 * view tree from that layout id. The bind overloads wrap a view tree that already exists. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() on to its
 * deprecated twin. The subclass ActivityOnboardingSubscriptionNewBindingImpl looks up the views
 * and hands them to the protected constructor, which stores each one in a public final field that
 * callers only read.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.views.BottomTabs;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Abstract because ActivityOnboardingSubscriptionNewBindingImpl fills every field from the
 * inflated tree, while callers only ever hold this type.
 */
public abstract class ActivityOnboardingSubscriptionNewBinding extends ViewDataBinding {
  @NonNull
  public final BottomTabs bottomTabs;

  /**
   * btnGoHome is a real Button, unlike the three btn fields below.
   */
  @NonNull
  public final Button btnGoHome;

  /**
   * btnStartTrial, btnSubscribe and btnSubscribeWithinTrial are typed as TextView, so code using
   * them gets only the TextView API unless it casts.
   */
  @NonNull
  public final TextView btnStartTrial;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final TextView btnSubscribeWithinTrial;

  @NonNull
  public final RelativeLayout connectedToFreeHospital;

  @NonNull
  public final CardView cvMySubscription;

  @NonNull
  public final LinearLayout enterCode;

  @NonNull
  public final LinearLayout enterCode2;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final TextView lblMemberSince;

  @NonNull
  public final TextView lblType;

  @NonNull
  public final LinearLayout lytData;

  @NonNull
  public final LinearLayout lytFreeTrial;

  @NonNull
  public final RelativeLayout lytIndicator;

  @NonNull
  public final LinearLayout lytPagerOnboarding;

  @NonNull
  public final LinearLayout lytScrollingOnboarding;

  @NonNull
  public final LinearLayout lytSubscribe;

  @NonNull
  public final LinearLayout lytSubscribeOrUseCode;

  @NonNull
  public final LinearLayout lytSubscribedOrHaveHospitalAlready;

  /**
   * rv shows nothing until the caller gives it an adapter and a layout manager, as with any
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * separatorCoach is typed as a plain View, so it exposes only the base View API.
   */
  @NonNull
  public final View separatorCoach;

  @NonNull
  public final LinearLayout staticBottom;

  @NonNull
  public final LinearLayout titleBenefits;

  @NonNull
  public final LinearLayout titlePremium;

  @NonNull
  public final TextView tvCancelExplanation;

  @NonNull
  public final TextView tvExpiresIn;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvHospitalAssociated;

  @NonNull
  public final TextView tvJoined;

  @NonNull
  public final TextView tvProductBundles;

  @NonNull
  public final TextView tvRenewal;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvYouAreSubscribed;

  @NonNull
  public final TextView tvYourPremiumFeatures;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * The view arguments come in the alphabetical order of the fields, not in layout order. The
   * subclass must pass each view at exactly this position: swapping two TextViews still compiles
   * and runs, but the wrong view then sits behind a field. _localFieldCount tells the base class
   * how many observable local fields to track.
   */
  protected ActivityOnboardingSubscriptionNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomTabs bottomTabs, Button btnGoHome, TextView btnStartTrial,
      TextView btnSubscribe, TextView btnSubscribeWithinTrial, RelativeLayout connectedToFreeHospital,
      CardView cvMySubscription, LinearLayout enterCode, LinearLayout enterCode2,
      LinearLayout header, DotsIndicator indicator, ImageView ivBack, ImageView ivNext,
      ImageView ivPrevious, TextView lblMemberSince, TextView lblType, LinearLayout lytData,
      LinearLayout lytFreeTrial, RelativeLayout lytIndicator, LinearLayout lytPagerOnboarding,
      LinearLayout lytScrollingOnboarding, LinearLayout lytSubscribe,
      LinearLayout lytSubscribeOrUseCode, LinearLayout lytSubscribedOrHaveHospitalAlready,
      RecyclerView rv, View separatorCoach, LinearLayout staticBottom, LinearLayout titleBenefits,
      LinearLayout titlePremium, TextView tvCancelExplanation, TextView tvExpiresIn,
      TextView tvHospital, TextView tvHospitalAssociated, TextView tvJoined,
      TextView tvProductBundles, TextView tvRenewal, TextView tvType, TextView tvYouAreSubscribed,
      TextView tvYourPremiumFeatures, RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTabs = bottomTabs;
    this.btnGoHome = btnGoHome;
    this.btnStartTrial = btnStartTrial;
    this.btnSubscribe = btnSubscribe;
    this.btnSubscribeWithinTrial = btnSubscribeWithinTrial;
    this.connectedToFreeHospital = connectedToFreeHospital;
    this.cvMySubscription = cvMySubscription;
    this.enterCode = enterCode;
    this.enterCode2 = enterCode2;
    this.header = header;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.lblMemberSince = lblMemberSince;
    this.lblType = lblType;
    this.lytData = lytData;
    this.lytFreeTrial = lytFreeTrial;
    this.lytIndicator = lytIndicator;
    this.lytPagerOnboarding = lytPagerOnboarding;
    this.lytScrollingOnboarding = lytScrollingOnboarding;
    this.lytSubscribe = lytSubscribe;
    this.lytSubscribeOrUseCode = lytSubscribeOrUseCode;
    this.lytSubscribedOrHaveHospitalAlready = lytSubscribedOrHaveHospitalAlready;
    this.rv = rv;
    this.separatorCoach = separatorCoach;
    this.staticBottom = staticBottom;
    this.titleBenefits = titleBenefits;
    this.titlePremium = titlePremium;
    this.tvCancelExplanation = tvCancelExplanation;
    this.tvExpiresIn = tvExpiresIn;
    this.tvHospital = tvHospital;
    this.tvHospitalAssociated = tvHospitalAssociated;
    this.tvJoined = tvJoined;
    this.tvProductBundles = tvProductBundles;
    this.tvRenewal = tvRenewal;
    this.tvType = tvType;
    this.tvYouAreSubscribed = tvYouAreSubscribed;
    this.tvYourPremiumFeatures = tvYourPremiumFeatures;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot false, root only supplies layout params to the new view, as with
   * LayoutInflater.inflate. With true, the new tree is added to root.
   */
  @NonNull
  public static ActivityOnboardingSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both parent-taking inflate paths end here, handing this layout id to
   * ViewDataBinding.inflateInternal. A null component means no binding component is used.
   */
  @NonNull
  @Deprecated
  public static ActivityOnboardingSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityOnboardingSubscriptionNewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_onboarding_subscription_new, root, attachToRoot, component);
  }

  /**
   * There is no parent, so the root view gets no container layout params until it is added to one.
   */
  @NonNull
  public static ActivityOnboardingSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as above, with parent null and attach false.
    return (ActivityOnboardingSubscriptionNewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_onboarding_subscription_new, null, false, component);
  }

  /**
   * Wraps views that were already inflated, for example by setContentView, and creates no new
   * views. The view should come from activity_onboarding_subscription_new, because that layout id
   * drives the lookup.
   */
  public static ActivityOnboardingSubscriptionNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnboardingSubscriptionNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's protected static bind chooses the binding for the layout id, and the
    // result is cast to this type.
    return (ActivityOnboardingSubscriptionNewBinding) bind(component, view, R.layout.activity_onboarding_subscription_new);
  }
}
