/*
 * Supplies ViewModelProvider with an OnboardingNew2ViewModel built from a context and a page
 * number captured when the factory is constructed.
 */
package com.draverio.android.factory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.draverio.android.features.onboardingNew2.OnboardingNew2ViewModel;

public class OnboardingNewView2ModelFactory implements ViewModelProvider.Factory {

    private Context context;
    private int currentPage;

    public OnboardingNewView2ModelFactory(Context context, int currentPage) {
        this.context = context;
        this.currentPage = currentPage;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Returns a new OnboardingNew2ViewModel whatever modelClass is requested, so this factory
        // suits only that view model.
        return (T) new OnboardingNew2ViewModel(context, currentPage);
    }
}
