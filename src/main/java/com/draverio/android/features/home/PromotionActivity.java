/*
 * Shows a promotion screen and records when it was shown. onCreate first stores the current time
 * under LAST_PROMO_TIME, then fills the title and description from default strings. It then
 * replaces the description and the sale text from AppState's promotion, if there is one. The
 * subscribe button opens the subscription flow and closes this screen; the close button only
 * closes it.
 */
package com.draverio.android.features.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.ActivityPromotionBinding;
import com.draverio.android.features.onboardingSubscription.OnboardingSubscriptionActivity;
import com.draverio.android.model.Promotion;
import com.draverio.android.utils.AnalyticsUtils;

import java.util.Calendar;

/**
 * The seasonal offer of the remote "promotion_android" setting, shown over the home screen. Showing
 * it records LAST_PROMO_TIME, which keeps AppState.shouldShowPromo false for two days.
 */
public class PromotionActivity extends BaseActivity implements View.OnClickListener {

    ActivityPromotionBinding binding;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PromotionActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_promotion);
        // Written before any view is filled, so the time is stored even if a later step throws.
        // The value is epoch milliseconds from Calendar.
        Preferences.update("LAST_PROMO_TIME", Calendar.getInstance().getTimeInMillis());

        // Defaults from resources; they remain whenever no promotion is available.
        binding.tvTitle.setText(R.string.avail_your_ramadan_plan);
        binding.tvDescription.setText(R.string.exclusive_special_offer_for_the_holy_month);
        Promotion promotion = AppState.getPromotion();
        if (promotion != null) {
            // The sub-page text may be absent, in which case the default description stays.
            if (promotion.getPromotion_subtext_sub_page() != null) {
                binding.tvDescription.setText(promotion.getPromotion_subtext_sub_page().localize());
            }
            // Adds a percent sign to the discount, so a discount_upto of 30 shows as "30%" inside
            // sale_x. With no promotion, tvSale keeps its layout text.
            binding.tvSale.setText(getString(R.string.sale_x, promotion.getDiscount_upto() + "%"));
        }
        binding.btnSubscribe.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        AnalyticsUtils.logScreen(this, "promotion");
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) BaseViewModel.class;
    }

    @Override
    public void onClick(View view) {
        // Clicks are told apart by view id. Only the two views registered above reach this method,
        // and any other id would do nothing.
        switch (view.getId()) {
            case R.id.btnSubscribe:
                OnboardingSubscriptionActivity.start(this);
                setTransition(R.anim.slide_in_right);
                finish();
                break;
            case R.id.ivClose:
                finish();
                // In this branch finish runs before setTransition, the reverse of the subscribe
                // branch.
                setTransition(R.anim.fade_in, R.anim.slide_out_down);
                break;
        }
    }
}
