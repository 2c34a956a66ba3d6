/*
 * Hosts the step-challenge screens and handles connecting step-tracking services. onCreate shows
 * StepsChallengeFragment for the challenge passed through start, and observes the view model's
 * Withings and Huawei auth data. When the matching token is present in AppState, the observer
 * schedules a token retention alarm, makes that service the preferred step counter and refreshes
 * the first fragment's connections. Fitbit connects through an OAuth token request opened in a
 * custom tab, while Withings and Huawei open their own activities; the authorization code they
 * return arrives in onActivityResult and is passed to the view model to exchange. The activity
 * implements OnConnect, so fragments can reach these entry points through their listener.
 */
package com.draverio.android.features.devices;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.ActivityDevicesBinding;
import com.draverio.android.features.beingActive.model.Devices;
import com.draverio.android.features.glucometer.GlucometerActivity;
import com.draverio.android.model.AvailableChallenges;
import com.draverio.android.model.huawei.HuaweiAuth;
import com.draverio.android.model.withinngs.WithingsAuth;
import com.draverio.android.network.Network;
import com.draverio.android.utils.AlarmUtil;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.StringUtil;

public class StepsChallengeActivity extends ToolbarActivity implements OnConnect {

    private static final String TAG = "StepsChallengeActivity";
    /**
     * The request code that onActivityResult checks for a Google Fit permission result.
     */
    public static final int GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 9012;
    DevicesViewModel viewModel;
    boolean surveyFlow = false;
    AvailableChallenges.Challenge challenge;
    private CustomTabsClient mClient;
    private StepsChallengeActivity mContext;
    ActivityDevicesBinding binding;

    /**
     * The challenge travels as a Serializable extra under "STEPS_CHALLENGE", the key that
     * StepChallengeProfileFragment reads from this intent.
     */
    public static void start(Context context, AvailableChallenges.Challenge challenge) {
        Intent starter = new Intent(context, StepsChallengeActivity.class);
        starter.putExtra("STEPS_CHALLENGE", challenge);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_devices);
        // getViewModel returns DevicesViewModel, so this activity-scoped instance is the same one
        // the fragments get through ViewModelProviders.of(getActivity()).
        viewModel = ViewModelProviders.of(this).get(getViewModel());
        setupUpToolbar(binding.toolbar);
        setStartButton(Type.BACK);
        hideEndText();
        challenge = (AvailableChallenges.Challenge)getIntent().getSerializableExtra("STEPS_CHALLENGE");
        FragmentHandler.addFragment(this, StepsChallengeFragment.newInstance(challenge));
        // Runs each time the view model posts Withings auth; null values are ignored. The check
        // reads AppState rather than the posted value, so the alarm and preference are set only
        // once a token has been stored there.
        viewModel.getWithingsAuth().observe(this, new Observer<WithingsAuth>() {
            @Override
            public void onChanged(WithingsAuth withingsAuth) {
                if (withingsAuth != null) {
                    if (AppState.getWithingsAuth().getBody() != null && AppState.getWithingsAuthToken() != null) {
                        // Three hours
                        AlarmUtil.setUpNextRetentionAlarmForAuthToken(StepsChallengeActivity.this, 10800000L);
                        // Withings becomes the preferred step counter before the fragment is
                        // refreshed, so the refreshed list reflects the new choice.
                        AppState.setPreferredStepCounter(Devices.WITHINGS);
                        ((DevicesFragment) getSupportFragmentManager().getFragments().get(0)).updateConnections();
                    }
                }
            }
        });
        viewModel.getDetailsByIP();
        viewModel.getHuaweiAuth().observe(this, new Observer<HuaweiAuth>() {
            @Override
            public void onChanged(HuaweiAuth huaweiAuth) {
                if (huaweiAuth != null) {
                    if (AppState.getHuaweiAuthToken() != null) {
                        // Uses the same 10800000 ms interval as the Withings branch.
                        AlarmUtil.setUpNextRetentionAlarmForAuthToken(StepsChallengeActivity.this, 10800000L);
                        AppState.setPreferredStepCounter(Devices.HUAWEI);
                        ((DevicesFragment) getSupportFragmentManager().getFragments().get(0)).updateConnections();
                    }
                }
            }
        });
        // The logo URL is the base URL with the profile's logo path appended; this step is skipped
        // when there is no profile.
        if (AppState.getProfile() != null)
            binding.toolbar.hospitalImage.setImageURI(Uri.parse(Network.getBaseUrl() + AppState.getProfile().getHospitalLogo()));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Binds the custom tabs service on every start and warms it up. mClient is kept for the
        // session that launchFitbitFlow builds and is set back to null when the service
        // disconnects.
        CustomTabsClient.bindCustomTabsService(this, "com.android.chrome",
                new CustomTabsServiceConnection() {
                    @Override
                    public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                        mClient = customTabsClient;
                        mClient.warmup(0L);
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName componentName) {
                        mClient = null;
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) DevicesViewModel.class;
    }

    /**
     * A user who is already connected is asked before reconnecting; otherwise the OAuth flow
     * starts at once.
     */
    @Override
    public void fitbit() {
        if (AppState.isFitbitConnected()) {
            showDisconnectAlert(getString(R.string.will_disconnect_from_fitbit));
        } else {
            launchFitbitFlow();
        }
    }

