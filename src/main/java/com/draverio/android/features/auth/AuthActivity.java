/*
 * Runs the sign-in and sign-up flow in one activity: it swaps sign-up, sign-in, phone,
 * verification and password fragments, and hands off to the survey, eligibility or home activities
 * when the flow moves on. AuthViewModel drives navigation by emitting AuthType values, which the
 * observer registered in onPostCreate maps to fragment or activity changes. The static start
 * helpers put extras on the intent, and processIntent passes them to the view model. Biometric,
 * Facebook and Google sign-in each end in a view model call; the Facebook and Google results come
 * back through onActivityResult.
 */
package com.draverio.android.features.auth;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.base.model.ToolbarSetting;
import com.draverio.android.data.Constants;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.ActivityAuthBinding;
import com.draverio.android.factory.AuthViewModelFactory;
import com.draverio.android.features.auth.forgotPassword.ForgotPasswordFragment;
import com.draverio.android.features.auth.login.SignInFragment;
import com.draverio.android.features.auth.model.AuthType;
import com.draverio.android.features.auth.model.Country;
import com.draverio.android.features.auth.model.GoogleOAuth;
import com.draverio.android.features.auth.model.SocialSignInUp;
import com.draverio.android.features.auth.registration.SignUpFragment;
import com.draverio.android.features.auth.resetPassword.ResetPasswordFragment;
import com.draverio.android.features.auth.verification.GetPhoneNumberFragment;
import com.draverio.android.features.auth.verification.VerificationFragment;
import com.draverio.android.features.countryCodeSelection.CountryActivity;
import com.draverio.android.features.eligibility.EligibilityActivity;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.survey.SurveyActivity;
import com.draverio.android.model.Patient;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.FragmentHandler;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Arrays;
import java.util.concurrent.Executor;

public class AuthActivity extends ToolbarActivity implements View.OnClickListener {
    /**
     * Created in onCreate and used by every observer and sign-in callback below, so none of them
     * can run before onCreate.
     */
    AuthViewModel viewModel;
    ActivityAuthBinding binding;

