/*
 * Runs the first-launch walkthrough: a ViewPager of slides fed by OnboardingNewViewModel, with
 * buttons that lead to AuthActivity. onCreate reads a starting page from the intent, gets the
 * ViewModel through a factory and observes its LiveData. The slide list builds the adapter, the
 * default page positions the pager, and a FINISHED state marks the launch as seen and opens
 * AuthActivity. Swipes flow back into the ViewModel through onPageSelected. The language buttons
 * write the visible page into this activity's intent before toggling the locale, so a later
 * onCreate with that intent resumes on the same slide.
 */
package com.draverio.android.features.onboardingNew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.data.Preferences;
import com.draverio.android.data.RemotePrefs;
import com.draverio.android.databinding.ActivityOnboardingNewBinding;
import com.draverio.android.factory.OnboardingNewViewModelFactory;
import com.draverio.android.features.auth.AuthActivity;
import com.draverio.android.features.onboarding.model.OnboardingModel;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.LocaleManager;

import java.util.List;

public class OnboardingNewActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {


    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // The double cast through the raw Class type lets a concrete class literal satisfy the
        // generic return type; the cast is unchecked.
        return (Class<T>) (Class) OnboardingNewViewModel.class;
    }

    public static void start(Context context) {

        Intent starter = new Intent(context, OnboardingNewActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        context.startActivity(starter);
    }

    OnboardingNewAdapter onboardingNewAdapter;
    ActivityOnboardingNewBinding v;
    OnboardingNewViewModel viewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        v = DataBindingUtil.setContentView(this, R.layout.activity_onboarding_new);

        //restore the page that was saved before switching the language
        int defaultPage = getIntent().getIntExtra("CURRENT_ONBOARDING_PAGE", 0);

        // The factory only builds a ViewModel when none is stored for this activity yet. After a
        // configuration change the retained instance, with its own current page, is returned and
        // this defaultPage is not applied.
        viewModel = ViewModelProviders.of(this, new OnboardingNewViewModelFactory(
                this, defaultPage)).get(getViewModel());

        v.btnCreateAccount.setOnClickListener(this);
        v.btnSignIn.setOnClickListener(this);

        viewModel.getOnBoardingList().observe(this, new Observer<List<OnboardingModel>>() {
            @Override
            public void onChanged(@Nullable List<OnboardingModel> onboardingModels) {
                // A new adapter is built on each emission of the list, so the pages always show
                // the list the ViewModel last published.
                onboardingNewAdapter = new OnboardingNewAdapter(OnboardingNewActivity.this, onboardingModels);

                v.viewPager.setAdapter(onboardingNewAdapter);
                v.viewPager.addOnPageChangeListener(OnboardingNewActivity.this);

                // An offscreen limit equal to the page count keeps every slide inflated; with four
                // slides, no page is destroyed and re-inflated while swiping.
                v.viewPager.setOffscreenPageLimit(onboardingModels.size());

                v.indicator.setViewPager(v.viewPager);
            }
        });

        viewModel.getCurrentPage().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer currentPage) {
            }
        });

        viewModel.getDefaultPage().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer defaultPage) {
                // The list observer is registered first, so on start the pager already has its
                // pages when it is moved to the saved slide.
                v.viewPager.setCurrentItem(defaultPage);

            }
        });

        viewModel.getState().observe(this, new Observer<OnboardingNewViewModel.State>() {
            @Override
            public void onChanged(@Nullable OnboardingNewViewModel.State state) {
                // Reached when the ViewModel publishes FINISHED, which skip() does for the
                // create-account button. The LAUNCHED_BEFORE flag is written before AuthActivity
                // opens and this screen finishes.
                if (state == OnboardingNewViewModel.State.FINISHED) {
                    Preferences.update("LAUNCHED_BEFORE", true);
                    AuthActivity.start(OnboardingNewActivity.this);
                    finish();

                }
            }
        });

        // A remote boolean changes only the create-account label; the button's action stays the
        // same.
        if (RemotePrefs.getBoolean("label_start_for_free"))
            v.btnCreateAccount.setText(R.string.start_for_free);


    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, not only on creation, so whenever AppState reports an earlier
        // launch the user is sent to AuthActivity instead of seeing the walkthrough.
        if (AppState.wasLaunchedBefore()) {
            AuthActivity.start(this);
            finish();
        } else {
            AnalyticsUtils.logScreen(this, "onboarding");
        }


    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the ViewModel's bounds-checked page equal to the slide on screen.
        viewModel.setCurrentPage(i);

        // Index 1, the second slide, gets the plain rounded background; every other index gets the
        // gradient version.
        if (i == 1) {
            v.lytContainer.setBackgroundResource(R.drawable.rounded_rectangle_empty);
        } else {
            v.lytContainer.setBackgroundResource(R.drawable.rounded_rectangle_empty_with_gradient);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnCreateAccount:
                viewModel.skip();
                break;
            case R.id.btnSignIn:
                // Sign-in does not go through the FINISHED state: it stores the flag itself and
                // calls the two-argument AuthActivity.start with true.
                Preferences.update("LAUNCHED_BEFORE", true);
                AuthActivity.start(this, true);
                finish();
                break;

            case R.id.tvArabic:
                // Toggles only when the layout is currently left-to-right, so tapping the language
                // already in use does nothing.
                if (!LocaleManager.isRTL()) {
                    //save the current onboarding page
                    getIntent().putExtra("CURRENT_ONBOARDING_PAGE", v.viewPager.getCurrentItem());
                    LocaleManager.toggleLanguage(this);
                }
                break;

            case R.id.tvEnglish:
                // The reverse of the Arabic case: it toggles only from a right-to-left layout.
                if (LocaleManager.isRTL()) {
                    //save the current onboarding page
                    getIntent().putExtra("CURRENT_ONBOARDING_PAGE", v.viewPager.getCurrentItem());
                    LocaleManager.toggleLanguage(this);
                }
                break;
        }

    }


}