    public void launchFitbitFlow() {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // mClient is null until the service connects; the call then throws, the exception is
        // ignored, and the builder continues without a session.
        try {
            builder.setSession(mClient.newSession(new CustomTabsCallback()));
        } catch (Exception e) {
        }
        builder.setToolbarColor(Color.BLUE);
        builder.setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left);
        builder.setExitAnimations(this, R.anim.slide_in_left, R.anim.slide_out_right);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A new state value is generated for each launch and sent as the state parameter of the
        // authorize URL.
        String state = AppState.newFitbitState();
        // QA builds use a separate client id and redirect scheme. In both URLs,
        // expires_in=31536000 seconds is 365 days.
        if (AppState.isQABuild()) {
            launchTab(this, Uri.parse("https://www.fitbit.com/oauth2/authorize?response_type=token&client_id=FITBIT_QA_CLIENT_ID&redirect_uri=healthappqa://fitbit&scope=activity%20nutrition%20profile%20weight&expires_in=31536000&prompt=login consent&state=" + state));
        } else
            launchTab(this, Uri.parse("https://www.fitbit.com/oauth2/authorize?response_type=token&client_id=FITBIT_CLIENT_ID&redirect_uri=healthapp://fitbit&scope=activity%20nutrition%20profile%20weight&expires_in=31536000&prompt=login consent&state=" + state));
    }

    /**
     * Yes starts a new Fitbit flow and clears the stored Fitbit auth; No only closes the dialog.
     * Cancelling by touching outside also just closes it.
     */
    public void showDisconnectAlert(String message) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.already_connected_title)
                .setMessage(message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        launchFitbitFlow();
                        AppState.saveFitbitAuth(null);
                        dialog.cancel();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setCancelable(true)
                .show();
    }

    @Override
    public void withings() {
        // The authorization code for Withings is read in onActivityResult under
        // WithingsActivity.WITHINGS_REQUEST_ODE.
        WithingsActivity.start(this, "", "https://account.withings.com/oauth2_user/authorize2?response_type=code&client_id=WITHINGS_CLIENT_ID&state=live&scope=user.activity,user.metrics&redirect_uri=https://www.healthapp.example");
    }

    /**
     * Binds the custom tabs service again on each call and opens the URL only once the service
     * connects, using the primary colour, a visible title and slide animations. If the service
     * never connects, no tab opens.
     */
    void launchTab(Context context, Uri url) {
        CustomTabsClient.bindCustomTabsService(context, "com.android.chrome", new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(StepsChallengeActivity.this, R.color.colorPrimary));
                builder.setStartAnimations(StepsChallengeActivity.this, R.anim.slide_in_right, R.anim.slide_out_left);
                builder.setExitAnimations(StepsChallengeActivity.this, R.anim.slide_in_left, R.anim.slide_out_right);
                builder.setShowTitle(true);
                CustomTabsIntent customTabsIntent = builder.build();
                client.warmup(0L);
                customTabsIntent.launchUrl(context, url);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        });
    }

    @Override
    public void onHuawei() {
        // The Huawei flow works like the Withings one; the code comes back under
        // HuaweiActivity.HUAWEI_REQUEST_ODE, and the URL asks for access_type=offline.
        HuaweiActivity.start(this, "", "https://oauth-login.cloud.huawei.com/oauth2/v3/authorize?response_type=code&access_type=offline&state=state_parameter_passthrough_value&client_id=HUAWEI_CLIENT_ID&redirect_uri=https://www.healthapp.example/huawei&scope=openid https://www.huawei.com/healthkit/heightweight.read https://www.huawei.com/healthkit/step.read https://www.huawei.com/healthkit/distance.read https://www.huawei.com/healthkit/speed.read https://www.huawei.com/healthkit/calories.read https://www.huawei.com/healthkit/activity.read&display=touch");
    }

    @Override
    public void googleFit() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void ontouch() {
        // Opens the glucometer screen with a slide-in transition.
        GlucometerActivity.start(this);
        setTransition(R.anim.slide_in_right);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK is ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GOOGLE_FIT_PERMISSIONS_REQUEST_CODE) {
                // Waits 2000 ms behind a wait dialog, then marks Google Fit as preferred and
                // refreshes the first fragment. Any exception from the cast or the fragment lookup
                // is ignored, leaving the dialog closed and the preference already set.
                showWaitDialog();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideWaitDialog();
                        try {
                            AppState.setPreferredStepCounter(Devices.GOOGLE_FIT);
                            ((StepsTrackingDevicesFragment) getSupportFragmentManager().getFragments().get(0)).updateConnections();
                        } catch (Exception ex) {
                        }
                    }
                }, 2000);
            } else if (requestCode == WithingsActivity.WITHINGS_REQUEST_ODE) {
                // A missing or empty code means no exchange is requested and the Withings observer
                // does not fire.
                String code = data.getStringExtra(Constants.EXTRAS.WITHINGS_AUTHORIZATION_CODE);
                if (!StringUtil.isNullOrEmpty(code)) {
                    viewModel.getWithingsAuthFromAPI(code);
                }
            } else if (requestCode == HuaweiActivity.HUAWEI_REQUEST_ODE) {
                // Handled the same way as the Withings code, but through the Huawei exchange and
                // observer.
                String code = data.getStringExtra(Constants.EXTRAS.HUAWEI_AUTHORIZATION_CODE);
                if (!StringUtil.isNullOrEmpty(code)) {
                    viewModel.getHuaweiAuthFromAPI(code);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
