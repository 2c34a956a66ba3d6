/*
 * Screen where the user types a new password twice to finish a password reset. A reset code
 * published by the activity-scoped AuthViewModel is sent on for checking. The patient it publishes
 * is copied into the ResetPasswordViewModel. Tapping the button builds the password model, marks a
 * submit as pending and asks the view model to validate it. The form observer shows field errors
 * and, when the form is valid and a submit is pending, sends the stored model through
 * AuthViewModel.resetPassword. saveState and updateState carry the patient across recreation.
 */
package com.draverio.android.features.auth.resetPassword;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.common.GenericTextWatcher;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.FragmentResetPasswordBinding;
import com.draverio.android.features.auth.AuthViewModel;
import com.draverio.android.features.auth.model.ResetPasswordFormModel;
import com.draverio.android.features.auth.model.ResetPasswordModel;
import com.draverio.android.model.Patient;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.StringUtil;

public class ResetPasswordFragment extends BaseFragment implements View.OnClickListener {

    private AuthViewModel authViewModel;
    private ResetPasswordViewModel resetPasswordViewModel;
    private FragmentResetPasswordBinding binding;
    /**
     * Set only by a button tap and cleared once a request is sent, so a form result replayed to
     * the observer does not send a second request.
     */
    private boolean submitPending;

    public static ResetPasswordFragment newInstance() {
        return new ResetPasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both view models are taken from the activity scope, so their state is shared with other
        // fragments of the same activity.
        authViewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);
        resetPasswordViewModel = ViewModelProviders.of(getActivity()).get(ResetPasswordViewModel.class);

        binding.btnResetPassword.setOnClickListener(this);

        binding.etPassword.addTextChangedListener(new GenericTextWatcher(binding.tilPassword));
        binding.etConfirmPassword.addTextChangedListener(new GenericTextWatcher(binding.tilConfirmPassword));

        authViewModel.getResetCode().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String string) {
                // Null or empty codes are ignored, so clearing the code does not trigger a check.
                if (!StringUtil.isNullOrEmpty(string)) {
                    authViewModel.validateResetCode(string);
                }
            }
        });

        authViewModel.getPatient().observe(this, new Observer<Patient>() {
            @Override
            public void onChanged(Patient patient) {
                // A null patient is skipped, so an earlier patient already held by the reset view
                // model is kept.
                if (patient != null) {
                    resetPasswordViewModel.setPatient(patient);
                }
            }
        });

        resetPasswordViewModel.getResetPasswordFormModel().observe(this, new Observer<ResetPasswordFormModel>() {
            @Override
            public void onChanged(ResetPasswordFormModel resetPasswordFormModel) {

                // An error id of 0 means the field has no error and turns error display off.
                binding.tilPassword.setErrorEnabled(resetPasswordFormModel.getPasswordError() != 0);
                binding.tilPassword.setError(fetch(resetPasswordFormModel.getPasswordError()));

                binding.tilConfirmPassword.setErrorEnabled(resetPasswordFormModel.getConfirmPasswordError() != 0);
                binding.tilConfirmPassword.setError(fetch(resetPasswordFormModel.getConfirmPasswordError()));

                // The request uses the model stored by validate, which already carries the
                // patient's phone or email. It is sent only for a form submitted from this screen.
                if (resetPasswordFormModel.isValid() && submitPending) {
                    // The flag is cleared before the request, so one tap leads to at most one
                    // reset call.
                    submitPending = false;
                    authViewModel.resetPassword(resetPasswordViewModel.getResetPasswordModel());
                }
            }
        });
        AnalyticsUtils.logScreen(getActivity(), "reset_password");
    }

    @Override
    public void onClick(View v) {
        hideKeyboard();
        switch (v.getId()) {

            case R.id.btnResetPassword:

                // The model carries only the two passwords here; validate adds the patient's phone
                // or email.
                ResetPasswordModel resetPasswordModel = new ResetPasswordModel(
                        fetch(binding.etPassword),
                        fetch(binding.etConfirmPassword));
                // The flag is set before validate, because validate publishes with setValue and
                // the observer above can run inside that call. If no patient is known, validate
                // publishes nothing and the flag stays set until a later valid result.
                submitPending = true;
                resetPasswordViewModel.validate(resetPasswordModel);
                break;
        }
    }

    @Override
    public void saveState() {
        super.saveState();
        // The patient is saved only when one has been set.
        if (resetPasswordViewModel.getPatient() != null) {
            save(Constants.EXTRAS.RESET_PATIENT, resetPasswordViewModel.getPatient());
        }
    }

    @Override
    public void updateState() {
        super.saveState();
        // The restored patient is applied after a 1000 ms delay, and only if the view model exists
        // by then.
        if (getObject(Constants.EXTRAS.RESET_PATIENT) != null) {
            final Patient patient = (Patient) getObject(Constants.EXTRAS.RESET_PATIENT);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (resetPasswordViewModel != null) {
                        resetPasswordViewModel.setPatient(patient);
                    }
                }
            }, 1000);

        }
    }
}
