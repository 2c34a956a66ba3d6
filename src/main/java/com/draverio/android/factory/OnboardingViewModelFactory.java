/*
 * Supplies ViewModelProvider with an OnboardingViewModel made from a context and a page number
 * given to the constructor.
 */
package com.draverio.android.factory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.draverio.android.features.onboarding.OnboardingViewModel;

public class OnboardingViewModelFactory implements ViewModelProvider.Factory {
    private Context context;
    private int currentPage;

    public OnboardingViewModelFactory(Context context, int currentPage) {
        this.context = context;
        this.currentPage = currentPage;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Builds a new OnboardingViewModel with the captured page every time; modelClass plays no
        // part in the choice.
        return (T) new OnboardingViewModel(context, currentPage);
    }
}
