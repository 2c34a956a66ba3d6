/*
 * Lets the user choose between English and Arabic, using LocaleManager's right-to-left check to
 * see which one is active. Each choice toggles the language only when it differs from the current
 * one. Pressing back finishes this screen and opens HomeActivity. Each resume logs the screen to
 * analytics.
 */
package com.draverio.android.features.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.databinding.ActivityLanguageBinding;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.LocaleManager;

public class LanguageActivity extends ToolbarActivity implements View.OnClickListener {

    BaseViewModel viewModel;
    ActivityLanguageBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, LanguageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language);
        // The view model class comes from getViewModel, which returns the shared BaseViewModel
        // class.
        viewModel = ViewModelProviders.of(this).get(getViewModel());

        setupUpToolbar(binding.toolbar);
        setStartButton(ToolbarActivity.Type.BACK);
        setTitle(getString(R.string.language_txt));
        hideEndText();
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // Unchecked cast: T is whatever the caller expects, but the class returned is always
        // BaseViewModel.
        return (Class<T>) BaseViewModel.class;
    }

    public void switchToEnglish(View view) {
        // Toggles only while right-to-left is active, so tapping English when it is already active
        // changes nothing.
        if (LocaleManager.isRTL()) {
            LocaleManager.toggleLanguage(this);
        }
    }

    public void switchToArabic(View view) {
        // The mirror of switchToEnglish: toggles only when the layout is not right-to-left.
        if (!LocaleManager.isRTL()) {
            LocaleManager.toggleLanguage(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The superclass finishes this screen first, then HomeActivity is started on top, so back
        // leads home rather than to whatever screen came before.
        HomeActivity.start(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtils.logScreen(this, "language");
    }

}
