/*
 * Runs six-digit phone verification for the sign-in, sign-up and optional phone-number screens.
 * When the activity is created it wires six one-character input boxes, starts a FirebaseAuth phone
 * verification, and runs a 30-second countdown that keeps the resend link disabled. A code reaches
 * verify() in one of three ways: it is typed (the sixth box's watcher fires once all six are
 * filled), the Next button is pressed, or the verification callbacks fill it in. verify() builds a
 * Firebase credential from mVerificationId when authViewModel has no code of its own, and
 * otherwise compares the typed code with authViewModel's code. A confirmed code then signs in or
 * signs up, or, when optional, saves the phone number and opens HomeActivity; both countdown
 * methods share the timer and currentSeconds fields.
 */
package com.draverio.android.features.auth.verification;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.databinding.FragmentVerificationCodeBinding;
import com.draverio.android.features.auth.AuthViewModel;
import com.draverio.android.features.auth.login.SignInViewModel;
import com.draverio.android.features.auth.registration.SignUpViewModel;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.StringUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Implements OnClickListener so the Next button and the resend link both go through onClick.
 */
public class VerificationFragment extends BaseFragment implements View.OnClickListener {

    private FragmentVerificationCodeBinding binding;
    /**
     * Set only by the phone-taking factories; while null, getPhone reads the number from
     * signUpViewModel's sign-up model.
     */
    String phone;
    private AuthViewModel authViewModel;
    private VerificationViewModel verificationViewModel;
    private SignUpViewModel signUpViewModel;
    private SignInViewModel signInViewModel;
    FirebaseAuth firebaseAuth;
    /**
     * Filled by onCodeSent; until then the Firebase path in verify() silently does nothing.
     */
    String mVerificationId = null;
    PhoneAuthProvider.ForceResendingToken mResendToken;
    /**
     * Stays false only for the no-argument factory, so those fragments finish with signUp; every
     * phone-taking factory sets it true and finishes with signIn.
     */
    boolean signIn = false;
    private boolean optional;
    /**
     * Replaced by a new Timer on every send or resend, so the field always points at the latest
     * countdown, which is the one onDestroyView cancels.
     */
    Timer timer = new Timer();
    /**
     * Seconds left on the countdown, reset to 30 per send; it is decremented on the timer thread
     * and read inside the UI-thread lambdas.
     */
    int currentSeconds = 30 ;


    /**
     * Leaves phone null and signIn false, so the number comes from the sign-up model and success
     * calls signUp.
     */
    public static VerificationFragment newInstance() {
        return new VerificationFragment();
    }

    /**
     * Same as the three-argument factory with optional false, meaning a confirmed code signs in.
     */
    public static VerificationFragment newInstance(String phone) {
        return newInstance(phone, false);
    }


    public static VerificationFragment newInstance(String phone, boolean optional) {
        VerificationFragment fragment = new VerificationFragment();
        fragment.phone = phone;
        // Set regardless of optional; when optional is true the signIn flag is never consulted.
        fragment.signIn = true;
        fragment.optional = optional;
        return fragment;
    }

