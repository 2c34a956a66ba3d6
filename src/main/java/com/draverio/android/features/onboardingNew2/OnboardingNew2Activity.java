/*
 * Runs the first-launch walkthrough with OnboardingNew2ViewModel: a ViewPager of slides, a page
 * indicator, and create-account and sign-in buttons that lead to AuthActivity. onCreate reads a
 * starting page from the intent, obtains the ViewModel through its factory and observes its
 * LiveData. From those it builds the adapter from the slide list, moves the pager to the default
 * page, and leaves when the state becomes FINISHED. Swipes report the page back to the ViewModel.
 * The language buttons save the visible page into the intent before toggling the locale, so a new
 * onCreate with that intent starts there.
 */
package com.draverio.android.features.onboardingNew2;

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
import com.draverio.android.databinding.ActivityOnboardingNew2Binding;
import com.draverio.android.factory.OnboardingNewView2ModelFactory;
import com.draverio.android.features.auth.AuthActivity;
import com.draverio.android.features.onboarding.model.OnboardingModel;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.LocaleManager;

import java.util.List;

public class OnboardingNew2Activity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {


    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // Unchecked cast through the raw Class type so a concrete class literal fits the generic
        // signature.
        return (Class<T>) (Class) OnboardingNew2ViewModel.class;
    }

    public static void start(Context context) {

        Intent starter = new Intent(context, OnboardingNew2Activity.class);
        // NEW_TASK together with CLEAR_TASK makes this activity the root of a fresh task, clearing
        // the screens that task held. NEW_TASK also lets a context that is not an activity start
        // it.
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(starter);
    }

    OnboardingNew2Adapter onboardingNewAdapter;
    ActivityOnboardingNew2Binding v;
    OnboardingNew2ViewModel viewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        v = DataBindingUtil.setContentView(this, R.layout.activity_onboarding_new2);

        //restore the page that was saved before switching the language
        int defaultPage = getIntent().getIntExtra("CURRENT_ONBOARDING_PAGE", 0);

        // The factory is used only when no ViewModel is stored for this activity yet; a retained
        // instance keeps its own page.
        viewModel = ViewModelProviders.of(this, new OnboardingNewView2ModelFactory(
                this, defaultPage)).get(getViewModel());

        v.btnCreateAccount.setOnClickListener(this);
        v.btnSignIn.setOnClickListener(this);

        viewModel.getOnBoardingList().observe(this, new Observer<List<OnboardingModel>>() {
            @Override
            public void onChanged(@Nullable List<OnboardingModel> onboardingModels) {
                // Rebuilt on each list emission so the pages always reflect the list the ViewModel
                // last published.
                onboardingNewAdapter = new OnboardingNew2Adapter(OnboardingNew2Activity.this, onboardingModels);

                v.viewPager.setAdapter(onboardingNewAdapter);
                v.viewPager.addOnPageChangeListener(OnboardingNew2Activity.this);

                // Setting the limit to the slide count keeps all slides alive, so swiping never
                // re-inflates one.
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
                // Runs after the list observer, which was registered earlier, so the pager has its
                // pages when it is moved to the restored slide.
                v.viewPager.setCurrentItem(defaultPage);

            }
        });

        viewModel.getState().observe(this, new Observer<OnboardingNew2ViewModel.State>() {
            @Override
            public void onChanged(@Nullable OnboardingNew2ViewModel.State state) {
                // FINISHED comes from the ViewModel, for example through skip(). The
                // LAUNCHED_BEFORE flag is saved before AuthActivity opens and this screen closes.
                if (state == OnboardingNew2ViewModel.State.FINISHED) {
                    Preferences.update("LAUNCHED_BEFORE", true);
                    AuthActivity.start(OnboardingNew2Activity.this);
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

        // Evaluated on every resume: if AppState reports an earlier launch, the walkthrough is
        // left at once for AuthActivity; otherwise the screen view is logged.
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
        // Keeps the ViewModel's page equal to the pager's selection.
        viewModel.setCurrentPage(i);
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
                // Sign-in writes the flag directly rather than going through the FINISHED state,
                // and opens AuthActivity with the extra argument true.
                Preferences.update("LAUNCHED_BEFORE", true);
                AuthActivity.start(this, true);
                finish();
                break;

            case R.id.tvArabic:
                // Toggles only from a left-to-right layout, so choosing the language already shown
                // does nothing.
                if (!LocaleManager.isRTL()) {
                    //save the current onboarding page
                    getIntent().putExtra("CURRENT_ONBOARDING_PAGE", v.viewPager.getCurrentItem());
                    LocaleManager.toggleLanguage(this);
                }
                break;

            case R.id.tvEnglish:
                // Toggles only from a right-to-left layout, the reverse of the Arabic case.
                if (LocaleManager.isRTL()) {
                    //save the current onboarding page
                    getIntent().putExtra("CURRENT_ONBOARDING_PAGE", v.viewPager.getCurrentItem());
                    LocaleManager.toggleLanguage(this);
                }
                break;
        }

    }


}