    private Executor executor;
    /**
     * Stays null when the device cannot use biometrics, because createBioPrompt only runs after
     * the capability check in onCreate.
     */
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    /**
     * Created in onCreate because onActivityResult forwards every result to it without a null
     * check; Facebook login completes only through that forwarding.
     */
    private CallbackManager callbackManager;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code for the Google sign-in intent; onActivityResult matches on it to tell that
     * result apart from the country picker's.
     */
    private static final int RC_SIGN_IN = 4990;
    /**
     * Read permissions requested from Facebook, with PUBLIC_PROFILE below.
     */
    private static final String EMAIL = "email";
    private static final String PUBLIC_PROFILE = "public_profile";
    private FirebaseAuth mAuth;

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an AuthActivity already in the task is brought forward and the
     * activities above it are closed, so no second instance is stacked.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AuthActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    /**
     * Has no clear-top flag, so a new instance is pushed on top of whatever is running.
     */
    public static void start(Context context, boolean launchSignIn) {
        Intent starter = new Intent(context, AuthActivity.class);
        starter.putExtra(Constants.EXTRAS.LAUNCH_SIGN_IN, launchSignIn);
        context.startActivity(starter);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows a launch from a context that is not an activity; clear-top
     * again reuses an existing instance.
     */
    public static void startNew(Context context, boolean launchSignIn) {
        Intent starter = new Intent(context, AuthActivity.class);
        starter.putExtra(Constants.EXTRAS.LAUNCH_SIGN_IN, launchSignIn);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    public static void start(Context context, boolean changePassword, boolean launchSignUp) {
        Intent starter = new Intent(context, AuthActivity.class);
        starter.putExtra(Constants.EXTRAS.LAUNCH_SIGN_UP, launchSignUp);
        context.startActivity(starter);
    }

    /**
     * Always sets LAUNCH_SIGN_UP to true, alongside the invited patient and the pre-invitation
     * code.
     */
    public static void start(Context context, Patient incomingPatient, String preInvitation) {
        Intent starter = new Intent(context, AuthActivity.class);
        starter.putExtra(Constants.EXTRAS.PATIENT, incomingPatient);
        starter.putExtra(Constants.EXTRAS.PRE_INVITATION_CODE, preInvitation);
        starter.putExtra(Constants.EXTRAS.LAUNCH_SIGN_UP, true);
        context.startActivity(starter);
    }

    public static void start(Context context, String deeplink) {
        Intent starter = new Intent(context, AuthActivity.class);
        starter.putExtra(Constants.EXTRAS.DEEPLINK, deeplink);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auth);
        // Null on a first launch; the AuthType observer writes each page back under this key, so a
        // recreated activity hands the last page to the factory.
        AuthType type = (AuthType) getIntent().getSerializableExtra("AUTH_PAGE");
        // The provider scopes the view model to this activity, so it survives configuration
        // changes; the factory only runs when no instance exists yet.
        viewModel = ViewModelProviders.of(this, new AuthViewModelFactory(type, this)).get(getViewModel());
        setupUpToolbar(binding.toolbar);

        // Builds the prompt only when biometric hardware and an enrolled biometric are both
        // available; otherwise showBioAuth does nothing.
        if (BiometricManager.from(this).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS)
            createBioPrompt();

        // The testing switch is shown and wired only in QA builds; in other builds the view
        // model's testing flag is never set from here.
        if (AppState.isQABuild()) {
            show(binding.switchTesting);
            binding.switchTesting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    viewModel.setTesting(isChecked);
                }
            });
        }

        callbackManager = CallbackManager.Factory.create();
        // Asks for an ID token and a server auth code for the same web client id; onActivityResult
        // passes on only the server auth code.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_web_client_id))
                .requestEmail()
                .requestServerAuthCode(getString(R.string.google_web_client_id))
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);


        mAuth = FirebaseAuth.getInstance();

    }

    @Override
    public void onStart() {
        super.onStart();

        mAuth.getCurrentUser();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sign-up is installed as the base page before the intent is processed, so the container
        // has a page even when no AuthType is emitted.
        FragmentHandler.addBaseFragment(this, SignUpFragment.newInstance());
        updateToolbar();
        Preferences.update("LAUNCHED_BEFORE", true);
        if (!hasSwitchedLanguage())
            viewModel.processIntent(getIntent());

        // Each AuthType the view model posts is mapped to one navigation step; values with no
        // case, such as DO_NOTHING, change nothing on screen.
        viewModel.getAuthType().observe(this, new Observer<AuthType>() {
            @Override
            public void onChanged(AuthType authType) {
                // DO_NOTHING is not saved, so the AUTH_PAGE extra keeps the last real page for
                // recreation.
                if (authType != AuthType.DO_NOTHING)
                    getIntent().putExtra("AUTH_PAGE", authType);

                switch (authType) {
                    case GET_PHONE: {
                        FragmentHandler.addBaseFragment(AuthActivity.this, GetPhoneNumberFragment.newInstance());
                        updateToolbar();
                        break;
                    }
                    case SIGN_UP: {
                        FragmentHandler.addBaseFragment(AuthActivity.this, SignUpFragment.newInstance());
                        updateToolbar();
                        break;
                    }
                    case SIGN_IN: {
                        FragmentHandler.addFragment(AuthActivity.this, SignInFragment.newInstance());
                        break;
                    }
                    case COUNTRY_CODE_SELECTION: {
                        CountryActivity.start(AuthActivity.this);
                        break;
                    }
                    case FORGOT_PASSWORD: {
                        FragmentHandler.addFragment(AuthActivity.this, ForgotPasswordFragment.newInstance());
                        break;
                    }
                    case RESET_PASSWORD: {
                        FragmentHandler.addFragment(AuthActivity.this, ResetPasswordFragment.newInstance());
                        break;
                    }
                    case CANT_RESET_PASSWORD: {
                        FragmentHandler.addBaseFragment(AuthActivity.this, ForgotPasswordFragment.newInstance());
                        break;
                    }
                    // Sign-in becomes the base page with verification added on top of it, so
                    // backing out of verification lands on sign-in; the toolbar then switches to
                    // the back-button setting.
                    case NEED_VERIFICATION: {
                        FragmentHandler.addBaseFragment(AuthActivity.this, SignInFragment.newInstance());
                        FragmentHandler.addFragment(AuthActivity.this, VerificationFragment.newInstance());
                        updateToolbar(new ToolbarSetting("", 0, getString(R.string.language), 0, true, R.drawable.back_button));
                        break;
                    }

                    // The activity finishes after starting the survey, so pressing back from the
                    // survey does not return to these pages.
                    case INCOMPLETE_SURVEY: {
                        SurveyActivity.start(AuthActivity.this);
                        AnalyticsUtils.logEvent("survey_started");
                        finish();
                        break;
                    }
                    case ELIGIBILITY: {
                        EligibilityActivity.start(AuthActivity.this);
                        finish();
                        break;
                    }

                    case CODE_RESENT: {
                        FragmentHandler.addFragment(AuthActivity.this, VerificationFragment.newInstance());
                        updateToolbar(new ToolbarSetting("", 0, getString(R.string.language), 0, true, R.drawable.back_button));
                        break;
                    }
                    // The slide-in transition is set before finish so that it applies to the move
                    // to HomeActivity.
                    case SIGNED_IN: {
                        HomeActivity.start(AuthActivity.this);
                        setTransition(R.anim.slide_in_right);
                        finish();
                        break;
                    }
                }
            }
        });

        // Acts only on a non-null true value. If no phone number is needed the user goes home with
        // the JUST_SIGNED_UP marker; otherwise the phone page becomes the base.
        viewModel.getSurveySkipped().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                if (result != null && result) {
                    if (!viewModel.isAskForPhoneNumber()) {
                        // isAskForPhoneNumber is false on this branch, so HomeActivity always
                        // receives false here.
                        HomeActivity.start(AuthActivity.this, "JUST_SIGNED_UP", viewModel.isAskForPhoneNumber());
                        finish();
                    } else {
                        FragmentHandler.addBaseFragment(AuthActivity.this, GetPhoneNumberFragment.newInstance());
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void saveLastState() {
        super.saveLastState();
    }

    @NonNull
    @Override
    public ToolbarSetting getSettings() {
        // Default toolbar with the language action. It differs from the verification setting only
        // in the last two arguments, which there are true plus the back drawable.
        return new ToolbarSetting("", 0, getString(R.string.language), 0, false, 0);
    }

    public void updateToolbar() {
        setupUpToolbar(binding.toolbar);
    }

    public void updateToolbar(ToolbarSetting setting) {
        setupUpToolbar(binding.toolbar, setting);
    }

    @Override
    public void onBackPressed() {
        // A non-empty back stack lets the active fragment refuse the back press. If the cast or
        // call throws, for example because the fragment is not a BaseFragment, the exception is
        // swallowed and back handling continues.
        int stackSize = getSupportFragmentManager().getBackStackEntryCount();
        if (stackSize > 0) {
            try {
                if (!((BaseFragment) getActiveFragment()).canGoBack())
                    return;
            } catch (Exception exception) {
            }
        }

        // With exactly one entry the activity finishes instead of popping, so the user never sees
        // an empty container. Zero or several entries go to the default handling.
        if (stackSize == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before the activity's own checks, so the Facebook SDK sees every result,
        // including ones whose request code belongs to the country picker or Google.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from CountryActivity updates the country; a cancelled pick leaves the
        // view model unchanged.
        if (requestCode == CountryActivity.RESULT && resultCode == RESULT_OK) {
            Country country = (Country) data.getSerializableExtra("COUNTRY");
            viewModel.setCountry(country);
        } else if (requestCode == RC_SIGN_IN) {
            // A cancelled or failed Google sign-in makes getResult throw ApiException, which is
            // logged and otherwise ignored, so no view model call is made.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);

                Log.d("GOOGLELOGIN", "firebaseAuthWithGoogle:" + account.getId());

                // The server auth code, not the ID token, is what reaches the view model.
                handleGoogleSignIn(account.getServerAuthCode());

            } catch (ApiException e) {
                // The ApiException status code indicates the detailed failure reason.
                Log.w("GOOGLELOGIN", "Google sign in failed", e);
            }
        }
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // Unchecked cast; the type is always AuthViewModel, matching the class passed to the
        // provider in onCreate.
        return (Class<T>) AuthViewModel.class;
    }


    /**
     * Shows the prompt only when UnPwAVAILABLE is true, DISABLED_BIO is false and a prompt exists.
     * For example, true, false and a device with biometrics opens the dialog; any other
     * combination returns quietly.
     */
    public void showBioAuth() {
        if (!Preferences.getBoolean("UnPwAVAILABLE") || Preferences.getBoolean("DISABLED_BIO"))
            return;

        if (biometricPrompt != null)
            biometricPrompt.authenticate(promptInfo);
    }

    public void createBioPrompt() {
        // The main executor delivers the callbacks on the UI thread, where the Toast and view
        // model calls below are made.
        executor = ContextCompat.getMainExecutor(this);
        biometricPrompt = new BiometricPrompt(AuthActivity.this,
                executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode,
                                              @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Every error the prompt reports, including the user pressing the negative button,
                // is shown as a short toast.
                Toast.makeText(getApplicationContext(),
                        "" + errString, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAuthenticationSucceeded(
                    @NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // The prompt itself yields no credentials; bioLogin is left to sign the user in
                // after the biometric check passes.
                viewModel.bioLogin();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }
        });

        // The negative button text is required, because PromptInfo.build throws without it when
        // device-credential fallback is not enabled.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_login))
                .setSubtitle(getString(R.string.login_with_fingerprint))
                .setNegativeButtonText(getString(R.string.use_password))
                .build();
    }

    public void loginWithFacebook(View view) {
        // Logging out first clears any cached Facebook session, so the login screen is shown again
        // instead of reusing an old token.
        LoginManager.getInstance().logOut();

        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(EMAIL, PUBLIC_PROFILE));
        // The callback fires once the result passes through callbackManager in onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d("FACEBOOKLOGIN", "Facebook login succeeded");

                // The Facebook access token is passed on together with the provider tag
                // "FACEBOOK".
                viewModel.socialSignInUp(new SocialSignInUp(loginResult.getAccessToken().getToken(), "FACEBOOK"));
            }

            @Override
            public void onCancel() {
                Log.d("FACCEBOOK", "FB Cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                Log.d("FACCEBOOK", error.toString());
            }
        });
    }

    public void loginWithGoogle(View view) {
        // Signing out of Firebase and the Google client first makes the account chooser appear
        // again instead of silently reusing the last account.
        mAuth.signOut();
        mGoogleSignInClient.signOut();
        FirebaseAuth.getInstance().signOut();

        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The result comes back to onActivityResult under RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void handleGoogleSignIn(String token) {
        // Wraps the server auth code from onActivityResult for the view model's Google sign-in.
        viewModel.signInWithGoogle(new GoogleOAuth(token));
    }

    /**
     * Replaces the system clipboard's primary clip with the given string as plain text.
     */
    public void copyToClipboard(String token) {
        //copy text
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Droobi", token);
        clipboardManager.setPrimaryClip(clip);
    }

}