    /**
     * Passed to verifyPhoneNumber in sendVerificationCode; Firebase reports progress for that
     * request through these three methods.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks =
            new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                @Override
                public void onVerificationCompleted(PhoneAuthCredential credential) {
                    // An instantly verified credential can carry no SMS code, so the boxes are
                    // filled only when one exists, but sign-in proceeds either way. setCode reads
                    // indexes 0 to 5, so the code must be at least six characters.
                    if (credential != null && credential.getSmsCode() != null) {
                        setCode(credential.getSmsCode());
                    }
                    signInWithPhoneAuthCredential(credential);
                }

                @Override
                public void onVerificationFailed(FirebaseException e) {
                    // Only these two exception types produce a toast; any other failure leaves the
                    // screen unchanged.
                    if (e instanceof FirebaseAuthInvalidCredentialsException) {
                        showLongToast(getString(R.string.phone_inavlid));
                    } else if (e instanceof FirebaseTooManyRequestsException) {
                        showLongToast(getString(R.string.unable_to_send_the_message));
                    }
                }

                @Override
                public void onCodeSent(String verificationId,
                                       PhoneAuthProvider.ForceResendingToken token) {
                    // Keeping the id is what enables verify()'s credential path.
                    mVerificationId = verificationId;
                    mResendToken = token;
                }
            };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because every listener, timer lambda and helper below reaches the views
        // through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verification_code, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All four ViewModels are scoped to the activity, so this fragment reads the same sign-in
        // and sign-up models that the earlier screens filled in.
        authViewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);
        verificationViewModel = ViewModelProviders.of(getActivity()).get(VerificationViewModel.class);
        signUpViewModel = ViewModelProviders.of(getActivity()).get(SignUpViewModel.class);
        signInViewModel = ViewModelProviders.of(getActivity()).get(SignInViewModel.class);
        // sendVerificationCode, called below, removes this listener again until its countdown
        // ends.
        binding.tvResendCode.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A second character typed into a full box makes the length 2, and the character
                // at start is the one just inserted. For example, "4" plus a typed "7" gives start
                // 1, so the box becomes "7". That setText runs the watcher again with length 1,
                // which moves focus on.
                if (s.length() == 2) {
                    binding.et1.setText(String.valueOf(s.charAt(start)));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Advancing focus once the box holds a single character lets the code be typed in
                // one continuous run.
                if (s.toString().length() == 1) {
                    binding.et2.requestFocus();
                }
            }
        });
        // Same keep-newest-character and advance pattern, with each box handing focus to the next.
        binding.et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 2) {
                    binding.et2.setText(String.valueOf(s.charAt(start)));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    binding.et3.requestFocus();
                }
            }
        });
        binding.et3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 2) {
                    binding.et3.setText(String.valueOf(s.charAt(start)));
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    binding.et4.requestFocus();
                }
            }
        });
        binding.et4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 2) {
                    binding.et4.setText(String.valueOf(s.charAt(start)));
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    binding.et5.requestFocus();
                }
            }
        });
        binding.et5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 2) {
                    binding.et5.setText(String.valueOf(s.charAt(start)));
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    binding.et6.requestFocus();
                }
            }
        });
        // The last box has no next box. Instead it hides the keyboard and verifies as soon as the
        // six boxes together hold six characters.
        binding.et6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 2) {
                    binding.et6.setText(String.valueOf(s.charAt(start)));
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    hideKeyboard();
                    // The watchers cap each box at one character, so a total length of 6 means
                    // every box is filled.
                    if (getCode().length() == 6) {

                        verify();
                    }

                }
            }
        });


        // There is no check on the key action, so the delete key schedules this for both key down
        // and key up. Returning false lets the EditText apply the delete itself, and the 100 ms
        // delay runs the clear and refocus after that.
        binding.et1.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            binding.et1.setText("");
                            binding.et1.requestFocus();
                        }
                    }, 100);
                }
                return false;
            }
        });
        // Each later box clears itself and steps focus back one box. That way repeated deletes
        // walk leftward through the code.
        binding.et2.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            binding.et2.setText("");
                            binding.et1.requestFocus();
                        }
                    }, 100);
                }
                return false;
            }
        });
        binding.et3.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            binding.et3.setText("");
                            binding.et2.requestFocus();
                        }
                    }, 100);
                }
                return false;
            }
        });
        binding.et4.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            binding.et4.setText("");
                            binding.et3.requestFocus();
                        }
                    }, 100);
                }
                return false;
            }
        });
        binding.et5.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            binding.et5.setText("");
                            binding.et4.requestFocus();
                        }
                    }, 100);
                }
                return false;
            }
        });
        binding.et6.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            binding.et6.setText("");
                            binding.et5.requestFocus();
                        }
                    }, 100);
                }
                return false;
            }
        });
        // Any touch on the code area moves focus to the box after the last filled one, instead of
        // the box that was tapped.
        binding.lytCode.setOnTouchListener(onTouchListener);

        requestFocus(binding.et1);
        AnalyticsUtils.logScreen(getActivity(), "verification");
        // Runs on every activity creation, so a recreated activity sends a fresh verification
        // request and restarts the countdown.
        sendVerificationCode();
        binding.verificationCodeText.setText(getString(R.string.verification_code , getPhone()));
    }

    public String getPhone() {
        // For example, newInstance("+15550100") uses that number, while newInstance() uses
        // whatever phone the sign-up model holds.
        return this.phone == null ? signUpViewModel.getSignUpModel().getPhone() : this.phone;
    }


    public void sendVerificationCode() {

        firebaseAuth = FirebaseAuth.getInstance();
        // The locale is passed to Firebase so the verification SMS uses the app's current
        // language.
        firebaseAuth.setLanguageCode(LocaleManager.getLocale());
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(firebaseAuth)
                        .setPhoneNumber(getPhone().trim())
                        .setTimeout(30L, TimeUnit.SECONDS)
                        .setActivity(getActivity())
                        .setCallbacks(mCallbacks)
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
        timer = new Timer();
        currentSeconds = 30 ;
        // The resend link is greyed, disabled and stripped of its listener, so taps do nothing
        // until the countdown re-enables it.
        binding.tvResendCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColor));
        binding.tvResendCode.setEnabled(false);
        binding.tvResendCode.setOnClickListener(null);
        show(binding.tvTimer);
        // With zero initial delay the first tick runs immediately and shows 00:29. The tick about
        // 29 seconds later brings currentSeconds to 0 and restores the resend link.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    currentSeconds -- ;
                    if(currentSeconds > 0) {
                        getActivity().runOnUiThread(() -> {
                            // Minutes and seconds with two digits each, e.g. 29 becomes "00:29".
                            binding.tvTimer.setText(String.format("%02d:%02d",
                                    currentSeconds / 60, currentSeconds % 60));
                        });
                    }else {
                        getActivity().runOnUiThread(() -> {
                            invisible(binding.tvTimer);
                            binding.tvResendCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                            binding.tvResendCode.setEnabled(true);
                            binding.tvResendCode.setOnClickListener(VerificationFragment.this);
                        });
                        // Stops further ticks once the link is enabled, so currentSeconds never
                        // goes negative.
                        timer .cancel();
                    }
                }catch (Exception e) {
                    // A tick that throws, for instance because getActivity() returned null after
                    // detach, cancels only this task and then tries to re-enable resend.
                    cancel();
                    enableResendAfterFailedTick();
                }
            }
        }, 0, 1000);
    }


    /** A failed countdown tick (e.g. the fragment detached) enables resend on the UI thread, if there is still an activity. */
    private void enableResendAfterFailedTick() {
        // The activity is read once and null-checked, so the lambda uses the same instance for the
        // colour lookup.
        final android.app.Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                binding.tvResendCode.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                binding.tvResendCode.setEnabled(true);
                binding.tvResendCode.setOnClickListener(VerificationFragment.this);
            });
        }
    }

    public void resendVerificationCode() {
        // Resending goes through authViewModel rather than Firebase. verify() checks the typed
        // code against authViewModel.getTwilioCode() whenever that returns non-null.
        authViewModel.resendCodeViaTwilio(getPhone());
        timer = new Timer();
        currentSeconds = 30 ;
        binding.tvResendCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColor));
        binding.tvResendCode.setEnabled(false);
        binding.tvResendCode.setOnClickListener(null);
        show(binding.tvTimer);
        // Same countdown as in sendVerificationCode: 29 visible seconds, then the resend link is
        // restored.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    currentSeconds -- ;
                    if(currentSeconds > 0) {
                        getActivity().runOnUiThread(() -> {
                            binding.tvTimer.setText(String.format("%02d:%02d",
                                    currentSeconds / 60, currentSeconds % 60));
                        });
                    }else {
                        getActivity().runOnUiThread(() -> {
                            invisible(binding.tvTimer);
                            binding.tvResendCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                            binding.tvResendCode.setEnabled(true);
                            binding.tvResendCode.setOnClickListener(VerificationFragment.this);
                        });
                        timer .cancel();
                    }
                }catch (Exception e) {
                    cancel();
                    enableResendAfterFailedTick();
                }
            }
        }, 0, 1000);
    }

    /**
     * Scans from et5 down and focuses the box after the highest non-empty one, or et1 if all are
     * empty. With et1 to et3 filled, et4 gets focus.
     */
    public void updateFocus() {
        if (!StringUtil.isNullOrEmpty(binding.et5.getText().toString())) {
            binding.et6.requestFocus();
        } else if (!StringUtil.isNullOrEmpty(binding.et4.getText().toString())) {
            binding.et5.requestFocus();
        } else if (!StringUtil.isNullOrEmpty(binding.et3.getText().toString())) {
            binding.et4.requestFocus();
        } else if (!StringUtil.isNullOrEmpty(binding.et2.getText().toString())) {
            binding.et3.requestFocus();
        } else if (!StringUtil.isNullOrEmpty(binding.et1.getText().toString())) {
            binding.et2.requestFocus();
        } else {
            binding.et1.requestFocus();
        }
    }

    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            updateFocus();
            // Returning false leaves the touch to the views' normal handling after focus is moved.
            return false;
        }
    };

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before either action, including when resending.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.btnNext:
                verify();
                break;
            case R.id.tvResendCode:
                resendVerificationCode();
                break;
        }

    }

    public void verify() {
        String code = getCode();
        // The mode is chosen by whether authViewModel holds a code. With none, the typed code is
        // checked against Firebase using the stored verification id.
        if (authViewModel.getTwilioCode() == null) {
            // A partial code, or a call before onCodeSent, returns without any message.
            if (code.length() == 6 && mVerificationId != null) {

                try {
                    // If building the credential throws, the exception is dropped and no wait
                    // dialog or toast is shown.
                    PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);
                    signInWithPhoneAuthCredential(credential);
                } catch (Exception ignored) {

                }

            }
        } else {

            if (code.length() == 6) {
                // Case-insensitive, so a code containing letters matches regardless of case.
                if (code.equalsIgnoreCase(authViewModel.getTwilioCode())) {

                    // Same three-way outcome as a successful Firebase sign-in: sign in, sign up,
                    // or save the phone and go home.
                    if (!optional) {
                        if (signIn) {
                            authViewModel.signIn(signInViewModel.getSignInModel());
                        } else {
                            authViewModel.signUp(signUpViewModel.getSignUpModel());
                        }
                    } else {
                        authViewModel.updatePhoneNumber(getPhone());
                        AnalyticsUtils.logEvent("logged_phone_number");
                        HomeActivity.start(getActivity(), "JUST_SIGNED_UP", false);
                        // The activity is finished after starting HomeActivity, so back does not
                        // return to verification.
                        getActivity().finish();
                    }
                } else {
                    // A mismatch empties all boxes and puts focus on et1 for a fresh attempt.
                    clearCode();
                    showToast(getString(R.string.invalid_verification_code));
                }
            }

        }
    }


    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        // The wait dialog is hidden here only on failure; success hands off to authViewModel or
        // HomeActivity.
        showWaitDialog();
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            task.getResult().getUser();
                            if (!optional) {
                                if (signIn) {
                                    authViewModel.signIn(signInViewModel.getSignInModel());
                                } else {
                                    authViewModel.signUp(signUpViewModel.getSignUpModel());
                                }
                            } else {
                                authViewModel.updatePhoneNumber(getPhone());
                                AnalyticsUtils.logEvent("logged_phone_number");
                                HomeActivity.start(getActivity(), "JUST_SIGNED_UP", false);
                                getActivity().finish();
                            }

                        } else {
                            hideWaitDialog();
                            // Only an invalid-credential failure clears the boxes and shows a
                            // toast; other failures just close the dialog.
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                clearCode();
                                showToast(getString(R.string.invalid_verification_code));
                            }
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast fails when the host is not a ToolbarActivity; that exception is ignored, so the
        // screen still works in another host.
        try {
            ((ToolbarActivity) getActivity()).setEndText("");
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            ((ToolbarActivity) getActivity()).setEndText(getString(R.string.language));
            timer .cancel();
        } catch (Exception ignored) {

        }
    }

    public String getCode() {
        // Empty boxes contribute nothing, so the length tells callers how many digits are entered.
        return binding.et1.getText().toString() + binding.et2.getText().toString() + binding.et3.getText().toString() + binding.et4.getText().toString() + binding.et5.getText().toString() + binding.et6.getText().toString();
    }

    private void setCode(String code) {
        // Filling et6 first means its watcher sees an incomplete code and does not call verify.
        // The callback's own signInWithPhoneAuthCredential therefore stays the only sign-in for an
        // auto-filled code.
        binding.et6.setText(String.valueOf(code.charAt(5)));
        binding.et5.setText(String.valueOf(code.charAt(4)));
        binding.et4.setText(String.valueOf(code.charAt(3)));
        binding.et3.setText(String.valueOf(code.charAt(2)));
        binding.et2.setText(String.valueOf(code.charAt(1)));
        binding.et1.setText(String.valueOf(code.charAt(0)));
    }

    private void clearCode() {
        // Emptying the boxes triggers no focus moves, since the watchers act only on length 1.
        // Focus is then set on et1 explicitly.
        binding.et6.setText("");
        binding.et5.setText("");
        binding.et4.setText("");
        binding.et3.setText("");
        binding.et2.setText("");
        binding.et1.setText("");
        binding.et1.requestFocus();
    }


}
