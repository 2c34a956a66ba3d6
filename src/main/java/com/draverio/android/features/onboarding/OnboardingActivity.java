/*
 * Shows the onboarding pager and routes its taps into OnboardingViewModel, which owns the page
 * list, the current index and the finish state. onCreate builds the view model with a start page
 * read from the CURRENT_ONBOARDING_PAGE intent extra. It then observes four streams: the list
 * fills the pager, the current page toggles the back button, the default page moves the pager, and
 * FINISHED records LAUNCHED_BEFORE and opens AuthActivity. Swipes report back through
 * onPageSelected, while the buttons call goForward, goBack or skip. The language cases write the
 * visible page into the intent extra before toggling the locale.
 */
package com.draverio.android.features.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.ActivityOnboardingBinding;
import com.draverio.android.factory.OnboardingViewModelFactory;
import com.draverio.android.features.auth.AuthActivity;
import com.draverio.android.features.onboarding.model.OnboardingModel;
import com.draverio.android.features.onboardingNew.OnboardingNewActivity;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.LocaleManager;

import java.util.List;

public class OnboardingActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    OnboardingViewModel viewModel;
    ActivityOnboardingBinding binding;
    OnboardingAdapter onboardingAdapter;

    public OnboardingActivity() {
    }

    /**
     * Opens OnboardingNewActivity rather than this class, passing the context through unchanged.
     */
    public static void start(Context context) {
        OnboardingNewActivity.start(context);
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // The unchecked cast lets BaseActivity ask for the view model class generically, and
        // onCreate uses it with the factory.
        return (Class<T>) OnboardingViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding);
        // Falls back to page 0 when the extra is absent. The language cases in onClick write this
        // extra.
        int currentOnboardingPage = getIntent().getIntExtra("CURRENT_ONBOARDING_PAGE", 0);
        // Created through a factory because the view model's constructor needs a Context and the
        // start page.
        viewModel = ViewModelProviders.of(this, new OnboardingViewModelFactory(this, currentOnboardingPage)).get(getViewModel());

        binding.tvSkip.setOnClickListener(this);
        binding.ibBack.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.btnCreateAccount.setOnClickListener(this);
        binding.tvLanguage.setOnClickListener(this);

        viewModel.getOnBoardingList().observe(this, new Observer<List<OnboardingModel>>() {
            @Override
            public void onChanged(List<OnboardingModel> onboardingModels) {
                onboardingAdapter = new OnboardingAdapter(OnboardingActivity.this, onboardingModels);
                binding.viewPager.setAdapter(onboardingAdapter);
                binding.viewPager.addOnPageChangeListener(OnboardingActivity.this);
                // An offscreen limit equal to the list size keeps every page's view alive, so the
                // adapter does not rebuild pages on each swipe.
                binding.viewPager.setOffscreenPageLimit(onboardingModels.size());
                // The indicator is attached after the adapter is set, so the pager already has its
                // page count.
                binding.indicator.setViewPager(binding.viewPager);
            }
        });

        viewModel.getCurrentPage().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift on page 0.
                binding.ibBack.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });

        viewModel.getDefaultPage().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                // Moves the pager to the start page that setDefaultPage publishes from the view
                // model's constructor.
                binding.viewPager.setCurrentItem(position);
            }
        });

        viewModel.getState().observe(this, new Observer<OnboardingViewModel.State>() {
            @Override
            public void onChanged(OnboardingViewModel.State state) {
                if (state == OnboardingViewModel.State.FINISHED) {
                    // Records LAUNCHED_BEFORE, then opens AuthActivity, and finish removes this
                    // screen from the back stack.
                    Preferences.update("LAUNCHED_BEFORE", true);
                    AuthActivity.start(OnboardingActivity.this);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, not only at creation. Analytics for the screen are logged only
        // when the flow will be shown.
        if (AppState.wasLaunchedBefore()) {
            AuthActivity.start(this);
            finish();
        } else {
            AnalyticsUtils.logScreen(this, "onboarding");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the view model's index in step with swipes. setCurrentPage ignores an unchanged or
        // out-of-range index.
        viewModel.setCurrentPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSkip:
                viewModel.skip();
                break;

            case R.id.tvNext:
            case R.id.btnCreateAccount:
                // With three pages on index 2, goForward sets FINISHED and returns 2. Since 2 < 3,
                // the pager is set to the page it already shows, and the state observer leaves the
                // screen.
                int nextIndex = this.viewModel.goForward();
                if (nextIndex < viewModel.getOnBoardingList().getValue().size()) {
                    binding.viewPager.setCurrentItem(nextIndex, true);
                }
                break;

            case R.id.ibBack:
                // On page 0, the step to -1 is rejected, so 0 comes back and the pager stays put.
                int backIndex = this.viewModel.goBack();
                if (backIndex >= 0) {
                    binding.viewPager.setCurrentItem(backIndex, true);
                }
                break;

            case R.id.tvArabic:
                if (!LocaleManager.isRTL()) {
                    // Saves the visible page in this activity's intent before switching language.
                    getIntent().putExtra("CURRENT_ONBOARDING_PAGE", binding.viewPager.getCurrentItem());
                    LocaleManager.toggleLanguage(this);
                }
                break;

            case R.id.tvLanguage:
                getIntent().putExtra("CURRENT_ONBOARDING_PAGE", binding.viewPager.getCurrentItem());
                LocaleManager.toggleLanguage(this);
                break;

            case R.id.tvEnglish:
                if (LocaleManager.isRTL()) {
                    getIntent().putExtra("CURRENT_ONBOARDING_PAGE", binding.viewPager.getCurrentItem());
                    LocaleManager.toggleLanguage(this);
                }
                break;
        }

    }

}
