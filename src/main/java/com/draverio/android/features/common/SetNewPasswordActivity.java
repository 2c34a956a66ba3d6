/*
 * Collects a new password, checks it locally, and sends a reset request keyed by the signed-in
 * patient's phone, or by the email when there is no phone. On success it clears the
 * NEED_PASSWORD_UPDATE preference, signs in again with the same identifier and new password,
 * stores those credentials and the new auth state, then starts AuthActivity and finishes. A wait
 * dialog is shown before the reset request and hidden when a callback ends the flow or an
 * exception is thrown.
 */
package com.draverio.android.features.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.common.GenericTextWatcher;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.ActivitySetNewPasswordBinding;
import com.draverio.android.features.auth.AuthActivity;
import com.draverio.android.features.auth.model.ResetPasswordModel;
import com.draverio.android.features.auth.model.SignInModel;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.model.Auth;
import com.draverio.android.model.Patient;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.StringUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetNewPasswordActivity extends ToolbarActivity implements View.OnClickListener {

    BaseViewModel viewModel;
    ActivitySetNewPasswordBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, SetNewPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_new_password);
        viewModel = ViewModelProviders.of(this).get(getViewModel());

        setupUpToolbar(binding.toolbar);
        setStartButton(ToolbarActivity.Type.BACK);
        setTitle("");
        hideEndText();

        // The watcher is given the input layout, which it presumably uses to update tilPassword's
        // error state as the user types.
        binding.etPassword.addTextChangedListener(new GenericTextWatcher(binding.tilPassword));

        binding.btnResetPassword.setOnClickListener(this);
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) BaseViewModel.class;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back finishes this screen and then opens the home screen instead of returning to the
        // previous one.
        HomeActivity.start(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view.getId() == R.id.btnResetPassword) {
            String password = binding.etPassword.getText().toString();

            // Empty input gets the empty-password error. A non-empty password under 6 characters,
            // such as "abc", gets the invalid-password error. Six or more characters, such as
            // "abcdef", goes on to setNewPassword.
            if (StringUtil.isNullOrEmpty(password)) {
                binding.tilPassword.setError(getString(R.string.empty_password));
            }
            else if (!StringUtil.isNullOrEmpty(password) && password.length() < 6) {
                binding.tilPassword.setError(getString(R.string.password_invalid_sign_up));
            }
            else {
                setNewPassword(this, password);
            }

        }
    }

    public void setNewPassword(Activity context, String password) {
        // A null activity means there is nowhere to show the dialog or continue the flow, so
        // nothing is sent.
        if (context == null) return;

        showWaitDialog();

        try {
            ResetPasswordModel resetPasswordModel = new ResetPasswordModel();
            resetPasswordModel.setPassword(password);
            // Only null is checked, so a patient with an empty phone string is still sent by
            // phone. Email is used only when the phone is null.
            if (AppState.getUserInfo().getPatient().getPhone() == null){
                resetPasswordModel.setEmail(AppState.getUserInfo().getPatient().getEmail());
            } else {
                resetPasswordModel.setPhoneNo(AppState.getUserInfo().getPatient().getPhone());
            }
            Network.getAuthServices().resetPasswordWithoutAuth(resetPasswordModel)
                    .enqueue(new Callback<Patient>() {
                        @Override
                        public void onResponse(Call<Patient> call, Response<Patient> response) {
                            Patient patient = response.body();

                            // A body means the reset succeeded. A missing body is treated as an
                            // error, and its message is read from the response and shown as a
                            // toast.
                            if (patient != null) {
                                Preferences.update("NEED_PASSWORD_UPDATE", Boolean.valueOf(false));
                                // sign in again with the new password
                                SignInModel signInModel = new SignInModel();
                                // Uses the phone when it is non-empty, otherwise the email,
                                // matching the identifier the reset was sent with. Example: phone
                                // null and email set gives an email sign-in.
                                signInModel.setEmailPhone(!StringUtil.isNullOrEmpty(resetPasswordModel.getPhoneNo()) ? resetPasswordModel.getPhoneNo() : resetPasswordModel.getEmail());
                                signInModel.setPassword(resetPasswordModel.getPassword());
                                // The wait dialog stays open here; signIn's response or failure
                                // callback closes it.
                                signIn(context, signInModel);
                                AnalyticsUtils.logEvent("password_changed");
                            }
                            else {
                                hideWaitDialog();
                                showToast(NetworkHelper.getError(response));
                            }
                        }

                        @Override
                        public void onFailure(Call<Patient> call, Throwable t) {
                            hideWaitDialog();
                        }
                    });

        } catch (Exception e) {
            hideWaitDialog();
        }
    }

    public void signIn(Activity context, SignInModel auth) {
        // Without both an identifier and a password no sign-in request is sent.
        if (StringUtil.isNullOrEmpty(auth.getEmailPhone()) || StringUtil.isNullOrEmpty(auth.getPassword())) {
            return;
        }

        Network.getAuthServices().signIn(auth)
                .enqueue(new Callback<Auth>() {
                    @Override
                    public void onResponse(Call<Auth> call, Response<Auth> response) {
                        // The dialog closes before the body is checked, so a null body ends the
                        // flow with the dialog closed and this screen still open.
                        hideWaitDialog();
                        Auth authResponse = response.body();
                        if (authResponse != null) {
                            setLastKnowCredentials(auth.getEmailPhone(), auth.getPassword());
                            // The credentials and new auth are stored before AuthActivity starts,
                            // so the new screen sees the updated state. Finishing this activity
                            // removes it from the back stack.
                            AppState.updateAuth(authResponse);
                            AuthActivity.startNew(context, false);
                            context.finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<Auth> call, Throwable t) {
                        hideWaitDialog();
                    }
                });
    }

    /**
     * Stores the identifier, password and an availability flag under fixed preference keys. The
     * flag is set after both values are written.
     */
    public void setLastKnowCredentials(String username, String password) {
        Preferences.update("UName", username);
        Preferences.update("PWord", password);
        Preferences.update("UnPwAVAILABLE", Boolean.valueOf(true));
    }

}
