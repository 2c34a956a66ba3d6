/*
 * Supplies ViewModelProvider with an AuthViewModel built from an auth type and a context that are
 * fixed when the factory is constructed.
 */
package com.draverio.android.factory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.draverio.android.features.auth.AuthViewModel;
import com.draverio.android.features.auth.model.AuthType;

public class AuthViewModelFactory implements ViewModelProvider.Factory {

    private AuthType authType;
    private Context context;

    public AuthViewModelFactory(AuthType authType, Context context) {
        this.authType = authType;
        this.context = context;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Builds a fresh AuthViewModel on every call whatever modelClass is requested, so callers
        // should ask for AuthViewModel.
        return (T) new AuthViewModel(authType, context);
    }
}
